package com.telrono.footprint.modules.system.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.youxing.sjghcuwhaihusc.R;

import java.util.List;

/**
 * Groups come from activity.provinces and children from activity.provinceCities at the same group
 * position, so both must be indexed alike.
 */
class OfflineMapAdapter extends BaseExpandableListAdapter {
    final OfflineMapActivity activity;

  OfflineMapAdapter(OfflineMapActivity activity){
  	this.activity=activity;
  }
	@Override
	public Object getChild(int paramInt1, int paramInt2) {
		// Returns the city name, not the OfflineMapCity.
		return ((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities
				.get(paramInt1)).get(paramInt2)).getCity();
	}

	@Override
	public long getChildId(int paramInt1, int paramInt2) {
		return paramInt2;
	}

	@Override
	public View getChildView(int paramInt1, int paramInt2, boolean paramBoolean,
			View paramView, ViewGroup paramViewGroup) {
		if (paramView == null)
			paramView = (RelativeLayout) RelativeLayout.inflate(activity.getBaseContext(),
					R.layout.offlinemap_child, null);
		// A new holder is made on every bind, so the three lookups repeat even for a reused row.
		CityViewHolder localCityViewHolder = new CityViewHolder(this, paramView);
		localCityViewHolder.nameText.setText(((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities
				.get(Integer.valueOf(paramInt1))).get(paramInt2)).getCity());
		// Bytes to megabytes: 5242880 / 1048576 = 5.0MB. The float is not rounded, so odd sizes
		// show many decimals.
		localCityViewHolder.sizeText.setText(new StringBuilder()
				.append(((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities.get(Integer
						.valueOf(paramInt1))).get(paramInt2)).getSize()
						/ 1048576.0F).append("MB").toString());
		// States 4, -2, 1 and 0 get their own labels; any other state clears the text.
		if (((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities.get(Integer
				.valueOf(paramInt1))).get(paramInt2)).getState() == 4)
			localCityViewHolder.stateText.setText("安装完成");
		else if (((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities.get(Integer
				.valueOf(paramInt1))).get(paramInt2)).getState() == -2)
			localCityViewHolder.stateText.setText("正在下载" + activity.downloadProgress
					+ "%");
		else if (((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities.get(Integer
				.valueOf(paramInt1))).get(paramInt2)).getState() == 1)
			localCityViewHolder.stateText.setText("正在解压");
		else if (((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities.get(Integer
				.valueOf(paramInt1))).get(paramInt2)).getState() == 0)
			localCityViewHolder.stateText.setText("下载");
		else
			localCityViewHolder.stateText.setText("");
		return paramView;
	}

	@Override
	public int getChildrenCount(int paramInt) {
		return ((List<OfflineMapCity>) activity.provinceCities.get(paramInt)).size();
	}

	@Override
	public Object getGroup(int paramInt) {
		return ((OfflineMapProvince) activity.provinces.get(paramInt))
				.getProvinceName();
	}

	@Override
	public int getGroupCount() {
		return activity.provinces.size();
	}

	@Override
	public long getGroupId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getGroupView(int paramInt, boolean isExpanded,
			View paramView, ViewGroup paramViewGroup) {
		if (paramView == null)
			paramView = (RelativeLayout) RelativeLayout.inflate(activity.getBaseContext(),
					R.layout.offlinemap_group, null);
		TextView localTextView = (TextView) paramView
				.findViewById(R.id.group_text);
		ImageView localImageView = (ImageView) paramView
				.findViewById(R.id.group_image);
		localTextView.setText(((OfflineMapProvince) activity.provinces
				.get(paramInt)).getProvinceName());
		// groupExpanded needs at least getGroupCount() entries; the collapse listener keeps it in
		// step.
		if (activity.groupExpanded[paramInt])
			localImageView.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.downarrow));
		else
			localImageView.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.icon_rightarrow));
		return paramView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int paramInt1, int paramInt2) {
		return true;
	}
}

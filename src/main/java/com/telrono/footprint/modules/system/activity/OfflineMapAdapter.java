/*
 * Feeds an expandable list from the activity's province list (groups) and its per-province city
 * lists (children), reading them on every call rather than copying them. Group rows show the
 * province name and an arrow chosen from activity.groupExpanded. Child rows show the city name,
 * the size in MB and a state label. Positions double as ids, so the activity's lists must keep
 * their order between refreshes.
 */
package com.telrono.footprint.modules.system.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youxing.sjghcuwhaihusc.R;

class OfflineMapAdapter extends BaseExpandableListAdapter {
    final OfflineMapActivity activity;

  OfflineMapAdapter(OfflineMapActivity activity){
  	this.activity=activity;
  }
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.provinceCities.get(groupPosition).get(childPosition).getCity();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// Recycled rows skip inflation; every text field is set again below, so no text from an
		// earlier row is left behind.
		if (convertView == null)
			convertView = RelativeLayout.inflate(activity.getBaseContext(),
					R.layout.offlinemap_child, null);
		CityViewHolder holder = new CityViewHolder(this, convertView);
		holder.nameText.setText(activity.provinceCities.get(groupPosition).get(childPosition).getCity());
		// getSize() is divided by 1048576 (2^20) and printed as a float, so 5242880 shows as
		// "5.0MB" and 1572864 as "1.5MB".
		holder.sizeText.setText(activity.provinceCities.get(groupPosition).get(childPosition).getSize()
				/ 1048576.0F + "MB");
		// States 4, -2, 1 and 0 get their own labels; any other state clears the text.
		if (activity.provinceCities.get(groupPosition).get(childPosition).getState() == 4)
			holder.stateText.setText("安装完成");
		else if (activity.provinceCities.get(groupPosition).get(childPosition).getState() == -2)
			holder.stateText.setText("正在下载" + activity.downloadProgress
					+ "%");
		else if (activity.provinceCities.get(groupPosition).get(childPosition).getState() == 1)
			holder.stateText.setText("正在解压");
		else if (activity.provinceCities.get(groupPosition).get(childPosition).getState() == 0)
			holder.stateText.setText("下载");
		else
			holder.stateText.setText("");
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// provinces and provinceCities are indexed in parallel: group g's children are
		// provinceCities.get(g), so both lists need the same length.
		return activity.provinceCities.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.provinces.get(groupPosition).getProvinceName();
	}

	@Override
	public int getGroupCount() {
		return activity.provinces.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = RelativeLayout.inflate(activity.getBaseContext(),
					R.layout.offlinemap_group, null);
		TextView groupText = convertView.findViewById(R.id.group_text);
		ImageView groupImage = convertView.findViewById(R.id.group_image);
		groupText.setText(activity.provinces.get(groupPosition).getProvinceName());
		// groupExpanded needs an entry for every group index, or this throws
		// ArrayIndexOutOfBoundsException. The collapse listener clears the entry, which selects
		// the right-pointing arrow.
		if (activity.groupExpanded[groupPosition])
			groupImage.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.downarrow));
		else
			groupImage.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.icon_rightarrow));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

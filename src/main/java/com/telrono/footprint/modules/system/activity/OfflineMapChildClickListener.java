package com.telrono.footprint.modules.system.activity;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.util.List;

/**
 * Starts an offline map download for the tapped row and records its position when the download is
 * accepted.
 */
class OfflineMapChildClickListener implements
ExpandableListView.OnChildClickListener {
  final OfflineMapActivity activity;
  
  OfflineMapChildClickListener(OfflineMapActivity activity){
  	this.activity=activity;
  }

	@Override
	public boolean onChildClick(ExpandableListView paramExpandableListView,
			View paramView, int paramInt1, int paramInt2, long paramLong) {
		// the first three groups download the child's city name as a province
		if ((paramInt1 == 0) || (paramInt1 == 1) || (paramInt1 == 2)) {
			try
			{
				activity.downloading = activity.offlineMapManager.downloadByProvinceName(((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities
						.get(paramInt1)).get(paramInt2)).getCity());
			}
			catch (AMapException localAMapException1)
			{
				activity.downloading = false;
				localAMapException1.printStackTrace();
				Log.e("离线地图下载",
						"离线地图下载抛出异常" + localAMapException1.getErrorMessage());
			}
		} else if (paramInt2 == 0) {
			// In other groups, child 0 downloads the whole province named by the group.
			try
			{
				activity.downloading = activity.offlineMapManager.downloadByProvinceName(((OfflineMapProvince) activity.provinces
						.get(paramInt1)).getProvinceName());
			}
			catch (AMapException localAMapException2)
			{
				activity.downloading = false;
				localAMapException2.printStackTrace();
				Log.e("离线地图下载",
						"离线地图下载抛出异常" + localAMapException2.getErrorMessage());
			}
		} else if (paramInt2 > 0) {
			try
			{
				// Any later child downloads just that city.
				activity.downloading = activity.offlineMapManager.downloadByCityName(((OfflineMapCity) ((List<OfflineMapCity>) activity.provinceCities
						.get(paramInt1)).get(paramInt2)).getCity());
			}
			catch (AMapException localAMapException3)
			{
				activity.downloading = false;
				localAMapException3.printStackTrace();
				Log.e("离线地图下载",
						"离线地图下载抛出异常" + localAMapException3.getErrorMessage());
			}
		}
		if (activity.downloading) {
			activity.downloadGroup = paramInt1;
			activity.downloadChild = paramInt2;
		}
		// Returning false leaves the click unconsumed, so the list's default handling still runs.
		return false;
	}

}

/*
 * Turns a tap on a city row into an offline-map download request on the activity's manager and
 * records which row started it. The kind of request depends on the position: for groups 0–2 the
 * row's city name goes to the province download. For other groups, child 0 downloads the whole
 * province and later children download a single city.
 */
package com.telrono.footprint.modules.system.activity;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.amap.api.maps.AMapException;

class OfflineMapChildClickListener implements
ExpandableListView.OnChildClickListener {
  final OfflineMapActivity activity;
  
  OfflineMapChildClickListener(OfflineMapActivity activity){
  	this.activity=activity;
  }

	@Override
	public boolean onChildClick(ExpandableListView parent,
			View view, int groupPosition, int childPosition, long id) {
		// the first three groups download the child's city name as a province
		if ((groupPosition == 0) || (groupPosition == 1) || (groupPosition == 2)) {
			try
			{
				activity.downloading = activity.offlineMapManager.downloadByProvinceName(activity.provinceCities
						.get(groupPosition).get(childPosition).getCity());
			}
			catch (AMapException e)
			{
				// A request that throws counts as not started, so the stored download position
				// below is left unchanged.
				activity.downloading = false;
				e.printStackTrace();
				Log.e("离线地图下载",
						"离线地图下载抛出异常" + e.getErrorMessage());
			}
		} else if (childPosition == 0) {
			try
			{
				activity.downloading = activity.offlineMapManager.downloadByProvinceName(activity.provinces
						.get(groupPosition).getProvinceName());
			}
			catch (AMapException e)
			{
				activity.downloading = false;
				e.printStackTrace();
				Log.e("离线地图下载",
						"离线地图下载抛出异常" + e.getErrorMessage());
			}
		} else if (childPosition > 0) {
			try
			{
				activity.downloading = activity.offlineMapManager.downloadByCityName(activity.provinceCities
						.get(groupPosition).get(childPosition).getCity());
			}
			catch (AMapException e)
			{
				activity.downloading = false;
				e.printStackTrace();
				Log.e("离线地图下载",
						"离线地图下载抛出异常" + e.getErrorMessage());
			}
		}
		if (activity.downloading) {
			activity.downloadGroup = groupPosition;
			activity.downloadChild = childPosition;
		}
		// Returning false leaves the click unconsumed, so the list's default child-click handling
		// still runs.
		return false;
	}

}

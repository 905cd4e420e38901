/*
 * Clears the activity's groupExpanded flag for a collapsed group, so the adapter next draws that
 * group with the right-pointing arrow.
 */
package com.telrono.footprint.modules.system.activity;

import android.widget.ExpandableListView;

class OfflineMapGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
  final OfflineMapActivity activity;
  
  OfflineMapGroupCollapseListener(OfflineMapActivity activity){
  	this.activity=activity;
  }

	@Override
	public void onGroupCollapse(int groupPosition) {
		activity.groupExpanded[groupPosition] = false;
	}
}

/*
 * Lists the offline map catalogue as expandable groups. onCreate regroups the manager's provinces
 * into three fixed groups followed by one group per multi-city province, and keeps provinces and
 * provinceCities index-aligned. onDownload writes each reported status onto the row at
 * downloadGroup and downloadChild, stores the percent, and redraws through the adapter.
 */
package com.telrono.footprint.modules.system.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.nooice.library.event.ActivityEvent;
import com.telrono.footprint.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The first three groups gather the single-city provinces; in each other province's group, child 0
 * is the whole province.
 */
public class OfflineMapActivity extends BaseActivity implements
		OfflineMapManager.OfflineMapDownloadListener {
	OfflineMapManager offlineMapManager;
	final List<OfflineMapProvince> provinces = new ArrayList<>();
	final List<List<OfflineMapCity>> provinceCities = new ArrayList<>();
	boolean[] groupExpanded;
	int downloadProgress;
	boolean downloading;
	int downloadGroup;
	int downloadChild;
	private OfflineMapAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		offlineMapManager = new OfflineMapManager(this, this);
		// These names fix groups 0, 1 and 2. Their province objects carry only a name, with no
		// size, state or cities.
		for (String name : new String[] { "概要图", "直辖市", "港澳" }) {
			OfflineMapProvince group = new OfflineMapProvince();
			group.setProvinceName(name);
			provinces.add(group);
			provinceCities.add(new ArrayList<>());
		}
		for (OfflineMapProvince province : offlineMapManager.getOfflineMapProvinceList()) {
			String name = province.getProvinceName();
			// A one-city province joins a shared group instead of getting its own. A name
			// containing 概要图 goes to group 0, one containing 香港 or 澳门 goes to group 2, and any
			// other goes to group 1, so 北京市 becomes a child of group 1.
			if (province.getCityList().size() == 1) {
				int group = name.contains("概要图") ? 0 : name.contains("香港") || name.contains("澳门") ? 2 : 1;
				provinceCities.get(group).addAll(province.getCityList());
			} else {
				OfflineMapCity whole = new OfflineMapCity();
				whole.setCity(name);
				whole.setSize(province.getSize());
				whole.setState(province.getState());
				List<OfflineMapCity> children = new ArrayList<>(province.getCityList());
				children.add(0, whole);
				// Multi-city provinces take groups 3 onward in catalogue order. For example, if
				// 广东省 (广州市, 深圳市) comes first, group 3 holds the whole-province row at child 0, 广州市
				// at child 1 and 深圳市 at child 2.
				provinces.add(province);
				provinceCities.add(children);
			}
		}
		// One flag per group, created only after grouping ends so its indexes match provinces.
		groupExpanded = new boolean[provinces.size()];
		adapter = new OfflineMapAdapter(this);
		ExpandableListView listView = new ExpandableListView(this);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new OfflineMapChildClickListener(this));
		listView.setOnGroupCollapseListener(new OfflineMapGroupCollapseListener(this));
		listView.setOnGroupExpandListener(group -> groupExpanded[group] = true);
		setContentView(listView);
	}

	@Override
	public void onDownload(int status, int completeCode) {
		// Every callback updates whichever row downloadGroup and downloadChild name. Those fields
		// must therefore point at the downloading row before the first status arrives.
		provinceCities.get(downloadGroup).get(downloadChild).setState(status);
		downloadProgress = completeCode;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBaseEvent(ActivityEvent event) {
	}
}

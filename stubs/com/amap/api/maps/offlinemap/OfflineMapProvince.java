package com.amap.api.maps.offlinemap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's offline province: its name, size, state and cities. */
public class OfflineMapProvince {
	private String provinceName;
	long size;
	private int state;
	final List<OfflineMapCity> cityList = new ArrayList<OfflineMapCity>();

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public long getSize() {
		return size;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public List<OfflineMapCity> getCityList() {
		return cityList;
	}
}

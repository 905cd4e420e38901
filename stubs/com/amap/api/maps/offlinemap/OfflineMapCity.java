package com.amap.api.maps.offlinemap;

/** Stand-in for the map SDK's offline city: its name, size in bytes and download state. */
public class OfflineMapCity {
	private String city;
	private long size;
	private int state;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}

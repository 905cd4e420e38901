package com.amap.api.maps;

/** Stand-in for the map SDK's exception, thrown by the stand-in OfflineMapManager. */
public class AMapException extends Exception {
	public AMapException(String errorMessage) {
		super(errorMessage);
	}

	public String getErrorMessage() {
		return getMessage();
	}
}

/*
 * Track data as an ordered list of latitude and longitude points.
 */
package com.telrono.footprint.model;

import java.util.List;

public class CacheData {
	public List<Point> points;

	public static class Point {
		public double latitude;
		public double longitude;
	}
}

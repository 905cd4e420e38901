package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng's analytics calls that the splash makes: no statistics are sent. */
public class MobclickAgent {
	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Fetches no online parameters, unlike Umeng.
	 */
	public static void updateOnlineConfig(Context context) {
	}
}

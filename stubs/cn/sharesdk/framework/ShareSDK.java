package cn.sharesdk.framework;

import android.content.Context;

/** Stand-in for the share SDK's set-up: the SDK and its servers are not here, so it does nothing. */
public class ShareSDK {
	public static void initSDK(Context context) {
	}
}

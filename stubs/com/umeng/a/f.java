package com.umeng.a;

import android.content.Context;

/** Stand-in for Umeng's analytics calls that the splash makes: no statistics are sent. */
public class f {
	public static void a(boolean value) {
	}

	public static void c(Context context) {
	}
}

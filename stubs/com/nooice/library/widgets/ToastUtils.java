package com.nooice.library.widgets;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the nooice library's toast helper. BaseActivity hands it the application context. */
public class ToastUtils {
	private static Context context;

	public static void init(Context applicationContext) {
		context = applicationContext;
	}

	public static void show(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}

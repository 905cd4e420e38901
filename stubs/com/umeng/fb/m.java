package com.umeng.fb;

import android.content.Context;

/** Stand-in for Umeng's feedback agent: no feedback server is here, so its call does nothing. */
public class m {
	public m(Context context) {
	}

	public void c() {
	}
}

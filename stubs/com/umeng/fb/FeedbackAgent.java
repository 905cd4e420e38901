package com.umeng.fb;

import android.content.Context;

/** Stand-in for Umeng's feedback agent: no feedback server is here, so its call does nothing. */
public class FeedbackAgent {
	public FeedbackAgent(Context context) {
	}

	public void sync() {
	}
}

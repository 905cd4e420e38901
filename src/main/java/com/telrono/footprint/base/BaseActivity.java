/*
 * Common base for the screens. Each onCreate binds the profile store and the toast helper to the
 * application context, so subclasses that call super.onCreate first can use both. Each subclass
 * must also supply onBaseEvent.
 */
package com.telrono.footprint.base;

import android.app.Activity;
import android.os.Bundle;

import com.nooice.library.event.ActivityEvent;
import com.nooice.library.widgets.ToastUtils;
import com.telrono.footprint.data.ProfileStore;

public abstract class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProfileStore.init(getApplicationContext());
		ToastUtils.init(getApplicationContext());
	}

	public abstract void onBaseEvent(ActivityEvent event);
}

/*
 * Runs when the splash animation ends and replaces the splash with the next screen; the other two
 * callbacks do nothing.
 */
package com.telrono.footprint.modules.system.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.telrono.footprint.HomeActivity;
import com.telrono.footprint.data.ProfileStore;

/**
 * After the fade, opens the settings in first-run mode while no profile is saved, else home.
 */
class SplashAnimationListener implements Animation.AnimationListener {
	final SplashActivity activity;

	SplashAnimationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Intent intent = new Intent(activity, HomeActivity.class);
		// This reads the stored flag, so ProfileStore.init must already have run when the
		// animation ends.
		if (!ProfileStore.getInstance().isSaved()) {
			intent.setClass(activity, SettingActivity.class);
			intent.putExtra("activity", SplashActivity.class.getName());
		}
		activity.startActivity(intent);
		// finish takes the splash off the back stack, so pressing back on the next screen doesn't
		// return to it.
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

/*
 * Starts the launch activity from the package's launch intent, advances three seconds of
 * main-looper time, then starts the activity it opened. It prints each class name, then the
 * visible text of every TextView in the new window, depth first.
 */
package com.telrono.footprint;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The README's start: launches the app as the launcher would and prints the screen that follows the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Activity splash = launch(getApplication().getPackageManager().getLaunchIntentForPackage(
				getApplication().getPackageName()));
		// Advancing the looper clock by three seconds runs the tasks due in that time, letting the
		// splash start its successor.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		print(launch(shadowOf(splash).getNextStartedActivity()).getWindow().getDecorView());
	}

	private static Activity launch(Intent intent) throws Exception {
		System.out.println(intent.getComponent().getClassName());
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	private static void print(View view) {
		// isShown is false for a view that is hidden or sits under a hidden parent. Buttons are
		// TextViews, so their labels print too.
		if (view instanceof TextView && view.isShown())
			System.out.println("  " + ((TextView) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i));
	}
}

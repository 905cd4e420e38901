/*
 * Shows a vertical column of buttons, each starting the activity it names: the offline-map screen
 * first, then the settings screen.
 */
package com.telrono.footprint;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nooice.library.event.ActivityEvent;
import com.telrono.footprint.base.BaseActivity;
import com.telrono.footprint.modules.system.activity.OfflineMapActivity;
import com.telrono.footprint.modules.system.activity.SettingActivity;

public class HomeActivity extends BaseActivity {
	@Override
	public void onBaseEvent(ActivityEvent event) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Buttons appear in the order they are added, so the offline-map button is child 0 of the
		// layout, which the tests click by that index.
		addEntry(layout, "离线地图", OfflineMapActivity.class);
		addEntry(layout, "设置", SettingActivity.class);
		setContentView(layout);
	}

	private void addEntry(LinearLayout layout, String text, Class<?> target) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(v -> startActivity(new Intent(this, target)));
		layout.addView(button);
	}
}

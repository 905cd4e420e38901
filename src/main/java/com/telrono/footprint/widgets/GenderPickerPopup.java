/*
 * A focusable, full-width popup with one button per GENDERS entry. Tapping a button closes the
 * popup, then reports the choice.
 */
package com.telrono.footprint.widgets;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup at the bottom of its anchor offering 男 and 女.
 */
public class GenderPickerPopup extends PopupWindow {
	private static final String[] GENDERS = { "男", "女" };
	private final View anchor;
	private OnGenderSelectListener listener;

	public GenderPickerPopup(Activity activity, View anchor) {
		super(new LinearLayout(activity), LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		this.anchor = anchor;
		for (int i = 0; i < GENDERS.length; i++) {
			// The lambda needs an effectively final copy of i; it is passed on as the index, 0 for
			// 男 and 1 for 女.
			int which = i;
			Button button = new Button(activity);
			button.setText(GENDERS[i]);
			button.setOnClickListener(v -> {
				dismiss();
				// listener is used without a check, so setOnGenderSelectListener must be called
				// before a button is tapped.
				listener.onGenderSelected(GENDERS[which], which);
			});
			((LinearLayout) getContentView()).addView(button);
		}
	}

	public void show() {
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public void setOnGenderSelectListener(OnGenderSelectListener listener) {
		this.listener = listener;
	}
}

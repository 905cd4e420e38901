/*
 * A focusable, full-width popup with a NumberPicker above the 确定 button. type and unit are only
 * stored for callers to read back, letting one shared listener tell pickers apart.
 */
package com.telrono.footprint.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

/**
 * A popup at the bottom of its anchor offering min..max; 确定 hands the value on as text.
 */
public class ValuePickerPopup extends PopupWindow {
	private final View anchor;
	private OnValuePickedListener listener;
	private int type;
	private String unit;

	public ValuePickerPopup(Activity activity, View anchor, int min, int max, int start) {
		super(new LinearLayout(activity), LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		this.anchor = anchor;
		NumberPicker numberPicker = new NumberPicker(activity);
		numberPicker.setMinValue(min);
		numberPicker.setMaxValue(max);
		// start is an offset from min, not a value: min 100 with start 60 shows 160. NumberPicker
		// clamps an offset past max - min to max.
		numberPicker.setValue(min + start);
		Button confirm = new Button(activity);
		confirm.setText("确定");
		confirm.setOnClickListener(v -> {
			dismiss();
			// The value goes out as integer text, such as 172. listener is used without a check,
			// so it must be set before 确定 is tapped.
			listener.onValuePicked(this, String.valueOf(numberPicker.getValue()));
		});
		// The content view is the LinearLayout handed to super, so this cast holds. The picker is
		// child 0 and the button child 1, an order the tests rely on.
		LinearLayout layout = (LinearLayout) getContentView();
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.addView(numberPicker);
		layout.addView(confirm);
	}

	public void show() {
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public void setOnValuePickedListener(OnValuePickedListener listener) {
		this.listener = listener;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}

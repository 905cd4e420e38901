/*
 * Receives the picker itself, so one listener can tell pickers apart, and the value as text.
 */
package com.telrono.footprint.widgets;

public interface OnValuePickedListener {
	void onValuePicked(ValuePickerPopup picker, String value);
}

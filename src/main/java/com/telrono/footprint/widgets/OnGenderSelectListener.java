/*
 * Receives the picked gender text and its index.
 */
package com.telrono.footprint.widgets;

public interface OnGenderSelectListener {
	void onGenderSelected(String gender, int which);
}

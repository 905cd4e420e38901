/*
 * Lets the user view and edit gender, height and weight, loading them from ProfileStore when a
 * profile was saved and writing them back on leaving. Popup pickers report choices through
 * onValuePicked and onGenderSelected, which update the fields and text and set changed. How the
 * screen exits depends on activityName. When it is empty, the back button saves only changed
 * values and finishes. Otherwise the back button is hidden, and a complete button always saves and
 * opens HomeActivity.
 */
package com.telrono.footprint.modules.system.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nooice.library.event.ActivityEvent;
import com.nooice.library.util.StringUtils;
import com.nooice.library.widgets.ToastUtils;
import com.telrono.footprint.HomeActivity;
import com.telrono.footprint.base.BaseActivity;
import com.telrono.footprint.data.ProfileStore;
import com.telrono.footprint.widgets.GenderPickerPopup;
import com.telrono.footprint.widgets.OnGenderSelectListener;
import com.telrono.footprint.widgets.OnValuePickedListener;
import com.telrono.footprint.widgets.ValuePickerPopup;
import com.youxing.sjghcuwhaihusc.R;

/**
 * @ClassName: SettingActivity
 * @Description: 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener,
		OnGenderSelectListener, OnValuePickedListener {

	/**
	 * Tags set on the pickers so onValuePicked can tell height from weight.
	 */
	public final int TYPE_HEIGHT = 0;
	public final int TYPE_WEIGHT = 1;

	/**
	 * 如果值不为null，说明是从activity进来的。
	 */
	private String activityName = null;

	private View container;
	private TextView heightText; // 身高值
	private TextView weightText; // 体重
	private TextView genderText; // 性别
	/**
	 * Defaults shown when ProfileStore has nothing saved.
	 */
	private String gender="女";
	private float height = 160;
	private float weight = 50;

	private ValuePickerPopup heightPicker;
	private ValuePickerPopup weightPicker;
	private GenderPickerPopup genderPicker;
	/**
	 * Set by any picker choice; only the back path checks it before saving.
	 */
	private boolean changed = false;

	private void initViews() {
		ImageButton back = findViewById(R.id.nav_left);
		
		if (StringUtils.isEmpty(activityName)) {
			
			back.setOnClickListener(this);
		} else {
			back.setVisibility(View.GONE);
			Button complete = findViewById(R.id.nav_right);
			complete.setText("完成");
			complete.setTextColor(getResources().getColor(R.color.white));
			complete.setOnClickListener(this);
		}

		final TextView title = findViewById(R.id.nav_title);
		title.setText(getResources().getString(R.string.title_setting));
		findViewById(R.id.container_gender).setOnClickListener(this);
		findViewById(R.id.container_weight).setOnClickListener(this);
		findViewById(R.id.container_height).setOnClickListener(this);

		heightText = findViewById(R.id.tv_height);
		setUnitText(heightText, this.height,
				getResources().getString(R.string.unit_height));

		weightText = findViewById(R.id.tv_weight);
		setUnitText(weightText, this.weight,
				getResources().getString(R.string.unit_weight));

		genderText = findViewById(R.id.tv_gender);
		genderText.setText(gender);
		genderText.setTextColor(getResources().getColor(R.color.black));

	}

	private void readArguments(Bundle savedState) {
		// After recreation the saved state wins and the intent is not read. onSaveInstanceState
		// stores only a non-empty name, so an empty one comes back as null.
		if (savedState != null) {
			activityName = savedState.getString("activity");
		} else {
			Intent intent = getIntent();
			if (intent != null) {
				activityName = intent.getStringExtra("activity");
			}
		}
		ProfileStore store = ProfileStore.getInstance();
		if(store.isSaved()){
			this.height = store.getHeight();
			this.weight = store.getWeight();
			this.gender = store.getGender();
		}
	}

	private void setUnitText(final TextView view, final float value,
			final String unit) {

		// The number is the float's string form, so 160 renders as "160.0".
		String html = "<font color=" + "black" + ">" + value + "</font>  "
				+ unit;
		view.setText(Html.fromHtml(html));
	}

	private void saveSettings() {
		ProfileStore store = ProfileStore.getInstance();
		store.setSaved(true);
		store.setGender(gender);
		store.setHeight(height);
		store.setWeight(weight);

	}

	private void showHeightPicker() {
		// Built once and reused, so the start position comes from the height at the first open.
		if (null == heightPicker) {
			// The last argument is the start offset from the 140 minimum: height 160 gives 160 %
			// 220 - 140 = 20, and 172.6 truncates to 172 - 140 = 32.
			heightPicker = new ValuePickerPopup(this, container, 140, 220,
					(int) (height % 220) - 140);
			heightPicker.setOnValuePickedListener(this);
			heightPicker.setType(TYPE_HEIGHT);
			heightPicker.setUnit(getResources().getString(
					R.string.unit_height));
		}
		heightPicker.show();
	}

	private void showWeightPicker() {
		if (null == weightPicker) {
			// Same scheme as height over 40–100: weight 50 gives 50 % 100 - 40 = 10.
			weightPicker = new ValuePickerPopup(this, container, 40, 100,
					(int) (weight % 100) - 40);
			weightPicker.setOnValuePickedListener(this);
			weightPicker.setType(TYPE_WEIGHT);
			weightPicker.setUnit(getResources().getString(
					R.string.unit_weight));
		}
		weightPicker.show();
	}

	private void showGenderPicker() {
		if (null == genderPicker) {
			genderPicker = new GenderPickerPopup(this, container);
			genderPicker.setOnGenderSelectListener(this);
		}
		genderPicker.show();
	}

	@Override
	public void onBaseEvent(ActivityEvent event) {
	}

	@Override
	public void onValuePicked(ValuePickerPopup picker, String value) {
		switch (picker.getType()) {
		case TYPE_HEIGHT:
			// parseFloat throws NumberFormatException if the picker returns non-numeric text.
			this.height = Float.parseFloat(value);
			setUnitText(this.heightText, this.height, picker.getUnit());
			break;
		case TYPE_WEIGHT:
			this.weight = Float.parseFloat(value);
			setUnitText(this.weightText, this.weight, picker.getUnit());
			break;
		}
		// Set for any picker type, even one matching neither case.
		changed = true;
	}

	@Override
	public void onGenderSelected(String gender, int which) {
		this.gender = gender;
		this.genderText.setText(gender);
		changed = true;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.container_height:
			showHeightPicker();
			break;
		case R.id.container_weight:
			showWeightPicker();
			break;
		case R.id.container_gender:
			showGenderPicker();
			break;
		
		case R.id.nav_right:
			// This button is wired only when activityName is set; it saves even if nothing
			// changed.
			saveSettings();
			ToastUtils.show("保存成功");
			Intent intent=new Intent();
			intent.setClass(getApplicationContext(), HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.nav_left:
			// Unchanged values are not written, so an unsaved profile stays unsaved.
			if (changed) {
				saveSettings();
				ToastUtils.show("保存成功");
			}
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_setting);
		container = findViewById(R.id.container);
		// Arguments and stored values must be read before initViews, which displays them and
		// decides which nav button to wire.
		readArguments(savedInstanceState);
		initViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (!StringUtils.isEmpty(activityName)) {
			outState.putString("activity", activityName);
		}
	}
}

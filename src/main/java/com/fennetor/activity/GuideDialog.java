package com.fennetor.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.fennetor.fruit.R;

/**
 * First-run hint over HomeActivity; a tap anywhere closes it.
 */
public class GuideDialog extends Dialog implements View.OnClickListener {

	public GuideDialog(HomeActivity activity, int theme) {
		super(activity, theme);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_home_guide);
		findViewById(R.id.iv_guide).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}

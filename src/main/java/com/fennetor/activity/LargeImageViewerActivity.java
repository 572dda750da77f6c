/*
 * Shows one image full screen, loaded through UserManager from the PHOTO string extra, with the
 * action bar hidden; tapping the image closes the screen.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.common.UserManager;

/**
 * 大图查看Activity
 * 
 */
public class LargeImageViewerActivity extends BaseActionBarActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		init(R.layout.layout_imageview_large);
		ImageView image = (ImageView) findViewById(R.id.f_image);
		String url = getIntent().getStringExtra("PHOTO");
		UserManager.loadDefaultImage(url, image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}

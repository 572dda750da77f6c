/*
 * Previews one picture and returns a chosen picture path to the calling screen. onCreate loads the
 * path passed as PHOTO without Glide caching. The right-hand button opens the inherited picture
 * chooser, and each upload replaces the preview and sets the result. The back button returns an
 * empty path, and the OK button returns the current path.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.easeui.R;
import com.fennetor.customer.activity.TakePicActivity;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.common.UserManager;

public class SuiyigouPicViewerActivity extends TakePicActivity {

	public ImageView picView;
	public String picPath;

	@Override
	public void onPicUploaded(String pic) {
		super.onPicUploaded(pic);
		picPath = pic;
		// The result is set without closing, so the new path is already set if the screen later
		// finishes by the OK button.
		returnResult(picPath, false);

		Glide.with(SuiyigouPicViewerActivity.this).load(picPath)
				.into(picView);
	}
	
	public final void returnResult(String pic, boolean close){
		Intent intent = new Intent();
		intent.putExtra("path", pic);
		setResult(Activity.RESULT_OK, intent);
		if(close){
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == R.id.back){
			returnResult("", true);
		}else if(v.getId() == R.id.rightTextView){
			// The chooser receives a folder path built from a fixed prefix and the current user's
			// account id.
			showPicChooser(false, "syg/native/"+UserManager.getCurrentUser().getAccountId());
		}else if(v.getId() == R.id.okButton){
			returnResult(picPath, true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().hide();
		init(R.layout.activity_suiyigou_pic_viewer);
		setupTitleOnly("1/1", true);

		picView = (ImageView) findViewById(R.id.imageView);

		picPath = getIntent().getStringExtra("PHOTO");

		DrawableRequestBuilder request = Glide.with(this)
				.load(picPath);
		// Both of Glide's caches are bypassed, so the picture is read again from its path instead
		// of from Glide's disk or memory caches.
		request.diskCacheStrategy(DiskCacheStrategy.NONE);
		request.skipMemoryCache(true);
		request.into(picView);
		
		findViewById(R.id.rightTextView).setOnClickListener(this);
		findViewById(R.id.okButton).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
	}

}

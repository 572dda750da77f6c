/*
 * Shows a swipeable full-screen pager of images from the "image_urls" extra, one PhotoFragment per
 * URL, starting at the "image_index" extra. A text indicator shows the page as "current/total".
 * The current position is saved under "STATE_POSITION" and restored after recreation.
 */
package com.fennetor.customer.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chatlinqu.R;
import com.fennetor.widget.HackyViewPager;

import app.base.module.fragment.PhotoFragment;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {

	public int pageIndex;
	public TextView indicatorView;
	public HackyViewPager viewPager;

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.item_image_pager);
		pageIndex = getIntent().getIntExtra("image_index", 0);
		ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");

		viewPager = (HackyViewPager)findViewById(R.id.pager);
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(),
				urls);
		// Uses the list size as the offscreen limit, so every page stays created once it has
		// loaded.
		viewPager.setOffscreenPageLimit(urls.size());
		viewPager.setAdapter(mAdapter);

		indicatorView = (TextView) findViewById(R.id.indicator);
		indicatorView.setText("1/" + viewPager.getAdapter().getCount());

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Positions start at 0, so the second of five pages shows "2/5".
				indicatorView.setText((arg0 + 1) + "/" + viewPager.getAdapter().getCount());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
		// A saved position replaces the "image_index" extra when the activity is recreated.
		if (arg0 != null) {
			pageIndex = arg0.getInt("STATE_POSITION");
		}
		
		viewPager.setCurrentItem(pageIndex);
	}

	public class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<String> imageUrls;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
			super(fm);
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			// A null list yields a pager with no pages.
			return imageUrls == null ? 0 : imageUrls.size();
		}

		@Override
		public Fragment getItem(int position) {
			PhotoFragment fragment = PhotoFragment.newInstance(imageUrls.get(position));
			return fragment;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the page in view so that onCreate can return to it.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
}

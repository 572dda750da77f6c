/*
 * Pages a fixed list of prebuilt views through a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, which is why
 * isViewFromObject compares by identity. destroyItem removes the view again.
 */
package app.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ListPagerAdapter extends PagerAdapter {

	public List<View> pages = new ArrayList<View>();

	public ListPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public void destroyItem(View container, int position, Object o) {  
		((ViewPager)container).removeView((RelativeLayout)pages.get(position));  
	}  

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page must be a RelativeLayout, or this cast throws ClassCastException.
		RelativeLayout view = (RelativeLayout)pages.get(position);  
		container.addView(view);  
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

}

/*
 * Pager adapter over a fixed list of prebuilt page views. Each view is added to the pager when its
 * page is needed, serves as its own page key, and is removed when the page is dropped.
 */
package app.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

//viewpager 适配器
public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views = new ArrayList<View>();

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page view must be a RelativeLayout, or the cast throws.
        RelativeLayout view = (RelativeLayout) views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the key.
        return container == object;
    }
}

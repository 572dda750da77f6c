/*
 * Lists merchants in pages of ten for a channel, tag, name search, link or recommendation, with an
 * optional rotating banner header and a back-to-top button. onCreate reads the criteria and
 * banners from the arguments, and onCreateView inflates the header, footers and banner pager and
 * starts rotation. onActivityCreated attaches the header, listeners and adapter and starts the
 * first load. Each MerchantListTask sends the criteria plus the user's location, the sort type and
 * the adapter's cursor; it then appends the results, advances the cursor and records whether more
 * pages exist. BannerRotateTask reposts itself on the shared handler every rotateInterval
 * milliseconds until onDestroyView removes it.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.fennetor.activity.SearchProductMerchantActivity;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.Channel;
import com.welrotra.datatype.Merchant;
import com.umeng.analytics.MobclickAgent;

import app.core2.ServerSettings;
import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.list.adapter.ListPagerAdapter;
import app.list.adapter.MerchantListAdapter;
import app.stats.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantListFragment extends ListFragment {

    public Channel channel;
    public MerchantListAdapter adapter = null;
    public ListView listView = null;
    public View headerView = null, footerView = null, suiyigouView = null;
    public MerchantListTask loadTask = null;
    public View loadingView;
    public String searchName = null, tag = null, subTag = null;
    public String url = null;
    public Boolean searchRecommend = null;
    public RelativeLayout emptyLayout;
    /**
     * Sent unchanged as SORT_TYPE on every request; nothing in this class assigns it another
     * value.
     */
    public byte sortType = 3;
    public ImageView backToTopView;
    public List<Banner> banners;
    public ViewPager bannerPager;
    public LayoutInflater layoutInflater;
    public LinearLayout indicatorLayout;
    public BannerRotateTask rotateTask;
    public Handler handler = new Handler();
    /**
     * Delay in milliseconds between banner page advances, passed to handler.postDelayed.
     */
    public final Long rotateInterval = 5000l;
    public Activity hostActivity;
    /**
     * Time of the last accepted tap on the publish button; taps within 500 ms of it are dropped.
     */
    public long lastClickTime;

    /**
     * Fetches one page of merchants. position is the list row selected once the results are shown.
     */
    public class MerchantListTask extends AsyncTask<Void, Void, Map<String, Object>> {
        public int position = 0;

        public MerchantListTask(int position) {
            this.position = position;
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            ProtocolAction action = ActionRegistry.getMerchantSearchAction();
            Map<String, Object> input = new HashMap<String, Object>();
            // Only one search criterion is sent, checked in the order url, name, tag, recommend;
            // with none set, no SEARCH_TYPE is put. onCreate fills at most one of these fields
            // from the arguments.
            if(null != url){
                input.put("URL", url);
                input.put("SEARCH_TYPE", (byte) 3);
            }else if (null != searchName) { // 按名字搜索
                input.put("NAME", searchName);
                input.put("SEARCH_TYPE", (byte) 2);
            } else if (null != tag) { // 按tag搜索
                input.put("TAG", tag);
                input.put("SEARCH_TYPE", (byte) 1);
            }else if(searchRecommend != null){ // 查询推荐列表
                input.put("SEARCH_TYPE", (byte) 4);
            }
            input.put("SUB_TAG", subTag);
            input.put("USER_ID", UserManager.getCurrentUser().getId());
            input.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
            input.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
            input.put("COUNTY", UserManager.getCurrentAddress().getCounty());
            input.put("SORT_TYPE", sortType);
            input.put("PAGE_SIZE", 10);
            // The adapter's position is the paging cursor, advanced after each successful page
            // from the returned START_INDEX.
            input.put("START_INDEX", adapter.getPosition());
            return action.execute(input);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onPostExecute(Map<String, Object> result) {
            loadingView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.removeFooterView(footerView);
            int status = (Integer)result.get("STATUS");
            if (status == 0) {
                List<Merchant> merchants = (List<Merchant>)result.get("MERCHANTS");
                if (merchants != null && merchants.size() > 0) {
                    adapter.addMerchants(merchants);
                }
                // START_INDEX may come back as either a Long or an Integer, and both become an
                // Integer. A missing value leaves the cursor unchanged.
                Object s = result.get("START_INDEX");
                Integer lastId  = null;
                if(s != null){
                    if(s instanceof Long){
                        lastId  = new Integer(((Long)s).intValue());
                    }else{
                        lastId = (Integer)s;
                    }
                }
                Boolean lastAvailable = (Boolean)result.get("HAS_MORE");
                if (lastId != null) {
                    adapter.setPosition(lastId);
                }
                if (lastAvailable != null) {
                    adapter.setVisible(lastAvailable);
                }
                // The adapter is set on the list again and both footers are removed before
                // choosing which footer to add, so the suiyigou footer is never attached twice.
                listView.setAdapter(adapter);
                listView.removeFooterView(footerView);
                listView.removeFooterView(suiyigouView);
                // 在最后一页时显示"随意购"
                if (!adapter.isVisible()){
                    // When the adapter reports no further pages, the suiyigou footer is added as a
                    // non-selectable row, so its publish button shows below the final page.
                    listView.addFooterView(suiyigouView, null, false);
                }
                listView.setSelection(position);
                if (adapter.getCount() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPreExecute() {
            // With no merchants yet, the full-screen loading view replaces the list. Otherwise a
            // footer spinner is appended and the row after position is selected.
            if (adapter.getCount() == 0) {
                listView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                listView.addFooterView(footerView);
                listView.setSelection(position+1);
            }
            super.onPreExecute();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        adapter = new MerchantListAdapter(getActivity());
        listView = getListView();
        // The banner header is added only when banners exist. The scroll and click listeners apply
        // the same test to shift positions by one.
        if(null != banners &&  banners.size()>0) {
            listView.addHeaderView(headerView);
        }
        listView.addFooterView(footerView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastIndex = 0, lastVisibleCount = 0;
            private boolean isBanner;
            {
                // isBanner is fixed when the listener is created, so banners changed afterwards do
                // not alter the offset used for paging.
                isBanner = (null != banners && banners.size()>0)? true:false;
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int bannerOffset = isBanner? 1:0;
                // A banner header adds one leading row, so the end is reached when lastIndex
                // equals the count plus one. For example, 10 merchants with rows 6 to 10 visible
                // give lastIndex 11, and the next task selects 11 - 5 + 1 = 7.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastIndex == (bannerOffset + adapter.getCount())
                        && adapter.isVisible()
                        && loadTask.getStatus() == AsyncTask.Status.FINISHED) {
                    loadTask = new MerchantListTask(lastIndex - lastVisibleCount + 1);
                    loadTask.execute();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastIndex = firstVisibleItem + visibleItemCount;
                lastVisibleCount = visibleItemCount;
                // The back-to-top button appears once the first visible row is past row 8; tapping
                // it selects row 0.
                if (firstVisibleItem > 8) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.INVISIBLE);
                }
            }
        });
        backToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setSelection(0);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                if (hostActivity instanceof SearchProductMerchantActivity){
                    EventLogger.logEvent(hostActivity,"search_merchant");
                }else{
                    EventLogger.logEvent(hostActivity,"merchantlist_merchant");
                }
                // Positions include the banner header, so one is subtracted when banners exist.
                // The header itself then gives -1 and a footer row gives an index at or past the
                // adapter count, and both are ignored.
                int bannerCount = null == banners || 0 == banners.size() ? 0 : 1;
                listView.getCount();
                int index = bannerCount != 0 ? position - 1 : position;
                if (index < 0 || index >= adapter.getCount()) {
                    return;
                }
                Merchant m = (Merchant) adapter.getItem(index);
                IntentNavigator.startProductFromFragment(MerchantListFragment.this, m.getId(),
                        m.getName());
            }

        });
        // Starts the first page at row 0 when the new adapter has no items; later pages come from
        // the scroll listener.
        if (adapter.getCount() == 0) {
            loadTask = new MerchantListTask(0);
            loadTask.execute();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // getArguments is used without a null check, so the fragment has to be created with an
        // arguments bundle.
        channel = (Channel) b.getSerializable("CHANNEL");
        if (channel != null) {
            banners = channel.getBanners();
        }

        // An explicit BANNER list replaces any banners taken from the channel.
        if(b.containsKey("BANNER")){
            banners = (List<Banner>) b.getSerializable("BANNER");
        }

        // Only the first key present among TAG, PARAM_URL, SEARCH_NAME and SEARCH_RECOMMEND is
        // read, so at most one criterion is set.
        if (b.containsKey("TAG")) {
            tag = b.getString("TAG");
        } else if(b.containsKey("PARAM_URL")){
            url = b.getString("PARAM_URL");
        } else if(b.containsKey("SEARCH_NAME")){
            searchName = b.getString("SEARCH_NAME");
        } else if(b.containsKey("SEARCH_RECOMMEND")){
            searchRecommend = b.getBoolean("SEARCH_RECOMMEND");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        hostActivity = getActivity();
        View v = inflater.inflate(R.layout.merchant_list_layout, container, false);
        backToTopView = (ImageView) v.findViewById(R.id.back_to_top_view);
        TextView emptyView = (TextView) v.findViewById(R.id.empty_view);
        emptyLayout = (RelativeLayout) v.findViewById(R.id.empty_layout);
        // showBanners uses this inflater from the host activity to build each banner page.
        layoutInflater  =(LayoutInflater)hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.banner_layout, null);
        footerView = inflater.inflate(R.layout.list_reflesh_footer_layout, null);
        suiyigouView = inflater.inflate(R.layout.suiyigou_footer_layout, null);
        ((TextView)suiyigouView.findViewById(R.id.suiyigou_publish_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 500 ms of the last accepted one are ignored, so a quick double tap
                // opens the publish page once.
                long current = System.currentTimeMillis();
                if (current - lastClickTime < 500){
                    return;
                }
                lastClickTime = current;

                if (hostActivity instanceof SearchProductMerchantActivity){
                    //搜索页随意购
                    EventLogger.logEvent(hostActivity,"search_suiyigou");
                }else{
                    EventLogger.logEvent(hostActivity,"merchantlist_suiyigou");
                }
                // The publish page address is built from ServerSettings.webHost and opened in the
                // app's web view.
                String webViewUrl = "http://" + ServerSettings.webHost + "/h5app/publish_syg.html";
                IntentNavigator.startWebView(MerchantListFragment.this.getActivity(), webViewUrl, null, false);
            }
        });
        loadingView = v.findViewById(R.id.loading_view);

        indicatorLayout = (LinearLayout)headerView.findViewById(R.id.indicator_layout);
        RelativeLayout relativeLayout = (RelativeLayout)headerView.findViewById(R.id.banner_view);
        bannerPager = (ViewPager)headerView.findViewById(R.id.banner_pager);
        // Banner setup repeats the non-empty test used for the header. rotateTask is created once,
        // and its first advance is scheduled after rotateInterval.
        if(null != banners &&  banners.size()>0) {
            bannerPager.setOnPageChangeListener(pageChangeListener);
            showBanners(banners);
            if(rotateTask == null){
                rotateTask = new BannerRotateTask();
            }
            handler.postDelayed(rotateTask, rotateInterval);
        }
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MerchantListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MerchantListFragment"); //统计页面
    }

    @Override
    public void onDestroyView() {
        // Stops the banner rotation, which otherwise keeps reposting itself after the views are
        // gone.
        handler.removeCallbacks(rotateTask);
        super.onDestroyView();
    }

    /**
     * Highlights the indicator dot whose index matches the selected page. With one dot or none
     * there is nothing to switch, so it returns early.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }
        @Override
        public void onPageSelected(final int position) {
            if (indicatorLayout == null || indicatorLayout.getChildCount() == 0
                    || indicatorLayout.getChildCount() <= 1){
                return;
            }
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                ImageView indicatorIv = (ImageView) indicatorLayout.getChildAt(i);
                if (i == position) {
                    indicatorIv.setBackgroundResource(R.drawable.banner_indicator_active);
                } else {
                    indicatorIv.setBackgroundResource(R.drawable.banner_indicator_dark);
                }
            }
        }
        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Rebuilds the dot row for count pages. It is cleared first and left empty for one banner or
     * none; otherwise it gets count dots of 12 by 12 pixels, the first marked active to match page
     * 0.
     */
    public final void createIndicators(int count) {
        indicatorLayout.removeAllViews();
        if (count <= 1) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
        params.setMargins(20, 0, 0, 0);
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(hostActivity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(12, 12);
            iv.setLayoutParams(layoutParams);
            iv.setPadding(40, 0, 40, 0);

            if (i == 0) {
                iv.setBackgroundResource(R.drawable.banner_indicator_active);
            } else {
                iv.setBackgroundResource(R.drawable.banner_indicator_dark);
            }
            indicatorLayout.addView(iv, params);
        }
    }

    // 自动播放的图片轮播
    public final void showBanners(List<Banner> banners) {
        if(null == banners){
            return;
        }
        // Inflates one page per banner, loads its image and attaches a click handler. It then
        // builds the matching indicators and sets a new pager adapter, replacing any earlier
        // pages.
        List<View> views = new ArrayList<View>();
        for (final Banner banner : banners) {
            RelativeLayout rl = (RelativeLayout) layoutInflater.inflate(R.layout.list_loopview_item_layout, null);
            ImageView iv = (ImageView) rl.findViewById(R.id.banner_image);
            UserManager.loadDefaultImage(banner.getImageUrl(), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.logEvent(hostActivity,"merchantlist_banner");
                    // Links containing money_account open the recharge card screen. Any other
                    // link, including null, goes to the web view with the banner's description as
                    // the title argument.
                    if (null != banner.getLinkUrl() && banner.getLinkUrl().contains("money_account")) {
                        IntentNavigator.startRechargeCard(hostActivity);
                    } else {
                        IntentNavigator.startWebView(hostActivity,
                                banner.getLinkUrl(),banner.getDescription(),false);
                    }
                }
            });
            views.add(rl);
        }
        createIndicators(banners.size());
        ListPagerAdapter adapter = new ListPagerAdapter(views);
        bannerPager.setAdapter(adapter);
    }

    /**
     * Advances the pager one page without animation, wrapping at the end: with 3 banners, current
     * item 2 gives (2 + 1) % 3 = 0. Each run reposts itself, so one post keeps rotation going.
     * With one banner or none it returns without reposting.
     */
    public class BannerRotateTask implements Runnable {
        @Override
        public void run() {
            if(banners == null || banners.size() <=1){
                return;
            }
            int len = banners.size();
            int currentItem = bannerPager.getCurrentItem()+1;
            int item = currentItem % len;
            bannerPager.setCurrentItem(item, false);
            handler.postDelayed(rotateTask, rotateInterval);
        }
    }

}

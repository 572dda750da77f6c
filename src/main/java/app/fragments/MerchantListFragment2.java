/*
 * Shows a paged list of merchants, optionally topped by an auto-scrolling banner pager, filtered
 * by the mode and query read from the arguments in onCreate. onCreate stores the arguments,
 * onCreateView builds the banner header, the footers and the sort and sub-tag dropdowns, and
 * onActivityCreated attaches the adapter and starts the first MerchantLoadTask. Each task reads
 * the adapter's stored position as its start index and writes back the next start index and the
 * has-more flag, which the scroll listener checks before it fetches another page. Changing a
 * dropdown selection resets that position to 0 and calls refresh, which discards the loaded
 * merchants and starts over.
 */
package app.fragments;

import androidx.fragment.app.ListFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.stats.EventLogger;
import app.action.ProtocolAction;
import app.action.ActionRegistry;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.UrlRouter;
import app.list.adapter.ListPagerAdapter;
import app.list.adapter.MerchantLineAdapter;

import com.fennetor.activity.SearchProductMerchantActivity;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.Channel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantListFragment2 extends ListFragment {
    /**
     * Number of merchants asked for per page, sent as PAGE_SIZE in both the favorite and the
     * search request.
     */
    private static final int PAGE_SIZE = 20;
    private Activity hostActivity;
    private RelativeLayout emptyLayout;

    private MerchantLineAdapter merchantAdapter = null;

    private ListView merchantList = null;

    private TextView emptyText = null;

    private View bannerHeader = null;

    private View loadMoreFooter = null;

    /**
     * The current page fetch; the scroll listener starts another only once this one reports
     * FINISHED, and refresh cancels it before replacing it.
     */
    private MerchantLoadTask loadTask = null;

    /**
     * Query values taken from the arguments: onCreate stores at most one of searchName, tag, url
     * and recommend, and doInBackground picks the search type from whichever is set. subTag is
     * changed only by the sub-tag dropdown, and null means no sub-tag filter is applied.
     */
    private String searchName = null;
    private String tag = null;
    private String subTag = null;

    private String url = null;
    private  Boolean recommend = null;
    /**
     * Favorite mode requests the user's saved merchants instead of running a search, and it also
     * suppresses the end footer; both modes hide the dropdown header.
     */
    private boolean favoriteMode = false;
    private boolean searchMode = false;

    // 3: default order, 2: nearest first, 1: best selling first
    private byte sortType = 3;

    /**
     * Banners from the CHANNEL argument, replaced by the BANNER argument when that key is present;
     * a non-empty list is what turns on the header, the indicator dots and auto-scrolling.
     */
    private List<Banner> banners;


    private Channel channel;

    private ImageView backToTopButton;

    private LayoutInflater inflater;

    private View noDataHint;





    /**
     * Sub-tag dropdown entries: a fixed first label that stands for all sub-tags, followed by the
     * SUB_TAGS argument, so dropdown position n maps to argument index n - 1.
     */
    private String[] subTags = null;
    /**
     * Sort dropdown labels loaded from resources; the item click handler maps positions 0 to 2
     * onto sortType.
     */
    private String[] categories;

    private LinearLayout indicatorContainer;
    private ViewPager bannerPager;

    /**
     * Interval in milliseconds between banner advances, also used as the delay before the first
     * advance.
     */
    private final Long autoScrollDelay = 5000L;
    private Handler handler = new Handler();
    private BannerAutoScroll bannerScroller;

    /**
     * Time of the last accepted tap on the end-footer link, used to drop taps that come less than
     * 500 ms apart.
     */
    private long lastClickTime;

    private View loadingView;
    /**
     * Optional tag sent alongside a name search; it is ignored for the other search types.
     */
    private String searchTag;
    /**
     * Non-selectable footer shown outside favorite mode once the server reports no further pages.
     */
    private View endFooter;


    /**
     * Attaches the header, the footer, scroll paging and the adapter, then loads the first page if
     * the adapter is empty. It relies on onCreateView having already inflated bannerHeader,
     * loadMoreFooter and the back-to-top button.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        merchantAdapter = new MerchantLineAdapter(this.getActivity());

        merchantList = this.getListView();

        // The header and footer are added before setAdapter below, which older ListView versions
        // require.
        if (banners != null && banners.size() > 0) {
            merchantList.addHeaderView(bannerHeader);
        }

        merchantList.addFooterView(loadMoreFooter);


        merchantList.setOnScrollListener(new AbsListView.OnScrollListener() {

            int visibleEnd = 0;
            int visibleCount = 0;
            // Fixed when the listener is created, which is safe because banners is set only in
            // onCreate.
            boolean hasBanner = (banners != null && banners.size() > 0);

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // visibleEnd is one past the last visible row, and that count includes the header
                // and any footer.
                visibleEnd = firstVisibleItem + visibleItemCount;
                visibleCount = visibleItemCount;
                // The back-to-top button appears once the first visible row is past position 8.
                if (firstVisibleItem>8) {
                    backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    backToTopButton.setVisibility(View.INVISIBLE);
                }

            }


            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // the banner header counts as a list row
                int offset = hasBanner ? 1 : 0;
                // Fetches the next page only when scrolling stops with the last merchant row on
                // screen, the adapter reports more pages and no fetch is running. Example: with a
                // banner header, 20 merchants, first visible row 12 and 9 rows showing, visibleEnd
                // is 21; minus the header that gives 20, which equals the count, so the next page
                // starts.
                if (scrollState == SCROLL_STATE_IDLE
                        && visibleEnd - offset == merchantAdapter.getCount()
                        && merchantAdapter.isVisible()
                        && MerchantListFragment2.this.loadTask.getStatus() == AsyncTask.Status.FINISHED) {
                    // The position passed is firstVisibleItem + 1 (13 in the example above); the
                    // task uses it to keep the list near the same place across the reload.
                    MerchantListFragment2.this.loadTask = new MerchantLoadTask(
                            visibleEnd - visibleCount + 1);
                    MerchantListFragment2.this.loadTask.execute();
                }
            }


        });

        backToTopButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                merchantList.setSelection(0);
            }
        });

        merchantList.setAdapter(merchantAdapter);
        // An adapter that already holds merchants is kept as it is, with no initial load.
        if (merchantAdapter.getCount() == 0) {
            loadTask = new MerchantLoadTask(0);
            loadTask.execute();
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads the arguments, which must be non-null. Only the first key found among TAG, PARAM_URL,
     * SEARCH_NAME and SEARCH_RECOMMEND is stored, and FRAGMENT_FAVORITE takes precedence over
     * FRAGMENT_SEARCH.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();

        this.channel = (Channel) data.getSerializable("CHANNEL");
        if (this.channel != null) {
            this.banners = this.channel.getBanners();
        }

        // A BANNER argument overrides the channel's banners, even when it holds an empty list.
        if (data.containsKey("BANNER")) {
            this.banners = (List<Banner>) data.getSerializable("BANNER");
        }

        if (data.containsKey("INTENT_KEY_SEARCH_TAG")) {
            this.searchTag = data.getString("INTENT_KEY_SEARCH_TAG");
        }
        Log.e("TAG", "searchTAG = " + searchTag);
        if (data.containsKey("TAG")) {
            this.tag = data.getString("TAG");
        } else if (data.containsKey("PARAM_URL")) {
            this.url = data.getString("PARAM_URL");
        } else if (data.containsKey("SEARCH_NAME")) {
            this.searchName = data.getString("SEARCH_NAME");
        } else if(data.containsKey("SEARCH_RECOMMEND")) {
            this.recommend = data.getBoolean("SEARCH_RECOMMEND");
        }
        if (data.containsKey("FRAGMENT_FAVORITE")) {
            this.favoriteMode = true;
        } else if (data.containsKey("FRAGMENT_SEARCH")) {
            this.searchMode = true;
        }
        String[] tags = data.getStringArray("SUB_TAGS");

        if (tags == null) {
            tags = new String[0];
        }

        if (tags != null) {
            // The fixed label goes at index 0 and the argument tags shift up by one; with no
            // SUB_TAGS the array holds only the label.
            subTags = new String[tags.length + 1];
            subTags[0] = "全部类别";
            System.arraycopy(tags, 0, subTags, 1, tags.length);
        }

        this.categories = this.getActivity().getResources().getStringArray(R.array.category);
    }

    /**
     * Inflates the layout, the header and the footers, and wires the end-footer link. It starts
     * banner auto-scrolling when banners exist and, outside favorite and search modes, builds the
     * sort and sub-tag dropdowns, whose selections trigger refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        hostActivity = getActivity();


        View v = inflater.inflate(R.layout.fragment_merchants2, container,
                false);

        backToTopButton = (ImageView) v.findViewById(R.id.back_to_top);

        emptyText = (TextView) v.findViewById(R.id.empty_text);
        emptyLayout = (RelativeLayout) v.findViewById(R.id.emptyHint);
        if (favoriteMode) {
            emptyText.setText("您还没有收藏店铺");
        }

        this.inflater = (LayoutInflater) this.hostActivity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // The header and footers are inflated here without a parent; onActivityCreated and the
        // load task add them to the list and remove them.
        bannerHeader = inflater.inflate(R.layout.banner_header, null);
        loadMoreFooter = inflater.inflate(R.layout.merchant_foot2, null);
        endFooter = inflater.inflate(R.layout.merchant_list_end_footer, null);
        TextView suiyiView = (TextView) endFooter.findViewById(R.id.suiyigou);
        suiyiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ignore repeated taps within 500 ms
                if(System.currentTimeMillis() - lastClickTime < 500){
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // The event name tells whether the host is the search screen or the plain merchant
                // list.
                if(hostActivity instanceof SearchProductMerchantActivity){
                    EventLogger.logEvent(hostActivity, "search_suiyigou");
                }else {
                    EventLogger.logEvent(hostActivity, "merchantlist_suiyigou");
                }

                UrlRouter.routeUrl(getActivity(), "linqu://customer/suiyigou", "");
            }
        });


        loadingView = v.findViewById(R.id.loadingView);
        indicatorContainer = (LinearLayout) bannerHeader.findViewById(R.id.indicator_container);
        RelativeLayout bannerLayout = (RelativeLayout) bannerHeader.findViewById(R.id.banner_container);
        bannerPager = (ViewPager) bannerHeader.findViewById(R.id.banner_pager);


        // The page listener, the pages and the dots are set up only for a non-empty banner list.
        // Reusing bannerScroller means onDestroyView removes the same Runnable that was posted
        // here.
        if (banners != null && banners.size() > 0) {
            bannerPager.setOnPageChangeListener(pageChangeListener);
            bindBanners(banners);
            if (bannerScroller == null) {
                bannerScroller = new BannerAutoScroll();
            }
            handler.postDelayed(bannerScroller, autoScrollDelay);
        }
        // The dropdown header is built only outside favorite and search modes, and a non-empty url
        // hides it again below.
        if (!(favoriteMode || searchMode)) {
            final View overlay =v.findViewById(R.id.BackdropOverlay);
            LinearLayout header = (LinearLayout) v.findViewById(R.id.sortLayout);
            header.setVisibility(View.VISIBLE);
            final CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), categories);
            final TextView categoryText = (TextView) header.findViewById(R.id.category);
            categoryText.setText(categories[0]);
            final TextView subTagText = (TextView) header.findViewById(R.id.subTag);
            subTagText.setText("全部类别");
            final ListView categoryList = (ListView) v.findViewById(R.id.categories);

            categoryList.setAdapter(categoryAdapter);
            // The initial selections are the first entries, which matches the default sortType of
            // 3 and the null subTag.
            categoryAdapter.setSelectedItem(categories[0]);

            final CategoryAdapter subTagAdapter = new CategoryAdapter(getActivity(), subTags);
            final ListView subTagList = (ListView) v.findViewById(R.id.subTags);
            subTagList.setAdapter(subTagAdapter);
            subTagAdapter.setSelectedItem(subTags[0]);

            final RelativeLayout subTag = (RelativeLayout) v.findViewById(R.id.sub_tag);
            final RelativeLayout category = (RelativeLayout) v.findViewById(R.id.category_layout);

            if (url != null && url.length() > 0) {
                header.setVisibility(View.GONE);
            } else {
                header.setVisibility(View.VISIBLE);
            }
            final ImageView categoryArrow = (ImageView) v.findViewById(R.id.categoryArrow);
            final ImageView subTagArrow = (ImageView) v.findViewById(R.id.subTagArrow);
            // Opening one dropdown closes the other, so at most one list is open, and the overlay
            // is visible exactly while one is open.
            category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (categoryList.getVisibility() == View.VISIBLE) {
                        categoryList.setVisibility(View.GONE);
                        categoryText.setTextColor(0xFF666666);
                        categoryArrow.setImageResource(R.drawable.arrow_down);
                        overlay.setVisibility(View.GONE);
                    } else {
                        if (subTagList.getVisibility() == View.VISIBLE) {
                            subTagList.setVisibility(View.GONE);
                            subTagArrow.setImageResource(R.drawable.arrow_down);
                            subTagText.setTextColor(0xFF666666);
                        }
                        categoryList.setVisibility(View.VISIBLE);
                        categoryArrow.setImageResource(R.drawable.arrow_up);
                        categoryText.setTextColor(0xFFFF5555);
                        overlay.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Mirrors the category toggle for the sub-tag list.
            subTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (subTagList.getVisibility() == View.VISIBLE) {
                        subTagList.setVisibility(View.GONE);
                        subTagArrow.setImageResource(R.drawable.arrow_down);
                        subTagText.setTextColor(0xFF666666);
                        overlay.setVisibility(View.GONE);
                    } else {
                        if (categoryList.getVisibility() == View.VISIBLE) {
                            categoryList.setVisibility(View.GONE);
                            categoryText.setTextColor(0xFF666666);
                            categoryArrow.setImageResource(R.drawable.arrow_down);

                        }
                        subTagList.setVisibility(View.VISIBLE);
                        subTagArrow.setImageResource(R.drawable.arrow_up);
                        subTagText.setTextColor(0xFFFF5555);
                        overlay.setVisibility(View.VISIBLE);
                    }
                }
            });

            final ListView subTagListView = subTagList;
            subTagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    EventLogger.logEvent(hostActivity, "merchantlist_category");

                    // Position 0 is the fixed label added in onCreate, so choosing it clears the
                    // filter instead of sending the label to the server.
                    if (pos == 0) {
                        MerchantListFragment2.this.subTag = null;
                    } else {
                        MerchantListFragment2.this.subTag = subTags[pos];
                    }
                    // Resetting the position makes the next request start at index 0 and marks
                    // more pages as available; this must happen before refresh runs.
                    merchantAdapter.setPosition(0);
                    merchantAdapter.setVisible(true);
                    subTagText.setText(subTags[pos]);
                    subTagAdapter.setSelectedItem(subTags[pos]);
                    subTagAdapter.notifyDataSetChanged();
                    subTagList.setVisibility(View.GONE);
                    subTagArrow.setImageResource(R.drawable.arrow_down);
                    subTagText.setTextColor(0xFF666666);
                    overlay.setVisibility(View.GONE);
                    refresh();
                }
            });

            ListView categoryListView = categoryList;
            categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // A position outside 0 to 2 leaves sortType unchanged, but the list still
                    // refreshes.
                    switch (pos) {
                        case 0:
                            EventLogger.logEventWithLabel(hostActivity, "merchantlist_sort", "默认排序");
                            sortType = 3;
                            break;
                        case 1:
                            EventLogger.logEventWithLabel(hostActivity, "merchantlist_sort", "距离最近");
                            sortType = 2;
                            break;

                        case 2:
                            EventLogger.logEventWithLabel(hostActivity, "merchantlist_sort", "销量最高");
                            sortType = 1;
                            break;
                    }
                    merchantAdapter.setPosition(0);
                    merchantAdapter.setVisible(true);

                    categoryText.setText(categories[pos]);

                    categoryAdapter.setSelectedItem(categories[pos]);
                    categoryAdapter.notifyDataSetChanged();


                    categoryList.setVisibility(View.GONE);
                    categoryArrow.setImageResource(R.drawable.arrow_down);
                    categoryText.setTextColor(0xFF666666);
                    overlay.setVisibility(View.GONE);
                    refresh();
                }
            });
            // Tapping the overlay closes both dropdowns without changing any selection.
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subTagListView.setVisibility(View.GONE);
                    subTagText.setTextColor(0xFF666666);
                    categoryList.setVisibility(View.GONE);
                    categoryText.setTextColor(0xFF666666);
                    overlay.setVisibility(View.GONE);

                    categoryArrow.setImageResource(R.drawable.arrow_down);
                    subTagArrow.setImageResource(R.drawable.arrow_down);
                }
            });
        }

        // Looks up the same emptyHint view as emptyLayout; onPreExecute hides it during the first
        // load.
        noDataHint = v.findViewById(R.id.emptyHint);

        // The tuijian view opens the same route as the end-footer link, without debouncing or
        // event logging.
        View guessYouLike = v.findViewById(R.id.tuijian);
        guessYouLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlRouter.routeUrl(getActivity(), "linqu://customer/suiyigou", "");
            }
        });


        return v;
    }

    /**
     * Page analytics end here and start in onResume under the same page name, so each visible
     * period is reported as one page view.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MerchantListFragment");
    }



    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MerchantListFragment");
    }

    /**
     * Stops the auto-scroll loop so that the Runnable no longer runs against the destroyed views.
     */
    @Override
    public void onDestroyView() {
        if (bannerScroller != null) {
            handler.removeCallbacks(bannerScroller);
        }
        super.onDestroyView();
    }

    /**
     * Cancels the running task with cancel(false), so its background work may finish but its
     * onPostExecute is skipped. It then empties the adapter and loads with list position 0. The
     * start index sent is whatever the adapter holds, which the dropdown handlers set to 0 first.
     */
    public void refresh() {
        if (loadTask != null) {
            loadTask.cancel(false);
        }
        this.merchantAdapter.clearMerchants();
        loadTask = new MerchantLoadTask(0);
        loadTask.execute();
    }

    /**
     * Builds one dot per banner with the first one highlighted; with zero or one banner the
     * container is left empty, which onPageSelected relies on to skip its work.
     */
    private void updateIndicators(int total) {
        indicatorContainer.removeAllViews();

        if (total > 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    12, 12);
            params.setMargins(20, 0, 0, 0);
            for (int i = 0; i < total; i++) {
                ImageView imageView = new ImageView(hostActivity);
                ViewGroup.LayoutParams pm = new ViewGroup.LayoutParams(
                        12, 12);
                imageView.setLayoutParams(pm);
                imageView.setPadding(40, 0, 40, 0);
                if (i == 0) {
                    imageView
                            .setBackgroundResource(R.drawable.index_shangpin);
                } else {
                    imageView
                            .setBackgroundResource(R.drawable.index_shangpin1);
                }
                indicatorContainer.addView(imageView, params);
            }
        }
    }

    /**
     * Highlights the dot whose index equals the selected page and dims the rest, and does nothing
     * when there are fewer than two dots.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int i) {

            if (indicatorContainer == null
                    || indicatorContainer.getChildCount() == 0
                    || indicatorContainer.getChildCount() <= 1)
                return;
            for (int j = 0; j < indicatorContainer.getChildCount(); j++) {
                ImageView imgView = (ImageView) indicatorContainer.getChildAt(j);
                if (j == i) {
                    imgView.setBackgroundResource(R.drawable.index_shangpin);
                } else {
                    imgView.setBackgroundResource(R.drawable.index_shangpin1);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Creates one page per banner, with its image loaded from the banner's image URL, then
     * rebuilds the dots and sets a new pager adapter. A link containing money_account opens the
     * recharge card screen; any other link, including null, goes to the web view with the link and
     * the description.
     */
    private void bindBanners(final List<Banner> banners) {
        if (banners == null)
            return;
        List<View> views = new ArrayList<View>();

        int size = banners.size();
        for (int i = 0; i < size; i++) {
            final Banner banner = banners.get(i);
            RelativeLayout view = (RelativeLayout) inflater
                    .inflate(R.layout.banner_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.banner);
            UserManager.loadDefaultImage(banner.getImageUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    EventLogger.logEvent(hostActivity, "merchantlist_banner");
                    if (banner.getLinkUrl() != null
                            && banner.getLinkUrl().contains("money_account")) {
                        IntentNavigator.startRechargeCard(hostActivity);
                    } else {
                        Log.e("shopapp", banner.getDescription() + "");
                        Log.e("shopapp", banner.getLinkUrl() + "");
                        IntentNavigator.startWebView(hostActivity,
                                banner.getLinkUrl(), banner.getDescription(),
                                false);
                    }
                }
            });
            views.add(view);
        }
        updateIndicators(banners.size());
        ListPagerAdapter adapter = new ListPagerAdapter(views);
        bannerPager.setAdapter(adapter);
    }

    /**
     * Advances the pager one page and reposts itself, wrapping at the end: with 3 banners on page
     * 2 the next page is 3 % 3 = 0. With one banner or none it returns without reposting, which
     * ends the loop.
     */
    private class BannerAutoScroll implements Runnable {
        @Override
        public void run() {
            if (banners == null || banners.size() <= 1) {
                return;
            }

            int size = banners.size();
            int index = bannerPager.getCurrentItem();
            index++;
            bannerPager.setCurrentItem(index % size, false);

            handler.postDelayed(bannerScroller, autoScrollDelay);
        }
    }



    /**
     * Fetches one page in the background and merges it into the list in onPostExecute on the main
     * thread. listPosition is the list row to select around the load; it is not the server start
     * index.
     */
    private class MerchantLoadTask extends AsyncTask<Void, Void, Map<String, Object>> {

        private int listPosition = 0;

        public MerchantLoadTask(int position) {
            listPosition = position;
        }



        @Override
        protected Map<String, Object> doInBackground(Void... params) {
            if (favoriteMode) {
                ProtocolAction act = ActionRegistry.getFavoriteMerchantAction();
                Map<String, Object> input = new HashMap<String, Object>();
                input.put("PAGE_SIZE", PAGE_SIZE);
                input.put("START_INDEX",
                        (Integer) merchantAdapter.getPosition());
                input.put("USER_ID", UserManager.getCurrentUser().getId());
                return act.execute(input);
            } else {
                ProtocolAction act = ActionRegistry.getMerchantSearchAction();
                Map<String, Object> input = new HashMap<String, Object>();
                // search type: 3 by url, 2 by name, 1 by tag, 4 recommended
                if(null != url){
                    input.put("URL", url);
                    input.put("SEARCH_TYPE", (byte) 3);
                }else if(null != searchName){
                    input.put("NAME", searchName);
                    input.put("SEARCH_TYPE", (byte) 2);
                    if(!TextUtils.isEmpty(searchTag)){
                        input.put("TAG", searchTag);
                    }
                }else if(null != tag){
                    input.put("TAG", tag);
                    input.put("SEARCH_TYPE", (byte) 1);
                }else if(recommend != null) {
                    input.put("SEARCH_TYPE", (byte) 4);
                }else{
                    input.put("SEARCH_TYPE", (byte) 4);
                }
                input.put("SUB_TAG", subTag);
                input.put("USER_ID", UserManager.getCurrentUser().getId());
                input.put("LATITUDE", UserManager.getCurrentAddress()
                        .getLatitude());
                input.put("LONGITUDE", UserManager.getCurrentAddress()
                        .getLongitude());
                input.put("COUNTY", UserManager.getCurrentAddress()
                        .getCounty());
                input.put("SORT_TYPE", sortType);
                input.put("PAGE_SIZE", PAGE_SIZE);
                input.put("START_INDEX",
                        (Integer) merchantAdapter.getPosition());
                return act.execute(input);
            }
        }

        @Override
        protected void onPostExecute(Map<String, Object> result) {
            loadingView.setVisibility(View.GONE);
            merchantList.setVisibility(View.VISIBLE);
            Integer status = (Integer) result.get("STATUS");
            // Any other status leaves the adapter, position and end footer untouched. Only the
            // loading view and the load-more footer are removed.
            if (status != 0) {
                merchantList.removeFooterView(loadMoreFooter);
            }
            if (status == 0) {
                List ml = (List) result
                        .get("MERCHANTS");
                if (ml != null && ml.size() > 0) {
                    merchantAdapter.addMerchants(ml);
                }

                // START_INDEX may arrive as a Long or an Integer, and a Long is narrowed to int. A
                // missing value leaves the adapter's position unchanged, and a missing HAS_MORE
                // does the same for its flag.
                Integer startIndex = null;
                Object obj = result.get("START_INDEX");
                if (obj != null) {
                    if (obj instanceof Long) {
                        startIndex = new Integer(((Long) obj).intValue());
                    } else {
                        startIndex = (Integer) obj;
                    }
                }

                Boolean isVisible = (Boolean) result.get("HAS_MORE");
                if (startIndex != null) {
                    merchantAdapter.setPosition(startIndex);
                }
                if (isVisible != null) {
                    merchantAdapter.setVisible(isVisible);
                }
                // Both footers are removed after the adapter is reset, so at most one footer
                // remains: the end footer, added as non-selectable outside favorite mode when no
                // more pages exist.
                merchantList.setAdapter(merchantAdapter);
                merchantList.removeFooterView(loadMoreFooter);
                merchantList.removeFooterView(endFooter);

                if (!favoriteMode && !merchantAdapter.isVisible()) {
                    merchantList.addFooterView(endFooter, null, false);
                }
                // Selects the row given when the task was created, which is 0 for the first load
                // or a refresh.
                merchantList.setSelection(listPosition);

                // An empty result, for example after a refresh with a narrow filter, shows the
                // empty layout in place of the list.
                if (merchantAdapter.getCount() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    merchantList.setVisibility(View.VISIBLE);
                } else {
                    merchantList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * On the first load, when the adapter is empty, the list is hidden and the full loading
         * view is shown. Later pages instead add the load-more footer and select listPosition + 1.
         */
        @Override
        protected void onPreExecute() {
            if (merchantAdapter.getCount() == 0) {
                merchantList.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                noDataHint.setVisibility(View.GONE);
            } else {
                merchantList.addFooterView(loadMoreFooter);
                merchantList.setSelection(listPosition + 1);
            }
            super.onPreExecute();
        }

    }

    /**
     * Dropdown adapter over a fixed array of labels. The selected row is matched by string
     * equality and drawn in red with the selected image shown, and the other rows are gray. The
     * constructor reads items[0], so the array must not be empty.
     */
    private class CategoryAdapter extends BaseAdapter {

        private String[] items;
        private String selectedItem;
        private LayoutInflater inflater;

        public CategoryAdapter(Context context, String[] items) {
            this.items = items;
            this.selectedItem = items[0];
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setSelectedItem(String item) {
            this.selectedItem = item;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row on every call and ignores the passed view. Each label equal to
         * selectedItem is highlighted, so duplicate labels would all appear selected.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            String s = items[position];
            View sort = inflater.inflate(R.layout.category, null);
            TextView sortListText = (TextView) sort.findViewById(R.id.sortListText);
            ImageView selected = (ImageView) sort.findViewById(R.id.selected);
            sortListText.setText(s);
            if (s.equals(selectedItem)) {
                sortListText.setTextColor(0xFFFF5555);
                selected.setVisibility(View.VISIBLE);
            } else {
                sortListText.setTextColor(Color.GRAY);
                selected.setVisibility(View.GONE);
            }
            return sort;
        }
    }

}

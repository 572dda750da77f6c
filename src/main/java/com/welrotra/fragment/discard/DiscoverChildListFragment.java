/*
 * Shows one tab of the discover screen: a paged list of bask orders, a header with a rotating
 * banner pager and a notice text switcher, and an empty-state panel. setupData or a refresh starts
 * a search through adapter. setupResponse then dispatches on request type to banners, the order
 * list or notices, and each list response asks for notices in turn. The requesting flag keeps
 * refresh and load-more searches from overlapping. A broadcast receiver patches or reloads items,
 * and a banner Handler chain and a notice Timer are torn down in onDestroy.
 */
package com.welrotra.fragment.discard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.common.R;
import com.framework.core.utils.UnitUtils;
import com.solreza.core.RequestHandler;
import com.solreza.core.ResponseHandler;
import com.solreza.core.eventbus.EventBus;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsBannerResponse;
import com.fennetor.protocol.CsBaskOrder;
import com.fennetor.protocol.CsBaskOrderSearchRequest;
import com.fennetor.protocol.CsBaskOrderSearchResponse;
import com.fennetor.protocol.CsGetDiscoverNoticeResponse;
import com.fennetor.widget.CustomInnerViewPager;

import app.adapter.BaskOrderAdapter;
import app.permissions.ListPageFragment;
import app.list.adapter.ListPagerAdapter;
import app.common.UrlRouter;
import app.common.PrefsUtils;
import app.common.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ValidFragment")
public class DiscoverChildListFragment extends ListPageFragment implements RequestHandler, ResponseHandler, SwipeRefreshLayout.OnRefreshListener {

    public List<CsBanner> banners;
    public LinearLayout bannerDots;
    public RelativeLayout bannerLayout;
    public CustomInnerViewPager bannerPager;
    public ListView listView;
    public View footerView;
    public View headerView;

    public BaskOrderAdapter adapter2;
    public UpdateBaskOrderReceiver updateReceiver;

    public List<String> notices = new ArrayList<String>();
    /**
     * Delay between banner page turns, used for the first post in setupResponse and for each
     * re-post in BannerRotator.
     */
    public final Long bannerIntervalMs = (long) 5000;

    public Timer bannerTimer;
    public TimerTask bannerTimerTask;
    public Handler handler = new Handler();
    public BannerRotator bannerRotator;
    /**
     * Selects which list this tab shows. It is sent with every search and also indexes emptyIcons
     * and emptyTexts, so it must lie in 0..3. onCreateView overwrites the constructor value from
     * the arguments.
     */
    public Integer tag = CsBaskOrderSearchRequest.TAG_HOT;
    /**
     * True from loadBaskOrders until a list response or an error arrives; refresh, setupData and
     * load-more all check it so a second search cannot overlap the first.
     */
    public boolean requesting = false;
    /**
     * Scroll position to restore after the response, not the paging offset; the offset sent to the
     * server comes from adapter2.getTabType().
     */
    public int pageIndex = 0;
    /**
     * Whether the pending list response replaces the rows (clear first) or appends to them.
     */
    public boolean refreshing = false;

    /**
     * Indexed by tag, in the same order as the text arrays built in showEmptyState.
     */
    public int[] emptyIcons = new int[]{R.drawable.no_baskorder, R.drawable.no_community_baskorder, R.drawable
            .unlogin_hint, R.drawable.noting_collection_bg};

    public String[] emptyTexts;

    public Button loginButton;

    public TextSwitcher noticeSwitcher;
    public ImageView emptyIcon;
    public View emptyView;
    public TextView emptyText;

    public View switcherContainer;
    /**
     * Set while the empty panel is visible; a notice response then keeps the notice switcher
     * hidden.
     */
    public boolean emptyShown = false;
    public SwipeRefreshLayout noticeSwitcherContainer;

    public DiscoverChildListFragment() {
    }

    public DiscoverChildListFragment(Integer tag) {
        this.tag = tag;
    }

    public final void initListView(View containerView) {
        Log.e("TAG", "DiscoverChildListFragment initListView");
        listView = (ListView) containerView.findViewById(R.id.discover_listview);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.discover_more, null);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_discover_child, null);
        adapter2 = new BaskOrderAdapter(getActivity(), tag);

        try {
            listView.addHeaderView(headerView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView.setAdapter(adapter2);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int endIndex = 0;
            private int visibleCount = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                endIndex = firstVisibleItem + visibleItemCount;
                visibleCount = visibleItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Load-more fires when scrolling stops with the last row in view; the +1
                    // counts the header view. Example: 10 orders plus header, first visible 5, 6
                    // visible gives endIndex 11, which equals 10+1, so the next page loads and
                    // position 5 is kept for restoring the selection.
                    if (endIndex == adapter2.getCount() + 1 && adapter2.getLoadMoreEnabled() && !requesting) {
                        loadBaskOrders(endIndex - visibleCount, false);
                    }
                }
            }
        });

        noticeSwitcherContainer = (SwipeRefreshLayout) containerView
                .findViewById(R.id.notice_switcher_container);
        noticeSwitcherContainer.setOnRefreshListener(this);
        noticeSwitcherContainer.setColorSchemeResources(android.R.color.holo_red_light);

        initHeaderViews(headerView);

        emptyView = containerView.findViewById(R.id.discover_empty_view);
        emptyIcon = (ImageView) containerView.findViewById(R.id.empty_icon);
        emptyText = (TextView) containerView.findViewById(R.id.empty_text);

        loginButton = (Button) containerView.findViewById(R.id.empty_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen is sent event 111 only after requireLogin returns true.
                if (UserManager.requireLogin(getActivity()))
                    sendMainEvent();
            }
        });

    }

    public final void initHeaderViews(View headerView) {
        bannerDots = (LinearLayout) headerView.findViewById(R.id.banner_dots);
        bannerLayout = (RelativeLayout) headerView.findViewById(R.id.banner_layout);

        switcherContainer = headerView.findViewById(R.id.baskorder_notice_switcher_container);
        noticeSwitcher = (TextSwitcher) switcherContainer.findViewById(R.id.notice_switcher);
        noticeSwitcher.setFactory(new TextSwitcherFactory());
        setupSwitcherAnimations();

        // The banner pager is bound only when PrefsUtils.initialized is false; setupResponse
        // checks the same flag before calling showBanners, which needs bannerPager.
        if (!PrefsUtils.initialized) {
            bannerLayout = (RelativeLayout) headerView.findViewById(R.id.banner_layout);
            bannerPager = (CustomInnerViewPager) headerView.findViewById(R.id.menuVP);
            bannerPager.setOnPageChangeListener(pageChangeListener);
        }

    }

    // 消息广播接收器
    public class UpdateBaskOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fennetor.fruit.receiver.updatebaskorder")) {
                Log.e("TAG", "UpdateBaskOrderReceiver");
                // Extras fall back to 0 or false when absent, so a broadcast without baskOrderID
                // targets id 0.
                Integer baskOrderID = intent.getIntExtra("baskOrderID", 0);
                Boolean hasRate = intent.getBooleanExtra("hasRate", false);
                Integer rateCount = intent.getIntExtra("rateCount", 0);
                Boolean hasFavorite = intent.getBooleanExtra("hasFavorite", false);
                Integer favoriteCount = intent.getIntExtra("favoriteCount", 0);
                Integer tag = intent.getIntExtra("tag", 0);

                updateBaskOrderItem(baskOrderID, hasRate, rateCount, hasFavorite, favoriteCount, tag);

            }

        }
    }

    //刷新列表项
    public final void updateBaskOrderItem(Integer baskOrderID, Boolean hasRate, Integer rateCount, Boolean hasFavorite, Integer favoriteCount, int Tag) {
        // The favorites tab reloads from the start, since a favorite change can add or remove rows
        // there. Other tabs patch the one item in place, and only when the broadcast's tag differs
        // from this tab's tag.
        if (tag == CsBaskOrderSearchRequest.TAG_MY_FAVORITE) {
            loadBaskOrders(0, true);
        } else {
            if (adapter2 != null && tag != Tag) {
                Log.e("TAG", "refreshList－非收藏页面 mtag＝" + tag);
                adapter2.refreshItem(baskOrderID, hasRate, rateCount, hasFavorite, favoriteCount);
            }
        }
    }

    public final void registerUpdateReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter("com.fennetor.fruit.receiver.updatebaskorder");
            // Registration failures are only logged, so the tab keeps working without live item
            // updates.
            getActivity().registerReceiver(updateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化switcher的切换动画
     */
    public final void setupSwitcherAnimations() {
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.base_slide_bottom_in);
        in.setDuration(300);
        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.base_slide_up_out);
        out.setDuration(300);
        noticeSwitcher.setInAnimation(in);
        noticeSwitcher.setOutAnimation(out);
    }

    public final void unregisterUpdateReceiver() {
        try {
            // Unregistering a receiver that is not registered throws; the catch makes the calls
            // from both onCreateView and onDestroy harmless.
            getActivity().unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class TextSwitcherFactory implements ViewSwitcher.ViewFactory {
        @Override
        public View makeView() {
            TextView t = new TextView(getActivity());
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setSingleLine();
            t.setTextSize(12);
            return t;
        }
    }

    // 轮播banner
    public class BannerRotator implements Runnable {
        @Override
        public void run() {
            if (banners == null) return;
            // Reschedules itself only while more than one banner exists, so with zero or one
            // banner the chain ends. The index wraps: with 3 banners on page 2, 2+1 = 3 and 3 % 3
            // = 0 returns to the first page.
            if (banners.size() > 1) {
                final int bannerCount = banners.size();
                int index = bannerPager.getCurrentItem() + 1;
                bannerPager.setCurrentItem(index % bannerCount, false);
                handler.postDelayed(bannerRotator, bannerIntervalMs);
            }
        }
    }

    public final void showBanners(List<CsBanner> banners) {
        if (banners == null) return;
        // Builds one inflated page per banner, each routing its link on tap. It then rebuilds the
        // dots and installs a fresh pager adapter, which replaces the previous pages.
        List<View> imageViews = new ArrayList<View>();

        int count = banners.size();
        for (int i = 0; i < count; i++) {
            final CsBanner banner = banners.get(i);
            List<String> images = new ArrayList<String>();
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.discover_banner_viewpager_circle_photo, null);
            ImageView short_view = (ImageView) view.findViewById(R.id.image);
            UserManager.loadDefaultImage(banner.getImageUrl2(), short_view);
            short_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UrlRouter.routeUrl(getActivity(), banner.getLinkUrl(), banner.getDescription());
                }
            });
            imageViews.add(view);
        }
        updateDots(banners.size());
        ListPagerAdapter adapter = new ListPagerAdapter(imageViews);
        bannerPager.setAdapter(adapter);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            // Dots are recolored only when there are at least two, matching updateDots, which adds
            // none for a single banner; page index i highlights dot i.
            if (bannerDots == null || bannerDots.getChildCount() == 0) return;

            if (bannerDots.getChildCount() > 1) {
                for (int i = 0; i < bannerDots.getChildCount(); i++) {
                    ImageView imageView = (ImageView) bannerDots.getChildAt(i);
                    if (i == index) {
                        imageView.setBackgroundResource(R.drawable.dot_on);
                    } else {
                        imageView.setBackgroundResource(R.drawable.dot_off);
                    }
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

    public final void updateDots(int count) {
        // Old dots are always removed first, so a single banner ends up with no dots. Each dot is
        // a 6dp square with a 5dp left margin, and the first starts highlighted because a new
        // adapter starts on page 0.
        bannerDots.removeAllViews();
        if (count > 1) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UnitUtils.dip2px(getActivity(), 6), UnitUtils.dip2px(getActivity(), 6));
            lp.setMargins(UnitUtils.dip2px(getActivity(), 5), 0, 0, 0);
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getActivity());
                if (i == 0) {
                    dot.setBackgroundResource(R.drawable.dot_on);
                } else {
                    dot.setBackgroundResource(R.drawable.dot_off);
                }
                bannerDots.addView(dot, lp);
            }
        }
    }

    public final void loadBaskOrders(int pageIndex, boolean refresh) {
        // Marks a search in flight and shows the swipe spinner until setupResponse or doError
        // clears both.
        requesting = true;
        noticeSwitcherContainer.setRefreshing(true);
        this.pageIndex = pageIndex;
        this.refreshing = refresh;
        // With an empty list nothing is adjusted. Otherwise a refresh resets the start offset to
        // 0, while load-more shows the footer and keeps the scroll at pageIndex+1, the +1 skipping
        // the header.
        if (adapter2.getCount() != 0) {
            if (refresh) adapter2.setTabType(0);
            else {
                listView.addFooterView(footerView);
                listView.setSelection(pageIndex + 1);
            }
        }
        // 如果用户登录了，传accountId
        Integer accountId = -1;
        // Without a session, user or account id, -1 is sent as the account id.
        if (UserManager.getSession() != null && UserManager.getSession().getUser() != null) {
            if (UserManager.getSession().getUser().getAccountId() != null)
                accountId = new Integer(UserManager.getSession().getUser().getAccountId().intValue());
        }

        // Requests 10 orders starting at adapter2.getTabType(), which setupResponse updates from
        // each response's start index; the current address must be non-null here.
        adapter.searchBaskOrders(
                accountId,//用户ID
                UserManager.getCurrentAddress().getLatitude(),
                UserManager.getCurrentAddress().getLongitude(),
                tag,//晒单类型
                adapter2.getTabType(),
                10);
    }

    @Override
    public void setupView(View containerView) {
        initListView(containerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("TAG", "DiscoverChildListFragment onCreateView");
        View root = init(R.layout.fragment_list_with_ime, container);
        Bundle bundle = getArguments();
        // The arguments must contain "tag"; its value replaces any tag passed to the constructor.
        tag = bundle.getInt("tag");
        // 消息广播接收器
        if (updateReceiver != null) {
            unregisterUpdateReceiver();
        }
        updateReceiver = new UpdateBaskOrderReceiver();
        registerUpdateReceiver();
        return root;
    }

    @Override
    public void setupData() {
        // Skipped while a search is running; banners are fetched only when a current user exists.
        if (!requesting) {
            loadBaskOrders(0, true);
        }
        if (UserManager.getCurrentUser() != null)
            adapter.fetchBanners(UserManager.getCurrentUser().getId(), 1);

    }

    @Override
    public void dismissLoading(final int requestCode) {

    }

    @Override
    public void showLoading(final int requestCode, final String message) {

    }

    public final void showEmptyState() {
        // Texts and the button label depend on login state, and tag picks which of the four texts
        // and icons appear.
        if (UserManager.isLoggedIn()) {
            loginButton.setText("进入订单页面");
            emptyTexts = new String[]{"边晒单边赚钱\n赶紧来晒单吧!", "边晒单边赚钱\n赶紧来晒单吧!", "您还没有晒过单哦~\n完成订单后点击[晒单有奖],晒单可显示在此", "您还没有收藏晒单哦~\n点击晒单下方的红心收藏在这里"};
        } else {
            emptyTexts = new String[]{"边晒单边赚钱\n赶紧来晒单吧!", "边晒单边赚钱\n赶紧来晒单吧!", "您还没有登录，请登录后查看我的晒单！", "您还没有登录，请登录后查看我的收藏！"};
            loginButton.setText("立即登录");
        }
        emptyShown = true;
        emptyView.setVisibility(View.VISIBLE);
        emptyIcon.setBackgroundResource(emptyIcons[tag]);
        emptyText.setText(emptyTexts[tag]);
        // Tags 0 to 2 always show the button; tag 3 hides it when logged in and otherwise leaves
        // its visibility unchanged.
        if (tag.intValue() == 0 || tag.intValue() == 1) {
                loginButton.setVisibility(View.VISIBLE);
        } else if (tag.intValue() == 2) {
            loginButton.setVisibility(View.VISIBLE);
        } else if (tag.intValue() == 3) {
             if (UserManager.isLoggedIn()) {
                loginButton.setVisibility(View.GONE);
            }
        }

        // The notice bar is hidden together with the empty panel, and emptyShown keeps later
        // notice responses from showing it again.
        switcherContainer.setVisibility(View.GONE);
    }

    public final void hideEmptyView() {
        emptyShown = false;
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver and stops both the notice timer and the banner Handler chain,
        // so neither keeps posting to this fragment.
        unregisterUpdateReceiver();
        stopBannerTimer();
        if (bannerRotator != null) handler.removeCallbacks(bannerRotator);
    }

    // 开始定时切换公告
    public final void startBannerTimer() {
        // Any running timer is stopped first so only one drives the switcher. The Timer thread
        // must not touch views, so each tick only sends message 0 to uiHandler; the first tick
        // comes after 1 ms, then one every 4000 ms.
        stopBannerTimer();
        bannerTimer = new Timer();
        bannerTimerTask = new TimerTask() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessage(0);
            }
        };
        bannerTimer.schedule(bannerTimerTask, 1, 4000);
    }

    // 停止定时切换公告
    public final void stopBannerTimer() {
        // Pending message 0 is removed as well, so a tick queued before the stop does not change
        // the text afterwards.
        uiHandler.removeMessages(0);
        if (bannerTimer != null)
            bannerTimer.cancel();
        if (bannerTimerTask != null)
            bannerTimerTask.cancel();
        bannerTimer = null;
        bannerTimerTask = null;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so handleMessage runs there
     * and can update noticeSwitcher.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Random rand = new Random();
            // Picks a random notice. A tick may still arrive after the list was cleared, so an
            // empty or missing list is skipped.
            if (notices == null || notices.isEmpty()) return;
            // Example: with 3 notices and nextInt() returning -7, abs gives 7 and 7 % 3 = 1, so
            // the second notice shows.
            noticeSwitcher.setText(notices.get(Math.abs(rand.nextInt()) % notices.size()));
        }
    };

    public final void sendMainEvent() {
        EventBus.createtInstance().sendEvent(MainActivity.class, 111, null);
    }

    // 是否需要在resume的时候强制刷新
    public boolean refreshOnResume = false;

    /**
     * Sets a one-shot flag that onResume clears before refreshing.
     */
    public void markRefreshOnResume() {
        refreshOnResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshOnResume = false;
            refresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refresh();
    }

    public void refresh() {
        Log.e("TAG", "isRequesting = " + requesting + " mTAG = " + tag);
        // A refresh while a search is running is dropped, including its banner and notice fetches.
        if (!requesting) {
            loadBaskOrders(0, true);
            // Banners and notices need a current user, whose id and location are read directly.
            if (UserManager.getCurrentUser() != null) {
                adapter.fetchBanners(UserManager.getCurrentUser().getId(), 1);
                adapter.fetchDiscoverNotice(UserManager.getCurrentUser().getLatitude(), UserManager.getCurrentUser().getLongitude());
            }
        }

    }

    @Override
    public void doError(int requestType, int errorCode, String errorString) {
        // Clearing the spinner and requesting lets later scrolls and refreshes start a new search;
        // the load-more footer is removed just as on success.
        super.doError(requestType, errorCode, errorString);
        noticeSwitcherContainer.setRefreshing(false);
        requesting = false;
        listView.removeFooterView(footerView);
        Log.e("TAG", "doError isRequesting = " + requesting + " mTAG = " + tag);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setupResponse(int requestType, int requestId, HashMap result) {
        // Request type 5 carries banners, 6 the order search and 11 the notices, matching the
        // response casts below.
        switch (requestType) {
            case 5: {
                CsBannerResponse response = (CsBannerResponse) uiHelper.obtainResponse(result);
                banners = response.getBanners();
                // 显示banner
                if (banners != null && banners.size() > 0 && !PrefsUtils.initialized) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    showBanners(banners);
                    // The rotator is reused and its pending posts are removed before re-posting,
                    // so repeated banner responses keep a single rotation chain.
                    if (bannerRotator == null) bannerRotator = new BannerRotator();
                    handler.removeCallbacks(bannerRotator);
                    handler.postDelayed(bannerRotator, bannerIntervalMs);
                } else {
                    bannerLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 6: {
                noticeSwitcherContainer.setRefreshing(false);
                requesting = false;
                Log.e("TAG", "WebApi.BaskOrderSearch isRequesting = " + requesting + " mTAG = " + tag);
                CsBaskOrderSearchResponse response = (CsBaskOrderSearchResponse) uiHelper.obtainResponse(result);
                List<CsBaskOrder> baskOrders = response.getBaskOrders();

                // On refresh the adapter is cleared before the new orders are appended; load-more
                // only appends.
                if (baskOrders != null && baskOrders.size() >= 0) {
                    if (refreshing) {
                        adapter2.clear();
                    }
                    adapter2.addOrders(baskOrders);
                    // A list with no orders shows the empty state.
                    if (adapter2.getCount() == 0) {
                        showEmptyState();
                    } else {
                        hideEmptyView();
                    }
                } else {
                    showEmptyState();
                }
                // A null hasMore or startIndex leaves the adapter's previous value; startIndex
                // becomes the offset of the next search.
                Boolean hasMore = response.getHasMore();
                if (hasMore != null) {
                    adapter2.setLoadMoreEnabled(hasMore);
                }
                Integer startIndex = response.getStartIndex();
                if (startIndex != null) {
                    adapter2.setTabType(startIndex);
                }
                headerView.findViewById(R.id.line_below_fourthbtn).setVisibility(View.GONE);
                // Resetting the adapter and removing the footer redraws the list, and the
                // selection then returns to pageIndex, which is 0 after a refresh.
                listView.setAdapter(adapter2);
                listView.removeFooterView(footerView);
                listView.setSelection(pageIndex);

                adapter2.notifyDataSetChanged();
                // Each list response is followed by a notice fetch when a current user exists.
                if (UserManager.getCurrentUser() != null)
                    adapter.fetchDiscoverNotice(UserManager.getCurrentUser().getLatitude(), UserManager.getCurrentUser().getLongitude());
            }
            break;
            case 11: {
                CsGetDiscoverNoticeResponse response = (CsGetDiscoverNoticeResponse) uiHelper.obtainResponse(result);
                notices = response.getMessages();
                // Notices show only for tags other than 2 and 3 and while no empty state is shown;
                // otherwise the timer is stopped so the switcher stops changing.
                if (notices != null && notices.size() > 0 && tag.intValue() != 2 && tag.intValue() != 3 && !emptyShown) {
                    switcherContainer.setVisibility(View.VISIBLE);
                    startBannerTimer();
                } else {
                    switcherContainer.setVisibility(View.GONE);
                    stopBannerTimer();
                }
            }
            break;
        }
    }
}

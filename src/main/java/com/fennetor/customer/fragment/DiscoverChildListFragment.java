/*
 * Shows a paged, pull-to-refresh list of bask orders for one tag, with a header that holds a
 * banner pager and a rotating notice line. setupData requests the first page and the banners. A
 * list response (id 6) fills the adapter and then requests the notice. A banner response (id 5)
 * builds the pages and starts auto-scroll. A notice response (id 11) starts a timer that swaps in
 * a random message every four seconds. Scrolling to the end loads the next page, and isRequesting
 * keeps loads from overlapping. A broadcast receiver patches rate and favorite counts coming from
 * other lists.
 */
package com.fennetor.customer.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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

import com.framework.core.utils.UnitUtils;
import com.solreza.core.RequestHandler;
import com.solreza.core.ResponseHandler;
import com.solreza.core.eventbus.EventBus;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsBannerResponse;
import com.fennetor.protocol.CsBaskOrder;
import com.fennetor.protocol.CsBaskOrderSearchRequest;
import com.fennetor.protocol.CsBaskOrderSearchResponse;
import com.welrotra.datatype.UserAddress;
import com.fennetor.protocol.CsGetDiscoverNoticeResponse;
import com.fennetor.widget.CustomInnerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppConfig;
import unnamed.BannerPagerAdapter;
import com.taltalor.base.BaseFragment;
import app.adapter.BaskOrderAdapter;
import app.common.UrlRouter;
import app.common.UserManager;

/**
 * ValidFragment is suppressed because of the tag constructor. onCreateView replaces that tag with
 * the "tag" argument anyway.
 */
@SuppressLint("ValidFragment")
public class DiscoverChildListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, RequestHandler, ResponseHandler {
    private TextSwitcher noticeSwitcher;
    private Timer noticeTimer;
    private TimerTask noticeTask;
    /**
     * Replaced by every notice response. noticeHandler picks entries from it at random.
     */
    private List<String> noticeMessages = new ArrayList<String>();
    private View noticeView;

    private RelativeLayout bannerLayout; // 整个banner
    private CustomInnerViewPager bannerPager; // pager
    private LinearLayout bannerIndicatorLayout; // page indicator
    /**
     * Created on the first non-empty banner response and reused afterwards. bannerHandler runs it
     * every bannerIntervalMs, which is 5000 ms.
     */
    BannerAutoScroller bannerRunnable;
    private final Long bannerIntervalMs = 5000L;
    Handler bannerHandler = new Handler();
    List<CsBanner> banners;

    private ListView listView;
    private View footerView;
    private View headerView;
    private BaskOrderAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True from loadBaskOrders until response 6 or doError. While it is set, setupData, refresh
     * and scroll paging send no list request.
     */
    private boolean isRequesting = false;
    /**
     * Saved when a list request is sent and restored with setSelection when the response arrives.
     */
    private int scrollPosition = 0;
    /**
     * Tells response 6 whether to clear the adapter before adding the new page.
     */
    private boolean lastLoadIsRefresh = false;
    private UpdateBaskOrderReceiver updateReceiver;

    // 热门：热门晒单（0） 最新：最新晒单（1） 订单：我的晒单（2） 收藏：我的收藏（3）
    private Integer tag = CsBaskOrderSearchRequest.TAG_HOT;
    private View noListTipBg;
    private ImageView noListTipIcon;
    private TextView noListTipContent;
    private Button goToOrderButton;
    private String[] emptyTips;
    /**
     * Indexed by tag, so tag must be 0 to 3, in the order given in the comment above tag.
     */
    private int[] emptyIcons = {R.drawable.icon_no_hot_bask_order,
            R.drawable.icon_no_new_bask_order,
            R.drawable.icon_no_my_bask_order, R.drawable.icon_no_fav_bask_order};
    /**
     * Read by the notice response, which keeps the notice hidden while the empty tip is shown.
     */
    private boolean emptyShown = false;

    /**
     * The timer thread only sends message 0. The random pick and the TextSwitcher update happen
     * here, on the handler's thread.
     */
    private Handler noticeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Random random = new Random();
            int next = Math.abs(random.nextInt());
            // Picks a random message. For example, with 3 messages and a value of 10, the index is
            // 10 % 3 = 1, which shows the second message.
            next = next % noticeMessages.size();
            String message = noticeMessages.get(next);
            noticeSwitcher.setText(message);
        }
    };

    public DiscoverChildListFragment() {
    }

    /**
     * Only used through this constructor. onCreateView overwrites the value from the arguments.
     */
    public DiscoverChildListFragment(Integer tag) {
        this.tag = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("TAG", "DiscoverChildListFragment onCreateView");
        View view = init(R.layout.fragment_discover_child_list, container);
        // getArguments must not be null. A missing "tag" key yields 0.
        tag = (Integer) this.getArguments().getInt("tag");
        // Registered here, replacing any earlier one, and unregistered in onDestroy.
        if (updateReceiver != null) {
            unregisterUpdateReceiver();
        }
        updateReceiver = new UpdateBaskOrderReceiver();
        registerUpdateReceiver();
        return view;
    }

    @Override
    public void setupView(View parentView) {
        initListView(parentView);
    }

    private void initListView(View parentView) {
        Log.e("TAG", "DiscoverChildListFragment initListView");
        listView = (ListView) parentView.findViewById(R.id.listview);
        footerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.load_more_footer, null);
        headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_discover_child_list_header, null);

        adapter = new BaskOrderAdapter(getActivity(), this.tag);

        // A failure here is only logged. The header views are still looked up below in either
        // case.
        try {
            listView.addHeaderView(headerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // One past the last visible position. Header and footer count as positions.
            private int lastItem = 0;
            private int visibleCount = 0;

            @Override
            public void onScroll(AbsListView a, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                this.lastItem = firstVisibleItem + visibleItemCount;
                this.visibleCount = visibleItemCount;

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops with the last row visible. With 10 orders and the
                // header there are 11 positions, so lastItem must equal 11. More pages must exist
                // and no request may be pending.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && this.lastItem == adapter.getCount() + 1
                        && adapter.hasMore() && !isRequesting) {
                    // 列表带有header，所以数量加一
                    int firstVisiblePosition = this.lastItem - this.visibleCount;
                    loadBaskOrders(firstVisiblePosition, false);
                }
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) parentView
                .findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light);

        initHeaderViews(headerView);

        // 假如你没有此晒单呀~
        noListTipBg = parentView.findViewById(R.id.ll_no_list_tip_bg);
        noListTipIcon = (ImageView) parentView
                .findViewById(R.id.iv_no_list_tip_icon);
        noListTipContent = (TextView) parentView
                .findViewById(R.id.tv_no_list_tip_content);
        goToOrderButton = (Button) parentView.findViewById(R.id.btn_go_to_my_order);
        goToOrderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Jumps only when requireLogin returns true.
                if (UserManager.requireLogin(getActivity())) {
                    jumpToOrderTab();
                }
            }
        });
    }

    /**
     * The tip text depends on login state and is picked by tag, as is the icon. The button is
     * shown for tags 0 to 2. It is hidden only for tag 3 when logged in; otherwise its visibility
     * is left as it was. The notice is also hidden, and emptyShown keeps it hidden on later notice
     * responses.
     */
    private void showEmptyState() {
        if (UserManager.isLoggedIn()) {
            goToOrderButton.setText("进入订单页面");
            emptyTips = new String[]{"边晒单边赚钱\n赶紧来晒单吧!", "边晒单边赚钱\n赶紧来晒单吧!",
                    "您还没有晒过单哦~\n完成订单后点击[晒单有奖],晒单可显示在此",
                    "您还没有收藏晒单哦~\n点击晒单下方的红心收藏在这里"};
        } else {
            emptyTips = new String[]{"边晒单边赚钱\n赶紧来晒单吧!", "边晒单边赚钱\n赶紧来晒单吧!",
                    "您还没有登录，请登录后查看我的晒单！", "您还没有登录，请登录后查看我的收藏！"};
            goToOrderButton.setText("立即登录");
        }
        emptyShown = true;
        noListTipBg.setVisibility(View.VISIBLE);
        noListTipIcon.setBackgroundResource(emptyIcons[tag]);
        noListTipContent.setText(emptyTips[tag]);
        if (tag.intValue() == 0 || tag.intValue() == 1) {
            goToOrderButton.setVisibility(View.VISIBLE);
        } else if (tag.intValue() == 2) {
            goToOrderButton.setVisibility(View.VISIBLE);
        } else if (tag.intValue() == 3 && UserManager.isLoggedIn()) {
            goToOrderButton.setVisibility(View.GONE);
        }
        noticeView.setVisibility(View.GONE);
    }

    private void hideEmptyState() {
        emptyShown = false;
        noListTipBg.setVisibility(View.GONE);
    }

    /**
     * Sends event 111, with no data, to MainActivity through the EventBus.
     */
    private void jumpToOrderTab() {
        // 跳转到订单tab
        EventBus.createtInstance().sendEvent(MainActivity.class,
                111, null);
    }

    /**
     * bannerLayout is always looked up so that response 5 can hide it. The pager and its listener
     * are set up only when banners are enabled, which leaves bannerPager null when
     * AppConfig.hideBanner is set. In that case response 5 hides the layout and never reaches
     * showBanners.
     */
    private void initHeaderViews(View parentView) {
        bannerIndicatorLayout = (LinearLayout) parentView
                .findViewById(R.id.ll_group_banner);
        bannerLayout = (RelativeLayout) parentView.findViewById(R.id.rl_banner);

        noticeView = parentView.findViewById(R.id.rl_notice);
        noticeSwitcher = (TextSwitcher) noticeView.findViewById(R.id.ts_notice);
        noticeSwitcher.setFactory(new TextViewFactory());
        initNoticeAnimation();
        if (!AppConfig.hideBanner) {
            bannerLayout = (RelativeLayout) parentView
                    .findViewById(R.id.rl_banner);
            bannerPager = (CustomInnerViewPager) parentView
                    .findViewById(R.id.vp_banner);
            bannerPager.setOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Both animations are shortened to 300 ms, which keeps them well inside the four-second notice
     * period.
     */
    private void initNoticeAnimation() {
        Animation in = AnimationUtils.loadAnimation(getActivity(),
                com.common.R.anim.base_slide_bottom_in);
        in.setDuration(300);
        Animation out = AnimationUtils.loadAnimation(getActivity(),
                com.common.R.anim.base_slide_up_out);
        out.setDuration(300);
        noticeSwitcher.setInAnimation(in);
        noticeSwitcher.setOutAnimation(out);
    }

    /**
     * The switcher calls this for its two children: single-line, 12 sp text, centred vertically.
     */
    class TextViewFactory implements ViewSwitcher.ViewFactory {
        @Override
        public View makeView() {
            TextView text = new TextView(getActivity());
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setSingleLine();
            text.setTextSize(12);
            return text;
        }
    }

    @Override
    public void setupData() {
        // Skipped while a list request is pending. Banners are requested only when a current
        // address exists, because its id is sent.
        if (!isRequesting) {
            loadBaskOrders(0, true);
        }

        if (UserManager.getCurrentAddress() != null) {
            api.getBanners(UserManager.getCurrentAddress().getId(), Integer.valueOf(1));
        }
    }

    /**
     * State is set before sending the request so the response handler knows how to merge the
     * result. On a non-empty adapter, a refresh resets the start index to 0. A page load instead
     * adds the loading footer and keeps the scroll place, with +1 for the header. On an empty
     * adapter the start index is left as it is. userId stays -1 when there is no session, user or
     * account id.
     */
    private void loadBaskOrders(int mScrollPosition, boolean isRefresh) {
        isRequesting = true;
        swipeRefreshLayout.setRefreshing(true);
        scrollPosition = mScrollPosition;
        lastLoadIsRefresh = isRefresh;
        if (adapter.getCount() != 0) {
            if (isRefresh) {
                adapter.setStartIndex(0);
            } else {
                listView.addFooterView(footerView);
                listView.setSelection(mScrollPosition + 1);
            }
        }
        Integer userId = -1;
        if (UserManager.getSession() != null
                && UserManager.getSession().getUser() != null
                && UserManager.getSession().getUser().getAccountId() != null) {
            userId = new Integer(UserManager.getSession().getUser().getAccountId());
        }
        // Pages of 10, starting at the adapter's current start index; without a current address
        // no coordinates are sent.
        UserAddress address = UserManager.getCurrentAddress();
        api.baskOrderSearch(userId, address == null ? null : address.getLatitude(),
                address == null ? null : address.getLongitude(), tag,
                Integer.valueOf(adapter.getStartIndex()), Integer.valueOf(10));

    }

    @Override
    public void setupResponse(int requestId, int errorId, HashMap data) {
        // Request ids as handled here: 5 is the banner list, 11 is the notice list, and 6 is the
        // bask order search.
        switch (requestId) {
            case 5:
                CsBannerResponse response = responseParser.obtainResponse(data);
                banners = response.getBanners();
                if (banners == null || banners.size() <= 0 || AppConfig.hideBanner) {
                    bannerLayout.setVisibility(View.GONE);
                } else {
                    bannerLayout.setVisibility(View.VISIBLE);
                    showBanners(banners);
                    if (bannerRunnable == null) {
                        bannerRunnable = new BannerAutoScroller();
                    }
                    // Removing before posting leaves only one scroll pending, even if banner
                    // responses arrive more than once.
                    bannerHandler.removeCallbacks(bannerRunnable);
                    bannerHandler.postDelayed(bannerRunnable, bannerIntervalMs);
                }
                break;
            case 11:
                CsGetDiscoverNoticeResponse noticeResp = responseParser
                        .obtainResponse(data);
                noticeMessages = noticeResp.getMessages();
                // The notice stays hidden and its timer stopped for tags 2 and 3, when there are
                // no messages, and while the empty tip is shown.
                if (noticeMessages == null
                        || noticeMessages.size() <= 0
                        || tag == 2
                        || tag == 3
                        || emptyShown) {
                    noticeView.setVisibility(View.GONE);
                    stopNoticeTimer();
                } else {
                    noticeView.setVisibility(View.VISIBLE);
                    startNoticeTimer();
                }
                break;
            case 6:
                // Loading state is cleared first, so a new load can start even if handling below
                // fails.
                swipeRefreshLayout.setRefreshing(false);
                isRequesting = false;
                Log.e("TAG", "WebApi.BaskOrderSearch isRequesting = "
                        + isRequesting + " mTAG = " + tag);
                CsBaskOrderSearchResponse rsp = responseParser.obtainResponse(data);
                List<CsBaskOrder> baskOrderList = rsp.getBaskOrders();
                if (baskOrderList == null || baskOrderList.size() < 0) {
                    showEmptyState();
                } else {
                    // On a refresh, page 0 replaces the list; paged loads append.
                    if (lastLoadIsRefresh) {
                        adapter.clear();
                    }
                    adapter.addBaskOrders(baskOrderList);
                    // The empty tip depends only on the size of this response's list.
                    if (baskOrderList.size() == 0) {
                        showEmptyState();
                    } else {
                        hideEmptyState();
                    }
                }

                // Null values leave the adapter's values unchanged. The start index stored here is
                // sent by the next loadBaskOrders call.
                Boolean hasMore = rsp.getHasMore();
                if (hasMore != null) {
                    adapter.setHasMore(hasMore);
                }
                Integer startIndex = rsp.getStartIndex();
                if (startIndex != null) {
                    adapter.setStartIndex(startIndex);
                }

                // The loading row in the header is hidden once any list response arrives.
                View loadView = headerView
                        .findViewById(R.id.rl_loading);
                loadView.setVisibility(View.GONE);
                // The adapter is set again and the footer removed before restoring scrollPosition,
                // so the selection applies to the final list.
                listView.setAdapter(adapter);
                listView.removeFooterView(footerView);
                listView.setSelection(scrollPosition); // 位置回到刚才的位置
                adapter.notifyDataSetChanged();
                // The notice is fetched after every list load that has a current address, so its
                // visibility check sees the current empty state.
                if (UserManager.getCurrentAddress() != null) {
                    api.getDiscoverNotice(UserManager.getCurrentAddress().getLatitude(), UserManager.getCurrentAddress()
                            .getLongitude());
                }
                break;
        }
    }

    /**
     * Any running timer is stopped first, so only one exists. The first tick comes after 1 ms,
     * then one every 4000 ms, and each tick sends message 0 to noticeHandler.
     */
    private void startNoticeTimer() {
        stopNoticeTimer();
        noticeTimer = new Timer();
        noticeTask = new TimerTask() {

            @Override
            public void run() {
                noticeHandler.sendEmptyMessage(0);
            }
        };
        noticeTimer.schedule(noticeTask, 1, 4 * 1000);
    }

    private void stopNoticeTimer() {
        // Queued messages are dropped so no random message appears after stopping. Fields are
        // nulled so the method can be called again when nothing is running.
        noticeHandler.removeMessages(0);
        if (noticeTimer != null) {
            noticeTimer.cancel();
        }
        if (noticeTask != null) {
            noticeTask.cancel();
        }
        noticeTimer = null;
        noticeTask = null;
    }

    /**
     * Resets the same loading state as response 6 and removes the paging footer. The list contents
     * are kept.
     */
    @Override
    public void doError(int apiName, int errorId, String message) {
        super.doError(apiName, errorId, message);
        swipeRefreshLayout.setRefreshing(false);
        isRequesting = false;
        listView.removeFooterView(footerView);
        Log.e("TAG", "doError isRequesting = " + isRequesting + " mTAG = "
                + tag);
    }

    /**
     * Reloads page 0 and requests the banners and the notice again, but only if no list request is
     * pending. It reads the current address for banners and notice.
     */
    public void refresh() {
        Log.e("TAG", "isRequesting = " + isRequesting + " mTAG = " + tag);
        if (!isRequesting) {
            loadBaskOrders(0, true);
            api.getBanners(UserManager.getCurrentAddress().getId(), Integer.valueOf(1));
            api.getDiscoverNotice(UserManager.getCurrentAddress().getLatitude(), UserManager.getCurrentAddress()
                    .getLongitude());
        }
    }

    /**
     * Set by markPendingRefresh and consumed on the next onResume. This defers the reload until
     * the fragment is resumed.
     */
    private boolean pendingRefresh = false;

    public void markPendingRefresh() {
        pendingRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false;
            refresh();
        }
    }

    /**
     * Each call builds one inflated page per banner and a new BannerPagerAdapter. Each page gets a
     * click that routes the banner's link, and the indicators are rebuilt for the same count.
     */
    private void showBanners(List<CsBanner> banners) {
        if (banners != null) {
            List<View> viewData = new ArrayList<View>();
            int size = banners.size();
            for (int i = 0; i < size; i++) {
                new ArrayList<Object>();
                final CsBanner banner = banners.get(i);
                RelativeLayout rl = (RelativeLayout) LayoutInflater.from(
                        getActivity()).inflate(R.layout.banner_image, null);
                ImageView view = (ImageView) rl.findViewById(R.id.iv_banner);

                UserManager.loadDefaultImage(banner.getImageUrl2(), view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转
                        UrlRouter.routeUrl(getActivity(), banner.getLinkUrl(),
                                banner.getDescription());
                    }
                });
                viewData.add(rl);
            }
            setupBannerIndicators(banners.size());
            BannerPagerAdapter adapter = new BannerPagerAdapter(viewData);
            bannerPager.setAdapter(adapter);
        }

    }

    // 切换pager
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // With one indicator or none there is nothing to switch, which matches
            // setupBannerIndicators adding dots only for two or more banners.
            if (bannerIndicatorLayout == null
                    || bannerIndicatorLayout.getChildCount() == 0
                    || bannerIndicatorLayout.getChildCount() <= 1) {
                return;
            }
            for (int i = 0; i < bannerIndicatorLayout.getChildCount(); i++) {
                ImageView child = (ImageView) bannerIndicatorLayout
                        .getChildAt(i);
                // The page position maps directly to the indicator index, since both are built
                // from the same banner list.
                if (i == position) {
                    child.setBackgroundResource(R.drawable.banner_page_indicator_focus);
                } else {
                    child.setBackgroundResource(R.drawable.banner_page_indicator);
                }
            }
        }
    };

    // 自动scroll
    class BannerAutoScroller implements Runnable {
        public BannerAutoScroller() {
        }

        @Override
        public void run() {
            // Moves to the next page and wraps around without animation. For example, with 3
            // banners on item 2, (2 + 1) % 3 = 0. It reposts itself only while there is more than
            // one banner, so otherwise the chain ends.
            if (banners != null && banners.size() > 1) {
                int count = banners.size();
                int current = bannerPager.getCurrentItem();
                bannerPager.setCurrentItem((current + 1) % count, false);
                bannerHandler.postDelayed(bannerRunnable, bannerIntervalMs);
            }
        }
    }

    @Override
    public void showLoading(int requestId, String msg) {
    }

    @Override
    public void dismissLoading(int requestId) {
    }

    // 添加indicator
    private void setupBannerIndicators(int count) {
        // Old dots are cleared first. For two or more banners it adds 6 dp dots spaced by a 5 dp
        // left margin, with the first one focused to match the pager starting at item 0.
        bannerIndicatorLayout.removeAllViews();
        if (count > 1) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    UnitUtils.dip2px(getActivity(), 6),
                    UnitUtils.dip2px(getActivity(), 6));
            lp.setMargins(UnitUtils.dip2px(getActivity(), 5), 0, 0, 0); // marign
            // left.
            for (int i = 0; i < count; i++) {
                ImageView iv = new ImageView(getActivity());
                if (i == 0) {
                    iv.setBackgroundResource(R.drawable.banner_page_indicator_focus);
                } else {
                    iv.setBackgroundResource(R.drawable.banner_page_indicator);
                }
                bannerIndicatorLayout.addView(iv, lp);
            }
        }
    }

    /**
     * The swipe gesture goes through refresh, so it is ignored while a list request is pending.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-scroll, the receiver and the notice timer, so no callbacks
        // reach the fragment after it is destroyed.
        bannerHandler.removeCallbacks(bannerRunnable);
        unregisterUpdateReceiver();
        stopNoticeTimer();
    }

    /**
     * Reads the order id, rate and favorite state, their counts and the sender's tag from the
     * broadcast. Missing extras default to 0 or false.
     */
    public class UpdateBaskOrderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fennetor.fruit.receiver.updatebaskorder")) {
                Log.e("TAG", "UpdateBaskOrderReceiver");
                Integer bastOrderId = intent.getIntExtra("baskOrderID", 0);
                Boolean hasRate = intent.getBooleanExtra("hasRate", false);
                Integer rateCount = intent.getIntExtra("rateCount", 0);
                Boolean hasFavorite = intent.getBooleanExtra("hasFavorite",
                        false);
                Integer favoriteCount = intent.getIntExtra("favoriteCount", 0);
                Integer mTAG = intent.getIntExtra("tag", 0);
                updateBaskOrderInList(bastOrderId, hasRate, rateCount,
                        hasFavorite, favoriteCount, mTAG);
            }
        }
    }

    /**
     * A failed registration is only logged. The fragment then receives no updates.
     */
    private void registerUpdateReceiver() {
        // 更新 点赞 收藏
        try {
            IntentFilter filter = new IntentFilter(
                    "com.fennetor.fruit.receiver.updatebaskorder");
            getActivity().registerReceiver(updateReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterUpdateReceiver() {
        try {
            getActivity().unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The favorites tab reloads its whole first page on any broadcast, since an item may have been
     * added or removed. Other tabs ignore broadcasts carrying their own tag. Otherwise they patch
     * the one matching order in place through the adapter.
     */
    private void updateBaskOrderInList(Integer baskOrderId, Boolean hasRate,
                                       Integer rateCount, Boolean hasFavorite, Integer favoriteCount,
                                       int mTAG) {
        if (tag == CsBaskOrderSearchRequest.TAG_MY_FAVORITE) {
            loadBaskOrders(0, true);
        } else {
            if (adapter == null || tag == mTAG) {
                // 假如自己更新自己，就不更新了
                return;
            } else {
                Log.e("TAG", "refreshList－非收藏页面 mtag＝" + tag);
                adapter.updateBaskOrder(baskOrderId, hasRate, rateCount, hasFavorite,
                        favoriteCount);
            }
        }
    }
}

/*
 * Hosts the app's main tab screen. It keeps five fragments in a list indexed by tab number. Each
 * fragment is added to the tab_content container the first time it is selected. After that one is
 * shown and the rest are hidden, and three bottom-bar buttons are restyled either from a tab
 * config saved in preferences or from built-in colors. One-shot pending work held on FenneTorApp
 * and in preferences (a routed URL, an order id, a chat message, an app link path) is drained on
 * create, new intent and resume, and the screen also binds the push client id and chat login and
 * listens on two event buses and a broadcast receiver. Pressing back twice within 1.5 seconds
 * exits.
 */
package com.fennetor.customer.activity;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.utils.utilcode.util.EmptyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMMessage;
import com.solreza.core.eventbus.EventBus;
import com.solreza.core.view.annotation.ViewInject;
import com.solreza.core.view.annotation.event.OnClick;
import com.igexin.sdk.PushManager;
import com.fennetor.activity.GuideActivity;
import com.fennetor.activity.SplashActivity;
import com.fennetor.activity.chat.ChatGroupActivity;
import com.fennetor.customer.model.MainPageModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.CsTabbar;
import com.fennetor.protocol.CsUniversalUrlParseResponse;
import com.fennetor.push.ChatMsgNumReceiver;
import com.fennetor.push.HXMessageNumController;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.User;
import com.welrotra.util.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import app.util.cache.TimedTag;
import app.base.cache.LocationPermissionEvent;
import app.base.cache.LoginEvent;
import app.util.cache.SePayInfo;
import app.net.request.ResponseData;
import app.task.UserInfoSyncTask;
import app.discover.DiscoverFragment;
import app.discover.NearbyMapFragment;
import app.home.ui.HomeFragment;
import app.home.ui.MineFragment;
import app.fragments.OrderListFragment;
import app.common.ServiceManager;
import app.common.PrefsUtils;
import app.common.UserManager;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ParentActivity implements SceneRestorable {
    /**
     * Intent extra key under which start() passes a URL; onCreate reads it back and routes it.
     */
    public static String splashUrlKey = "INTENT_KEY_SPLASH_URL";
    public DiscoverFragment discoverFragment;
    public HomeFragment homeFragment;
    /**
     * Set by bus event 110 and consumed by the next onResume, which then switches to tab 1 and
     * flags the discover fragment.
     */
    public boolean hasPendingTabSwitch = false;
    /**
     * The index in this list is the tab number used by switchTab: 0 home, 1 discover, 2 order
     * list, 3 mine, 4 nearby map, as filled in by setupView. Only 0, 2 and 3 have bottom-bar
     * buttons.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * The tab0, tab1 and tab2 view fields belong to the buttons wired to fragments 0, 2 and 3
     * respectively (layout ids tab1, tab3, tab4).
     */
    @ViewInject(R.id.tab1_selected)
    public ImageView tab0SelectedIcon;
    @ViewInject(R.id.tab3_selected)
    public ImageView tab1SelectedIcon;
    @ViewInject(R.id.tab4_selected)
    public ImageView tab2SelectedIcon;
    @ViewInject(R.id.tab1_normal)
    public ImageView tab0NormalIcon;
    @ViewInject(R.id.tab3_normal)
    public ImageView tab1NormalIcon;
    @ViewInject(R.id.tab4_normal)
    public ImageView tab2NormalIcon;
    @ViewInject(R.id.tab1_text)
    public TextView tab0Label;
    @ViewInject(R.id.tab3_text)
    public TextView tab1Label;
    @ViewInject(R.id.tab4_text)
    public TextView tab2Label;
    /**
     * Badge on the order-list button; refreshMessageBadge shows it while the chat unread total is
     * positive.
     */
    @ViewInject(R.id.tab3_spot)
    public View messageBadge;

    /**
     * Parsed from preferences by loadTabBarConfig; entries 0, 1 and 2 style the buttons for
     * fragments 0, 2 and 3.
     */
    public List<CsTabbar> tabBarList;
    /**
     * True only when the saved list parsed with at least three entries; chooses configured styling
     * over the built-in colors.
     */
    public boolean tabBarConfigured = false;
    /**
     * Stays -1 until the first switchTab, so that call never returns early and pauses no previous
     * fragment.
     */
    public int currentTab = -1;
    public ChatMsgNumReceiver chatMsgNumReceiver;

    /**
     * Launches this screen with a URL that onCreate routes after setup.
     */
    public static void start(Activity context, String url) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra(splashUrlKey, url);
        context.startActivity(starter);
    }

    @Override
    public void handleCamera(boolean success) {
        super.handleCamera(success);
    }

    /**
     * Permissions are asked in a chain: a LocationPermissionEvent triggers the storage check, and
     * the storage result here triggers the camera check.
     */
    @Override
    public void handleStorage(boolean success) {
        super.handleStorage(success);
        checkCameraPermission();
    }

    /**
     * Valid only after setupView has run switchTab(0); while currentTab is -1 the get throws
     * IndexOutOfBoundsException.
     */
    public final Fragment currentFragment() {
        return fragments.get(currentTab);
    }

    @Override
    public MainPageModel getModel() {
        return (MainPageModel) model;
    }

    @Override
    public MainPageModel createModel() {
        return new MainPageModel();
    }

    /**
     * Returns true only when the preference holds JSON for a list of at least three tab entries. A
     * malformed string is logged and leaves tabBarList as it was; an empty or missing preference
     * returns false without touching it. Example: a two-entry list parses but yields false, so the
     * built-in colors are used.
     */
    public final boolean loadTabBarConfig() {
        String tabBarJson = PrefsUtils.getStringPreference("KEY_TAB_BAR_LIST");
        if (!TextUtils.isEmpty(tabBarJson)) {
            Gson gson = new Gson();
            try {
                tabBarList = gson.fromJson(tabBarJson, new TypeToken<List<CsTabbar>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (tabBarList != null && tabBarList.size() >= 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the universal URL parse response is handled here; a null payload or an empty origin URL
     * is dropped silently, otherwise the origin URL is routed.
     */
    @Override
    public void onSuccess(int action, ResponseData rd, Object ext) {
        super.onSuccess(action, rd, ext);
        if (action == LQRequestAction.UNIVERSAL_URL_PARSE.getCode()) {
            CsUniversalUrlParseResponse data = (CsUniversalUrlParseResponse) rd.getTypedData();
            if (data == null || TextUtils.isEmpty(data.getOriginUrl()))
                return;
            UrlRouter.routeUrl(this, data.getOriginUrl(), "");
        }
    }

    /**
     * Runs on create and after each login event. If the push SDK has a client id, it is stored on
     * the session and, for a logged-in user, sent through a UserInfoSyncTask on a cloned user
     * object. Separately, chat login runs only when the session user has both a chat user id and a
     * password.
     */
    public final void bindPushClient() {
        if (!TextUtils.isEmpty(PushManager.getInstance().getClientid(this))) {
            String pushClientId = PushManager.getInstance().getClientid(this);
            UserManager.getSession().clientId = pushClientId;
            if (UserManager.getCurrentUser() != null) {
                //登陆后上传clientId
                User currentUser = UserManager.cloneUserWithId();
                if (currentUser != null) {
                    currentUser.setClientId(pushClientId);
                    UserInfoSyncTask task = new UserInfoSyncTask();
                    task.execute(currentUser);
                }
            }
        }
        if (UserManager.getSession() != null && UserManager.getSession().getUser() != null &&
                !TextUtils.isEmpty(UserManager.getSession().getUser().getHxUserId())
                && !TextUtils.isEmpty(UserManager.getSession().getUser().getHxPassword())) {
            ServiceManager.getInstance().loginHx(this);
        }
    }

    /**
     * Called from setupView and on every TimedTag event on the main thread.
     */
    public final void refreshMessageBadge() {
        if (HXMessageNumController.getInstance().getTotalNum() > 0) {
            messageBadge.setVisibility(View.VISIBLE);
        } else {
            messageBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Selecting the current tab does nothing. Otherwise the status bar goes dark only for tab 2,
     * and the previous fragment gets onPause called directly. The target gets onResume if already
     * added, or is added to tab_content in a new transaction. Visibility of all fragments is set
     * before that add transaction is committed; both commits allow state loss, so they do not
     * throw after onSaveInstanceState.
     */
    public void switchTab(int target) {
        if (currentTab == target) {
            return;
        }
        int previousTab = currentTab;
        currentTab = target;
        StatusBarUtil.setDarkMode(this, target == 2);
        Fragment targetFragment = fragments.get(target);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (previousTab >= 0) {
            fragments.get(previousTab).onPause();
        }
        if (targetFragment.isAdded()) {
            targetFragment.onResume();
        } else {
            transaction.add(R.id.tab_content, targetFragment);
        }
        updateFragmentVisibility(target);
        transaction.commitAllowingStateLoss();
        // server-configured tab bar: only tabs 0, 2 and 3 are styled, other tabs leave it untouched
        if (tabBarConfigured && tabBarList != null && tabBarList.size() >= 3) {
            switch (target) {
                case 0:
                    tab0SelectedIcon.setVisibility(View.VISIBLE);
                    tab0NormalIcon.setVisibility(View.INVISIBLE);
                    tab1SelectedIcon.setVisibility(View.INVISIBLE);
                    tab1NormalIcon.setVisibility(View.VISIBLE);
                    tab2SelectedIcon.setVisibility(View.INVISIBLE);
                    tab2NormalIcon.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor(tabBarList.get(0).getSelectTextColor()));
                    ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor(tabBarList.get(1).getNormalTextColor()));
                    ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor(tabBarList.get(2).getNormalTextColor()));
                    break;
                case 2:
                    tab0SelectedIcon.setVisibility(View.INVISIBLE);
                    tab0NormalIcon.setVisibility(View.VISIBLE);
                    tab1SelectedIcon.setVisibility(View.VISIBLE);
                    tab1NormalIcon.setVisibility(View.INVISIBLE);
                    tab2SelectedIcon.setVisibility(View.INVISIBLE);
                    tab2NormalIcon.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor(tabBarList.get(0).getNormalTextColor()));
                    ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor(tabBarList.get(1).getSelectTextColor()));
                    ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor(tabBarList.get(2).getNormalTextColor()));
                    break;
                case 3:
                    tab0SelectedIcon.setVisibility(View.INVISIBLE);
                    tab0NormalIcon.setVisibility(View.VISIBLE);
                    tab1SelectedIcon.setVisibility(View.INVISIBLE);
                    tab1NormalIcon.setVisibility(View.VISIBLE);
                    tab2SelectedIcon.setVisibility(View.VISIBLE);
                    tab2NormalIcon.setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor(tabBarList.get(0).getNormalTextColor()));
                    ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor(tabBarList.get(1).getNormalTextColor()));
                    ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor(tabBarList.get(2).getSelectTextColor()));
                    break;
            }
        } else {
            // Built-in styling: the selected button gets its selected icon and #f5554a text, the
            // others their normal icon and #666666 text. Tabs 1 and 4 have no button, so both
            // cases reset all three buttons to the unselected look.
            switch (target) {
                case 0:
                    tab0SelectedIcon.setVisibility(View.VISIBLE);
                    tab0NormalIcon.setVisibility(View.INVISIBLE);
                    tab1SelectedIcon.setVisibility(View.INVISIBLE);
                    tab1NormalIcon.setVisibility(View.VISIBLE);
                    tab2SelectedIcon.setVisibility(View.INVISIBLE);
                    tab2NormalIcon.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#f5554a"));
                    ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#666666"));
                    break;
                case 1:
                    tab0SelectedIcon.setVisibility(View.INVISIBLE);
                    tab0NormalIcon.setVisibility(View.VISIBLE);
                    tab1SelectedIcon.setVisibility(View.INVISIBLE);
                    tab1NormalIcon.setVisibility(View.VISIBLE);
                    tab2SelectedIcon.setVisibility(View.INVISIBLE);
                    tab2NormalIcon.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#666666"));
                    break;
                case 2:
                    tab0SelectedIcon.setVisibility(View.INVISIBLE);
                    tab0NormalIcon.setVisibility(View.VISIBLE);
                    tab1SelectedIcon.setVisibility(View.VISIBLE);
                    tab1NormalIcon.setVisibility(View.INVISIBLE);
                    tab2SelectedIcon.setVisibility(View.INVISIBLE);
                    tab2NormalIcon.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#f5554a"));
                    ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#666666"));
                    break;
                case 3:
                    tab0SelectedIcon.setVisibility(View.INVISIBLE);
                    tab0NormalIcon.setVisibility(View.VISIBLE);
                    tab1SelectedIcon.setVisibility(View.INVISIBLE);
                    tab1NormalIcon.setVisibility(View.VISIBLE);
                    tab2SelectedIcon.setVisibility(View.VISIBLE);
                    tab2NormalIcon.setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#f5554a"));
                    break;
                case 4:
                    tab0SelectedIcon.setVisibility(View.INVISIBLE);
                    tab0NormalIcon.setVisibility(View.VISIBLE);
                    tab1SelectedIcon.setVisibility(View.INVISIBLE);
                    tab1NormalIcon.setVisibility(View.VISIBLE);
                    tab2SelectedIcon.setVisibility(View.INVISIBLE);
                    tab2NormalIcon.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#666666"));
                    break;
            }
        }
    }

    /**
     * The click handlers map layout buttons tab1, tab3 and tab4 to fragment indexes 0, 2 and 3.
     */
    @OnClick(value = {R.id.tab1})
    public void doTab1(View view) {
        switchTab(0);
    }

    @OnClick(value = {R.id.tab3})
    public void doTab3(View view) {
        switchTab(2);
    }

    @OnClick(value = {R.id.tab4})
    public void doTab4(View view) {
        switchTab(3);
    }

    /**
     * Uses one transaction per fragment, committed one by one: the target is shown and every other
     * fragment is hidden. Example with five fragments and target 2: fragments 0, 1, 3 and 4 are
     * hidden and fragment 2 is shown, in five separate commits.
     */
    public final void updateFragmentVisibility(int target) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment targetFragment = fragments.get(i);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (target == i) {
                transaction.show(targetFragment);
            } else {
                transaction.hide(targetFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True during the 1.5 seconds after a first back press; a second press in that window exits.
     */
    public boolean exitPending = false;
    // clears the pending exit once the double-press window has passed
    public Handler mHandler = new Handler() {
        // Created without a Looper argument, so it binds to the thread that constructs the
        // activity and clears the flag there.
        @Override
        public void handleMessage(Message msg) {
            exitPending = false;
        }
    };

    /**
     * Example: presses at 0 ms and 1000 ms exit, while presses at 0 ms and 2000 ms just show the
     * prompt twice, because the handler reset the flag at 1500 ms. On exit the update flag and the
     * stored login token are cleared, and event 1112 is sent to the splash and guide screens
     * before this activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            FenneTorApp.getInstance().setNeedUpdate(false);
            FenneTorApp.getInstance().setLoginToken("");

            EventBus.createtInstance().sendEvent(SplashActivity.class, 1112, null);
            EventBus.createtInstance().sendEvent(GuideActivity.class, 1112, null);

            finish();
        } else {
            // The first press shows the exit prompt and arms the reset after 1500 ms.
            uiHelper.showMsg("再按一次退出悦享");
            exitPending = true;
            mHandler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FenneTorApp.getInstance().setAppInBackground(false);
        // Tab config is loaded before the layout is initialised, ahead of the tab styling that
        // reads tabBarConfigured.
        tabBarConfigured = loadTabBarConfig();
        init(R.layout.activity_main_tab);
        sessionTimeout = 900000L;

        // Paired with the unregister in onDestroy; the @Subscribe methods then receive login,
        // location-permission and TimedTag events on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        bindPushClient();

        Intent intent = getIntent();
        // A URL passed through start() is routed once, at creation.
        if (EmptyUtils.isNotEmpty(intent)) {
            String appUrl = intent.getStringExtra(splashUrlKey);
            if (EmptyUtils.isNotEmpty(appUrl)) {
                UrlRouter.routeUrl(this, appUrl, null);
            }
        }

        // Receiver for the chat message-count broadcast action; unregistered in onDestroy.
        chatMsgNumReceiver = new ChatMsgNumReceiver();
        IntentFilter chatMsgFilter = new IntentFilter("com.linqu.fruit.chat.msgnum.change");
        registerReceiver(chatMsgNumReceiver, chatMsgFilter);

        // The stored app link path is cleared before parsing so it is handled once; onNewIntent
        // repeats this for an activity that is already running.
        String appLinkPath = PrefsUtils.getStringPreference("appLinkPath");

        if (!TextUtils.isEmpty(appLinkPath)) {
            PrefsUtils.setStringPreference("appLinkPath", "");
            getModel().parseUrl(appLinkPath);
        }

        StatusBarUtil.setTransparent(this);
        SePayInfo.getInstanceRefreshed(this);
    }

    /**
     * The order in which fragments are added fixes the tab numbers used throughout. With a usable
     * config, the labels and both icon states of the three buttons are loaded from entries 0, 1
     * and 2. Then tab 0 is selected and the badge is refreshed.
     */
    @Override
    public void setupView() {
        getSupportActionBar().hide();
        disableSwipeBack();
        homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        discoverFragment = new DiscoverFragment();
        fragments.add(discoverFragment);
        fragments.add(new OrderListFragment());
        fragments.add(new MineFragment());
        fragments.add(new NearbyMapFragment());

        if (tabBarConfigured && tabBarList != null && tabBarList.size() >= 3) {
            tab0Label.setText(tabBarList.get(0).getText());
            tab1Label.setText(tabBarList.get(1).getText());
            tab2Label.setText(tabBarList.get(2).getText());
            UserManager.loadDefaultImage(tabBarList.get(0).getSelectImageUrl(), tab0SelectedIcon);
            UserManager.loadDefaultImage(tabBarList.get(1).getNormalImageUrl(), tab1NormalIcon);
            UserManager.loadDefaultImage(tabBarList.get(2).getNormalImageUrl(), tab2NormalIcon);
            UserManager.loadDefaultImage(tabBarList.get(0).getNormalImageUrl(), tab0NormalIcon);
            UserManager.loadDefaultImage(tabBarList.get(1).getSelectImageUrl(), tab1SelectedIcon);
            UserManager.loadDefaultImage(tabBarList.get(2).getSelectImageUrl(), tab2SelectedIcon);
        }

        switchTab(0);
        getSupportActionBar().hide();
        refreshMessageBadge();
    }

    @Override
    public void setupResponse(int action, int code, HashMap dataMap) {
    }

    @Override
    public void sendRequest() {
    }

    /**
     * Undoes the bus and receiver registrations made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unregisterReceiver(chatMsgNumReceiver);
        FenneTorApp.getInstance().setAppInBackground(false);
    }

    /**
     * Re-binds the push id and chat login once the user logs in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        bindPushClient();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocPerssionOverEvent(LocationPermissionEvent locationPermissionEvent) {
        checkStoragePermission();
    }

    /**
     * Callback of the solreza bus, which is separate from the greenrobot one. Event 110 defers a
     * switch to tab 1 until the next onResume, event 111 switches to tab 2 at once, and other
     * codes are ignored.
     */
    @Override
    public void onEvent(final int event, Object data) {
        if (event == 110) {
            hasPendingTabSwitch = true;
        } else if (event == 111) {
            switchTab(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHxMsgNumEvent(TimedTag event) {
        refreshMessageBadge();
    }

    /**
     * Each pending value is cleared as it is acted on, so it fires once: a deferred tab switch, a
     * positive lastUpdateTime passed to ChatGroupActivity as orderId, a stored login token routed
     * as a URL, and a held chat message.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        FenneTorApp.resetCounter();
        if (hasPendingTabSwitch) {
            hasPendingTabSwitch = false;
            switchTab(1);
            if (discoverFragment != null) {
                Log.e("TAG", "discoverFragment.setCurTab(2);");
                discoverFragment.markRefreshNeeded(2);
            }
        }
        long lastUpdateTime = FenneTorApp.getInstance().getLastUpdateTime();
        // Zero means nothing is pending; the value is reset to 0 before the chat screen starts.
        if (lastUpdateTime > 0) {
            FenneTorApp.getInstance().setLastUpdateTime(0);

            Intent intent = new Intent(this, ChatGroupActivity.class);
            intent.putExtra("orderId", lastUpdateTime);
            startActivity(intent);
        }
        // The token, such as the URL stored by onReturnSceneData, is cleared before routing, so a
        // route that throws is only logged and not retried on the next resume.
        String loginToken = FenneTorApp.getInstance().getLoginToken();
        if (!TextUtils.isEmpty(loginToken)) {
            try {
                FenneTorApp.getInstance().setLoginToken("");
                UrlRouter.routeUrl(this, loginToken, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Handled with -1 as the third argument, then cleared from the app object.
        EMMessage emMessage = FenneTorApp.getInstance().getMessage();
        if (emMessage != null) {
            ServiceManager.getInstance().handleHxMessage(this, emMessage, -1);
            FenneTorApp.getInstance().setMessage(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Same one-shot app link handling as in onCreate, for when the running activity receives a new
     * intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String appLinkPath = PrefsUtils.getStringPreference("appLinkPath");

        if (!TextUtils.isEmpty(appLinkPath)) {
            PrefsUtils.setStringPreference("appLinkPath", "");
            getModel().parseUrl(appLinkPath);
        }
    }


    /**
     * MobLink scene restore callback
     */
    @Override
    public void onReturnSceneData(Scene scene) {
        // Reads a string url parameter from the scene. With a logged-in user it is routed at once.
        // Otherwise it is stored as the app's login token, the background flag is reset, and the
        // activity finishes, leaving onResume to route the token later. A url value that is not a
        // String throws ClassCastException, which is caught and logged.
        if (scene != null) {
            try {
                FenneTorApp.getInstance().setAppInBackground(true);
                HashMap<String, Object> parMap = scene.params;
                if (parMap != null) {
                    String param = (String) parMap.get("url");
                    if (!TextUtils.isEmpty(param)) {
                        if (UserManager.getCurrentUser() != null) {
                            UrlRouter.routeUrl(this, param, "");
                        } else {
                            FenneTorApp.getInstance().setAppInBackground(false);
                            FenneTorApp.getInstance().setLoginToken(param);
                            finish();
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


}

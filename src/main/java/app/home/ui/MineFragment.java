/*
 * Builds the account page as a local list. It holds a header, an action row when logged in, the
 * profile's topics two to a row with spacers, a menu row and a footer. It routes taps on those
 * entries by their intent action. onResume calls refresh, which loads the profile when the device
 * is online and a user exists. onSuccess then stores the profile, saves its user, keeps the
 * credit-shop and upgrade URLs, and rebuilds the items. Login-gated actions start account binding
 * with a per-action request code, and onActivityResult maps a successful result for that code back
 * to the same open method, so the action resumes after binding.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.utils.utilcode.util.ActivityUtils;
import com.common.utils.utilcode.util.NetworkUtils;
import com.common.utils.utilcode.util.ToastUtils;
import com.fennetor.activity.AddressManageActivity;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.LindouActivity;
import com.fennetor.activity.MessageListActivity;
import com.fennetor.activity.MoreActivity;
import com.fennetor.activity.MyFavouriteActivity;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.AccountRechargeActivity;
import com.fennetor.customer.activity.FeedbackActivity;
import com.fennetor.customer.activity.MyInfoDetailActivity;
import com.fennetor.customer.entry.mine.MineItemObj;
import com.fennetor.customer.model.MineJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsGetUserProfileResponse;
import com.fennetor.protocol.CsTopic;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.User;
import com.welrotra.datatype.converter.UserDataConverter;

import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.ServiceManager;
import app.common.PrefsUtils;
import app.common.UrlRouter;
import app.core2.ServerConfig;
import app.net.request.ResponseData;
import app.pullrefresh.PullRefreshFragment;
import app.widget.listener.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends PullRefreshFragment implements SelectionListener<Entry> {

    /**
     * Null until a profile load succeeds. buildItems adds topic rows only while it is set.
     */
    public CsGetUserProfileResponse profile;
    /**
     * Both stay null until a profile has loaded, so opening the bean shop or the account detail
     * earlier passes null.
     */
    public String upgradeUrl, creditShopUrl;

    public final void openOnlineService() {
        if (UserManager.isLoggedIn()) {
            ServiceManager.getInstance().startOnlineService(activity);
        } else {
            // The request codes used by the open methods are distinct (8, 9, 13 to 18), and each
            // one has a case in onActivityResult that calls the same method again after a
            // successful bind.
            IntentNavigator.startBindAccountFromFragment(this, false, 15);
        }
    }

    @Override
    public MineJsonModel createModel() {
        return new MineJsonModel();
    }

    public MineJsonModel getJsonModel() {
        // The cast holds because createModel supplies the model as a MineJsonModel.
        return (MineJsonModel) model;
    }

    public final void openCoupon() {
        if (!UserManager.isLoggedIn()) {
            IntentNavigator.startBindAccountFromFragment(this, false, 9);
        } else {
            IntentNavigator.startCouponList(this);
        }
    }

    public final void openFavourites() {
        if (UserManager.isLoggedIn()) {
            Intent intent = new Intent(activity, MyFavouriteActivity.class);
            activity.startActivity(intent);
        } else {
            IntentNavigator.startBindAccountFromFragment(this, false, 14);
        }
    }

    public final void openInvoice() {
        if (UserManager.isLoggedIn()) {
            UrlRouter.routeUrl(activity, "https://h5server.example/app/invoice-index", "");
        } else {
            IntentNavigator.startBindAccountFromFragment(this, false, 17);
        }
    }

    public final void openBeanShop() {
        if (!UserManager.isLoggedIn()) {
            IntentNavigator.startBindAccountFromFragment(this, false, 13);
        } else {
            Intent intent = new Intent(activity, LindouActivity.class);
            intent.putExtra("credit_shop_url", creditShopUrl);
            activity.startActivity(intent);
        }
    }

    public final void openMerchantJoin() {
        // This needs no login and uses no request code, so onActivityResult has nothing to resume
        // for it.
        IntentNavigator.startMerchantJoin(mContext);
    }

    public final void openRecharge() {
        if (UserManager.isLoggedIn()) {
            ActivityUtils.startActivity(activity, AccountRechargeActivity.class);
        } else {
            IntentNavigator.startBindAccountFromFragment(this, false, 8);
        }
    }

    public final void openAddressManage() {
        if (UserManager.isLoggedIn()) {
            AddressManageActivity.start(mContext, "\u9009\u62e9\u5730\u5740", false, true);
        } else {
            IntentNavigator.startBindAccountFromFragment(this, false, 18);
        }
    }

    public final void openFeedback() {
        if (UserManager.isLoggedIn()) {
            startActivity(new Intent(activity, FeedbackActivity.class));
        } else {
            IntentNavigator.startBindAccountFromFragment(this, false, 16);
        }
    }

    @Override
    public void onSelectionChanged(Entry item, boolean isChecked) {
        if (item != null) {
            String action = item.getIntent().getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("com.mine.account.click".equals(action)) {
                    // Binding is started here without a request code, so nothing reopens the
                    // detail page afterwards. A user without an account id is treated like a
                    // logged-out user.
                    if (UserManager.getCurrentUser() == null || UserManager.getCurrentUser().getAccountId() == null) {
                        Intent i = new Intent(activity, BindAccountActivity.class);
                        activity.startActivity(i);
                    } else {
                        Intent i = new Intent(activity, MyInfoDetailActivity.class);
                        i.putExtra("url", upgradeUrl);
                        activity.startActivity(i);
                    }
                } else if ("com.mine.money.click".equals(action)) {
                    openRecharge();
                } else if ("com.mine.coupon.click".equals(action)) {
                    openCoupon();
                } else if ("com.mine.bean.click".equals(action)) {
                    openBeanShop();
                } else if ("com.mine.upgrade.click".equals(action)) {
                        // upgradeUrl is whatever the last loaded profile gave, and it is null
                        // before any profile arrives.
                        UrlRouter.routeUrl(activity, upgradeUrl, null);
                } else if ("com.mine.item.click".equals(action)) {
                    if (item instanceof MineItemObj) {
                        MineItemObj itemObj = (MineItemObj) item;
                        if (itemObj != null) {
                            switch (itemObj.getType()) {
                                // Settings and merchant join open without a login check. The other
                                // types reuse the login-gated open methods that the direct actions
                                // use.
                                case SET: {
                                    Intent intent = new Intent(activity, MoreActivity.class);
                                    activity.startActivity(intent);
                                    break;
                                }
                                case RECHARGE:
                                    openRecharge();
                                    break;
                                case OPINION:
                                    openFeedback();
                                    break;
                                case ADDRESS:
                                    openAddressManage();
                                    break;
                                case SERVICE_ONLINE:
                                    openOnlineService();
                                    break;
                                case MY_FAVOURITE:
                                    openFavourites();
                                    break;
                                case INVOICE:
                                    openInvoice();
                                    break;
                                case JOIN_US:
                                    // The saved server index selects which cooperation URL opens.
                                    // With nothing saved, index 0 is used.
                                    int selectedServer = PrefsUtils.getIntPreferenceOrDefault("KEY_CURRENT_SERVER_INDEX", 0);
                                    String url = ServerConfig.cooperationUrls[selectedServer];
                                    IntentNavigator.startWebViewFromFragment(this, url, "\u62db\u5546\u52a0\u76df", false);
                                    break;
                                case MERCHANT_JOIN:
                                    openMerchantJoin();
                                    break;
                            }
                        }
                    }
                } else if ("com.mine.message.click".equals(action)) {
                    SharedPreferences sharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                    // The new-message flag is cleared before the list opens. commit writes it
                    // synchronously on this thread.
                    sharedPreferencesEditor.putBoolean("KEY_HAS_NEW_MESSAGE", false);
                    sharedPreferencesEditor.commit();
                    startActivity(new Intent(getActivity(), MessageListActivity.class));
                } else if ("com.topic.click".equals(action)) {
                    if (item instanceof WrapperObj) {
                        WrapperObj holder = (WrapperObj) item;
                        if (holder != null) {
                            CsTopic topic = (CsTopic) holder.getData();
                            if (topic != null) {
                                String title = topic.getTitle();
                                String url = topic.getLinkUrl();
                                // A topic with no link URL is ignored.
                                if (url != null) {
                                    UrlRouter.routeUrl(getHostActivity(), url, title);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    public final void buildItems() {
        List<Entry> entries = new ArrayList<Entry>();
        //HEADER
        Entry header = new Entry();
        header.setCode(R.layout.app_item_header_mine);
        entries.add(header);

        // One spacer object is added after every topic row, so the same Entry instance can appear
        // several times in the list.
        Entry tabSpace = new Entry();
        tabSpace.setCode(R.layout.app_item_tab_space);

        boolean isLoggedIn = UserManager.isLoggedIn();
        // The action row appears only for a logged-in user. The header, menu and footer are always
        // present.
        if (isLoggedIn) {
            Entry actions = new Entry();
            actions.setCode(R.layout.app_item_mine_action);
            entries.add(actions);
        }


        if (profile != null) {
            List<CsTopic> topics = profile.getTopics();
            if (topics != null && topics.size() > 0) {
                int total = topics.size();
                List<CsTopic> subTopics = new ArrayList<CsTopic>();
                // two topics per row, each row followed by a spacer
                for (int i = 0; i < total; i++) {
                    subTopics.add(topics.get(i));
                    // For example, 3 topics give the row [0,1], a spacer, the row [2] and another
                    // spacer.
                    if (i % 2 == 1 || i == total - 1) {
                        Entry entry = wrapItem(subTopics, R.layout.app_item_mine_topic_double);
                        entries.add(entry);
                        subTopics = new ArrayList<CsTopic>();

                        entries.add(tabSpace);
                    }
                }
            }
        }


        Entry actions2 = new Entry();
        actions2.setCode(R.layout.app_item_mine);
        entries.add(actions2);


        Entry paddingLeave = new Entry();
        paddingLeave.setCode(R.layout.app_item_mine_footer);
        entries.add(paddingLeave);

        // false is passed because this page never pages. setupView also disables load-more.
        setData(entries, false);
    }

    @Override
    public void onSuccess(int actionCode, ResponseData resp, Object reqParam) {
        super.onSuccess(actionCode, resp, reqParam);
        // Other action codes only reach the base class handling.
        if (actionCode == LQRequestAction.GET_USER_PROFILE.getCode()) {
            profile = (CsGetUserProfileResponse) resp.getTypedData();
            if (profile != null) {
                //save user info
                if (profile.getUser() != null) {
                    User user = UserDataConverter.convert(profile.getUser());
                    if (user != null) {
                        // The converted user replaces the session user and is persisted. If
                        // conversion yields null, the session user is kept.
                        UserManager.getSession().setUser(user);
                        PrefsUtils.saveUser();
                    }
                }

                creditShopUrl = profile.getCreditShopUrl();
                upgradeUrl = profile.getUpgradeVipLevelUrl();
            }
            // This runs even when the payload is null. In that case profile has just been cleared,
            // so the rebuild drops the topics, while both URLs keep values from any earlier
            // profile.
            buildItems();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result resumes an action. A cancelled bind leaves the page as it was.
        if (resultCode == Activity.RESULT_OK) {
            // request codes as passed to IntentNavigator.startBindAccountFromFragment
            switch (requestCode) {
                case 14:
                    openFavourites();
                    break;
                case 18:
                    openAddressManage();
                    break;
                case 13:
                    openBeanShop();
                    break;
                case 8:
                    openRecharge();
                    break;
                case 9:
                    openCoupon();
                    break;
                case 16:
                    openFeedback();
                    break;
                case 15:
                    openOnlineService();
                    break;
                case 17:
                    openInvoice();
                    break;
            }
        }
        // Every result, matched or not, still reaches the base class after the switch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init(R.layout.app_fragment_mine, container);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the profile, so coming back from binding, recharge or other screens
        // shows current data.
        refresh();
    }

    public void refresh() {
        // While offline, the shown items stay as they were and only a short toast is displayed.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("\u7f51\u7edc\u4e0d\u7ed9\u529b");
        } else {
            User user = UserManager.getCurrentUser();
            // With no current user no request is made, and the page keeps the items built in
            // setupView.
            if (user != null) {
                getJsonModel().loadProfile();
            }
        }
    }

    @Override
    public void setupView(View rootView) {
        super.setupView(rootView);
        setSelectionListener(this);
        setLoadMoreEnabled(false);
        // The first build has no profile yet. It holds the header, the action row if logged in,
        // the menu and the footer, and topics appear only after onSuccess.
        buildItems();
    }

    @Override
    public void requestData(boolean forceUpdate, int pageIndex) {

    }
}

/*
 * Runs a free-form purchase screen: the user describes an item by typing, picking a suggested
 * keyword, taking a photo or recording a voice note, and each path fills the first item of the
 * shared order and forwards it to the order confirmation screen. On setup, setupView fires
 * requests for notices, nearby orders and channels, and setupResponse dispatches the replies by
 * sequence number to the adapter, the top view and the keyword helper. A successful nearby-order
 * reply also stores promotion settings in preferences, which decide whether a first-run guide
 * image or a promotion web dialog appears. Photo path changes and address selections come back
 * through EventBus and onEvent.
 */
package com.fennetor.customer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.AudioRecord.AudioRecordButton;
import com.common.utils.PermissionCheckUtil;
import com.solreza.core.view.annotation.ViewInject;
import com.solreza.core.view.annotation.event.OnClick;
import com.fennetor.activity.ShipForMeAddressActivity;
import com.fennetor.activity.SuiyigouPicViewerActivity;
import com.fennetor.customer.R;
import com.fennetor.customer.adapter.SuiYiGouMultipleItemAdapter;
import com.fennetor.customer.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.fennetor.javascript.LQJavascriptInterfaceImpl;
import com.fennetor.protocol.CsGetNoticeListResponse;
import com.fennetor.protocol.CsNearbyOrderSearchRequest;
import com.fennetor.protocol.CsNearbyOrderSearchResponse;
import com.fennetor.protocol.CsSuiyigouKeyword;
import com.fennetor.protocol.CsSuiyigouKeywordsSearchRequest;
import com.fennetor.protocol.CsSuiyigouKeywordsSearchResponse;
import com.fennetor.protocol.CsTopicResponse;
import com.fennetor.widget.SuiYiGouInputHelperView;
import com.fennetor.widget.SuiYiGouTopView;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;
import com.welrotra.datatype.converter.CommerceDataConverter;

import app.util.cache.TextValue;
import app.common.UrlRouter;
import app.common.Analytics;
import app.common.PrefsUtils;
import app.common.UserManager;

import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuiYiGouActivity extends TakePicActivity {
    /**
     * Event type for an address chosen in the address screen; openShipForMeAddress also sends it
     * there as the string "1".
     */
    public static final Integer ADDRESS_EVENT_TYPE = 1;
    /**
     * Default title, replaced in onCreate by a non-empty "title" query parameter of the launch
     * URL.
     */
    public String title = "随意购";
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    public SuiYiGouMultipleItemAdapter adapter;
    public SuiYiGouTopView topView;
    /**
     * Order edited across the screen; the code reads and writes its first suiyigou item, so that
     * item must exist.
     */
    public Order order;
    /**
     * Empty string or the uploaded photo URL; picOnClick uses emptiness to choose between taking a
     * photo and viewing it.
     */
    public String picPath;
    @ViewInject(R.id.audio_record_button)
    public AudioRecordButton audioRecordButton;
    /**
     * Ensures the audio permission check in setupResponse runs only for the first response.
     */
    public boolean permissionChecked = false;

    public SuiYiGouTopView.TextChangeListener keywordTextWatcher = new SuiYiGouTopView.TextChangeListener() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each finished edit triggers a keyword search; its reply returns as sequence 21 and
            // is shown by showKeywords.
            requestSender.searchSuiyigouKeywords(s.toString(), CsSuiyigouKeywordsSearchRequest.TYPE_SUIYIGOU);
        }
    };
    @ViewInject(R.id.inputHelperView)
    public SuiYiGouInputHelperView inputHelperView;
    /**
     * Set when recording was requested without permissions, so handleStorage continues to the
     * audio check instead of the normal storage handling.
     */
    public boolean pendingRecordStart = false;
    /**
     * Built on first need in showActivityDialog and reused afterwards.
     */
    public Dialog activityDialog = null;
    @ViewInject(R.id.guideImage)
    public ImageView guideImage;

    /**
     * Only called for a non-empty nearby-order reply, so an empty page leaves the stored promotion
     * untouched.
     */
    public final void saveActivityInfo(final CsNearbyOrderSearchResponse response) {
        String url = response.getActivityUrl();
        Integer popCycle = response.getActivityPopCycle();
        String preurl = PrefsUtils.getStringPreference("KEY_SYG_ACTIVITY_URL");
        // URLs are compared with CR and LF removed, so line breaks alone do not count as a change;
        // a different URL zeroes the last pop time, which makes the new promotion due at once.
        if (preurl != null && url != null) {
            preurl = preurl.replace("\n", "").replace("\r", "");
            String curl = url.replace("\n", "").replace("\r", "");
            if (!preurl.equals(curl)) {
                PrefsUtils.setLongPreference("KEY_SYG_ACTIVITY_POP_LAST_TIME", 0);
            }
        }

        // Stored values are cleared first and then written; a null popCycle is stored as 0,
        // meaning the dialog is due on every check.
        PrefsUtils.setStringPreference("KEY_SYG_ACTIVITY_URL", null);
        PrefsUtils.setIntPreference("KEY_SYG_ACTIVITY_POP_CYCLE", 0);

        PrefsUtils.setStringPreference("KEY_SYG_ACTIVITY_URL", url);
        PrefsUtils.setIntPreference("KEY_SYG_ACTIVITY_POP_CYCLE", popCycle != null ? popCycle : 0);
        showGuideOrPopup();
    }

    public final void showGuideOrPopup() {
        // On first visit the guide image is shown instead, and tapping it (guideOnClick) sets the
        // flag and checks for the dialog.
        boolean hasShown = PrefsUtils.getBooleanPreference("KEY_HAS_SHOWN_SYG_GUIDE");
        if (hasShown) {
            showActivityDialog();
        } else {
            guideImage.setVisibility(View.VISIBLE);
        }

    }

    public final void showActivityDialog() {
        Log.e("TAG", "3、检查活动弹框");
        long now = System.currentTimeMillis();
        long preTime = PrefsUtils.getLongPreference("KEY_SYG_ACTIVITY_POP_LAST_TIME");
        String url = PrefsUtils.getStringPreference("KEY_SYG_ACTIVITY_URL");
        Integer popCycle = PrefsUtils.getIntPreference("KEY_SYG_ACTIVITY_POP_CYCLE");
        // Elapsed milliseconds are converted to whole hours by integer division; for example, last
        // shown 30 hours ago with a cycle of 24 gives 30 >= 24, so it shows, while 23 hours would
        // not. A stored time of 0 always passes.
        if (!TextUtils.isEmpty(url) && (now - preTime) / 1000 / 60 / 60 >= popCycle) {
            Log.e("TAG", "需要活动弹框");
            // The dialog and its WebView are created once; later due checks only re-show it when
            // it is hidden.
            if (activityDialog == null) {
                activityDialog = new Dialog(this);
                Window window = activityDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
                activityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activityDialog.setContentView(com.fennetor.customer.R.layout.dialog_common_webview);

                // Back and outside touches cannot close it; only the close image or the page's
                // JavaScript call can.
                activityDialog.setCancelable(false);
                ImageView imageView = (ImageView) activityDialog.findViewById(com.fennetor.customer.R.id.closeImageView);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        activityDialog.dismiss();
                    }
                });

                WebView activityWebView = (WebView) activityDialog.findViewById(com.fennetor.customer.R.id.commonWebView);
                activityWebView.clearCache(true);//清除缓存
                activityWebView.setClickable(false);
                activityWebView.setOnLongClickListener(null);
                activityWebView.setWebChromeClient(new WebChromeClient());
                WebSettings webSettings = activityWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // Exposed to the page as LQJSBridge so the loaded page can close the dialog
                // itself.
                activityWebView.addJavascriptInterface(new LQJavascriptInterfaceImpl() {
                    @Override
                    @JavascriptInterface
                    public void dissmissHomeActivityWebView() {
                        activityDialog.dismiss();
                    }
                }, "LQJSBridge");
                activityWebView.loadUrl(url);
                // Every navigation inside the dialog is handed to UrlRouter and returning true
                // keeps the WebView from loading it itself.
                activityWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        UrlRouter.routeUrl(SuiYiGouActivity.this, url, "");
                        return true;
                    }
                });
                activityDialog.show();
            } else if (!activityDialog.isShowing()) {
                activityDialog.show();
            }
            // The pop time is recorded whenever the dialog is due, including when it was already
            // showing.
            PrefsUtils.setLongPreference("KEY_SYG_ACTIVITY_POP_LAST_TIME", now);
        } else {
            Log.e("TAG", "不需要活动弹框");
        }
    }

    @Override
    public void handleRecordAudio(boolean permission) {
        super.handleRecordAudio(permission);
        // After the audio permission result, hints that recording starts with a long press.
        uiHelper.showMsg("长按按钮开始录音");
    }

    @Override
    public void handleStorage(boolean permission) {
        // When a recording start is pending, the storage result leads to the audio permission
        // check, completing the two-step request from readyToStart; the flag is cleared either
        // way.
        if (pendingRecordStart) {
            checkRecordAudioPermission();
        } else {
            super.handleStorage(permission);
        }
        pendingRecordStart = false;
    }

    @Override
    public void onPicUploaded(String picUrl) {
        super.onPicUploaded(picUrl);
        this.picPath = picUrl;
        topView.setPicPath(picPath);
        nextOnClick(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // An order passed in the extras is the base, then parseOrderFromUri combines it with the
        // launch URL.
        if (getIntent().getExtras().containsKey("order")) {
            order = (Order) getIntent().getSerializableExtra("order");
        }
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            uri.getQueryParameter("displayTag");
            uri.getQueryParameter("channelId");
            String tmptitle = uri.getQueryParameter("title");
            if (!TextUtils.isEmpty(tmptitle)) {
                title = tmptitle;
            }
        }
        order = UserManager.parseOrderFromUri(url, order);

        // init builds the layout, which the later setupView relies on for the injected views.
        init(R.layout.activity_suiyigou);
        disableSwipeBack();
    }

    @Override
    public void setupData() {
        super.setupData();
    }

    @Override
    public void setupResponse(int sequence, int errorCode, HashMap context) {
        // The first response of any kind triggers the audio permission check once.
        if (!permissionChecked) {
            PermissionCheckUtil.checkAudioPermission(mContext);
            permissionChecked = true;
        }
        if (sequence == 18) {
            CsNearbyOrderSearchResponse response = (CsNearbyOrderSearchResponse) uiHelper.obtainResponse(context);
            if (response != null && response.getOrders() != null && response.getOrders().size() > 0) {
                // The page index advances by the number of orders received, so it works as an
                // offset: 0 plus 20 orders gives 20 for the next request.
                adapter.setPageIndex(adapter.getPageIndex() + response.getOrders().size());
                adapter.setHasMore(adapter.getHasMore());
                // Clearing the loading flag lets the scroll listener request the next page.
                adapter.setIsLoading(false);
                adapter.appendOrders(response.getOrders());
                if (!adapter.getHasMore()) {
                    adapter.setLoadingText("跑腿省时间");
                }
                saveActivityInfo(response);
            } else {
                // A null or empty reply ends loading and shows the closing text.
                adapter.setIsLoading(false);
                adapter.setLoadingText("跑腿省时间");
            }
        } else if (sequence == 19) {
            CsTopicResponse response = (CsTopicResponse) uiHelper.obtainResponse(context);
            if (response != null && response.getSuiyigouChannels() != null && response.getSuiyigouChannels().size() > 0) {
                adapter.setChannels(CommerceDataConverter.convertCsChannel(response.getSuiyigouChannels()));
            }
        } else if (sequence == 15) {
            CsGetNoticeListResponse response = (CsGetNoticeListResponse) uiHelper.obtainResponse(context);
            if (response != null && response.getNotices() != null) {
                topView.setNotice(this, response.getNotices());
            }
        } else if (sequence == 21) {
            CsSuiyigouKeywordsSearchResponse response = (CsSuiyigouKeywordsSearchResponse) uiHelper.obtainResponse(context);
            showKeywords(response);
        }
    }

    public SuiYiGouInputHelperView.KeywordClickListener keywordClickListener = new SuiYiGouInputHelperView.KeywordClickListener() {

        @Override
        public void onKeywordClick(int postion, CsSuiyigouKeyword keyword) {
            topView.setContent(keyword.getKeyword());
            inputHelperView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(keyword.getAddressSearchKeyword())) {
                openShipForMeAddress(keyword.getAddressSearchKeyword());
            } else {
                nextOnClick(null);
            }
        }
    };

    @OnClick(R.id.guideImage)
    public void guideOnClick(View v) {
        // Persisting the flag makes later visits skip the guide and go straight to the promotion
        // check.
        PrefsUtils.setBooleanPreference("KEY_HAS_SHOWN_SYG_GUIDE", true);
        guideImage.setVisibility(View.GONE);
        showActivityDialog();

    }

    @OnClick(R.id.nextVerifyTextView)
    public void nextOnClick(View sender) {
        // A null sender marks a call from code (upload, recording, keyword, address) rather than a
        // tap, so only taps are tracked.
        if (sender != null) {
            Analytics.trackEvent(this, "syg_next_click");
        }
        Intent intent = new Intent(this, SuiYiGouOrderConfirmActivity.class);
        // The product name is the typed text or an empty string, and the photo list holds zero or
        // one URL, both written to the first order item before it is passed on.
        if (!TextUtils.isEmpty(topView.getContent())) {
            order.getSuiyigouOrderItems().get(0).setProductName(topView.getContent());
        } else {
            order.getSuiyigouOrderItems().get(0).setProductName("");
        }
        List<String> urls = new ArrayList<String>();
        if (!TextUtils.isEmpty(picPath)) {
            urls.add(picPath);
        }
        order.getSuiyigouOrderItems().get(0).setPhotoUrls(urls);
        intent.putExtra("order", order);
        startActivity(intent);
        // The suggestion list is hidden so it is not left open on return.
        if (inputHelperView.getVisibility() == View.VISIBLE) {
            inputHelperView.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendRequest() {

    }

    @Override
    public void setupView() {
        audioRecordButton.setOnAudioRecorderListener(new AudioRecordButton.OnAudioRecorderListener() {
            @Override
            public void onSucceed(boolean isLongClick, String audioPath, int recordTime) {
                Analytics.trackEvent(SuiYiGouActivity.this, "syg_press_record");
                if (order == null) {
                    order = new Order();
                }
                order.setRecordUrl(audioPath);
                order.setRecordSeconds(recordTime);
                nextOnClick(null);
            }

            @Override
            public void onUserCancel() {
                // Cancelling clears any recording held by the order.
                if (order == null) {
                    order = new Order();
                }
                order.setRecordUrl(null);
                order.setRecordSeconds(null);
            }

            @Override
            public void readyToStart() {
                // Recording starts only with both storage and audio permissions; otherwise storage
                // is requested first and handleStorage chains on to audio.
                if (PermissionUtils.hasSelfPermissions(SuiYiGouActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.hasSelfPermissions(SuiYiGouActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    audioRecordButton.beginRecord();
                } else {
                    pendingRecordStart = true;
                    checkStoragePermission();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                //录音失败
            }
        });

        topView = (SuiYiGouTopView) findViewById(R.id.suiyigouTopLayout);
        topView.setClickEvent("syg_edit_click");
        topView.setTextWatcher(keywordTextWatcher);
        getSupportActionBar().hide();
        setupTitleWithText(title, "说明", true);
        final ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(this);
        recyclerView.setLayoutManager(layoutManger);
        adapter = new SuiYiGouMultipleItemAdapter(this, topView);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips while a page is in flight so one scroll does not send duplicate requests.
                if (adapter.getIsLoading()) {
                    return;
                }
                // More orders are loaded only when the last item is visible and the list is moving
                // down (dy > 0).
                if (layoutManger.findLastVisibleItemPosition() == (layoutManger.getItemCount() - 1) && dy > 0) {
                    if (!adapter.getIsLoading()) {
                        loadNearbyOrders();
                    }
                }
            }
        });
        loadNotices();
        loadNearbyOrders();
        loadChannels();
        // Restores the earlier photo, voice note and product name from the incoming order so a
        // returning user sees their input.
        if (order.getSuiyigouOrderItems().get(0).getPhotoUrls() != null && order.getSuiyigouOrderItems().get(0).getPhotoUrls().size() > 0) {
            picPath = order.getSuiyigouOrderItems().get(0).getPhotoUrls().get(0);
        } else {
            picPath = "";
        }
        topView.setPicPath(picPath);
        if (!TextUtils.isEmpty(order.getRecordUrl())) {
            audioRecordButton.setCurrentVoice(order.getRecordUrl(), order.getRecordSeconds());
        }
        if (!TextUtils.isEmpty(order.getSuiyigouOrderItems().get(0).getProductName())) {
            topView.setContent(order.getSuiyigouOrderItems().get(0).getProductName());
        }

    }

    @OnClick(R.id.cameraIconTextView)
    public void picOnClick(View view) {
        Analytics.trackEvent(this, "syg_take_photo");
        // Without a photo the chooser opens with an upload path built from the account id; with
        // one, the viewer opens and its result arrives in onActivityResult.
        if (TextUtils.isEmpty(picPath)) {
            showPicChooser(false, "syg/native/" + UserManager.getCurrentUser().getAccountId());
        } else {
            Intent i = new Intent(this, SuiyigouPicViewerActivity.class);
            i.putExtra("PHOTO", picPath);
            startActivityForResult(i, 1111);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicPathUpdate(TextValue value) {
        if (value != null) {
            picPath = value.getText();
            topView.setPicPath(picPath);
        }
    }

    public final void showKeywords(CsSuiyigouKeywordsSearchResponse response) {
        // A null or empty keyword list hides the helper view.
        if (response != null && response.getKeywords() != null && response.getKeywords().size() > 0) {
            inputHelperView.setVisibility(View.VISIBLE);
            inputHelperView.setKeywordOnClickListener(keywordClickListener);
            inputHelperView.setData(this, response.getKeywords());
        } else {
            inputHelperView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer's returned path is posted on EventBus and applied in onPicPathUpdate.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            String newPath = data.getStringExtra("path");
            EventBus.getDefault().post(new TextValue(newPath));
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (activityDialog != null && activityDialog.isShowing()) {
            activityDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(int type, Object data) {
        super.onEvent(type, data);
        // Type 0 carries an order: its product name goes to the top view, and its voice note is
        // copied into this order or cleared along with the record button.
        if (0 == type) {
            Order order = (Order) data;
            topView.setContent(order.getSuiyigouOrderItems().get(0).getProductName());
            if (TextUtils.isEmpty(order.getRecordUrl())) {
                audioRecordButton.reset();
                this.order.setRecordUrl(null);
                this.order.setRecordSeconds(null);
            } else {
                audioRecordButton.setCurrentVoice(order.getRecordUrl(), order.getRecordSeconds());
                this.order.setRecordUrl(order.getRecordUrl());
                this.order.setRecordSeconds(order.getRecordSeconds());
            }
        } else if (ADDRESS_EVENT_TYPE == type) {
            if (order == null) {
                order = new Order();
            }
            UserAddress address = (UserAddress) data;
            // The chosen address sets the purchase coordinates and an address string made of
            // community, street and door number joined by spaces, then the order proceeds.
            order.getSuiyigouOrderItems().get(0).setPurchaseLatitude(address.getLatitude());
            order.getSuiyigouOrderItems().get(0).setPurchaseLongitude(address.getLongitude());
            order.getSuiyigouOrderItems().get(0).setPurchaseAddress(address.getCommunityName() + " " + address.getStreet() + " " + address.getDoorNumber());
            nextOnClick(null);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_suiygo_faq) {
            UrlRouter.routeUrl(this, "https://h5.app.example/h5app/appdoc/sygFAQ.html", "");
        }
    }

    public final void openShipForMeAddress(String keyword) {
        Intent intent = new Intent(mContext, ShipForMeAddressActivity.class);
        // REORDER_TO_FRONT brings an existing address screen forward instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("string_param", String.valueOf(ADDRESS_EVENT_TYPE));
        intent.putExtra("INTENT_KEY_SEARCH_TYPE", 1);
        intent.putExtra("FROM_SYG_NATIVE", true);
        intent.putExtra("INTENT_SEARCH_ADDRESS", keyword);
        intent.putExtra("INTENT_FROM_WHAT", 1);
        mContext.startActivity(intent);
    }

    public final void loadNearbyOrders() {
        // Returns while a page is in flight and sends nothing once the adapter reports no more
        // pages.
        if (adapter.getIsLoading()) {
            return;
        }
        if (adapter.getHasMore()) {
            adapter.setIsLoading(true);
            List<Byte> orderTypes = new ArrayList<Byte>();
            orderTypes.add((byte) 3);
            adapter.setLoadingText("正在获取订单中");
            // Searches around the current user's coordinates using the adapter's page offset and
            // size.
            requestSender.searchNearbyOrders(UserManager.getCurrentUser().getLatitude(), UserManager.getCurrentUser().getLongitude(), orderTypes, adapter.getPageIndex(), adapter.getPageSize(), CsNearbyOrderSearchRequest.TYPE_SUIYIGOU);
        }
    }

    public final void loadChannels() {
        // Requests the notice list, whose reply arrives as sequence 15.
        requestSender.fetchNoticeList((byte) 3);
    }

    public final void loadNotices() {
        // Requests topics for the current user; the reply arrives as sequence 19 and supplies the
        // channels.
        requestSender.fetchTopic(UserManager.getCurrentUser().getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback when the screen leaves the foreground.
        audioRecordButton.stopPlay();
    }
}

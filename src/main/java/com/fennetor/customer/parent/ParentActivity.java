/*
 * Base activity for app screens, generic over a JsonModel that it creates in onCreate and destroys
 * in onDestroy. It wires a swipe-back helper, a DialogHandler presenter for loading dialogs, and
 * request/list callbacks whose empty bodies subclasses override. It also routes permission
 * requests through the generated dispatcher to handleX(true/false) hooks. The app singleton is
 * shared state: onStop writes a timestamp and this activity's local class name, and onResume
 * relaunches the app if the same class comes back after more than sessionTimeout. onDestroy clears
 * that pair. init must run before onPostCreate, getSwipeBackLayout or setSwipeBackEnable, because
 * those use swipeBackHelper.
 */
package com.fennetor.customer.parent;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.common.wrapper.UIHelper;
import com.solreza.core.RequestHandler;
import com.fennetor.customer.model.base.JsonModel;
import com.welrotra.FenneTorApp;
import com.welrotra.R;
import com.taltalor.base.BaseActivity;
import com.taltalor.swipeback.SwipeBackActivityBase;
import com.taltalor.swipeback.SwipeBackActivityHelper;
import com.taltalor.swipeback.SwipeBackLayout;
import com.taltalor.swipeback.SwipeBackUtils;
import com.taltalor.xlistview.XListView;

import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.UrlRouter;
import app.ui.dialog.DialogHandler;
import app.ui.dialog.handler.MessageCallback;
import app.net.request.RequestCallback;
import app.net.request.RequestSender;
import app.net.request.ResponseData;
import app.net.request.VolleyRequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ParentActivity<T extends JsonModel> extends BaseActivity implements RequestHandler,
        Toolbar.OnMenuItemClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, MessageCallback,
        RequestCallback, SwipeBackActivityBase, BDLocationListener {
    public SwipeBackActivityHelper swipeBackHelper;
    /**
     * Built in init with this activity as context and as both callbacks. It stays null until init
     * runs.
     */
    public RequestSender permissionHelper;

    /**
     * Filled by createModel in onCreate unless already set. It is told about view creation, then
     * destroyed and nulled in onDestroy.
     */
    public T model;

    /**
     * Created in initPresenter during onCreate, and released and nulled in onDestroy. That is why
     * every use checks it for null.
     */
    public DialogHandler presenter;
    public UIHelper uiHelper;
    /**
     * Pixel height of the system status bar, set by initStatusBar. It stays 0 below API 19 or when
     * the dimen resource is not found.
     */
    public int statusBarHeight = 0;
    public ProgressDialog loadingDialog;
    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms, which is four hours. onResume compares the time since
     * the last onStop against this.
     */
    public long sessionTimeout = 4 * 60 * 60 * 1000;

    public LocationClient locationClient = null;

    /**
     * Holds the number between callPhone(String) and the permission-gated callPhone(), which reads
     * it only after the grant.
     */
    public String phoneNumber = "";

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Number of showLoading calls not yet matched by dismissLoading. The shared dialog closes when
     * it falls back to 0.
     */
    public int loadingCount = 0;

    public ParentActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                XListView mlistView = (XListView) msg.obj;
                refreshListView(mlistView);
            }

        };
    }

    public T getModel() {
        return model;
    }

    @Override
    public void init(int layoutResId) {
        // The helper is created before super.init so the findViewById fallback and
        // getSwipeBackLayout can reach it.
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        uiHelper = new UIHelper(this);
        permissionHelper = new RequestSender(this, this, this);

        // 初始化请求管理器
        VolleyRequestManager.getInstance(this.getApplicationContext());

        super.init(layoutResId);
        // Goes through getSwipeBackLayout, so it must follow onActivityCreate on the helper.
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
    }

    public void callPhone(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // The number is stored first because the dispatcher may run callPhone() later, after the
        // user grants access, and that method reads the field.
        ParentActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);
    }

    public void disableSwipeBack() {
        setSwipeBackEnable(false);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onRefresh() {
        // 需要被子类重写
    }

    @Override
    public void onLoadMore() {
        // 需要被子类重写
    }

    @Override
    public void doRefresh() {
        // 需要被子类重写
    }

    @Override
    public void onClick(View v) {
        // 需要被子类重写

    }

    /**
     * Returns null by default, so the activity runs with no model unless a subclass overrides
     * this. In that case onCreate skips onViewCreated.
     */
    public T createModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A model is only created when none is present, so one assigned before onCreate is kept.
        if (model == null)
            model = createModel();
        if (model != null)
            model.onViewCreated(this, savedInstanceState);
        initPresenter();

        // Extras go to handleIntentExtras only on a fresh launch. When the activity is recreated
        // from saved state they are not handled again.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                handleIntentExtras(extras);
            }
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
    }

    public void handleIntentExtras(Bundle extras) {
        // 需要被重写
    }

    /**
     * The right button gets resid as its background and this activity as its click listener, so
     * subclass onClick handles taps. The back button is made visible only when returnBack is true;
     * otherwise it keeps its layout visibility. It always finishes the activity when tapped.
     */
    public void setupTitleBarWithIcon(String title, int resid, boolean returnBack) {
        View btnBack = findViewById(R.id.btnBack);
        View btnRight = findViewById(R.id.btnRight);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (returnBack) {
            btnBack.setVisibility(View.VISIBLE);
        }
        btnBack.setOnClickListener(backClickListener);
        btnRight.setVisibility(View.VISIBLE);
        ((Button) btnRight).setBackgroundResource(resid);
        btnRight.setOnClickListener(this);
        tvTitle.setText(title);
    }

    /**
     * Same wiring as setupTitleBarWithIcon, except the right button shows text instead of a
     * background resource.
     */
    public void setupTitleBarWithText(String title, String text, boolean returnBack) {
        View btnBack = findViewById(R.id.btnBack);
        View btnRight = findViewById(R.id.btnRight);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (returnBack) {
            btnBack.setVisibility(View.VISIBLE);
        }
        btnBack.setOnClickListener(backClickListener);
        btnRight.setVisibility(View.VISIBLE);
        ((Button) btnRight).setText(text);
        btnRight.setOnClickListener(this);
        tvTitle.setText(title);
    }

    /**
     * Sets only the back button and title; btnRight is left as the layout defines it.
     */
    public void setupTitleOnly(String title, boolean isReturnBack) {
        View btnBack = findViewById(R.id.btnBack);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (isReturnBack) {
            btnBack.setVisibility(View.VISIBLE);
        }
        btnBack.setOnClickListener(backClickListener);
        tvTitle.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it does not outlive the destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The pair is cleared only when it was written by this activity class. Otherwise a later
        // onResume of the same class could measure its timeout from this instance's stop.
        if (this.getLocalClassName().equals(FenneTorApp.getInstance().getCityName())) {
            FenneTorApp.getInstance().setTimeStamp(0);
            FenneTorApp.getInstance().setCityName("");
        }
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        if (model != null) {
            model.onDestroy();
        }
        // Nulled even when no model existed, so getModel returns null after destruction.
        model = null;
    }

    @Override
    public void sendRequest() {
    }

    @Override
    public void setupView() {
    }

    @Override
    public void setupData() {
    }

    @Override
    public void onStop() {
        super.onStop();
        logger.d("--onStop ---Current Activity ==" + this);
        // Every stop overwrites the single timestamp/class-name pair in the app singleton, so only
        // the most recently stopped activity's values survive.
        FenneTorApp.getInstance().setTimeStamp(System.currentTimeMillis());
        FenneTorApp.getInstance().setCityName(this.getLocalClassName());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The timeout only applies when this same activity class was the last to stop. Stopped at
        // T and resumed at T + 5 h gives 18,000,000 > 14,400,000, so the launch intent starts with
        // CLEAR_TOP and this activity finishes. Resumed at T + 1 h, or with a zero timestamp, it
        // takes the else branch and just clears the pair.
        if (this.getLocalClassName().equals(FenneTorApp.getInstance().getCityName())) {
            if (FenneTorApp.getInstance().getTimeStamp() != 0 && sessionTimeout < System.currentTimeMillis()
                    - FenneTorApp.getInstance().getTimeStamp()) {
                // The pair is cleared before relaunching so the restarted screen does not hit the
                // same check again.
                FenneTorApp.getInstance().setTimeStamp(0);
                FenneTorApp.getInstance().setCityName("");
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                FenneTorApp.getInstance().setTimeStamp(0);
                FenneTorApp.getInstance().setCityName("");
            }

        }
        resumePresenter();
        String url = FenneTorApp.getInstance().getDeviceToken();
        if (!TextUtils.isEmpty(url)) {
            // The token is cleared before routing, so a given url is routed once rather than on
            // every resume.
            FenneTorApp.getInstance().setDeviceToken("");
            UrlRouter.routeUrl(this, url, "");
        }
    }

    public void setupImmersiveStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // The translucent status flag lets content draw under the status bar. lvLayout is then
            // sized to the status bar height to fill that strip.
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Height is 0 when the resource is missing, which collapses the placeholder.
            int height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
            findViewById(R.id.lvLayout).setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }

    }

    public void setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // LIGHT_STATUS_BAR switches to dark status icons, and LAYOUT_FULLSCREEN lets the
            // layout extend under the bar. Both are assigned, not ORed, so other system UI flags
            // are replaced.
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }

    }

    /**
     * Moves the layout's title bar (top) below the status bar of a translucent window.
     */
    public void initTitleBar() {
        View top = findViewById(R.id.top);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        // Only the top padding changes; the other three sides keep their current values.
        top.setPadding(top.getPaddingLeft(), height, top.getPaddingRight(), top.getPaddingBottom());
    }

    public void initHeader() {
        initTitleBar();
    }

    public void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // When the resource is not found, statusBarHeight keeps its previous value, which
                // is 0 on first use.
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            findViewById(R.id.statusBarLayout).setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        }

    }

    public void showDefaultLoading() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String message) {
        // No dialog is requested once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (presenter != null) {
            presenter.showDialog(message);
        }
    }

    @Override
    public void preprocResponse(int requestType, int errorCode, Object responseData) {
        // The raw response is wrapped in a map under the key "responseObj" and handed to
        // setupResponse, where subclasses read it.
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("responseObj", responseData);
        setupResponse(requestType, errorCode, requestParams);
    }

    @Override
    public void setupResponse(int requestType, int errorCode, HashMap requestParams) {
    }

    @Override
    public void onSuccess(int requestType, ResponseData responseData, Object ext) {
    }


    @Override
    public void onError(int requestType, Object ext) {
    }


    @Override
    public <V extends View> V findViewById(int id) {
        // The content view is searched first. The swipe-back helper is searched only when nothing
        // is found and the helper exists; before init, only the normal lookup runs. The unchecked
        // cast trusts the caller's type V, so a mismatch throws ClassCastException at the call
        // site.
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null)
            return (V) swipeBackHelper.findViewById(id);
        return (V) v;
    }

    public boolean isRequestActive(int messageId) {
        // Returns whatever the presenter's sendEmptyMessage returns, or false when there is no
        // presenter, as after onDestroy.
        return presenter != null ? presenter.sendEmptyMessage(messageId) : false;
    }

    public final void resumePresenter() {
        if (presenter != null) {
            presenter.ensureHandler();
        }
    }

    public void initPresenter() {
        if (presenter == null) {
            presenter = new DialogHandler(this, this);
        }
    }

    public void stopPresenter() {
        if (presenter != null) {
            presenter.hideDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestType, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestType, permissions, grantResults);
        // Required so the generated dispatcher can call the matching @NeedsPermission,
        // @OnPermissionDenied or @OnNeverAskAgain method for the request code.
        ParentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestType, grantResults);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public void refreshListView(XListView mlistView) {
        // Ends both the pull-to-refresh and load-more states, then stamps the list header with the
        // current time.
        mlistView.stopRefresh();
        mlistView.stopLoadMore();
        mlistView.setRefreshTime(getCurrentTimeText());
    }

    public String getCurrentTimeText() {
        // Builds a new formatter on each call. The pattern gives month-day followed by 24-hour
        // time, with the CHINA locale fixed.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);//可以方便地修改日期格式
        return dateFormat.format(new Date());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first so the screen underneath shows while the swipe
        // layout slides this activity away.
        SwipeBackUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Dereferences swipeBackHelper, so init must have run before the activity reaches
        // onPostCreate.
        swipeBackHelper.onPostCreate();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void onFailed2(int requestType, ResponseData responseData, Object ext) {
        // 如果有错误提示，则展示给用户
        if (!TextUtils.isEmpty(responseData.getMessage())) {
            uiHelper.showMsg(responseData.getMessage());
        }
    }

    /**
     * 未完成的请求计数归零时关闭加载对话框
     */
    @Override
    public void dismissLoading(int requestType) {
        // With two requests in flight the count reaches 2. The first dismissLoading drops it to 1
        // and the dialog stays; the second drops it to 0 and closes the dialog.
        loadingCount--;
        if (loadingCount == 0) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(int requestType, String message) {
        // Counted before showing. The dialog is created once and later reused, with only its message
        // updated.
        loadingCount++;
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.show(mContext, "", message);
        } else {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
    }

    public void initLocation() {
        if (null == locationClient) {
            locationClient = UserManager.createLocationClient(this);
        }
        // The client is created before the permission check because startLocation calls it without
        // a null check.
        ParentActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    @Override
    public void onEvent(int requestType, Object ext) {

    }

    @Override
    public void startActivity(Intent intent) {
        // Every intent started through this activity carries the caller's simple class name under
        // "lq_refererName". The extra is written into the passed intent itself.
        intent.putExtra("lq_refererName", this.getClass().getSimpleName());
        super.startActivity(intent);
    }


    @Override
    public void doError(int requestType, int errorCode, String errorMessage) {
        // The message is shown as given, without the empty check that onFailed2 applies.
        uiHelper.showMsg(errorMessage);
    }

    @NeedsPermission({Manifest.permission.READ_CONTACTS})
    public void requestContactsPermission() {
        // Runs only after the dispatcher confirms the grant. No denied or never-ask method exists
        // for contacts here, so handleContacts only ever receives true from this class.
        handleContacts(true);
    }

    public void checkContactsPermission(){
        ParentActivityPermissionsDispatcher.requestContactsPermissionWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    public void requestRecordAudioPermission() {
        handleRecordAudio(true);
    }

    public void checkRecordAudioPermission(){
        ParentActivityPermissionsDispatcher.requestRecordAudioPermissionWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void startLocation() {
        locationClient.start();
        // Requires locationClient to be set, which initLocation guarantees before it requests
        // permission.
        locationClient.requestLocation();
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    public void callPhone() {
        // Dials the number stored by callPhone(String); calling this directly uses whatever value
        // the field holds, initially "".
        IntentNavigator.callPhoneNumber(this, phoneNumber);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    public void openCamera() {
        handleCamera(true);
    }

    public void checkCameraPermission(){
        ParentActivityPermissionsDispatcher.openCameraWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestStoragePermission() {
        // Passes true on grant; the storage denied and never-ask callbacks below both pass false.
        handleStorage(true);
    }

    public void checkStoragePermission(){
        ParentActivityPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(this);
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void onRecordAudioNeverAskAgain() {
        // Denied and never-ask both report false, so the hook cannot tell a one-time refusal from
        // a permanent one.
        handleRecordAudio(false);
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void onRecordAudioPermissionDenied() {
        handleRecordAudio(false);
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNeverAskAgain() {
        handleStorage(false);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionDenied() {
        handleStorage(false);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {
        handleCamera(false);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraPermissionDenied() {
        handleCamera(false);
    }

    /**
     * The handleX hooks are empty here; subclasses override them to act on the true or false
     * outcome.
     */
    public void handleContacts(boolean authorized) {

    }

    public void handleRecordAudio(boolean authorized) {

    }

    public void handleCamera(boolean authorized) {

    }

    public void handleStorage(boolean authorized) {
        //根据不同的请求，执行相关的操作。在这里，我们只是简单的处理
    }

}

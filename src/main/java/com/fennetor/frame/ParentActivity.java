/*
 * Base activity that wires each subclass into swipe-to-go-back, the shared Controller, view
 * injection, a lazily built loading dialog and a common server-response check. init takes the
 * layout id, builds the swipe helper and response notifier, registers the activity with the
 * Controller, then runs the setupView, setupData and sendRequest hooks. Responses pass through
 * preprocResponse, which forwards only successful ones to setupResponse. Most interface methods
 * are empty hooks for subclasses to override.
 */
package com.fennetor.frame;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.R;
import com.framework.core.ViewUtils;
import com.framework.core.base.BaseActivity;
import com.framework.core.base.Controller;
import com.framework.core.base.ResponseHandler;
import com.framework.core.json.JsonParser;
import com.framework.core.net.HttpLoadingInterface;
import com.solreza.core.RequestHandler;
import com.solreza.core.net.HttpAsyncTask;
import com.taltalor.swipeback.SwipeBackActivityBase;
import com.taltalor.swipeback.SwipeBackActivityHelper;
import com.taltalor.swipeback.SwipeBackLayout;
import com.taltalor.swipeback.SwipeBackUtils;

import app.core.ActivityHelper;
import app.core.PermissionHelper;
import app.popup.LoadingDialog;

import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ParentActivity extends BaseActivity implements HttpLoadingInterface, PopupMenu.OnMenuItemClickListener,
        AdapterView.OnItemClickListener, SwipeBackActivityBase, RequestHandler, ResponseHandler {

    /**
     * Created in init. getSwipeBackLayout and onPostCreate use it without a null check, so init
     * must run first; findViewById checks it for null.
     */
    public SwipeBackActivityHelper swipeBackHelper;

    /**
     * Built in init with this activity as both arguments. preprocResponse shows its error toasts
     * through it.
     */
    public ActivityHelper responseNotifier;

    /**
     * Searches the activity's own views first and asks the swipe-back helper only when that lookup
     * returns null. The result is cast unchecked to the caller's type, so a mismatch fails at the
     * caller.
     */
    @Override
    public <V extends View> V findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null) {
            return (V) swipeBackHelper.findViewById(id);
        }
        return (V) v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    /**
     * Takes the place of setContentView and must run before getSwipeBackLayout, setSwipeBackEnable
     * and onPostCreate, which all reach the helper it creates.
     */
    @Override
    public void init(int layoutId) {
        //for android 7.0
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }

        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        responseNotifier = new ActivityHelper(this, this);

        // Adds this activity to the Controller's context list and marks it as the current
        // activity.
        mContext = this;
        mController = Controller.getInstance();
        mController.getCxtList().add(mContext);
        mController.setCurrentActivity(mContext);
        setContentView(layoutId);
        // Injection runs after setContentView so that the views it binds already exist.
        ViewUtils.inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The subclass hooks run in this fixed order after injection, so they can use injected
        // views. preferences below is not yet assigned while they run.
        setupView();
        setupData();
        sendRequest();
        preferences = getSharedPreferences("sp_base", Context.MODE_PRIVATE);
        getSupportActionBar().hide();

        // 1: left edge
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
    }

    /**
     * Shared by showLoadingDialog, showCancelableLoadingDialog and dismissLoadingDialog. It is
     * built on the first show and reused afterwards.
     */
    public LoadingDialog loadingDialog = null;

    @Override
    public void dismissLoading() {

    }

    /**
     * 可重载
     */
    @Override
    public void dismissLoading(int requestType) {

    }

    /**
     * 可重载
     */
    public void dismissLoadingDialog() {
        // Checking for null makes this safe to call even when no dialog was ever shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setupData() {

    }

    @Override
    public void doError(int code) {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void sendRequest() {

    }

    @Override
    public void setTask(HttpAsyncTask task) {

    }

    @Override
    public void setupResponse(int flag, int code, HashMap map) {

    }

    @Override
    public void preprocResponse(int flag, int code, String responseBody) {
        // A body that decodes to null stops here with a toast saying the server's data format is
        // wrong.
        HashMap result = (HashMap) JsonParser.decode(responseBody);
        if (result == null) {
            responseNotifier.showToastText("服务器返回数据格式有误！");
            return;
        }

        // Only a rescode of "0" counts as success, and a missing rescode takes the error branch.
        // Example: {"rescode":"0"} reaches setupResponse, while {"rescode":"2","resdes":""} shows
        // the fallback toast saying the interface failed without a description.
        if (!("0".equals((String) result.get("rescode")))) {
            // error
            String resDes = (String) result.get("resdes");
            if (TextUtils.isEmpty(resDes)) {
                responseNotifier.showToastText("接口异常,无错误描述");
            } else {
                responseNotifier.showToastText(resDes);
            }

        } else {
            // The decoded map goes to setupResponse with the caller's flag and code unchanged.
            setupResponse(flag, code, result);
        }

    }

    /**
     * PermissionsDispatcher invokes this once READ_CONTACTS is granted, and it reports success to
     * onContactsPermission.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void readContacts() {
        onContactsPermission(true);
    }

    public void onContactsPermission(boolean suc) {

    }

    /**
     * Asks PermissionHelper to request the contacts permission for this activity.
     */
    public void registerBus() {
        PermissionHelper.requestContactsPermission(this);
    }

    /**
     * 默认显示的标题(带图标按钮)
     */
    public void showTitleWithIconButton(String title, int resId, boolean isHome) {
        // The back button finishes the activity. The right view must be a Button: it takes resId
        // as its background and sends clicks to this activity's onClick, which subclasses
        // override.
        findViewById(R.id.title_back_Layout).setVisibility(View.VISIBLE);
        findViewById(R.id.title_back_Layout).setOnClickListener(backClickListener);
        findViewById(R.id.title_right_Layout).setVisibility(View.VISIBLE);
        ((Button)findViewById(R.id.title_right_Layout)).setBackgroundResource(resId);
        findViewById(R.id.title_right_Layout).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText(title);
    }

    /**
     * 默认显示的标题（带更多文字按钮）
     */

    public void showTitleWithTextButton(String title, String txt, boolean isHome) {
        // Same as the icon variant, except the right button shows txt instead of a background
        // image.
        findViewById(R.id.title_back_Layout).setVisibility(View.VISIBLE);
        findViewById(R.id.title_back_Layout).setOnClickListener(backClickListener);
        findViewById(R.id.title_right_Layout).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.title_right_Layout)).setText(txt);
        ((Button) findViewById(R.id.title_right_Layout)).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText(title);
    }


    /**
     * 默认显示的标题
     */
    public void showTitleOnly(String title, boolean isHome) {
        findViewById(R.id.title_back_Layout).setVisibility(View.VISIBLE);
        findViewById(R.id.title_back_Layout).setOnClickListener(backClickListener);
        ((TextView) findViewById(R.id.title_text)).setText(title);
    }


    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onEvent(int what, Object obj) {

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setupView() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }


    @Override
    public void showLoading() {

    }


    /**
     * 显示缺省的加载框
     */
    public void showDefaultLoading() {
        showLoadingDialog(getString(R.string.loading));
    }


    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).build();
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        // Skips showing when the dialog is already visible or the activity is finishing, since a
        // dialog cannot be shown on a window that is going away.
        if (!loadingDialog.isShowing() && !this.isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * 可取消的loading dialog
     */
    public void showCancelableLoadingDialog(String msg, boolean isClose) {
        // isClose only takes effect when this call creates the dialog. If showLoadingDialog built
        // it first, it stays cancelable by touching outside.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).build();
            loadingDialog.setCanceledOnTouchOutside(isClose);
        }
        if (!loadingDialog.isShowing() && !this.isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void showLoading(int flag, String msg) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        logger.d("--onStop ---Current Activity ==" + this);
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Turns the swipe-back gesture on or off. It needs the helper created in init.
        getSwipeBackLayout().setEnableGesture(enable);

    }

    /**
     * 记录启动页面的名字
     */
    @Override
    public void startActivity(Intent intent) {
        // Each launch through this one-argument overload carries the launcher's simple class name
        // under lq_refererName. For example, a launch from WXPayEntryActivity carries
        // "WXPayEntryActivity".
        intent.putExtra("lq_refererName", getClass().getSimpleName());
        super.startActivity(intent);
    }

    @Override
    public void scrollToFinishActivity() {
        SwipeBackUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}

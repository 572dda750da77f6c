/*
 * A base list fragment combining request result callbacks, loading dialogs, an empty-state view
 * and a phone-call permission flow. init creates the UIHelper, RequestSender and DialogHandler,
 * which the message and error callbacks rely on. onCreateView obtains a model from createModel and
 * passes it this fragment; onResume and onDestroy forward to the same model. showLoading and
 * dismissLoading count nested calls around one ProgressDialog. callPhoneInParent stores the number
 * before the permission check so startCallPhone can dial it later.
 */
package app.permissions;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.common.IntentNavigator;
import app.net.request.LifecycleCallback;
import app.net.request.RequestCallback;
import app.net.request.RequestSender;
import app.net.request.ResponseData;
import app.ui.dialog.DialogHandler;
import app.ui.dialog.handler.MessageCallback;

import com.common.wrapper.UIHelper;
import com.solreza.core.RequestHandler;
import com.fennetor.customer.R;
import com.fennetor.customer.model.base.JsonModel;
import com.taltalor.base.BaseFragment;
import com.taltalor.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * @Title: ListPageFragment
 */
@RuntimePermissions
public class ListPageFragment extends BaseFragment implements RequestHandler, Toolbar.OnMenuItemClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, MessageCallback, RequestCallback {

    /**
     * Created by the first showLoading and reused after that; onDestroy dismisses it if it is
     * still showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Stays null unless a subclass overrides createModel to return one.
     */
    public JsonModel<LifecycleCallback> model;
    public UIHelper uiHelper;
    public RequestSender adapter;
    public DialogHandler dialogHandler;
    /**
     * startCallPhone may run only after the permission dialog closes, so the number has to be kept
     * here in the meantime.
     */
    public String phoneNumber = "";

    public JsonModel<LifecycleCallback> createModel() {
        return null;
    }

    /**
     * 网络连接失败回调
     *
     * @param cmd
     * @param tag
     */
    @Override
    public void onError(int cmd, Object tag) {
        Log.v("acme-debug", "onHttpError错误请求" + cmd);
        hideProgress();
    }

    public void hideProgress() {
        if (dialogHandler != null) {
            dialogHandler.hideDialog();
        }
    }

    /**
     * 网络请求失败回调
     *
     * @param cmd
     * @param response
     */
    @Override
    public void onFailed2(final int cmd, final ResponseData response, Object tag) {
        Log.v("acme-debug", "onHttpFailed错误请求cmd" + cmd);
        hideProgress();
        // A null or empty message shows nothing, and only the progress dialog is hidden. uiHelper
        // is set in init, so this relies on init having run.
        if (!TextUtils.isEmpty(response.getMessage())) {
            uiHelper.showMsg(response.getMessage());
        }
    }

    /**
     * 网络请求成功回调
     *
     * @param cmd
     * @param response
     */
    @Override
    public void onSuccess(int cmd, ResponseData response, Object tag) {

    }

    public String formatNow() {
        // A new formatter is made on each call; the pattern gives month-day hour:minute in 24-hour
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return sdf.format(new Date());
    }

    public void updateListView(XListView listView) {
        // Ends both the refresh and the load-more states, since either one may be running, then
        // stamps the refresh time.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(formatNow());
    }

    public ListPageFragment() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 更新页面
                XListView listView = (XListView) msg.obj;
                updateListView(listView);
            }
        };
    }

    @Override
    public void doError(int requestCode, int resultCode, String errorMsg) {
        Log.v("acme-debug", "错误请求" + requestCode);
        uiHelper.showMsg(errorMsg);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void onEvent(int type, Object data) {

    }

    public boolean handleEvent(int event, Object data) {
        if (dialogHandler != null) {
            // Returns false when there is no DialogHandler, as before init or after onDestroy.
            return dialogHandler.sendMessage(event, data);
        }
        return false;
    }

    @Override
    public View init(int layout, ViewGroup root) {
        uiHelper = new UIHelper(getActivity());
        adapter = new RequestSender(getActivity(), this, this);
        // ensureHelper keeps an existing DialogHandler, so calling init again does not replace it.
        ensureHelper();
        return super.init(layout, root);
    }

    @Override
    public void preprocResponse(int action, int cmd, Object payload) {
        // Responses that arrive after the fragment has left its activity are dropped. Otherwise
        // the payload is passed to setupResponse under the key "responseObj".
        if (getActivity() != null) {
            HashMap params = new HashMap<String, Object>();
            params.put("responseObj", payload);
            setupResponse(action, cmd, params);
        }
    }

    public void showEmptyState(String msg, boolean auto) {
        // auto only decides whether the container is made visible. The click listener and the
        // message are set either way, so with auto false the caller is left to show the container.
        if (auto) {
            rootView.findViewById(R.id.empty_container).setVisibility(View.VISIBLE);
        }
        rootView.findViewById(R.id.empty_container).setOnClickListener(emptyClickListener);
        ((TextView) rootView.findViewById(R.id.empty_msg)).setText(msg);
    }

    public void ensureHelper() {
        if (dialogHandler == null) {
            dialogHandler = new DialogHandler(getContext(), this);
        }
    }

    public void clearMessage() {
        // Shows the dialog with an empty message rather than hiding it.
        showMessage("");
    }

    public void showMessage(String msg) {
        // Skipped when the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (dialogHandler != null) {
                dialogHandler.showDialog(msg);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    public View.OnClickListener emptyClickListener = new View.OnClickListener() {
        public void onClick(View v) {

        }
    };

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The model is created once per fragment and only onDestroy clears it. A recreated view
        // reuses the model, and onViewCreated is called again with the new saved state.
        if (null == model) {
            model = createModel();
        }
        if (null != model) {
            model.onViewCreated(this, savedInstanceState);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void setupData() {
    }

    @Override
    public void setupView(View view) {
    }

    @Override
    public void sendRequest() {

    }

    @Override
    public void setupResponse(int action, int cmd, HashMap params) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    public int loadingCount = 0;

    @Override
    public void showLoading(int action, String msg) {
        // Calls nest. Each showLoading needs a matching dismissLoading, and the dialog closes only
        // when the count returns to zero. A repeat show reuses the dialog with the new message.
        ++loadingCount;
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(mContext, "", msg);
        } else {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading(int action) {
        // Only a count of exactly zero closes the dialog. Example: two shows and then two
        // dismisses go 2→1 (the dialog stays) and 1→0 (it closes).
        --loadingCount;
        if (loadingCount == 0) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    public void callPhoneInParent(String tel) {
        // The number is stored first, because CallPhonePermission may call startCallPhone
        // immediately when the permission is already held.
        phoneNumber = tel;
        CallPhonePermission.requestCallPhone(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only pending messages are cleared here. The DialogHandler itself is kept and released
        // only in onDestroy.
        detachHelper();
    }

    public final void detachHelper() {
        if (dialogHandler != null) {
            dialogHandler.removeMessages(null);
        }
    }

    public boolean checkItem(int delayMillis) {
        if (dialogHandler != null) {
            // The delayMillis argument is passed to sendEmptyMessage unchanged. Without a
            // DialogHandler nothing is sent and false is returned.
            return dialogHandler.sendEmptyMessage(delayMillis);
        }
        return false;
    }

    public boolean checkItemLong(int delayMillis, long item) {
        if (dialogHandler != null) {
            return dialogHandler.sendMessageDelayed(delayMillis, item);
        }
        return false;
    }

    @NeedsPermission("android.permission.CALL_PHONE")
    public void startCallPhone() {
        // Dials whatever phoneNumber holds, which is empty unless callPhoneInParent has been
        // called.
        IntentNavigator.callPhoneNumber(getContext(), phoneNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CallPhonePermission dials only for code 13 with every result granted; other codes are
        // left to the superclass call above.
        CallPhonePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != model) {
            model.onResume(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed regardless of loadingCount.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (dialogHandler != null) {
            dialogHandler.release();
            // Nulling the handler turns later showMessage, handleEvent and checkItem calls into
            // no-ops.
            dialogHandler = null;
        }
        if (null != model) {
            model.onDestroy();
        }
        // Cleared after the model's onDestroy, so a later onCreateView would call createModel
        // again.
        model = null;
    }
}

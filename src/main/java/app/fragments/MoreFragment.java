/*
 * Shows the app's "more" page and routes its taps. onCreateView inflates the layout, keeps the
 * clickable rows in fields and registers the fragment as their listener, so onClick can only be
 * reached after onCreateView has run. The update row drives two paths: the Umeng update agent,
 * whose listener is set on each tap and cleared in onStop, and checkForUpdate, which reads stored
 * preferences. checkForUpdate either shows a toast or calls showUpdateDialog, whose buttons end in
 * downloadApk; that method uses DownloadManager or hands the URL to openInBrowser. onResume and
 * onPause report page start and end to Umeng analytics under one page name.
 */
package app.fragments;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chatlinqu.R;
import com.fennetor.customer.activity.FeedbackActivity;
import com.welrotra.FenneTorApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import app.common.AppSession;
import app.common.IntentNavigator;
import app.common.PrefsUtils;
import app.permissions.ListPageFragment;
import app.stats.EventLogger;

/**
 * 我的Fragment
 *
 */
public class MoreFragment extends ListPageFragment {

    /**
     * The row views are assigned in onCreateView and compared by id in onClick; they stay null
     * until onCreateView runs.
     */
    public View contentView;
    public View agreementItem;
    public View privacyItem;
    public View updateItem;
    public View aboutItem;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

        // The else-if chain matches the rows held in fields; the feedback and logout checks below
        // it are separate ifs keyed on fixed resource ids.
        int id = v.getId();

        if (id == aboutItem.getId()) {
            EventLogger.logEventWithLabel(getActivity(), "more_btn", "关于我们");
            openAboutUs(v);
        } else if (id == agreementItem.getId()) {
            EventLogger.logEventWithLabel(getActivity(), "more_btn", "用户协议");
            openUserAgreement(v);
        } else if (id == privacyItem.getId()) {
            // Unlike the other rows, the privacy row opens its web page without logging an
            // analytics event first.
            IntentNavigator.startWebViewFromFragment(this, "https://wordpress.appvendor.example/?page_id=11880",
                    "隐私政策", false);
        } else if (id == updateItem.getId()) {
            EventLogger.logEventWithLabel(getActivity(), "more_btn", "检查更新");

            // 关闭增量更新
            UmengUpdateAgent.setDeltaUpdate(false);
            // 关闭自动更新提醒
            UmengUpdateAgent.setUpdateAutoPopup(false);
            // Because auto popup is turned off above, this listener decides what the user sees;
            // onStop turns auto popup back on and clears the listener.
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                @Override
                public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

                    FragmentActivity context = MoreFragment.this.getActivity();

                    // 0：有新版本，2：非wifi，3：超时
                    switch (updateStatus)
                    {
                        // Status 0 hands the response to Umeng's own dialog; any status other than
                        // 0, 2 or 3 shows nothing.
                        case 0:
                            UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                            break;
                        case 2:
                            Toast.makeText(context, R.string.update_no_wifi, Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(context, R.string.wait_update_timeout, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
            
            // 强制进行更新检查
            UmengUpdateAgent.forceUpdate(getActivity());

            // This runs straight after forceUpdate is requested and does not wait for the Umeng
            // result, so both the Umeng callback and the preference-based check can show a dialog
            // or a toast.
            checkForUpdate();

        }

        if (v.getId() == R.id.me_feedback){

            EventLogger.logEventWithLabel(getActivity(),"me_addition2","反馈");

            Intent intent = new Intent(getActivity(),FeedbackActivity.class);

            startActivity(intent);
        }
        if (v.getId() == R.id.logout){

            // The inherited adapter's logout runs first, then the application-level logout.
            adapter.logout();
            FenneTorApp.getInstance().logout();
        }
    }

    /**
     * These preference keys are read back in checkForUpdate, downloadApk and showUpdateDialog: the
     * download URL, the force flag, the download type and the release notes.
     */
    public final static String KEY_UPDATE_APP_URL = "KEY_UPDATE_APP_URL";

    public final static String KEY_IS_FORCE_UPDATE = "KEY_IS_FORCE_UPDATE";

    public final static String KEY_UPDATE_APP_TYPE = "KEY_UPDATE_APP_TYPE";

    public final static String KEY_UPDATE_INFO = "KEY_UPDATE_INFO";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init is inherited and returns the inflated view; the ids looked up below must exist in
        // that layout, because the results are used without a null check.
        contentView = init(R.layout.about_app, container);

        View feedbackBtn = contentView.findViewById(R.id.me_feedback);
        feedbackBtn.setOnClickListener(this);

        agreementItem = (RelativeLayout) contentView.findViewById(R.id.item_agreement);
        agreementItem.setOnClickListener(this);
        privacyItem = (RelativeLayout)contentView.findViewById(R.id.item_about_privacy);
        privacyItem.setOnClickListener(this);
        updateItem = (RelativeLayout) contentView.findViewById(R.id.item_update);
        updateItem.setOnClickListener(this);
        TextView versionView = (TextView) updateItem.findViewById(R.id.tv_version);
        versionView.setText("v" + AppSession.getInstance().getPhone());
        aboutItem = (RelativeLayout) contentView.findViewById(R.id.item_about);
        aboutItem.setOnClickListener(this);

        View logout = contentView.findViewById(R.id.logout);
        logout.setOnClickListener(this);

        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end here pairs with page start in onResume, and both use the same page name.
        MobclickAgent.onPageEnd("MoreFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MoreFragment");
    }

    @Override
    public void onStop() {
        super.onStop();

        // Restores the Umeng settings changed in onClick, so the update agent pops up on its own
        // again and this fragment's listener is no longer called after it stops.
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.setUpdateListener(null);
    }

    public final void checkForUpdate()
    {
        // A non-empty stored URL is the only sign of an update. A null force flag counts as false,
        // so a stored URL without a flag gives the optional dialog.
        String url = PrefsUtils.getStringPreference(KEY_UPDATE_APP_URL);
        Boolean isForceUpdate = PrefsUtils.getBooleanPreference(KEY_IS_FORCE_UPDATE);
        if (!TextUtils.isEmpty(url)) {
            Log.e("TAG","has update");
            showUpdateDialog(isForceUpdate == null ? false : isForceUpdate, url);
        }else {
            Log.e("TAG","no update");
            Toast.makeText(getActivity(), R.string.no_new_version, Toast.LENGTH_SHORT).show();
        }

    }

    public final void downloadApk(String url){
        // Type 0 downloads through the system DownloadManager, type 1 opens the URL in a browser,
        // and any other value does nothing.
        Integer updateType = PrefsUtils.getIntPreference(KEY_UPDATE_APP_TYPE);

        if (updateType == 0) {
            DownloadManager down = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // The file is saved under a fixed name in the public Downloads folder.
            request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, "app-customer-release.apk");
            request.setDescription("快达新版本下载");

            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            request.setMimeType("application/vnd.android.package-archive");

            // 设置为可被媒体扫描器找到
            request.allowScanningByMediaScanner();

            // 设置为可见和可管理
            request.setVisibleInDownloadsUi(true);

            // enqueue returns the download id, which is stored under a fixed key in a private
            // preferences file so it can be looked up later.
            long id = down.enqueue(request);

            SharedPreferences preferences = getActivity().getSharedPreferences("downloadlinjia_customer",
                    Context.MODE_PRIVATE);
            preferences.edit().putLong("fennetor_customer", id).commit();
        }else if (updateType == 1) {
            //其他渠道打开浏览器进行下载

            openInBrowser(url);
        }
    }

    public void openAboutUs(View view) {
        IntentNavigator.startWebViewFromFragment(this, "https://h5server.appvendor.example/app/about-us",
                "关于我们", false);
    }

    /*打开用户协议*/
    public void openUserAgreement(View view){
        IntentNavigator.startWebViewFromFragment(this, "https://h5server.appvendor.example/app/user-agreement",
                getString(R.string.me_user_agreement), false);
    }

    public final void openInBrowser(String url)
    {
        Log.e("TAG","url = " + url);
        // Exceptions are caught and printed here, for example when no app can handle the view
        // intent, so a failed hand-off never reaches the caller.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // This Browser extra asks the browser to reuse the tab tied to this package rather
            // than open a new one each time.
            intent.putExtra("com.android.browser.application_id", getActivity().getPackageName());
            intent.setData(uri);
            startActivity(intent);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showUpdateDialog(boolean  isForceUpdate, final String url)
    {

        // In the forced case the dialog cannot be cancelled. Its positive button is given a
        // listener only after show, because getButton returns the button only once the dialog is
        // shown; that listener replaces the default one, so tapping download leaves the dialog
        // open.
        if (isForceUpdate) {

            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("升级提示")
                    .setMessage(PrefsUtils.getStringPreference(KEY_UPDATE_INFO).replace(";","\n"))
                    .setPositiveButton("立即升级", null)
                    .setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The only way out of the forced dialog other than downloading is this
                            // restart.
                            FenneTorApp.getInstance().restartApp();

                        }
                    })
                    .create();

            dialog.setCancelable(false);

            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    downloadApk(url);

                }
            });

        }else {

            // Optional case: both buttons dismiss the dialog. Declining only sets the need-update
            // flag on the application instance.
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("升级提示")
                    .setMessage(PrefsUtils.getStringPreference(KEY_UPDATE_INFO).replace(";","\n"))
                    .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            downloadApk(url);

                        }
                    })
                    .setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                                FenneTorApp.getInstance().setNeedUpdate(true);
                        }
                    })
                    .create();

            dialog.show();

        }
    }
}

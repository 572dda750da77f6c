/*
 * Fetches startup configuration from the server and caches it, mostly in preferences, for other
 * screens to read. doInBackground notes whether the stored VERSION_CODE differs from the session's
 * current value and adds the user id when someone is logged in. On status 0, onPostExecute saves
 * update info, the user, phone, city list, access token, share texts, splash settings, review
 * hints, activity popup settings, search hints and the tab bar list. The pending-comment order is
 * kept in a static field read through getPendingCommentOrder. Nothing is written when the status
 * is nonzero.
 */
package app.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.fennetor.protocol.CsStartupResponse;
import com.welrotra.datatype.User;
import com.welrotra.datatype.commerce.Order;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.AppSession;
import app.common.PrefsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartupConfigTask extends AsyncTask<Void, Void, Map<String, Object>> {

    /**
     * Static, so it is shared by every instance and replaced on each successful run, with null
     * when the reply has no such order.
     */
    public static Order pendingCommentOrder = null;

    public static Order getPendingCommentOrder() {
        return pendingCommentOrder;
    }

    /**
     * Set in doInBackground and read in onPostExecute; AsyncTask runs onPostExecute only after
     * doInBackground has returned.
     */
    public boolean versionChanged = false;

    @Override
    public Map<String, Object> doInBackground(Void... params) {
        String oldVersion = PrefsUtils.getStringPreference("VERSION_CODE");
        String currentVersion = AppSession.getInstance().getPhone();

        Map<String, Object> data = new HashMap<>();
        // Example: stored "a" and current "b" sends "b" and sets the flag; both "b" leaves the key
        // out. A null current value is never sent.
        if (currentVersion != null && !currentVersion.equals(oldVersion)) {
            data.put("VERSION_CODE", currentVersion);
            versionChanged = true;
        }

        // TYPE is always 1; USER_ID is added only when a user is logged in.
        data.put("TYPE", (byte) 1);
        if (UserManager.getCurrentUser() != null) {
            data.put("USER_ID", (UserManager.getCurrentUser().getId()));
        }

        ProtocolAction action = ActionRegistry.getStartupAction();
        Map<String, Object> resp = action.execute(data);
        return resp;

    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
        int stat = (Integer) result.get("STATUS");
        if (stat == 0) {
            CsStartupResponse startupResponse;
            try {
                // If the entry has another type, the cast failure is caught and the response is
                // treated as absent.
                startupResponse = (CsStartupResponse) result.get("response");
            } catch (Exception e) {
                e.printStackTrace();
                startupResponse = null;
            }

            if(startupResponse != null)
            {
                PrefsUtils.setStringPreference("inviteFriendsLinkUrl", startupResponse.getInviteFriendsLinkUrl());
            }

            //获取更新内容，在更新时使用
            final String latestVersion;
            final String updateInfo;
            String descStr = (String)result.get("PARA_LATEST_APP_VERSION");
            // Missing strings become empty so the isEmpty checks below skip them, keeping values
            // stored on earlier runs.
            latestVersion = (descStr != null) ? descStr : "";
            descStr = (String)result.get("PARA_UPDATE_INFO");
            updateInfo = (descStr != null) ? descStr : "";
            Boolean isForceUpdate = (Boolean) result.get("PARA_IS_FORCE_UPDATE");
            String updateAppUrl = (String) result.get("PARA_UPDATE_APP_URL");
            Integer updateAppType = (Integer) result.get("PARA_UPDATE_APP_TYPE");
            String searchHint = (String) result.get("DAIGOU_SEARCH_HINNT");

            if (!TextUtils.isEmpty(latestVersion)) {
                PrefsUtils.setStringPreference("KEY_LATEST_APP_VERSION", latestVersion);
            }
            if (!TextUtils.isEmpty(updateInfo)) {
                PrefsUtils.setStringPreference("KEY_UPDATE_INFO", updateInfo);
            }
            // The Boolean and Integer settings are written only when present in the reply.
            if (isForceUpdate != null) {
                PrefsUtils.setBooleanPreference("KEY_IS_FORCE_UPDATE", isForceUpdate);
            }
            if (!TextUtils.isEmpty(updateAppUrl)) {
                PrefsUtils.setStringPreference("KEY_UPDATE_APP_URL", updateAppUrl);
            }
            if (updateAppType != null) {
                PrefsUtils.setIntPreference("KEY_UPDATE_APP_TYPE", updateAppType);
            }

            User user = (User) result.get("USER");
            if (user != null) {
                UserManager.getSession().setUser(user);
                PrefsUtils.saveUser();
            }

            if (versionChanged) {
                // Written only after a successful reply, so a failed request keeps the old value
                // and the next run sends the new one again.
                PrefsUtils.setStringPreference("VERSION_CODE", AppSession.getInstance().getPhone());
            }

            String phone = (String) result.get("CUSTOMER_PHONE");
            if (phone != null) {
                PrefsUtils.setStringPreference("PHONE", phone);
            }

            String cityList = (String) result.get("CITY_LIST");
            if (cityList != null) {
                PrefsUtils.setStringPreference("CITY_LIST", cityList);
            }

            {
                String accessToken = (String) result.get("ACCESS_TOKEN");
                if (!UserManager.isBlank(accessToken)) {
                    AppSession.getInstance().setAddress(accessToken);
                    PrefsUtils.setStringPreference("KEY_ACCESS_TOKEN", accessToken);
                }
            }

            String shareText;
            String cisShareConfig = (String) result.get("TEXT");
            // TEXT holds comma-separated key:value pairs; "share:Hi,hx_c_d:9" stores "Hi" under
            // TEXT_SHARE and "9" under hx_c_d. Splitting on the first colon keeps later colons in
            // the value ("share:a:b" gives "a:b"); entries without a colon and unknown keys are
            // skipped.
            if (null != cisShareConfig && cisShareConfig.length() > 0) {
                String[] countConfig = cisShareConfig.split(",");
                for (String config : countConfig) {
                    String[] key2Value = config.split(":", 2);
                    if (key2Value.length < 2) {
                        continue;
                    }
                    String key = key2Value[0];
                    String value = key2Value[1];
                    switch(key){
                        case "share":
                            shareText = value;
                            PrefsUtils.setStringPreference("TEXT_SHARE", shareText);
                            break;
                        case "hx_c_cs": {
                                PrefsUtils.setStringPreference("hx_c_cs", value);
                            }
                        break;
                        case "hx_c_d": {
                                PrefsUtils.setStringPreference("hx_c_d", value);
                            }
                        break;
                    }
                }
            }

            //读取 启动界面配置
            Long startTime = (Long) result.get("START_TIME");       //开始时间
            Long endTime = (Long) result.get("END_TIME");           //结束时间
            Integer splashDuration = (Integer) result.get("SPLASH_DURATION");   //启动界面持续时间
            String splashImageUrl = (String) result.get("SPLASH_IMAGE_URL");    //图片链接
            String splashLinkUrl = (String) result.get("PARA_SPLASH_LINK_URL");    //跳转链接

            //【1】保存启动界面图片缓存
            if(UserManager.isBlank(splashImageUrl)){
                PrefsUtils.setStringPreference("KEY_SPLASH_IMAGE_URL", "");
            }
            else if(false == splashImageUrl.equalsIgnoreCase(
                    PrefsUtils.getStringPreference("KEY_SPLASH_IMAGE_URL"))){

                ImageLoader.getInstance().loadImage(splashImageUrl,
                        new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        PrefsUtils.setStringPreference("KEY_SPLASH_IMAGE_URL", splashImageUrl);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
            //启动时间参数
            PrefsUtils.setLongPreference("KEY_START_TIME", (startTime == null) ? 0L : startTime.longValue());
            PrefsUtils.setLongPreference("KEY_END_TIME",(endTime == null) ? 0L : endTime.longValue());
            PrefsUtils.setIntPreference("KEY_SPLASH_DURATION", (splashDuration == null) ? 0 : splashDuration.intValue());
            PrefsUtils.setStringPreference("KEY_SPLASH_LINK_URL",(splashLinkUrl == null)? "": splashLinkUrl);

            //【2】未评价提示
            String bastOrderHint = (String) result.get("BASK_ORDER_HINT");
            // The hint is saved only when present; otherwise the earlier one stays.
            if(bastOrderHint != null)
            {
                PrefsUtils.setStringPreference("KEY_BASK_ORDER_HINT", bastOrderHint);
            }
            //缓存未评论的订单
            pendingCommentOrder = (Order) result.get("PENDING_COMMENT_ORDER");

            //【3】读取 "找不到收货地址"功能辅助界面可用标识
            Boolean notFindAddressEnable = (Boolean) result.get("PARA_IS_NOT_FIND_ADDRESS_ENABLE");
            // A missing flag counts as enabled.
            if(notFindAddressEnable == null)
                notFindAddressEnable = Boolean.TRUE;
            PrefsUtils.setBooleanPreference("KEY_IS_NOT_FIND_ADDRESS_ENABLE", notFindAddressEnable.booleanValue());

            //【4】读取活动链接
            String activityUrl = (String) result.get("PARA_START_UP_ACTIVITY_URL");
            Integer activityPopCycle = (Integer) result.get("PARA_ACTIVITY_POP_CYCLE");
            //当活动有更新时，需要清除本地记录
            String localUrl = PrefsUtils.getStringPreference("KEY_ACTIVITY_URL");

            // Line breaks are removed before comparing; a changed activity URL resets the last
            // popup time to 0 so the popup can show again. If either URL is null, no reset
            // happens.
            if(localUrl != null && activityUrl != null)
            {
                if(localUrl.replace("\n", "").replace("\r", "").equals(activityUrl.replace("\n", "").replace("\r", "")) == false)
                {
                    PrefsUtils.setLongPreference("KEY_ACTIVITY_POP_LAST_TIME", 0L);
                }
            }

            // The URL and cycle are cleared and then written again below; a missing URL ends up
            // stored as null and a missing cycle as 0.
            PrefsUtils.setStringPreference("KEY_ACTIVITY_URL", null);
            PrefsUtils.setIntPreference("KEY_ACTIVITY_POP_CYCLE", 0);

            PrefsUtils.setStringPreference("KEY_ACTIVITY_URL",activityUrl);
            if (!TextUtils.isEmpty(searchHint)) {
                PrefsUtils.setStringPreference("KEY_DAIGOU_SEARCH_HINT", searchHint);
            }
            PrefsUtils.setIntPreference("KEY_ACTIVITY_POP_CYCLE", (activityPopCycle == null) ? 0 : activityPopCycle.intValue() );
            // Written on every successful run, so a missing value replaces the earlier one with
            // null.
            PrefsUtils.setStringPreference("KEY_SUI_YI_GOU_SEARCH_HINT", (String)result.get("PARA_SUI_YI_GOU_SEARCH_HINT"));

            //充值提示语
            PrefsUtils.setStringPreference("KEY_RECHARGE_TIP", (String) result.get("PARA_RECHARGE_TIP"));


            //分享封面
            PrefsUtils.setStringPreference("KEY_SHARE_COVER_IMAGE_URL", (String) result.get("PARA_SHARE_COVER_IMAGE_URL"));

            //底部tab配置
            List mainTabBarItems = null;

            // A value that is not a List is caught here and leaves the list null.
            try {
                mainTabBarItems = (List) result.get("PARA_TAB_BAR_LIST");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The list is stored as Gson JSON; an empty string marks that no list came back.
            PrefsUtils.setStringPreference("KEY_TAB_BAR_LIST", mainTabBarItems != null ? new Gson().toJson(mainTabBarItems) : "");
        }
    }
}

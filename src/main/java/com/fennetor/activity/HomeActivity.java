/*
 * Hosts the home screen: it puts a HomeFragment in content_frame, shows the current delivery
 * address in a custom title bar, and keeps a delivery status up to date. The status comes from
 * DeliverStatusTask, which fetchDeliverStatus starts on resume, on an ORDER_UPDATE broadcast and
 * from refreshTimer. Each successful result goes through updateDeliverStatus, which reschedules
 * the timer and passes the status to the fragment. A single accepted location fix is compared with
 * the saved address and may trigger a warning dialog. onCreate also uploads older locally stored
 * contacts as addresses once, and shows a guide dialog while a preference says it has not been
 * shown.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.fennetor.entity.Contact;
import com.fennetor.fruit.R;
import com.fennetor.widget.ObservableScrollView;
import com.welrotra.datatype.DeliverStatus;
import com.welrotra.datatype.UserAddress;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.action.DeliverStatusAction;
import app.popup.OnScrollChangedListener;
import app.home.ui.HomeFragment;
import app.action.UserAddressAction;
import app.action.ActionRegistry;
import app.common.PriceFormatter;
import app.common.PrefsUtils;
import app.common.UserManager;

public class HomeActivity extends BaseActionBarActivity implements OnScrollChangedListener, BDLocationListener {
    /**
     * Always a HomeFragment when set; it is assigned in onCreate, in onResume and in onPostResume.
     */
    Fragment contentFragment = null;
    /**
     * scheduleRefresh cancels and recreates it, and onPause cancels it so no refresh runs while
     * the activity is not in front.
     */
    Timer refreshTimer;
    /**
     * True between onResume and onPause; updateDeliverStatus restarts the timer only while this
     * holds.
     */
    boolean isForeground = false;
    TextView locationText = null;
    /**
     * Id, latitude and longitude of the address the current fragment was built for. onResume
     * compares them with the current address to decide whether to reload, and a null id or
     * coordinate is stored as 0.
     */
    long userAddressId = 0;
    double latitude, longitude;
    /**
     * Last status received with STATUS 0. It is null until the first one arrives, and while it is
     * null scheduleRefresh uses no delay and a 60 s period.
     */
    DeliverStatus deliverStatus = null;
    int pendingCount = 0;
    ImageView deliverStatusIcon = null;
    OrderUpdateReceiver orderReceiver;
    View titleView;
    private LocationClient locationClient = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("HomeActivity", "onCreate");
        super.onCreate(savedInstanceState);
        // The location client is started before the rest of setup, and its fixes arrive in
        // onReceiveLocation.
        locationClient = UserManager.createLocationClient((BDLocationListener) this);
        locationClient.start();
        UserManager.getSession().init(getApplication());
        init(R.layout.content_frame);
        UserAddress userAddress = UserManager.getCurrentAddress();
        titleView = findViewById(R.id.home_title);
        locationText = (TextView) titleView.findViewById(R.id.tv_name);

        // Without a current address, the title keeps its layout text and the snapshot stays 0, so
        // an address that appears later makes the first onResume reload the fragment.
        if (userAddress != null) {
            userAddressId = userAddress.getId() != null ? userAddress.getId() : 0;
            locationText.setText(UserManager.shortAddress(userAddress));
            latitude = userAddress.getLatitude() != null ? userAddress.getLatitude() : 0.0;
            longitude = userAddress.getLongitude() != null ? userAddress.getLongitude() : 0.0;
        }
        titleView.findViewById(R.id.iv_search).setOnClickListener(new SearchClickListener(this));
        deliverStatusIcon = (ImageView) titleView.findViewById(R.id.iv_deliver_status);
        orderReceiver = new OrderUpdateReceiver();

        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layout.gravity = Gravity.CENTER;

        // The system action bar is hidden, and titleView from the layout serves as the header;
        // onScrolled sets its colour.
        getSupportActionBar().hide();

        titleView.findViewById(R.id.title_container).setOnClickListener(new TitleClickListener(this));

        contentFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, contentFragment)
                .commit();
        boolean isStart = locationClient.isStarted();
        if (null != locationClient && isStart) {
            locationClient.requestLocation();
        }

        //迁移数据
        if (PrefsUtils.getIntPreferenceOrDefault("KEY_HAS_MIGRATED", 0) == 0) {
            // Migration runs while KEY_HAS_MIGRATED is 0. Contacts with community id 0 are
            // skipped, and if none remain the flag is set at once. Otherwise MigrateAddressTask
            // sets it only after the server reports STATUS 0, so a failed upload is retried on the
            // next onCreate.
            List<Contact> contactList = (List) PrefsUtils.getContacts();
            if (contactList != null && contactList.size() > 0) {
                List<UserAddress> addressList = new ArrayList<UserAddress>();
                for (Contact contact : contactList) {
                    if (contact.getCommunityId() != 0) {
                        UserAddress ua = new UserAddress();
                        ua.setUserId(UserManager.getCurrentUser().getId());
                        ua.setCommunityId(contact.getCommunityId());
                        ua.setCommunityName(contact.getCommunityName());
                        ua.setContactName(contact.getContactName());
                        ua.setContactPhone(contact.getContactPhone());
                        addressList.add(ua);
                    }
                }
                if (addressList.size() > 0) {
                    Map<String, Object> paramMap = new HashMap<String, Object>();
                    paramMap.put("USER_ADDRESS_ACTION", UserAddressAction.OP_MIGRATE);
                    paramMap.put("USER_ADDRESS_LIST", addressList);
                    MigrateAddressTask task = new MigrateAddressTask();
                    task.execute(paramMap);
                } else {
                    PrefsUtils.setIntPreference("KEY_HAS_MIGRATED", 1);
                }
            } else {
                PrefsUtils.setIntPreference("KEY_HAS_MIGRATED", 1);
            }
        }

        //首次引导
        boolean isFirst = PrefsUtils.getBooleanPreference("KEY_HAS_SHOWN_GUIDE_HINT");
        // The guide appears while KEY_HAS_SHOWN_GUIDE_HINT reads false, and the dismiss listener
        // is attached after show().
        if (!isFirst) {//第一次
            GuideDialog guideDialog = new GuideDialog(this, R.style.Dialog_Fullscreen);
            guideDialog.show();
            guideDialog.setOnDismissListener(new GuideDismissListener(this));
        }
    }

    /**
     * Runs DeliverStatusAction off the main thread with the map built by fetchDeliverStatus. In
     * onPostExecute, only STATUS 0 replaces deliverStatus and calls updateDeliverStatus; any other
     * status leaves the old status and timer in place.
     */
    class DeliverStatusTask extends AsyncTask<Map<String, Object>, Integer, Map<String, Object>> {

        public DeliverStatusTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(Map<String, Object>... params) {
            Map<String, Object> result = null;
            if (params == null || params.length == 0) return result;
            Log.d("HomeActivity", "doInBackground");
            Map<String, Object> parameter = params[0];
            result = DeliverStatusAction.getInstance().execute(parameter);
            return result;
        }

        @Override
        protected void onPostExecute(Map<String, Object> result) {
            Log.d("HomeActivity", "onPostExecute");
            // The result is read without a null check, so the action is expected to return a map
            // that holds an Integer under STATUS.
            int status = (Integer) result.get("STATUS");
            if (status == 0) {
                DeliverStatus status2 = (DeliverStatus) result.get("DELIEVER_STATUS");
                deliverStatus = status2;
                updateDeliverStatus();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    /**
     * Sends the OP_MIGRATE request through the user address action from ActionRegistry. On STATUS
     * 0, it deletes the files in getFilesDir matched by "contact" and sets the flag, so migration
     * does not repeat; otherwise both remain and the next onCreate tries again.
     */
    class MigrateAddressTask extends AsyncTask<Map<String, Object>, Integer, Map<String, Object>> {

        public MigrateAddressTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(Map<String, Object>... params) {
            Map<String, Object> result = null;
            if (params == null || params.length == 0) return result;
            Log.e("HomeActivity", "MigrateUserAddressTask doInBackground");
            Map<String, Object> parameter = params[0];
            result = ActionRegistry.getUserAddressAction().execute(parameter);
            return result;
        }

        @Override
        protected void onPostExecute(Map<String, Object> result) {
            int status = (Integer) result.get("STATUS");
            if (status == 0) {
                PrefsUtils.deleteFilesMatching(getFilesDir(), "contact");
                PrefsUtils.setIntPreference("KEY_HAS_MIGRATED", 1);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    /**
     * Does nothing without a current address. Otherwise the user id, account id and the address
     * coordinates go to DeliverStatusTask, and the result arrives later in its onPostExecute.
     * Callers are onResume, OrderUpdateReceiver and RefreshTimerTask.
     */
    public void fetchDeliverStatus() {
        if (UserManager.getCurrentAddress() == null) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("USER_ID", UserManager.getCurrentUser().getId());
        paramMap.put("ACCOUNT_ID", UserManager.getCurrentUser().getAccountId());
        paramMap.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
        paramMap.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
        DeliverStatusTask task = new DeliverStatusTask();
        task.execute(paramMap);
    }

    /**
     * The timer is restarted only in the foreground and when both the icon and a status exist. The fragment always
     * receives the status, even when it is null.
     */
    public void updateDeliverStatus() {
        if (isForeground && deliverStatusIcon != null && deliverStatus != null) {
            scheduleRefresh();
        }
        // The cast holds because every assignment to contentFragment in this class is a new
        // HomeFragment.
        HomeFragment fragment = (HomeFragment) contentFragment;
        fragment.setDeliverStatus(deliverStatus);
    }

    public void scheduleRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // With a status, both the first delay and the period are getRefreshTime() seconds: a
        // refresh time of 30 gives a first run after 30000 ms and then one every 30000 ms. With no
        // status, the first run is immediate and later runs follow every 60000 ms.
        long refreshInterval = deliverStatus == null ? 60 * 1000 : (deliverStatus.getRefreshTime() * 1000);
        long lastOrderTime = deliverStatus == null ? 0 : (deliverStatus.getRefreshTime() * 1000);
        refreshTimer.schedule(new RefreshTimerTask(), lastOrderTime, refreshInterval);
    }

    /**
     * Runs on the Timer's own thread and only starts a fetch.
     */
    class RefreshTimerTask extends TimerTask {
        @Override
        public void run() {
            fetchDeliverStatus();
        }
    }


    @Override
    public void onResume() {
        isForeground = true;
        // The title prefers the community name, then the street; with neither, the previous text
        // stays.
        UserAddress userAddress = UserManager.getCurrentAddress();
        if (userAddress != null) {
            if (userAddress.getCommunityName() != null && userAddress.getCommunityName().length() > 0) {
                locationText.setText(userAddress.getCommunityName());
            } else if (userAddress.getStreet() != null && userAddress.getStreet().length() > 0) {
                locationText.setText(userAddress.getStreet());
            } else {
                Log.d("HomeActivity", "Home ativity's community name is empty");
            }
        }
        // The timer starts before the fetch, and when the fetch succeeds, updateDeliverStatus
        // reschedules it with the new refresh time.
        scheduleRefresh();

        //收货地址变化时刷新首页
        if (userAddress != null) {
            // The fragment is rebuilt when the address id changes (for example from 5 to 7), when
            // the id became null after a positive one, or when getDistance between the stored and
            // current coordinates is at least 0.1, with null coordinates counted as 0. The
            // snapshot is then updated, so the same address does not cause another reload.
            if ((userAddress.getId() == null && userAddressId > 0) ||
                    (userAddress.getId() != null && !userAddress.getId().equals(userAddressId)) ||
                    PriceFormatter.getDistance(latitude, longitude, userAddress.getLatitude() != null ? userAddress.getLatitude() : 0.0, userAddress.getLongitude() != null ? userAddress.getLongitude() : 0.0) >= 0.1) {
                contentFragment = new HomeFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, contentFragment)
                        .commit();
                userAddressId = userAddress.getId() != null ? userAddress.getId() : 0;
                latitude = userAddress.getLatitude() != null ? userAddress.getLatitude() : 0.0;
                longitude = userAddress.getLongitude() != null ? userAddress.getLongitude() : 0.0;
            }
        }
        fetchDeliverStatus();
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Cancelling here pairs with scheduleRefresh in onResume.
        isForeground = false;
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    public void onStop() {
        // Undoes the registration made in onStart. The location client is stopped here too and
        // onStart does not restart it.
        unregisterReceiver(orderReceiver);
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
        super.onStop();
    }

    @Override
    protected void onPostResume() {
        Log.d("HomeActivity", "onPostResume");
        // contentFragment is set in onCreate, so a fragment is built here only if the field is
        // still null.
        if (contentFragment == null) {
            contentFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, contentFragment)
                    .commit();
        }
        super.onPostResume();
    }

    /**
     * 监听返回按钮点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation and is consumed. Other key-down events reach the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitConfirmDialog dialog = new ExitConfirmDialog(this, R.style.myDialogTheme, new ExitDialogCallback(this));
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (null != bdLocation) {
            double longitude = bdLocation.getLongitude();
            double latitude = bdLocation.getLatitude();
            // A fix with either coordinate under 10 in absolute value, such as 0.0, 0.0, is
            // ignored, and the listener stays registered to wait for another fix.
            if (Math.abs(longitude) < 10.0
                    || Math.abs(latitude) < 10.0) {
                return;
            }
            showDistanceWarning(latitude, longitude);

            // After one accepted fix the client stops, so the distance check runs at most once per
            // onCreate.
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
    }

    @Override
    protected void onStart() {
        // The receiver is registered in onStart and unregistered in onStop, so ORDER_UPDATE
        // broadcasts start a fetch only while the activity is visible.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ORDER_UPDATE");
        registerReceiver(orderReceiver, filter);
        super.onStart();
    }

    /**
     * Returns quietly unless the current address has both coordinates. The dialog, which says the
     * delivery address is not nearby and offers to change it or keep using it, appears only when
     * getDistance returns more than 1.
     */
    public void showDistanceWarning(double latitude, double longitude) {
        UserAddress userAddress = UserManager.getCurrentAddress();
        if (userAddress == null || userAddress.getLatitude() == null || userAddress.getLongitude() == null) {
            return;
        }
        double distance = PriceFormatter.getDistance(latitude, longitude, userAddress.getLatitude(), userAddress.getLongitude());
        if (distance > 1) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("当前收货地址不在您的附近哦")
                    .setPositiveButton("修改收货地址", new ChangeAddressClickListener(this))
                    .setNegativeButton("继续使用", new ContinueUsingClickListener(this))
                    .create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK continues. Request 2110 opens DaisongActivity when the current address
        // already has an id. Otherwise the address is completed in AddressCreateActivity under
        // request 2006 first, and the OK result of 2006 then opens DaisongActivity.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2110) {
                if (UserManager.getCurrentAddress().getId() != null) {
                    startActivity(new Intent(this, DaisongActivity.class));
                } else {
                    Intent intent = new Intent(this, AddressCreateActivity.class);
                    intent.putExtra("ADDRESS", UserManager.getCurrentAddress());
                    intent.putExtra("isFromAddrssManage", false);
                    startActivityForResult(intent, 2006);
                }
            } else if (requestCode == 2006) {
                startActivity(new Intent(this, DaisongActivity.class));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each ORDER_UPDATE broadcast starts a new delivery status fetch.
     */
    class OrderUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            fetchDeliverStatus();
        }
    }

    @Override
    public void onScrolled(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Past a scroll y of 100, the title gets the colour with alpha 0xe0 and the inner
        // backgrounds are removed. At 100 or less, the colour has alpha 0, which makes the title
        // bar transparent, and the drawable backgrounds return.
        if (y > 100) {
            titleView.setBackgroundColor(0xe0ff2e57);
            findViewById(R.id.title_container).setBackgroundResource(0);
            findViewById(R.id.iv_search).setBackgroundResource(0);
        } else {
            titleView.setBackgroundColor(0xff2e57);
            findViewById(R.id.title_container).setBackgroundResource(R.drawable.bg_title_home);
            findViewById(R.id.iv_search).setBackgroundResource(R.drawable.bg_search_home);
        }
    }

}

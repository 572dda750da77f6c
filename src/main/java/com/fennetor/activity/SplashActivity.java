/*
 * Shows the launch splash screen and then decides where the app goes next. onCreate resets launch
 * preferences, picks either a time-limited promotional image or the default background, starts a
 * countdown, and registers the push services and the launcher shortcut. When the countdown ends,
 * the skip text is tapped or the image is tapped, control passes through checkGuideShown and the
 * handler into navigateNext or navigateWithLink. Those open the guide, main or community-search
 * screen for a known user, or start a LoginTask that registers the device when there is no user.
 * An EventBus event with tag 1112 cancels the countdown and closes the screen.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import android.os.CountDownTimer;

import com.common.utils.utilcode.util.EmptyUtils;
import com.hyphenate.easeui.R;
import com.solreza.core.eventbus.EventBus;
import com.solreza.core.eventbus.EventReceiver;
import com.igexin.sdk.PushManager;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.push.LinquMessageReceiveService;
import com.fennetor.push.LinquPushService;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.Community;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.umeng.analytics.MobclickAgent;

import app.action.UserTask;
import app.task.LoginTask;
import app.task.StartupConfigTask;
import app.common.UserManager;
import app.common.AppSession;
import app.common.PrefsUtils;
import app.common.UrlRouter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SplashActivity extends Activity implements View.OnClickListener,
		EventReceiver {
	private static final int MESSAGE_NAVIGATE = 1000;
	private static final int MESSAGE_NAVIGATE_IMMEDIATELY = 1001;

	/**
	 * Loaded from preferences in checkGuideShown; true sends users straight on through
	 * navigateWithLink, false sends them through navigateNext to the guide screen.
	 */
	public boolean hasShownGuide = false;
	/**
	 * Countdown length; it stays at 3000 ms unless a valid splash image supplies its own duration
	 * in seconds.
	 */
	public long splashDurationMs = 3000;
	public String splashImageUrl;
	public String splashLinkUrl;
	public int splashDuration;

	public TextView skipText;

	/**
	 * Runs navigation on the main thread from messages posted by checkGuideShown; MESSAGE_NAVIGATE
	 * passes a null link, so MainActivity opens without a promotional URL.
	 */
	public Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_NAVIGATE:
				navigateWithLink(null);
				break;
			case MESSAGE_NAVIGATE_IMMEDIATELY:
				navigateNext();
				break;
			default:
				break;
			}
			return false;
		}

	});
	public CountDownTimer countDownTimer = null;

	/**
	 * For the "deeplink.example" host, the path is stored with every slash removed (for example
	 * "/a/b" becomes "ab") and false is returned; any other URI goes to UrlRouter, whose answer is
	 * returned; with no data the result is false.
	 */
	public final boolean handleDeepLink() {
		Intent intent = getIntent();
		Uri data = intent.getData();

		if (data != null) {

			if ("deeplink.example".equals(data.getHost())) {
				// handle applink
				String path = data.getPath().replace("/", "");
				PrefsUtils.setStringPreference("appLinkPath",
						path);
				return false;
			} else {
				return UrlRouter.routeUrl(SplashActivity.this,
						data.toString(), "");
			}
		} else {
			return false;
		}

	}

	/**
	 * Used when the guide has not been shown yet, so a known user goes to GuideActivity instead of
	 * MainActivity; without a user it starts the same registration login as navigateWithLink.
	 */
	public void navigateNext() {
		// If the app had only been in the background, this screen just closes and clears the flag
		// instead of starting a new screen flow.
		if (FenneTorApp.getInstance().isAppInBackground()) {
			FenneTorApp.getInstance().setAppInBackground(false);
			finish();
			return;
		}

		if (UserManager.getCurrentUser() != null) {
			Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
			startActivity(intent);
			finish();
		} else {
			// 未登陆，自动登陆
			Map<String, Object> map = new HashMap<String, Object>();
			User user = new User();
			user.setDeviceId(AppSession.getInstance().getActionType());
			if (UserManager.getSession().clientId != null) {
				user.setClientId(UserManager.getSession().clientId);
			}
			map.put("USER", user);
			map.put("USER_ACTION", UserTask.registerAction);

			// The manifest's UMENG_CHANNEL meta-data is sent as PARA_FIRMWARE; if the package
			// lookup fails, the map goes out without that key.
			try {
				ApplicationInfo info = getPackageManager()
						.getApplicationInfo(getPackageName(),
								PackageManager.GET_META_DATA);
				if (info != null && info.metaData != null) {
					String msg = info.metaData.getString("UMENG_CHANNEL");
					map.put("PARA_FIRMWARE", msg);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			LoginTask task = new LoginTask(this);
			task.execute(map);

		}
	}

	/**
	 * linkUrl is the promotional URL when the splash image is tapped, and null when the countdown
	 * ends or skip is tapped.
	 */
	public final void navigateWithLink(String linkUrl) {
		if (FenneTorApp.getInstance().isAppInBackground()) {
			FenneTorApp.getInstance().setAppInBackground(false);
			finish();
			return;
		}
		if (UserManager.getCurrentUser() != null) {
			if (UserManager.getCurrentAddress() != null) {
				// handleDeepLink runs after MainActivity is started, so any route it opens is
				// launched after the main screen.
				MainActivity.start(this, linkUrl);
				handleDeepLink();
				finish();
			} else {
				// 用户没有保存地址，进入小区选择界面
				PrefsUtils.setIntPreference(
						"KEY_START_SELECT_LOCATION", 1);
				CommunitySearchActivity.startFromContext(this, true);
				finish();
			}

		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			User user = new User();
			user.setDeviceId(AppSession.getInstance().getActionType());
			if (UserManager.getSession().clientId != null) {
				user.setClientId(UserManager.getSession().clientId);
			}
			map.put("USER", user);
			map.put("USER_ACTION", UserTask.registerAction);

			try {
				ApplicationInfo info = getPackageManager()
						.getApplicationInfo(getPackageName(),
								PackageManager.GET_META_DATA);
				if (info != null && info.metaData != null) {
					String msg = info.metaData.getString("UMENG_CHANNEL");
					map.put("PARA_FIRMWARE", msg);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			LoginTask task = new LoginTask(this);
			task.execute(map);
		}
	}

	/**
	 * The splash ends here when the countdown finishes or skip is tapped; posting to the handler
	 * means navigation runs on a later pass of the main loop.
	 */
	public final void checkGuideShown() {
		hasShownGuide = PrefsUtils
				.getBooleanPreference("KEY_HAS_SHOWN_GUIDE_ACTIVITY");
		if (hasShownGuide) {
			handler.sendEmptyMessage(MESSAGE_NAVIGATE);
		} else {
			handler.sendEmptyMessage(MESSAGE_NAVIGATE_IMMEDIATELY);
		}
	}

	/**
	 * Valid only when the image is non-blank, the current time lies in [KEY_START_TIME,
	 * KEY_END_TIME), and the duration is positive; for example, duration 0 makes it invalid even
	 * inside the window.
	 */
	public final boolean isSplashValid(String img, int duration) {
		long startTime = PrefsUtils
				.getLongPreference("KEY_START_TIME");
		long endTime = PrefsUtils.getLongPreference("KEY_END_TIME");
		if (!UserManager.isBlank(img)
				&& System.currentTimeMillis() >= startTime
				&& System.currentTimeMillis() < endTime
				&& duration > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The KEY_SHORTCUT_EXISTS preference makes the install broadcast go out at most once; the flag
	 * is saved right after sending, whatever the launcher does with the broadcast.
	 */
	public final void createShortcut() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(SplashActivity.this);
		if (preferences.getBoolean("KEY_SHORTCUT_EXISTS", false)) {
			return;
		}

		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// 快捷方式名称
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(
				com.common.R.string.app_name));
		Parcelable icon = Intent.ShortcutIconResource.fromContext(this,
				R.drawable.ic_launcher);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

		shortcut.putExtra("duplicate", false); // 不允许重复创建

		Intent shortcutIntent = new Intent();
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The shortcut launches this splash activity, so opening from the shortcut goes through
		// the normal start flow.
		shortcutIntent.setComponent(new ComponentName(getPackageName(),
				SplashActivity.class.getName()));

		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

		/** 发送广播 */
		sendBroadcast(shortcut);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("KEY_SHORTCUT_EXISTS", true);
		editor.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The image only reacts when a link is set and the splash is still valid; cancelling the
		// timer stops onFinish from starting a second navigation.
		case R.id.image:
			if (EmptyUtils.isNotEmpty(splashLinkUrl)
					&& isSplashValid(splashImageUrl, splashDuration)) {
				countDownTimer.cancel();
				navigateWithLink(splashLinkUrl);
				finish();
			}
			break;
		case R.id.skipText:
			countDownTimer.cancel();
			checkGuideShown();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A launch that only brings the existing task forward closes here, before any preferences
		// are reset or the timer is created.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// Activity was brought to front rather than created
			finish();
			return;
		}
		// Clears any stored link path from a previous launch; handleDeepLink may write a new one
		// later.
		PrefsUtils.setStringPreference("appLinkPath", "");
		setContentView(R.layout.activity_splash);
		EventBus.createtInstance().register(this);
		PrefsUtils.createStorageDirs();

		PrefsUtils.setIntPreference("KEY_START_SELECT_LOCATION", 0);

		ImageView imageView = (ImageView) findViewById(R.id.image);
		imageView.setOnClickListener(this);

		skipText = (TextView) findViewById(R.id.skipText);
		skipText.setOnClickListener(this);

		splashImageUrl = PrefsUtils
				.getStringPreference("KEY_SPLASH_IMAGE_URL");
		splashDuration = PrefsUtils
				.getIntPreference("KEY_SPLASH_DURATION");
		splashLinkUrl = PrefsUtils
				.getStringPreference("KEY_SPLASH_LINK_URL");
		if (isSplashValid(splashImageUrl, splashDuration)) {
			skipText.setVisibility(View.VISIBLE);
			UserManager.loadDefaultImage(splashImageUrl, imageView);
			// Converts seconds to milliseconds; for example, 5 becomes 5000.
			splashDurationMs = splashDuration * 1000;
		} else {
			skipText.setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.whole_bg);
		}

		// Builds a UserAddress from the user's community and profile fields, stores it on the
		// session and calls PrefsUtils.saveUserAddress; community location fields are copied only
		// when the community has an address.
		if(UserManager.getCurrentUser() != null && UserManager.getCurrentUser().getCommunity() != null){
			Community community = UserManager.getCurrentUser().getCommunity();
			UserAddress address = new UserAddress();
			address.setCommunityId(community.getId());
			address.setCommunityName(community.getName());
			
			if(community.getAddress()!=null){
				address.setLatitude(community.getAddress().getLatitude());
				address.setLongitude(community.getAddress().getLongtitude());
				address.setCity(community.getAddress().getCity());
				address.setStreet(community.getAddress().getStreet());
				address.setCounty(community.getAddress().getCounty());
			}
			
			address.setUserId(UserManager.getCurrentUser().getId());
			address.setContactName(UserManager.getCurrentUser().getNickName());
			address.setContactPhone(UserManager.getCurrentUser().getPhoneNumber());
			address.setDoorNumber(UserManager.getCurrentUser().getAddress());
			UserManager.getSession().setUserAddress(address);
			PrefsUtils.saveUserAddress();
			
		}
		StartupConfigTask task = new StartupConfigTask();
		task.execute();

		MobclickAgent.openActivityDurationTrack(false);

		// 注册个推SDK推送服务。
		PushManager.getInstance().initialize(getApplicationContext(),
				LinquPushService.class);
		PushManager.getInstance().registerPushIntentService(
				getApplicationContext(), LinquMessageReceiveService.class);

		createShortcut();

		// The extra 300 ms lets the first tick show the full seconds; for example, 5300 ms left
		// divided by 1000 gives "5S", and later ticks count down from there.
		countDownTimer = new CountDownTimer(
				splashDurationMs + 300, 1000) {
			// Reaching the end of the countdown navigates automatically, in the same way as
			// tapping skip.
			@Override
			public void onFinish() {
				skipText.setText("0S 跳过");
				checkGuideShown();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				skipText.setText(String.format(Locale.getDefault(),
						"%dS 跳过", millisUntilFinished / 1000));
			}
		};
		countDownTimer.start();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 透明状态栏
			Window window = getWindow();
			WindowManager.LayoutParams winParams = window.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			winParams.flags |= bits;
			window.setAttributes(winParams);
		}
	}

	@Override
	public void onEvent(int tag, Object object) {
		switch (tag) {
		// Closes the splash without navigating; the try block keeps a failure from cancel from
		// stopping finish.
		case 1112:
			try {
				countDownTimer.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}

			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.createtInstance().unregister(this);
		super.onDestroy();
	}

}

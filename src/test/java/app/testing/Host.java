package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.common.AppSession;
import app.common.PrefsUtils;
import app.common.UserManager;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.GuideActivity;
import com.fennetor.activity.SplashActivity;
import stubserver.StubServer;

/** Drives the app as its host would: runs the main looper while background requests finish. */
public final class Host {

    private Host() {
    }

    /**
     * Runs the main looper until the condition holds (requests go to the stand-in server on other threads);
     * the looper's clock moves on with each poll, so delayed messages come due as they would.
     */
    public static void await(BooleanSupplier condition) {
        await(condition, 60000);
    }

    /** As await(condition), giving up after the given milliseconds. */
    public static void await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            step(20);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper's tasks due within the next millis, one at a time (a screen that lays itself out
     * again on every frame never lets the looper go idle), then moves its clock on to that time.
     */
    private static void step(long millis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long until = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < until) {
            if (main.isIdle()) {
                long next = main.getNextScheduledTaskTime().toMillis();
                SystemClock.setCurrentTimeMillis(next > 0 && next < until ? next : until);
            } else {
                main.runOneTask();
            }
        }
    }

    /**
     * The program's start for a returning install (guide already seen): the splash counts down,
     * the device registers with the stand-in server, and the screen it routes to is returned
     * (MainActivity for a user with an address, else the community search).
     */
    public static Activity launch() {
        PrefsUtils.setBooleanPreference("KEY_HAS_SHOWN_GUIDE_ACTIVITY", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        return next(splash);
    }

    /**
     * The first run on a new device (fresh device id, so the stand-in server registers a new user):
     * splash, registration, the guide's consent accepted and location allowed, the nearest community
     * of stubs/poi.json saved as the address (locally and on the server), enter on the last page.
     * Returns the main screen. The device's user has no account yet (not logged in): see logIn.
     */
    public static Activity firstRun() {
        AppSession.getInstance().actionType = UUID.randomUUID().toString();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        GuideActivity guide = (GuideActivity) next(splash);
        ShadowDialog.getLatestDialog().findViewById(com.fennetor.activity.R.id.dia_ok).performClick();
        allowLocation(guide);
        await(() -> UserManager.getCurrentAddress() != null && UserManager.getCurrentAddress().getId() != null);
        guide.viewPager.setCurrentItem(guide.pageViews.size() - 1, false);
        guide.findViewById(com.fennetor.activity.R.id.button_enter).performClick();
        return next(guide);
    }

    /**
     * Logs in on the bind screen as the user does: a new phone number, the SMS code the stand-in
     * server sent, submit; waits until the screen has closed with RESULT_OK. Returns the phone.
     */
    public static String logIn(Activity bindAccount) {
        BindAccountActivity bind = (BindAccountActivity) bindAccount;
        String phone = "139" + (10000000 + new java.util.Random().nextInt(90000000));
        bind.phoneEditText.setText(phone);
        bind.sendCodeButton.performClick();
        await(() -> StubServer.lastVerificationCode(phone) != null);
        bind.codeEditText.setText(StubServer.lastVerificationCode(phone));
        bind.submitButton.performClick();
        await(bind::isFinishing);
        return phone;
    }

    /** The user allows the location permissions the activity asked for. */
    public static void allowLocation(Activity activity) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(0, permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    /** Waits for the activity to start another one, then starts that one as the system would. */
    public static Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        // the system's permission prompts (no component) are passed over
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null && intent[0].getComponent() != null);
        return start(intent[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user scrolls the list to its last row and lets go (the list reports it has come to rest). */
    public static void scrollToEnd(AbsListView list) {
        list.setSelection(list.getCount() - 1);
        await(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * Presses the view as a finger does: once it stands still (laid out, no list around it sliding), its scrolling
     * parents bring it into the window, then a DOWN and an UP at its centre go through the window, so a view out of
     * reach (below the window, covered, of no size) gets none.
     */
    public static void press(View v) {
        press(v, 0);
    }

    /** Presses as press(v) does, the finger held down holdMillis before it lifts (a long press past the system's time). */
    public static void press(View v, long holdMillis) {
        await(() -> atRest(v));
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        await(() -> atRest(v));
        if (!v.isShown()) {
            throw new AssertionError("the view to press is no longer on the screen");
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            v.getRootView().dispatchTouchEvent(event);
            event.recycle();
            if (action == MotionEvent.ACTION_DOWN && holdMillis > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window has laid the view out and no list around it is still sliding (a touch then would only stop it). */
    private static boolean atRest(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView && ((RecyclerView) p).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return false;
            }
        }
        return !v.getRootView().isLayoutRequested();
    }

    /** The user moves the list (dy above 0: up) until the view with this id comes in under root; returns the view. */
    public static View scrollTo(RecyclerView rows, View root, int id, int dy) {
        await(() -> {
            if (root.findViewById(id) != null) {
                return true;
            }
            rows.scrollBy(0, dy);
            return false;
        });
        return root.findViewById(id);
    }

    /** The pager comes to rest on its current page as frames are drawn (the host draws none, so each wait draws one). */
    public static void settle(ViewPager pager) {
        await(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
    }

    /** Taps the shown view whose text is exactly the given one, or the row holding it that listens for taps. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

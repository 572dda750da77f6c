package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.UserManager;
import com.fennetor.activity.GuideActivity;
import com.fennetor.activity.SplashActivity;

/**
 * The README's start command (not part of the test run): starts the program as the launcher does,
 * with the stand-in server up, follows each screen it opens (on the guide, doing what a first-time user does) and
 * prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        while (true) {
            Intent[] next = new Intent[1];
            final Activity from = screen;
            try {
                Host.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
            } catch (AssertionError settled) {
                break;
            }
            if (next[0].getComponent() == null) {
                System.out.println("  asks the system: " + next[0]);
                continue;
            }
            screen = Host.start(next[0]);
            show(screen);
            if (screen instanceof GuideActivity) {
                enter((GuideActivity) screen);
            }
        }
        System.out.println("Reached: " + screen.getClass().getName() + " " + Host.texts(screen.getWindow().getDecorView()));
    }

    /** What a first-time user does on the guide: agrees, allows the location, goes to the last page and enters. */
    private static void enter(GuideActivity guide) {
        System.out.println("  the user agrees, allows the location and enters");
        ShadowDialog.getLatestDialog().findViewById(com.fennetor.activity.R.id.dia_ok).performClick();
        Host.allowLocation(guide);
        Host.await(() -> UserManager.getCurrentAddress() != null && UserManager.getCurrentAddress().getId() != null);
        guide.viewPager.setCurrentItem(guide.pageViews.size() - 1, false);
        guide.findViewById(com.fennetor.activity.R.id.button_enter).performClick();
    }

    private static void show(Activity screen) {
        Host.await(() -> true);
        System.out.println("Screen: " + screen.getClass().getName() + " " + Host.texts(screen.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + Host.texts(dialog.getWindow().getDecorView()));
        }
    }
}

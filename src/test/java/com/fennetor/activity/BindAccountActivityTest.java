package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.UserManager;
import app.home.ui.MineFragment;
import app.testing.Host;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.widget.pulltorefresh.LqRecycleView;
import stubserver.StubServer;

/** Log in with an SMS code: the login gates send a user without an account there and back. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    @Test
    public void userWithoutAccountLogsInAndGetsWhatTheyAskedFor() {
        MainActivity main = (MainActivity) Host.firstRun();
        assertFalse(UserManager.isLoggedIn());
        main.findViewById(R.id.tab4).performClick();
        MineFragment mine = (MineFragment) main.currentFragment();
        Host.await(() -> mine.profile != null && mine.getView() != null);
        // 我的收藏 lies under the profile header: the user moves the page up until it comes in
        RecyclerView rows = ((LqRecycleView) mine.getView().findViewById(com.fennetor.customer.R.id.pull_list_item)).getRefreshableView();
        Host.press(Host.scrollTo(rows, mine.getView(), com.fennetor.customer.R.id.mine_favourite_item, 40));
        Activity bind = Host.next(main);
        String phone = Host.logIn(bind);

        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(UserManager.isLoggedIn());
        assertEquals(phone, UserManager.getCurrentUser().getAccountPhoneNumber());
        assertTrue(UserManager.requireLogin(main));
        assertFalse(UserManager.requireBindAccount(main));
        // the result goes back to the Mine page, which opens the favourites asked for
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(MyFavouriteActivity.class, Host.next(main).getClass());
    }

    @Test
    public void wrongPhoneOrCodeIsRefused() {
        Host.firstRun();
        BindAccountActivity bind = (BindAccountActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class));

        // the agreement line's link asks for a voice code
        Spanned agreement = (Spanned) bind.agreementText.getText();
        ClickableSpan link = agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0];
        assertEquals("语音验证码", agreement.subSequence(agreement.getSpanStart(link), agreement.getSpanEnd(link)).toString());

        bind.phoneEditText.setText("1380000");
        assertFalse(bind.sendCodeButton.isEnabled());
        bind.sendCodeButton.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = "13800" + (100000 + (int) (Math.random() * 899999));
        bind.phoneEditText.setText(phone);
        bind.sendCodeButton.performClick();
        Host.await(() -> StubServer.lastVerificationCode(phone) != null);
        bind.codeEditText.setText("x");
        Host.press(bind.submitButton);

        Host.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertFalse(UserManager.isLoggedIn());
    }
}

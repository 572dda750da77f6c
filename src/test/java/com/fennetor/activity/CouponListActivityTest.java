package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.Host;
import app.testing.Orders;
import com.common.widget.CustomToast;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.widget.account.CouponTabView;
import com.fennetor.widget.item.coupon.ItemCouponNomore;
import com.fennetor.widget.item.coupon.ItemCouponNormal;
import com.fennetor.widget.item.coupon.ItemCouponVip;
import com.fennetor.widget.pulltorefresh.WrapperObj;

/** Coupons: redeeming codes into the tabs, the inactive list and a member card's detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @Test
    public void redeemsCodesIntoTheTabsAndOpensTheInactiveAndMemberCardLists() {
        Activity main = Host.firstRun();
        Orders.login(main);
        CouponListActivity list = redeem(main, "");
        assertEquals("请输入兑换码", toast());

        redeem(list, "SONGHUO");
        assertEquals("兑换成功", toast());
        CouponTabView tabs = (CouponTabView) list.findViewById(R.id.tab_view);
        RecyclerView usable = tabs.fragments[0].getRecyclerView();
        Host.await(() -> PurchaseCarNewActivityTest.rows(usable, ItemCouponNormal.class).size() == 1);
        assertEquals("配送费抵扣券", ((TextView) PurchaseCarNewActivityTest.rows(usable, ItemCouponNormal.class).get(0).findViewById(R.id.mTvDescription)).getText().toString());
        redeem(list, "SONGHUO");
        assertEquals("该兑换码已使用", toast());

        PurchaseCarNewActivityTest.rows(usable, ItemCouponNomore.class).get(0).findViewById(R.id.mTvNomoreLookOthers).performClick();
        assertEquals(CouponInactivityListActivity.class, Host.next(list).getClass());

        redeem(list, "VIP2024");
        assertEquals("兑换成功", toast());
        tabs.viewPager.setCurrentItem(2);
        Host.await(() -> tabs.fragments[2] != null && tabs.fragments[2].getRecyclerView() != null
                && PurchaseCarNewActivityTest.rows(tabs.fragments[2].getRecyclerView(), ItemCouponVip.class).size() == 1);
        PurchaseCarNewActivityTest.rows(tabs.fragments[2].getRecyclerView(), ItemCouponVip.class).get(0).performClick();
        CouponVipDetailActivity vip = (CouponVipDetailActivity) Host.next(list);
        Host.await(() -> Host.texts(vip.getWindow().getDecorView()).contains("会员卡 每单享会员价"));
    }

    @Test
    public void tabWalkKeepsUsedCouponsApartFromUsableOnesOnThePhoneScreen() {
        Activity main = Host.firstRun();
        Orders.login(main);
        CouponListActivity list = redeem(main, "SONGHUO");
        CouponTabView tabs = (CouponTabView) list.findViewById(R.id.tab_view);
        Host.await(() -> tabs.fragments[0].coupons != null && tabs.fragments[0].coupons.size() > 1);
        Orders.place((byte) 0, ((CsCoupon) ((WrapperObj<?>) tabs.fragments[0].coupons.get(0)).getData()).getId());
        redeem(list, "FRUIT2024");

        tabs.viewPager.setCurrentItem(1, false);
        Host.await(() -> shows(tabs.fragments[1].getView(), "配送费抵扣券"));
        assertFalse(shows(tabs.fragments[1].getView(), "兑换券 满50减10"));
        tabs.viewPager.setCurrentItem(0, false);
        tabs.viewPager.setCurrentItem(2, false);
        tabs.viewPager.setCurrentItem(0, false);
        Host.await(() -> shows(tabs.fragments[0].getView(), "兑换券 满50减10"));
        assertFalse(shows(tabs.fragments[0].getView(), "配送费抵扣券"));
    }

    /** Whether a view showing the text takes room inside the window. */
    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                return true;
            }
        }
        return false;
    }

    /** Types the code on the coupon screen (opened from main unless given) and redeems it; waits for the toast. */
    static CouponListActivity redeem(Activity screen, String code) {
        CouponListActivity list = screen instanceof CouponListActivity ? (CouponListActivity) screen
                : (CouponListActivity) Host.start(new Intent(screen, CouponListActivity.class).putExtra("IS_SELECT", false));
        if (CustomToast.toast != null) {
            ((TextView) CustomToast.toast.getView().findViewById(com.common.R.id.text)).setText("");
        }
        ((EditText) list.findViewById(R.id.coupon_code_edittext)).setText(code);
        list.findViewById(R.id.btn_convert).performClick();
        Host.await(() -> toast() != null && !toast().isEmpty());
        return list;
    }

    /** The text of the app's one shared toast. */
    static String toast() {
        return CustomToast.toast == null ? null : ((TextView) CustomToast.toast.getView().findViewById(com.common.R.id.text)).getText().toString();
    }
}

package com.fennetor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.UrlRouter;
import app.common.UserManager;
import app.testing.Host;
import app.testing.Steps;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;

/** J26: a ship-for-me (同城快送) order: sender, receiver found and completed, time, item and remark, placed and kept. */
@RunWith(RobolectricTestRunner.class)
public class ShipForMeStepOneActivityTest {

    @Test
    public void shipmentIsPlacedAndKept() {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://customer/daisong", "");
        ShipForMeStepOneActivity step = (ShipForMeStepOneActivity) Host.next(main);
        Host.await(() -> step.datePeriods != null);
        String home = UserManager.getCurrentAddress().getCommunityName();
        // the pick-up tab delivers to the current address; back to the send tab
        step.findViewById(R.id.llHelpPickTab).performClick();
        assertEquals(View.VISIBLE, step.findViewById(R.id.helpPick).getVisibility());
        assertEquals(home, step.helpReceiveAddressView.getText().toString().split("\n")[0]);
        step.findViewById(R.id.llHelpSendTab).performClick();

        step.receiveAddressText.performClick();
        ShipForMeAddressActivity search = (ShipForMeAddressActivity) Host.next(step);
        search.searchEditText.setText("公寓");
        Host.await(() -> Host.texts(search.getWindow().getDecorView()).contains("威海公寓"));
        Steps.tap(search, "威海公寓");
        ShipForMeAddressSupplyActivity supply = (ShipForMeAddressSupplyActivity) Host.next(search);
        supply.doorNumberEdit.setText("2号楼");
        supply.findViewById(R.id.confirm_btn).performClick();
        step.sendDeliverTimeText.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.hyphenate.chatlinqu.R.id.btn_ok).performClick();
        Host.await(() -> step.findViewById(R.id.nextButton).getVisibility() == View.VISIBLE);

        step.findViewById(R.id.nextButton).performClick();
        Host.logIn(Host.next(step));
        step.findViewById(R.id.nextButton).performClick();
        ShipForMeActivity details = (ShipForMeActivity) Host.next(step);
        details.findViewById(R.id.btn_submit_order).performClick();
        assertEquals("请输入发货人姓名", Steps.toast());
        ((EditText) details.findViewById(R.id.et_cosignee_name)).setText("赵六");
        ((EditText) details.findViewById(R.id.et_cosignee_phone_number)).setText("13800004444");
        ((EditText) details.findViewById(R.id.et_revert_phone_number)).setText("13800005555");
        ((EditText) details.findViewById(R.id.et_recharge_object)).setText("钱七");
        details.findViewById(R.id.rl_goods).performClick();
        ShipForMeInputProductNameActivity item = (ShipForMeInputProductNameActivity) Host.next(details);
        item.productNameEdit.setText("一份文件");
        item.findViewById(com.common.R.id.btnRight).performClick();
        Host.await(item::isFinishing);
        details.findViewById(R.id.rl_remark).performClick();
        ShipForMeRemarkActivity remark = (ShipForMeRemarkActivity) Host.next(details);
        remark.remarkEdit.setText("轻拿轻放");
        remark.findViewById(R.id.confirm_btn).performClick();
        ((CheckBox) details.findViewById(R.id.cb_agreement)).setChecked(true);
        details.findViewById(R.id.btn_submit_order).performClick();

        Order order = Steps.payOnDelivery(Host.next(details));
        DaisongOrderItem shipped = order.getDaisongOrderItems().get(0);
        assertEquals("威海公寓 威海路500号 2号楼", shipped.getDestAddress());
        assertEquals("钱七", shipped.getDestName());
        assertEquals("一份文件", shipped.getProductName());
        assertEquals("赵六", order.getCustomerName());
        assertEquals("轻拿轻放", order.getComment());
        assertEquals(step.sendDeliverTimeText.getText().toString(), order.getDeliverTime());
    }
}

package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.action.OrderDetailTask;
import app.common.PriceFormatter;
import app.common.UrlRouter;
import app.common.UserManager;
import app.testing.Host;
import app.testing.Steps;
import com.fennetor.customer.activity.RechargeCardActivity;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.protocol.CsOrder;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;

/** A ship-for-me (同城快送) order: sender, receiver found and completed, time, item and remark, placed and kept. */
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
        Host.press(step.findViewById(R.id.llHelpPickTab));
        assertEquals(1, step.tabIndex);
        assertEquals(View.VISIBLE, step.findViewById(R.id.helpPick).getVisibility());
        assertEquals(home, step.helpReceiveAddressView.getText().toString().split("\n")[0]);
        Host.press(step.helpDeliverTimeText);
        ShadowDialog.getLatestDialog().findViewById(com.hyphenate.chatlinqu.R.id.btn_ok).performClick();
        Host.await(() -> step.helpOrder.getDeliverTime() != null);
        assertEquals(step.helpOrder.getDeliverTime(), step.helpDeliverTimeText.getText().toString());
        Host.press(step.findViewById(R.id.llHelpSendTab));
        assertEquals(0, step.tabIndex);

        Host.press(step.receiveAddressText);
        ShipForMeAddressActivity search = (ShipForMeAddressActivity) Host.next(step);
        search.searchEditText.setText("公寓");
        Host.await(() -> Host.texts(search.getWindow().getDecorView()).contains("威海公寓"));
        Steps.tap(search, "威海公寓");
        ShipForMeAddressSupplyActivity supply = (ShipForMeAddressSupplyActivity) Host.next(search);
        supply.doorNumberEdit.setText("2号楼");
        supply.findViewById(R.id.confirm_btn).performClick();
        Host.press(step.sendDeliverTimeText);
        ShadowDialog.getLatestDialog().findViewById(com.hyphenate.chatlinqu.R.id.btn_ok).performClick();
        Host.await(() -> step.findViewById(R.id.nextButton).getVisibility() == View.VISIBLE);

        Host.press(step.findViewById(R.id.nextButton));
        Host.logIn(Host.next(step));
        Host.press(step.findViewById(R.id.nextButton));
        ShipForMeActivity details = (ShipForMeActivity) Host.next(step);
        Host.press(details.findViewById(R.id.btn_submit_order));
        assertEquals("请输入发货人姓名", Steps.toast());
        ((EditText) details.findViewById(R.id.et_cosignee_name)).setText("赵六");
        ((EditText) details.findViewById(R.id.et_cosignee_phone_number)).setText("13800004444");
        ((EditText) details.findViewById(R.id.et_revert_phone_number)).setText("13800005555");
        ((EditText) details.findViewById(R.id.et_recharge_object)).setText("钱七");
        Host.press(details.findViewById(R.id.rl_goods));
        ShipForMeInputProductNameActivity item = (ShipForMeInputProductNameActivity) Host.next(details);
        item.productNameEdit.setText("一份文件");
        item.findViewById(com.common.R.id.btnRight).performClick();
        Host.await(item::isFinishing);
        Host.press(details.findViewById(R.id.rl_remark));
        ShipForMeRemarkActivity remark = (ShipForMeRemarkActivity) Host.next(details);
        remark.remarkEdit.setText("轻拿轻放");
        remark.findViewById(R.id.confirm_btn).performClick();
        ((CheckBox) details.findViewById(R.id.cb_agreement)).setChecked(true);
        // insurance shows the stand-in's fee, which is paid with the order; the two links open their pages; 充值 opens the cash account's recharge
        Host.press(details.findViewById(R.id.cb_insurance_issued));
        Host.await(() -> details.findViewById(R.id.row_delivery_fee_insurance).getVisibility() == View.VISIBLE);
        assertEquals("￥2.0", ((TextView) details.findViewById(R.id.cb_insurance_issued)).getText().toString());
        Host.press(details.findViewById(R.id.tv_user_agreement));
        assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra("WEB_URL").endsWith("/daisongxieyi.html"));
        Host.press(details.findViewById(R.id.tv_insurance_intro));
        assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra("WEB_URL").endsWith("/baojiashuoming.html"));
        Host.press(details.findViewById(R.id.ll_recharge));
        assertEquals(RechargeCardActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        Host.press(details.findViewById(R.id.btn_submit_order));

        PurchaseConfirmActivity pay = (PurchaseConfirmActivity) Host.next(details);
        Order order = Steps.payOnDelivery(pay);
        // the pay page asks what the stand-in charges for the order, the insurance fee counted once
        final String[] reply = new String[1];
        Map<String, Object> in = new HashMap<String, Object>();
        in.put("ORDER_ID", order.getId());
        new OrderDetailTask() {
            @Override
            public Map<String, Object> parseResponse(String responseJson, Map<String, Object> paraMap) {
                reply[0] = responseJson;
                return paraMap;
            }
        }.execute(in);
        CsOrder charged = new Gson().fromJson(reply[0], CsGetOrderDetailResponse.class).getOrder();
        assertEquals(PriceFormatter.format(charged.getNeedPayMoney().doubleValue()), pay.payAmountView.getText().toString());
        DaisongOrderItem shipped = order.getDaisongOrderItems().get(0);
        assertEquals("威海公寓 威海路500号 2号楼", shipped.getDestAddress());
        assertEquals("钱七", shipped.getDestName());
        assertEquals("一份文件", shipped.getProductName());
        assertEquals("赵六", order.getCustomerName());
        assertEquals("轻拿轻放", order.getComment());
        assertEquals(step.sendDeliverTimeText.getText().toString(), order.getDeliverTime());
        assertEquals(2.0, order.getDeliverInsuranceFee(), 0.001);
    }
}

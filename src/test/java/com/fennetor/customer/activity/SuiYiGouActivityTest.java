package com.fennetor.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.UrlRouter;
import app.common.UserManager;
import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import com.fennetor.activity.ShipForMeAddressActivity;
import com.fennetor.activity.SuiyigouPicViewerActivity;
import com.fennetor.fruit.R;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;

/** A buy-anything (随意购) order described by text and photo, priced, placed and kept by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SuiYiGouActivityTest {

    @Test
    public void describedOrderIsPricedPlacedAndKept() throws IOException {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://customer/suiyigou", "");
        SuiYiGouActivity syg = (SuiYiGouActivity) Host.next(main);
        // typed into the wish field, a word brings its suggestions; 关闭 puts them away, 清除 empties the field (all suggestions again)
        Host.press(syg.topView.searchEditText);
        syg.topView.searchEditText.setText("买");
        Host.await(() -> syg.inputHelperView.getVisibility() == View.VISIBLE && syg.inputHelperView.listView.getCount() > 0);
        Host.press(syg.inputHelperView.closeButton);
        assertEquals(View.GONE, syg.inputHelperView.getVisibility());
        Host.press(syg.topView.clearButton);
        assertEquals("", syg.topView.getContent());
        Host.await(() -> syg.inputHelperView.getVisibility() == View.VISIBLE);
        syg.topView.setContent("两瓶矿泉水");
        Host.press(syg.findViewById(R.id.nextVerifyTextView));
        SuiYiGouOrderConfirmActivity described = (SuiYiGouOrderConfirmActivity) Host.next(syg);
        assertEquals("两瓶矿泉水", described.topView.getContent());
        described.finish();
        // a photo from the gallery, uploaded through the OSS stand-in, leads on to the confirm screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.press(syg.findViewById(R.id.cameraIconTextView));
        ShadowDialog.getLatestDialog().findViewById(R.id.add_cate).performClick();
        Intent[] pick = new Intent[1];
        Host.await(() -> (pick[0] = shadowOf(syg).getNextStartedActivity()) != null && Intent.ACTION_PICK.equals(pick[0].getAction()));
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(syg).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        SuiYiGouOrderConfirmActivity confirm = (SuiYiGouOrderConfirmActivity) Host.next(syg);
        Host.await(() -> confirm.prePurchaseResponse != null);
        assertEquals("5元/0公里", confirm.deliverMoneyView.getText().toString());
        assertEquals("立即送出", confirm.deliverTimeView.getText().toString());
        Host.press(confirm.findViewById(R.id.pic));
        assertEquals(confirm.photoUrl, ((SuiyigouPicViewerActivity) Host.next(confirm)).picPath);

        confirm.customerNameView.setText("李四");
        confirm.customerPhoneView.setText("13800002222");
        Host.press(confirm.findViewById(R.id.purchase_confirm));
        Host.logIn(Host.next(confirm));
        Host.press(confirm.findViewById(R.id.purchase_confirm));
        Order order = Steps.payOnDelivery(Host.next(confirm));
        SuiyigouOrderItem item = order.getSuiyigouOrderItems().get(0);
        assertEquals("两瓶矿泉水", item.getProductName());
        assertEquals(confirm.photoUrl, item.getPhotoUrls().get(0));
        assertEquals("李四", order.getCustomerName());
        assertEquals("立即送出", order.getDeliverTime());
        assertEquals(5.0, order.getDeliverFee(), 0.001);

        // once finished it is among the nearby orders, the last of them above the list's footer
        Orders.deliver(order.getId(), 0);
        Orders.deliver(order.getId(), 5);
        Orders.deliver(order.getId(), 1);
        UrlRouter.routeUrl(main, "linqu://customer/suiyigou", "");
        SuiYiGouActivity again = (SuiYiGouActivity) Host.next(main);
        Host.await(() -> again.adapter.orders != null && !again.adapter.orders.isEmpty());
        assertEquals(again.adapter.headerCount + again.adapter.orders.size() + 1, again.adapter.getItemCount());
    }

    @Test
    public void theMerchantsProductListFillsTheOrder() {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://customer/suiyigou?showSku=true&merchant_id=2003&title=便利店", "");
        SuiyiGouProductListActivity list = (SuiyiGouProductListActivity) Host.next(main);
        Host.await(() -> Steps.find(list.getWindow().getDecorView(), "矿泉水 550ml") != null);
        View chips = (View) Steps.find(list.getWindow().getDecorView(), "矿泉水 550ml").getParent();
        chips.findViewById(R.id.item_syg_product_add).performClick();
        assertEquals("矿泉水 550ml  x1;", list.summaryView.getText().toString());
        list.findViewById(R.id.syg_confirm).performClick();
        SuiYiGouOrderConfirmActivity confirm = (SuiYiGouOrderConfirmActivity) Host.next(list);
        assertEquals("矿泉水 550ml  x1;", confirm.topView.getContent());
    }

    @Test
    public void refusesAnEmptyOrderAWrongPhoneOrNoAgreement() {
        Activity main = Host.firstRun();
        Orders.login(main);
        UrlRouter.routeUrl(main, "linqu://customer/suiyigou?destpayway=2", "");
        SuiYiGouOrderConfirmActivity confirm = (SuiYiGouOrderConfirmActivity) Host.next(main);
        Host.await(() -> confirm.prePurchaseResponse != null);
        Host.press(confirm.findViewById(R.id.purchase_confirm));
        assertEquals("请输入购买商品", Steps.toast());
        confirm.topView.setContent("一包烟");
        confirm.customerNameView.setText("李四");
        confirm.customerPhoneView.setText("1380000222");
        Host.press(confirm.findViewById(R.id.purchase_confirm));
        assertEquals("亲，请填写正确联系方式", Steps.toast());
        Host.press(confirm.protocolCheck);
        Host.press(confirm.findViewById(R.id.purchase_confirm));
        assertEquals("请先同意并接受《随意购用户协议》", Steps.toast());
        Host.press(confirm.protocolLink);
        assertTrue(shadowOf(confirm).getNextStartedActivity().getStringExtra("WEB_URL").endsWith("/suiyigouxieyi.html"));
    }

    @Test
    public void withoutACurrentAddressThePurchaseAddressIsSearchedByText() {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://customer/suiyigou?destpayway=2", "");
        SuiYiGouOrderConfirmActivity confirm = (SuiYiGouOrderConfirmActivity) Host.next(main);
        Host.await(() -> confirm.prePurchaseResponse != null);
        UserManager.getSession().userAddress = null;
        Host.press(confirm.findViewById(R.id.purchase_address));
        ShipForMeAddressActivity search = (ShipForMeAddressActivity) Host.next(confirm);
        search.searchEditText.setText("公寓");
        Host.await(() -> Host.texts(search.getWindow().getDecorView()).contains("威海公寓"));
    }
}

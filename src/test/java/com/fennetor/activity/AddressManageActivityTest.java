package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;
import app.action.ActionRegistry;
import app.action.UserAddressAction;
import app.common.UserManager;
import app.testing.Host;
import app.testing.Steps;
import cart.Cart;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.widget.item.ItemUserAddress;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Product;

/** The address book — add (community picked on the community search), make default, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {

    @Test
    public void addsAnAddressThenEditsOneAndDeletesAnother() {
        Activity main = Host.firstRun();
        String first = UserManager.getCurrentAddress().getCommunityName();
        // Mine's "我的地址": a pick becomes the default address
        AddressManageActivity book = open(main, false);
        Steps.tap(book, "新增地址");
        AddressCreateActivity create = (AddressCreateActivity) Host.next(book);
        create.communityLayout.performClick();
        CommunitySearchActivity search = (CommunitySearchActivity) Host.next(create);
        search.searchInput.setText("公寓");
        Host.await(() -> Host.texts(search.resultList).contains("威海公寓"));
        Steps.tap(search, "威海公寓");
        shadowOf(create).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        create.contactNameEditText.setText("张三");
        create.phoneEditText.setText("13800001234");
        create.doorNumberEditText.setText("2号楼301");
        create.findViewById(R.id.save).performClick();
        Host.await(book::isFinishing);
        assertEquals("威海公寓", UserManager.getCurrentAddress().getCommunityName());

        AddressManageActivity list = open(main, false);
        Host.await(() -> list.addresses != null && list.addresses.size() == 2);
        assertEquals(View.GONE, row(list, "威海公寓").deleteButton.getVisibility());
        row(list, first).deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> list.addresses.size() == 1);
        assertEquals("删除地址成功", Steps.toast());

        row(list, "威海公寓").editButton.performClick();
        AddressCreateActivity edit = (AddressCreateActivity) Host.next(list);
        edit.doorNumberEditText.setText("5号楼502");
        edit.findViewById(R.id.save).performClick();
        Host.await(() -> Host.texts(list.getWindow().getDecorView()).contains("威海路500号 威海公寓 5号楼502"));
        assertEquals("5号楼502", UserManager.getCurrentAddress().getDoorNumber());
    }

    @Test
    public void refusesAMissingContactOrABadPhone() {
        Activity main = Host.firstRun();
        AddressCreateActivity create = (AddressCreateActivity) Host.start(AddressCreateActivity.createIntent(main, null, true));
        create.contactNameEditText.setText(" ");
        create.findViewById(R.id.save).performClick();
        assertEquals("收货人不能为空", Steps.toast());
        create.contactNameEditText.setText("张三");
        create.phoneEditText.setText("1380000123");
        create.findViewById(R.id.save).performClick();
        assertEquals("请输入正确的手机号码", Steps.toast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void switchingTheDefaultEmptiesTheCartOnlyWhenConfirmed() {
        Activity main = Host.firstRun();
        UserAddress other = new UserAddress();
        other.setCommunityName("西藏中路小区");
        other.setLatitude(31.2330);
        other.setLongitude(121.4770);
        Map<String, Object> add = new HashMap<String, Object>();
        add.put("USER_ADDRESS_ACTION", UserAddressAction.OP_ADD);
        add.put("USER_ADDRESS", other);
        assertEquals(0, ActionRegistry.getUserAddressAction().execute(add).get("STATUS"));
        Product product = new Product();
        product.setId(3001L);
        product.setPrice(8.0);
        Cart.getInstance().addProduct(product);

        // the home header's address book: switching goes home
        AddressManageActivity book = open(main, true);
        Host.await(() -> book.addresses != null && book.addresses.size() == 2);
        row(book, "西藏中路小区").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.await(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, Cart.getInstance().getTotalCount());
        row(book, "西藏中路小区").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> Cart.getInstance().getTotalCount() == 0);
        assertTrue(Host.next(book) instanceof MainActivity);
        assertEquals("西藏中路小区", UserManager.getCurrentAddress().getCommunityName());
        assertNotNull(UserManager.getCurrentAddress().getId());
    }

    private static AddressManageActivity open(Activity from, boolean goHome) {
        return (AddressManageActivity) Host.start(AddressManageActivity.createIntent(from, "选择地址", goHome, true));
    }

    private static ItemUserAddress row(Activity screen, String text) {
        ItemUserAddress[] found = new ItemUserAddress[1];
        Host.await(() -> (found[0] = find(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static ItemUserAddress find(View v, String text) {
        if (v instanceof ItemUserAddress && Host.texts(v).toString().contains(text)) {
            return (ItemUserAddress) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ItemUserAddress found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

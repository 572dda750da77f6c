/*
 * Lists the shared cart through MerchantCartAdapter with its total price, and turns the cart into
 * an order. The submit button is styled and enabled only while Cart.meetsMerchantMinimums() is
 * true. submitOrder copies the current address into the cart's order. When the account has no
 * phone number, it first opens the bind screen and runs again on RESULT_OK; otherwise it opens
 * order confirmation. onResume refreshes the total, footer and adapter, and an empty cart closes
 * the screen.
 */
package com.fennetor.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.dialog.CustomDialog;
import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;
import com.umeng.analytics.MobclickAgent;

import app.common.UserManager;
import app.common.PriceFormatter;
import app.list.adapter.MerchantCartAdapter;
import cart.Cart;
import app.stats.EventLogger;

public class PurchaseCarActivity extends BaseActionBarActivity {

  public TextView totalPriceText;
  public ListView listView;
  public MerchantCartAdapter adapter = null;
  public Button submitButton;
  public View footerView;

  /**
   * Writes the current user's id and the current address's contact name, phone and full address
   * into the cart's own order before any check. These fields are set even when the order turns out
   * empty or the bind step is taken.
   */
  public final void submitOrder() {
    User user = UserManager.getCurrentUser();
    UserAddress address = UserManager.getCurrentAddress();
    String customerName = address.getContactName();
    String customerMobile = address.getContactPhone();

    String customerAddress = UserManager.fullAddress(address);

    Order order = Cart.getInstance().getOrder();
    order.setCustomerId(UserManager.getCurrentUser().getId());
    order.setCustomerName(customerName);
    order.setCustomerAddress(customerAddress);
    order.setCustomerPhone(customerMobile);
    if (order.getOrderItems().size() > 0) {
      // A blank account phone number diverts to the bind screen, and onActivityResult calls this
      // method again when that screen returns RESULT_OK.
      if (UserManager.isBlank(user.getAccountPhoneNumber())) {

        Intent binderAccountIntent = new Intent(PurchaseCarActivity.this, BindAccountActivity.class);
        startActivityForResult(binderAccountIntent, 2106);

      } else {

        // The cart's index is rebuilt before its order is put into the intent for
        // OrderConfirmActivity.
        Cart.getInstance().rebuildIndex();
        Intent intent = new Intent(PurchaseCarActivity.this, OrderConfirmActivity.class);
        intent.putExtra("ORDER", Cart.getInstance().getOrder());
        PurchaseCarActivity.this.startActivity(intent);

      }
    } else {
      Toast.makeText(PurchaseCarActivity.this, getString(R.string.do_not_have_any_product), Toast.LENGTH_LONG).show();
    }
  }

  public void refreshFooter() {
    // The footer is removed first so that repeated calls do not stack footers; an exception from
    // the removal is only printed.
    try {
      listView.removeFooterView(footerView);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The footer is added back only when the order exists and has items.
    if (Cart.getInstance().getOrder() != null && Cart.getInstance().getOrder().getOrderItems().size() != 0) {
      listView.addFooterView(footerView);
    }
  }

  public final void showClearCartDialog() {
    CustomDialog mDialog = new CustomDialog(this);
    mDialog.setSoftKeyValue("取消", "清空");
    mDialog.setContent("请确认是否清空购物车？");
    mDialog.setIsCancelable(true);
    mDialog.setContentColor(getResources().getColor(R.color.text_dark2));
    mDialog.setSoftKeyColor(getResources().getColor(R.color.text_normal), getResources().getColor(R.color.text_red1));
    mDialog.show();
    mDialog.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventLogger.logEvent(PurchaseCarActivity.this, "basket_remove_all");
        Cart.getInstance().clear2();
        adapter.notifyDataSetChanged();
        // After clearing, the screen closes because there is nothing left to list.
        finish();
      }
    }).setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  /**
   * Creates and sets a new adapter on every call; an empty order finishes the activity instead.
   */
  public final void loadCart() {
    Cart.getInstance().rebuildIndex();
    Order order = Cart.getInstance().getOrder();
    listView = (ListView) findViewById(android.R.id.list);
    if (order.getOrderItems().size() == 0) {
      finish();
    } else {
      listView.setVisibility(View.VISIBLE);
      adapter = new MerchantCartAdapter(this);
      listView.setAdapter(adapter);
    }
  }

  public void refreshTotal() {
    totalPriceText.setText(PriceFormatter.formatPrice(Cart.getInstance().getTotalPrice()));
    // Same rule as in onCreate: the button's background and enabled state both follow
    // meetsMerchantMinimums.
    boolean meetsMinimum = Cart.getInstance().meetsMerchantMinimums();
    submitButton.setBackgroundResource(meetsMinimum ? R.drawable.btn_red4_6 : R.drawable.btn_gray);
    submitButton.setEnabled(meetsMinimum);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any RESULT_OK retries submission whatever the request code; the bind screen is the only
    // activity started for a result here.
    if (resultCode == RESULT_OK) {
      submitOrder();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText(getString(R.string.purchase_car));

    setRightButton(R.drawable.icon_delete, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showClearCartDialog();
      }
    });

    init(R.layout.activity_purchase_car);

    totalPriceText = (TextView) findViewById(R.id.total_price_text);
    loadCart();
    submitButton = (Button) findViewById(R.id.orderSubmit_btn);
    boolean meetsMinimum = Cart.getInstance().meetsMerchantMinimums();
    submitButton.setBackgroundResource(meetsMinimum ? R.drawable.btn_red4_6 : R.drawable.btn_gray);
    submitButton.setEnabled(meetsMinimum);
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventLogger.logEvent(PurchaseCarActivity.this, "basket_confrim");
        MobclickAgent.onEvent(PurchaseCarActivity.this, "basket_confrim", UserManager.getCurrentCity());
        submitOrder();
      }
    });
    // 初始化price
    totalPriceText.setText(PriceFormatter.formatPrice(Cart.getInstance().getTotalPrice()));
    // footer view
    LayoutInflater inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    // Inflated once here; refreshFooter attaches and detaches this same view.
    footerView = inflater.inflate(R.layout.purchase_car_footer, null);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("PurchaseCarActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs after onCreate and on every return to this screen, so the total, footer and list follow
    // cart changes made elsewhere.
    refreshTotal();
    refreshFooter();
    loadCart();
    MobclickAgent.onPageStart("PurchaseCarActivity");
    MobclickAgent.onResume(this);
  }
}

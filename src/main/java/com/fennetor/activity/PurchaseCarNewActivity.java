/*
 * Shows the shopping cart as one list grouped by merchant and handles taps on its rows.
 * loadCartData groups the items of the Cart singleton into merchants and per-merchant item lists.
 * buildEntryList flattens those into header, product and footer rows and passes them to setData;
 * onResume runs the two in that order each time the screen is shown. Row taps reach
 * onSelectionChanged keyed by the tapped entry's intent action, which edits the cart, toggles a
 * merchant's checked state kept in merchantSelection, or starts checkout. startCheckout may detour
 * through account binding, and onActivityResult resumes it with the items saved in selectedItems.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import app.common.IntentNavigator;
import app.common.UserManager;
import cart.Cart;
import app.stats.EventLogger;
import app.widget.listener.SelectionListener;

import com.common.R;
import com.common.dialog.CustomDialog;
import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseCarNewActivity extends BaseLoadMoreActivity implements SelectionListener<Entry> {
    /**
     * Keyed by merchant id and replaced by a new map on every loadCartData, so a reference taken
     * before a reload no longer matches the cart.
     */
    public Map<Long, List<OrderItem>> itemsByMerchant = new HashMap<>();
    /**
     * Merchants in the order their first item appears in the cart; an id appears once, because a
     * merchant is added only when its id first gets a list.
     */
    public List<Merchant> merchants = new ArrayList<>();
    public List<Entry> entryList;
    /**
     * Holds the items being checked out while the account-binding screen is open, so checkout can
     * restart with the same list afterwards.
     */
    public List<OrderItem> selectedItems;
    /**
     * Checked state per merchant id, where a missing key means unchecked; unlike the two fields
     * above, loadCartData does not reset it, so toggles survive reloads and rebuilds.
     */
    public Map<Long, Boolean> merchantSelection=new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_cart);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: buildEntryList reads merchants and itemsByMerchant, so the cart is
        // regrouped first to pick up changes made on other screens.
        loadCartData();
        buildEntryList();
    }

    @Override
    public void setupView() {
        super.setupView();
        getSupportActionBar().hide();
        setTitleBar(getString(R.string.view_cart_title), getString(R.string.menu_clear_cart), true);
        Button shopCartToolbarMenu = findViewById(R.id.btnRight);
        shopCartToolbarMenu.setTextColor(getResources().getColor(R.color.font_2));
        findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCartDialog();
            }
        });
        findViewById(R.id.top).setBackgroundColor(Color.WHITE);
        // Paging is off; buildEntryList hands over the whole cart at once, and onLoadData does
        // nothing.
        getLoadMoreHelper().setLoadMoreEnabled(false);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightStatusBar(this, true);
        initHeader();
        setEmptyText("none");
        setDataSource(this);
        setEmptyLayout(R.color.transparent);
    }

    /** Groups the cart's order items by merchant. */
    public final void loadCartData() {
        itemsByMerchant = new HashMap<>();
        merchants = new ArrayList<>();
        for (OrderItem item : Cart.getInstance().getOrder().getOrderItems()) {
            Product product = item.getProduct();
            // A Merchant is built for every item, but only the one from a merchant's first item is
            // kept; later ones only supply the id for the lookup. Example: items A and B of
            // merchant 7 and C of merchant 3 give merchants [7, 3] and the map {7: [A, B], 3:
            // [C]}.
            Merchant merchant = new Merchant();
            merchant.setId(product.getMerchantId());
            merchant.setName(product.getMerchantName());
            merchant.setLatitude(product.getMerchantLatitude());
            merchant.setLongitude(product.getMerchantLongitude());
            merchant.setPlayPrice(product.getMerchantPlayPrice());
            List<OrderItem> merchantItems = itemsByMerchant.get(merchant.getId());
            if (merchantItems == null) {
                merchantItems = new ArrayList<OrderItem>();
                merchantItems.add(item);
                itemsByMerchant.put(merchant.getId(), merchantItems);
                merchants.add(merchant);
            } else {
                merchantItems.add(item);
            }
        }
    }

    /** Builds the list rows: a merchant header, its items and a footer per merchant. */
    public final void buildEntryList() {
        entryList = new ArrayList<>();
        int merchantCnt = merchants.size();
        // With no merchants the activity is finished; the loop then runs zero times and an empty
        // list is still passed to setData.
        if (merchantCnt<=0){
            finish();
        }
        for (int i = 0; i < merchantCnt; ++i) {
            Merchant merchant = merchants.get(i);


            List<OrderItem> items = itemsByMerchant.get(merchant.getId());
            // Checks for null before unboxing, so a merchant never toggled counts as unchecked
            // instead of throwing.
            boolean checked =merchantSelection.get(merchant.getId())!=null&&merchantSelection.get(merchant.getId());
            // A merchant whose list is missing or empty gets no rows at all, not even a header.
            if (items != null && items.size() > 0) {
                // Each row wraps its data with the layout that draws it; the merchant's checked
                // flag is copied onto the header, every product row and the footer, so the group
                // shows one state.
                Entry entry = wrapWithType(merchant, R.layout.item_purchase_merchant_title);
                entry.setChecked(checked);
                entryList.add(entry);
                for (OrderItem item : items) {
                    Entry entry1 = wrapWithType(item, R.layout.item_purchase_product);
                    entry1.setChecked(checked);
                    entryList.add(entry1);
                }

                // The footer wraps the merchant's whole item list, which the delete-all and
                // confirm actions later read back. With two merchants the rows are header 1, its
                // items, footer 1, header 2, its items, footer 2.
                Entry entry1 = wrapWithType(items, R.layout.item_purchase_fee);
                // the last footer gets a white background, the others a gray separator
                entry1.setTitle(i == (merchantCnt - 1) ? "#ffffff" : "#E8E8E8");
                entry1.setChecked(checked);
                entryList.add(entry1);
            }
        }
        setData(entryList, false);
    }


    @Override
    public void onLoadData(boolean isReload, int page) {

    }

    public final void showClearCartDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setSoftKeyValue("取消", "清空");
        dialog.setContent("请确认是否清空购物车？");
        dialog.setIsCancelable(true);
        dialog.setContentColor(getResources().getColor(R.color.font_2));
        dialog.setSoftKeyColor(getResources().getColor(R.color.font_blue), getResources().getColor(R.color.colorPrimary));
        dialog.show();
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(PurchaseCarNewActivity.this, "basket_remove_all");
                // The cart is emptied and the screen closed, so no rebuild follows.
                Cart.getInstance().clear2();
                finish();
            }
        }).setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onSelectionChanged(Entry entry, boolean isSelected) {
        if (entry != null) {
            // Rows report what was tapped through the action string of their intent; a null or
            // empty action is ignored.
            String action = entry.getIntent().getAction();
            if (!TextUtils.isEmpty(action)) {

                if ("com.purchase.edit.status.click".equals(action)){
                    if (entry instanceof WrapperObj) {
                        Object obj = ((WrapperObj) entry).getData();
                        if (obj instanceof Merchant) {
                            Merchant merchant = (Merchant) obj;
                            if (merchant!=null){
                                boolean isselectchecked = (merchantSelection.get(merchant.getId())!=null&&merchantSelection.get(merchant.getId()));
                                // Flips the stored state, so a first tap on an untoggled merchant
                                // stores true.
                                merchantSelection.put(merchant.getId(),!isselectchecked);
                                // Only the selection changed, so the rows are rebuilt from the
                                // current grouping without reloading the cart.
                                buildEntryList();
                            }


                        }
                    }
                }else if ("com.purchase.add.product.count.click".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        Object obj = ((WrapperObj) entry).getData();
                        if (obj instanceof OrderItem) {
                            OrderItem item = (OrderItem) obj;
                            if (item!=null){
                                // Adds the product to the cart again, then rebuilds from the
                                // grouping already loaded; loadCartData is not called on this
                                // path.
                                Cart.getInstance().addProduct(item.getProduct());
                                buildEntryList();
                            }
                        }
                    }

                } else if ("com.purchase.decrease.product.count.click".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        Object obj = ((WrapperObj) entry).getData();
                        if (obj instanceof OrderItem) {
                            OrderItem item = (OrderItem) obj;
                            if (item!=null){
                                Cart.getInstance().decrementProduct(item.getProduct());
                                // The cart is regrouped before the rebuild so the rows match its
                                // new contents; if no merchant remains, buildEntryList finishes
                                // the activity.
                                loadCartData();
                                buildEntryList();
                            }
                        }
                    }
                } else if ("com.purchase.del.product.count.click".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        Object obj = ((WrapperObj) entry).getData();
                        if (obj instanceof OrderItem) {
                            final OrderItem orderItem = (OrderItem) obj;

                            CustomDialog dialog = new CustomDialog(this);
                            dialog.setSoftKeyValue("取消", "确定");
                            dialog.setContent("确定要删除商品吗？");
                            dialog.setIsCancelable(true);
                            dialog.setContentColor(getResources().getColor(R.color.font_2));
                            dialog.setSoftKeyColor(getResources().getColor(R.color.font_2), getResources().getColor(R.color.colorPrimary));
                            dialog.show();
                            dialog.setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (orderItem != null) {
                                        // Removal happens only on the right-hand button; the left
                                        // listener does nothing, and the dialog can also be
                                        // cancelled.
                                        Cart.getInstance().removeProduct(orderItem.getProduct());
                                        loadCartData();
                                        buildEntryList();
                                    }
                                }
                            }).setLeftListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        }
                    }
                } else if ("com.purchase.del.all.product.count.click".equals(action)) {

                    if (entry instanceof WrapperObj) {
                        Object obj = ((WrapperObj) entry).getData();
                        // The footer row carries the merchant's item list, so its data is read as
                        // that list.
                        final List<OrderItem> items = (List<OrderItem>) obj;
                        CustomDialog dialog = new CustomDialog(this);
                        dialog.setSoftKeyValue("取消", "确定");
                        dialog.setContent("确定要删除商品吗？");
                        dialog.setIsCancelable(true);
                        dialog.setContentColor(getResources().getColor(R.color.font_2));
                        dialog.setSoftKeyColor(getResources().getColor(R.color.font_2), getResources().getColor(R.color.colorPrimary));
                        dialog.show();
                        dialog.setRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (items != null && (items.size()>0)) {
                                    // Each product of the merchant is removed from the cart one at
                                    // a time, then the cart is regrouped once and the rows
                                    // rebuilt; removing the last merchant's items finishes the
                                    // activity through buildEntryList.
                                    for (OrderItem item:items) {
                                        Cart.getInstance().removeProduct(item.getProduct());
                                    }
                                    loadCartData();
                                    buildEntryList();
                                }
                            }
                        }).setLeftListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });


                    }
                } else if ("com.purchase.goto.confirm.click".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        Object obj = ((WrapperObj) entry).getData();
                        // Checkout uses the footer's list, so only the tapped merchant's items go
                        // into the order.
                        final List<OrderItem> items = (List<OrderItem>) obj;
                        startCheckout(items);
                    }
                } else if ("com.purchase.goto.merchant.click".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        Object obj = ((WrapperObj) entry).getData();
                        final Merchant merchant = (Merchant) obj;
                        // Opens the merchant's product screen using its id and name.
                        IntentNavigator.startProduct(this, merchant.getId(), merchant.getName());
                    }

                }
            }
        }
    }

    /** Opens the order confirmation, or asks to bind a phone number first. */
    public final void startCheckout(final List<OrderItem> items) {
        // A null or empty list starts nothing.
        if (items == null || items.size() == 0) return;
        User user = UserManager.getCurrentUser();
        UserAddress userAddress = UserManager.getCurrentAddress();
        String accountName = userAddress.getContactName();
        String accountPhone = userAddress.getContactPhone();
        String fullAddress = UserManager.fullAddress(userAddress);
        // The order is filled with the items and the contact name, phone and full address of the
        // current address; it is built before the branch but only passed on when a phone number is
        // already bound.
        Order order = new Order();
        order.setType((byte) 1);
        order.setOrderItems(items);
        order.setCustomerId(UserManager.getCurrentUser().getId());
        order.setCustomerName(accountName);
        order.setCustomerAddress(fullAddress);
        order.setCustomerPhone(accountPhone);
        // With a blank account phone the items are saved and binding starts with request code
        // 2106, the same code onActivityResult checks.
        if (UserManager.isBlank(user.getAccountPhoneNumber())) {
            selectedItems = items;
            Intent it = new Intent(this, BindAccountActivity.class);
            startActivityForResult(it, 2106);
        } else {
            Intent it = new Intent(this, OrderConfirmActivity.class);
            // The confirmation screen receives the order as an extra under the key "ORDER".
            it.putExtra("ORDER", order);
            startActivity(it);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as leaving the binding screen without finishing, leaves the cart
        // as it is and does not check out.
        if (resultCode == Activity.RESULT_OK) {
            // returning from binding the account: resume the checkout
            if (requestCode == 2106) {
                // startCheckout checks the phone again, so if it is still blank the binding screen
                // opens again.
                startCheckout(selectedItems);
            }
        }
    }
}

/*
 * Shows an order passed in through the intent so the user can fill in the recipient's name and
 * phone, pick a phone number from contacts, choose a coupon and edit a remark, then sends the
 * order on to PurchaseConfirmActivity. setupData reads the order and the coupon list from extras
 * and fills the labels from the order's first item. Contact and coupon choices come back through
 * onActivityResult under request codes 1 and 2107, and remark text comes back through onEvent. A
 * custom seek bar is capped at progress 70, and its handler moves a separate thumb view.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.fennetor.customer.R;
import com.fennetor.frame.ParentActivity;
import com.fennetor.widget.CustomSeekBar;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;

import app.common.IntentNavigator;
import app.common.PriceFormatter;

import java.util.ArrayList;
import java.util.Map;

public class FreePurchaseActivity extends ParentActivity {

    /**
     * Checks the name and then the phone. An empty field shows a toast and stops, but the name is
     * already stored on the order when the phone check fails. It then expects the
     * "serialize_dwparam" map to hold a byte array under "payWays" and a Double under "money", and
     * passes both on with the order.
     */
    @OnClick(R.id.seekbar_button_layout)
    public void doConfirm(View v) {
    	
    	String customerName = ((EditText)findViewById(R.id.customer_name_view)).getText().toString();
    	if(TextUtils.isEmpty(customerName)){
    		responseNotifier.showToastText("请输入收货人姓名");
    		return;
    	}
    	
    	order.setCustomerName(customerName);
    	
    	String phone = ((EditText)findViewById(R.id.customer_phone_view)).getText().toString();
    	if(TextUtils.isEmpty(phone)){
    		responseNotifier.showToastText("请输入收货人电话");
    		return;
    	}
    	
    	order.setCustomerPhone(phone);
    	
    	Intent intent = getIntent();
    	@SuppressWarnings("unchecked")
		Map<String, Object> dwRequst = (Map<String, Object>)intent.getSerializableExtra("serialize_dwparam");
    	byte[] payWays = (byte[])dwRequst.get("payWays");
    	double balanceMoney = (double)(Double)dwRequst.get("money");
    	
    	Intent purchaseIntent = new Intent(FreePurchaseActivity.this, PurchaseConfirmActivity.class);
		purchaseIntent.putExtra("ORDER", order);
		purchaseIntent.putExtra("USER_MONEY", balanceMoney);
		purchaseIntent.putExtra("PAY_WAYS", payWays);
        purchaseIntent.putExtra("MANE", 0.0f);
		
		startActivity(purchaseIntent);
    }

    @OnClick(R.id.add_contact_button)
    public void doContact(View v){
        // Request code 1 is matched by the contact case in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI), 1);
    }

    @OnClick(R.id.pick_coupon_button)
    public void doPickCoupon(View v){
        if(coupons != null && !coupons.isEmpty()){
            // The selection screen opens only when at least one coupon is available; its result
            // comes back under code 2107.
            IntentNavigator.startCouponSelectForResult(this, coupons, 2107);
        }
    }

    @OnClick(R.id.remark_button)
    public void doRemark(View v){
        // The edited remark text comes back through onEvent.
        responseNotifier.startActivityWithString(FreePurchaseRemarkActivity.class, order.getComment(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                if(resultCode == RESULT_OK){
                    Uri contactData = data.getData();
                    // Reads the first row of the picked contact; readContactPhone returns an empty
                    // string when the contact has no number, and both the phone field and the
                    // order receive that value.
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    c.moveToFirst();
                    String phone = readContactPhone(c);
                    responseNotifier.setActivityText(R.id.customer_phone_view, phone);
                    order.setCustomerPhone(phone);
                }

                break;

            case 2107:
                if(resultCode == RESULT_OK && data != null){
                    Coupon selectedCoupon = (Coupon)data.getSerializableExtra("COUPON");
                    if(selectedCoupon != null){
                        // The subtraction runs before the string concatenation, so the fee label
                        // shows the delivery fee minus the coupon price. The order's delivery fee
                        // itself is unchanged; the coupon amount and ID are stored separately.
                        responseNotifier.setActivityText(R.id.pick_coupon_button, "已抵扣" + PriceFormatter.format(selectedCoupon.getPrice()) + "元");
                        order.setCouponMoney(selectedCoupon.getPrice());
                        order.setAccountCouponId(selectedCoupon.getId());
                        responseNotifier.setActivityText(R.id.deliver_fee_view, order.getDeliverFee() - selectedCoupon.getPrice() + "元");
                    }
                }
                break;
        }
    }

    @ViewInject(R.id.seekbar)
    private CustomSeekBar seekBar;

    @ViewInject(R.id.thumb_view)
    private View thumbView;

    /**
     * Holds the thumb's original left edge, captured on the first handler message; a value of 0
     * means it has not been captured yet.
     */
    private int seekOffset = 0;
    
    private Order order;
    
    private ArrayList<Coupon> coupons;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init(R.layout.activity_free_purchase_layout);
    }

    @Override
    public void setupView() {
        showTitleOnly("随意购", true);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any progress above 70 snaps back to 70.
                if(progress > 70){
                    FreePurchaseActivity.this.seekBar.setProgress(70);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        seekBar.setHandler(new Handler(){
            @Override
            public void handleMessage(Message msg) {

                // msg.what is used as a pixel offset from the captured left edge; for example, a
                // left edge of 20 and a value of 30 put the thumb's left edge at 50. The other
                // three edges are kept.
                logger.e(msg.what);
                if(seekOffset == 0){
                    seekOffset = thumbView.getLeft();
                }
                thumbView.layout(seekOffset + msg.what,
                        thumbView.getTop(), thumbView.getRight(),
                        thumbView.getBottom());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupData() {
        // Both values come from intent extras. This method expects the order to contain at least
        // one item.
        order = (Order) getIntent().getSerializableExtra("serialize_param");
        coupons = (ArrayList<Coupon>) getIntent().getSerializableExtra("serialize_wparam");

        SuiyigouOrderItem item = order.getSuiyigouOrderItems().get(0);
        responseNotifier.setActivityText(R.id.buy_description_view, item.getProductName());
        if(!TextUtils.isEmpty(item.getPurchaseAddress())){
            responseNotifier.setActivityText(R.id.dest_address_view, item.getPurchaseAddress());
        }

        responseNotifier.setActivityText(R.id.deliver_address_view, order.getCustomerAddress());
        responseNotifier.setActivityText(R.id.customer_name_view, order.getCustomerName());
        responseNotifier.setActivityText(R.id.customer_phone_view, order.getCustomerPhone());
        responseNotifier.setActivityText(R.id.reserve_time_view, order.getDeliverTime());

        responseNotifier.setActivityText(R.id.deliver_fee_view, order.getDeliverFee() + "元");

        // Shows the number of available coupons, or the "none" text when no list was passed.
        if(coupons != null){
            responseNotifier.setActivityText(R.id.pick_coupon_button, coupons.size() + "张可用");
        }else{
            responseNotifier.setActivityText(R.id.pick_coupon_button, "无");
        }

        // Hides the purchase-address row when the first item has no purchase address.
        if(TextUtils.isEmpty(item.getPurchaseAddress())){
            findViewById(R.id.dest_address_layout).setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(order.getCustomerAddress())){
            responseNotifier.setActivityText(R.id.deliver_address_view, order.getCustomerAddress());
        }
        if(!TextUtils.isEmpty(order.getComment())){
            responseNotifier.setActivityText(R.id.remark_view, order.getComment());
        }
    }

    @Override
    public void sendRequest() {

    }
    
    /**
     * Returns an empty string when HAS_PHONE_NUMBER is 0. Otherwise it queries every phone row for
     * the contact's ID and keeps the number from the last row visited, trimmed.
     */
    private String readContactPhone(Cursor c){
    	String phone = "";
    	int phoneColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
		int phoneNum = c.getInt(phoneColumn);
		if(phoneNum > 0){
			int idCoumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
			String contactId = c.getString(idCoumn);
			
			Cursor phones = getContentResolver()
					.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ "=?", new String[]{contactId}, null);
			if(phones.moveToFirst()){
				while(!phones.isAfterLast()){
					int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int typeIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
					int phone_type = phones.getInt(typeIndex);
					phone = phones.getString(index);
					phones.moveToNext();
				}
			}
			// The phone cursor is closed here after reading, whether or not any row was found.
			if (!phones.isClosed()) {
				phones.close();
			}
		}
		
		return phone.trim();
    }

	@Override
	public void onEvent(int eventCode, Object o) {
		String message = o.toString();
		if(!TextUtils.isEmpty(message)){
			responseNotifier.setActivityText(R.id.remark_view, message);
			order.setComment(message);
		}
	}
}

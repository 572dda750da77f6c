/*
 * Confirms a purchase-and-deliver order whose item data is already on the inherited order.
 * onCreate binds the views, shows the first item's product and purchase address, and starts
 * LoadDeliveryTask. onDeliveryInfoLoaded then fills in the customer details, delivery fee,
 * distance, note and allowed payment ways. refreshTotal keeps the order's fee and offset in step
 * with the credit checkbox. The confirm button checks the date, time and payment way, then
 * disables itself and starts SubmitOrderTask.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;
import com.umeng.analytics.MobclickAgent;

import app.stats.EventLogger;
import app.common.PriceFormatter;
import app.common.PrefsUtils;
import app.common.UserManager;

public class SuiyigouPurchaseConfirmActivity extends AbstractDaisongConfirmActivity{

	public TextView customerNameView;
	public TextView customerPhoneView;
	public TextView customerAddressView;
	public EditText remarkInput;
	public TextView deliverFeeView;
	public TextView distanceView;
	public TextView deliverNoteView;
	public TextView totalView;
	public TextView balanceHintView;
	public TextView productNameView;
	public TextView purchaseAddressView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		init(R.layout.activity_suiyigou_purchase_confirm);

		customerNameView = (TextView)findViewById(R.id.customerName);
		customerPhoneView = (TextView)findViewById(R.id.customerPhone);
		customerAddressView = (TextView)findViewById(R.id.customerAddress);
		findViewById(R.id.editCustomerInfo);
		productNameView = (TextView)findViewById(R.id.productName);
		purchaseAddressView = (TextView)findViewById(R.id.purchaseAddress);

		wxPayLayout = (RelativeLayout)findViewById(R.id.wxPayLayout);
		alipayLayout = (RelativeLayout)findViewById(R.id.alipayLayout);
		cashLayout = (RelativeLayout)findViewById(R.id.cashLayout);
		wxPayCheck = (CheckBox)findViewById(R.id.wxPayCheck);
		alipayCheck = (CheckBox)findViewById(R.id.alipayCheck);
		cashCheck = (CheckBox)findViewById(R.id.cashCheck);
		remarkInput = (EditText)findViewById(R.id.remarkInput);
		deliverFeeView = (TextView)findViewById(R.id.deliverFee);
		timeText = (TextView)findViewById(R.id.timeText);
		dateText = (TextView)findViewById(R.id.dateText);
		distanceView = (TextView)findViewById(R.id.deliverDistance);
		deliverNoteView = (TextView)findViewById(R.id.deliverNote);
		couponCheck = (CheckBox)findViewById(R.id.couponCheck);
		creditCheck = (CheckBox)findViewById(R.id.creditCheck);
		
		View offset = findViewById(R.id.offsetContainer);
		balanceHintView = (TextView)offset.findViewById(R.id.message);
		totalView = (TextView)findViewById(R.id.totalMoney);
		dateLayout = findViewById(R.id.dateLayout);
		timeLayout = findViewById(R.id.timeLayout);
		View confirmButton = findViewById(R.id.confirm);

		initPayViews();

		
		confirmButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EventLogger.logEvent(SuiyigouPurchaseConfirmActivity.this, "orderconfirm_confirm");
				String remark = remarkInput.getText().toString();	
				//以下是订单的基本信息
				order.setCustomerId(UserManager.getCurrentUser().getId());
				order.setComment(remark);
				order.setCustomerName(customerNameView.getText().toString());
				order.setCustomerPhone(customerPhoneView.getText().toString());
				order.setCustomerAddress(customerAddressView.getText().toString());
				
				int bizSource = FenneTorApp.getCounter();
				if(bizSource != 0){
					order.setBizSource(bizSource);
				}
				
				String day = dateText.getText().toString();
				String time = timeText.getText().toString();
				// The date and time views keep the "请选择" placeholder until the user picks a value,
				// so matching it means that nothing was chosen.
				if(dateText.getText().toString().equals("请选择")){//判断时间是否选择
					Toast.makeText(SuiyigouPurchaseConfirmActivity.this, "请选择配送日期", Toast.LENGTH_SHORT).show();
					return;
				}else if(timeText.getText().toString().equals("请选择")){
					new AlertDialog.Builder(SuiyigouPurchaseConfirmActivity.this).setTitle("请选择").setMessage("请选择配送时间")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Closing this dialog reopens the time picker so the user can choose a
							// time straight away.
							showTimePicker();
						}
					}).create().show();
					return;
				}
				
				order.setDeliverTime(day+" "+time);
				
				// Payment codes are 1 for Alipay, 2 for WeChat Pay and 0 for cash; if no box is
				// checked, the pay way keeps its earlier value.
				if(alipayCheck.isChecked()){
					order.setPayWay((byte) 1);
				}else if(wxPayCheck.isChecked()){
					order.setPayWay((byte) 2);
				}else if(cashCheck.isChecked()){
					order.setPayWay((byte) 0);
				}
				
				// getPayableAmount depends on the fee and offset that refreshTotal last wrote to
				// the order.
				if(order.getPayWay() == null && getPayableAmount() > 0){
					new AlertDialog.Builder(SuiyigouPurchaseConfirmActivity.this).setTitle("请选择").setMessage("请选择支付方式")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).create().show();
					return;
				}
				
				// When the credit offset covers the whole fee, code 3 replaces any checked payment
				// way.
				if(getPayableAmount() == 0){
					order.setPayWay((byte) 3);
				}
				
				// Disabling and greying the button stops a second tap from submitting the order
				// again while SubmitOrderTask runs.
				v.setEnabled(false);
				v.setBackgroundColor(Color.parseColor("#D3D3D3"));
				
				
                	if(order.getPayWay() != null){
                		// Stores the chosen payment code under "hisPay_".
                		PrefsUtils.setIntPreference("hisPay_", order.getPayWay().byteValue());
                	}

                	new SubmitOrderTask(SuiyigouPurchaseConfirmActivity.this).execute();

			}
		});
		
		// Reads the first order item without a size check, so the order must arrive with at least
		// one item.
		productNameView.setText(order.getSuiyigouOrderItems().get(0).getProductName());
		purchaseAddressView.setText(order.getSuiyigouOrderItems().get(0).getPurchaseAddress());
		
		LoadDeliveryTask task = new LoadDeliveryTask();
		task.execute();
	}


	@Override
	public void onDeliveryInfoLoaded(){
		SuiyigouOrderItem suiyigouOrderItem = order.getSuiyigouOrderItems().get(0);
		customerNameView.setText(order.getCustomerName());
		customerPhoneView.setText(order.getCustomerPhone());
		customerAddressView.setText(order.getCustomerAddress());
		if(deliverDistance != null){
			distanceView.setText(PriceFormatter.formatDistance(deliverDistance));
		}
		deliverFeeView.setText(PriceFormatter.formatAmount(deliverMoney));
		
		if(deliverNote != null && deliverNote.length() != 0){
			deliverNoteView.setText(deliverNote);
			deliverNoteView.setVisibility(View.VISIBLE);
		}else{
			deliverNoteView.setVisibility(View.GONE);
		}
		
		for(byte payway : payWays){
			if(payway == 1){
				alipayLayout.setVisibility(View.VISIBLE);
			}else if(payway == 2){
				wxPayLayout.setVisibility(View.VISIBLE);
			}else if(payway == 0){
				cashLayout.setVisibility(View.VISIBLE);
			}
		}
		
		// The destination coordinates loaded with the delivery info become the item's purchase
		// location.
		suiyigouOrderItem.setPurchaseLatitude(destLatitude);
		suiyigouOrderItem.setPurchaseLongitude(destLongitude);
		order.setDeliverFee(deliverMoney);
		refreshTotal();
	}	

	@Override
	public void refreshTotal(){
		double balance = Math.min(money, deliverMoney);
		balanceHintView.setText("可用现金账户余额"+PriceFormatter.formatAmount(balance)+"元，抵扣订单金额");
		
		if(!creditCheck.isChecked()){
			balance = 0.0d;
		}
		
		double total = deliverMoney - balance;
		totalView.setText(PriceFormatter.formatAmount(total));
		
		order.setDeliverFee(deliverMoney);
		order.setOffsetMoney(balance);

	}	

	/**
	 * The fee minus the offset, as last written by refreshTotal.
	 */
	public final double getPayableAmount(){
		return order.getDeliverFee()-order.getOffsetMoney();
	}


	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PurchaseConfirmActivity"); //统计页面
		MobclickAgent.onResume(this);
	}

}

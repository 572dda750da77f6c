/*
 * Collects the details of a same-city delivery order, lets the user fill in sender and receiver
 * contacts by typing or picking from the device contacts, choose a coupon and toggle insurance,
 * then hands the order to PurchaseConfirmActivity. setupData reads the Order, coupon list and
 * parameter map from the launch intent and parses the pre-purchase JSON held in that map.
 * DeliverFeeTask later reruns the pre-purchase action in the background to refresh fees, coupons
 * or the parsed response. The order, coupons, selectedCoupon and prePurchaseResponse fields are
 * shared by the click handlers, result and event callbacks, and the task, so the handlers rely on
 * setupData having filled them first.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.common.R;
import com.common.dialog.CustomDialog;
import com.common.utils.utilcode.util.EmptyUtils;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.google.gson.Gson;
import com.fennetor.frame.ParentActivity;
import com.fennetor.protocol.CsPrePurchaseResponse;
import com.fennetor.widget.CustomSeekBar;
import com.welrotra.datatype.User;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;

import app.action.ActionRegistry;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShipForMeActivity extends ParentActivity {
	
	@ViewInject(R.id.ll_content)
	private View sliderView;
   
	// 订单
	private Order order;
	/**
	 * Coupons offered by the coupon picker; replaced by DeliverFeeTask results. When null, the
	 * coupon label shows "无" and tapping it does nothing.
	 */
	private ArrayList<Coupon> coupons;
	/**
	 * Launch parameters; doConfirm reads "payWays" and "money" from it, and setupData reads
	 * "responseJson".
	 */
	private Map<String, Object> paramMap;
	/**
	 * Coupon returned by the picker, kept so later fee refreshes can still subtract its price from
	 * the shown total.
	 */
	private Coupon selectedCoupon;
	private CsPrePurchaseResponse prePurchaseResponse;
	private String contactName;
	
	/**
	 * Sent to the pre-purchase action as PARA_IS_INSURANCE, so every fee refresh reflects the
	 * current toggle.
	 */
	private boolean insuranceSelected = false;
	// 改变获取联系人的类型（默认发货人）
	private int contactMode = 1;
 
    @ViewInject(R.id.seekbar)
    CustomSeekBar seekBar;   
    
    /**
     * Original left edge of sliderView in pixels; 0 means it has not been captured yet.
     */
    int left = 0;
    
    @OnClick(R.id.tv_coupon_number)
    public void doPickCoupon(View v) {
    	// The picker opens only when there is at least one coupon; an empty or missing list leaves
    	// the tap without effect.
    	if (coupons != null && !coupons.isEmpty()) {
			IntentNavigator.startCouponSelectForResult(this, coupons,  REQUEST_CODE_SELECT_COUPON);
		}
	}

    /**
     * Set when the right dialog button routes away, so that onResume refreshes the pre-purchase
     * data on return.
     */
    private boolean pendingContactPick = false;

    /**
     * Returns true whenever the response carries a tip message, which makes doConfirm stop before
     * opening the confirm screen; the dialog itself is shown only when there are at least two
     * action buttons. Returns false when there is no response, no message, or building the dialog
     * throws, and in those cases confirmation goes ahead.
     */
    private boolean showPrePurchaseDialog() {
        if (prePurchaseResponse == null) {
            return false;
        }

        if (TextUtils.isEmpty(prePurchaseResponse.getDialogTipTipMessage())) {
            return false;
        }

        try {
            CustomDialog dialog = new CustomDialog(this);
            dialog.setTitle(prePurchaseResponse.getDialogTiptilte());
            dialog.setContent(prePurchaseResponse.getDialogTipTipMessage());

            if (prePurchaseResponse.getDialogActionButtons() != null &&
                    prePurchaseResponse.getDialogActionButtons().size() > 1) {
                dialog.setIsCancelable(true);
                dialog.setSoftKeyValue(
                        prePurchaseResponse.getDialogActionButtons().get(0).getText(),
                        prePurchaseResponse.getDialogActionButtons().get(1).getText());
                dialog.setSoftKeyColor(
                        getResources().getColor(R.color.blue_4bd5c9),
                        getResources().getColor(R.color.bg_security_panel_superscript)
                );
                dialog.getLeftButton().getPaint().setFakeBoldText(false);
                // The left button (index 0) only routes its link; it does not schedule a refresh.
                dialog.setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = prePurchaseResponse.getDialogActionButtons().get(0).getLinkUrl();
                        if (!TextUtils.isEmpty(url)) {
                            UrlRouter.routeUrl(ShipForMeActivity.this, url, "");
                        }
                    }
                });
                dialog.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       String url = prePurchaseResponse.getDialogActionButtons().get(1).getLinkUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // Set before routing so that onResume, which runs when the user comes
                            // back, re-fetches with parseResponse true.
                            pendingContactPick = true;
                            UrlRouter.routeUrl(ShipForMeActivity.this, url, "");
                        }
                    }
                });
                dialog.show();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Kept apart from the contact request codes 1 and 2 and from the recharge code 30001, since
     * onActivityResult dispatches on these values.
     */
    private final static int REQUEST_CODE_SELECT_COUPON = 2107;

	@OnClick(R.id.tv_send_contact)
	public void doSendContact(View v) {
		// 选择发货人
		contactMode = 1;		 
		registerBus();

	}
	
	@OnClick(R.id.tv_receive_contact)
	public void doReceiveContact(View v) {
		// 选择收货人
		contactMode = 2;
		registerBus();

	}

	@Override
	public void onContactsPermission(boolean granted) {
		super.onContactsPermission(granted);
		// When permission is denied nothing opens and the form fields keep their current values.
		if (granted) {
			// 请求码即联系人类型
			startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), contactMode);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 1 and 2 are the contactMode values passed in onContactsPermission.
		if (requestCode == 1) {
			// 发货人
			if (resultCode == RESULT_OK) {
				// Moves to the contact row that the picker returned; getContactPhone reads
				// has_phone_number and _id from that position.
				Cursor cursor = managedQuery(data.getData(), null, null, null, null);
				cursor.moveToFirst();
				String phone = getContactPhone(cursor);
				if (!TextUtils.isEmpty(phone)) {
					// Spaces are stripped so that a number such as "138 0000 0000" is stored as
					// "13800000000".
					phone = phone.replace(" ", "");
				}
				responseNotifier.setActivityText(R.id.et_cosignee_phone_number, phone);
				// contactName was filled as a side effect of getContactPhone just above; if the
				// contact has no phone it still holds whatever it held before.
				responseNotifier.setActivityText(R.id.et_cosignee_name, contactName);
				order.setCustomerPhone(phone);
			}
		} else if (requestCode == 2) {
			// 收货人
			if (resultCode == RESULT_OK) {
				Cursor cursor = managedQuery(data.getData(), null, null, null, null);
				cursor.moveToFirst();
				String phone = getContactPhone(cursor);
				if (!TextUtils.isEmpty(phone)) {
					phone = phone.replace(" ", "");
				}
				responseNotifier.setActivityText(R.id.et_revert_phone_number, phone);
				responseNotifier.setActivityText(R.id.et_recharge_object, contactName);
				// The receiver's details live on the first item of the order.
				order.getDaisongOrderItems().get(0).setDestPhone(phone);
			}
		} else if (requestCode == REQUEST_CODE_SELECT_COUPON) {
			if (resultCode == RESULT_OK && data != null) {
				selectedCoupon = (Coupon) data.getSerializableExtra("COUPON");
				if (selectedCoupon != null) {
					responseNotifier.setActivityText(R.id.tv_coupon_number,
							"已抵扣" + PriceFormatter.formatPrice(selectedCoupon.getPrice()) + "元");
					order.setCouponMoney(selectedCoupon.getPrice());
					order.setAccountCouponId(selectedCoupon.getId());
					// Shows the fee after the coupon; for example, a deliver fee of 15.0 and a
					// coupon worth 5.0 give "￥10.0".
					responseNotifier.setActivityText(R.id.tv_money,
							"￥" + (order.getDeliverFee() - selectedCoupon.getPrice()));
				}
			}
		} else if (requestCode == 30001 && resultCode == RESULT_OK) {
			rechargeMessage = data.getStringExtra("INTENT_KEY_RECHARGE_TIP");
			if (EmptyUtils.isNotEmpty(rechargeMessage)) {
				responseNotifier.showToastText(rechargeMessage);
				new DeliverFeeTask().execute();
			}
		}
	}

	/**
	 * 读取所选联系人的电话号码，并把联系人姓名存入 contactName
	 */
	private String getContactPhone(Cursor cursor) {
		// Only contacts with at least one phone number are queried; otherwise the method returns
		// "" and contactName is not touched.
		int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
		String phone = "";
		if (hasPhoneNumber > 0) {
			String contactId = cursor.getString(cursor.getColumnIndex("_id"));
			Cursor phones = getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					"contact_id=?", new String[] { contactId }, null);
			if (phones.moveToFirst()) {
				// Walks every phone row of the contact; each row overwrites phone and contactName,
				// so the last row wins.
				while (!phones.isAfterLast()) {
					int columnIndex = phones.getColumnIndex("data1");
					phones.getInt(phones.getColumnIndex("data2"));
					phone = phones.getString(columnIndex);
					contactName = phones.getString(phones.getColumnIndex("display_name"));
					phones.moveToNext();
				}
			}
			if (!phones.isClosed()) {
				phones.close();
			}
		}
		return phone;
	}
	
	
	@OnClick(R.id.btn_submit_order)
	public void doConfirm(View v) {
		// Fields are checked in a fixed order. Each field that passes is written into the order
		// immediately, so an early return leaves the values already checked stored in the order.
		String name = ((EditText) findViewById(R.id.et_cosignee_name))
				.getText().toString();
		if (TextUtils.isEmpty(name)) {
			responseNotifier.showToastText("请输入发货人姓名");
			return;
		}
		order.setCustomerName(name);

		String phone = ((EditText) findViewById(R.id.et_cosignee_phone_number))
				.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			responseNotifier.showToastText("请输入发货人电话");
			return;
		}
		order.setCustomerPhone(phone);

		phone = ((EditText) findViewById(R.id.et_revert_phone_number))
				.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			responseNotifier.showToastText("请输入收货人电话");
			return;
		}
		order.getDaisongOrderItems().get(0).setDestPhone(phone);

		name = ((EditText) findViewById(R.id.et_recharge_object)).getText()
				.toString();
		if (TextUtils.isEmpty(name)) {
			responseNotifier.showToastText("请输入收货人姓名");
			return;
		}
		order.getDaisongOrderItems().get(0).setDestName(name);

		// The product name is only checked here; it is stored in the order by onEvent when the
		// input screen reports back.
		name = ((TextView) findViewById(R.id.tv_send_object)).getText()
				.toString();

		if (TextUtils.isEmpty(name)) {
			responseNotifier.showToastText("请输入物品名");
			return;
		}
 
		if (!agreementCheckBox.isChecked())
		{
			responseNotifier.showToastText("请同意并接受《同城快送用户协议》");
			return;
		}

        // A pending server tip takes precedence and blocks navigation until the user handles the
        // dialog.
        if (showPrePurchaseDialog()) {
            return;
        }
		 
		// Both casts assume the launch map contains these keys with these types; the values are
		// passed on unchanged to the confirm screen.
		byte[] ways = (byte[]) paramMap.get("payWays");
		double money = (Double) paramMap.get("money");
		 
		Intent intent = new Intent(this, PurchaseConfirmActivity.class);
		intent.putExtra("ORDER", order);
		intent.putExtra("USER_MONEY", money);
		intent.putExtra("PAY_WAYS", ways);
		intent.putExtra("MANE", 0f);

		startActivity(intent);
	}
    @ViewInject(R.id.cb_agreement)
    private CheckBox agreementCheckBox;

    @ViewInject(R.id.cb_insurance_issued)
    private TextView insuranceFeeView;

    @ViewInject(R.id.tv_recharge_tip)
    private TextView rechargeTipView;

    @OnClick(R.id.cb_insurance_issued)
    public void doSelectInsurance(View v) {
		// The view's selected state doubles as the insurance flag, so the toggle and the fee
		// request stay in step.
		v.setSelected(!v.isSelected());
        insuranceSelected = v.isSelected();
        // The int constructor with 0 sets feeOnly, so only the delivery and insurance fees are
        // refreshed and the coupons are left untouched.
        new DeliverFeeTask(0).execute();
    }

    @OnClick(R.id.ll_recharge)
    public void doRecharge(View v) {
        String url = prePurchaseResponse.getRechargeLinkUrl();
        if (EmptyUtils.isNotEmpty(url)) {
            // Launched with request code 30001 so onActivityResult can pick up the recharge
            // result.
            UrlRouter.routeUrlWithCode(this, url, 30001);
        }
    }

    private String rechargeMessage;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Pans rather than resizes the window, so the soft keyboard overlays the form instead of
		// squeezing it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		init(R.layout.activity_ship_for_me);
	}
 
	@Override
	public void sendRequest() {
 
		
	}

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so that a refresh happens only once per routed dialog action.
        if (pendingContactPick) {
            pendingContactPick = false;
            refreshDeliverFee(true);
        }
    }

	/**
	 * Runs the non-fee branch of DeliverFeeTask. With true it replaces the coupons and re-parses
	 * the pre-purchase response; with false it replaces the coupons and redraws the coupon count
	 * label.
	 */
	public void refreshDeliverFee(boolean parseResponse) {
		new DeliverFeeTask(parseResponse).execute();
	}

    @OnClick(R.id.rl_goods)
	public void llProductNameOnClick(View v) {
		responseNotifier.startActivityWithParam(ShipForMeInputProductNameActivity.class, order, false);
	}
	
	@OnClick(R.id.rl_remark)
	public void doRemark(View v) {
		responseNotifier.startActivityWithString(ShipForMeRemarkActivity.class, order.getComment(), false);
	}

   

	@Override
	public void onEvent(int eventId, Object param) {
		
		// Event 0 carries a map with productName and imageList from the product input screen,
		// event 1 carries the remark text, and event 115 requests a full refresh with re-parsing.
		if (eventId==0) {
			logger.e("eventId-->"+eventId+param.toString());
			DaisongOrderItem item=order.getDaisongOrderItems().get(0);
			if (eventId == 0) {
				Map<String, Object> map = (Map<String, Object>) param;
				responseNotifier.setActivityText(R.id.tv_send_object,
						(String) map.get("productName"));
				item.setProductName((String) map.get("productName"));		 
				item.setPhotoUrls((ArrayList<String>) map.get("imageList"));	
				
			}
		}else if (eventId==1) {
			String remark=param.toString();
		// An empty remark is ignored, so a remark that has been set cannot be cleared through this
		// event.
		if(!TextUtils.isEmpty(remark)){
		    responseNotifier.setActivityText(R.id.txt_remark, remark);
			order.setComment(remark);
		 }
			
		}else if (eventId==115) {
			refreshDeliverFee(true);
		}
		
	}

    @OnClick(R.id.tv_user_agreement)
	public void doUserAgreement(View v) {
		String url = prePurchaseResponse.getDaisongProtoclUrl();
		if (EmptyUtils.isNotEmpty(url)) {
			UrlRouter.routeUrl(ShipForMeActivity.this, url, null);
		}
	}

    @OnClick(R.id.tv_insurance_intro)
    public void doInsuranceIntro(View v) {
        // Does nothing until a response with an insurance protocol URL is available.
        if (prePurchaseResponse == null || TextUtils.isEmpty(prePurchaseResponse.getDeliverInsuranceProtocol())) {
            return;
        }

        IntentNavigator.startWebView(this,
                prePurchaseResponse.getDeliverInsuranceProtocol(),
                getString(R.string.intro_delivery),
                false);
    }

	@Override
	public void setupData() {

        // The order, coupons and parameter map come from the intent extras under these keys; the
        // order must contain at least one item, because item 0 is used throughout.
        order = (Order) getIntent().getSerializableExtra("serialize_param");
		coupons = (ArrayList<Coupon>) getIntent().getSerializableExtra(
				"serialize_wparam");
		paramMap = (Map<String, Object>) getIntent().getSerializableExtra(
				"serialize_dwparam");

        String responseJson = (String) paramMap.get("responseJson");

        prePurchaseResponse = new Gson().fromJson(responseJson, CsPrePurchaseResponse.class);

        // The agreement starts checked, so doConfirm's agreement check only fails if the user
        // unticks it.
        agreementCheckBox.setChecked(true);

		DaisongOrderItem item=order.getDaisongOrderItems().get(0);
		if (!TextUtils.isEmpty(item.getProductName()))
			responseNotifier.setActivityText(R.id.tv_send_object,
					item.getProductName());
	
			 
		if (!TextUtils.isEmpty(order.getCustomerAddress()))
			responseNotifier.setActivityText(R.id.txt_send_address,
					order.getCustomerAddress());
		//发货人姓名和电话
		responseNotifier.setActivityText(R.id.et_cosignee_name,
				order.getCustomerName());
		responseNotifier.setActivityText(R.id.et_cosignee_phone_number,
				order.getCustomerPhone());
		
		responseNotifier.setActivityText(R.id.txt_send_date, order.getDeliverTime());
		responseNotifier.setActivityText(R.id.tv_money, "￥" + order.getDeliverFee());

		 pickupCoupon();

		if (!TextUtils.isEmpty(item.getDestAddress()))
			responseNotifier.setActivityText(R.id.txt_receive_address,
					item.getDestAddress());
		//收货人姓名和电话
		if (!TextUtils.isEmpty(item.getDestName()))
			responseNotifier.setActivityText(R.id.et_recharge_object,
					item.getDestName());
		if (!TextUtils.isEmpty(item.getDestPhone()))
			responseNotifier.setActivityText(R.id.et_revert_phone_number,
					item.getDestPhone());
	
		if (!TextUtils.isEmpty(order.getComment()))
			responseNotifier.setActivityText(R.id.txt_remark,
					order.getComment());
		 
		// The recharge tip row is shown only when the server supplies tip text, and is hidden
		// otherwise.
		if (!TextUtils.isEmpty(prePurchaseResponse.getRechargeBtnText())) {
            responseNotifier.setActivityText(R.id.tv_recharge, prePurchaseResponse.getRechargeBtnText());
        }

        if (!TextUtils.isEmpty(prePurchaseResponse.getRechargeTip())) {
            rechargeTipView.setVisibility(View.VISIBLE);
            responseNotifier.setActivityText(R.id.tv_recharge_tip, prePurchaseResponse.getRechargeTip());
        } else {
            rechargeTipView.setVisibility(View.GONE);
        }
	}
	
	private void pickupCoupon() {
		// Shows the number of coupons, for example "3张可用" for three, or "无" when no list is
		// present.
		if (coupons != null) {
            responseNotifier.setActivityText(R.id.tv_coupon_number,
                    coupons.size() + "张可用");
        }
        else {
        	 responseNotifier.setActivityText(R.id.tv_coupon_number,
                     "无");
        }
	}

	@Override
	public void setupView() {
		showTitleOnly("同城快送", true);
		seekBar.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
												  int progress, boolean fromUser) {
						// 进度最大为 70
						if (progress > 70) {
							seekBar.setProgress(70);

						}
					}
				});

		seekBar.setHandler(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				logger.e(msg.what);

				// 记录滑块初始位置，之后按偏移量移动
				if (0 == left) {
					left = sliderView.getLeft();
				}

				// msg.what is treated as a pixel offset from the original left edge. Only the left
				// edge moves and the right edge stays fixed, so with left 40 and offset 25 the
				// view spans from 65 to its old right edge.
				sliderView.layout(left + msg.what, sliderView.getTop(),
						sliderView.getRight(), sliderView.getBottom());
			}

		});
	}

	/*
	 * Async task to get the deliver fee, insurance fee, coupons and pre-purchase response
	 */
	class DeliverFeeTask extends AsyncTask<Void, Void, Map<String, Object>> {

        /**
         * Chooses, in the non-fee branch, between re-parsing the response (true) and redrawing the
         * coupon label (false).
         */
        private boolean parseResponse = false;

        public DeliverFeeTask(boolean parseResponse) {
            this.parseResponse = parseResponse;
        }
		public DeliverFeeTask(){
			
		}
		
		private boolean feeOnly = false;

		public DeliverFeeTask(int type) {
			// Only type 0 selects fee-only mode; any other int behaves like the no-argument
			// constructor.
			feeOnly = type == 0;
		}

		
		
		@Override
		protected void onPreExecute() {
			ShipForMeActivity.this.showCancelableLoadingDialog(
					mContext.getString(R.string.loading), false);
			super.onPreExecute();
		}
		
		@Override
		protected Map<String, Object> doInBackground(Void... arg0) {
			// Reads order and insuranceSelected from the activity on the background thread; the
			// user is assumed to be logged in.
			Map<String, Object> payload = new HashMap<String, Object>();
			User user = UserManager.getCurrentUser();

			payload.put("COMMERCE_ORDER", order);
			payload.put("USER_ID", user.getId());
			payload.put("PARA_IS_INSURANCE", insuranceSelected);

			return ActionRegistry.getPrePurchaseAction().execute(payload);
		}

		@Override
		protected void onPostExecute(final Map<String, Object> result) {
			dismissLoadingDialog();

			final Integer code = (Integer) result
					.get("STATUS");

			logger.e(result);

			// Only STATUS 0 updates the screen; any other status just dismisses the loading
			// dialog.
			if (code.intValue() == 0) {
				if (feeOnly) {
					// The delivery fee and the insurance fee are parsed in separate try blocks, so
					// a failure reading one still lets the other update.
					try {
						Double deliverFee = (Double) result.get("DELIVER_MONEY");
						order.setDeliverFee(deliverFee);
                        if (selectedCoupon == null) {
                            responseNotifier.setActivityText(R.id.tv_money,
                                    "￥" + order.getDeliverFee());
                        } else {
                            responseNotifier.setActivityText(R.id.tv_money,
                                    "￥" + (order.getDeliverFee() - selectedCoupon.getPrice()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

					try {
						Double fee = (Double) result.get("PARA_INSURANCE_FEE");
                        order.setDeliverInsuranceFee(fee);
                        // A missing or zero insurance fee hides the insurance row and clears the
                        // fee text.
                        if (fee == null || fee == 0.0) {
                            insuranceFeeView.setText("");
                            findViewById(R.id.row_delivery_fee_insurance).setVisibility(View.GONE);
                        } else {
                            insuranceFeeView.setText("￥" + fee);
                            findViewById(R.id.row_delivery_fee_insurance).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
						e.printStackTrace();
                    }
				} else {
                    // Replaces the coupon list wholesale, and may set it to null if the result has
                    // no COUPONS entry.
                    coupons = (ArrayList<Coupon>) result.get("COUPONS");

                    if (parseResponse) {
                        try {
                            String responseJson = (String) result.get("PARA_RESPONSE_JSON");

                            // The new response changes what showPrePurchaseDialog, doRecharge and
                            // doUserAgreement use from now on.
                            prePurchaseResponse = new Gson().fromJson(responseJson, CsPrePurchaseResponse.class);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        pickupCoupon();
                    }
				}
			}
		}
	}

}

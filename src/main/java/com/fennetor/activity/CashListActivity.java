/*
 * Shows the user's cash balance and a paged list of recharge items, and starts a payment for a
 * chosen item. onCreate wires the views and starts GetRechargeItemListTask for the first page,
 * while onResume reloads the user profile to update the balance. Each recharge item response also
 * carries comma-separated pay-way codes, stored in payWays, which showPayWayDialog turns into a
 * list of choices. GetRechargeOrderTask, built from an item and a pay-way code, creates an order
 * and branches on the code: 2 goes to WeChat, 1 to Alipay and 5 to a bank-card web page. Every
 * task does its request in doInBackground and touches views only in onPostExecute.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetor.fruit.R;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.welrotra.datatype.User;
import com.fennetor.protocol.CsRechargeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pay.AlipayHelper;
import app.common.UserManager;
import app.action.ProtocolAction;
import app.common.PrefsUtils;
import app.action.ActionRegistry;
import app.pay.wx.WeChatPay;

public class CashListActivity extends BaseActionBarActivity {
	ListView rechargeListView;
	LinearLayout helpLayout;
	/**
	 * Load-more footer inflated once in onCreate. It is added to the list while a later page loads
	 * and removed when the response arrives.
	 */
	View footerView = null;
	public RechargeListAdapter rechargeAdapter;
	public GetRechargeItemListTask rechargeItemListTask;
	LinearLayout cashRechargeLayout;
	TextView cashAmountView;
	/**
	 * Pay-way codes from the last successful item response that had a nonblank PAY_WAYS. While
	 * this is null, showPayWayDialog shows nothing.
	 */
	public int[] payWays = null;
	/**
	 * Passed to AlipayHelper.payRecharge in the Alipay branch.
	 */
	Handler paymentHandler = new PaymentHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.cash_with_recharge_item_info);
		this.cashRechargeLayout = (LinearLayout) this
				.findViewById(R.id.ll_cash_recharge);
		this.cashAmountView = (TextView) this
				.findViewById(R.id.tv_currecent_cash_amount);
		// Shows the cached balance right away; RefreshUserTask replaces it once the profile
		// arrives.
		this.cashAmountView.setText("" + UserManager.getCurrentUser().getMoney());
		setActionBarTitle("现金账户");
        setRightAction("交易记录", new TransactionRecordClickListener(this));
		
		this.helpLayout = (LinearLayout) this.findViewById(R.id.ll_help);
		this.helpLayout.setOnClickListener(new HelpClickListener(this));
		rechargeListView = (ListView) this.findViewById(R.id.lv_cash);
		rechargeListView.setDivider(null);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and not attached yet; GetRechargeItemListTask adds it only
		// while a page after the first is loading.
		footerView = inflater.inflate(R.layout.load_more_footer, null);
		rechargeListView.setOnScrollListener(new CashListScrollListener(this));
		rechargeAdapter = new RechargeListAdapter(this);
		rechargeListView.setAdapter(rechargeAdapter);
		// The first page loads with selection 0, and the adapter's start index decides where
		// paging begins.
		rechargeItemListTask = new GetRechargeItemListTask(0);
		rechargeItemListTask.execute();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs each time the screen comes back into view, so the balance is reloaded after the
		// user returns from another screen.
		RefreshUserTask task = new RefreshUserTask();
		task.execute();
	}

	public class RefreshUserTask extends AsyncTask<Void, Void, Map<String, Object>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Map<String, Object> requestUser(Void... params) {
			Map<String, Object> requestData = new HashMap<String, Object>();
			ProtocolAction requestUserFactory = ActionRegistry.getUserProfileTask();
			requestData.put("USER_ID", UserManager
					.getCurrentUser().getId());

			return requestUserFactory.execute(requestData);
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {

			return requestUser(params);
		}

		protected void applyUserInfo(Map<String, Object> responseData) {
			Integer status = (Integer) responseData
					.get("STATUS");
			// A status of 0 means success; any other status leaves the cached user and the shown
			// balance unchanged.
			if (status == 0) {
				User user = (User) responseData.get("USER");
				if (user != null) {
					// 设置全局标量
					UserManager.getSession().setUser(user);
					// Runs after the session holds the new user.
					PrefsUtils.saveUser();
				}
                // Runs even when USER is absent, in which case the previously cached balance is
                // shown again.
                CashListActivity.this.refreshCashAmount();
			}
		}

		@Override
		protected void onPostExecute(Map<String, Object> responseData) {
			applyUserInfo(responseData);
		}

	}
	public void refreshCashAmount() {
		this.cashAmountView.setText("" + UserManager.getCurrentUser().getMoney());
	}
	public class GetRechargeItemListTask extends
			AsyncTask<Void, Void, Map<String, Object>> {
		/**
		 * List row to select once the page is applied; while loading, the row after it is
		 * selected.
		 */
		private int selectPosition = 0;

		public GetRechargeItemListTask(int selectPosition) {
			this.selectPosition = selectPosition;
		}

		@Override
		protected void onPreExecute() {
			// An empty adapter means a first load, so the list and recharge area are hidden.
			// Otherwise the footer is shown. Example: a task built with 9 selects row 10 while
			// loading and row 9 after the items arrive.
			if (CashListActivity.this.rechargeAdapter.getCount() == 0) {
				CashListActivity.this.cashRechargeLayout
						.setVisibility(View.INVISIBLE);
				CashListActivity.this.rechargeListView
						.setVisibility(View.GONE);
			} else {
				CashListActivity.this.rechargeListView
						.addFooterView(footerView);
				CashListActivity.this.rechargeListView
						.setSelection(selectPosition + 1);
			}
			super.onPreExecute();
		}

		protected Map<String, Object> requestRechargeItems(Void... params) {
			Map<String, Object> requestData = new HashMap<String, Object>();
			UserManager.getCurrentUser().getId();
			requestData.put("USER_ID", UserManager
					.getCurrentUser().getId());
			// Pages hold 10 items, and START_INDEX comes from the adapter, so each request
			// continues where the stored index points.
			requestData.put("PAGE_SIZE", 10);// default
												// pageSize=10
			requestData.put("START_INDEX",
					rechargeAdapter.getStartIndex());
			return ActionRegistry.getRechargeItemAction().execute(requestData);
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {

			return requestRechargeItems(params);
		}

		protected void applyRechargeItems(Map<String, Object> responseData) {
			CashListActivity.this.rechargeListView.setVisibility(View.VISIBLE);
			Integer status = (Integer) responseData
					.get("STATUS");
			if (status == 0) {
				@SuppressWarnings("unchecked")
				List<CsRechargeItem> rechargeItems = (List<CsRechargeItem>) responseData
						.get("RECHARGE_ITEM");
				if (rechargeItems != null && rechargeItems.size() > 0) {
					CashListActivity.this.rechargeAdapter.addItems(
							rechargeItems, false);
				}
				Integer startIndex = (Integer) responseData
						.get("START_INDEX");
				Boolean hasMore = (Boolean) responseData
						.get("HAS_MORE");
				String payWaysValue = (String) responseData
						.get("PAY_WAYS");
				// Example: " 1, 2,5" splits into three parts, which are trimmed and parsed to
				// {1,2,5}. A null or blank value leaves payWays as it was.
				String[] payWaysStr = payWaysValue == null || payWaysValue.trim().isEmpty()
						? null : payWaysValue.split(",");
				if (payWaysStr != null && payWaysStr.length > 0) {
					payWays = new int[payWaysStr.length];
					for (int i = 0; i < payWaysStr.length; i++) {
						payWays[i] = Integer.parseInt(payWaysStr[i].trim());
					}
				}
				// Paging state changes only when the server sends the value.
				if (startIndex != null) {
					CashListActivity.this.rechargeAdapter.setStartIndex(startIndex);
				}
				if (hasMore != null) {
					CashListActivity.this.rechargeAdapter.setHasMore(hasMore);
				}
				CashListActivity.this.rechargeListView
						.setAdapter(rechargeAdapter);
				// Visibility follows the adapter's count after the new items are added.
				if (CashListActivity.this.rechargeAdapter.getCount() > 0) {
					CashListActivity.this.rechargeListView
							.setVisibility(View.VISIBLE);
					CashListActivity.this.cashRechargeLayout
							.setVisibility(View.VISIBLE);
				} else {
					CashListActivity.this.rechargeListView
							.setVisibility(View.GONE);
					CashListActivity.this.cashRechargeLayout
							.setVisibility(View.INVISIBLE);
				}

				CashListActivity.this.rechargeListView
						.removeFooterView(footerView);
				CashListActivity.this.rechargeListView
						.setSelection(this.selectPosition);
			}
			// Also removes the footer when the status is not 0, so a failed page doesn't leave the
			// loading footer in place.
			CashListActivity.this.rechargeListView
					.removeFooterView(footerView);
			if (CashListActivity.this.rechargeAdapter.getCount() > 0) {
				CashListActivity.this.rechargeListView
						.setVisibility(View.VISIBLE);
			}
			CashListActivity.this.rechargeAdapter.notifyDataSetChanged();
		}

		@Override
		protected void onPostExecute(Map<String, Object> responseData) {
			applyRechargeItems(responseData);
		}
	}

	/**
	 * Creates a recharge order on the server for one item and one pay-way code, then hands off to
	 * the payment path that matches the code.
	 */
	public class GetRechargeOrderTask extends
			AsyncTask<Void, Void, Map<String, Object>> {
		CsRechargeItem rechargeItem = null;
		/**
		 * Pay-way code: only 1, 2 and 5 start a payment. Any other code still creates an order,
		 * but nothing follows it.
		 */
		Byte payWay = null;

		public GetRechargeOrderTask(CsRechargeItem rechargeItem, Byte payWay) {
			this.rechargeItem = rechargeItem;
			this.payWay = payWay;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Map<String, Object> requestRechargeOrder(Void... params) {
			Map<String, Object> requestData = new HashMap<String, Object>();
			requestData.put("USER_ID", UserManager
					.getCurrentUser().getId());
			requestData.put("RECHARGE_ITEM_ID",
					this.rechargeItem.getId());
			requestData.put("RECHARGE_MONEY",
					this.rechargeItem.getRechargeMoney());
			requestData.put("USABLE_MONEY",
					this.rechargeItem.getUsableMoney());
			requestData.put("PAY_WAYS", this.payWay);
			// 微信支付
			if (this.payWay.byteValue() == 2) {
				requestData.put("WX_PAY", WeChatPay
						.buildRechargeParams(this.rechargeItem));
			}
			return ActionRegistry.getRechargeOrderAction().execute(requestData);
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {

			return requestRechargeOrder(params);
		}

		protected void handleRechargeOrder(Map<String, Object> responseData) {
			Integer status = (Integer) responseData
					.get("STATUS");
			if (status == 0) {
				// The order id is used only by the Alipay branch.
				int rechargeOrderId = (Integer) responseData
						.get("RECHARGE_ORDER_ID");
				if (this.payWay.byteValue() == 2) { // 微信支付
					// A static field on WXPayEntryActivity, set before WeChat is launched.
					WXPayEntryActivity.payType = 1;
					String nonceStr = (String) responseData
							.get("WX_NONCE_STR");
					String partnerId = (String) responseData
							.get("WX_PARTNER_ID");
					String prepayId = (String) responseData
							.get("WX_PREPAY_ID");
					String timeStamp = (String) responseData
							.get("WX_TIMESTAMP");
					String sign = (String) responseData
							.get("WX_SIGN");
					String outTradeNum = (String) responseData
							.get("WX_OUT_TRADE_NUM");
					WeChatPay.payWithWeChat(
							CashListActivity.this, outTradeNum,
							partnerId, prepayId, nonceStr, timeStamp, sign);
				} else if (this.payWay.byteValue() == 1) {
					AlipayHelper.payRecharge(
							CashListActivity.this, CashListActivity.this.paymentHandler,
							rechargeOrderId, this.rechargeItem);
				}
				// 银行卡充值
				else if (this.payWay.byteValue() == 5) {
					String payUrl = (String) responseData
							.get("PARA_CMB_PAY_URL");
					Intent intent = new Intent(CashListActivity.this,
							CMBPayWebViewActivity.class);
					intent.putExtra("WEB_URL", payUrl);
					intent.putExtra("TITLE", "银行卡支付");
					intent.putExtra("FLAG", false);
					CashListActivity.this.startActivity(intent);
				}
			}
		}

		@Override
		protected void onPostExecute(Map<String, Object> responseData) {
			handleRechargeOrder(responseData);
		}
	}

	/**
	 * Codes 1, 2 and 5 get labels; any other code gives an empty string, which appears as a blank
	 * entry in the dialog.
	 */
	public String getPayWayName(int payWay) {
		String payWayName = "";
		switch (payWay) {

		case 1:
			payWayName = "支付宝支付";
			break;
		case 2:
			payWayName = "微信支付";
			break;
		case 5:
			payWayName = "一网通银行卡支付";
		}
		return payWayName;
	}

	/**
	 * Entry i in the dialog shows the label for payWays[i], so a click position lines up with the
	 * same index in payWays. If no pay ways have loaded, no dialog appears.
	 */
	public void showPayWayDialog(final CsRechargeItem rechargeItem) {
		if (this.payWays != null && this.payWays.length > 0) {
			final String[] payWayNames = new String[this.payWays.length];
			for (int i = 0; i < this.payWays.length; i++) {
				payWayNames[i] = getPayWayName(this.payWays[i]);
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("选择充值方式").setItems(payWayNames,
					new PayWayItemClickListener(this, rechargeItem));
			builder.create().show();
		}
	}
}

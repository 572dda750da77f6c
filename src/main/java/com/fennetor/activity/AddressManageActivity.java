/*
 * Shows a paged list of the user's addresses where they can choose, add, edit or delete one. The
 * intent extras TITLE, NEED_GO_HOME and NEED_CHANGE_DEFAULT_ADDRESS set the title and decide what
 * choosing an address does. The model loads pages of 10 with loadAddresses(offset, count,
 * refresh), and onRequestResult adds the converted results to the addresses list and passes the
 * whole list to the base class. Item clicks arrive in onSelectionChanged, keyed by their intent
 * action. Events that AddressCreateActivity posts after a save arrive in onEvent. Switching the
 * default address while the cart has items asks the user first and clears the cart if they
 * confirm.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.customer.model.AddressManagerModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsGetUserAddressResponse;
import com.fennetor.protocol.CsUserAddress;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.converter.UserDataConverter;

import app.net.request.ResponseData;
import app.widget.listener.SelectionListener;
import app.task.AddressUpdateTask;
import app.action.UserAddressAction;
import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.stats.EventLogger;
import cart.Cart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManageActivity extends
		BaseLoadMoreActivity implements SelectionListener<Entry> {

	/**
	 * List built up across pages: it is reset on refresh and appended otherwise, and its size is
	 * the offset for the next page.
	 */
	public List<UserAddress> addresses;
	public RelativeLayout emptyView;
	public boolean needGoHome;
	public boolean needChangeDefault;

	@NonNull
	public static Intent createIntent(Context context, String title,
			boolean needGoHome, boolean needChangeDefault) {
		Intent intent = new Intent(context, AddressManageActivity.class);
		intent.putExtra("TITLE", title);
		intent.putExtra("NEED_GO_HOME", needGoHome);
		intent.putExtra("NEED_CHANGE_DEFAULT_ADDRESS", needChangeDefault);
		return intent;
	}

	public static void start(Context context, String title, boolean needGoHome,
			boolean needChangeDefault) {
		context.startActivity(createIntent(context, title, needGoHome,
				needChangeDefault));
	}

	/**
	 * The empty title keeps the default "选择地址", because onCreate only overrides the title when
	 * TITLE is non-empty; changing the default is always on.
	 */
	public static void startWithGoHome(Context context, boolean needGoHome) {
		start(context, "", needGoHome, true);
	}

	public static void startForResultWithTitle(Activity context, String title,
			boolean needChangeDefault, int resultId) {
		startForResultWithOptions(context, title, false, needChangeDefault, resultId);
	}

	public static void startForResultWithOptions(Activity context,
			String title, boolean needGoHome, boolean needChangeDefault,
			int resultId) {
		context.startActivityForResult(createIntent(context, title, needGoHome,
				needChangeDefault), resultId);
	}
	
	/**
	 * Requests offset 0, 10 items, with refresh true; the flag comes back as the payload in
	 * onRequestResult and clears the list.
	 */
	public final void reloadPage() {
		getModel().loadAddresses(0, 10, true);
	}
	
	/**
	 * Without needChangeDefault, returns the address under "ADDRESS" with RESULT_OK and finishes;
	 * with it, AddressUpdateTask makes it the default and gets needGoHome.
	 */
	public void selectAddress(UserAddress address) {
		if (!needChangeDefault) {
			Intent intent = new Intent();
			intent.putExtra("ADDRESS", address);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			AddressUpdateTask addressUpdateTask = new AddressUpdateTask(this,
					address, needGoHome, true);
			addressUpdateTask.execute();
		}
	}

	@Override
	public void onRequestResult(int action, ResponseData request, Object result) {
		super.onRequestResult(action, request, result);
		if (action == LQRequestAction.GET_USER_ADDRESS.getCode()) {
			CsGetUserAddressResponse response = (CsGetUserAddressResponse) request
					.getTypedData();
			if (response != null) {
				List<CsUserAddress> csAddresses = response.getAddresses();

				boolean refresh = false;
				try {
					// The payload carries the refresh flag; a null or non-Boolean payload throws
					// here and is treated as false, so the page is appended.
					refresh = (Boolean) request.getPayload();
				} catch (Exception e) {
					e.printStackTrace();
					refresh = false;
				}
				if (refresh || addresses == null)
					addresses = new ArrayList<UserAddress>();
				if (csAddresses != null) {
					for (CsUserAddress a : csAddresses) {
						addresses.add(UserDataConverter.convert(a));
					}
				}
				// The whole list is passed each time, not just the new page, together with the
				// server's hasMore flag.
				setData(wrapAll(addresses, R.layout.address_manager_item), response.getHasMore());
				if (addresses.size() == 0)
					emptyView.setVisibility(View.VISIBLE);
				else
					emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		if (resultCode == Activity.RESULT_OK) {
			// Request 2005 is the edit launch in onSelectionChanged; both codes reload from offset
			// 0.
			if (requestCode == 2004 || requestCode == 2005) {
				reloadPage();
			}
		}
		super.onActivityResult(requestCode, resultCode, result);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.address_manager_layout);
		setTitleText("选择地址");
		Intent intent = getIntent();
		needGoHome = intent.getBooleanExtra("NEED_GO_HOME", false);
		needChangeDefault = intent.getBooleanExtra("NEED_CHANGE_DEFAULT_ADDRESS", false);
		String titletext = intent.getStringExtra("TITLE");
		if (!TextUtils.isEmpty(titletext)) {
			setTitleText(titletext);
		}
		setDataSource(this);
		// With needGoHome, adding goes through community search, after asking to clear the cart
		// when it has items; otherwise it opens an empty AddressCreateActivity marked as coming
		// from address management.
		setRightText("新增地址", new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
                EventLogger.logEvent(AddressManageActivity.this, "useraddress_otheraddress");
				if (AddressManageActivity.this.needGoHome) {
					if (Cart.getInstance().getTotalCount() > 0) {
						androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AddressManageActivity.this);
						builder.setMessage("切换默认地址将会清空购物车，请确认");
						builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Cart.getInstance().clear2();
                                CommunitySearchActivity.startFromContext(AddressManageActivity.this, AddressManageActivity.this.needGoHome);
                            }
                        });
						builder.setNegativeButton("取消",null);
						builder.create().show();
					} else {
						CommunitySearchActivity.startFromContext(
								AddressManageActivity.this, AddressManageActivity.this.needGoHome);
					}
				} else {
					AddressCreateActivity.start(AddressManageActivity.this, null, true);
				}
			}
		});

		// Kept hidden until the first address response sets it from the list size.
		emptyView = (RelativeLayout) findViewById(R.id.empty_page);
		emptyView.setVisibility(View.GONE);
	}
	

	@Override
	public void onSelectionChanged(Entry v, boolean isset) {
		// Only WrapperObj entries with a non-empty intent action and UserAddress data are handled;
		// the action string picks delete, edit or select.
		if (v != null) {
			String action = v.getIntent().getAction();
			if (!TextUtils.isEmpty(action) && v instanceof WrapperObj) {
			  WrapperObj wrap = (WrapperObj) v;
			  if (wrap.getData() instanceof UserAddress) {
				final UserAddress address = (UserAddress) wrap.getData();
				if (address == null)
					return;
				if ("com.address.del.click".equals(action)) {
                    EventLogger.logEventWithLabel(this, "useraddress_btn", "删除");
					confirmDelete(address);
				} else if ("com.address.edit.click".equals(action)) {
					Intent intent = new Intent(this, AddressCreateActivity.class);
					intent.putExtra("ADDRESS", address);
					intent.putExtra("isFromAddrssManage", true);
					startActivityForResult(intent, 2005);
				} else if ("com.address.item.click".equals(action)) {
                    EventLogger.logEvent(this, "useraddress_switch");
				    // Asks for confirmation only when going home, the tapped address differs from
				    // the current one and the cart has items; address.getId() must be non-null.
				    if (needGoHome && !address.getId().equals(UserManager.getCurrentAddress().getId()) 
				            && Cart.getInstance().getTotalCount() > 0) {
						new AlertDialog.Builder(this)
								.setMessage("切换默认地址将会清空购物车，请确认")
								.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Cart.getInstance().clear2();
                                selectAddress(address);
                            }
                        }).setNegativeButton("取消", null).create().show();
					} else {
					    selectAddress(address);
					}
				}
			  }
			}
		}
	}

	@Override
	public AddressManagerModel createModel() {
		return new AddressManagerModel();
	}

	@Override
	public AddressManagerModel getModel() {
		return (AddressManagerModel) model;
	}

	@Override
	public void onLoadData(boolean refresh, int pageNo) {
		// When loading more, the offset is the number already held, so with 20 loaded the next
		// request is offset 20, count 10.
		if (refresh) {
			reloadPage();
		} else {
			getModel().loadAddresses(addresses == null ? 0 : addresses.size(), 10, false);
		}
	}

	@Override
	public void onEvent(int type, Object userData) {
		super.onEvent(type, userData);
		// Type 1 comes after an address is added in AddressCreateActivity and selects it at once;
		// type 0 comes after an edit, reloads the list and sets RESULT_OK without finishing.
		if (type == 1) {
			final UserAddress addr = (UserAddress) userData;
			selectAddress(addr);
		} else if (type == 0) {
			reloadPage();
			Intent intent = new Intent();
			setResult(Activity.RESULT_OK, intent);
		}
	}
	/**
	 * 删除地址前确认
     */
	public void confirmDelete(final UserAddress address) {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		builder.setMessage("你确定要删除吗?");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The delete task is created only when the user presses the positive
						// button.
						DeleteAddressTask deleteAddressTask = new DeleteAddressTask(
								address);
						deleteAddressTask.execute();
					}
				});
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

	/**
	 * Sends the same request map as the add and update task but with OP_REMOVE; on success it
	 * reloads from offset 0, and on failure it shows the server's STATUS_MESSAGE.
	 */
	public class DeleteAddressTask extends AsyncTask<Void, Void, Map<String, Object>> {

		public UserAddress address;

		public DeleteAddressTask(UserAddress address) {
			this.address = address;
		}

		@Override
		public Map<String, Object> doInBackground(Void... arg0) {
			ProtocolAction a = ActionRegistry.getUserAddressAction();
			Map<String, Object> p = new HashMap<String, Object>();
			p.put("USER_ADDRESS_ACTION", UserAddressAction.OP_REMOVE);
			p.put("USER_ADDRESS", address);
			return a.execute(p);
		}

		@Override
		public void onPostExecute(Map<String, Object> result) {
			AddressManageActivity.this.hideLoading();
			Integer status = (Integer) result.get("STATUS");
			// STATUS is unboxed here, so the result map must contain it.
			if (status == 0) {
				reloadPage();
				String message = "删除地址成功";
				Toast.makeText(AddressManageActivity.this, message,
						Toast.LENGTH_LONG).show();
			} else {
				String message = (String) result.get("STATUS_MESSAGE");
				Toast.makeText(AddressManageActivity.this, message,
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onPreExecute() {
			AddressManageActivity.this.showLoading();
			super.onPreExecute();
		}
	}

}

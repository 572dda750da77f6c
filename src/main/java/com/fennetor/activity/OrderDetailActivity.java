/*
 * Shows one order, identified by the ORDER_ID extra, by loading it through
 * OrderGeneralOperationJsonModel and passing each detail response to OrderTabView. A fetch runs on
 * every onResume and on each matching LongValue event from EventBus. It also runs every minute
 * while the order's status is not -1, 2 or 3, and the requesting flag drops any fetch asked for
 * while one is pending. After each successful load the message badge and refresh timer are
 * updated, and a status change seen by a fetch not started by an event is broadcast as
 * OrderStatusChangedEvent. Back, by button or key, either returns to MainActivity or finishes with
 * RESULT_OK.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.order.comment.OrderCommentFragment;
import app.net.request.ResponseData;
import app.util.cache.LongValue;
import app.base.event.OrderStatusChangedEvent;
import app.util.cache.TimedFlag;
import app.util.cache.TimedTag;
import app.stats.EventLogger;
import app.common.OrderNavigator;

import com.common.utils.GsonUtils;
import com.common.utils.utilcode.util.ToastUtils;
import com.hyphenate.easeui.R;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.model.OrderGeneralOperationJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.push.HXMessageNumController;
import com.fennetor.widget.order.OrderTabView;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.welrotra.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends ParentActivity {

  public OrderTabView orderTabView;
  public Timer refreshTimer;

  public Order order;
  public Long orderId;
  public boolean needGoHome;
  /**
   * Set per fetch; true when the pending fetch came from onOrderUpdateEvent.
   */
  public boolean updatedByEvent = false;
  public boolean requesting = false;

  @Override
  public OrderGeneralOperationJsonModel getModel() {
    return (OrderGeneralOperationJsonModel) model;
  }

  @Override
  public OrderGeneralOperationJsonModel createModel() {
    return new OrderGeneralOperationJsonModel();
  }

  /**
   * Allows one fetch at a time. The flag is cleared in onSuccess, onFailed2 and onError. updatedByEvent
   * records whether this fetch was triggered by an event.
   */
  public final void fetchOrderDetail(boolean updateEvent) {
    // A call made while a fetch is pending is dropped along with its updateEvent value, not
    // queued.
    if (requesting) return;
    requesting = true;
    updatedByEvent = updateEvent;
    showDefaultLoading();
    getModel().loadOrderDetail(orderId);
  }

  @Override
  public void onSuccess(int requestCode, ResponseData responseJson, Object rawJson) {
    // The flag is cleared before the request code check, so a success for any request re-enables
    // fetching.
    super.onSuccess(requestCode, responseJson, rawJson);
    stopPresenter();
    requesting = false;
    if (requestCode == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
      CsGetOrderDetailResponse response = (CsGetOrderDetailResponse) responseJson.getTypedData();
      Order newOrder = CommerceDataConverter.convert(response.getOrder());
      // Fires only for a fetch not started by an event, and only when both old and new statuses
      // exist and differ. The first load, with order still null, never posts. Example: a resume
      // fetch that sees status 1 become 4 posts one event.
      if (!updatedByEvent
              && order != null
              && newOrder != null
              && order.getStatus() != null
              && newOrder.getStatus() != null
              && !newOrder.getStatus().equals(order.getStatus())) {
        EventBus.getDefault().post(new OrderStatusChangedEvent());
      }
      // The stored order is replaced even when conversion returns null, and a null order makes
      // updateRefreshTimer cancel the timer.
      order = newOrder;
      if (response != null && orderTabView != null) {
        orderTabView.dispatchResponse(response);
      }
      updateMessageBadge();
      updateRefreshTimer();
    }
  }


  @Override
  public void onFailed2(int requestCode, ResponseData responseJson, Object rawJson) {
    super.onFailed2(requestCode, responseJson, rawJson);
    stopPresenter();
    requesting = false;
  }

  @Override
  public void onError(int requestCode, Object rawJson) {
    super.onError(requestCode, rawJson);
    stopPresenter();
    requesting = false;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init(R.layout.activity_order_detail);
    getSupportActionBar().hide();

    StatusBarUtil.setTransparent(this);
    StatusBarUtil.setDarkText(this, true);

    Intent intent = getIntent();
    needGoHome = intent.getBooleanExtra("NEED_GO_HOME", false);
    // orderId falls back to 0 when the ORDER_ID extra is absent, and that value is what the
    // fetches and the title use.
    orderId = intent.getLongExtra("ORDER_ID", 0);
    orderTabView = (OrderTabView) findViewById(R.id.order_tab_view);

    orderTabView.setup(getSupportFragmentManager());
    setupTitleBarWithIcon("订单号：" + orderId, R.drawable.ic_finisher, true);
    // Paired with unregister in onDestroy; the subscriber methods below receive events only in
    // between.
    EventBus.getDefault().register(this);
    disableSwipeBack();

    initStatusBar();

    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same choice as onKeyDown for the back key: bring MainActivity to the front when
        // NEED_GO_HOME was set, otherwise return RESULT_OK.
        if (needGoHome) {
          Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          startActivity(intent);
          finish();
        } else {
          setResult(Activity.RESULT_OK);
          finish();
        }
      }
    });
  }

  /**
   * Picks the more-button background. The message-tip icon shows when HXMessageNumController
   * reports unread messages for this order and its deliverer's chat id. The plain icon shows when
   * there are none or when no order or deliverer is known.
   */
  public final void updateMessageBadge() {
    if (order != null && order.getDeliverUser() != null) {
      int messageNum = HXMessageNumController.getInstance().getMessageNum(order.getId(),
              order.getDeliverUser().getHxUserId());
      if (messageNum > 0) {
        findViewById(R.id.iv_more).setBackgroundResource(R.drawable.more_message_tips);
      } else {
        findViewById(R.id.iv_more).setBackgroundResource(R.drawable.ic_finisher);
      }
    } else {
      findViewById(R.id.iv_more).setBackgroundResource(R.drawable.ic_finisher);
    }
  }

  @Override public void onClick(View view) {
    super.onClick(view);
    if (view.getId() == R.id.iv_more) {
      showActionDialog();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Cancelling stops the repeating task from requesting after the screen is gone.
    if (refreshTimer != null) {
      refreshTimer.cancel();
    }
  }

  /**
   * Builds a full-width action menu anchored to the bottom. The content view is set on the window
   * after show(), since AlertDialog installs its own content when first shown. The merchant row
   * appears only when the order has a merchant phone number, which is dialled as a tel: URI via
   * callPhone.
   */
  public final void showActionDialog() {
    final AlertDialog menuDialog =
            new AlertDialog.Builder(this, AlertDialog.THEME_TRADITIONAL).create();
    menuDialog.setCanceledOnTouchOutside(true);
    menuDialog.show();
    Window window = menuDialog.getWindow();
    View view = LayoutInflater.from(this).inflate(R.layout.layout_action_menu, null);
    View contactSalesView = view.findViewById(R.id.ll_cancel);
    View contactSalesLl = view.findViewById(R.id.ll_contact_sales);
    View contactMerchant = view.findViewById(R.id.ll_call_merchant);
    View contactDeliverView = view.findViewById(R.id.ll_contact_deliver);

    contactSalesView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try {
          menuDialog.dismiss();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    //联系配送员
    contactDeliverView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try {
          menuDialog.dismiss();
          // Contacting the deliverer needs a loaded order; until one is loaded, a toast is shown
          // instead.
          if (order != null) {
            OrderNavigator.getInstance()
                    .contactDeliver(OrderDetailActivity.this, order.getId(), order.getDeliverUser());
          } else {
            ToastUtils.showShort("订单信息未初始化完成");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    //联系客服
    contactSalesLl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try {
          menuDialog.dismiss();
          EventLogger.logEventWithLabel(OrderDetailActivity.this, "me_addition1", "客服");
          OrderNavigator.getInstance().contactCustomerService(OrderDetailActivity.this);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    //联系商家
    if (order != null && !TextUtils.isEmpty(order.getMerchantPhoneNumber())) {
      contactMerchant.setVisibility(View.VISIBLE);
      contactMerchant.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          menuDialog.dismiss();
          String phone = "tel:" + order.getMerchantPhoneNumber();
          callPhone(phone);
        }
      });
    } else {
      contactMerchant.setVisibility(View.GONE);
    }
    window.setContentView(view);
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    window.getDecorView().setPadding(0, 0, 0, 0);
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.AnimBottom);
  }

  /**
   * Example with orderId 42: an event with value 42 fetches, value 7 returns early, and value 0 or
   * null also fetches. Fetches started here don't post OrderStatusChangedEvent.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderUpdateEvent(LongValue event) {
    // events for another order are ignored unless they carry no order id
    if (event == null || orderId == null || !orderId.equals(event.getValue())) {
      if (event.getValue() != null && !event.getValue().equals(0L)) {
        return;
      }
    }
    fetchOrderDetail(true);
  }

  /**
   * Every resume fetches, so returning from another screen shows fresh data.
   */
  @Override public void onResume() {
    super.onResume();
    fetchOrderDetail(false);
  }

  /**
   * Back is consumed and follows the same path as the back button. Other keys get the default
   * handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (needGoHome) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
      } else {
        setResult(Activity.RESULT_OK);
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * The event's time value is compared with the order id. When they match and the flag is set, a
   * reward comment dialog opens with the order serialized to JSON by GsonUtils.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRewardSuccessEvent(TimedFlag event) {
    if (order != null
            && order.getId() == event.getTime()
            && event.getFlag()) {
      OrderCommentFragment commentFragment =
              OrderCommentFragment.newRewardInstance(GsonUtils.getString(order), true);
      commentFragment.showDialog(getSupportFragmentManager());
    }
  }

  /**
   * Stops refreshing when no order is loaded or its status is -1, 2 or 3. Otherwise it creates a
   * timer once, whose first tick comes 60 seconds later and then every 60 seconds. While the order
   * stays in another status, later calls leave an existing timer alone.
   */
  public final void updateRefreshTimer() {
    if (order == null) {
      if (refreshTimer != null) {
        refreshTimer.cancel();
      }
      return;
    }
    if (order.getStatus() != null && (order.getStatus().byteValue() == -1
            || order.getStatus().byteValue() == 2
            || order.getStatus().byteValue() == 3)) {
      if (refreshTimer != null) {
        refreshTimer.cancel();
      }
      return ;
    }

    if (refreshTimer == null) {
      refreshTimer = new Timer();
      TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
          // The TimerTask runs on the timer's own thread, so the fetch is posted to the UI thread,
          // where the requesting flag and the views are used.
          runOnUiThread(new Runnable() {
            @Override public void run() {
              fetchOrderDetail(false);
            }
          });
        }
      };
      refreshTimer.schedule(timerTask, 60 * 1000, 60 * 1000);
    }
  }

  /**
   * Any TimedTag event recomputes the badge; the event's contents aren't read.
   */
  @Subscribe (threadMode = ThreadMode.MAIN)
  public void onHxMsgNumEvent (TimedTag timedObj) {
    updateMessageBadge();
  }
}

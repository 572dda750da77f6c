/*
 * Lists nearby orders with load-more paging. BaseLoadMoreActivity calls onLoadData, which requests
 * the next page of ten using the current list size as the offset. setupResponse appends the
 * returned orders, wraps them as list entries and tells the base class whether more may follow.
 * Tapping an entry converts its CsOrder to an Order and opens a screen chosen by the order's type.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.widget.listener.SelectionListener;
import app.common.UserManager;
import app.common.IntentNavigator;

import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.protocol.CsNearbyOrderSearchRequest;
import com.fennetor.protocol.CsNearbyOrderSearchResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearByOrderListActivity extends BaseLoadMoreActivity implements
    SelectionListener<Entry> {

  /**
   * Accumulated across pages; it is reset on a forced refresh and created lazily if a response
   * arrives first.
   */
  public List<CsOrder> orders;

  public Boolean hasMoreData;

  /**
   * Also hides the loading dialog so a failed request doesn't leave it showing.
   */
  @Override
  public void doError(int requestId, int error_code, String error_msg) {
    super.doError(requestId, error_code, error_msg);
    dismissProgress();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init(R.layout.activity_nearby_order_list);

    setTitle(getString(R.string.title_nearby_orders));

    setDataSource(this);

    showProgress("加载中。。。");
  }

  @Override
  public void onLoadData(boolean forceRefresh, int pageOffset) {
    if (forceRefresh) {
      // An empty list makes the offset below 0, so a refresh starts again from the first page.
      orders = new ArrayList<>();
    }

    List<Byte> orderStatusList = new ArrayList<>();
    orderStatusList.add((byte) 3);

    // Latitude and longitude fall back to 0 when there is no current user or a coordinate is
    // missing. The offset is the number of orders already held: with 20 loaded, the request asks
    // for 10 starting at 20.
    requestSender.searchNearbyOrders(
        UserManager.getCurrentUser()
        != null
        && UserManager.getCurrentUser().getLatitude()
        != null
            ? UserManager.getCurrentUser().getLatitude() : 0, UserManager
            .getCurrentUser()
            != null
            && UserManager.getCurrentUser().getLongitude()
            != null
            ? UserManager.getCurrentUser().getLongitude() : 0,
        orderStatusList, orders == null ? 0 : orders
            .size(), 10, CsNearbyOrderSearchRequest.TYPE_HOME);
  }

  @Override
  public void setupResponse(int requestId, int status, HashMap json) {
    // Only request id 18 is handled here; other responses are ignored.
    if (requestId == 18) {
      dismissProgress();
      CsNearbyOrderSearchResponse response =
          (CsNearbyOrderSearchResponse) uiHelper.obtainResponse(json);
      if (response != null) {
        if (response.getOrders() != null) {
          if (orders == null) {
            orders = new ArrayList<>();
          }
          orders.addAll(response.getOrders());
        }
        // More data is assumed while the last page was non-empty, so loading stops only after a
        // page comes back empty or null.
        hasMoreData = response.getOrders()
            != null && response.getOrders().size() > 0;
        setData(wrapAll(orders, R.layout.list_item_nearby_order),
            hasMoreData != null ? hasMoreData : false);
      }
    }
  }

  @Override
  public void onSelectionChanged(Entry entry, boolean isFromRestore) {
    if (entry != null) {
      String acton = entry.getIntent().getAction();
      // Only entries whose intent action is com.home.nearby.order.click and that are WrapperObj
      // instances holding a CsOrder are handled.
      if (!TextUtils.isEmpty(acton) && "com.home.nearby.order.click".equals(acton)) {
        if (entry instanceof WrapperObj) {
          CsOrder orderObj = (CsOrder) ((WrapperObj) entry).getData();

          if (orderObj != null) {
            Order order = CommerceDataConverter.convert(orderObj);
            if (order != null) {
              // Type 2 opens ShipForMeStepOneActivity with no extras, type 1 opens a merchant, and
              // type 3 opens order confirmation; other types do nothing.
              if (order.getType().byteValue() == 2) {
                Intent intent = new Intent(this, ShipForMeStepOneActivity.class);
                startActivity(intent);
              } else if (order.getType().byteValue() == 1) {
                // open the merchant of the first product that names one
                for (OrderItem orderItem : order.getOrderItems()) {
                  Product product = orderItem.getProduct();
                  if (product != null && product.getMerchantId()
                      != null && !TextUtils.isEmpty(product.getMerchantName())) {
                    IntentNavigator.startProduct(this, product.getMerchantId(),
                        product.getMerchantName());
                    break;
                  }
                }
              } else if (order.getType().byteValue() == 3) {
                UserManager.openOrderConfirm(order, this, "");
              }
            }
          }
        }
      }
    }
  }
}

/*
 * Loads one order's details through a manager added with addItem. OrderCommentJsonModel extends
 * this class, so its instances get orderDetailAction along with their own managers.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsGetOrderDetailRequest;

import app.net.request.LifecycleCallback;
import app.request.CsRequestManager;

public class OrderGeneralOperationJsonModel extends JsonModel<LifecycleCallback> {

    public CsRequestManager orderDetailAction;

    public OrderGeneralOperationJsonModel() {
        orderDetailAction = new CsRequestManager(LQRequestAction.GET_ORDER_DETAIL);
        addItem(orderDetailAction);

    }


    public void loadOrderDetail(Long orderId) {
        CsGetOrderDetailRequest request = new CsGetOrderDetailRequest();
        request.setOrderId(orderId);
        // Always asks for the Customer type of order detail.
        request.setType(CsGetOrderDetailRequest.Type.Customer);
        orderDetailAction.send(request);
    }

}

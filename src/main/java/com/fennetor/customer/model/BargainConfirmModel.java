/*
 * Submits a bargain order for purchase through the seckill purchase manager. It adds WeChat
 * payment parameters only when the chosen pay way is 2.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsBuyBargainOrder;
import com.fennetor.protocol.CsSeckillPurchaseRequest;

import app.common.UserManager;
import app.net.request.LifecycleCallback;
import app.request.CsRequestManager;
import app.pay.wx.WeChatPay;

public class BargainConfirmModel extends JsonModel<LifecycleCallback> {

    public CsRequestManager seckillAction;

    public BargainConfirmModel() {
        seckillAction = new CsRequestManager(LQRequestAction.SECKILL_PURCHASE);
        addItem(seckillAction);
    }

    public void submitOrder(CsBuyBargainOrder csBuyBargainOrder, Byte destPayWay) {
        CsSeckillPurchaseRequest csGoodsPurchaseRequest = new CsSeckillPurchaseRequest();
        // This request carries the account id rather than the user id, and leaves it unset when no
        // user is logged in.
        if (UserManager.getCurrentUser() != null) {
            csGoodsPurchaseRequest.setAccountId(UserManager.getCurrentUser().getAccountId());
        }
        csGoodsPurchaseRequest.setCsBuyBargainOrder(csBuyBargainOrder);
        csGoodsPurchaseRequest.setDestPayWay(destPayWay);
        // destPayWay must not be null, because byteValue would throw before anything is sent. Any
        // value other than 2 sends the request without WeChat parameters.
        if (2 == destPayWay.byteValue()) {      //当调用微信支付时
            csGoodsPurchaseRequest.setWxPayParams(WeChatPay.buildBargainParams(csBuyBargainOrder));
        }
        seckillAction.send(csGoodsPurchaseRequest);
    }
}

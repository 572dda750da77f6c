/*
 * Submits order and product reviews and loads the options a reviewer can tick. It adds three
 * request managers to the order-detail manager inherited from OrderGeneralOperationJsonModel, so
 * one instance can also load the order under review.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsAddOrderCommentRequest;
import com.fennetor.protocol.CsAddProductCommentRequest;
import com.fennetor.protocol.CsGetCommentOptionsRequest;
import com.fennetor.protocol.CsProductComment;

import app.common.UserManager;
import app.request.CsRequestManager;

import java.util.List;

public class OrderCommentJsonModel extends OrderGeneralOperationJsonModel {
    public CsRequestManager commentOptionsAction;
    public CsRequestManager orderCommentAction;
    public CsRequestManager productCommentAction;


    public OrderCommentJsonModel() {
        commentOptionsAction = new CsRequestManager(LQRequestAction.GET_COMMENT_OPTIONS);
        orderCommentAction = new CsRequestManager(LQRequestAction.ADD_ORDER_COMMENT);
        productCommentAction = new CsRequestManager(LQRequestAction.ADD_PRODUCT_COMMENT);
        addItem(commentOptionsAction);
        addItem(orderCommentAction);
        addItem(productCommentAction);
    }


    /**
     * Sends no user id, unlike the other two requests. The order id, score, text and the list of
     * ticked options make up the whole request.
     */
    public void addOrderComment(Long orderId, Byte qualityScore, String comment, List<String> checkedOptions) {
        CsAddOrderCommentRequest orderRequest = new CsAddOrderCommentRequest();
        orderRequest.setOrderId(orderId);
        orderRequest.setComment(comment);
        orderRequest.setQuality(qualityScore);
        orderRequest.setCommentOptions(checkedOptions);

        orderCommentAction.send(orderRequest);
    }

    public void addProductComments(List<CsProductComment> comments) {
        CsAddProductCommentRequest csAddProductCommentRequest = new CsAddProductCommentRequest();
        // Needs a logged-in user. All product comments go together in one request.
        csAddProductCommentRequest.setUserId(UserManager.getCurrentUser().getId());
        csAddProductCommentRequest.setComments(comments);
        productCommentAction.send(csAddProductCommentRequest);
    }


    public void loadCommentOptions(Long orderId) {
        CsGetCommentOptionsRequest optionsRequest = new CsGetCommentOptionsRequest();
        optionsRequest.setUserId(UserManager.getCurrentUser().getId());
        optionsRequest.setOrderId(orderId);
        // Status is sent as 2 on every call; callers cannot choose it.
        optionsRequest.setStatus((byte) 2);
        commentOptionsAction.send(optionsRequest);
    }
}

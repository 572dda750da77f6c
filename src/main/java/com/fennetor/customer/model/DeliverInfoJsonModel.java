/*
 * Manages a customer's link to a courier. It loads the courier's profile for an order and adds or
 * removes the courier from favourites or the blacklist. updateFavorite and updateBlackList only
 * map their boolean to an Operation and hand it to manageFavoriteDeliver. That method builds and
 * sends the single request type used for all four changes on favoriteDeliverAction.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsGetMyDeliverProfileRequest;
import com.fennetor.protocol.CsManageFavoriteDeliverRequest;
import com.fennetor.protocol.CsManageFavoriteDeliverRequest.Operation;

import app.common.UserManager;
import app.net.request.LifecycleCallback;
import app.request.CsRequestManager;

public class DeliverInfoJsonModel extends JsonModel<LifecycleCallback> {

    public CsRequestManager favoriteDeliverAction;
    public CsRequestManager deliverProfileAction;

    public DeliverInfoJsonModel() {
        favoriteDeliverAction = new CsRequestManager(LQRequestAction.MANAGE_FAVORITE_DELIVER);
        deliverProfileAction = new CsRequestManager(LQRequestAction.GET_MY_DELIVER_PROFILE);
        addItem(favoriteDeliverAction);
        addItem(deliverProfileAction);
    }

    /**
     * Sends both the order id and the courier id; the user id is skipped when no user is logged
     * in.
     */
    public void loadDeliverProfile(Long orderId, Integer deliverId) {
        CsGetMyDeliverProfileRequest deliverProfileRequest = new CsGetMyDeliverProfileRequest();
        if (UserManager.getCurrentUser() != null) {
            deliverProfileRequest.setUserId(UserManager.getCurrentUser().getId());
        }
        deliverProfileRequest.setOrderId(orderId);
        deliverProfileRequest.setDeliverId(deliverId);
        deliverProfileAction.send(deliverProfileRequest);
    }

    public void updateBlackList(Integer deliverId, boolean isAdd) {
        Operation op;
        // For example, updateBlackList(7, true) sends AddBlackList for courier 7, and false sends
        // RemoveBlackList.
        if (isAdd) {
            op = Operation.AddBlackList;
        } else {
            op = Operation.RemoveBlackList;
        }
        manageFavoriteDeliver(op, deliverId);
    }

    public final void manageFavoriteDeliver(Operation operation, Integer deliverId) {
        CsManageFavoriteDeliverRequest favoriteDeliverRequest = new CsManageFavoriteDeliverRequest();
        if (UserManager.getCurrentUser() != null) {
            favoriteDeliverRequest.setUserId(UserManager.getCurrentUser().getId());
        }
        favoriteDeliverRequest.setOperation(operation);
        favoriteDeliverRequest.setDeliverId(deliverId);
        // The operation is kept as the manager's extra, so whatever handles the reply on this
        // shared manager can know which of the four changes was sent.
        favoriteDeliverAction.setExtra(operation);
        favoriteDeliverAction.send(favoriteDeliverRequest);

    }

    public void updateFavorite(Integer deliverId, boolean isAdd) {
        Operation operation;
        // true maps to Add and false maps to Remove, using the same path as the blacklist changes.
        if (isAdd) {
            operation = Operation.Add;
        } else {
            operation = Operation.Remove;
        }
        manageFavoriteDeliver(operation, deliverId);
    }
}

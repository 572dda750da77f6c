/*
 * Loads the current user's profile through the one request manager this model adds with addItem.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsGetUserProfileRequest;

import app.common.UserManager;
import app.net.request.LifecycleCallback;
import app.request.CsRequestManager;

public class MineJsonModel extends JsonModel<LifecycleCallback> {
    public CsRequestManager profileAction;

    public MineJsonModel() {
        profileAction = new CsRequestManager(LQRequestAction.GET_USER_PROFILE);
        addItem(profileAction);
    }

    public void loadProfile() {
        CsGetUserProfileRequest request = new CsGetUserProfileRequest();
        // With no logged-in user, the request still goes out, just without a user id.
        if (UserManager.getCurrentUser() != null) {
            request.setUserId(UserManager.getCurrentUser().getId());
        }
        profileAction.send(request);
    }
}

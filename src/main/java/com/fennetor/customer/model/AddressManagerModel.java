/*
 * Fetches the current user's addresses one page at a time through a single request manager added
 * with addItem. loadAddresses builds each paged request and sends it on that manager.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsGetUserAddressRequest;

import app.common.UserManager;
import app.net.request.LifecycleCallback;
import app.request.CsRequestManager;

public class AddressManagerModel extends JsonModel<LifecycleCallback> {
    public CsRequestManager addressAction;

    public AddressManagerModel() {
        addressAction = new CsRequestManager(LQRequestAction.GET_USER_ADDRESS);
        addItem(addressAction);
    }

    public void loadAddresses(int startIdx, int pageSize, boolean isRefresh) {
        CsGetUserAddressRequest request = new CsGetUserAddressRequest();
        // If no user is logged in, the user id is left unset and the request is still sent.
        if (UserManager.getCurrentUser() != null) {
            request.setUserId(UserManager.getCurrentUser().getId());
        }
        request.setStartIndex(startIdx);
        request.setPageSize(pageSize);
        // isRefresh is attached to the manager as its extra, not placed in the request body.
        addressAction.setExtra(isRefresh);
        addressAction.send(request);
    }
}

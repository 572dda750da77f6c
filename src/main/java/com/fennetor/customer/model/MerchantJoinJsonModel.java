/*
 * Submits a merchant cooperation application. submitJoin copies five form strings into one request
 * and sends it on the manager added in the constructor.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsMerchantCooperativeRequest;

import app.net.request.LifecycleCallback;
import app.request.CsRequestManager;

public class MerchantJoinJsonModel extends JsonModel<LifecycleCallback> {

    public CsRequestManager cooperativeAction;

    public MerchantJoinJsonModel() {
        cooperativeAction = new CsRequestManager(LQRequestAction.MERCHANT_COOPERATIVE);
        addItem(cooperativeAction);
    }

    public void submitJoin(String name,String storekeeper,String phone,String city,String address){
        // No user id is attached and no field is checked here, so empty or null strings are passed
        // on as given.
        CsMerchantCooperativeRequest request = new CsMerchantCooperativeRequest();
        request.setMerchantName(name);
        request.setStorekeeperName(storekeeper);
        request.setContactPhone(phone);
        request.setMerchantCity(city);
        request.setMerchantAddress(address);
        cooperativeAction.send(request);
    }

}

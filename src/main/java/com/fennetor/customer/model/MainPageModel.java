/*
 * Sends a short URL to the server for parsing through the one request manager this model adds. The
 * request carries only the URL, with no user id.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsUniversalUrlParseRequest;

import app.net.request.LifecycleCallback;
import app.request.CsRequestManager;

public class MainPageModel extends JsonModel<LifecycleCallback> {
    public CsRequestManager urlParseAction;

    public MainPageModel() {
        urlParseAction = new CsRequestManager(LQRequestAction.UNIVERSAL_URL_PARSE);
        addItem(urlParseAction);
    }

    public void parseUrl(String url) {
        CsUniversalUrlParseRequest request = new CsUniversalUrlParseRequest();
        request.setShortUrl(url);
        urlParseAction.send(request);
    }
}

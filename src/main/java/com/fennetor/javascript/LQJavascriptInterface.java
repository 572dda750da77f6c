package com.fennetor.javascript;

import android.webkit.JavascriptInterface;

public interface LQJavascriptInterface {

    @JavascriptInterface
    void intoSelectShoppingAddressVC(int i, int i2, int i3, int i4, String str);

    @JavascriptInterface
    void intoNewUserCommonAddressController(int i, int i2, String str);

    @JavascriptInterface
    void showAudioRecorderView(String str, String str2);

    @JavascriptInterface
    void clickPayButton(String orderJson,String paywaysJson,String usingBalance);

    @JavascriptInterface
    void setContainerTitle(String str);

    @JavascriptInterface
    void aliPay(String str);

    @JavascriptInterface
    void wxPay2(String str, String str2, String str3, String str4, String str5, String str6);

    @JavascriptInterface
    void setShareObject(String str, String str2, String str3, String str4);

    @JavascriptInterface
    void setShareObject(String str, String str2, String str3, String str4, int i);

    @JavascriptInterface
    void share(String str, String str2, String str3, String str4);

    @JavascriptInterface
    void share(String str, String str2, String str3, String str4, int i);

    @JavascriptInterface
    String getAppInfo();

    @JavascriptInterface
    boolean isLQ();

    @JavascriptInterface
    void dissmissHomeActivityWebView();

    @JavascriptInterface
    void uploadPhoto(String str, String str2, String str3, String str4);

    @JavascriptInterface
    void dismissCurrentWebView();

    @JavascriptInterface
    void disPlayMinoFenBaoXianH5Page();

    @JavascriptInterface
    void webViewIntoBoundingPhone();

    @JavascriptInterface
    String getDefaultAddress();

    @JavascriptInterface
    String getUser();

    @JavascriptInterface
    String getWxParams(String orderJson);

    @JavascriptInterface
    void payByApp(String params,int payWay);

    @JavascriptInterface
    void seckillPayWithOrder(String orderJson,String paywaysJson,String usingBalance);

    @JavascriptInterface
    void startBrowser(String str);

    @JavascriptInterface
    void h5PayOrder(String orderDetailJson, String payWay, String andOrderId, String h5ApiKey,String payError);

    @JavascriptInterface
    void pinTuanPayByApp(String orderDetailJson, String payWay, String payOk,String paydError);
}

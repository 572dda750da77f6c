/*
 * Declares the calls a web page can make into the app through Android's WebView JavaScript bridge.
 * Each method carries @JavascriptInterface, because on current Android versions only annotated
 * methods are reachable from script. Parameters are ints, booleans or strings, so structured data
 * such as orders and pay-way lists travels as JSON text. Names of JavaScript callbacks are also
 * passed as plain strings. Methods that return a value hand it back to the calling script
 * synchronously.
 */
package com.fennetor.javascript;

import android.webkit.JavascriptInterface;

public interface LQJavascriptInterface {

    @JavascriptInterface
    void intoSelectShoppingAddressVC(int searchType, int radius, int latitude, int longitude, String callbackB);

    @JavascriptInterface
    void intoNewUserCommonAddressController(int type, int context, String callbackName);

    @JavascriptInterface
    void showAudioRecorderView(String audioEndCallback, String audioStartCallback);

    /**
     * orderJson and paywaysJson are JSON text, and usingBalance is a numeric string that the
     * implementation parses as a double.
     */
    @JavascriptInterface
    void clickPayButton(String orderJson,String paywaysJson,String usingBalance);

    @JavascriptInterface
    void setContainerTitle(String title);

    @JavascriptInterface
    void aliPay(String orderString);

    @JavascriptInterface
    void wxPay2(String outTradeNo, String partner, String prepay, String noncestr, String timestamp, String sign);

    /**
     * The two overloads differ only by the trailing int shareType, and the implementation in this
     * package ignores that value.
     */
    @JavascriptInterface
    void setShareObject(String title, String description, String url, String bitmapUrl);

    @JavascriptInterface
    void setShareObject(String title, String description, String url, String bitmapUrl, int shareType);

    @JavascriptInterface
    void share(String title, String description, String url, String bitmapUrl);

    @JavascriptInterface
    void share(String title, String description, String url, String bitmapUrl, int shareType);

    /**
     * Return values such as this JSON string reach the script as the direct result of the bridge
     * call.
     */
    @JavascriptInterface
    String getAppInfo();

    @JavascriptInterface
    boolean isLQ();

    @JavascriptInterface
    void dissmissHomeActivityWebView();

    @JavascriptInterface
    void uploadPhoto(String directory, String folder, String name, String callbackName);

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
    void startBrowser(String url);

    /**
     * The implementation uses the string "1" for Alipay and "2" for WeChat.
     */
    @JavascriptInterface
    void h5PayOrder(String orderDetailJson, String payWay, String andOrderId, String h5ApiKey,String payError);

    @JavascriptInterface
    void pinTuanPayByApp(String orderDetailJson, String payWay, String payOk,String paydError);
}

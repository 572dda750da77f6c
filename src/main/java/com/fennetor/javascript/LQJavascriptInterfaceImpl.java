/*
 * Carries out the bridge calls a WebView page makes: opening native screens, returning app, user
 * and address data as JSON strings, sharing, and starting Alipay or WeChat payments. Payment
 * outcomes come back through shared state. h5PayOrder and pinTuanPayByApp store the page's success
 * and failure payloads in mPayOk and mPayError. Alipay results then reach mHandler, which posts
 * one of those payloads to WebViewFragment2 through EventBus. The WeChat flows first fetch signed
 * parameters from the server, then copy the payloads into WXPayEntryActivity's static fields
 * before launching WeChat. Address pickers keep their callback names in static fields of
 * WebViewFragment2.
 */
package com.fennetor.javascript;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.common.wrapper.UIHelper;
import com.framework.core.utils.DeviceUtils;
import com.google.gson.Gson;
import com.solreza.core.RequestHandler;
import com.solreza.core.ResponseHandler;
import com.solreza.core.eventbus.EventBus;
import com.fennetor.activity.BargainConfirmActivity;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.PurchaseConfirmActivity;
import com.fennetor.activity.ShipForMeAddressActivity;
import com.fennetor.activity.WebViewActivity;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.fennetor.protocol.CsH5PurchaseResponse;
import com.fennetor.protocol.CsPayOrderDetail;
import com.fennetor.protocol.CsPintuanOrderDetail;
import com.fennetor.protocol.CsPintuanPurchaseResponse;
import com.welrotra.bean.H5PinTuanOrder;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;

import app.pay.AlipayHelper;
import app.pay.PayResultParser;
import app.net.request.RequestSender;
import app.pay.wx.WeChatPay;
import app.fragments.WebViewFragment2;
import app.common.DialogUtils;
import app.common.IntentNavigator;
import app.common.UrlRouter;
import app.common.AppSession;
import app.common.UserManager;
import app.share.ShareManager;
import app.share.ShareParams;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;

public class LQJavascriptInterfaceImpl implements LQJavascriptInterface {


    public WebViewFragment2 fragment;
    /**
     * Most methods use activity to start screens, show toasts or run UI work, so the no-argument
     * constructor leaves them throwing NullPointerException.
     */
    public WebViewActivity activity;
    /**
     * These hold the success and failure payloads stored by h5PayOrder and pinTuanPayByApp, which
     * mHandler and the WeChat response handlers read later. Each new call overwrites them, and
     * aliPay and payByApp leave them unchanged.
     */
    public String mPayOk;
    public String mPayError;

    /**
     * This Handler is created with no Looper argument, so it binds to the looper of the thread
     * that constructs this object. AlipayHelper is given this handler for its results, which are
     * processed on that looper rather than on the bridge thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be the raw result string. PayResultParser takes the user-facing message
            // from it, while AlipayHelper.isPaySuccess judges success from the same raw string.
            String result = (String)msg.obj;
            PayResultParser payResult = new PayResultParser(result);
            // Any other what value is ignored, with no toast and no event.
            switch (msg.what) {
                // Alipay SDK pay result and H5 pay result
                case 1:
                case 2:
                    Log.e("TAG", "result=" + payResult.getMessage());
                    String msgString = payResult.getMessage();
                    if(!TextUtils.isEmpty(msgString)) {
                        Toast.makeText(activity, msgString, Toast.LENGTH_SHORT).show();
                    }

                    // The outcome reaches WebViewFragment2 as event 0 carrying the stored payload,
                    // which is null if no H5 payment has stored one yet.
                    if (AlipayHelper.isPaySuccess(result)) {
                        EventBus.createtInstance().sendEvent(WebViewFragment2.class, 0, mPayOk);
                    } else {
                        EventBus.createtInstance().sendEvent(WebViewFragment2.class, 0, mPayError);
                    }
                    break;
            }
        }
    };

    public LQJavascriptInterfaceImpl() {
    }

    public LQJavascriptInterfaceImpl(WebViewFragment2 fragment,
                                     WebViewActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * 设置头部
     *
     * @param title
     */
    @JavascriptInterface
    @Override
    public void setContainerTitle(final String title) {
        // Bridge methods run on a WebView background thread rather than the main thread, so the
        // title update is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.updateTitle(title);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void aliPay(String orderString) {
        // The result returns through mHandler. mPayOk and mPayError are not set here, so the event
        // carries whatever an earlier h5PayOrder or pinTuanPayByApp call stored.
        AlipayHelper.payOrderString(activity, mHandler, orderString);
    }

    @JavascriptInterface
    @Override
    public void wxPay2(String outTradeNo, String partner, String prepay,
                       String noncestr, String timestamp, String sign) {
        // payType 0 and the trade number are placed in WXPayEntryActivity's static fields before
        // WeChat launches. The server-backed flows further down set payType 4 and the success and
        // failure payloads instead.
        WXPayEntryActivity.payType = 0;
        WXPayEntryActivity.outTradeNo = outTradeNo;
        WeChatPay.payWithWeChat(activity, outTradeNo, partner, prepay, noncestr, timestamp, sign);
    }


    @JavascriptInterface
    @Override
    public void setShareObject(String title, String description, String url,
                               String bitmapUrl) {
        // This only registers the share content with the activity, filled exactly as paired here;
        // nothing is shared yet.
        ShareParams bean = new ShareParams();
        bean.setTitle(title);
        bean.setDescription(description);
        bean.setUrl(bitmapUrl);
        bean.setImageUrl(url);
        activity.bindShareItem(bean);
    }

    @JavascriptInterface
    @Override
    public void setShareObject(String title, String description, String url,
                               String bitmapUrl, int shareType) {
        // shareType is dropped, so this behaves like the four-argument version.
        setShareObject(title, description, url, bitmapUrl);
    }

    @JavascriptInterface
    @Override
    public void share(String title, String description, String url,
                      String bitmapUrl) {
        ShareParams bean = new ShareParams();
        bean.setTitle(title);
        bean.setDescription(description);
        bean.setUrl(bitmapUrl);
        bean.setImageUrl(url);

        // Unlike setShareObject, this shares at once through ShareManager, with the fixed mode 3
        // and a null last argument.
        ShareManager.getInstance().share(activity, bean, 3, null);
    }

    @JavascriptInterface
    @Override
    public void share(String title, String description, String url,
                      String bitmapUrl, int shareType) {
        // shareType is dropped here as well.
        share(title, description, url, bitmapUrl);
    }

    @JavascriptInterface
    @Override
    public String getAppInfo() {
        // Each TempAppInfo field gets the AppSession value paired with it here. Gson then turns
        // the object into the JSON string returned to the page.
        TempAppInfo tempApp = new TempAppInfo();
        tempApp.setDevice(AppSession.getInstance().getChannel());
        tempApp.setPlatform(AppSession.getInstance().getApiVersion());
        tempApp.setProtocolVersion(60); //protocolVersion	Int	请写死为60；
        tempApp.setVersion(AppSession.getInstance().getPhone());
        tempApp.setApp("C");
        return new Gson().toJson(tempApp, TempAppInfo.class);
    }

    @JavascriptInterface
    @Override
    public boolean isLQ() {
        return true;
    }

    @JavascriptInterface
    @Override
    public void dissmissHomeActivityWebView() {

    }

    @JavascriptInterface
    @Override
    public void uploadPhoto(String directory, String folder, String name, String callbackName) {
        Log.e("jsBridge", "uploadPhoto ------->");
        // The picker dialog receives callbackName unchanged, so the activity decides which script
        // function gets the picked photo.
        activity.showImagePickDialog(directory, folder, name, callbackName);
    }

    @JavascriptInterface
    @Override
    public void dismissCurrentWebView() {
        // This finishes the whole hosting activity, not just the page.
        activity.finish();
    }

    @JavascriptInterface
    @Override
    public void disPlayMinoFenBaoXianH5Page() {
        Log.e("TAG", "打开众安");
        // A fixed in-app URL goes through UrlRouter with no extra data.
        UrlRouter.routeUrl(activity, "minofen://store.example", null);
    }

    @JavascriptInterface
    @Override
    public void webViewIntoBoundingPhone() {
        Intent goCommonAddress = new Intent(activity, BindAccountActivity.class);
        activity.startActivity(goCommonAddress);
    }

    @JavascriptInterface
    @Override
    public void clickPayButton(final String orderJson,final String paywaysJson,final String usingBalance) {
         // Parsing happens on the bridge thread before anything is posted. Malformed JSON makes
         // Gson throw, and Double.valueOf throws for text like "abc" or for null, so no screen
         // opens in those cases. For example, "12.50" becomes 12.5.
         final Order order = new Gson().fromJson(orderJson,Order.class);
         final Byte[] payays = new Gson().fromJson(paywaysJson,Byte[].class);
         final double mUsingBalance = Double.valueOf(usingBalance);
         activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, PurchaseConfirmActivity.class);
                intent.putExtra("ORDER", order);
                intent.putExtra("USER_MONEY", mUsingBalance);
                // Intent extras take a primitive byte[], so the boxed Byte[] from Gson is copied
                // element by element; "[1,3]" gives {1, 3}. A null element would throw when
                // unboxed.
                byte[] paywaysBytes = new byte[payays.length];
                for(int i =0;i<payays.length;++i){
                   paywaysBytes[i] = payays[i];
                }
                intent.putExtra("PAY_WAYS", paywaysBytes);
                activity.startActivity(intent);
            }
        });
     }

    @JavascriptInterface
    @Override
    public void seckillPayWithOrder(String orderJson,String paywaysJson,String usingBalance) {
         Log.v("seckill", orderJson + "\n" + paywaysJson + "\n" + usingBalance);
         // Unlike clickPayButton, nothing is parsed here. The order, the pay ways and the balance
         // reach BargainConfirmActivity as raw strings, so account_money is a String extra.
         Intent intent = new Intent(activity, BargainConfirmActivity.class);
         intent.putExtra("bargainOrder",orderJson);
        intent.putExtra("payways",paywaysJson);
         intent.putExtra("account_money",usingBalance);
         activity.startActivity(intent);
     }

    @JavascriptInterface
    @Override
    public String getDefaultAddress() {
        UserAddress mUserAddress = null;
        // The current address is serialized with UserAddress.toJson and returned synchronously to
        // the script.
        mUserAddress = UserManager.getCurrentAddress();
        return UserAddress.toJson(mUserAddress);
    }

    @JavascriptInterface
    @Override
    public String getUser() {
        User mUser = UserManager.getCurrentUser();
        Log.v("h5Bridge","返回H5数据"+User.toJson(mUser));
        return User.toJson(mUser);
    }

    @JavascriptInterface
    @Override
    public String getWxParams(String params) {
        Log.e("jsBridge", "getWxParams = " + params);
        // The page's order JSON becomes an Order, and the string from WeChatPay.buildOrderParams
        // goes straight back to the script. No payment starts here.
        Order order = new Gson().fromJson(params, Order.class);
        String wxParams = WeChatPay.buildOrderParams(order);
        return wxParams;
    }

    @JavascriptInterface
    @Override
    public void payByApp(String params,int payWay) {
        Log.e("jsBridge", "payByApp = " + params + "; payway = " + payWay);


        // payWay 0 reads params as WeChat fields through WXParam, and payWay 1 reads it as an
        // Order for Alipay. Any other value does nothing.
        if(payWay==0) {
            WXParam wxParam = new Gson().fromJson(params, WXParam.class);
            WeChatPay.payWithWeChat(activity, wxParam.getOutTradeNo(), wxParam.getPartnerId(),
                    wxParam.getPrepayId(), wxParam.getNonceStr(), wxParam.getTimestamp(), wxParam.getSign());
        } else if(payWay==1) {
            Order order = new Gson().fromJson(params, Order.class);
            AlipayHelper.payOrder(activity, mHandler, order);

        }
    }

    @JavascriptInterface
    @Override
    public void startBrowser(String url) {
        // URLDecoder.decode(String) uses the platform default charset and turns escapes and '+'
        // into characters, so "a%20b+c" becomes "a b c". A malformed escape such as "%zz" throws
        // IllegalArgumentException.
        DeviceUtils.browserTo(activity, URLDecoder.decode(url));
    }

    @JavascriptInterface
    @Override
    public void showAudioRecorderView(String audioEndCallback, String audioStartCallback) {
        // Only the two callback names are handed to the activity; no view is opened by this call
        // itself.
        activity.setVoiceCallbacks(audioEndCallback, audioStartCallback);
    }

    @JavascriptInterface
    @Override
    public void intoSelectShoppingAddressVC(int searchType, int radius, int latitude, int longitude,String callbackB) {
        Log.e("TAG" , "打开历史地址");
        // The callback name goes into a static field of WebViewFragment2, shared by every bridge
        // instance, and a later call replaces it.
        WebViewFragment2.callbackJsB = callbackB;
        Intent intent = new Intent(activity, ShipForMeAddressActivity.class);
        intent.putExtra("INTENT_KEY_SEARCH_TYPE", searchType);
        intent.putExtra("INTENT_KEY_LATITUDE", latitude);
        intent.putExtra("INTENT_KEY_LONGITUDE", longitude);
        intent.putExtra("INTENT_KEY_RADIUS", radius);
        intent.putExtra("FROM_BROWSER", true);
        // The result returns to the activity's onActivityResult with request code 2111, which the
        // receiving code must match.
        activity.startActivityForResult(intent, 2111);
    }

    @JavascriptInterface
    @Override
    public void intoNewUserCommonAddressController(int type, int context, String callbackName) {
        Log.e("TAG", "打开地址库");
        // The same static-field approach is used here with callbackJsA.
        WebViewFragment2.callbackJsA = callbackName;
        // type 1 opens address management, with isMyCenter true only when context is 1; any other
        // type opens address creation. For example, type 1 with context 2 calls
        // startAddressManage(activity, false, "").
        if(type==1 ) {
            boolean isMyCenter = (context == 1);
            IntentNavigator.startAddressManage(activity, isMyCenter, "");
        }
        else {
            IntentNavigator.startAddressCreate(activity, true);
        }
    }

    @JavascriptInterface
    @Override
    public void h5PayOrder(String orderDetail,String payWay,String platform,String h5pay,String payError) {
        Log.e("TAG","h5PayOrder");
        // The payloads are stored before dispatch so that mHandler or the WeChat response can send
        // them later. They are stored even when payWay matches neither branch.
        mPayOk = h5pay;
        mPayError = payError;
        // payWay arrives as a string, where "1" is Alipay and "2" is WeChat, and a null payWay
        // throws NullPointerException. platform is passed on to both payment helpers.
        if(payWay.equals("1")) {
            Toast.makeText(activity,"支付宝支付",Toast.LENGTH_SHORT).show();
            CsPayOrderDetail detail = new Gson().fromJson(orderDetail, CsPayOrderDetail.class);
            AlipayHelper.payOrderDetail(activity, mHandler, detail, platform);
        }
        else if(payWay.equals("2")){
            Toast.makeText(activity,"微信支付",Toast.LENGTH_SHORT).show();
            CsPayOrderDetail detail = new Gson().fromJson(orderDetail, CsPayOrderDetail.class);
            String params = WeChatPay.buildDetailParams(detail,platform);
            // WeChat needs parameters signed by the server, so the request is sent first and
            // WeChat is launched from its response.
            getWxParamsFromServer(params, detail);
        }
    }

    @JavascriptInterface
    @Override
    public void pinTuanPayByApp(String orderDetail, String payWay, String payOk,String payError) {
        Log.e("TAG", "pinTuanPayByApp");
        mPayOk = payOk;
        mPayError = payError;
        if(payWay.equals("1")) {
            Toast.makeText(activity,"支付宝支付",Toast.LENGTH_SHORT).show();
            H5PinTuanOrder detail = new Gson().fromJson(orderDetail, H5PinTuanOrder.class);
            AlipayHelper.payPintuanOrder(activity, mHandler, detail);
        }
        else if(payWay.equals("2")){
            Toast.makeText(activity,"微信支付",Toast.LENGTH_SHORT).show();
            H5PinTuanOrder inputDetail = new Gson().fromJson(orderDetail, H5PinTuanOrder.class);
            String params = WeChatPay.buildPintuanParams(inputDetail);
            // The parsed H5PinTuanOrder is copied field by field into the CsPintuanOrderDetail
            // that the server request expects.
            CsPintuanOrderDetail detail = new CsPintuanOrderDetail();
            detail.setCreateTime(inputDetail.getCreateTime());
            // A null customer account id or pintuan order id becomes 0. Ids are narrowed with
            // intValue, which keeps only the low 32 bits, so an id of 4294967297 would become 1.
            detail.setCustomerAccountId(inputDetail.getCustomerAccountId()==null?0:inputDetail.getCustomerAccountId().intValue());
            detail.setCustomerId(inputDetail.getCustomerId());
            detail.setCustomerName(inputDetail.getCustomerName());
            detail.setCustomerPhone(inputDetail.getCustomerPhone());
            detail.setDeliverFee(BigDecimal.valueOf(inputDetail.getDeliverFee()));
            detail.setId(new Long(inputDetail.getId()).intValue());
            detail.setMoney(BigDecimal.valueOf(inputDetail.getMoney()));
            detail.setOffsetMoney(BigDecimal.valueOf(inputDetail.getOffsetMoney()));
            detail.setPayWay(inputDetail.getPayWay());
            detail.setPintuanOrderId(inputDetail.getPintuanOrderId() != null ? inputDetail.getPintuanOrderId().intValue(): 0);
            getWxParamsFromServer(params, detail);
        }
    }

    /**
     * This fetches signed WeChat parameters for an H5 order through RequestSender.h5Purchase, then
     * launches WeChat from the response.
     */
    private void getWxParamsFromServer(String params, CsPayOrderDetail detail) {
        RequestSender sender = new RequestSender(activity, new ResponseHandler(){

            @Override
            public void preprocResponse(int reqId, int retcode, Object resp) {
                // preprocResponse wraps the raw response in a map under "responseObj" and calls
                // setupResponse directly. UIHelper.obtainResponse pulls the object back out, and
                // the cast expects an h5Purchase response.
                HashMap result = new HashMap();
                result.put("responseObj", resp);
                setupResponse(reqId, retcode, result);
            }

            @Override
            public void setupResponse(int reqId, int retcode, HashMap ret) {
                CsH5PurchaseResponse response = (CsH5PurchaseResponse)new UIHelper(activity).obtainResponse(ret);
                    // payType 4 and both payloads go into WXPayEntryActivity's static fields
                    // before WeChat starts.
                    WXPayEntryActivity.payType = 4;
                    WXPayEntryActivity.successPayload = mPayOk;
                    WXPayEntryActivity.failPayload = mPayError;

                    // If payWithWeChat returns false, a dialog says WeChat is not installed. Its
                    // button sends the failure payload to the page as event 0, so the page still
                    // receives an outcome.
                    if(!WeChatPay.payWithWeChat(activity, response.getWxOutTradeNumber(), response.getWxPartnerid(),
                            response.getWxPrepayid(), response.getWxNoncestr(), response.getWxTimestamp(),
                            response.getWxSign())) {
                        DialogUtils.showMessageDialog(activity, "微信未安装,请安装微信后再试", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The static failPayload is read when the button is pressed, so a
                                // payment started in the meantime would change what is sent.
                                EventBus.createtInstance().sendEvent(WebViewFragment2.class, 0, WXPayEntryActivity.failPayload);
                            }
                        });
                    }
            }

            @Override
            public void doError(int reqId, int errorType, String errorMsg) {

            }
        }, new RequestHandler() {
            @Override
            public void showLoading(int msgType, String message) {

            }

            @Override
            public void dismissLoading(int msgType) {

            }
        });
        sender.h5Purchase(params, detail);
    }

    /**
     * This follows the same flow as the overload above but for pinTuan orders. Java picks the
     * overload from the static type of detail, and this one calls pintuanPurchase and expects a
     * CsPintuanPurchaseResponse.
     */
    private void getWxParamsFromServer(String params, CsPintuanOrderDetail detail) {
        RequestSender sender = new RequestSender(activity, new ResponseHandler(){

            @Override
            public void preprocResponse(int reqId, int retcode, Object resp) {
                HashMap result = new HashMap();
                result.put("responseObj", resp);
                setupResponse(reqId, retcode, result);
            }

            @Override
            public void setupResponse(int reqId, int retcode, HashMap ret) {
                CsPintuanPurchaseResponse response = (CsPintuanPurchaseResponse)new UIHelper(activity).obtainResponse(ret);
                WXPayEntryActivity.payType = 4;
                WXPayEntryActivity.successPayload = mPayOk;
                WXPayEntryActivity.failPayload = mPayError;

                if(!WeChatPay.payWithWeChat(activity, response.getWxOutTradeNumber(), response.getWxPartnerid(),
                        response.getWxPrepayid(), response.getWxNoncestr(), response.getWxTimestamp(),
                        response.getWxSign())) {
                    DialogUtils.showMessageDialog(activity, "微信未安装,请安装微信后再试", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.createtInstance().sendEvent(WebViewFragment2.class, 0, WXPayEntryActivity.failPayload);
                        }
                    });
                }
            }

            @Override
            public void doError(int reqId, int errorType, String errorMsg) {

            }
        }, new RequestHandler() {
            @Override
            public void showLoading(int msgType, String message) {

            }

            @Override
            public void dismissLoading(int msgType) {

            }
        });
        sender.pintuanPurchase(params, detail);
    }

}

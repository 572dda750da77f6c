/*
 * Receives WeChat share results: the intent is handed to WeChatShare, which calls back onReq or
 * onResp. A successful share notifies the registered callback, shows a success toast and, if a
 * pending share request holds content, opens that content as a URL in a web view. Every response
 * ends by finishing the activity and clearing the callback.
 */
package com.fennetor.fruit.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.share.ShareManager;
import app.share.ShareParams;
import app.pay.wx.WeChatShare;
import app.common.IntentNavigator;

/**
 * 微信分享
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatShare.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not handled; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeChatShare.getInstance().notifyCallback();

            Toast.makeText(WXEntryActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            ShareParams p = ShareManager.getInstance().takePendingRequest();
            if (p != null) {
                String url = p.getContent();
                if (url != null) {
                    IntentNavigator.startWebView(this, url, null, false);
                }
            }
        }
        finish();
        // Because the callback is cleared after every response, success or not, the next share has
        // to register its own callback.
        WeChatShare.getInstance().setCallback(null);
    }
}

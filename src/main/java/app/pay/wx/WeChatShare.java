/*
 * Shares links, text, images and mini-program cards to WeChat chats or Moments through the open
 * SDK, using one lazily created IWXAPI on a shared instance. shareWebpage and
 * shareWebpageWithTitle fill their arguments from ShareParams and call shareToWeChat. That method
 * picks the message kind from the scene and getRetryCount, attaches a thumbnail and sends the
 * request. compressBitmap shrinks thumbnails, handleIntent forwards incoming intents to the same
 * API once it exists, and notifyCallback runs the ShareCallback set by setCallback.
 */
package app.pay.wx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.hyphenate.easeui.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.ImageUtils;
import app.share.ShareParams;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    /**
     * Used both to create wxApi and to register it with WeChat.
     */
    public String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Null until the first shareToWeChat call, so handleIntent returns false before any share has
     * been attempted.
     */
    public IWXAPI wxApi;

    public static WeChatShare instance = new WeChatShare();

    /**
     * instance is public and not final, so this recreates it if some code has set it to null.
     */
    public static WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    public interface ShareCallback {
        public void onShared();
    }

    /**
     * Holds at most one listener; setCallback replaces it and notifyCallback skips it when null.
     */
    public ShareCallback callback;

    public final String buildTransaction(final String type) {
        // Appends the current millisecond count to the type, e.g. "img" followed by the count; a
        // null type gives the count alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // Downsamples by powers of two until both sides fit within width, then encodes as JPEG,
    // lowering the quality once if the result exceeds imageLimitSize bytes.
    public static byte[] compressBitmap(byte[] imgBytes, int width, int imageLimitSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int be = 1;
        // The first decode only reads the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length, options);
        int height = options.outHeight;
        int w = options.outWidth;
        // Example: a 1000x600 image with width 200 steps be through 2, 4 and 8, stopping at 8
        // because 125 and 75 both fit.
        while (height / be > width || w / be > width) {
            be *= 2;
        }
        options.inSampleSize = be;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length, options);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // The second encode at quality 90 is not checked again, so the returned bytes can still be
        // larger than imageLimitSize.
        if (baos.size() > imageLimitSize) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        }
        // The bitmap's pixels are freed after encoding; only the byte copy in baos is returned.
        bitmap.recycle();

        return baos.toByteArray();
    }

    /**
     * Passes the intent to the SDK together with the given handler, and returns false when no API
     * has been created yet.
     */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        if (wxApi != null) {
            return wxApi.handleIntent(intent, eventHandler);
        }
        return false;
    }

    public void notifyCallback() {
        if (callback!=null){
            callback.onShared();
        }
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds one SendMessageToWX request from the scene and the getRetryCount value and sends it.
     * A missing WeChat app shows a toast, but a failed registerApp returns silently.
     */
    public final void shareToWeChat(Activity activity, String url, String title, String desc,
                               byte[] imgBytes, int scene, ShareParams shareParams) {
        if (wxApi == null) {
            // The API is bound to the application context and reused afterwards.
            wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
        }
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, "微信未安装", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!wxApi.registerApp(appId)) {
            return;
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMediaMessage msg;
        // In a chat session, a count of 2 sends the decoded image itself, 6 sends a mini-program
        // card, and any other value sends a web page link to url.
        if (scene == SendMessageToWX.Req.WXSceneSession) {
            switch (shareParams.getRetryCount()) {
                case 2: {
                    Bitmap bmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    WXImageObject imgObj = new WXImageObject(bmp);
                    msg = new WXMediaMessage(imgObj);
                    req.transaction = buildTransaction("img");
                    break;
                }
                case 6: {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = url;
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "YOUR_MINIPROGRAM_USERNAME";
                    // The mini-program page path comes from getSummary, while url serves as the
                    // card's web page address.
                    miniProgramObj.path = shareParams.getSummary();
                    msg = new WXMediaMessage(miniProgramObj);
                    msg.title = title;
                    msg.description = desc;
                    req.transaction = buildTransaction("appdata");
                    break;
                }
                default: {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = desc;
                    req.transaction = buildTransaction("webpage");
                    break;
                }
            }
        } else if (scene == SendMessageToWX.Req.WXSceneTimeline) {
            // On the timeline, a count of 1 sends desc as plain text, 2 sends the image, and any
            // other value sends the web page link.
            switch (shareParams.getRetryCount()) {
                case 1: {
                    WXTextObject textObject = new WXTextObject();
                    textObject.text = desc;
                    msg = new WXMediaMessage(textObject);
                    req.transaction = buildTransaction("text");
                    break;
                }
                case 2: {
                    Bitmap bmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    WXImageObject imgObj = new WXImageObject(bmp);
                    msg = new WXMediaMessage(imgObj);
                    req.transaction = buildTransaction("img");
                    break;
                }
                default: {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = desc;
                    req.transaction = buildTransaction("webpage");
                    break;
                }
            }
        } else {
            // Any other scene shares a fixed page address instead of the url argument.
            WXWebpageObject webpageObj = new WXWebpageObject();
            webpageObj.webpageUrl = "http://h5.shop.example";
            msg = new WXMediaMessage(webpageObj);
            msg.title = title;
            msg.description = desc;
            req.transaction = buildTransaction("webpage");
        }

        // Without image bytes the thumbnail is the launcher icon as PNG. The session mini-program
        // case keeps the bytes as they are, and all other cases shrink them to 200 pixels a side
        // with a 256 KB limit.
        if (imgBytes == null) {
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
            msg.thumbData = ImageUtils.bitmapToPngBytes(thumb);
            thumb.recycle();
        } else {
            if (scene == SendMessageToWX.Req.WXSceneSession && shareParams.getRetryCount() == 6) {
                msg.thumbData = imgBytes;
            } else {
                msg.thumbData = compressBitmap(imgBytes, 200, 1024 * 256);
            }
        }
        req.message = msg;
        // The request carries the same scene that chose the message kind above.
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public void shareWebpage(Activity activity, ShareParams shareParams) {
        // Shares to a chat session, passing getImageUrl as the url argument.
        shareToWeChat(activity, shareParams.getImageUrl(), shareParams.getTitle(), shareParams.getDescription(),
                shareParams.getImageData(), SendMessageToWX.Req.WXSceneSession, shareParams);
    }

    public void shareWebpageWithTitle(Activity activity, ShareParams shareParams) {
        // Shares to the timeline, using the share text as title and falling back to getTitle when
        // the share text is null.
        String shareText = shareParams.getShareText();
        if (shareText == null) {
            shareText = shareParams.getTitle();
        }
        shareToWeChat(activity, shareParams.getImageUrl(), shareText,
                shareParams.getDescription(), shareParams.getImageData(),
                SendMessageToWX.Req.WXSceneTimeline, shareParams);
    }

}

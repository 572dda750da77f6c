/*
 * Fetches share content for an order or a merchant and hands it to a callback on the UI thread.
 * Either constructor fills the fields that doInBackground sends as request parameters along with
 * the current user id. onPostExecute parses the JSON part of the reply, copies the share title,
 * text, links and image into a ShareParams, and passes both to the callback. On failure the
 * callback receives two nulls, so callers must handle that case.
 */
package app.task;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetShareInfoResponse;

import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.share.ShareParams;

import java.util.HashMap;
import java.util.Map;

public class ShareInfoTask extends AsyncTask<Void, Void, Map<String, Object>> {

    public interface ShareInfoCallback{
        public void onShareInfoReady(ShareParams shareParams, CsGetShareInfoResponse response);
    }
    public ShareInfoCallback callback;
    public Long orderId;
    /**
     * Stays 1 for the order constructor; the merchant constructor replaces it with its argument.
     */
    public Byte shareType = 1;
    public Long merchantId;

    public ShareInfoTask(Long orderId, ShareInfoCallback callback) {
        this.orderId = orderId;
        this.callback = callback;
    }

    public ShareInfoTask(Byte shareType, Long merchantId, ShareInfoCallback callback) {
        this.callback = callback;
        this.merchantId = merchantId;
        this.shareType = shareType;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Map<String, Object> doInBackground(Void... params) {
        ProtocolAction action = ActionRegistry.getShareInfoTask();

        Map<String, Object> parameters = new HashMap<>();
        // A current user is required here, since its id is read directly.
        parameters.put("USER_ID", UserManager.getCurrentUser().getId());
        parameters.put("SHARE_TYPE", shareType);
        // Both ids are always put; whichever one the chosen constructor did not set is sent as
        // null.
        parameters.put("ORDER_ID", orderId);
        parameters.put("MERCHANT_ID",merchantId);
        Map<String, Object> data = action.execute(parameters);

        return data;
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
        int stat = (Integer) result.get("STATUS");
        if (stat == 0) {
            CsGetShareInfoResponse shareResponse = null;
            String shareInfo = (String) result.get("PARA_RESPONSE_JSON");

            Gson gson = new Gson();
            shareResponse = gson.fromJson(shareInfo, CsGetShareInfoResponse.class);

            String shareTitle = (String) result.get("WX_SHARE_TITLE");
            String shareContent = (String) result.get("WX_SHARE_CONTENT");
            String shareUrl = (String) result.get("WX_SHARE_URL");
            String shareIcon = (String) result.get("WX_SHARE_IMAGE_URL");
            String shareActivityUrl = (String) result.get("ACTIVITY_URL");

            // The callback receives the five reply strings only through this object.
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(shareTitle);
            shareParams.setDescription(shareContent);
            shareParams.setImageUrl(shareUrl);
            shareParams.setUrl(shareIcon);
            shareParams.setContent(shareActivityUrl);

            // With no callback the parsed result is simply dropped.
            if(callback!=null) {
                callback.onShareInfoReady(shareParams, shareResponse);
            }
        } else {
            if(callback!=null) {
                callback.onShareInfoReady(null, null);
            }
        }
    }
}

/*
 * Receives share info for the merchant and either starts a direct share with two parameter sets or
 * shows a failure message on the activity.
 */
package com.fennetor.activity;

import android.text.TextUtils;

import app.share.ShareManager;
import app.share.ShareParams;
import app.task.ShareInfoTask.ShareInfoCallback;

import com.fennetor.protocol.CsGetShareInfoResponse;
import com.fennetor.protocol.CsShareEntity;

public class ShareResultCallback implements ShareInfoCallback{

    public final ShareClickListener listener;

    public ShareResultCallback(ShareClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onShareInfoReady(final ShareParams shareParams, final CsGetShareInfoResponse shareInfoResponse) {
        final CsShareEntity csShareEntity = shareInfoResponse.getWxShareEntity();
        // A null shareParams is treated as failure; otherwise a second parameter set for the
        // merchant is built from the response's share entity and the merchant's description.
        if(shareParams != null){
            final ShareParams shareMerchantParams = new ShareParams();
            shareMerchantParams.setRetryCount(6);
            shareMerchantParams.setSummary(csShareEntity.getWxShareUrl());
            shareMerchantParams.setTitle(csShareEntity.getWxTitle());
            shareMerchantParams.setDescription(ProductActivity.getMerchant(listener.activity).getDescription());
            shareMerchantParams.setImageUrl("http://h5.example");
            final String qrCodeUrl = csShareEntity.getWxThumbImageUrl();
            // The thumb image URL becomes the merchant share URL only when it is non-empty.
            if(!TextUtils.isEmpty(qrCodeUrl)){
                shareMerchantParams.setUrl(qrCodeUrl);
            }

            // The incoming params get the entity's image URL and are passed with the merchant
            // params and the listener's cover image URL.
            shareParams.setRetryCount(2);
            shareParams.setUrl(csShareEntity.getWxImageUrl());
            ShareManager.getInstance().shareDirect(listener.activity, listener.coverImageUrl, shareMerchantParams, shareParams);
        } else{
            ProductActivity.getUIHelper(listener.activity).showMsg("分享失败");
        }
    }
}

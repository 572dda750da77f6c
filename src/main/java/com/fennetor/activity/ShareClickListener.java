/*
 * Click handler for the product list's share button that requests share info for the activity's
 * merchant and hands the reply to a ShareResultCallback.
 */
package com.fennetor.activity;

import android.view.View;

import app.task.ShareInfoTask;

public class ShareClickListener implements View.OnClickListener{

    public final ProductActivity activity;
    public final String coverImageUrl;

    public ShareClickListener(ProductActivity activity, String coverImageUrl) {
        this.activity = activity;
        this.coverImageUrl = coverImageUrl;
    }

    @Override
    public void onClick(final View view) {
        final ShareInfoTask shareInfoTask =
            new ShareInfoTask((byte) 6,
                ProductActivity.getMerchant(activity).getId(), new ShareResultCallback(this));
        shareInfoTask.execute();
    }
}

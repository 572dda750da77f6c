/*
 * Progress dialog that shows a looping GIF from a drawable resource, with an optional caption. The
 * layout, views and animation are all set up in the constructor, so the dialog is ready before
 * show() is called.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.frame.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GifTypeRequest;

public class ImageDialog extends Dialog {
    public TextView messageText;
    public ImageView imageView;

    public ImageDialog(Context context) {
        super(context,R.style.custom_dialog);
        setContentView(R.layout.dialog_custom_image_layout);
        // A back press cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        messageText = findViewById(R.id.text);
        imageView = findViewById(R.id.imageview);

        // asGif makes Glide decode the resource as an animated GIF. DiskCacheStrategy.SOURCE
        // caches the original data on disk rather than transformed results.
        GifTypeRequest<Integer> requestBuilder = Glide.with(context).load(R.drawable.dialog_progress).asGif();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.into(imageView);
    }

    public void setMessage(String message) {
        messageText.setText(message);
        // A null or empty caption is hidden with GONE, so it takes no layout space.
        if (TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

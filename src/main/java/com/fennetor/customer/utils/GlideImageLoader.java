/*
 * Plugs Glide into the GalleryFinal image loader interface. displayImage loads a local photo path
 * into a GFImageView at the requested size, shows the given drawable while loading and on failure,
 * and turns all caching off. The target keeps the active Glide request in a keyed view tag, so a
 * reused view's earlier load can be found and cleared.
 */
package com.fennetor.customer.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennetor.customer.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideImageLoader implements ImageLoader {

    /**
     * Does nothing, so the gallery cannot clear Glide's memory cache through this loader;
     * displayImage skips that cache anyway.
     */
    @Override
    public void clearMemoryCache() {
    }

    @Override
    public void displayImage(Activity activity, String photoPath, final GFImageView imageView, Drawable resizeDrawable, int width, int height) {
        // Glide gets a file URI made by prefixing the raw path, so photoPath must be an absolute
        // filesystem path with no scheme of its own.
        DrawableTypeRequest<String> req = Glide.with(activity).load("file://" + photoPath);
        // The same drawable fills the view while loading and stays there if the load fails.
        req.placeholder(resizeDrawable);
        req.error(resizeDrawable);
        // Decodes to exactly the width and height the gallery passes, not to the view's measured
        // size.
        req.override(width, height);
        // With neither the disk nor the memory cache, every call reads and decodes the file again.
        req.diskCacheStrategy( DiskCacheStrategy.NONE);
        req.skipMemoryCache(true);
        req.into(new ImageViewTarget<GlideDrawable>(imageView) {
            @Override
            public com.bumptech.glide.request.Request getRequest() {
                // Glide reads this before a new load to clear the request still attached to this
                // view.
                return (com.bumptech.glide.request.Request) imageView.getTag(R.id.request_tag_id);
            }

            @Override
            public void setRequest(com.bumptech.glide.request.Request request) {
                // Using a keyed tag leaves the view's plain setTag(Object) slot untouched.
                imageView.setTag(R.id.request_tag_id, request);
            }

            @Override
            public void setResource(GlideDrawable resource) {
                imageView.setImageDrawable(resource);
            }
        });
    }
}

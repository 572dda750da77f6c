/*
 * Implements GalleryFinal's ImageLoader with Glide. Each url is treated as a local file path and
 * loaded with both disk and memory caching turned off. The image is resized to width by height,
 * and the given drawable is used as both placeholder and error image. The custom target keeps
 * Glide's request under a keyed view tag and sets the result on the GFImageView.
 */
package com.fennetor.customer.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennetor.fruit.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideImageLoader implements ImageLoader {

	@Override
	public void displayImage(Activity activity,final String url, final GFImageView imageView,Drawable drawable, int width,int height) {
        Glide.with(activity).load("file://" + url).placeholder(drawable).error(drawable).override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new ImageViewTarget<GlideDrawable>(imageView) {
			@Override
			protected void setResource(GlideDrawable resource) {
				imageView.setImageDrawable(resource);
			}

			@Override
			public void setRequest(Request request) {
				// Kept under adapter_item_tag_key and read back by getRequest(), so both must use the same
				// key; the view's plain tag stays free.
				imageView.setTag(R.id.adapter_item_tag_key, request);
			}

			@Override
			public Request getRequest() {
				return (Request)imageView.getTag(R.id.adapter_item_tag_key);
			}
		});
	}

    /**
     * Left empty. The loads above never put anything into Glide's memory cache.
     */
    @Override
    public void clearMemoryCache() {

  }
}

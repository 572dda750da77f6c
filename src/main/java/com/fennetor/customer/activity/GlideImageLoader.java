package com.fennetor.customer.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennetor.fruit.R;

import unnamed.di;
import unnamed.hq;
import unnamed.jn;
import unnamed.kd;

public class GlideImageLoader implements ImageLoader {

	@Override
	public void a(Activity activity,final String url, final GFImageView imageView,Drawable drawable, int width,int height) {
        di.a(activity).a("file://" + url).a(drawable).b(drawable).a(width, height).a(DiskCacheStrategy.NONE).a(true).a(new kd<hq>(imageView) {
			@Override
			protected void a(hq resource) {
				imageView.setImageDrawable(resource);
			}

			@Override
			public void a(jn request) {
				// Kept under adapter_item_tag_key and read back by c(), so both must use the same
				// key; the view's plain tag stays free.
				imageView.setTag(R.id.adapter_item_tag_key, request);
			}

			@Override
			public jn c() {
				return (jn)imageView.getTag(R.id.adapter_item_tag_key);
			}
		});
	}

    @Override
    public void a() {

  }
}

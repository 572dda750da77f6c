package com.fennetor.customer.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennetor.customer.R;

import d.b.a.d_2;
import d.b.a.i;
import d.b.a.o.j.f.b_2;
import d.b.a.s.g.e_2;

/**
 * ImageLoader for GalleryFinal that shows a local photo file in a GFImageView.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void clearMemoryCache() {
    }

    @Override
    public void displayImage(Activity activity, String photoPath, final GFImageView imageView, Drawable resizeDrawable, int width, int height) {
        d_2<String> req = i.t(activity).t("file://" + photoPath);
        req.I(resizeDrawable);
        req.D(resizeDrawable);
        req.G(width, height);
        req.B( DiskCacheStrategy.NONE);
        req.K(true);
        // The pending request is kept on the view under R.id.request_tag_id, so the view's plain
        // tag stays free for other code.
        req.m(new e_2<b_2>(imageView) {
            @Override
            public d.b.a.s.a_2 a() {
                return (d.b.a.s.a_2) imageView.getTag(R.id.request_tag_id);
            }

            @Override
            public void j(d.b.a.s.a_2 request) {
                imageView.setTag(R.id.request_tag_id, request);
            }

            @Override
            public void m(b_2 resource) {
                imageView.setImageDrawable(resource);
            }
        });
    }
}

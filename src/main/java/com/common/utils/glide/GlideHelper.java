package com.common.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import d.b.a.c_2;
import d.b.a.i;

/**
 * Glide加载图片工具
 */
public class GlideHelper {
    /**
     * 加载圆形图片
     */
    public static void loadCircleImg(Context context, ImageView imageView, String url, int defaultImg) {
        c_2 requestBuilder = i.u(context).t(url);
        requestBuilder.H(defaultImg);
        requestBuilder.C(defaultImg);
        requestBuilder.N(new GlideCircleTransform(context));
        requestBuilder.z();
        requestBuilder.l(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImg(Context context, ImageView imageView, String url, int defaultImg) {
        c_2 requestBuilder = i.u(context).t(url);
        requestBuilder.H(defaultImg);
        requestBuilder.C(defaultImg);
        // The radius is fixed at 28 here. To choose another radius, use the overload that takes
        // radius and placeHolder.
        requestBuilder.N(new GlideRoundTransform(context, 28));
        requestBuilder.z();
        requestBuilder.l(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImgWithCenterCrop(Context context, ImageView imageView, String url,
                                                  int radius) {
        // Unlike the other round loaders, this one takes no default image and never calls H or C.
        c_2 requestBuilder = i.u(context).t(url);
        requestBuilder.N(new GlideRoundTransform(context, radius));
        requestBuilder.x();
        requestBuilder.z();
        requestBuilder.l(imageView);
    }

    /**
     * 加载图片
     */
    public static void loadImg(Context context, ImageView imageView, String url) {
        i.u(context).t(url).l(imageView);
    }

    /**
     * 加载图片
     */
    public static void loadImg(Context context, ImageView imageView, String url, int defaultImg) {
        c_2 requestBuilder = i.u(context).t(url);
        requestBuilder.H(defaultImg);
        requestBuilder.C(defaultImg);
        requestBuilder.l(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImg(Context context, ImageView imageView, String url, int radius, int
            placeHolder) {
        // Both trailing ints are plain ints, so swapping radius and placeHolder still compiles.
        // The four-argument loadRoundImg reads its last int as a default image, not a radius.
        c_2 requestBuilder = i.u(context).t(url);
        requestBuilder.H(placeHolder);
        requestBuilder.C(placeHolder);
        requestBuilder.N(new GlideRoundTransform(context, radius));
        requestBuilder.z();
        requestBuilder.l(imageView);
    }
}

/*
 * Wraps Glide image requests for an ImageView. Each static method starts from
 * Glide.with(context).load(url), optionally sets a placeholder and an error image, a shape
 * transform and a cross-fade, then calls into(imageView) to begin the load. No state is kept
 * between calls.
 */
package com.common.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide加载图片工具
 */
public class GlideHelper {
    /**
     * 加载圆形图片
     */
    public static void loadCircleImg(Context context, ImageView imageView, String url, int defaultImg) {
        // Every setting on this builder must be made before into(), which starts the request.
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(url);
        requestBuilder.placeholder(defaultImg);
        // The error image uses the same resource as the placeholder, so a failed load leaves the
        // default image showing.
        requestBuilder.error(defaultImg);
        requestBuilder.transform(new GlideCircleTransform(context));
        requestBuilder.crossFade();
        requestBuilder.into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImg(Context context, ImageView imageView, String url, int defaultImg) {
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(url);
        requestBuilder.placeholder(defaultImg);
        requestBuilder.error(defaultImg);
        // The corner radius is fixed at 28 here. The overload that takes a radius lets callers
        // choose it.
        requestBuilder.transform(new GlideRoundTransform(context, 28));
        requestBuilder.crossFade();
        requestBuilder.into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImgWithCenterCrop(Context context, ImageView imageView, String url,
                                                  int radius) {
        // This variant sets no placeholder or error image.
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(url);
        // Order matters: CenterCrop first scales and crops the image to fill the view, then the
        // corners are rounded on that cropped result, so the rounding matches the view's edges.
        requestBuilder.transform(new CenterCrop(context), new GlideRoundTransform(context, radius));
        requestBuilder.crossFade();
        requestBuilder.into(imageView);
    }

    /**
     * 加载图片
     */
    public static void loadImg(Context context, ImageView imageView, String url) {
        // This is a plain load with Glide's defaults: no placeholder, error image, transform or
        // cross-fade.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片
     */
    public static void loadImg(Context context, ImageView imageView, String url, int defaultImg) {
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(url);
        requestBuilder.placeholder(defaultImg);
        requestBuilder.error(defaultImg);
        requestBuilder.into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImg(Context context, ImageView imageView, String url, int radius, int
            placeHolder) {
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(url);
        requestBuilder.placeholder(placeHolder);
        requestBuilder.error(placeHolder);
        requestBuilder.transform(new GlideRoundTransform(context, radius));
        requestBuilder.crossFade();
        requestBuilder.into(imageView);
    }
}

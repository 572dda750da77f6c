/*
 * Wraps one Android Context to carry out common screen chores: showing tip dialogs and toasts,
 * setting TextView text, loading images through Glide, starting activities with extras and reading
 * those extras back, plus map lookups and a private preferences file. The accessNextPage overloads
 * on the calling screen put values into the Intent under fixed keys, and the get*param methods on
 * the started screen read them back by the same keys, so both sides must use matching overloads.
 * Every method goes through mContext, and those that cast it to Activity need an Activity rather
 * than an application context.
 */
package com.common.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.R;
import com.common.dialog.TipDialog;
import com.common.widget.CustomToast;
import com.solreza.core.log.ILogger;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UIHelper {
    /**
     * The SERIALIZE_* keys carry Serializable extras; the string keys written by accessNextPage
     * are literals equal to the STRING_* values below, so changing either side alone breaks the
     * pairing.
     */
    public static final String SERIALIZE_DWPARAM = "serialize_dwparam";
    public static final String SERIALIZE_PARAM = "serialize_param";
    public static final String SERIALIZE_WPARAM = "serialize_wparam";
    public final String STRING_DWPARAM = "string_dwparam";
    public final String STRING_PARAM = "string_param";
    public final String STRING_WPARAM = "string_wparam";
    public Context mContext;
    public ILogger logger = ILogger.getLogger("UIHelper");
    public Handler requestHandler = new Handler() { 
        @Override
        public void handleMessage(Message msg) {
        }
    };

    public UIHelper(Context context) {
        this.mContext = context;
    }

    public void showTip(String msg) {
        new TipDialog(mContext).setContent(msg).show();
    }

    /**
     * Casts mContext to Activity and searches its content view; a non-Activity context, an id not
     * on screen or a view that is not a TextView throws.
     */
    public void bindText(int resid, String msg) {
        ((TextView) ((Activity) this.mContext).findViewById(resid)).setText(msg);
    }

    /**
     * Searches only under parent, not the Activity, so it can reach views in separately inflated
     * layouts.
     */
    public void bindText(View parent, int resid, String msg) {
        ((TextView) parent.findViewById(resid)).setText(msg);
    }

    /**
     * Builds a decoder that forces ARGB_8888 and downsamples with AT_LEAST, reusing Glide's bitmap
     * pool, then loads the URL as a Bitmap. The builder calls configure the same request, so into
     * must stay last; SOURCE keeps the downloaded data in the disk cache rather than a resized
     * result.
     */
    public void displayImage_ARGB8888(ImageView imageView, String imageUrl) {
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool = Glide.get(this.mContext).getBitmapPool();
        // decode with ARGB_8888 instead of the default format
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(Downsampler.AT_LEAST, bitmapPool, DecodeFormat.ALWAYS_ARGB_8888);
        BitmapRequestBuilder<String, android.graphics.Bitmap> bitmapRequest = Glide.with(this.mContext).load(imageUrl).asBitmap();
        bitmapRequest.imageDecoder(decoder);
        bitmapRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        bitmapRequest.into(imageView);
    }

    /**
     * Uses Glide's default decoding, shows the placeholder drawable until the image arrives, then
     * cross-fades to it.
     */
    public void displayImage(ImageView imageView, String imageUrl) {
        DrawableRequestBuilder<String> request = Glide.with(this.mContext).load(imageUrl);
        request.placeholder(R.drawable.image_place_holder);
        request.crossFade();
        request.into(imageView);
    }

    /**
     * Each overload builds an explicit Intent, adds REORDER_TO_FRONT so an instance of toClass
     * already running in the task is brought forward instead of stacked again, adds its extras,
     * starts it, and finishes the current screen when isfinish is true, which casts mContext to
     * Activity.
     */
    public void accessNextPage(Class<?> toClass, String param, String wparam, String dwparam, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("string_param", param);
        intent.putExtra("string_wparam", wparam);
        // A null value still creates the key, so the target's getDwparam then returns null rather
        // than "".
        intent.putExtra("string_dwparam", dwparam);
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    public void accessNextPage(Class<?> toClass, String param, String wparam, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("string_param", param);
        intent.putExtra("string_wparam", wparam);
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    /**
     * Because String is Serializable, a call passing a String resolves to this overload, not the
     * Serializable one, so the value lands under string_param and is read with getParam, not
     * getSerializeParam.
     */
    public void accessNextPage(Class<?> toClass, String param, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("string_param", param);
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    public void accessNextPage(Class<?> toClass, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    /**
     * Each entry becomes a string extra under its own key, read back with getParamFromMap; a
     * non-String value throws ClassCastException here, before the activity starts, and an empty
     * map starts it with no extras.
     */
    public void accessNextPage(Class<?> toClass, Map<String, Object> param, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        for (String key : param.keySet()) {
            intent.putExtra(key, (String) param.get(key));
        }
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    /**
     * Stored under the "list" key as a Serializable ArrayList, so the maps and their values must
     * be serializable as well.
     */
    public void accessNextPage(Class<?> toClass, ArrayList<Map<String, Object>> param, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("list", param);
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    public void accessNextPage(Class<?> toClass, Serializable param, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(SERIALIZE_PARAM, param);
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    /**
     * The object goes under SERIALIZE_PARAM and the string under string_wparam, so the target
     * reads them with getSerializeParam and getWparam.
     */
    public void accessNextPage(Class<?> toClass, Serializable param, String wparam, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(SERIALIZE_PARAM, param);
        intent.putExtra("string_wparam", wparam);
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    public void accessNextPage(Class<?> toClass, Serializable param, Serializable wparam, boolean isfinish) {
        Intent intent = new Intent(this.mContext, toClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(SERIALIZE_PARAM, param);
        intent.putExtra(SERIALIZE_WPARAM, wparam);
        this.mContext.startActivity(intent);
        if (isfinish) {
            ((Activity) this.mContext).finish();
        }
    }

    /**
     * Any exception, such as from an Intent without extras or a non-Activity context, is caught
     * and logged and "" is returned; a bundle that simply lacks the key returns null without
     * throwing.
     */
    public String getParam() {
        try {
            return ((Activity) this.mContext).getIntent().getExtras().getString("string_param");
        } catch (Exception e) {
            this.logger.e("param is null ---->");
            return "";
        }
    }

    /**
     * Reads any string extra by key, such as those put by the Map overload of accessNextPage;
     * failures return "" as in getParam.
     */
    public String getParamFromMap(String key) {
        String value = "";
        try {
            return ((Activity) this.mContext).getIntent().getExtras().getString(key);
        } catch (Exception e) {
            this.logger.e("value is null which key is ---->" + value);
            return value;
        }
    }

    public String getWparam() {
        try {
            return ((Activity) this.mContext).getIntent().getExtras().getString("string_wparam");
        } catch (Exception e) {
            this.logger.e("wparam is null ---->");
            return "";
        }
    }

    public String getDwparam() {
        try {
            return ((Activity) this.mContext).getIntent().getExtras().getString("string_dwparam");
        } catch (Exception e) {
            this.logger.e("dwparam is null ---->");
            return "";
        }
    }

    /**
     * On failure this returns the empty String, so callers that cast the result to their own type
     * must allow for a String.
     */
    public Object getSerializeParam() {
        try {
            return ((Activity) this.mContext).getIntent().getExtras().getSerializable(SERIALIZE_PARAM);
        } catch (Exception e) {
            this.logger.e("SerializeParam is null ---->");
            return "";
        }
    }

    public Object getSerializeWparam() {
        try {
            return ((Activity) this.mContext).getIntent().getExtras().getSerializable(SERIALIZE_WPARAM);
        } catch (Exception e) {
            this.logger.e("SerializeWparam is null ---->");
            return "";
        }
    }

    public Object getSerializeDwparam() {
        try {
            return ((Activity) this.mContext).getIntent().getExtras().getSerializable(SERIALIZE_DWPARAM);
        } catch (Exception e) {
            this.logger.e("SerializeDwparam is null ---->");
            return "";
        }
    }

    public void showMsg(String msg) {
        CustomToast.show(this.mContext, msg, 1);
    }

    public void showMsg(int resid) {
        CustomToast.show(this.mContext, resid, 1);
    }

    /**
     * Returns the value stored under "responseObj", or null if absent.
     */
    public Object obtainResponse(HashMap result) {
        return result.get("responseObj");
    }

    /**
     * Unchecked cast: a value of another type throws ClassCastException, and a missing key returns
     * null.
     */
    public String obtainStringValue(Map<String, Object> map, String value) {
        return (String) map.get(value);
    }

    public ArrayList<Map<String, Object>> obtainArrayValue(Map<String, Object> map, String value) {
        return (ArrayList) map.get(value);
    }

    public ArrayList<Map<String, Object>> obtainArrayValue(Map<String, Object> map, Class type) {
        return (ArrayList) map.get(type);
    }

    /**
     * Both preference methods use the private "sp_base" file; a missing key reads as "".
     */
    public String getStringFromSharePreference(String key) {
        return this.mContext.getSharedPreferences("sp_base", Context.MODE_PRIVATE).getString(key, "");
    }

    public void putStringToSharePreference(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the write finishes.
        this.mContext.getSharedPreferences("sp_base", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}

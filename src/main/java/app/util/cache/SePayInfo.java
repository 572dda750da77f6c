/*
 * Singleton that asks the UnionPay SDK which SE pay channel is available and caches the answer.
 * The query is asynchronous, so the fields keep their defaults or previous values until the SDK
 * calls back. onResult maps the returned tn to a channel by its index in channelCodes, and copies
 * the matching icon and code from the parallel arrays.
 */
package app.util.cache;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.chatlinqu.R;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

/**
 * 银联支付通道工具类
 */
public class SePayInfo {
    public static SePayInfo instance = null;

    public static Object LOCK = new Object();
    public int status = 0;// 0尚未查询 -1 查询出错 1查询得到结果

    public String payInfo;

    public String payType;

    /**
     * Default code returned by getCode until a channel matches.
     */
    public byte code = 0x09;
    /**
     * codes, channelCodes and iconIds are parallel arrays: index i of each belongs together, so
     * all three must keep the same length and order. Example: tn "27" matches index 2, giving
     * iconId se_channel_nx and code codes[2].
     */
    public byte[] codes = {0x0b, 0x09, 0x0c, 0x0a};

    public int iconId;
    public String[] channelCodes = {"02", "04", "27", "25"};
    public int[] iconIds = {R.drawable.se_channel_union, R.drawable.se_channel_quick, R.drawable.se_channel_nx,
            R.drawable.se_channel_global};

    public static SePayInfo getInstance(Context context){
        if (instance == null){
            synchronized (LOCK){
                if (instance == null){
                    instance = new SePayInfo(context);
                }
            }
        }
        return instance;
    }
    /**
     * 再次刷新支付通道
     */
    public static SePayInfo getInstanceRefreshed(Context context){
        // The first call just constructs the instance, which queries. Later calls re-query, and
        // getters keep returning the old values until the new result arrives.
        if (instance == null){
            synchronized (LOCK){
                if (instance == null){
                    instance = new SePayInfo(context);
                }
            }
        }else{
            instance.queryPayInfo(context);
        }
        return instance;
    }

    public byte getCode() {
        return code;
    }


    public int getIconId() {
        return iconId;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getPayType() {
        return payType;
    }

    public SePayInfo(Context context){
        // Only starts the query. Getters called right after construction still see status 0 and
        // the defaults.
        queryPayInfo(context);
    }

    public final void queryPayInfo(Context context){
        try {
            UPPayAssistEx.getSEPayInfo(context, new UPQuerySEPayInfoCallback() {
                @Override
                public void onResult(String result, String tn, int serverType, Bundle reserved) {
                    // An empty tn, or one matching no channel code, leaves every field unchanged,
                    // including status.
                    if(!TextUtils.isEmpty(tn)) {
                        for(int i = 0; i < channelCodes.length; i++) {
                            if (channelCodes[i].equals(tn)) {
                                status = 1;
                                payInfo = result;
                                payType = tn;
                                iconId = iconIds[i];
                                code = codes[i];

                                break;
                            }
                        }
                    }
                }

                @Override
                public void onError(String errCode, String errDesc, String mer, String merUserId) {
                    // Only status changes here. payInfo, payType, iconId and code keep any earlier
                    // successful values.
                    status = -1;
                }
            });
        }catch (Exception e){
            // An exception thrown synchronously by the SDK call is printed and leaves every field
            // unchanged.
            e.printStackTrace();
        }
    }

}

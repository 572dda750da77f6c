package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Chat text as a Spannable for the message views.
 */
public class EaseSmileUtils {

    /**
     * null text gives an empty Spannable.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}

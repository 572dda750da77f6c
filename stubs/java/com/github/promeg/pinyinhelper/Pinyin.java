// Stand-in for TinyPinyin's Pinyin (not served by Maven Central): upper-case pinyin of one Chinese character via ICU's Han-Latin transliterator, with the city-name readings of common polyphones fixed by a small table; any other character is returned as it is.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.HashMap;
import java.util.Map;

public final class Pinyin {

    private static final Map<Character, String> CITY_READINGS = new HashMap<Character, String>();
    static {
        CITY_READINGS.put('长', "CHANG");
        CITY_READINGS.put('重', "CHONG");
        CITY_READINGS.put('厦', "XIA");
        CITY_READINGS.put('蚌', "BENG");
        CITY_READINGS.put('都', "DU");
        CITY_READINGS.put('佛', "FO");
        CITY_READINGS.put('番', "PAN");
        CITY_READINGS.put('单', "SHAN");
    }

    private static Transliterator hanLatin;

    public static synchronized String toPinyin(char c) {
        if (c < 0x4E00 || c > 0x9FA5) {
            return String.valueOf(c);
        }
        String reading = CITY_READINGS.get(c);
        if (reading != null) {
            return reading;
        }
        if (hanLatin == null) {
            hanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return hanLatin.transliterate(String.valueOf(c));
    }
}

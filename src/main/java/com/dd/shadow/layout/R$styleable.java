/*
 * Lists the five attribute ids in the same order as R$attr, and each ShadowLayout_ index points at
 * its own id, e.g. index 1 holds the value of sl_dx.
 */
package com.dd.shadow.layout;

public final class R$styleable {
   public static final int[] ShadowLayout = new int[]{2130969234, 2130969235, 2130969236, 2130969237, 2130969238};
   public static final int ShadowLayout_sl_cornerRadius = 0;
   public static final int ShadowLayout_sl_dx = 1;
   public static final int ShadowLayout_sl_dy = 2;
   public static final int ShadowLayout_sl_shadowColor = 3;
   public static final int ShadowLayout_sl_shadowRadius = 4;
}

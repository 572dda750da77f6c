/*
 * Integer resource ids for the shadow layout's custom attributes, which the styleable array lists
 * in the same order.
 */
package com.dd.shadow.layout;

public final class R$attr {
   public static final int sl_cornerRadius = 2130969234;
   public static final int sl_dx = 2130969235;
   public static final int sl_dy = 2130969236;
   public static final int sl_shadowColor = 2130969237;
   public static final int sl_shadowRadius = 2130969238;
}

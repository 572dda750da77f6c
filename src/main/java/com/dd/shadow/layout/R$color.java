/*
 * Integer resource ids for the layout's default fill and shadow colors.
 */
package com.dd.shadow.layout;

public final class R$color {
   public static final int default_fill_color = 2131099811;
   public static final int default_shadow_color = 2131099812;
}

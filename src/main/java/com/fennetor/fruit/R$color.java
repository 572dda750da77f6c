/*
 * Maps each named color resource to a fixed int identifier that code passes around in place of the
 * color itself. Every member is a public static final int with a literal initializer, so the class
 * holds no mutable state and needs no call order: callers read a field and hand the number to
 * whatever resolves it. The 444 values run without a gap from 0x7f060000 to 0x7f0601bb, in the
 * same order as the field names sorted by character code, so a field's position in the list and
 * its value agree. Because these are compile-time constants, any class that reads one gets the
 * number copied into its own bytecode rather than a reference to this field.
 */
package com.fennetor.fruit;

/**
 * Declared final so no subclass can add or hide entries. It declares no constructor, so Java
 * supplies a public no-argument one, but an instance would carry nothing because every member is
 * static. The dollar sign is a legal identifier character, so Java source can name the class as
 * R$color directly.
 */
public final class R$color {
  /**
   * First entry, with the low 16 bits zero, giving index 0. In Android's resource identifier
   * layout the top byte 0x7f names the package, the next byte 0x06 the resource type and the low
   * 16 bits the entry, so every field here shares the upper half 0x7f06. As a decimal int this
   * value is 2131099648. It is positive because the top bit is clear, so no field in this class is
   * zero or negative.
   */
  public static final int TextColorBlack = 0x7f060000;
  /**
   * Each value differs from every other by at least one, so reflecting over the fields yields a
   * one-to-one table from name to id and back, with no duplicates to resolve.
   */
  public static final int TextColorGray = 0x7f060001;
  public static final int TextColorRed = 0x7f060002;
  public static final int TextColorWhite = 0x7f060003;
  /**
   * Names that begin with an upper-case letter come first because ordering is by character code.
   * 'T' is 0x54, below any lower-case letter, so ToastBgColor at 0x7f060004 precedes
   * abc_background_cache_hint_selector_material_dark at 0x7f060005.
   */
  public static final int ToastBgColor = 0x7f060004;
  /**
   * Entries sharing a prefix such as abc_, design_, material_ or mtrl_ sit together only because
   * of the sort. A value range carries no grouping meaning, so one id should not be computed from
   * another by adding an offset.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060005;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060006;
  public static final int abc_btn_colored_borderless_text_material = 0x7f060007;
  public static final int abc_btn_colored_text_material = 0x7f060008;
  public static final int abc_color_highlight_material = 0x7f060009;
  public static final int abc_hint_foreground_material_dark = 0x7f06000a;
  public static final int abc_hint_foreground_material_light = 0x7f06000b;
  public static final int abc_input_method_navigation_guard = 0x7f06000c;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000d;
  public static final int abc_primary_text_disable_only_material_light = 0x7f06000e;
  public static final int abc_primary_text_material_dark = 0x7f06000f;
  public static final int abc_primary_text_material_light = 0x7f060010;
  public static final int abc_search_url_text = 0x7f060011;
  public static final int abc_search_url_text_normal = 0x7f060012;
  public static final int abc_search_url_text_pressed = 0x7f060013;
  public static final int abc_search_url_text_selected = 0x7f060014;
  public static final int abc_secondary_text_material_dark = 0x7f060015;
  public static final int abc_secondary_text_material_light = 0x7f060016;
  public static final int abc_tint_btn_checkable = 0x7f060017;
  public static final int abc_tint_default = 0x7f060018;
  public static final int abc_tint_edittext = 0x7f060019;
  public static final int abc_tint_seek_thumb = 0x7f06001a;
  public static final int abc_tint_spinner = 0x7f06001b;
  public static final int abc_tint_switch_track = 0x7f06001c;
  public static final int accent_material_dark = 0x7f06001d;
  public static final int accent_material_light = 0x7f06001e;
  public static final int action_bar_green = 0x7f06001f;
  public static final int background = 0x7f060020;
  public static final int background_floating_material_dark = 0x7f060021;
  public static final int background_floating_material_light = 0x7f060022;
  public static final int background_material_dark = 0x7f060023;
  public static final int background_material_light = 0x7f060024;
  public static final int background_tab_pressed = 0x7f060025;
  public static final int bar_text_color = 0x7f060026;
  /**
   * bgColor follows bar_text_color because 'g' sorts after 'a' at the second character.
   */
  public static final int bgColor = 0x7f060027;
  /**
   * bg_blue lands after bgColor because the comparison reaches the third character, where 'C'
   * (0x43) is below '_' (0x5f). The same rule puts btnColor before btn_answer_normal and
   * colorPrimaryDark before color_red_ffd0c7.
   */
  public static final int bg_blue = 0x7f060028;
  public static final int bg_gray = 0x7f060029;
  /**
   * Worked check of position against value: bg_green is the 43rd field, so its index is 42, which
   * is 0x2a and matches the low bits of 0x7f06002a.
   */
  public static final int bg_green = 0x7f06002a;
  public static final int bg_half_trans_white = 0x7f06002b;
  public static final int bg_white = 0x7f06002c;
  public static final int black = 0x7f06002d;
  public static final int black_deep = 0x7f06002e;
  public static final int blue = 0x7f06002f;
  public static final int bottom_bar_normal_bg = 0x7f060030;
  public static final int bottom_text_color_normal = 0x7f060031;
  /**
   * bottom_txt_select at 0x7f060032 and bottom_txt_unselect at 0x7f060033 are adjacent only
   * because of the sort, not because one derives from the other. A caller choosing between them by
   * state must name both fields; adding 1 merely happens to give the right result here.
   */
  public static final int bottom_txt_select = 0x7f060032;
  public static final int bottom_txt_unselect = 0x7f060033;
  public static final int bright_foreground_disabled_material_dark = 0x7f060034;
  public static final int bright_foreground_disabled_material_light = 0x7f060035;
  public static final int bright_foreground_inverse_material_dark = 0x7f060036;
  public static final int bright_foreground_inverse_material_light = 0x7f060037;
  public static final int bright_foreground_material_dark = 0x7f060038;
  public static final int bright_foreground_material_light = 0x7f060039;
  public static final int btnColor = 0x7f06003a;
  public static final int btn_answer_normal = 0x7f06003b;
  public static final int btn_answer_pressed = 0x7f06003c;
  public static final int btn_blue_normal = 0x7f06003d;
  public static final int btn_blue_pressed = 0x7f06003e;
  public static final int btn_gray_normal = 0x7f06003f;
  public static final int btn_gray_pressed = 0x7f060040;
  /**
   * A name that is a prefix of another sorts first, which is why btn_gray_pressed at 0x7f060040 is
   * directly followed by btn_gray_pressed_status at 0x7f060041.
   */
  public static final int btn_gray_pressed_status = 0x7f060041;
  public static final int btn_green_noraml = 0x7f060042;
  public static final int btn_green_pressed = 0x7f060043;
  public static final int btn_login_normal = 0x7f060044;
  public static final int btn_login_pressed = 0x7f060045;
  public static final int btn_logout_normal = 0x7f060046;
  public static final int btn_logout_pressed = 0x7f060047;
  public static final int btn_pressed_green_solid = 0x7f060048;
  public static final int btn_register_normal = 0x7f060049;
  public static final int btn_register_pressed = 0x7f06004a;
  public static final int btn_white_normal = 0x7f06004b;
  public static final int btn_white_pressed = 0x7f06004c;
  public static final int button_material_dark = 0x7f06004d;
  public static final int button_material_light = 0x7f06004e;
  /**
   * The four cardview_ entries are consecutive, 0x7f06004f to 0x7f060052, with the shadow end
   * color placed before the start color because 'e' sorts below 's'.
   */
  public static final int cardview_dark_background = 0x7f06004f;
  public static final int cardview_light_background = 0x7f060050;
  public static final int cardview_shadow_end_color = 0x7f060051;
  public static final int cardview_shadow_start_color = 0x7f060052;
  public static final int chat_group_bottom_border = 0x7f060053;
  public static final int chat_group_bottom_normal = 0x7f060054;
  public static final int chat_group_send_blue = 0x7f060055;
  public static final int chat_group_sys_content_color = 0x7f060056;
  public static final int chat_group_user_content_color = 0x7f060057;
  public static final int chat_msg_notice_color = 0x7f060058;
  public static final int chat_notice_item_bg = 0x7f060059;
  public static final int checkbox_themeable_attribute_color = 0x7f06005a;
  /**
   * Entries with the cmbkb_ prefix span 0x7f06005b to 0x7f06008d, 51 consecutive values. Several
   * repeat a name found elsewhere without the prefix, for example cmbkb_result_view here and
   * result_view at 0x7f060181. These are separate ids, so swapping one for the other in a caller
   * changes which resource is looked up.
   */
  public static final int cmbkb_black = 0x7f06005b;
  public static final int cmbkb_blue = 0x7f06005c;
  public static final int cmbkb_category_divider_color = 0x7f06005d;
  public static final int cmbkb_category_list_bg = 0x7f06005e;
  public static final int cmbkb_category_name_gray = 0x7f06005f;
  public static final int cmbkb_category_text_color = 0x7f060060;
  public static final int cmbkb_category_vertival_line = 0x7f060061;
  public static final int cmbkb_choose_text_color = 0x7f060062;
  public static final int cmbkb_contents_text = 0x7f060063;
  public static final int cmbkb_crimson = 0x7f060064;
  public static final int cmbkb_dark_red = 0x7f060065;
  public static final int cmbkb_encode_view = 0x7f060066;
  public static final int cmbkb_font_gray = 0x7f060067;
  public static final int cmbkb_font_red = 0x7f060068;
  public static final int cmbkb_gray = 0x7f060069;
  public static final int cmbkb_help_button_view = 0x7f06006a;
  public static final int cmbkb_help_view = 0x7f06006b;
  public static final int cmbkb_light_gray = 0x7f06006c;
  public static final int cmbkb_lightblack = 0x7f06006d;
  public static final int cmbkb_limit_buy_border_bg = 0x7f06006e;
  public static final int cmbkb_limit_buy_green = 0x7f06006f;
  public static final int cmbkb_limit_buy_text_bg = 0x7f060070;
  public static final int cmbkb_limit_buy_title_bg = 0x7f060071;
  public static final int cmbkb_limit_buy_title_border_bg = 0x7f060072;
  public static final int cmbkb_orange_line = 0x7f060073;
  public static final int cmbkb_possible_result_points = 0x7f060074;
  public static final int cmbkb_product_even_row = 0x7f060075;
  public static final int cmbkb_product_odd_row = 0x7f060076;
  public static final int cmbkb_product_options_active = 0x7f060077;
  public static final int cmbkb_product_options_passive = 0x7f060078;
  public static final int cmbkb_red = 0x7f060079;
  public static final int cmbkb_result_image_border = 0x7f06007a;
  public static final int cmbkb_result_minor_text = 0x7f06007b;
  public static final int cmbkb_result_points = 0x7f06007c;
  public static final int cmbkb_result_text = 0x7f06007d;
  public static final int cmbkb_result_view = 0x7f06007e;
  public static final int cmbkb_sbc_header_text = 0x7f06007f;
  public static final int cmbkb_sbc_header_view = 0x7f060080;
  public static final int cmbkb_sbc_layout_view = 0x7f060081;
  public static final int cmbkb_sbc_list_item = 0x7f060082;
  public static final int cmbkb_sbc_page_number_text = 0x7f060083;
  public static final int cmbkb_sbc_snippet_text = 0x7f060084;
  public static final int cmbkb_share_text = 0x7f060085;
  public static final int cmbkb_status_text = 0x7f060086;
  public static final int cmbkb_status_view = 0x7f060087;
  public static final int cmbkb_transparent = 0x7f060088;
  public static final int cmbkb_unchoose_text_color = 0x7f060089;
  public static final int cmbkb_viewfinder_frame = 0x7f06008a;
  public static final int cmbkb_viewfinder_laser = 0x7f06008b;
  public static final int cmbkb_viewfinder_mask = 0x7f06008c;
  public static final int cmbkb_white = 0x7f06008d;
  /**
   * Because each initializer is a constant expression, these fields can serve as case labels. A
   * switch over colorAccent (0x7f06008e), colorPrimary (0x7f060091) and colorPrimaryDark
   * (0x7f060092) compiles because the values are distinct compile-time constants.
   */
  public static final int colorAccent = 0x7f06008e;
  public static final int colorAppBar = 0x7f06008f;
  public static final int colorAppBarFont = 0x7f060090;
  public static final int colorPrimary = 0x7f060091;
  public static final int colorPrimaryDark = 0x7f060092;
  public static final int color_red_ffd0c7 = 0x7f060093;
  public static final int color_title_1 = 0x7f060094;
  public static final int color_title_2 = 0x7f060095;
  public static final int color_title_3 = 0x7f060096;
  public static final int color_title_4 = 0x7f060097;
  public static final int color_white_f2f2f2 = 0x7f060098;
  public static final int comment_item_title_color = 0x7f060099;
  public static final int common_bg = 0x7f06009a;
  public static final int common_bottom_bar_normal_bg = 0x7f06009b;
  public static final int common_bottom_bar_selected_bg = 0x7f06009c;
  public static final int common_botton_bar_blue = 0x7f06009d;
  public static final int common_top_bar_blue = 0x7f06009e;
  public static final int contents_text = 0x7f06009f;
  public static final int coupon_bg_color = 0x7f0600a0;
  public static final int coupon_default_gray_color = 0x7f0600a1;
  public static final int coupon_text_color = 0x7f0600a2;
  public static final int default_fill_color = 0x7f0600a3;
  public static final int default_shadow_color = 0x7f0600a4;
  public static final int design_bottom_navigation_shadow_color = 0x7f0600a5;
  public static final int design_box_stroke_color = 0x7f0600a6;
  /**
   * design_dark_default_color_* occupies 0x7f0600a7 to 0x7f0600b3, and the matching
   * design_default_color_* run follows at 0x7f0600b4 to 0x7f0600c0. Both runs have 13 entries, so
   * each dark entry sits exactly 13 below its counterpart. This spacing comes from the sort and
   * breaks as soon as either run gains or loses a name.
   */
  public static final int design_dark_default_color_background = 0x7f0600a7;
  public static final int design_dark_default_color_error = 0x7f0600a8;
  public static final int design_dark_default_color_on_background = 0x7f0600a9;
  public static final int design_dark_default_color_on_error = 0x7f0600aa;
  public static final int design_dark_default_color_on_primary = 0x7f0600ab;
  public static final int design_dark_default_color_on_secondary = 0x7f0600ac;
  public static final int design_dark_default_color_on_surface = 0x7f0600ad;
  public static final int design_dark_default_color_primary = 0x7f0600ae;
  public static final int design_dark_default_color_primary_dark = 0x7f0600af;
  public static final int design_dark_default_color_primary_variant = 0x7f0600b0;
  public static final int design_dark_default_color_secondary = 0x7f0600b1;
  public static final int design_dark_default_color_secondary_variant = 0x7f0600b2;
  public static final int design_dark_default_color_surface = 0x7f0600b3;
  public static final int design_default_color_background = 0x7f0600b4;
  public static final int design_default_color_error = 0x7f0600b5;
  public static final int design_default_color_on_background = 0x7f0600b6;
  public static final int design_default_color_on_error = 0x7f0600b7;
  public static final int design_default_color_on_primary = 0x7f0600b8;
  public static final int design_default_color_on_secondary = 0x7f0600b9;
  public static final int design_default_color_on_surface = 0x7f0600ba;
  public static final int design_default_color_primary = 0x7f0600bb;
  public static final int design_default_color_primary_dark = 0x7f0600bc;
  public static final int design_default_color_primary_variant = 0x7f0600bd;
  public static final int design_default_color_secondary = 0x7f0600be;
  public static final int design_default_color_secondary_variant = 0x7f0600bf;
  public static final int design_default_color_surface = 0x7f0600c0;
  public static final int design_error = 0x7f0600c1;
  public static final int design_fab_shadow_end_color = 0x7f0600c2;
  /**
   * Midpoint check: design_fab_shadow_mid_color is index 195, which is 0xc3, with the decimal
   * value 2131099843.
   */
  public static final int design_fab_shadow_mid_color = 0x7f0600c3;
  public static final int design_fab_shadow_start_color = 0x7f0600c4;
  public static final int design_fab_stroke_end_inner_color = 0x7f0600c5;
  public static final int design_fab_stroke_end_outer_color = 0x7f0600c6;
  public static final int design_fab_stroke_top_inner_color = 0x7f0600c7;
  public static final int design_fab_stroke_top_outer_color = 0x7f0600c8;
  public static final int design_icon_tint = 0x7f0600c9;
  public static final int design_snackbar_background_color = 0x7f0600ca;
  public static final int dialog_bg = 0x7f0600cb;
  public static final int dialog_tiltle_blue = 0x7f0600cc;
  public static final int dim_foreground_disabled_material_dark = 0x7f0600cd;
  public static final int dim_foreground_disabled_material_light = 0x7f0600ce;
  public static final int dim_foreground_material_dark = 0x7f0600cf;
  public static final int dim_foreground_material_light = 0x7f0600d0;
  public static final int divider = 0x7f0600d1;
  public static final int divider_list = 0x7f0600d2;
  /**
   * downLoadBackFocus sorts after divider_list because 'o' follows 'i'. The capital L inside the
   * name matters only when two names agree up to that point, as with downLoadBack against
   * downLoadText, where 'B' precedes 'T'.
   */
  public static final int downLoadBackFocus = 0x7f0600d3;
  public static final int downLoadBackNomal = 0x7f0600d4;
  public static final int downLoadBackPressed = 0x7f0600d5;
  public static final int downLoadTextNomal = 0x7f0600d6;
  public static final int downLoadTextPressed = 0x7f0600d7;
  public static final int em_main_botton_text_color = 0x7f0600d8;
  public static final int emojicon_tab_nomal = 0x7f0600d9;
  public static final int emojicon_tab_selected = 0x7f0600da;
  public static final int encode_view = 0x7f0600db;
  public static final int error_color_material_dark = 0x7f0600dc;
  public static final int error_color_material_light = 0x7f0600dd;
  public static final int error_item_color = 0x7f0600de;
  public static final int font_1 = 0x7f0600df;
  public static final int font_2 = 0x7f0600e0;
  public static final int font_3 = 0x7f0600e1;
  public static final int font_blue = 0x7f0600e2;
  public static final int font_red = 0x7f0600e3;
  public static final int font_white = 0x7f0600e4;
  public static final int foreground_material_dark = 0x7f0600e5;
  public static final int foreground_material_light = 0x7f0600e6;
  public static final int globalButtonColor = 0x7f0600e7;
  public static final int globalColor = 0x7f0600e8;
  public static final int globalColor2 = 0x7f0600e9;
  public static final int gray_normal = 0x7f0600ea;
  public static final int gray_pressed = 0x7f0600eb;
  public static final int green = 0x7f0600ec;
  public static final int grey = 0x7f0600ed;
  public static final int grid_state_focused = 0x7f0600ee;
  public static final int grid_state_pressed = 0x7f0600ef;
  public static final int half_transparent = 0x7f0600f0;
  public static final int highlighted_text_material_dark = 0x7f0600f1;
  public static final int highlighted_text_material_light = 0x7f0600f2;
  public static final int holo_black = 0x7f0600f3;
  public static final int holo_blue_bright = 0x7f0600f4;
  public static final int holo_green_light = 0x7f0600f5;
  public static final int holo_orange_light = 0x7f0600f6;
  public static final int holo_red_light = 0x7f0600f7;
  /**
   * The home_ entries run from 0x7f0600f8 to 0x7f06010a, 19 values. Within them, home_top_color at
   * 0x7f060105 precedes home_top_red_bc because 'c' sorts below 'r'.
   */
  public static final int home_activity_topic_tc = 0x7f0600f8;
  public static final int home_goto_see_deliver_tc = 0x7f0600f9;
  public static final int home_groupbuy_btn_normal = 0x7f0600fa;
  public static final int home_groupbuy_btn_pressed = 0x7f0600fb;
  public static final int home_merchant_tag = 0x7f0600fc;
  public static final int home_merchant_tag_tc = 0x7f0600fd;
  public static final int home_msg_num_bg_color = 0x7f0600fe;
  public static final int home_my_order_flow_divider_color = 0x7f0600ff;
  public static final int home_my_order_flow_main_color = 0x7f060100;
  public static final int home_recommend_item_color = 0x7f060101;
  public static final int home_recommend_text_color = 0x7f060102;
  public static final int home_search_bc = 0x7f060103;
  public static final int home_tab = 0x7f060104;
  public static final int home_top_color = 0x7f060105;
  public static final int home_top_red_bc = 0x7f060106;
  public static final int home_top_syg_bg_color = 0x7f060107;
  public static final int home_top_syg_recommend_bottom_color = 0x7f060108;
  public static final int home_zhaijisong_btn_normal = 0x7f060109;
  public static final int home_zhaijisong_btn_pressed = 0x7f06010a;
  /**
   * isToday_BgColor sits between the home_ run and light_grey purely by its first letter. Its
   * underscore and capitals have no effect on placement, since no other name here starts with 'i'.
   */
  public static final int isToday_BgColor = 0x7f06010b;
  public static final int light_grey = 0x7f06010c;
  public static final int list_itease_primary_color = 0x7f06010d;
  public static final int list_itease_secondary_color = 0x7f06010e;
  public static final int list_item_focused = 0x7f06010f;
  public static final int list_item_primary_color = 0x7f060110;
  public static final int list_item_secondary_color = 0x7f060111;
  public static final int list_item_seperator = 0x7f060112;
  public static final int list_item_unfocused = 0x7f060113;
  public static final int main_bg_color = 0x7f060114;
  public static final int main_content_bg_color = 0x7f060115;
  public static final int mask_color = 0x7f060116;
  public static final int material_blue_grey_800 = 0x7f060117;
  public static final int material_blue_grey_900 = 0x7f060118;
  public static final int material_blue_grey_950 = 0x7f060119;
  public static final int material_deep_teal_200 = 0x7f06011a;
  public static final int material_deep_teal_500 = 0x7f06011b;
  public static final int material_grey_100 = 0x7f06011c;
  public static final int material_grey_300 = 0x7f06011d;
  /**
   * Numbered names sort as text, not by number: material_grey_50 at 0x7f06011e comes after
   * material_grey_300 at 0x7f06011d because '5' follows '3', and material_grey_100 at 0x7f06011c
   * precedes both.
   */
  public static final int material_grey_50 = 0x7f06011e;
  public static final int material_grey_600 = 0x7f06011f;
  public static final int material_grey_800 = 0x7f060120;
  public static final int material_grey_850 = 0x7f060121;
  public static final int material_grey_900 = 0x7f060122;
  public static final int material_on_background_disabled = 0x7f060123;
  public static final int material_on_background_emphasis_high_type = 0x7f060124;
  public static final int material_on_background_emphasis_medium = 0x7f060125;
  public static final int material_on_primary_disabled = 0x7f060126;
  /**
   * Worked check: index 295 is 0x127, matching 0x7f060127 for
   * material_on_primary_emphasis_high_type.
   */
  public static final int material_on_primary_emphasis_high_type = 0x7f060127;
  public static final int material_on_primary_emphasis_medium = 0x7f060128;
  public static final int material_on_surface_disabled = 0x7f060129;
  public static final int material_on_surface_emphasis_high_type = 0x7f06012a;
  public static final int material_on_surface_emphasis_medium = 0x7f06012b;
  /**
   * The mine_ entries fall between the material_ and mtrl_ runs because 'i' lies between 'a' and
   * 't' at the second character. The four mine_ ids are 0x7f06012c to 0x7f06012f.
   */
  public static final int mine_bean_tc = 0x7f06012c;
  public static final int mine_coupon_tc = 0x7f06012d;
  public static final int mine_money_tc = 0x7f06012e;
  public static final int mine_page_bg = 0x7f06012f;
  /**
   * The mtrl_ run covers 52 consecutive values, 0x7f060130 through 0x7f060163. Several are named
   * as selectors or ripples, but here all are plain ints, and nothing in this class records what
   * kind of resource backs each one.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060130;
  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060131;
  public static final int mtrl_bottom_nav_item_tint = 0x7f060132;
  public static final int mtrl_bottom_nav_ripple_color = 0x7f060133;
  public static final int mtrl_btn_bg_color_selector = 0x7f060134;
  public static final int mtrl_btn_ripple_color = 0x7f060135;
  public static final int mtrl_btn_stroke_color_selector = 0x7f060136;
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060137;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060138;
  public static final int mtrl_btn_text_color_disabled = 0x7f060139;
  public static final int mtrl_btn_text_color_selector = 0x7f06013a;
  public static final int mtrl_btn_transparent_bg_color = 0x7f06013b;
  public static final int mtrl_calendar_item_stroke_color = 0x7f06013c;
  public static final int mtrl_calendar_selected_range = 0x7f06013d;
  public static final int mtrl_card_view_foreground = 0x7f06013e;
  public static final int mtrl_card_view_ripple = 0x7f06013f;
  public static final int mtrl_chip_background_color = 0x7f060140;
  public static final int mtrl_chip_close_icon_tint = 0x7f060141;
  public static final int mtrl_chip_ripple_color = 0x7f060142;
  public static final int mtrl_chip_surface_color = 0x7f060143;
  public static final int mtrl_chip_text_color = 0x7f060144;
  public static final int mtrl_choice_chip_background_color = 0x7f060145;
  public static final int mtrl_choice_chip_ripple_color = 0x7f060146;
  public static final int mtrl_choice_chip_text_color = 0x7f060147;
  public static final int mtrl_error = 0x7f060148;
  public static final int mtrl_extended_fab_bg_color_selector = 0x7f060149;
  public static final int mtrl_extended_fab_ripple_color = 0x7f06014a;
  public static final int mtrl_extended_fab_text_color_selector = 0x7f06014b;
  public static final int mtrl_fab_ripple_color = 0x7f06014c;
  public static final int mtrl_filled_background_color = 0x7f06014d;
  public static final int mtrl_filled_icon_tint = 0x7f06014e;
  public static final int mtrl_filled_stroke_color = 0x7f06014f;
  public static final int mtrl_indicator_text_color = 0x7f060150;
  public static final int mtrl_navigation_item_background_color = 0x7f060151;
  public static final int mtrl_navigation_item_icon_tint = 0x7f060152;
  public static final int mtrl_navigation_item_text_color = 0x7f060153;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060154;
  public static final int mtrl_outlined_icon_tint = 0x7f060155;
  public static final int mtrl_outlined_stroke_color = 0x7f060156;
  public static final int mtrl_popupmenu_overlay_color = 0x7f060157;
  public static final int mtrl_scrim_color = 0x7f060158;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f060159;
  public static final int mtrl_tabs_icon_color_selector = 0x7f06015a;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06015b;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06015c;
  public static final int mtrl_tabs_ripple_color = 0x7f06015d;
  public static final int mtrl_text_btn_text_color_selector = 0x7f06015e;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06015f;
  public static final int mtrl_textinput_disabled_color = 0x7f060160;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060161;
  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060162;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060163;
  public static final int normal_dialog_bg_color = 0x7f060164;
  public static final int notification_action_color_filter = 0x7f060165;
  public static final int notification_icon_bg_color = 0x7f060166;
  public static final int notification_material_background_media_default_color = 0x7f060167;
  public static final int orange = 0x7f060168;
  /**
   * The four order_ entries occupy 0x7f060169 to 0x7f06016c and follow orange because "orange" is
   * a prefix-free word that sorts below "order" at the third character, 'a' before 'd'.
   */
  public static final int order_cancle_cancle_tc = 0x7f060169;
  public static final int order_detail_top_bar_bc = 0x7f06016a;
  public static final int order_status_action_bc = 0x7f06016b;
  public static final int order_status_waiting_tc = 0x7f06016c;
  public static final int page_bg_color = 0x7f06016d;
  public static final int popup_menu_textcolor = 0x7f06016e;
  public static final int possible_result_points = 0x7f06016f;
  public static final int primary_color = 0x7f060170;
  public static final int primary_dark_material_dark = 0x7f060171;
  public static final int primary_dark_material_light = 0x7f060172;
  public static final int primary_material_dark = 0x7f060173;
  public static final int primary_material_light = 0x7f060174;
  public static final int primary_text_default_material_dark = 0x7f060175;
  public static final int primary_text_default_material_light = 0x7f060176;
  public static final int primary_text_disabled_material_dark = 0x7f060177;
  public static final int primary_text_disabled_material_light = 0x7f060178;
  public static final int purchasecar_text_color = 0x7f060179;
  public static final int recall_black = 0x7f06017a;
  public static final int recall_black_38 = 0x7f06017b;
  public static final int recall_white_54 = 0x7f06017c;
  public static final int red = 0x7f06017d;
  public static final int result_minor_text = 0x7f06017e;
  public static final int result_points = 0x7f06017f;
  public static final int result_text = 0x7f060180;
  public static final int result_view = 0x7f060181;
  public static final int ripple_material_dark = 0x7f060182;
  public static final int ripple_material_light = 0x7f060183;
  public static final int sc_green = 0x7f060184;
  public static final int sc_light_gray = 0x7f060185;
  public static final int secondary_text_default_material_dark = 0x7f060186;
  public static final int secondary_text_default_material_light = 0x7f060187;
  public static final int secondary_text_disabled_material_dark = 0x7f060188;
  public static final int secondary_text_disabled_material_light = 0x7f060189;
  public static final int secondbtntextColor = 0x7f06018a;
  /**
   * shadow_bc is index 395, which is 0x18b; its decimal value is 2131100043.
   */
  public static final int shadow_bc = 0x7f06018b;
  public static final int sliding_menu_color = 0x7f06018c;
  public static final int status_text = 0x7f06018d;
  public static final int switch_thumb_disabled_material_dark = 0x7f06018e;
  public static final int switch_thumb_disabled_material_light = 0x7f06018f;
  public static final int switch_thumb_material_dark = 0x7f060190;
  public static final int switch_thumb_material_light = 0x7f060191;
  public static final int switch_thumb_normal_material_dark = 0x7f060192;
  public static final int switch_thumb_normal_material_light = 0x7f060193;
  public static final int syg_product_price_bg = 0x7f060194;
  public static final int tab_color_red = 0x7f060195;
  public static final int tab_unselected_color = 0x7f060196;
  /**
   * tc_333333 precedes test_mtrl_calendar_day because 'c' sorts below 'e' at the second character.
   * Digits in a name decide order only against names that share every earlier character.
   */
  public static final int tc_333333 = 0x7f060197;
  public static final int test_mtrl_calendar_day = 0x7f060198;
  public static final int test_mtrl_calendar_day_selected = 0x7f060199;
  /**
   * textColorforCheckBox and textColorforItemTitle come before text_bg_pressed because at the
   * fifth character 'C' (0x43) is below '_' (0x5f), the same rule that placed bgColor ahead of
   * bg_blue.
   */
  public static final int textColorforCheckBox = 0x7f06019a;
  public static final int textColorforItemTitle = 0x7f06019b;
  public static final int text_bg_pressed = 0x7f06019c;
  public static final int text_black = 0x7f06019d;
  public static final int text_blue = 0x7f06019e;
  public static final int text_dark_black = 0x7f06019f;
  public static final int text_dark_white = 0x7f0601a0;
  public static final int text_gray = 0x7f0601a1;
  public static final int text_green = 0x7f0601a2;
  public static final int text_hint = 0x7f0601a3;
  public static final int text_light_black = 0x7f0601a4;
  public static final int text_light_white = 0x7f0601a5;
  public static final int text_lightblue = 0x7f0601a6;
  public static final int text_orange = 0x7f0601a7;
  public static final int text_red = 0x7f0601a8;
  public static final int text_white = 0x7f0601a9;
  public static final int text_yellow = 0x7f0601aa;
  public static final int time = 0x7f0601ab;
  public static final int title_color = 0x7f0601ac;
  public static final int title_text_color = 0x7f0601ad;
  public static final int tooltip_background_dark = 0x7f0601ae;
  public static final int tooltip_background_light = 0x7f0601af;
  public static final int top_bar_normal_bg = 0x7f0601b0;
  public static final int top_line_top_color = 0x7f0601b1;
  /**
   * transparent, half_transparent at 0x7f0600f0 and cmbkb_transparent at 0x7f060088 are three
   * distinct ids. Similar names share no value, so each must be referenced by its exact field.
   */
  public static final int transparent = 0x7f0601b2;
  public static final int umeng_fb_color_btn_normal = 0x7f0601b3;
  public static final int umeng_fb_color_btn_pressed = 0x7f0601b4;
  public static final int viewfinder_frame = 0x7f0601b5;
  public static final int viewfinder_laser = 0x7f0601b6;
  public static final int viewfinder_mask = 0x7f0601b7;
  public static final int voip_interface_text_color = 0x7f0601b8;
  public static final int waiting_pay_blue = 0x7f0601b9;
  public static final int warning_red = 0x7f0601ba;
  /**
   * Last entry, index 443, so the class holds 444 ids, and its decimal value 2131100091 is the
   * largest here. A name sorting after yellow would take 0x7f0601bc without moving any earlier
   * value. A name sorting anywhere earlier shifts every later value by one, and classes compiled
   * against the old numbers keep the inlined old values until they are recompiled.
   */
  public static final int yellow = 0x7f0601bb;
}

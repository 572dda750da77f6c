/*
 * Gives 1,455 names fixed int values as public static final constants in one final class, with no
 * methods, no instance state and nothing that can change after class initialization. The names run
 * in ascending character-code order, and each value is exactly one above the value before it, from
 * 0x7f080006 at the top to 0x7f0805b4 at the bottom. As a result, sorting the names and sorting
 * the values give the same sequence. The gap between two values equals the gap between their
 * positions in the list. Each initializer is a constant expression, so Java compiles the literal
 * number into every class that reads one of these fields, rather than loading the field at run
 * time.
 */
package com.fennetor.fruit;

/**
 * All members are static, so nothing here depends on an instance. No constructor is declared,
 * which means Java supplies the default public one; an instance created that way has no fields of
 * its own. Because every field is a compile-time constant of type int, any of them may appear as a
 * switch case label or an annotation element value. The price is that a class compiled against an
 * older value keeps using that older number until it is recompiled, so values here and in
 * already-compiled callers can disagree.
 */
public final class R$drawable {
  /**
   * The list starts at 0x7f080006, and each later name adds one to the value above it. The upper
   * sixteen bits stay 0x7f08 for the whole list: the last value, 0x7f0805b4, still has that upper
   * half. Subtracting 0x7f080006 from any value therefore gives that name's zero-based position
   * here; abc_btn_check_material at 0x7f080009 comes out as position 3.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
  
  public static final int abc_action_bar_item_background_material = 0x7f080007;
  
  public static final int abc_btn_borderless_material = 0x7f080008;
  
  public static final int abc_btn_check_material = 0x7f080009;
  
  public static final int abc_btn_check_material_anim = 0x7f08000a;
  
  /**
   * These two frames differ only in their zero-padded three-digit suffix. Because 000 sorts before
   * 015 character by character, the pair sits at 0x7f08000b and 0x7f08000c, one apart. The radio
   * pair further down follows the same pattern at 0x7f080011 and 0x7f080012.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
  
  public static final int abc_btn_colored_material = 0x7f08000d;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
  
  public static final int abc_btn_radio_material = 0x7f08000f;
  
  /**
   * The _anim name is longer than abc_btn_radio_material but shares all of its characters up to
   * that length. The shorter name therefore sorts first, at 0x7f08000f, and the _anim entry
   * follows at 0x7f080010. The check pair above has the same layout at 0x7f080009 and 0x7f08000a.
   */
  public static final int abc_btn_radio_material_anim = 0x7f080010;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
  
  /**
   * The five-digit suffixes 00001 and 00012 have equal length, so character order matches numeric
   * order here. The two values, 0x7f080013 and 0x7f080014, are adjacent even though the suffix
   * numbers differ by eleven. The suffix number cannot be used to compute the id; only the
   * position in the list determines it.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
  
  public static final int abc_cab_background_internal_bg = 0x7f080015;
  
  public static final int abc_cab_background_top_material = 0x7f080016;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080017;
  
  public static final int abc_control_background_material = 0x7f080018;
  
  public static final int abc_dialog_material_background = 0x7f080019;
  
  public static final int abc_edit_text_material = 0x7f08001a;
  
  public static final int abc_ic_ab_back_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  /**
   * The three sizes 16dp, 36dp and 48dp have the same digit count, so they sort in numeric order
   * at 0x7f080028 to 0x7f08002a. The half_black names come after all of them, from 0x7f08002b,
   * because the h of half sorts after the b of black. The full set of six therefore occupies
   * 0x7f080028 through 0x7f08002d.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  
  public static final int abc_item_background_holo_light = 0x7f080030;
  
  public static final int abc_list_divider_material = 0x7f080031;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  
  public static final int abc_list_focused_holo = 0x7f080033;
  
  public static final int abc_list_longpressed_holo = 0x7f080034;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  
  public static final int abc_ratingbar_material = 0x7f080040;
  
  public static final int abc_ratingbar_small_material = 0x7f080041;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  
  /**
   * This second scrubber frame pair uses the suffixes 000 and 005, and lands at 0x7f080043 and
   * 0x7f080044. Adjacent values here say nothing about the distance between the suffix numbers.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  
  public static final int abc_seekbar_track_material = 0x7f080049;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  
  public static final int abc_switch_thumb_material = 0x7f08004c;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_tab_indicator_material = 0x7f08004e;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  
  public static final int abc_text_cursor_material = 0x7f080050;
  
  /**
   * The six select-handle names are ordered by side first (left, middle, right) and then by dark
   * before light, since d sorts before l. Left dark is 0x7f080051 and right light is 0x7f080056.
   * The light variant of any side is one above its dark variant: middle dark is 0x7f080053 and
   * middle light is 0x7f080054.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
  
  public static final int abc_textfield_search_material = 0x7f08005b;
  
  /**
   * This is the last name with the abc_ prefix, at 0x7f08005c. The next name,
   * account_default_icon, takes 0x7f08005d. The switch from one prefix to another causes no jump
   * in value; the run of consecutive numbers continues straight across it.
   */
  public static final int abc_vector_test = 0x7f08005c;
  
  public static final int account_default_icon = 0x7f08005d;
  
  public static final int account_split_line_icon = 0x7f08005e;
  
  public static final int action_about = 0x7f08005f;
  
  public static final int actionbar_back = 0x7f080060;
  
  public static final int actionbar_background = 0x7f080061;
  
  public static final int actionbar_merchant = 0x7f080062;
  
  public static final int actionbar_separator = 0x7f080063;
  
  public static final int actionbar_share = 0x7f080064;
  
  /**
   * Each of the fav, rate and transmit stems has an _f entry directly before an _n entry, because
   * f sorts before n. The pairs sit at 0x7f080065/66, 0x7f080067/68 and 0x7f080069/6a, so each _n
   * value is its _f value plus one. The yjxd entry closes the run at 0x7f08006b.
   */
  public static final int adapter_discover_child_list_item_fav_f = 0x7f080065;
  
  public static final int adapter_discover_child_list_item_fav_n = 0x7f080066;
  
  public static final int adapter_discover_child_list_item_rate_f = 0x7f080067;
  
  public static final int adapter_discover_child_list_item_rate_n = 0x7f080068;
  
  public static final int adapter_discover_child_list_item_transmit_f = 0x7f080069;
  
  public static final int adapter_discover_child_list_item_transmit_n = 0x7f08006a;
  
  public static final int adapter_discover_child_list_item_yjxd = 0x7f08006b;
  
  public static final int add_favourite = 0x7f08006c;
  
  public static final int add_purchase_car = 0x7f08006d;
  
  public static final int address_delete = 0x7f08006e;
  
  public static final int address_edit = 0x7f08006f;
  
  public static final int address_list_divider = 0x7f080070;
  
  public static final int address_selected = 0x7f080071;
  
  public static final int address_unselected = 0x7f080072;
  
  /**
   * The single digits 1, 2 and 3 sort before the letters of bg, so the numbered frames take
   * 0x7f080073 to 0x7f080075 and the _bg entry follows at 0x7f080076. Frame k of this group has
   * the value 0x7f080072 + k; for example, frame 3 is 0x7f080075.
   */
  public static final int anim_play_voice_1 = 0x7f080073;
  
  public static final int anim_play_voice_2 = 0x7f080074;
  
  public static final int anim_play_voice_3 = 0x7f080075;
  
  public static final int anim_play_voice_bg = 0x7f080076;
  
  public static final int anim_voice_play_red = 0x7f080077;
  
  public static final int anim_voice_play_white = 0x7f080078;
  
  /**
   * All three red frames come before any white frame, because r sorts before w. The red frames
   * take 0x7f080079 to 0x7f08007b and the white frames 0x7f08007c to 0x7f08007e. Within a colour
   * the frame number adds directly: white frame 2 is 0x7f08007c + 1 = 0x7f08007d.
   */
  public static final int anim_voice_receive_red_1 = 0x7f080079;
  
  public static final int anim_voice_receive_red_2 = 0x7f08007a;
  
  public static final int anim_voice_receive_red_3 = 0x7f08007b;
  
  public static final int anim_voice_receive_white_1 = 0x7f08007c;
  
  public static final int anim_voice_receive_white_2 = 0x7f08007d;
  
  public static final int anim_voice_receive_white_3 = 0x7f08007e;
  
  public static final int arrow_down = 0x7f08007f;
  
  public static final int arrow_down_merchant_detail = 0x7f080080;
  
  public static final int arrow_down_red = 0x7f080081;
  
  public static final int arrow_down_white = 0x7f080082;
  
  public static final int arrow_right = 0x7f080083;
  
  public static final int arrow_right_white = 0x7f080084;
  
  public static final int arrow_up = 0x7f080085;
  
  public static final int avd_hide_password = 0x7f080086;
  
  public static final int avd_show_password = 0x7f080087;
  
  public static final int background_guhua = 0x7f080088;
  
  public static final int background_tab = 0x7f080089;
  
  public static final int background_tag_selector = 0x7f08008a;
  
  public static final int balance_desc_icon = 0x7f08008b;
  
  public static final int banner_disable = 0x7f08008c;
  
  public static final int banner_page_indicator = 0x7f08008d;
  
  public static final int banner_page_indicator_focus = 0x7f08008e;
  
  public static final int basket_float = 0x7f08008f;
  
  public static final int bg_3d3d3f_radiu25 = 0x7f080090;
  
  public static final int bg_account = 0x7f080091;
  
  public static final int bg_account_short = 0x7f080092;
  
  public static final int bg_address_select_dialog = 0x7f080093;
  
  public static final int bg_banner = 0x7f080094;
  
  public static final int bg_border_radius_white = 0x7f080095;
  
  public static final int bg_btn_audio = 0x7f080096;
  
  public static final int bg_btn_order_track = 0x7f080097;
  
  public static final int bg_btn_status_view = 0x7f080098;
  
  /**
   * The amounts in these names sort as text, not as numbers. 1000 comes before 200 because the
   * first digits compare as 1 against 2, and 200 comes before 500. For each of left, middle and
   * right, the order is therefore 1000, 200, 500; left runs 0x7f080099, 0x7f08009a, 0x7f08009b,
   * and right ends at 0x7f0800a1.
   */
  public static final int bg_cash_left_1000 = 0x7f080099;
  
  public static final int bg_cash_left_200 = 0x7f08009a;
  
  public static final int bg_cash_left_500 = 0x7f08009b;
  
  public static final int bg_cash_middle_1000 = 0x7f08009c;
  
  public static final int bg_cash_middle_200 = 0x7f08009d;
  
  public static final int bg_cash_middle_500 = 0x7f08009e;
  
  public static final int bg_cash_right_1000 = 0x7f08009f;
  
  public static final int bg_cash_right_200 = 0x7f0800a0;
  
  public static final int bg_cash_right_500 = 0x7f0800a1;
  
  public static final int bg_chat_time = 0x7f0800a2;
  
  public static final int bg_checkbox = 0x7f0800a3;
  
  public static final int bg_circle_loading = 0x7f0800a4;
  
  public static final int bg_circle_white = 0x7f0800a5;
  
  public static final int bg_coup_circle_gray = 0x7f0800a6;
  
  public static final int bg_couple_circle_red = 0x7f0800a7;
  
  public static final int bg_coupon_bottom = 0x7f0800a8;
  
  public static final int bg_coupon_msg = 0x7f0800a9;
  
  public static final int bg_coupon_top = 0x7f0800aa;
  
  public static final int bg_deliver_info = 0x7f0800ab;
  
  public static final int bg_dialog = 0x7f0800ac;
  
  public static final int bg_dialog_content = 0x7f0800ad;
  
  public static final int bg_dialog_radius5 = 0x7f0800ae;
  
  public static final int bg_dialog_title = 0x7f0800af;
  
  public static final int bg_edit_border = 0x7f0800b0;
  
  public static final int bg_feedback = 0x7f0800b1;
  
  public static final int bg_gf_crop_texture = 0x7f0800b2;
  
  public static final int bg_green_border = 0x7f0800b3;
  
  public static final int bg_half_circle_white = 0x7f0800b4;
  
  public static final int bg_merchant = 0x7f0800b5;
  
  public static final int bg_my_info = 0x7f0800b6;
  
  /**
   * Each of the left, middle and right tab names appears as an _n and _s pair, with n before s.
   * Left takes 0x7f0800b7/b8, middle 0x7f0800b9/ba and right 0x7f0800bb/bc. In every pair the _s
   * value is the _n value plus one.
   */
  public static final int bg_order_tab_left_n = 0x7f0800b7;
  
  public static final int bg_order_tab_left_s = 0x7f0800b8;
  
  public static final int bg_order_tab_middle_n = 0x7f0800b9;
  
  public static final int bg_order_tab_middle_s = 0x7f0800ba;
  
  public static final int bg_order_tab_right_n = 0x7f0800bb;
  
  public static final int bg_order_tab_right_s = 0x7f0800bc;
  
  public static final int bg_progress_dialog = 0x7f0800bd;
  
  public static final int bg_rect_loading = 0x7f0800be;
  
  public static final int bg_search_home = 0x7f0800bf;
  
  public static final int bg_seek_pop = 0x7f0800c0;
  
  public static final int bg_seek_track = 0x7f0800c1;
  
  public static final int bg_selected = 0x7f0800c2;
  
  public static final int bg_shape_super_side_bar = 0x7f0800c3;
  
  public static final int bg_sidebar = 0x7f0800c4;
  
  public static final int bg_stroke_selector = 0x7f0800c5;
  
  public static final int bg_tab_bottom = 0x7f0800c6;
  
  public static final int bg_title_focus = 0x7f0800c7;
  
  public static final int bg_title_home = 0x7f0800c8;
  
  public static final int bg_top = 0x7f0800c9;
  
  public static final int bg_white_diver_radius = 0x7f0800ca;
  
  public static final int bga_adapter_divider_bitmap = 0x7f0800cb;
  
  public static final int bga_adapter_divider_shape = 0x7f0800cc;
  
  public static final int big_next_arrow = 0x7f0800cd;
  
  public static final int black_background = 0x7f0800ce;
  
  public static final int border = 0x7f0800cf;
  
  public static final int bottom_bar_border = 0x7f0800d0;
  
  public static final int btn_border_write = 0x7f0800d1;
  
  /**
   * The four checkbox names interleave their states and transitions in character order.
   * checked_mtrl is 0x7f0800d2, checked_to_unchecked is 0x7f0800d3, unchecked_mtrl is 0x7f0800d4
   * and unchecked_to_checked is 0x7f0800d5. The radio entries below follow the same alternating
   * layout from 0x7f0800dd to 0x7f0800e0.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800d2;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d3;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d4;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d5;
  
  public static final int btn_default = 0x7f0800d6;
  
  public static final int btn_default_no_radius = 0x7f0800d7;
  
  public static final int btn_dialog = 0x7f0800d8;
  
  public static final int btn_dialog_left = 0x7f0800d9;
  
  public static final int btn_dialog_right = 0x7f0800da;
  
  public static final int btn_green = 0x7f0800db;
  
  public static final int btn_green_no_radius = 0x7f0800dc;
  
  public static final int btn_radio_off_mtrl = 0x7f0800dd;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800de;
  
  public static final int btn_radio_on_mtrl = 0x7f0800df;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e0;
  
  public static final int btn_splash_transparent = 0x7f0800e1;
  
  public static final int btn_transparent = 0x7f0800e2;
  
  public static final int btn_white = 0x7f0800e3;
  
  public static final int button_border = 0x7f0800e4;
  
  /**
   * This name sorts after button_border and before cancel_code_cursor. It comes before cancel
   * because the underscore after c has character code 0x5F, which is lower than the a at code
   * 0x61. It therefore receives 0x7f0800e5, between 0x7f0800e4 and 0x7f0800e6.
   */
  public static final int c_666666_radiu15 = 0x7f0800e5;
  
  public static final int cancel_code_cursor = 0x7f0800e6;
  
  public static final int cancel_contact_deliver_bg = 0x7f0800e7;
  
  public static final int cancel_input_bg = 0x7f0800e8;
  
  public static final int cancel_order_reason_choosed_icon = 0x7f0800e9;
  
  public static final int cancel_order_reward_close = 0x7f0800ea;
  
  public static final int cancel_order_reward_cry_pic = 0x7f0800eb;
  
  public static final int cancel_order_top_bg = 0x7f0800ec;
  
  public static final int cancel_reason_tag_bg = 0x7f0800ed;
  
  public static final int cancle_order_continue_cancle_bg = 0x7f0800ee;
  
  public static final int cancle_order_not_cancle_bg = 0x7f0800ef;
  
  public static final int car_empty_icon = 0x7f0800f0;
  
  public static final int car_with_product_icon = 0x7f0800f1;
  
  public static final int cardview_lift_on_touch = 0x7f0800f2;
  
  /**
   * This name falls between cardview_lift_on_touch and channel_shape. Comparing second characters,
   * a sorts before c, and c sorts before h. The resulting values are 0x7f0800f2, 0x7f0800f3 and
   * 0x7f0800f4.
   */
  public static final int cc3535_radiu3 = 0x7f0800f3;
  
  public static final int channel_shape = 0x7f0800f4;
  
  public static final int chat_group_arrow_down_bg = 0x7f0800f5;
  
  public static final int chat_group_bottom_bg = 0x7f0800f6;
  
  public static final int chat_group_deliver_content_bg = 0x7f0800f7;
  
  public static final int chat_group_quick_reply_divider = 0x7f0800f8;
  
  public static final int chat_group_sys_content_bg = 0x7f0800f9;
  
  public static final int chat_group_user_content_bg = 0x7f0800fa;
  
  public static final int chat_notice_bottom_divider = 0x7f0800fb;
  
  public static final int chat_quick_reply_divider = 0x7f0800fc;
  
  public static final int close = 0x7f0800fd;
  
  public static final int cmbkb_backspace_dark_icon = 0x7f0800fe;
  
  public static final int cmbkb_backspace_icon = 0x7f0800ff;
  
  public static final int cmbkb_bg = 0x7f080100;
  
  public static final int cmbkb_btn_keyboard_key = 0x7f080101;
  
  public static final int cmbkb_btn_normal = 0x7f080102;
  
  public static final int cmbkb_btn_pressed = 0x7f080103;
  
  public static final int cmbkb_emotionstore_progresscancelbtn = 0x7f080104;
  
  public static final int cmbkb_key_delete_normal = 0x7f080105;
  
  public static final int cmbkb_list_separator = 0x7f080106;
  
  public static final int cmbkb_logo = 0x7f080107;
  
  public static final int cmbkb_shift_actived = 0x7f080108;
  
  public static final int cmbkb_shift_dark_normal = 0x7f080109;
  
  public static final int cmbkb_shift_normal = 0x7f08010a;
  
  public static final int cmbkb_space = 0x7f08010b;
  
  public static final int cmbkb_space_dark = 0x7f08010c;
  
  public static final int cmbkb_sym_keyboard_space = 0x7f08010d;
  
  public static final int comment_goods_icon = 0x7f08010e;
  
  public static final int comment_order_deliver = 0x7f08010f;
  
  public static final int comment_order_deliver_icon = 0x7f080110;
  
  public static final int comment_order_header = 0x7f080111;
  
  public static final int comment_share_top_bg = 0x7f080112;
  
  public static final int common_list_item_bg = 0x7f080113;
  
  public static final int common_top_button_bg = 0x7f080114;
  
  public static final int common_top_button_blur = 0x7f080115;
  
  public static final int common_top_button_focused = 0x7f080116;
  
  public static final int count_border = 0x7f080117;
  
  /**
   * Both names share every character of count_border. The longer name with the trailing 2
   * therefore sorts directly after the shorter one, at 0x7f080118, compared with 0x7f080117 for
   * count_border.
   */
  public static final int count_border2 = 0x7f080118;
  
  public static final int coupon_empty_icon = 0x7f080119;
  
  public static final int coupon_icon = 0x7f08011a;
  
  public static final int current_loc = 0x7f08011b;
  
  public static final int custom_progress_draw = 0x7f08011c;
  
  public static final int default_banner = 0x7f08011d;
  
  public static final int default_cs = 0x7f08011e;
  
  public static final int default_deliver_photo = 0x7f08011f;
  
  public static final int default_deliver_portrait = 0x7f080120;
  
  public static final int default_loc = 0x7f080121;
  
  public static final int default_product = 0x7f080122;
  
  public static final int default_ptr_flip = 0x7f080123;
  
  public static final int default_ptr_rotate = 0x7f080124;
  
  public static final int default_right_arrow = 0x7f080125;
  
  public static final int default_user_photo = 0x7f080126;
  
  public static final int deliver_fee_tip_circle = 0x7f080127;
  
  public static final int deliver_female = 0x7f080128;
  
  public static final int deliver_loc_icon = 0x7f080129;
  
  public static final int deliver_male_icon = 0x7f08012a;
  
  public static final int deliver_map_clickable_icon = 0x7f08012b;
  
  public static final int deliver_map_loc_corner_icon = 0x7f08012c;
  
  public static final int deliver_note_icon = 0x7f08012d;
  
  /**
   * The name without a suffix comes first, at 0x7f08012e, and the numbered names follow in text
   * order, not numeric order. _1 is 0x7f08012f and _10 is 0x7f080130. _2 does not appear until
   * 0x7f08013a, after _10 through _19, and _9 is last at 0x7f080142. Adding 1 to the value of _1
   * therefore gives _10, not _2.
   */
  public static final int deliver_position = 0x7f08012e;
  
  public static final int deliver_position_1 = 0x7f08012f;
  
  public static final int deliver_position_10 = 0x7f080130;
  
  public static final int deliver_position_11 = 0x7f080131;
  
  public static final int deliver_position_12 = 0x7f080132;
  
  public static final int deliver_position_13 = 0x7f080133;
  
  public static final int deliver_position_14 = 0x7f080134;
  
  public static final int deliver_position_15 = 0x7f080135;
  
  public static final int deliver_position_16 = 0x7f080136;
  
  public static final int deliver_position_17 = 0x7f080137;
  
  public static final int deliver_position_18 = 0x7f080138;
  
  public static final int deliver_position_19 = 0x7f080139;
  
  /**
   * This is the first name whose suffix starts with 2. The values before it run from _1 at
   * 0x7f08012f through _19 at 0x7f080139. _2 takes 0x7f08013a and _20 takes 0x7f08013b. Every
   * remaining single digit from _3 to _9 then follows one by one, up to 0x7f080142.
   */
  public static final int deliver_position_2 = 0x7f08013a;
  
  public static final int deliver_position_20 = 0x7f08013b;
  
  public static final int deliver_position_3 = 0x7f08013c;
  
  public static final int deliver_position_4 = 0x7f08013d;
  
  public static final int deliver_position_5 = 0x7f08013e;
  
  public static final int deliver_position_6 = 0x7f08013f;
  
  public static final int deliver_position_7 = 0x7f080140;
  
  public static final int deliver_position_8 = 0x7f080141;
  
  public static final int deliver_position_9 = 0x7f080142;
  
  public static final int deliver_quality_star_bg = 0x7f080143;
  
  public static final int deliver_status_bg = 0x7f080144;
  
  public static final int deliver_time_icon = 0x7f080145;
  
  public static final int deliver_user_pic = 0x7f080146;
  
  public static final int design_bottom_navigation_item_background = 0x7f080147;
  
  public static final int design_fab_background = 0x7f080148;
  
  public static final int design_ic_visibility = 0x7f080149;
  
  public static final int design_ic_visibility_off = 0x7f08014a;
  
  public static final int design_password_eye = 0x7f08014b;
  
  public static final int design_snackbar_background = 0x7f08014c;
  
  public static final int dest_drawable_progress = 0x7f08014d;
  
  public static final int dialog_bg_click = 0x7f08014e;
  
  public static final int dialog_bg_normal = 0x7f08014f;
  
  public static final int dialog_button_colorlist = 0x7f080150;
  
  public static final int dialog_button_submit = 0x7f080151;
  
  public static final int dialog_cut_line = 0x7f080152;
  
  public static final int dialog_split_h = 0x7f080153;
  
  public static final int dialog_split_v = 0x7f080154;
  
  public static final int diaplay_tag_shape = 0x7f080155;
  
  public static final int distance = 0x7f080156;
  
  public static final int distance_icon = 0x7f080157;
  
  public static final int divider_merchant_1 = 0x7f080158;
  
  public static final int dot_active = 0x7f080159;
  
  public static final int dot_inactive = 0x7f08015a;
  
  public static final int down_arrow = 0x7f08015b;
  
  /**
   * This name sorts between down_arrow and the ease_ names. Its second character, 3 (code 0x33),
   * is below the a (code 0x61) in ease. It therefore takes 0x7f08015c, between 0x7f08015b and
   * 0x7f08015d.
   */
  public static final int e3e3e3_radiu11 = 0x7f08015c;
  
  public static final int ease_app_panel_video_icon = 0x7f08015d;
  
  public static final int ease_appitem_del_btn_normal = 0x7f08015e;
  
  public static final int ease_appitem_del_btn_pressed = 0x7f08015f;
  
  public static final int ease_blue_add = 0x7f080160;
  
  public static final int ease_btn_blue_normal_shape = 0x7f080161;
  
  public static final int ease_btn_blue_pressed_shape = 0x7f080162;
  
  public static final int ease_btn_blue_selector = 0x7f080163;
  
  public static final int ease_btn_cancel_bj = 0x7f080164;
  
  public static final int ease_btn_cancel_normal_shape = 0x7f080165;
  
  public static final int ease_btn_cancel_pressed_shape = 0x7f080166;
  
  public static final int ease_chat_edit_normal = 0x7f080167;
  
  public static final int ease_chat_face_normal = 0x7f080168;
  
  public static final int ease_chat_face_pressed = 0x7f080169;
  
  public static final int ease_chat_image_normal = 0x7f08016a;
  
  public static final int ease_chat_image_pressed = 0x7f08016b;
  
  public static final int ease_chat_image_selector = 0x7f08016c;
  
  public static final int ease_chat_item_file = 0x7f08016d;
  
  public static final int ease_chat_location_normal = 0x7f08016e;
  
  public static final int ease_chat_location_pressed = 0x7f08016f;
  
  public static final int ease_chat_location_selector = 0x7f080170;
  
  public static final int ease_chat_press_speak_btn = 0x7f080171;
  
  public static final int ease_chat_press_speak_btn_normal = 0x7f080172;
  
  public static final int ease_chat_press_speak_btn_pressed = 0x7f080173;
  
  public static final int ease_chat_send_btn_normal = 0x7f080174;
  
  public static final int ease_chat_send_btn_pressed = 0x7f080175;
  
  public static final int ease_chat_send_btn_selector = 0x7f080176;
  
  public static final int ease_chat_takepic_normal = 0x7f080177;
  
  public static final int ease_chat_takepic_pressed = 0x7f080178;
  
  public static final int ease_chat_takepic_selector = 0x7f080179;
  
  public static final int ease_chat_video_call_receive = 0x7f08017a;
  
  public static final int ease_chat_video_call_self = 0x7f08017b;
  
  public static final int ease_chat_video_mask_to = 0x7f08017c;
  
  public static final int ease_chat_voice_call_receive = 0x7f08017d;
  
  public static final int ease_chat_voice_call_self = 0x7f08017e;
  
  public static final int ease_chatfrom_bg = 0x7f08017f;
  
  public static final int ease_chatfrom_bg_focused = 0x7f080180;
  
  public static final int ease_chatfrom_bg_normal = 0x7f080181;
  
  /**
   * The name without a suffix is 0x7f080182, and the _f1 to _f3 names follow at 0x7f080183 to
   * 0x7f080185. The chatto group further down repeats this layout from 0x7f080191 to 0x7f080194.
   * In both groups frame fk is the base value plus k.
   */
  public static final int ease_chatfrom_voice_playing = 0x7f080182;
  
  public static final int ease_chatfrom_voice_playing_f1 = 0x7f080183;
  
  public static final int ease_chatfrom_voice_playing_f2 = 0x7f080184;
  
  public static final int ease_chatfrom_voice_playing_f3 = 0x7f080185;
  
  public static final int ease_chatting_biaoqing_btn_enable = 0x7f080186;
  
  public static final int ease_chatting_biaoqing_btn_normal = 0x7f080187;
  
  public static final int ease_chatting_setmode_keyboard_btn = 0x7f080188;
  
  public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f080189;
  
  public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f08018a;
  
  public static final int ease_chatting_setmode_voice_btn = 0x7f08018b;
  
  public static final int ease_chatting_setmode_voice_btn_normal = 0x7f08018c;
  
  public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f08018d;
  
  public static final int ease_chatto_bg = 0x7f08018e;
  
  public static final int ease_chatto_bg_focused = 0x7f08018f;
  
  public static final int ease_chatto_bg_normal = 0x7f080190;
  
  public static final int ease_chatto_voice_playing = 0x7f080191;
  
  public static final int ease_chatto_voice_playing_f1 = 0x7f080192;
  
  public static final int ease_chatto_voice_playing_f2 = 0x7f080193;
  
  public static final int ease_chatto_voice_playing_f3 = 0x7f080194;
  
  public static final int ease_close_icon = 0x7f080195;
  
  public static final int ease_common_tab_bg = 0x7f080196;
  
  public static final int ease_contact_list_normal = 0x7f080197;
  
  public static final int ease_contact_list_selected = 0x7f080198;
  
  public static final int ease_conversation_normal = 0x7f080199;
  
  public static final int ease_conversation_selected = 0x7f08019a;
  
  public static final int ease_default_avatar = 0x7f08019b;
  
  public static final int ease_default_expression = 0x7f08019c;
  
  public static final int ease_default_image = 0x7f08019d;
  
  public static final int ease_delete_expression = 0x7f08019e;
  
  public static final int ease_dot_emojicon_selected = 0x7f08019f;
  
  public static final int ease_dot_emojicon_unselected = 0x7f0801a0;
  
  public static final int ease_dx_checkbox_gray_on = 0x7f0801a1;
  
  public static final int ease_dx_checkbox_off = 0x7f0801a2;
  
  public static final int ease_dx_checkbox_on = 0x7f0801a3;
  
  public static final int ease_edit_text_bg = 0x7f0801a4;
  
  public static final int ease_group_icon = 0x7f0801a5;
  
  public static final int ease_groups_icon = 0x7f0801a6;
  
  public static final int ease_ic_launcher = 0x7f0801a7;
  
  public static final int ease_icon_marka = 0x7f0801a8;
  
  public static final int ease_input_bar_bg_active = 0x7f0801a9;
  
  public static final int ease_input_bar_bg_normal = 0x7f0801aa;
  
  public static final int ease_location_msg = 0x7f0801ab;
  
  public static final int ease_login_error_icon = 0x7f0801ac;
  
  public static final int ease_mm_listitem = 0x7f0801ad;
  
  public static final int ease_mm_listitem_disable = 0x7f0801ae;
  
  public static final int ease_mm_listitem_grey = 0x7f0801af;
  
  public static final int ease_mm_listitem_grey_normal = 0x7f0801b0;
  
  public static final int ease_mm_listitem_pressed = 0x7f0801b1;
  
  public static final int ease_mm_listitem_simple = 0x7f0801b2;
  
  public static final int ease_mm_title_back = 0x7f0801b3;
  
  public static final int ease_mm_title_remove = 0x7f0801b4;
  
  public static final int ease_msg_state_fail_resend = 0x7f0801b5;
  
  public static final int ease_msg_state_fail_resend_pressed = 0x7f0801b6;
  
  public static final int ease_msg_state_failed_resend = 0x7f0801b7;
  
  public static final int ease_new_friends_icon = 0x7f0801b8;
  
  public static final int ease_open_icon = 0x7f0801b9;
  
  /**
   * These frame suffixes are zero-padded to two digits, so text order matches numeric order from
   * 01 to 14. Frame n has the value 0x7f0801b9 + n; for example, frame 14 is 0x7f0801b9 + 14 =
   * 0x7f0801c7, the value given below.
   */
  public static final int ease_record_animate_01 = 0x7f0801ba;
  
  public static final int ease_record_animate_02 = 0x7f0801bb;
  
  public static final int ease_record_animate_03 = 0x7f0801bc;
  
  public static final int ease_record_animate_04 = 0x7f0801bd;
  
  public static final int ease_record_animate_05 = 0x7f0801be;
  
  public static final int ease_record_animate_06 = 0x7f0801bf;
  
  public static final int ease_record_animate_07 = 0x7f0801c0;
  
  public static final int ease_record_animate_08 = 0x7f0801c1;
  
  public static final int ease_record_animate_09 = 0x7f0801c2;
  
  public static final int ease_record_animate_10 = 0x7f0801c3;
  
  public static final int ease_record_animate_11 = 0x7f0801c4;
  
  public static final int ease_record_animate_12 = 0x7f0801c5;
  
  public static final int ease_record_animate_13 = 0x7f0801c6;
  
  public static final int ease_record_animate_14 = 0x7f0801c7;
  
  public static final int ease_recording_hint_bg = 0x7f0801c8;
  
  public static final int ease_recording_text_hint_bg = 0x7f0801c9;
  
  public static final int ease_seabar_input = 0x7f0801ca;
  
  public static final int ease_search_bar_icon_normal = 0x7f0801cb;
  
  public static final int ease_search_clear = 0x7f0801cc;
  
  public static final int ease_search_clear_normal = 0x7f0801cd;
  
  public static final int ease_search_clear_pressed = 0x7f0801ce;
  
  public static final int ease_settings_normal = 0x7f0801cf;
  
  public static final int ease_settings_selected = 0x7f0801d0;
  
  public static final int ease_show_head_toast_bg = 0x7f0801d1;
  
  public static final int ease_sidebar_background_pressed = 0x7f0801d2;
  
  public static final int ease_slidetab_bg_press = 0x7f0801d3;
  
  public static final int ease_timestampe_bg = 0x7f0801d4;
  
  public static final int ease_to_group_details_normal = 0x7f0801d5;
  
  public static final int ease_type_select_btn = 0x7f0801d6;
  
  public static final int ease_type_select_btn_nor = 0x7f0801d7;
  
  public static final int ease_type_select_btn_pressed = 0x7f0801d8;
  
  public static final int ease_unread_count_bg = 0x7f0801d9;
  
  public static final int ease_unread_dot = 0x7f0801da;
  
  public static final int ease_video_download_btn_nor = 0x7f0801db;
  
  public static final int ease_video_play_btn_small_nor = 0x7f0801dc;
  
  public static final int ease_video_recorder_start_btn = 0x7f0801dd;
  
  public static final int ease_video_recorder_stop_btn = 0x7f0801de;
  
  public static final int ease_voice_unread = 0x7f0801df;
  
  public static final int edit_background = 0x7f0801e0;
  
  public static final int edit_background_comment = 0x7f0801e1;
  
  /**
   * The ee_ suffixes are not padded, so they sort as text. ee_1 is 0x7f0801e2, but the next value,
   * 0x7f0801e3, belongs to ee_10. ee_2 appears only at 0x7f0801ed, after ee_10 through ee_19. The
   * group covers 35 names, from 0x7f0801e2 through ee_9 at 0x7f080204.
   */
  public static final int ee_1 = 0x7f0801e2;
  
  public static final int ee_10 = 0x7f0801e3;
  
  public static final int ee_11 = 0x7f0801e4;
  
  public static final int ee_12 = 0x7f0801e5;
  
  public static final int ee_13 = 0x7f0801e6;
  
  public static final int ee_14 = 0x7f0801e7;
  
  public static final int ee_15 = 0x7f0801e8;
  
  public static final int ee_16 = 0x7f0801e9;
  
  public static final int ee_17 = 0x7f0801ea;
  
  public static final int ee_18 = 0x7f0801eb;
  
  public static final int ee_19 = 0x7f0801ec;
  
  /**
   * ee_2 sits at 0x7f0801ed, eleven above ee_1, because the ten names ee_10 through ee_19 come
   * between them. ee_20 then follows at 0x7f0801ee, and the block of twenties ends with ee_29 at
   * 0x7f0801f7.
   */
  public static final int ee_2 = 0x7f0801ed;
  
  public static final int ee_20 = 0x7f0801ee;
  
  public static final int ee_21 = 0x7f0801ef;
  
  public static final int ee_22 = 0x7f0801f0;
  
  public static final int ee_23 = 0x7f0801f1;
  
  public static final int ee_24 = 0x7f0801f2;
  
  public static final int ee_25 = 0x7f0801f3;
  
  public static final int ee_26 = 0x7f0801f4;
  
  public static final int ee_27 = 0x7f0801f5;
  
  public static final int ee_28 = 0x7f0801f6;
  
  public static final int ee_29 = 0x7f0801f7;
  
  /**
   * ee_3 sits at 0x7f0801f8. The block ee_30 to ee_35 follows at 0x7f0801f9 to 0x7f0801fe, because
   * ee_35 is the highest suffix present. ee_4 then takes 0x7f0801ff. From ee_4 onward there are no
   * longer suffixes starting with the same digit, so ee_4 through ee_9 are consecutive up to
   * 0x7f080204.
   */
  public static final int ee_3 = 0x7f0801f8;
  
  public static final int ee_30 = 0x7f0801f9;
  
  public static final int ee_31 = 0x7f0801fa;
  
  public static final int ee_32 = 0x7f0801fb;
  
  public static final int ee_33 = 0x7f0801fc;
  
  public static final int ee_34 = 0x7f0801fd;
  
  public static final int ee_35 = 0x7f0801fe;
  
  public static final int ee_4 = 0x7f0801ff;
  
  public static final int ee_5 = 0x7f080200;
  
  public static final int ee_6 = 0x7f080201;
  
  public static final int ee_7 = 0x7f080202;
  
  public static final int ee_8 = 0x7f080203;
  
  public static final int ee_9 = 0x7f080204;
  
  public static final int em_actionbar_camera_icon = 0x7f080205;
  
  public static final int em_add = 0x7f080206;
  
  public static final int em_add_public_group = 0x7f080207;
  
  public static final int em_app_pref_bg = 0x7f080208;
  
  public static final int em_appitem_del_btn = 0x7f080209;
  
  public static final int em_btn_bottom_selector = 0x7f08020a;
  
  public static final int em_btn_gray_normal_shape = 0x7f08020b;
  
  public static final int em_btn_gray_pressed_shape = 0x7f08020c;
  
  public static final int em_btn_gray_selector = 0x7f08020d;
  
  public static final int em_btn_green_normal_shape = 0x7f08020e;
  
  public static final int em_btn_green_pressed_shape = 0x7f08020f;
  
  public static final int em_btn_green_selector = 0x7f080210;
  
  public static final int em_btn_logout_normal_shape = 0x7f080211;
  
  public static final int em_btn_logout_pressed_shape = 0x7f080212;
  
  public static final int em_btn_style_alert_dialog_background = 0x7f080213;
  
  public static final int em_btn_style_alert_dialog_special = 0x7f080214;
  
  public static final int em_button_bg = 0x7f080215;
  
  public static final int em_button_login_bg = 0x7f080216;
  
  public static final int em_button_myprofile_selector = 0x7f080217;
  
  public static final int em_button_normal_shape = 0x7f080218;
  
  public static final int em_button_register_bg = 0x7f080219;
  
  public static final int em_button_selector_shape = 0x7f08021a;
  
  public static final int em_call_answer_bg = 0x7f08021b;
  
  public static final int em_call_hangup_bg = 0x7f08021c;
  
  public static final int em_camera_switch_normal = 0x7f08021d;
  
  public static final int em_camera_switch_pressed = 0x7f08021e;
  
  public static final int em_camera_switch_selector = 0x7f08021f;
  
  public static final int em_chat_error_item_bg = 0x7f080220;
  
  public static final int em_chat_file_normal = 0x7f080221;
  
  public static final int em_chat_file_pressed = 0x7f080222;
  
  public static final int em_chat_file_selector = 0x7f080223;
  
  public static final int em_chat_video_call_normal = 0x7f080224;
  
  public static final int em_chat_video_call_pressed = 0x7f080225;
  
  public static final int em_chat_video_call_selector = 0x7f080226;
  
  public static final int em_chat_video_normal = 0x7f080227;
  
  public static final int em_chat_video_pressed = 0x7f080228;
  
  public static final int em_chat_video_selector = 0x7f080229;
  
  public static final int em_chat_voice_call_normal = 0x7f08022a;
  
  public static final int em_chat_voice_call_pressed = 0x7f08022b;
  
  public static final int em_chat_voice_call_selector = 0x7f08022c;
  
  public static final int em_checkbox_bg_gray_selector = 0x7f08022d;
  
  public static final int em_checkbox_bg_selector = 0x7f08022e;
  
  public static final int em_contact_list_normal = 0x7f08022f;
  
  public static final int em_contact_list_selected = 0x7f080230;
  
  public static final int em_context_menu_item_bg = 0x7f080231;
  
  public static final int em_conversation_normal = 0x7f080232;
  
  public static final int em_conversation_selected = 0x7f080233;
  
  public static final int em_create_group = 0x7f080234;
  
  public static final int em_default_avatar = 0x7f080235;
  
  public static final int em_dx_checkbox_gray_on = 0x7f080236;
  
  public static final int em_dx_checkbox_off = 0x7f080237;
  
  public static final int em_dx_checkbox_on = 0x7f080238;
  
  public static final int em_empty_photo = 0x7f080239;
  
  public static final int em_group_icon = 0x7f08023a;
  
  public static final int em_groups_icon = 0x7f08023b;
  
  public static final int em_head_circle = 0x7f08023c;
  
  public static final int em_ic_right_arrow = 0x7f08023d;
  
  public static final int em_icon_account = 0x7f08023e;
  
  public static final int em_icon_mute_normal = 0x7f08023f;
  
  public static final int em_icon_mute_on = 0x7f080240;
  
  public static final int em_icon_pwd = 0x7f080241;
  
  public static final int em_icon_speaker_normal = 0x7f080242;
  
  public static final int em_icon_speaker_on = 0x7f080243;
  
  public static final int em_login_error_icon = 0x7f080244;
  
  public static final int em_logo_uidemo = 0x7f080245;
  
  public static final int em_main_bg = 0x7f080246;
  
  public static final int em_main_bottom_item_bg = 0x7f080247;
  
  public static final int em_mm_title_act_btn = 0x7f080248;
  
  public static final int em_mm_title_act_btn_normal = 0x7f080249;
  
  public static final int em_mm_title_act_btn_pressed = 0x7f08024a;
  
  public static final int em_mm_title_back = 0x7f08024b;
  
  public static final int em_msg_state_fail_resend = 0x7f08024c;
  
  public static final int em_new_friends_icon = 0x7f08024d;
  
  public static final int em_nickename_input_bg = 0x7f08024e;
  
  public static final int em_photogrid_list_selector = 0x7f08024f;
  
  public static final int em_profile_headphoto_update_icon = 0x7f080250;
  
  public static final int em_roominfo_add_btn = 0x7f080251;
  
  public static final int em_roominfo_add_btn_normal = 0x7f080252;
  
  public static final int em_roominfo_add_btn_pressed = 0x7f080253;
  
  public static final int em_seabar_input = 0x7f080254;
  
  public static final int em_search_bar_icon_normal = 0x7f080255;
  
  public static final int em_settings_normal = 0x7f080256;
  
  public static final int em_settings_selected = 0x7f080257;
  
  public static final int em_show_head_toast_bg = 0x7f080258;
  
  /**
   * Each of the smiley add and minus stems has three names in the order base, _nor, _pressed,
   * since n sorts before p. Add runs 0x7f080259 to 0x7f08025b and minus runs 0x7f08025c to
   * 0x7f08025e. For each stem, _pressed is the base value plus two.
   */
  public static final int em_smiley_add_btn = 0x7f080259;
  
  public static final int em_smiley_add_btn_nor = 0x7f08025a;
  
  public static final int em_smiley_add_btn_pressed = 0x7f08025b;
  
  public static final int em_smiley_minus_btn = 0x7f08025c;
  
  public static final int em_smiley_minus_btn_nor = 0x7f08025d;
  
  public static final int em_smiley_minus_btn_pressed = 0x7f08025e;
  
  public static final int em_splash = 0x7f08025f;
  
  public static final int em_splash_logo = 0x7f080260;
  
  public static final int em_tab_chat_bg = 0x7f080261;
  
  public static final int em_tab_contact_list_bg = 0x7f080262;
  
  public static final int em_tab_setting_bg = 0x7f080263;
  
  public static final int em_to_group_details_normal = 0x7f080264;
  
  public static final int em_unread_count_bg = 0x7f080265;
  
  public static final int em_unread_dot = 0x7f080266;
  
  public static final int em_video_recorder_start_btn = 0x7f080267;
  
  public static final int em_video_recorder_stop_btn = 0x7f080268;
  
  public static final int em_welcom_logo = 0x7f080269;
  
  /**
   * The radius numbers here also sort as text. radiu15 (0x7f08026c) comes before radiu3
   * (0x7f08026d), and radiu3 before radiu5 (0x7f08026e). right_radiu25 is last at 0x7f08026f
   * because r sorts after all the digits.
   */
  public static final int f2f2f2_radiu5 = 0x7f08026a;
  
  public static final int f2f2f2_radiu8_bottom = 0x7f08026b;
  
  public static final int f5554a_radiu15 = 0x7f08026c;
  
  public static final int f5554a_radiu3 = 0x7f08026d;
  
  public static final int f5554a_radiu5 = 0x7f08026e;
  
  public static final int f5554a_right_radiu25 = 0x7f08026f;
  
  public static final int favorite = 0x7f080270;
  
  public static final int favorite_background_orange = 0x7f080271;
  
  public static final int favourate_background_gray = 0x7f080272;
  
  public static final int favourate_background_red = 0x7f080273;
  
  public static final int fe4237_radiu_18 = 0x7f080274;
  
  public static final int feedback = 0x7f080275;
  
  public static final int ff3b2d_radiu9 = 0x7f080276;
  
  public static final int ff6f61_corner_3 = 0x7f080277;
  
  public static final int ff6f61_corner_5 = 0x7f080278;
  
  public static final int first_order_flag = 0x7f080279;
  
  public static final int frame_loading = 0x7f08027a;
  
  public static final int gear_button = 0x7f08027b;
  
  public static final int gf_ic_preview = 0x7f08027c;
  
  public static final int go_to_top = 0x7f08027d;
  
  public static final int gray_radius = 0x7f08027e;
  
  /**
   * The four guide names have single-digit suffixes, so guideN is 0x7f08027e + N; guide4 is
   * 0x7f080282. guide_close_button follows at 0x7f080283, because the underscore sorts after the
   * digit 4.
   */
  public static final int guide1 = 0x7f08027f;
  
  public static final int guide2 = 0x7f080280;
  
  public static final int guide3 = 0x7f080281;
  
  public static final int guide4 = 0x7f080282;
  
  public static final int guide_close_button = 0x7f080283;
  
  public static final int h_seperator = 0x7f080284;
  
  public static final int help_icon = 0x7f080285;
  
  public static final int home_actionbar_background = 0x7f080286;
  
  public static final int home_activity_topic_time_count_bg = 0x7f080287;
  
  public static final int home_banner_grey_radius = 0x7f080288;
  
  public static final int home_banner_white_radius = 0x7f080289;
  
  public static final int home_camera_icon = 0x7f08028a;
  
  public static final int home_change_merchant_icon = 0x7f08028b;
  
  public static final int home_channel_top_radius = 0x7f08028c;
  
  public static final int home_deliver_right_icon = 0x7f08028d;
  
  public static final int home_deliver_run = 0x7f08028e;
  
  public static final int home_dia_close_icon = 0x7f08028f;
  
  public static final int home_edit_cursor = 0x7f080290;
  
  public static final int home_err_top_bg = 0x7f080291;
  
  public static final int home_input_icon = 0x7f080292;
  
  public static final int home_loc_right = 0x7f080293;
  
  public static final int home_merchant_rate_icon = 0x7f080294;
  
  public static final int home_merchant_tag_bg = 0x7f080295;
  
  public static final int home_msg_num_bg = 0x7f080296;
  
  public static final int home_my_order_bottom_bg = 0x7f080297;
  
  public static final int home_my_order_bottom_divider = 0x7f080298;
  
  public static final int home_my_order_flow_divider = 0x7f080299;
  
  public static final int home_my_order_flow_main_bg = 0x7f08029a;
  
  public static final int home_my_order_gray_dot = 0x7f08029b;
  
  public static final int home_my_order_green_dot = 0x7f08029c;
  
  public static final int home_my_order_hi_bg = 0x7f08029d;
  
  public static final int home_my_order_main_bg = 0x7f08029e;
  
  public static final int home_my_order_red_bg = 0x7f08029f;
  
  public static final int home_my_order_red_dot = 0x7f0802a0;
  
  public static final int home_my_order_status_close_icon = 0x7f0802a1;
  
  public static final int home_my_order_status_icon = 0x7f0802a2;
  
  public static final int home_nearby_deliver_head_icon = 0x7f0802a3;
  
  public static final int home_nearby_deliver_right_icon = 0x7f0802a4;
  
  public static final int home_nearby_delivers_bg = 0x7f0802a5;
  
  /**
   * The digit right after status runs from 0 to 7 in consecutive names, so the words that follow
   * it play no part in the ordering. The name with digit d has the value 0x7f0802a6 + d; for
   * example, status7 is 0x7f0802a6 + 7 = 0x7f0802ad.
   */
  public static final int home_order_status0_chat = 0x7f0802a6;
  
  public static final int home_order_status1_location = 0x7f0802a7;
  
  public static final int home_order_status2_info = 0x7f0802a8;
  
  public static final int home_order_status3_complete = 0x7f0802a9;
  
  public static final int home_order_status4_money = 0x7f0802aa;
  
  public static final int home_order_status5_repeat_order = 0x7f0802ab;
  
  public static final int home_order_status6_view_photo = 0x7f0802ac;
  
  public static final int home_order_status7_comment = 0x7f0802ad;
  
  public static final int home_promption = 0x7f0802ae;
  
  public static final int home_record_circle_bg = 0x7f0802af;
  
  public static final int home_record_icon = 0x7f0802b0;
  
  public static final int home_recorder_bg = 0x7f0802b1;
  
  public static final int home_search_bg = 0x7f0802b2;
  
  public static final int home_search_icon = 0x7f0802b3;
  
  public static final int home_tab_bottom_icon = 0x7f0802b4;
  
  public static final int home_tab_seckill_tag_icon = 0x7f0802b5;
  
  public static final int home_to_top_icon = 0x7f0802b6;
  
  public static final int home_top_bg = 0x7f0802b7;
  
  public static final int home_top_bottom_cover_bg = 0x7f0802b8;
  
  public static final int home_top_deliver_icon = 0x7f0802b9;
  
  public static final int home_top_pic = 0x7f0802ba;
  
  public static final int home_zhaijisong_selector = 0x7f0802bb;
  
  public static final int hongbao = 0x7f0802bc;
  
  public static final int hx_pic_gallery = 0x7f0802bd;
  
  public static final int hx_point_me = 0x7f0802be;
  
  public static final int hx_take_pic = 0x7f0802bf;
  
  public static final int ic_action_search = 0x7f0802c0;
  
  public static final int ic_add_pic = 0x7f0802c1;
  
  public static final int ic_add_white_24dp = 0x7f0802c2;
  
  public static final int ic_address = 0x7f0802c3;
  
  public static final int ic_arrow_account = 0x7f0802c4;
  
  public static final int ic_arrow_account_red = 0x7f0802c5;
  
  public static final int ic_arrow_down_white = 0x7f0802c6;
  
  public static final int ic_back = 0x7f0802c7;
  
  public static final int ic_box_empty = 0x7f0802c8;
  
  public static final int ic_calendar_black_24dp = 0x7f0802c9;
  
  public static final int ic_cancel = 0x7f0802ca;
  
  public static final int ic_clear_black_24dp = 0x7f0802cb;
  
  public static final int ic_contact = 0x7f0802cc;
  
  public static final int ic_cross_black = 0x7f0802cd;
  
  public static final int ic_cross_red = 0x7f0802ce;
  
  public static final int ic_del_pic = 0x7f0802cf;
  
  public static final int ic_delete_photo = 0x7f0802d0;
  
  public static final int ic_delete_white_24dp = 0x7f0802d1;
  
  public static final int ic_deliver_time = 0x7f0802d2;
  
  public static final int ic_distance = 0x7f0802d3;
  
  public static final int ic_done_white_24dp = 0x7f0802d4;
  
  public static final int ic_edit_black_24dp = 0x7f0802d5;
  
  public static final int ic_empty_img = 0x7f0802d6;
  
  public static final int ic_fa = 0x7f0802d7;
  
  public static final int ic_fahongbao = 0x7f0802d8;
  
  public static final int ic_feedback_add = 0x7f0802d9;
  
  public static final int ic_feedback_camera = 0x7f0802da;
  
  public static final int ic_flag_exclusive = 0x7f0802db;
  
  public static final int ic_folder_check = 0x7f0802dc;
  
  public static final int ic_free_puchase_loc = 0x7f0802dd;
  
  public static final int ic_gf_back = 0x7f0802de;
  
  public static final int ic_gf_camera = 0x7f0802df;
  
  public static final int ic_gf_clear = 0x7f0802e0;
  
  public static final int ic_gf_crop = 0x7f0802e1;
  
  public static final int ic_gf_crop_tile = 0x7f0802e2;
  
  public static final int ic_gf_default_photo = 0x7f0802e3;
  
  public static final int ic_gf_done = 0x7f0802e4;
  
  public static final int ic_gf_preview = 0x7f0802e5;
  
  public static final int ic_gf_rotate = 0x7f0802e6;
  
  public static final int ic_gf_triangle_arrow = 0x7f0802e7;
  
  public static final int ic_gou = 0x7f0802e8;
  
  public static final int ic_help = 0x7f0802e9;
  
  public static final int ic_history = 0x7f0802ea;
  
  public static final int ic_home_arrow_white = 0x7f0802eb;
  
  public static final int ic_home_search = 0x7f0802ec;
  
  public static final int ic_huabian = 0x7f0802ed;
  
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0802ee;
  
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0802ef;
  
  public static final int ic_kf_tel = 0x7f0802f0;
  
  public static final int ic_launcher = 0x7f0802f1;
  
  public static final int ic_location_discover = 0x7f0802f2;
  
  public static final int ic_location_merchant = 0x7f0802f3;
  
  public static final int ic_location_on_white_24dp = 0x7f0802f4;
  
  public static final int ic_location_shdz = 0x7f0802f5;
  
  public static final int ic_location_xlg = 0x7f0802f6;
  
  public static final int ic_menu_arrow_down_black_24dp = 0x7f0802f7;
  
  public static final int ic_menu_arrow_up_black_24dp = 0x7f0802f8;
  
  public static final int ic_merchant_phone = 0x7f0802f9;
  
  public static final int ic_message = 0x7f0802fa;
  
  /**
   * ic_mic_rad, ic_mic_white and ic_mic_white1 are consecutive at 0x7f0802fb, 0x7f0802fc and
   * 0x7f0802fd. The trailing 1 extends ic_mic_white, so that name sorts directly after it, just as
   * count_border2 follows count_border.
   */
  public static final int ic_mic_rad = 0x7f0802fb;
  
  public static final int ic_mic_white = 0x7f0802fc;
  
  public static final int ic_mic_white1 = 0x7f0802fd;
  
  public static final int ic_mode_edit_white_24dp = 0x7f0802fe;
  
  public static final int ic_mode_edit_white_48dp = 0x7f0802ff;
  
  public static final int ic_mtrl_checked_circle = 0x7f080300;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080301;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f080302;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f080303;
  
  public static final int ic_myinfo_tel = 0x7f080304;
  
  public static final int ic_name = 0x7f080305;
  
  public static final int ic_new = 0x7f080306;
  
  public static final int ic_order_count = 0x7f080307;
  
  public static final int ic_product = 0x7f080308;
  
  public static final int ic_qa = 0x7f080309;
  
  public static final int ic_quhuodizhi = 0x7f08030a;
  
  public static final int ic_quick_msg_point = 0x7f08030b;
  
  public static final int ic_rating_off = 0x7f08030c;
  
  public static final int ic_rating_on = 0x7f08030d;
  
  public static final int ic_recording = 0x7f08030e;
  
  public static final int ic_search = 0x7f08030f;
  
  public static final int ic_search_white = 0x7f080310;
  
  public static final int ic_seek_thumb = 0x7f080311;
  
  public static final int ic_share = 0x7f080312;
  
  public static final int ic_shopping_car_empty = 0x7f080313;
  
  public static final int ic_shou = 0x7f080314;
  
  public static final int ic_star_s = 0x7f080315;
  
  public static final int ic_star_small_n = 0x7f080316;
  
  public static final int ic_star_small_s = 0x7f080317;
  
  public static final int ic_start_n = 0x7f080318;
  
  public static final int ic_status_fail = 0x7f080319;
  
  public static final int ic_tag1 = 0x7f08031a;
  
  public static final int ic_tag2 = 0x7f08031b;
  
  public static final int ic_tel = 0x7f08031c;
  
  public static final int ic_voice_red = 0x7f08031d;
  
  public static final int ic_voice_white = 0x7f08031e;
  
  /**
   * Each three-digit icon name is immediately followed by its _cover partner, because the longer
   * name shares the whole shorter one. So the _cover value is always the plain value plus one:
   * icon_002 is 0x7f08031f and icon_002_cover is 0x7f080320. The sixteen pairs fill 0x7f08031f
   * through 0x7f08033e.
   */
  public static final int icon_002 = 0x7f08031f;
  
  public static final int icon_002_cover = 0x7f080320;
  
  public static final int icon_007 = 0x7f080321;
  
  public static final int icon_007_cover = 0x7f080322;
  
  public static final int icon_010 = 0x7f080323;
  
  public static final int icon_010_cover = 0x7f080324;
  
  public static final int icon_012 = 0x7f080325;
  
  public static final int icon_012_cover = 0x7f080326;
  
  public static final int icon_013 = 0x7f080327;
  
  public static final int icon_013_cover = 0x7f080328;
  
  public static final int icon_018 = 0x7f080329;
  
  public static final int icon_018_cover = 0x7f08032a;
  
  public static final int icon_019 = 0x7f08032b;
  
  public static final int icon_019_cover = 0x7f08032c;
  
  public static final int icon_020 = 0x7f08032d;
  
  public static final int icon_020_cover = 0x7f08032e;
  
  public static final int icon_021 = 0x7f08032f;
  
  public static final int icon_021_cover = 0x7f080330;
  
  public static final int icon_022 = 0x7f080331;
  
  public static final int icon_022_cover = 0x7f080332;
  
  public static final int icon_024 = 0x7f080333;
  
  public static final int icon_024_cover = 0x7f080334;
  
  public static final int icon_027 = 0x7f080335;
  
  public static final int icon_027_cover = 0x7f080336;
  
  public static final int icon_029 = 0x7f080337;
  
  public static final int icon_029_cover = 0x7f080338;
  
  public static final int icon_030 = 0x7f080339;
  
  public static final int icon_030_cover = 0x7f08033a;
  
  /**
   * The gaps between the icon numbers (030, 035, 040) do not show up in the values. icon_035 is
   * 0x7f08033b, only two above icon_030 at 0x7f080339. The two steps come from icon_030_cover
   * lying between them, not from the difference of five in the number.
   */
  public static final int icon_035 = 0x7f08033b;
  
  public static final int icon_035_cover = 0x7f08033c;
  
  public static final int icon_040 = 0x7f08033d;
  
  public static final int icon_040_cover = 0x7f08033e;
  
  public static final int icon_banner_default = 0x7f08033f;
  
  public static final int icon_basket_empty = 0x7f080340;
  
  public static final int icon_bread = 0x7f080341;
  
  public static final int icon_call = 0x7f080342;
  
  public static final int icon_channel_default = 0x7f080343;
  
  public static final int icon_coffee = 0x7f080344;
  
  public static final int icon_collect_off = 0x7f080345;
  
  public static final int icon_collect_on = 0x7f080346;
  
  public static final int icon_comment_star_off = 0x7f080347;
  
  public static final int icon_comment_star_on = 0x7f080348;
  
  public static final int icon_contact = 0x7f080349;
  
  /**
   * The five corner_mark names follow the alphabetical order of their last word: cancelled,
   * finished, paying, shipping, waiting. They take 0x7f08034a to 0x7f08034e in that order.
   */
  public static final int icon_corner_mark_cancelled = 0x7f08034a;
  
  public static final int icon_corner_mark_finished = 0x7f08034b;
  
  public static final int icon_corner_mark_paying = 0x7f08034c;
  
  public static final int icon_corner_mark_shipping = 0x7f08034d;
  
  public static final int icon_corner_mark_waiting = 0x7f08034e;
  
  public static final int icon_coupon = 0x7f08034f;
  
  public static final int icon_create_address_d = 0x7f080350;
  
  public static final int icon_create_address_f = 0x7f080351;
  
  public static final int icon_create_address_location = 0x7f080352;
  
  public static final int icon_default = 0x7f080353;
  
  public static final int icon_default_portrait = 0x7f080354;
  
  public static final int icon_delete_address_d = 0x7f080355;
  
  public static final int icon_delete_address_f = 0x7f080356;
  
  public static final int icon_deliver_arrow = 0x7f080357;
  
  public static final int icon_deliver_certification = 0x7f080358;
  
  public static final int icon_deliver_contact = 0x7f080359;
  
  public static final int icon_drink = 0x7f08035a;
  
  public static final int icon_fastfood = 0x7f08035b;
  
  public static final int icon_fav_off = 0x7f08035c;
  
  public static final int icon_fav_on = 0x7f08035d;
  
  public static final int icon_free_purchase = 0x7f08035e;
  
  public static final int icon_fruit = 0x7f08035f;
  
  public static final int icon_geo = 0x7f080360;
  
  public static final int icon_help_blue = 0x7f080361;
  
  public static final int icon_home_location = 0x7f080362;
  
  public static final int icon_home_message = 0x7f080363;
  
  public static final int icon_home_message_n = 0x7f080364;
  
  public static final int icon_home_message_y = 0x7f080365;
  
  public static final int icon_home_right = 0x7f080366;
  
  public static final int icon_home_search = 0x7f080367;
  
  public static final int icon_ice_cream = 0x7f080368;
  
  public static final int icon_insurance_intro = 0x7f080369;
  
  public static final int icon_is_in_black_list = 0x7f08036a;
  
  public static final int icon_like_left = 0x7f08036b;
  
  public static final int icon_like_right = 0x7f08036c;
  
  public static final int icon_lindou = 0x7f08036d;
  
  public static final int icon_lingshi = 0x7f08036e;
  
  public static final int icon_location = 0x7f08036f;
  
  public static final int icon_location_for_cur_map = 0x7f080370;
  
  public static final int icon_lq_recommand = 0x7f080371;
  
  public static final int icon_mane = 0x7f080372;
  
  public static final int icon_minus = 0x7f080373;
  
  public static final int icon_more = 0x7f080374;
  
  public static final int icon_name = 0x7f080375;
  
  public static final int icon_no_fav_bask_order = 0x7f080376;
  
  public static final int icon_no_hot_bask_order = 0x7f080377;
  
  public static final int icon_no_my_bask_order = 0x7f080378;
  
  public static final int icon_no_new_bask_order = 0x7f080379;
  
  public static final int icon_order = 0x7f08037a;
  
  public static final int icon_order_cancel = 0x7f08037b;
  
  public static final int icon_order_comment = 0x7f08037c;
  
  public static final int icon_order_success = 0x7f08037d;
  
  /**
   * The ten icon_payment_ names occupy a single block from 0x7f08037e to 0x7f080387, ordered by
   * the text after the prefix. Adding a name to this block would shift the value of every name
   * after it. Any stored copy of a later value would then no longer match.
   */
  public static final int icon_payment_alipay = 0x7f08037e;
  
  public static final int icon_payment_cash = 0x7f08037f;
  
  public static final int icon_payment_cmb = 0x7f080380;
  
  public static final int icon_payment_huawei = 0x7f080381;
  
  public static final int icon_payment_meizu = 0x7f080382;
  
  public static final int icon_payment_mi = 0x7f080383;
  
  public static final int icon_payment_samsung = 0x7f080384;
  
  public static final int icon_payment_union = 0x7f080385;
  
  public static final int icon_payment_wechat = 0x7f080386;
  
  public static final int icon_payment_yl = 0x7f080387;
  
  public static final int icon_people = 0x7f080388;
  
  public static final int icon_phone = 0x7f080389;
  
  public static final int icon_pick = 0x7f08038a;
  
  public static final int icon_plus = 0x7f08038b;
  
  public static final int icon_product = 0x7f08038c;
  
  public static final int icon_profile = 0x7f08038d;
  
  public static final int icon_promotion = 0x7f08038e;
  
  public static final int icon_purchase_close = 0x7f08038f;
  
  public static final int icon_receive = 0x7f080390;
  
  public static final int icon_refresh = 0x7f080391;
  
  public static final int icon_right = 0x7f080392;
  
  public static final int icon_safe = 0x7f080393;
  
  public static final int icon_search = 0x7f080394;
  
  public static final int icon_select_f = 0x7f080395;
  
  public static final int icon_select_n = 0x7f080396;
  
  public static final int icon_send = 0x7f080397;
  
  public static final int icon_sertdessert = 0x7f080398;
  
  public static final int icon_shielding_off = 0x7f080399;
  
  public static final int icon_shielding_on = 0x7f08039a;
  
  public static final int icon_shop = 0x7f08039b;
  
  public static final int icon_suiyigou_et_del = 0x7f08039c;
  
  public static final int icon_suiyigou_gou = 0x7f08039d;
  
  public static final int icon_suiyigou_shou = 0x7f08039e;
  
  public static final int icon_syg_camera = 0x7f08039f;
  
  public static final int icon_tel = 0x7f0803a0;
  
  public static final int icon_telephone = 0x7f0803a1;
  
  public static final int icon_time = 0x7f0803a2;
  
  public static final int icon_topic_default = 0x7f0803a3;
  
  public static final int icon_tuan = 0x7f0803a4;
  
  public static final int icon_upgrade = 0x7f0803a5;
  
  public static final int icon_voice_play_static = 0x7f0803a6;
  
  public static final int icon_wait_for_fill = 0x7f0803a7;
  
  public static final int icon_white_phone = 0x7f0803a8;
  
  public static final int icon_youhui = 0x7f0803a9;
  
  public static final int image_account = 0x7f0803aa;
  
  public static final int image_address = 0x7f0803ab;
  
  public static final int image_background = 0x7f0803ac;
  
  public static final int image_background_circle = 0x7f0803ad;
  
  public static final int image_border = 0x7f0803ae;
  
  public static final int image_circle_background = 0x7f0803af;
  
  public static final int image_community = 0x7f0803b0;
  
  public static final int image_coupon = 0x7f0803b1;
  
  public static final int image_credit = 0x7f0803b2;
  
  public static final int image_message = 0x7f0803b3;
  
  public static final int image_money = 0x7f0803b4;
  
  public static final int image_my_favourite = 0x7f0803b5;
  
  public static final int image_nickname = 0x7f0803b6;
  
  public static final int image_phone = 0x7f0803b7;
  
  public static final int image_place_holder = 0x7f0803b8;
  
  public static final int indicator_arrow = 0x7f0803b9;
  
  public static final int indicator_bg_bottom = 0x7f0803ba;
  
  public static final int indicator_bg_top = 0x7f0803bb;
  
  public static final int insurance_checked = 0x7f0803bc;
  
  public static final int insurance_default = 0x7f0803bd;
  
  public static final int insurance_select_bg = 0x7f0803be;
  
  public static final int item_coupon_vip_right_icon = 0x7f0803bf;
  
  public static final int item_selected = 0x7f0803c0;
  
  public static final int item_white = 0x7f0803c1;
  
  public static final int item_white_no_diver = 0x7f0803c2;
  
  public static final int item_white_top_bottom_diver = 0x7f0803c3;
  
  public static final int iv_navagation_scroll_left = 0x7f0803c4;
  
  public static final int iv_navagation_scroll_right = 0x7f0803c5;
  
  public static final int jiachu_hometown_shape = 0x7f0803c6;
  
  public static final int lindou_icon = 0x7f0803c7;
  
  public static final int list_divider = 0x7f0803c8;
  
  /**
   * The name without a suffix takes 0x7f0803c9, just below loading01 at 0x7f0803ca. The suffixes
   * are padded to two digits, so loadingNN is 0x7f0803c9 + NN; for example, loading12 is
   * 0x7f0803d5. loading_bg follows at 0x7f0803d6, because the underscore sorts after every digit.
   */
  public static final int loading = 0x7f0803c9;
  
  public static final int loading01 = 0x7f0803ca;
  
  public static final int loading02 = 0x7f0803cb;
  
  public static final int loading03 = 0x7f0803cc;
  
  public static final int loading04 = 0x7f0803cd;
  
  public static final int loading05 = 0x7f0803ce;
  
  public static final int loading06 = 0x7f0803cf;
  
  public static final int loading07 = 0x7f0803d0;
  
  public static final int loading08 = 0x7f0803d1;
  
  public static final int loading09 = 0x7f0803d2;
  
  public static final int loading10 = 0x7f0803d3;
  
  public static final int loading11 = 0x7f0803d4;
  
  public static final int loading12 = 0x7f0803d5;
  
  public static final int loading_bg = 0x7f0803d6;
  
  /**
   * Here the shared prefix decides the order. loading_progress (0x7f0803d7) sorts before
   * loading_progressbar (0x7f0803d8), because the shorter name shares all of its characters with
   * the longer one. loading_progressbar in turn comes before loading_progressbar_with_bg
   * (0x7f0803d9).
   */
  public static final int loading_progress = 0x7f0803d7;
  
  public static final int loading_progressbar = 0x7f0803d8;
  
  public static final int loading_progressbar_with_bg = 0x7f0803d9;
  
  public static final int location = 0x7f0803da;
  
  public static final int location_error_bg = 0x7f0803db;
  
  public static final int location_place = 0x7f0803dc;
  
  public static final int logo_gray = 0x7f0803dd;
  
  public static final int logo_white = 0x7f0803de;
  
  public static final int lq_chat_no_msg = 0x7f0803df;
  
  public static final int lq_chat_with_msg = 0x7f0803e0;
  
  public static final int lq_loading = 0x7f0803e1;
  
  /**
   * The foot frames are not padded. _1 is 0x7f0803e2 and _10 comes next at 0x7f0803e3, then _2
   * through _9 at 0x7f0803e4 to 0x7f0803eb. Frame 10 therefore does not sit after frame 9; it sits
   * second in the block.
   */
  public static final int lq_pull_refresh_foot_1 = 0x7f0803e2;
  
  public static final int lq_pull_refresh_foot_10 = 0x7f0803e3;
  
  public static final int lq_pull_refresh_foot_2 = 0x7f0803e4;
  
  public static final int lq_pull_refresh_foot_3 = 0x7f0803e5;
  
  public static final int lq_pull_refresh_foot_4 = 0x7f0803e6;
  
  public static final int lq_pull_refresh_foot_5 = 0x7f0803e7;
  
  public static final int lq_pull_refresh_foot_6 = 0x7f0803e8;
  
  public static final int lq_pull_refresh_foot_7 = 0x7f0803e9;
  
  public static final int lq_pull_refresh_foot_8 = 0x7f0803ea;
  
  public static final int lq_pull_refresh_foot_9 = 0x7f0803eb;
  
  public static final int lq_ratingbar_full = 0x7f0803ec;
  
  public static final int lq_tab_bg = 0x7f0803ed;
  
  public static final int lq_top_notice_icon = 0x7f0803ee;
  
  public static final int main_button_background = 0x7f0803ef;
  
  public static final int main_button_disable_background = 0x7f0803f0;
  
  public static final int medium_star_empty = 0x7f0803f1;
  
  public static final int medium_star_full = 0x7f0803f2;
  
  public static final int meituan_item_header_item_bg = 0x7f0803f3;
  
  public static final int merchant_activity_bg = 0x7f0803f4;
  
  public static final int merchant_border = 0x7f0803f5;
  
  public static final int merchant_fire_icon = 0x7f0803f6;
  
  public static final int merchant_flag_bg = 0x7f0803f7;
  
  public static final int merchant_left_icon = 0x7f0803f8;
  
  public static final int merchant_promotion_bg = 0x7f0803f9;
  
  public static final int merchant_search_selected_icon = 0x7f0803fa;
  
  public static final int merchant_search_unselected_icon = 0x7f0803fb;
  
  public static final int mine_account_divider = 0x7f0803fc;
  
  public static final int mine_account_icon = 0x7f0803fd;
  
  public static final int mine_bean_icon = 0x7f0803fe;
  
  public static final int mine_bottome_lq_icon = 0x7f0803ff;
  
  public static final int mine_coupon_icon = 0x7f080400;
  
  public static final int mine_default = 0x7f080401;
  
  public static final int mine_head_ring = 0x7f080402;
  
  public static final int mine_info_new_tree_icon = 0x7f080403;
  
  public static final int mine_item_right_arrow = 0x7f080404;
  
  public static final int mine_set_icon = 0x7f080405;
  
  public static final int mine_tool_favourite_icon = 0x7f080406;
  
  public static final int mine_tool_feedback_icon = 0x7f080407;
  
  public static final int mine_tool_invoice_icon = 0x7f080408;
  
  public static final int mine_tool_join_icon = 0x7f080409;
  
  public static final int mine_tool_location_icon = 0x7f08040a;
  
  public static final int mine_tool_merechant_icon = 0x7f08040b;
  
  public static final int mine_tool_recharge_icon = 0x7f08040c;
  
  public static final int mine_tool_support_icon = 0x7f08040d;
  
  public static final int mine_top_bg = 0x7f08040e;
  
  public static final int mine_top_bottom_cover_bg = 0x7f08040f;
  
  public static final int mine_user_info_right_arrow = 0x7f080410;
  
  public static final int mine_user_info_tree = 0x7f080411;
  
  public static final int mini_icon_clean = 0x7f080412;
  
  public static final int money_icon = 0x7f080413;
  
  public static final int more = 0x7f080414;
  
  public static final int more_hot_merchant_next_item = 0x7f080415;
  
  public static final int more_indicator = 0x7f080416;
  
  public static final int msg_red_dot = 0x7f080417;
  
  public static final int msg_sendfrom_done_bg_nor = 0x7f080418;
  
  public static final int msg_sendto_done_bg_nor = 0x7f080419;
  
  public static final int mtrl_dialog_background = 0x7f08041a;
  
  public static final int mtrl_dropdown_arrow = 0x7f08041b;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f08041c;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f08041d;
  
  public static final int mtrl_ic_cancel = 0x7f08041e;
  
  public static final int mtrl_ic_error = 0x7f08041f;
  
  public static final int mtrl_popupmenu_background = 0x7f080420;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f080421;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080422;
  
  public static final int my_customer_support = 0x7f080423;
  
  public static final int my_deliver_address = 0x7f080424;
  
  public static final int my_fav = 0x7f080425;
  
  /**
   * Each of left, mid and right has a _chosen entry directly before _unchosen, because c sorts
   * before u. left_chosen is 0x7f080426 and right_unchosen is 0x7f08042b. In every pair _unchosen
   * is the _chosen value plus one.
   */
  public static final int my_favorite_left_chosen = 0x7f080426;
  
  public static final int my_favorite_left_unchosen = 0x7f080427;
  
  public static final int my_favorite_mid_chosen = 0x7f080428;
  
  public static final int my_favorite_mid_unchosen = 0x7f080429;
  
  public static final int my_favorite_right_chosen = 0x7f08042a;
  
  public static final int my_favorite_right_unchosen = 0x7f08042b;
  
  public static final int my_location = 0x7f08042c;
  
  public static final int my_medium_rating_bar = 0x7f08042d;
  
  public static final int my_message = 0x7f08042e;
  
  public static final int my_rating_bar = 0x7f08042f;
  
  public static final int my_share = 0x7f080430;
  
  public static final int my_small_rating_bar = 0x7f080431;
  
  public static final int navigation_empty_icon = 0x7f080432;
  
  public static final int navigation_next_item = 0x7f080433;
  
  public static final int net_error_bg = 0x7f080434;
  
  public static final int normal_dialog_12_bg = 0x7f080435;
  
  public static final int notice_icon = 0x7f080436;
  
  public static final int notice_icon_white = 0x7f080437;
  
  public static final int notification_action_background = 0x7f080438;
  
  public static final int notification_bg = 0x7f080439;
  
  public static final int notification_bg_low = 0x7f08043a;
  
  public static final int notification_bg_low_normal = 0x7f08043b;
  
  public static final int notification_bg_low_pressed = 0x7f08043c;
  
  public static final int notification_bg_normal = 0x7f08043d;
  
  public static final int notification_bg_normal_pressed = 0x7f08043e;
  
  public static final int notification_icon_background = 0x7f08043f;
  
  public static final int notification_template_icon_bg = 0x7f080440;
  
  public static final int notification_template_icon_low_bg = 0x7f080441;
  
  public static final int notification_tile_bg = 0x7f080442;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080443;
  
  public static final int option_select_status = 0x7f080444;
  
  public static final int option_selected = 0x7f080445;
  
  public static final int option_unselected = 0x7f080446;
  
  public static final int order_activite_ic = 0x7f080447;
  
  public static final int order_button_border = 0x7f080448;
  
  public static final int order_comment_star = 0x7f080449;
  
  public static final int order_confirm_arrow_down_icon = 0x7f08044a;
  
  public static final int order_confirm_right_icon = 0x7f08044b;
  
  public static final int order_confirm_vip_icon = 0x7f08044c;
  
  public static final int order_coupon_ic = 0x7f08044d;
  
  public static final int order_detail_button_bg = 0x7f08044e;
  
  public static final int order_detail_button_red_bg = 0x7f08044f;
  
  public static final int order_detail_explain = 0x7f080450;
  
  public static final int order_event_bg = 0x7f080451;
  
  public static final int order_event_icon = 0x7f080452;
  
  public static final int order_item_action_black_bg = 0x7f080453;
  
  public static final int order_item_action_red_bg = 0x7f080454;
  
  public static final int order_item_top_right_ic = 0x7f080455;
  
  public static final int order_lindou_ic = 0x7f080456;
  
  public static final int order_list_divider = 0x7f080457;
  
  public static final int order_now_border = 0x7f080458;
  
  public static final int order_status_bg = 0x7f080459;
  
  public static final int order_status_btn_bg_15 = 0x7f08045a;
  
  public static final int order_status_ok_ic = 0x7f08045b;
  
  public static final int order_status_time_ic = 0x7f08045c;
  
  public static final int order_tag_shape = 0x7f08045d;
  
  public static final int ot_accept = 0x7f08045e;
  
  public static final int ot_cancel = 0x7f08045f;
  
  public static final int ot_done = 0x7f080460;
  
  public static final int ot_pickup = 0x7f080461;
  
  public static final int ot_submit = 0x7f080462;
  
  public static final int ot_waitingpay = 0x7f080463;
  
  public static final int oval_border = 0x7f080464;
  
  public static final int oval_border_money = 0x7f080465;
  
  public static final int oval_border_money2 = 0x7f080466;
  
  public static final int oval_border_msg_num = 0x7f080467;
  
  public static final int oval_border_msg_num_light = 0x7f080468;
  
  public static final int page_indicator = 0x7f080469;
  
  public static final int page_indicator_focus = 0x7f08046a;
  
  public static final int page_splash = 0x7f08046b;
  
  public static final int pao_tui_category_arrow_down = 0x7f08046c;
  
  public static final int pao_tui_msg_arrow_right = 0x7f08046d;
  
  public static final int paotui_channel_seperator = 0x7f08046e;
  
  public static final int paotui_deliver = 0x7f08046f;
  
  public static final int paotui_location = 0x7f080470;
  
  public static final int paotui_me = 0x7f080471;
  
  public static final int paotui_msg_shape = 0x7f080472;
  
  public static final int paotui_order_msg_bg = 0x7f080473;
  
  public static final int payway_recommed_icon = 0x7f080474;
  
  public static final int pd_car = 0x7f080475;
  
  public static final int phone_icon = 0x7f080476;
  
  public static final int pop_circle_bg = 0x7f080477;
  
  public static final int pop_up_background = 0x7f080478;
  
  public static final int pop_up_background_transparent = 0x7f080479;
  
  public static final int pop_up_background_white = 0x7f08047a;
  
  public static final int popup = 0x7f08047b;
  
  public static final int popup_bg = 0x7f08047c;
  
  public static final int portrait = 0x7f08047d;
  
  public static final int portrait_background = 0x7f08047e;
  
  public static final int post_button_border = 0x7f08047f;
  
  public static final int post_message = 0x7f080480;
  
  public static final int product_add = 0x7f080481;
  
  public static final int product_grid_list_purchase_car = 0x7f080482;
  
  public static final int product_list_more_product_arrow_right = 0x7f080483;
  
  public static final int product_mask = 0x7f080484;
  
  public static final int product_search_selected_icon = 0x7f080485;
  
  public static final int product_search_unselected_icon = 0x7f080486;
  
  public static final int product_select_attribute_normal = 0x7f080487;
  
  public static final int product_select_attribute_select = 0x7f080488;
  
  public static final int product_selected = 0x7f080489;
  
  public static final int product_tag_selector = 0x7f08048a;
  
  public static final int progress = 0x7f08048b;
  
  public static final int promotion_limited_flag = 0x7f08048c;
  
  public static final int promotion_merchant_icon = 0x7f08048d;
  
  public static final int promotion_unlimited_flag = 0x7f08048e;
  
  public static final int pt = 0x7f08048f;
  
  /**
   * The five-digit padding keeps text order equal to numeric order for all twenty frames.
   * pull_to_refresh_0000n, read as n, is 0x7f080490 + n; frame 19 is 0x7f080490 + 19 = 0x7f0804a3.
   * The _fade entry then follows at 0x7f0804a4.
   */
  public static final int pull_to_refresh_00000 = 0x7f080490;
  
  public static final int pull_to_refresh_00001 = 0x7f080491;
  
  public static final int pull_to_refresh_00002 = 0x7f080492;
  
  public static final int pull_to_refresh_00003 = 0x7f080493;
  
  public static final int pull_to_refresh_00004 = 0x7f080494;
  
  public static final int pull_to_refresh_00005 = 0x7f080495;
  
  public static final int pull_to_refresh_00006 = 0x7f080496;
  
  public static final int pull_to_refresh_00007 = 0x7f080497;
  
  public static final int pull_to_refresh_00008 = 0x7f080498;
  
  public static final int pull_to_refresh_00009 = 0x7f080499;
  
  public static final int pull_to_refresh_00010 = 0x7f08049a;
  
  public static final int pull_to_refresh_00011 = 0x7f08049b;
  
  public static final int pull_to_refresh_00012 = 0x7f08049c;
  
  public static final int pull_to_refresh_00013 = 0x7f08049d;
  
  public static final int pull_to_refresh_00014 = 0x7f08049e;
  
  public static final int pull_to_refresh_00015 = 0x7f08049f;
  
  public static final int pull_to_refresh_00016 = 0x7f0804a0;
  
  public static final int pull_to_refresh_00017 = 0x7f0804a1;
  
  public static final int pull_to_refresh_00018 = 0x7f0804a2;
  
  public static final int pull_to_refresh_00019 = 0x7f0804a3;
  
  public static final int pull_to_refresh_fade = 0x7f0804a4;
  
  public static final int pull_to_refresh_header_background = 0x7f0804a5;
  
  public static final int purchase_car_add = 0x7f0804a6;
  
  public static final int purchase_car_add_new = 0x7f0804a7;
  
  public static final int purchase_car_count_bg = 0x7f0804a8;
  
  public static final int purchase_car_minus = 0x7f0804a9;
  
  public static final int purchase_car_minus_new = 0x7f0804aa;
  
  public static final int purchase_product_add_icon = 0x7f0804ab;
  
  public static final int purchase_product_decrease_icon = 0x7f0804ac;
  
  public static final int purchase_product_del_icon = 0x7f0804ad;
  
  public static final int push = 0x7f0804ae;
  
  public static final int push_small = 0x7f0804af;
  
  public static final int rating_red = 0x7f0804b0;
  
  public static final int rb_blue_bg = 0x7f0804b1;
  
  public static final int recall_message_bg = 0x7f0804b2;
  
  public static final int receipt_info_icon = 0x7f0804b3;
  
  public static final int recharge_item_background = 0x7f0804b4;
  
  public static final int recharge_item_background_small = 0x7f0804b5;
  
  public static final int red_border_corner_bg = 0x7f0804b6;
  
  public static final int red_btn_radiu_bg = 0x7f0804b7;
  
  public static final int red_button_border = 0x7f0804b8;
  
  public static final int ref_button = 0x7f0804b9;
  
  public static final int refresh = 0x7f0804ba;
  
  public static final int refresh_button = 0x7f0804bb;
  
  public static final int refresh_push = 0x7f0804bc;
  
  public static final int refreshing_footer_anim = 0x7f0804bd;
  
  public static final int relocation = 0x7f0804be;
  
  public static final int remind_dot = 0x7f0804bf;
  
  public static final int reward_alipay_icon = 0x7f0804c0;
  
  public static final int reward_pay_type_select_bg = 0x7f0804c1;
  
  public static final int reward_type_default = 0x7f0804c2;
  
  public static final int reward_type_selected = 0x7f0804c3;
  
  public static final int reward_wx_icon = 0x7f0804c4;
  
  public static final int round_corner_background = 0x7f0804c5;
  
  /**
   * The base name round_spinner_fade takes 0x7f0804c6, and the padded frames _00 to _07 follow.
   * Frame k is 0x7f0804c7 + k; for example, _07 is 0x7f0804ce. Frame _00 is not the base name: it
   * sits one above it.
   */
  public static final int round_spinner_fade = 0x7f0804c6;
  
  public static final int round_spinner_fade_00 = 0x7f0804c7;
  
  public static final int round_spinner_fade_01 = 0x7f0804c8;
  
  public static final int round_spinner_fade_02 = 0x7f0804c9;
  
  public static final int round_spinner_fade_03 = 0x7f0804ca;
  
  public static final int round_spinner_fade_04 = 0x7f0804cb;
  
  public static final int round_spinner_fade_05 = 0x7f0804cc;
  
  public static final int round_spinner_fade_06 = 0x7f0804cd;
  
  public static final int round_spinner_fade_07 = 0x7f0804ce;
  
  public static final int sample_footer_loading = 0x7f0804cf;
  
  public static final int sample_footer_loading_progress = 0x7f0804d0;
  
  public static final int sc_wifi_logo = 0x7f0804d1;
  
  public static final int search = 0x7f0804d2;
  
  public static final int search_background = 0x7f0804d3;
  
  public static final int search_bg = 0x7f0804d4;
  
  public static final int search_edt_del_icon = 0x7f0804d5;
  
  public static final int search_empty = 0x7f0804d6;
  
  public static final int search_history_clear_icon = 0x7f0804d7;
  
  public static final int search_history_time_icon = 0x7f0804d8;
  
  public static final int search_home_back_icon = 0x7f0804d9;
  
  public static final int search_icon = 0x7f0804da;
  
  public static final int select_photo_f = 0x7f0804db;
  
  public static final int select_photo_n = 0x7f0804dc;
  
  public static final int selector_daisong_tab_bg_f = 0x7f0804dd;
  
  public static final int selector_daisong_tab_bg_n = 0x7f0804de;
  
  public static final int selector_nickname_bg = 0x7f0804df;
  
  public static final int shadow = 0x7f0804e0;
  
  public static final int shadow_bottom = 0x7f0804e1;
  
  public static final int shadow_left = 0x7f0804e2;
  
  public static final int shadow_right = 0x7f0804e3;
  
  public static final int shape_cancel_order_contact_deliver_bg = 0x7f0804e4;
  
  public static final int shape_cancel_order_submit_bg = 0x7f0804e5;
  
  public static final int shape_cancel_order_verify_code_bg = 0x7f0804e6;
  
  public static final int shape_circle_333333_2_bg = 0x7f0804e7;
  
  public static final int shape_circle_border_5_bg = 0x7f0804e8;
  
  public static final int shape_circle_f85444_5_bg = 0x7f0804e9;
  
  public static final int shape_circle_f85444_bg = 0x7f0804ea;
  
  public static final int shape_circle_ffe6e4_1_bg = 0x7f0804eb;
  
  public static final int shape_circle_ffffff_25_bg = 0x7f0804ec;
  
  public static final int shape_circle_ffffff_5_bg = 0x7f0804ed;
  
  public static final int shape_circle_ffffff_5_top_bg = 0x7f0804ee;
  
  public static final int shape_circle_ffffff_bg = 0x7f0804ef;
  
  public static final int shape_circle_white_13 = 0x7f0804f0;
  
  public static final int shape_circle_white_bg = 0x7f0804f1;
  
  public static final int shape_delete_bask_order_btn_bg = 0x7f0804f2;
  
  public static final int shape_edittext_bg = 0x7f0804f3;
  
  public static final int shape_go_to_my_order_btn_bg = 0x7f0804f4;
  
  public static final int shape_record_dialog_bg = 0x7f0804f5;
  
  public static final int shape_search_history = 0x7f0804f6;
  
  public static final int shape_to_syg = 0x7f0804f7;
  
  public static final int shape_toast_bg = 0x7f0804f8;
  
  public static final int share_pyq_icon = 0x7f0804f9;
  
  public static final int share_wx = 0x7f0804fa;
  
  public static final int share_wx_icon = 0x7f0804fb;
  
  public static final int share_wx_moment = 0x7f0804fc;
  
  public static final int sliding_list_divider = 0x7f0804fd;
  
  public static final int small_star_empty = 0x7f0804fe;
  
  public static final int small_star_full = 0x7f0804ff;
  
  public static final int sold_out_flag = 0x7f080500;
  
  public static final int spinner_icon = 0x7f080501;
  
  public static final int splash_text = 0x7f080502;
  
  public static final int star_empty = 0x7f080503;
  
  public static final int star_empty_mini = 0x7f080504;
  
  public static final int star_full = 0x7f080505;
  
  public static final int star_good = 0x7f080506;
  
  public static final int star_good_mini = 0x7f080507;
  
  public static final int star_null = 0x7f080508;
  
  public static final int star_null_mini = 0x7f080509;
  
  public static final int sticky_no_shadow = 0x7f08050a;
  
  public static final int sticky_shadow_default = 0x7f08050b;
  
  public static final int stock_background = 0x7f08050c;
  
  public static final int syg_add = 0x7f08050d;
  
  public static final int syg_decrease = 0x7f08050e;
  
  public static final int syg_guide = 0x7f08050f;
  
  public static final int syg_input_helper = 0x7f080510;
  
  public static final int syg_order_confirm_guide = 0x7f080511;
  
  public static final int syg_product_action_bg = 0x7f080512;
  
  public static final int syg_product_item_bg = 0x7f080513;
  
  public static final int syg_product_price_right_bg = 0x7f080514;
  
  public static final int syg_recommend_bottom_bg = 0x7f080515;
  
  public static final int syg_record_active = 0x7f080516;
  
  public static final int syg_record_audio_close = 0x7f080517;
  
  public static final int syg_record_frequency = 0x7f080518;
  
  public static final int syg_record_normal = 0x7f080519;
  
  /**
   * The tab1_n to tab5_s names all come before tab_1, because digits (code 0x31 to 0x35) sort
   * below the underscore (code 0x5F). Within each digit, _n comes before _s. tabN_n is 0x7f08051a
   * + 2(N-1) and tabN_s is one more; for example, tab5_s is 0x7f08051a + 8 + 1 = 0x7f080523.
   */
  public static final int tab1_n = 0x7f08051a;
  
  public static final int tab1_s = 0x7f08051b;
  
  public static final int tab2_n = 0x7f08051c;
  
  public static final int tab2_s = 0x7f08051d;
  
  public static final int tab3_n = 0x7f08051e;
  
  public static final int tab3_s = 0x7f08051f;
  
  public static final int tab4_n = 0x7f080520;
  
  public static final int tab4_s = 0x7f080521;
  
  public static final int tab5_n = 0x7f080522;
  
  public static final int tab5_s = 0x7f080523;
  
  /**
   * tab_1 to tab_5 come right after tab5_s, so tab_N is 0x7f080523 + N; for example, tab_5 is
   * 0x7f080528. tab_background follows at 0x7f080529, because the digit 5 sorts before the letter
   * b.
   */
  public static final int tab_1 = 0x7f080524;
  
  public static final int tab_2 = 0x7f080525;
  
  public static final int tab_3 = 0x7f080526;
  
  public static final int tab_4 = 0x7f080527;
  
  public static final int tab_5 = 0x7f080528;
  
  public static final int tab_background = 0x7f080529;
  
  /**
   * The _sel and _selector names follow their base name directly, and the base comes first.
   * tab_discover is 0x7f08052b, _sel is 0x7f08052c and _selector is 0x7f08052d; tab_home and
   * tab_order repeat this three-step layout. tab_wode has only a base and _sel, at 0x7f08053a and
   * 0x7f08053b.
   */
  public static final int tab_background_thin = 0x7f08052a;
  
  public static final int tab_discover = 0x7f08052b;
  
  public static final int tab_discover_sel = 0x7f08052c;
  
  public static final int tab_discover_selector = 0x7f08052d;
  
  public static final int tab_home = 0x7f08052e;
  
  public static final int tab_home_sel = 0x7f08052f;
  
  public static final int tab_home_selector = 0x7f080530;
  
  public static final int tab_indicator = 0x7f080531;
  
  public static final int tab_item_txt_sel = 0x7f080532;
  
  public static final int tab_more_selector = 0x7f080533;
  
  public static final int tab_order = 0x7f080534;
  
  public static final int tab_order_sel = 0x7f080535;
  
  public static final int tab_order_selector = 0x7f080536;
  
  public static final int tab_paotui_selector = 0x7f080537;
  
  public static final int tab_selected = 0x7f080538;
  
  public static final int tab_unselected = 0x7f080539;
  
  public static final int tab_wode = 0x7f08053a;
  
  public static final int tab_wode_sel = 0x7f08053b;
  
  public static final int tag_background = 0x7f08053c;
  
  public static final int tag_indicator = 0x7f08053d;
  
  public static final int tag_selected = 0x7f08053e;
  
  public static final int tag_shape_default_bg = 0x7f08053f;
  
  public static final int tag_shape_select_bg = 0x7f080540;
  
  public static final int tag_unselected = 0x7f080541;
  
  public static final int test_custom_background = 0x7f080542;
  
  public static final int text_channel_selector = 0x7f080543;
  
  public static final int text_display_tag_selector = 0x7f080544;
  
  public static final int text_jiachu_hometown_selector = 0x7f080545;
  
  public static final int text_order_tag_selector = 0x7f080546;
  
  public static final int text_paotui_msg_selector = 0x7f080547;
  
  public static final int tip_fee_background = 0x7f080548;
  
  public static final int title = 0x7f080549;
  
  public static final int title_add_favourite = 0x7f08054a;
  
  public static final int title_background = 0x7f08054b;
  
  public static final int title_favorite = 0x7f08054c;
  
  public static final int title_navigation_next_item = 0x7f08054d;
  
  public static final int title_seperator = 0x7f08054e;
  
  public static final int titlebar_bg = 0x7f08054f;
  
  public static final int tooltip_frame_dark = 0x7f080550;
  
  public static final int tooltip_frame_light = 0x7f080551;
  
  public static final int top_bar_bg = 0x7f080552;
  
  public static final int top_line_bg = 0x7f080553;
  
  public static final int trans_history = 0x7f080554;
  
  public static final int transparent = 0x7f080555;
  
  public static final int transparent_corner_12_white = 0x7f080556;
  
  public static final int trash = 0x7f080557;
  
  public static final int umeng_common_gradient_green = 0x7f080558;
  
  public static final int umeng_common_gradient_orange = 0x7f080559;
  
  public static final int umeng_common_gradient_red = 0x7f08055a;
  
  public static final int umeng_fb_arrow_right = 0x7f08055b;
  
  public static final int umeng_fb_back_normal = 0x7f08055c;
  
  public static final int umeng_fb_back_selected = 0x7f08055d;
  
  public static final int umeng_fb_back_selector = 0x7f08055e;
  
  public static final int umeng_fb_bar_bg = 0x7f08055f;
  
  public static final int umeng_fb_btn_bg_selector = 0x7f080560;
  
  public static final int umeng_fb_conversation_bg = 0x7f080561;
  
  public static final int umeng_fb_gradient_green = 0x7f080562;
  
  public static final int umeng_fb_gradient_orange = 0x7f080563;
  
  public static final int umeng_fb_gray_frame = 0x7f080564;
  
  public static final int umeng_fb_list_item = 0x7f080565;
  
  public static final int umeng_fb_list_item_pressed = 0x7f080566;
  
  public static final int umeng_fb_list_item_selector = 0x7f080567;
  
  public static final int umeng_fb_logo = 0x7f080568;
  
  public static final int umeng_fb_point_new = 0x7f080569;
  
  public static final int umeng_fb_point_normal = 0x7f08056a;
  
  public static final int umeng_fb_reply_left_bg = 0x7f08056b;
  
  public static final int umeng_fb_reply_right_bg = 0x7f08056c;
  
  public static final int umeng_fb_see_list_normal = 0x7f08056d;
  
  public static final int umeng_fb_see_list_pressed = 0x7f08056e;
  
  public static final int umeng_fb_see_list_selector = 0x7f08056f;
  
  public static final int umeng_fb_statusbar_icon = 0x7f080570;
  
  public static final int umeng_fb_submit_selector = 0x7f080571;
  
  public static final int umeng_fb_tick_normal = 0x7f080572;
  
  public static final int umeng_fb_tick_selected = 0x7f080573;
  
  public static final int umeng_fb_tick_selector = 0x7f080574;
  
  public static final int umeng_fb_top_banner = 0x7f080575;
  
  public static final int umeng_fb_user_bubble = 0x7f080576;
  
  public static final int umeng_fb_write_normal = 0x7f080577;
  
  public static final int umeng_fb_write_pressed = 0x7f080578;
  
  public static final int umeng_fb_write_selector = 0x7f080579;
  
  /**
   * These six check names are ordered by off before on, then by the text after that word. Within
   * each state the focused, plain and pressed variants fall in f, h, p order. off_focused is
   * 0x7f08057a and on_pressed is 0x7f08057f, so the six values are consecutive.
   */
  public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f08057a;
  
  public static final int umeng_update_btn_check_off_holo_light = 0x7f08057b;
  
  public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f08057c;
  
  public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f08057d;
  
  public static final int umeng_update_btn_check_on_holo_light = 0x7f08057e;
  
  public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f08057f;
  
  public static final int umeng_update_button_cancel_bg_focused = 0x7f080580;
  
  public static final int umeng_update_button_cancel_bg_normal = 0x7f080581;
  
  public static final int umeng_update_button_cancel_bg_selector = 0x7f080582;
  
  public static final int umeng_update_button_cancel_bg_tap = 0x7f080583;
  
  public static final int umeng_update_button_check_selector = 0x7f080584;
  
  public static final int umeng_update_button_close_bg_selector = 0x7f080585;
  
  public static final int umeng_update_button_ok_bg_focused = 0x7f080586;
  
  public static final int umeng_update_button_ok_bg_normal = 0x7f080587;
  
  public static final int umeng_update_button_ok_bg_selector = 0x7f080588;
  
  public static final int umeng_update_button_ok_bg_tap = 0x7f080589;
  
  public static final int umeng_update_close_bg_normal = 0x7f08058a;
  
  public static final int umeng_update_close_bg_tap = 0x7f08058b;
  
  public static final int umeng_update_dialog_bg = 0x7f08058c;
  
  public static final int umeng_update_title_bg = 0x7f08058d;
  
  public static final int umeng_update_wifi_disable = 0x7f08058e;
  
  public static final int up_arrow = 0x7f08058f;
  
  public static final int use_lindou_f = 0x7f080590;
  
  public static final int use_lindou_n = 0x7f080591;
  
  public static final int use_lindou_selector = 0x7f080592;
  
  public static final int user_info_bg = 0x7f080593;
  
  public static final int user_vip_privilege_name_bg = 0x7f080594;
  
  public static final int vertical_divider = 0x7f080595;
  
  public static final int voice_from_icon = 0x7f080596;
  
  /**
   * The base name is 0x7f080597. The unpadded numbered names follow in text order: 1 at
   * 0x7f080598, 10 at 0x7f080599, then 2 to 9 from 0x7f08059a to 0x7f0805a1. Frame 10 sits between
   * frames 1 and 2, not after frame 9.
   */
  public static final int voice_recording = 0x7f080597;
  
  public static final int voice_recording1 = 0x7f080598;
  
  public static final int voice_recording10 = 0x7f080599;
  
  public static final int voice_recording2 = 0x7f08059a;
  
  public static final int voice_recording3 = 0x7f08059b;
  
  public static final int voice_recording4 = 0x7f08059c;
  
  public static final int voice_recording5 = 0x7f08059d;
  
  public static final int voice_recording6 = 0x7f08059e;
  
  public static final int voice_recording7 = 0x7f08059f;
  
  public static final int voice_recording8 = 0x7f0805a0;
  
  public static final int voice_recording9 = 0x7f0805a1;
  
  public static final int voice_to_icon = 0x7f0805a2;
  
  /**
   * The corner sizes 10, 14, 2, 3 and 5 sort as text, so 10 is first at 0x7f0805a3 and 5 is last.
   * Where a size has several names, the one without a colour suffix comes first. white_corner_5 is
   * 0x7f0805a8, and its _bbbbbb and _e8e8e8 variants follow at 0x7f0805a9 and 0x7f0805aa.
   */
  public static final int white_corner_10 = 0x7f0805a3;
  
  public static final int white_corner_14_f5554a = 0x7f0805a4;
  
  public static final int white_corner_2_e8e8e8 = 0x7f0805a5;
  
  public static final int white_corner_2_ff6576 = 0x7f0805a6;
  
  public static final int white_corner_3 = 0x7f0805a7;
  
  public static final int white_corner_5 = 0x7f0805a8;
  
  public static final int white_corner_5_bbbbbb = 0x7f0805a9;
  
  public static final int white_corner_5_e8e8e8 = 0x7f0805aa;
  
  /**
   * white_radiu20 sorts before white_radiu_8, because the digit 2 (code 0x32) is below the
   * underscore (code 0x5F). The values are 0x7f0805ab and 0x7f0805ac. white_radius comes after all
   * the white_radiu_ names, at 0x7f0805b0, because the underscore sorts below the letter s.
   */
  public static final int white_radiu20 = 0x7f0805ab;
  
  public static final int white_radiu_8 = 0x7f0805ac;
  
  public static final int white_radiu_8_e8e8e8 = 0x7f0805ad;
  
  public static final int white_radiu_bottom_8 = 0x7f0805ae;
  
  public static final int white_radiu_top_8 = 0x7f0805af;
  
  public static final int white_radius = 0x7f0805b0;
  
  public static final int white_top_corner_4 = 0x7f0805b1;
  
  public static final int widget_banner_bg = 0x7f0805b2;
  
  public static final int widget_banner_point_f = 0x7f0805b3;
  
  /**
   * This is the final entry, and the highest value, 0x7f0805b4. Subtracting the first value,
   * 0x7f080006, gives 0x5ae, or 1454, so the list holds 1455 names. Every value in between is used
   * exactly once, and no two names share a value.
   */
  public static final int widget_banner_point_n = 0x7f0805b4;
}

/*
 * Maps drawable resource names to the int IDs that Android APIs such as Resources.getDrawable and
 * View.setBackgroundResource accept, so code can name a drawable through a checked field rather
 * than a bare number. The class holds only static final int constants and a private constructor,
 * so it keeps no state and needs no call order. Each field is a compile-time constant, which Java
 * copies into every class that reads it, so a changed value reaches a caller only once that caller
 * is compiled again.
 */
package com.ly.tool;

/**
 * Final and with no public constructor, the class serves only as a namespace. Every value shares
 * the prefix 0x7f07, and the values climb strictly from 0x7f070006 at the top to 0x7f070135 at the
 * bottom, in the same order as the names sort by character code. No two fields hold the same ID,
 * and an ID can be checked against this range when debugging a lookup.
 */
public final class R$drawable {
  /**
   * Values step by one while the names run without a break, as here: 0x7f070006, then 0x7f070007
   * for the next field and 0x7f070008 after it. Such a step says nothing about the drawables being
   * related.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  /**
   * An _anim name sorts straight after its base name, so the pair lands on adjacent IDs,
   * 0x7f070009 and 0x7f07000a; the radio pair at 0x7f07000f and 0x7f070010 follows the same
   * pattern.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_star_black_16dp = 0x7f070027;
  public static final int abc_ic_star_black_36dp = 0x7f070028;
  public static final int abc_ic_star_black_48dp = 0x7f070029;
  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  /**
   * The dark and light IDs differ by exactly one here (0x7f07002e, 0x7f07002f), but nothing in
   * this class links them, so code should read each field by name rather than add one to the dark
   * ID to get the light one.
   */
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  public static final int abc_item_background_holo_light = 0x7f07002f;
  public static final int abc_list_divider_material = 0x7f070030;
  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
  public static final int abc_list_focused_holo = 0x7f070032;
  public static final int abc_list_longpressed_holo = 0x7f070033;
  public static final int abc_list_pressed_holo_dark = 0x7f070034;
  public static final int abc_list_pressed_holo_light = 0x7f070035;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
  public static final int abc_list_selector_holo_dark = 0x7f07003a;
  public static final int abc_list_selector_holo_light = 0x7f07003b;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
  public static final int abc_ratingbar_indicator_material = 0x7f07003e;
  public static final int abc_ratingbar_material = 0x7f07003f;
  public static final int abc_ratingbar_small_material = 0x7f070040;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
  public static final int abc_seekbar_thumb_material = 0x7f070046;
  public static final int abc_seekbar_tick_mark_material = 0x7f070047;
  public static final int abc_seekbar_track_material = 0x7f070048;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
  public static final int abc_spinner_textfield_background_material = 0x7f07004a;
  public static final int abc_switch_thumb_material = 0x7f07004b;
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
  public static final int abc_tab_indicator_material = 0x7f07004d;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
  public static final int abc_text_cursor_material = 0x7f07004f;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
  public static final int abc_textfield_search_material = 0x7f07005a;
  public static final int abc_vector_test = 0x7f07005b;
  public static final int ad_jump_button_background = 0x7f07005c;
  public static final int alipay_selector = 0x7f07005d;
  public static final int avd_hide_password = 0x7f07005e;
  public static final int avd_show_password = 0x7f07005f;
  public static final int bg_black_ripple = 0x7f070060;
  public static final int bg_ripple = 0x7f070061;
  public static final int bg_ripple_boundary = 0x7f070062;
  public static final int bg_theme_ripple = 0x7f070063;
  public static final int bg_title_ripple = 0x7f070064;
  public static final int brvah_sample_footer_loading = 0x7f070065;
  public static final int brvah_sample_footer_loading_progress = 0x7f070066;
  public static final int btn_checkbox_checked_mtrl = 0x7f070067;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070068;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070069;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006a;
  public static final int btn_radio_off_mtrl = 0x7f07006b;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006c;
  public static final int btn_radio_on_mtrl = 0x7f07006d;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006e;
  public static final int checkbox_style = 0x7f07006f;
  /**
   * The value 0x7f070070, between checkbox_style at 0x7f07006f and this field at 0x7f070071, has
   * no field here, so the IDs are not contiguous; a loop from the first ID to the last would reach
   * values that no name in this class covers.
   */
  public static final int design_bottom_navigation_item_background = 0x7f070071;
  public static final int design_fab_background = 0x7f070072;
  public static final int design_ic_visibility = 0x7f070073;
  public static final int design_ic_visibility_off = 0x7f070074;
  public static final int design_password_eye = 0x7f070075;
  public static final int design_snackbar_background = 0x7f070076;
  public static final int dialog_bg = 0x7f070077;
  /**
   * Another hole: 0x7f070078 has no field, so dialog_bg and edittext_frame are two apart rather
   * than one.
   */
  public static final int edittext_frame = 0x7f070079;
  public static final int edittext_oval_back = 0x7f07007a;
  public static final int frame_theme_selector = 0x7f07007e;
  public static final int gradient_title = 0x7f070084;
  public static final int ic_check_off = 0x7f070090;
  public static final int ic_check_on = 0x7f070091;
  public static final int ic_click = 0x7f070092;
  public static final int ic_close = 0x7f070094;
  /**
   * The widest jump in the class, from ic_close at 0x7f070094 to 0x7f0700c0 here, leaves 43 values
   * between them with no field.
   */
  public static final int ic_login_return = 0x7f0700c0;
  public static final int ic_logo = 0x7f0700c1;
  public static final int ic_mtrl_checked_circle = 0x7f0700ca;
  public static final int ic_mtrl_chip_checked_black = 0x7f0700cb;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700cc;
  public static final int ic_mtrl_chip_close_circle = 0x7f0700cd;
  public static final int ic_return = 0x7f0700d4;
  public static final int ic_theme_right_click = 0x7f0700dc;
  public static final int ic_vip =
      0x7f0700de;
  /**
   * item_pay_default and item_pay_selected take adjacent IDs, 0x7f0700e1 and 0x7f0700e2; the
   * wrapped declaration is still one constant expression, so the line break changes nothing about
   * how callers inline it.
   */
  public static final int item_pay_default =
      0x7f0700e1;
  public static final int item_pay_selected =
      0x7f0700e2;
  public static final int material_ic_calendar_black_24dp = 0x7f0700e7;
  public static final int material_ic_clear_black_24dp = 0x7f0700e8;
  public static final int material_ic_edit_black_24dp = 0x7f0700e9;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700ea;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700eb;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700ec;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700ed;
  /**
   * mtrl_dialog_background at 0x7f0700f3 follows material_ic_menu_arrow_up_black_24dp at
   * 0x7f0700ed, so the five values in between carry no field.
   */
  public static final int mtrl_dialog_background = 0x7f0700f3;
  public static final int mtrl_dropdown_arrow = 0x7f0700f4;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0700f5;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0700f6;
  public static final int mtrl_ic_cancel = 0x7f0700f7;
  public static final int mtrl_ic_error = 0x7f0700f8;
  public static final int mtrl_popupmenu_background = 0x7f0700f9;
  public static final int mtrl_popupmenu_background_dark = 0x7f0700fa;
  public static final int mtrl_tabs_default_indicator = 0x7f0700fb;
  public static final int navigation_empty_icon = 0x7f0700fc;
  public static final int notification_action_background = 0x7f0700fd;
  public static final int notification_bg = 0x7f0700fe;
  public static final int notification_bg_low = 0x7f0700ff;
  public static final int notification_bg_low_normal = 0x7f070100;
  public static final int notification_bg_low_pressed = 0x7f070101;
  public static final int notification_bg_normal = 0x7f070102;
  public static final int notification_bg_normal_pressed = 0x7f070103;
  public static final int notification_icon_background = 0x7f070104;
  public static final int notification_template_icon_bg = 0x7f070105;
  public static final int notification_template_icon_low_bg = 0x7f070106;
  public static final int notification_tile_bg = 0x7f070107;
  public static final int notify_panel_notification_icon_bg = 0x7f070108;
  public static final int oval_background_top = 0x7f070109;
  public static final int oval_black8 = 0x7f07010a;
  public static final int oval_bottom_161616 = 0x7f07010b;
  /**
   * oval_login at 0x7f070114 sits nine above oval_bottom_161616 at 0x7f07010b; the eight values
   * 0x7f07010c to 0x7f070113 have no field.
   */
  public static final int oval_login = 0x7f070114;
  public static final int oval_pay_item_mark_details =
      0x7f070115;
  public static final int oval_pay_item_mark_selected =
      0x7f070116;
  public static final int oval_secondary_white_selector = 0x7f07011d;
  public static final int oval_theme_selector = 0x7f07011e;
  public static final int oval_theme_selector15 = 0x7f07011f;
  public static final int oval_theme_selector18 = 0x7f070120;
  public static final int oval_title_gradient_top = 0x7f070121;
  public static final int oval_title_gradient_top_not_logo = 0x7f070122;
  public static final int oval_white = 0x7f070123;
  /**
   * oval_white at 0x7f070123 and oval_white8 at 0x7f070125 skip 0x7f070124, yet oval_white8 still
   * sorts before oval_white_selector because the character 8 comes before the underscore.
   */
  public static final int oval_white8 = 0x7f070125;
  public static final int oval_white_selector = 0x7f070126;
  public static final int test_custom_background = 0x7f070129;
  public static final int theme_selector = 0x7f07012a;
  public static final int title_selector = 0x7f07012b;
  public static final int tooltip_frame_dark = 0x7f07012c;
  public static final int tooltip_frame_light = 0x7f07012d;
  /**
   * wxpay_selector at 0x7f070134 follows tooltip_frame_light at 0x7f07012d, leaving six values
   * without a field.
   */
  public static final int wxpay_selector = 0x7f070134;
  /**
   * Last and highest field, 0x7f070135, so any value read from this class lies between 0x7f070006
   * and this number.
   */
  public static final int xmta_nc_oncrash_error_image =
      0x7f070135;

  /**
   * The sole constructor, private and empty, keeps other code from creating an instance; fields
   * are read through the class name, as in R$drawable.ic_logo.
   */
  private R$drawable() {}
}

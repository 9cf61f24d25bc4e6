/*
 * Holds named int ids for drawables as static final fields, with no methods. Names appear in
 * alphabetical order, and each value is higher than the one declared before it, counting the two
 * set in the static block at the end. All values share the upper part 0x7f07. Most fields are
 * compile-time constants, which the Java compiler copies into any class that reads them. The two
 * blank finals are instead read from this class at run time.
 */
package app.resource;

/**
 * Generated drawable resource ids.
 */
public final class DrawableResources {

  /**
   * First of a run of 84 abc_ ids that goes without a break from 0x7f070006 to 0x7f070059, so
   * inside this run each id is exactly one more than the field above it, for example
   * abc_action_bar_item_background_material at 0x7f070007.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  /**
   * abc_btn_check_material and abc_btn_radio_material are each followed by two _to_on_mtrl_
   * entries numbered 000 and 015 whose ids are the next two values, 0x7f07000a and 0x7f07000b for
   * the check set.
   */
  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;

  public static final int abc_btn_colored_material = 0x7f07000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000d;

  public static final int abc_btn_radio_material = 0x7f07000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;

  /**
   * The two switch entries carry five-digit suffixes 00001 and 00012 but still take adjacent ids,
   * 0x7f070011 and 0x7f070012; the suffix digits play no part in the value.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;

  public static final int abc_cab_background_internal_bg = 0x7f070013;

  public static final int abc_cab_background_top_material = 0x7f070014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;

  public static final int abc_control_background_material = 0x7f070016;

  public static final int abc_dialog_material_background = 0x7f070017;

  public static final int abc_edit_text_material = 0x7f070018;

  public static final int abc_ic_ab_back_material = 0x7f070019;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;

  public static final int abc_ic_clear_material = 0x7f07001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;

  public static final int abc_ic_go_search_api_material = 0x7f07001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;

  public static final int abc_ic_menu_overflow_material = 0x7f070020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_search_api_material = 0x7f070024;

  public static final int abc_ic_star_black_16dp = 0x7f070025;

  public static final int abc_ic_star_black_36dp = 0x7f070026;

  public static final int abc_ic_star_black_48dp = 0x7f070027;

  public static final int abc_ic_star_half_black_16dp = 0x7f070028;

  public static final int abc_ic_star_half_black_36dp = 0x7f070029;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002a;

  public static final int abc_ic_voice_search_api_material = 0x7f07002b;

  /**
   * Holo dark and light variants sit next to each other because _dark sorts before _light, which
   * gives the dark id one less than the light id, as 0x7f07002c against 0x7f07002d.
   */
  public static final int abc_item_background_holo_dark = 0x7f07002c;

  public static final int abc_item_background_holo_light = 0x7f07002d;

  public static final int abc_list_divider_material = 0x7f07002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;

  public static final int abc_list_focused_holo = 0x7f070030;

  public static final int abc_list_longpressed_holo = 0x7f070031;

  public static final int abc_list_pressed_holo_dark = 0x7f070032;

  public static final int abc_list_pressed_holo_light = 0x7f070033;

  /**
   * The two long selector transition names keep the same dark-then-light order and both fall
   * inside the unbroken abc_ run, at 0x7f070034 and 0x7f070035.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070037;

  public static final int abc_list_selector_holo_dark = 0x7f070038;

  public static final int abc_list_selector_holo_light = 0x7f070039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003b;

  public static final int abc_ratingbar_indicator_material = 0x7f07003c;

  public static final int abc_ratingbar_material = 0x7f07003d;

  public static final int abc_ratingbar_small_material = 0x7f07003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;

  public static final int abc_seekbar_thumb_material = 0x7f070044;

  public static final int abc_seekbar_tick_mark_material = 0x7f070045;

  public static final int abc_seekbar_track_material = 0x7f070046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;

  public static final int abc_spinner_textfield_background_material = 0x7f070048;

  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  public static final int abc_text_cursor_material = 0x7f07004d;

  /**
   * Six text selection handle ids, left, middle and right each in dark and light, fill 0x7f07004e
   * through 0x7f070053 in that sorted order.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_material = 0x7f070058;

  /**
   * Last id of the abc_ run; the next field, ic_audiotrack_dark, jumps from 0x7f070059 to
   * 0x7f07008f, so ids across the two groups differ by far more than one and cannot be found by
   * counting fields.
   */
  public static final int abc_vector_test = 0x7f070059;

  /**
   * ic_audiotrack_dark and ic_audiotrack_light take the adjacent ids 0x7f07008f and 0x7f070090.
   */
  public static final int ic_audiotrack_dark = 0x7f07008f;

  public static final int ic_audiotrack_light = 0x7f070090;

  /**
   * ic_dialog_close_dark and ic_dialog_close_light are adjacent at 0x7f07009f and 0x7f0700a0, and
   * the collapse frames below begin two higher, at 0x7f0700a2.
   */
  public static final int ic_dialog_close_dark = 0x7f07009f;

  public static final int ic_dialog_close_light = 0x7f0700a0;

  /**
   * Sixteen collapse frames numbered 00 to 15 take consecutive ids, so frame n has id 0x7f0700a2 +
   * n; frame 15 gives 0x7f0700a2 + 0xf = 0x7f0700b1, which matches ic_group_collapse_15.
   */
  public static final int ic_group_collapse_00 = 0x7f0700a2;

  public static final int ic_group_collapse_01 = 0x7f0700a3;

  public static final int ic_group_collapse_02 = 0x7f0700a4;

  public static final int ic_group_collapse_03 = 0x7f0700a5;

  public static final int ic_group_collapse_04 = 0x7f0700a6;

  public static final int ic_group_collapse_05 = 0x7f0700a7;

  public static final int ic_group_collapse_06 = 0x7f0700a8;

  public static final int ic_group_collapse_07 = 0x7f0700a9;

  public static final int ic_group_collapse_08 = 0x7f0700aa;

  public static final int ic_group_collapse_09 = 0x7f0700ab;

  public static final int ic_group_collapse_10 = 0x7f0700ac;

  public static final int ic_group_collapse_11 = 0x7f0700ad;

  public static final int ic_group_collapse_12 = 0x7f0700ae;

  public static final int ic_group_collapse_13 = 0x7f0700af;

  public static final int ic_group_collapse_14 = 0x7f0700b0;

  public static final int ic_group_collapse_15 = 0x7f0700b1;

  /**
   * Expand frames continue straight after the last collapse frame, so expand frame n is 0x7f0700b2
   * + n, for example frame 09 is 0x7f0700bb; the collapse and expand sets together span 32
   * consecutive ids.
   */
  public static final int ic_group_expand_00 = 0x7f0700b2;

  public static final int ic_group_expand_01 = 0x7f0700b3;

  public static final int ic_group_expand_02 = 0x7f0700b4;

  public static final int ic_group_expand_03 = 0x7f0700b5;

  public static final int ic_group_expand_04 = 0x7f0700b6;

  public static final int ic_group_expand_05 = 0x7f0700b7;

  public static final int ic_group_expand_06 = 0x7f0700b8;

  public static final int ic_group_expand_07 = 0x7f0700b9;

  public static final int ic_group_expand_08 = 0x7f0700ba;

  public static final int ic_group_expand_09 = 0x7f0700bb;

  public static final int ic_group_expand_10 = 0x7f0700bc;

  public static final int ic_group_expand_11 = 0x7f0700bd;

  public static final int ic_group_expand_12 = 0x7f0700be;

  public static final int ic_group_expand_13 = 0x7f0700bf;

  public static final int ic_group_expand_14 = 0x7f0700c0;

  public static final int ic_group_expand_15 = 0x7f0700c1;

  /**
   * Pause, play and stop each come as a dark id followed by its light id, filling 0x7f0700d0
   * through 0x7f0700d5 without a break.
   */
  public static final int ic_media_pause_dark = 0x7f0700d0;

  public static final int ic_media_pause_light = 0x7f0700d1;

  public static final int ic_media_play_dark = 0x7f0700d2;

  public static final int ic_media_play_light = 0x7f0700d3;

  public static final int ic_media_stop_dark = 0x7f0700d4;

  public static final int ic_media_stop_light = 0x7f0700d5;

  /**
   * Connected frames 00 to 30 alternate dark and light, so frame n dark is 0x7f0700d6 + 2n and its
   * light twin is one higher; frame 05 gives 0x7f0700d6 + 10 = 0x7f0700e0 dark and 0x7f0700e1
   * light, matching the fields below.
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f0700d6;

  public static final int ic_mr_button_connected_00_light = 0x7f0700d7;

  public static final int ic_mr_button_connected_01_dark = 0x7f0700d8;

  public static final int ic_mr_button_connected_01_light = 0x7f0700d9;

  public static final int ic_mr_button_connected_02_dark = 0x7f0700da;

  public static final int ic_mr_button_connected_02_light = 0x7f0700db;

  public static final int ic_mr_button_connected_03_dark = 0x7f0700dc;

  public static final int ic_mr_button_connected_03_light = 0x7f0700dd;

  public static final int ic_mr_button_connected_04_dark = 0x7f0700de;

  public static final int ic_mr_button_connected_04_light = 0x7f0700df;

  public static final int ic_mr_button_connected_05_dark = 0x7f0700e0;

  public static final int ic_mr_button_connected_05_light = 0x7f0700e1;

  public static final int ic_mr_button_connected_06_dark = 0x7f0700e2;

  public static final int ic_mr_button_connected_06_light = 0x7f0700e3;

  public static final int ic_mr_button_connected_07_dark = 0x7f0700e4;

  public static final int ic_mr_button_connected_07_light = 0x7f0700e5;

  public static final int ic_mr_button_connected_08_dark = 0x7f0700e6;

  public static final int ic_mr_button_connected_08_light = 0x7f0700e7;

  public static final int ic_mr_button_connected_09_dark = 0x7f0700e8;

  public static final int ic_mr_button_connected_09_light = 0x7f0700e9;

  public static final int ic_mr_button_connected_10_dark = 0x7f0700ea;

  public static final int ic_mr_button_connected_10_light = 0x7f0700eb;

  public static final int ic_mr_button_connected_11_dark = 0x7f0700ec;

  public static final int ic_mr_button_connected_11_light = 0x7f0700ed;

  public static final int ic_mr_button_connected_12_dark = 0x7f0700ee;

  public static final int ic_mr_button_connected_12_light = 0x7f0700ef;

  public static final int ic_mr_button_connected_13_dark = 0x7f0700f0;

  public static final int ic_mr_button_connected_13_light = 0x7f0700f1;

  public static final int ic_mr_button_connected_14_dark = 0x7f0700f2;

  public static final int ic_mr_button_connected_14_light = 0x7f0700f3;

  /**
   * Midway check of the same rule: frame 15 dark is 0x7f0700d6 + 30 = 0x7f0700f4, and its light
   * twin is 0x7f0700f5.
   */
  public static final int ic_mr_button_connected_15_dark = 0x7f0700f4;

  public static final int ic_mr_button_connected_15_light = 0x7f0700f5;

  public static final int ic_mr_button_connected_16_dark = 0x7f0700f6;

  public static final int ic_mr_button_connected_16_light = 0x7f0700f7;

  public static final int ic_mr_button_connected_17_dark = 0x7f0700f8;

  public static final int ic_mr_button_connected_17_light = 0x7f0700f9;

  public static final int ic_mr_button_connected_18_dark = 0x7f0700fa;

  public static final int ic_mr_button_connected_18_light = 0x7f0700fb;

  public static final int ic_mr_button_connected_19_dark = 0x7f0700fc;

  public static final int ic_mr_button_connected_19_light = 0x7f0700fd;

  public static final int ic_mr_button_connected_20_dark = 0x7f0700fe;

  public static final int ic_mr_button_connected_20_light = 0x7f0700ff;

  /**
   * The count carries into the next hex digit here, from 0x7f0700ff for frame 20 light to
   * 0x7f070100 for frame 21 dark, so these ids are still one apart as plain ints.
   */
  public static final int ic_mr_button_connected_21_dark = 0x7f070100;

  public static final int ic_mr_button_connected_21_light = 0x7f070101;

  public static final int ic_mr_button_connected_22_dark = 0x7f070102;

  public static final int ic_mr_button_connected_22_light = 0x7f070103;

  public static final int ic_mr_button_connected_23_dark = 0x7f070104;

  public static final int ic_mr_button_connected_23_light = 0x7f070105;

  public static final int ic_mr_button_connected_24_dark = 0x7f070106;

  public static final int ic_mr_button_connected_24_light = 0x7f070107;

  public static final int ic_mr_button_connected_25_dark = 0x7f070108;

  public static final int ic_mr_button_connected_25_light = 0x7f070109;

  public static final int ic_mr_button_connected_26_dark = 0x7f07010a;

  public static final int ic_mr_button_connected_26_light = 0x7f07010b;

  public static final int ic_mr_button_connected_27_dark = 0x7f07010c;

  public static final int ic_mr_button_connected_27_light = 0x7f07010d;

  public static final int ic_mr_button_connected_28_dark = 0x7f07010e;

  public static final int ic_mr_button_connected_28_light = 0x7f07010f;

  public static final int ic_mr_button_connected_29_dark = 0x7f070110;

  public static final int ic_mr_button_connected_29_light = 0x7f070111;

  public static final int ic_mr_button_connected_30_dark = 0x7f070112;

  /**
   * Frame 30 light, 0x7f070113, ends the connected set; 31 frames in two themes take 62 ids, and
   * connecting frame 00 dark follows directly at 0x7f0700d6 + 62 = 0x7f070114.
   */
  public static final int ic_mr_button_connected_30_light = 0x7f070113;

  /**
   * Connecting frames keep the same alternating layout from a new base: frame n dark is 0x7f070114
   * + 2n, so frame 10 dark is 0x7f070114 + 20 = 0x7f070128, matching
   * ic_mr_button_connecting_10_dark.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f070114;

  public static final int ic_mr_button_connecting_00_light = 0x7f070115;

  public static final int ic_mr_button_connecting_01_dark = 0x7f070116;

  public static final int ic_mr_button_connecting_01_light = 0x7f070117;

  public static final int ic_mr_button_connecting_02_dark = 0x7f070118;

  public static final int ic_mr_button_connecting_02_light = 0x7f070119;

  public static final int ic_mr_button_connecting_03_dark = 0x7f07011a;

  public static final int ic_mr_button_connecting_03_light = 0x7f07011b;

  public static final int ic_mr_button_connecting_04_dark = 0x7f07011c;

  public static final int ic_mr_button_connecting_04_light = 0x7f07011d;

  public static final int ic_mr_button_connecting_05_dark = 0x7f07011e;

  public static final int ic_mr_button_connecting_05_light = 0x7f07011f;

  public static final int ic_mr_button_connecting_06_dark = 0x7f070120;

  public static final int ic_mr_button_connecting_06_light = 0x7f070121;

  public static final int ic_mr_button_connecting_07_dark = 0x7f070122;

  public static final int ic_mr_button_connecting_07_light = 0x7f070123;

  public static final int ic_mr_button_connecting_08_dark = 0x7f070124;

  public static final int ic_mr_button_connecting_08_light = 0x7f070125;

  public static final int ic_mr_button_connecting_09_dark = 0x7f070126;

  public static final int ic_mr_button_connecting_09_light = 0x7f070127;

  public static final int ic_mr_button_connecting_10_dark = 0x7f070128;

  public static final int ic_mr_button_connecting_10_light = 0x7f070129;

  public static final int ic_mr_button_connecting_11_dark = 0x7f07012a;

  public static final int ic_mr_button_connecting_11_light = 0x7f07012b;

  public static final int ic_mr_button_connecting_12_dark = 0x7f07012c;

  public static final int ic_mr_button_connecting_12_light = 0x7f07012d;

  public static final int ic_mr_button_connecting_13_dark = 0x7f07012e;

  public static final int ic_mr_button_connecting_13_light = 0x7f07012f;

  public static final int ic_mr_button_connecting_14_dark = 0x7f070130;

  public static final int ic_mr_button_connecting_14_light = 0x7f070131;

  public static final int ic_mr_button_connecting_15_dark = 0x7f070132;

  public static final int ic_mr_button_connecting_15_light = 0x7f070133;

  public static final int ic_mr_button_connecting_16_dark = 0x7f070134;

  public static final int ic_mr_button_connecting_16_light = 0x7f070135;

  public static final int ic_mr_button_connecting_17_dark = 0x7f070136;

  public static final int ic_mr_button_connecting_17_light = 0x7f070137;

  public static final int ic_mr_button_connecting_18_dark = 0x7f070138;

  public static final int ic_mr_button_connecting_18_light = 0x7f070139;

  public static final int ic_mr_button_connecting_19_dark = 0x7f07013a;

  public static final int ic_mr_button_connecting_19_light = 0x7f07013b;

  public static final int ic_mr_button_connecting_20_dark = 0x7f07013c;

  public static final int ic_mr_button_connecting_20_light = 0x7f07013d;

  public static final int ic_mr_button_connecting_21_dark = 0x7f07013e;

  public static final int ic_mr_button_connecting_21_light = 0x7f07013f;

  public static final int ic_mr_button_connecting_22_dark = 0x7f070140;

  public static final int ic_mr_button_connecting_22_light = 0x7f070141;

  public static final int ic_mr_button_connecting_23_dark = 0x7f070142;

  public static final int ic_mr_button_connecting_23_light = 0x7f070143;

  public static final int ic_mr_button_connecting_24_dark = 0x7f070144;

  public static final int ic_mr_button_connecting_24_light = 0x7f070145;

  public static final int ic_mr_button_connecting_25_dark = 0x7f070146;

  public static final int ic_mr_button_connecting_25_light = 0x7f070147;

  public static final int ic_mr_button_connecting_26_dark = 0x7f070148;

  public static final int ic_mr_button_connecting_26_light = 0x7f070149;

  public static final int ic_mr_button_connecting_27_dark = 0x7f07014a;

  public static final int ic_mr_button_connecting_27_light = 0x7f07014b;

  public static final int ic_mr_button_connecting_28_dark = 0x7f07014c;

  public static final int ic_mr_button_connecting_28_light = 0x7f07014d;

  public static final int ic_mr_button_connecting_29_dark = 0x7f07014e;

  public static final int ic_mr_button_connecting_29_light = 0x7f07014f;

  /**
   * Frame 30 dark, 0x7f070114 + 60 = 0x7f070150, is the highest frame index in the connecting set;
   * its light twin closes the set at 0x7f070151.
   */
  public static final int ic_mr_button_connecting_30_dark = 0x7f070150;

  public static final int ic_mr_button_connecting_30_light = 0x7f070151;

  /**
   * The disabled and disconnected states each hold one dark and one light id, adjacent as
   * 0x7f070152 with 0x7f070153 and 0x7f070154 with 0x7f070155.
   */
  public static final int ic_mr_button_disabled_dark = 0x7f070152;

  public static final int ic_mr_button_disabled_light = 0x7f070153;

  public static final int ic_mr_button_disconnected_dark = 0x7f070154;

  public static final int ic_mr_button_disconnected_light = 0x7f070155;

  /**
   * ic_mr_button_grey has no dark or light twin and sits alone at 0x7f070156, after which the ids
   * jump to 0x7f070161.
   */
  public static final int ic_mr_button_grey = 0x7f070156;

  /**
   * ic_vol_type_speaker_dark and ic_vol_type_speaker_light are not adjacent, at 0x7f070161 and
   * 0x7f070164, because the two speaker_group names sort between them and take 0x7f070162 and
   * 0x7f070163.
   */
  public static final int ic_vol_type_speaker_dark = 0x7f070161;

  public static final int ic_vol_type_speaker_group_dark = 0x7f070162;

  public static final int ic_vol_type_speaker_group_light = 0x7f070163;

  public static final int ic_vol_type_speaker_light = 0x7f070164;

  public static final int ic_vol_type_tv_dark = 0x7f070165;

  public static final int ic_vol_type_tv_light = 0x7f070166;

  /**
   * Six mr_button_ ids, connected, connecting and plain, each in dark then light, run from
   * 0x7f07016f to 0x7f070174 without a break.
   */
  public static final int mr_button_connected_dark = 0x7f07016f;

  public static final int mr_button_connected_light = 0x7f070170;

  public static final int mr_button_connecting_dark = 0x7f070171;

  public static final int mr_button_connecting_light = 0x7f070172;

  public static final int mr_button_dark = 0x7f070173;

  public static final int mr_button_light = 0x7f070174;

  public static final int mr_dialog_close_dark = 0x7f070175;

  public static final int mr_dialog_close_light = 0x7f070176;

  public static final int mr_dialog_material_background_dark = 0x7f070177;

  public static final int mr_dialog_material_background_light = 0x7f070178;

  /**
   * Blank final with no initializer here. Java requires the static block at the end of the class
   * to assign it exactly once, which it does with 0x7f070179. That value fits between
   * mr_dialog_material_background_light at 0x7f070178 and mr_media_pause_dark at 0x7f07017b.
   */
  public static final int mr_group_collapse;

  /**
   * Also a blank final, set to 0x7f07017a in the static block, one above mr_group_collapse; as
   * neither is a constant expression, they cannot serve as switch case labels or annotation
   * values, unlike the fields around them.
   */
  public static final int mr_group_expand;

  /**
   * Media pause, play and stop again come in dark and light pairs, 0x7f07017b through 0x7f070180,
   * each light id one above its dark id.
   */
  public static final int mr_media_pause_dark = 0x7f07017b;

  public static final int mr_media_pause_light = 0x7f07017c;

  public static final int mr_media_play_dark = 0x7f07017d;

  public static final int mr_media_play_light = 0x7f07017e;

  public static final int mr_media_stop_dark = 0x7f07017f;

  public static final int mr_media_stop_light = 0x7f070180;

  /**
   * The audiotrack volume ids close the mr_ group at 0x7f070182; notification_action_background
   * below resumes at 0x7f070186.
   */
  public static final int mr_vol_type_audiotrack_dark = 0x7f070181;

  public static final int mr_vol_type_audiotrack_light = 0x7f070182;

  /**
   * Twelve notification ids run without a break from 0x7f070186 to 0x7f070191, in name order.
   */
  public static final int notification_action_background = 0x7f070186;

  public static final int notification_bg = 0x7f070187;

  public static final int notification_bg_low = 0x7f070188;

  public static final int notification_bg_low_normal = 0x7f070189;

  public static final int notification_bg_low_pressed = 0x7f07018a;

  public static final int notification_bg_normal = 0x7f07018b;

  public static final int notification_bg_normal_pressed = 0x7f07018c;

  public static final int notification_icon_background = 0x7f07018d;

  public static final int notification_template_icon_bg = 0x7f07018e;

  public static final int notification_template_icon_low_bg = 0x7f07018f;

  public static final int notification_tile_bg = 0x7f070190;

  /**
   * notify_panel_notification_icon_bg sorts after every notification_ name because 'i' comes
   * before 'y' at the sixth letter, which is why it takes the last id of this run.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f070191;

  /**
   * The tooltip frame pair holds the two highest ids in the class, 0x7f0701a3 for dark and
   * 0x7f0701a4 for light.
   */
  public static final int tooltip_frame_dark = 0x7f0701a3;

  public static final int tooltip_frame_light = 0x7f0701a4;

  // Assigned at class initialization, so these two are not compile-time constants.
  static {
    // Runs once, on first initialization of the class. A read of either field from another class
    // goes through this class at run time and triggers that initialization. The constant fields
    // above are instead copied into the reading class when it is compiled, so a change to one of
    // them reaches only classes that are recompiled.
    mr_group_collapse = 0x7f070179;
    // Assigned after mr_group_collapse in the same block, with the next value up; removing either
    // assignment is a compile error, because a blank final must be definitely assigned.
    mr_group_expand = 0x7f07017a;
  }
}

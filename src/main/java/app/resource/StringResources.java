/*
 * Holds named int ids for strings as static final fields, with no methods. Names appear in
 * alphabetical order, and each value is higher than the one declared before it, counting the two
 * set in the static block at the end. All values share the upper part 0x7f10. The two fields
 * without initializers are blank finals, so unlike the rest they are read from this class at run
 * time rather than copied into callers by the compiler.
 */
package app.resource;

/**
 * Generated string resource ids.
 */
public final class StringResources {

  /**
   * The 39 abc_ ids run without a break from 0x7f10000b to 0x7f100031, so each is one above the
   * field before it.
   */
  public static final int abc_action_bar_home_description = 0x7f10000b;

  public static final int abc_action_bar_up_description = 0x7f10000c;

  public static final int abc_action_menu_overflow_description = 0x7f10000d;

  public static final int abc_action_mode_done = 0x7f10000e;

  public static final int abc_activity_chooser_view_see_all = 0x7f10000f;

  public static final int abc_activitychooserview_choose_application = 0x7f100010;

  public static final int abc_capital_off = 0x7f100011;

  public static final int abc_capital_on = 0x7f100012;

  /**
   * Font family ids for the text styles, body 1 through title, take twelve consecutive values from
   * 0x7f100013 to 0x7f10001e.
   */
  public static final int abc_font_family_body_1_material = 0x7f100013;

  public static final int abc_font_family_body_2_material = 0x7f100014;

  public static final int abc_font_family_button_material = 0x7f100015;

  public static final int abc_font_family_caption_material = 0x7f100016;

  public static final int abc_font_family_display_1_material = 0x7f100017;

  public static final int abc_font_family_display_2_material = 0x7f100018;

  public static final int abc_font_family_display_3_material = 0x7f100019;

  public static final int abc_font_family_display_4_material = 0x7f10001a;

  public static final int abc_font_family_headline_material = 0x7f10001b;

  public static final int abc_font_family_menu_material = 0x7f10001c;

  public static final int abc_font_family_subhead_material = 0x7f10001d;

  public static final int abc_font_family_title_material = 0x7f10001e;

  /**
   * Nine shortcut label ids run from 0x7f10001f to 0x7f100027, and abc_prepend_shortcut_label
   * follows at 0x7f100028 since 'p' sorts after 'm'.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f10001f;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f100020;

  public static final int abc_menu_delete_shortcut_label = 0x7f100021;

  public static final int abc_menu_enter_shortcut_label = 0x7f100022;

  public static final int abc_menu_function_shortcut_label = 0x7f100023;

  public static final int abc_menu_meta_shortcut_label = 0x7f100024;

  public static final int abc_menu_shift_shortcut_label = 0x7f100025;

  public static final int abc_menu_space_shortcut_label = 0x7f100026;

  public static final int abc_menu_sym_shortcut_label = 0x7f100027;

  public static final int abc_prepend_shortcut_label = 0x7f100028;

  public static final int abc_search_hint = 0x7f100029;

  public static final int abc_searchview_description_clear = 0x7f10002a;

  public static final int abc_searchview_description_query = 0x7f10002b;

  public static final int abc_searchview_description_search = 0x7f10002c;

  public static final int abc_searchview_description_submit = 0x7f10002d;

  public static final int abc_searchview_description_voice = 0x7f10002e;

  public static final int abc_shareactionprovider_share_with = 0x7f10002f;

  public static final int abc_shareactionprovider_share_with_application = 0x7f100030;

  public static final int abc_toolbar_collapse_description = 0x7f100031;

  /**
   * After a jump from 0x7f100031, the 24 mr_ ids, including the two blank finals, fill 0x7f10009f
   * to 0x7f1000b6 without a break.
   */
  public static final int mr_button_content_description = 0x7f10009f;

  public static final int mr_cast_button_connected = 0x7f1000a0;

  public static final int mr_cast_button_connecting = 0x7f1000a1;

  public static final int mr_cast_button_disconnected = 0x7f1000a2;

  public static final int mr_cast_dialog_title_view_placeholder = 0x7f1000a3;

  public static final int mr_chooser_searching = 0x7f1000a4;

  public static final int mr_chooser_title = 0x7f1000a5;

  public static final int mr_controller_album_art = 0x7f1000a6;

  public static final int mr_controller_casting_screen = 0x7f1000a7;

  public static final int mr_controller_close_description = 0x7f1000a8;

  /**
   * Blank final set to 0x7f1000a9 in the static block, between mr_controller_close_description at
   * 0x7f1000a8 and mr_controller_disconnect at 0x7f1000aa; it cannot be used as a switch case
   * label.
   */
  public static final int mr_controller_collapse_group;

  public static final int mr_controller_disconnect = 0x7f1000aa;

  /**
   * Blank final set to 0x7f1000ab in the static block, which places it between 0x7f1000aa and
   * mr_controller_no_info_available at 0x7f1000ac.
   */
  public static final int mr_controller_expand_group;

  public static final int mr_controller_no_info_available = 0x7f1000ac;

  public static final int mr_controller_no_media_selected = 0x7f1000ad;

  public static final int mr_controller_pause = 0x7f1000ae;

  public static final int mr_controller_play = 0x7f1000af;

  public static final int mr_controller_stop = 0x7f1000b0;

  public static final int mr_controller_stop_casting = 0x7f1000b1;

  public static final int mr_controller_volume_slider = 0x7f1000b2;

  public static final int mr_dialog_device_header = 0x7f1000b3;

  public static final int mr_dialog_route_header = 0x7f1000b4;

  public static final int mr_system_route_name = 0x7f1000b5;

  public static final int mr_user_route_category_name = 0x7f1000b6;

  /**
   * The last two ids stand apart from the mr_ run and from each other, at 0x7f1000e2 and
   * 0x7f1000eb.
   */
  public static final int search_menu_title = 0x7f1000e2;

  public static final int status_bar_notification_info_overflow = 0x7f1000eb;

  // Assigned at class initialization, so these two are not compile-time constants.
  static {
    // Executed once when the class is initialized; Java requires each blank final to be assigned
    // exactly once here, and reading either field from another class triggers this initialization
    // at run time.
    mr_controller_collapse_group = 0x7f1000a9;
    mr_controller_expand_group = 0x7f1000ab;
  }
}

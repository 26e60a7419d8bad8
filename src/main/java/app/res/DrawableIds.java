/*
 * Declares named int values, one per field, for other code to read by name; the class has no logic
 * and no instance state. Every field is static and not final, so each read gets the value stored
 * at run time rather than one fixed into the reading code at build time. Any code can also assign
 * a new value, which every later reader then sees. In the list as written, the values rise
 * strictly in the order the fields are declared, which is also the order of their names, so no two
 * fields start with the same value.
 */
package app.res;

/**
 * The class is abstract but has no abstract members and declares no constructor, so it cannot be
 * instantiated directly, though a subclass could be. Its fields are read through the class name;
 * for example, DrawableIds.abc_vector_test gives 2131230814 unless something has reassigned it.
 */
public abstract class DrawableIds {
    // region gen
    public static int abc_ab_share_pack_mtrl_alpha = 2131230736;
    /**
     * The opening values run without a break, each one more than the field above. The run covers
     * 63 fields, from 2131230736 up to 2131230798 on abc_spinner_textfield_background_material.
     */
    public static int abc_action_bar_item_background_material = 2131230737;
    public static int abc_btn_borderless_material = 2131230738;
    public static int abc_btn_check_material = 2131230739;
    public static int abc_btn_check_material_anim = 2131230740;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230741;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230742;
    public static int abc_btn_colored_material = 2131230743;
    public static int abc_btn_default_mtrl_shape = 2131230744;
    public static int abc_btn_radio_material = 2131230745;
    public static int abc_btn_radio_material_anim = 2131230746;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230747;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230748;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230749;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230750;
    public static int abc_cab_background_internal_bg = 2131230751;
    public static int abc_cab_background_top_material = 2131230752;
    public static int abc_cab_background_top_mtrl_alpha = 2131230753;
    public static int abc_control_background_material = 2131230754;
    public static int abc_dialog_material_background = 2131230755;
    public static int abc_edit_text_material = 2131230756;
    public static int abc_ic_ab_back_material = 2131230757;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230758;
    public static int abc_ic_clear_material = 2131230759;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230760;
    public static int abc_ic_go_search_api_material = 2131230761;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230762;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230763;
    public static int abc_ic_menu_overflow_material = 2131230764;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230765;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230766;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230767;
    public static int abc_ic_search_api_material = 2131230768;
    public static int abc_ic_voice_search_api_material = 2131230769;
    public static int abc_item_background_holo_dark = 2131230770;
    public static int abc_item_background_holo_light = 2131230771;
    public static int abc_list_divider_material = 2131230772;
    public static int abc_list_divider_mtrl_alpha = 2131230773;
    public static int abc_list_focused_holo = 2131230774;
    public static int abc_list_longpressed_holo = 2131230775;
    public static int abc_list_pressed_holo_dark = 2131230776;
    public static int abc_list_pressed_holo_light = 2131230777;
    public static int abc_list_selector_background_transition_holo_dark = 2131230778;
    public static int abc_list_selector_background_transition_holo_light = 2131230779;
    public static int abc_list_selector_disabled_holo_dark = 2131230780;
    public static int abc_list_selector_disabled_holo_light = 2131230781;
    public static int abc_list_selector_holo_dark = 2131230782;
    public static int abc_list_selector_holo_light = 2131230783;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230784;
    public static int abc_popup_background_mtrl_mult = 2131230785;
    public static int abc_ratingbar_indicator_material = 2131230786;
    public static int abc_ratingbar_material = 2131230787;
    public static int abc_ratingbar_small_material = 2131230788;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230789;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230790;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230791;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230792;
    public static int abc_scrubber_track_mtrl_alpha = 2131230793;
    public static int abc_seekbar_thumb_material = 2131230794;
    public static int abc_seekbar_tick_mark_material = 2131230795;
    public static int abc_seekbar_track_material = 2131230796;
    public static int abc_spinner_mtrl_am_alpha = 2131230797;
    public static int abc_spinner_textfield_background_material = 2131230798;
    /**
     * The step from 2131230798 above to 2131230801 here skips 2131230799 and 2131230800. No field
     * in this class holds either of those values, so a reverse lookup by value finds no name for
     * them.
     */
    public static int abc_switch_thumb_material = 2131230801;
    public static int abc_switch_track_mtrl_alpha = 2131230802;
    public static int abc_tab_indicator_material = 2131230803;
    public static int abc_tab_indicator_mtrl_alpha = 2131230804;
    public static int abc_text_cursor_material = 2131230805;
    /**
     * Another step: abc_text_cursor_material holds 2131230805, and this field jumps to 2131230809,
     * so no field here holds 2131230806 to 2131230808.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230809;
    public static int abc_textfield_default_mtrl_alpha = 2131230810;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230811;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230812;
    public static int abc_textfield_search_material = 2131230813;
    public static int abc_vector_test = 2131230814;
    /**
     * Values jump by 56 here, from 2131230814 to 2131230870. Code that assumed the fields of this
     * list are consecutive would miscount across this point.
     */
    public static int avd_hide_password = 2131230870;
    public static int avd_show_password = 2131230871;
    /**
     * A step of 145 from 2131230871. The eight fields from here to
     * btn_radio_on_to_off_mtrl_animation are consecutive again, from 2131231016 to 2131231023.
     */
    public static int btn_checkbox_checked_mtrl = 2131231016;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231017;
    public static int btn_checkbox_unchecked_mtrl = 2131231018;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231019;
    public static int btn_radio_off_mtrl = 2131231020;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231021;
    public static int btn_radio_on_mtrl = 2131231022;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231023;
    /**
     * The five design_ fields take 2131231110 through 2131231114 with no break.
     */
    public static int design_fab_background = 2131231110;
    public static int design_ic_visibility = 2131231111;
    public static int design_ic_visibility_off = 2131231112;
    public static int design_password_eye = 2131231113;
    public static int design_snackbar_background = 2131231114;
    public static int ic_clock_black_24dp = 2131231224;
    public static int ic_keyboard_black_24dp = 2131231225;
    /**
     * The value 2131231226, between ic_keyboard_black_24dp at 2131231225 and this field at
     * 2131231227, belongs to no field here.
     */
    public static int ic_mtrl_checked_circle = 2131231227;
    public static int ic_mtrl_chip_checked_black = 2131231228;
    public static int ic_mtrl_chip_checked_circle = 2131231229;
    public static int ic_mtrl_chip_close_circle = 2131231230;
    /**
     * The ten material_ fields are consecutive, from 2131231251 to 2131231260.
     */
    public static int material_cursor_drawable = 2131231251;
    public static int material_ic_calendar_black_24dp = 2131231252;
    public static int material_ic_clear_black_24dp = 2131231253;
    public static int material_ic_edit_black_24dp = 2131231254;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231255;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231256;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231257;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231258;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231259;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231260;
    /**
     * The ten mtrl_ fields are consecutive, from 2131231530 to 2131231539.
     */
    public static int mtrl_dialog_background = 2131231530;
    public static int mtrl_dropdown_arrow = 2131231531;
    public static int mtrl_ic_arrow_drop_down = 2131231532;
    public static int mtrl_ic_arrow_drop_up = 2131231533;
    public static int mtrl_ic_cancel = 2131231534;
    public static int mtrl_ic_error = 2131231535;
    public static int mtrl_navigation_bar_item_background = 2131231536;
    public static int mtrl_popupmenu_background = 2131231537;
    public static int mtrl_popupmenu_background_dark = 2131231538;
    public static int mtrl_tabs_default_indicator = 2131231539;
    /**
     * This field skips 2131231540, and the next field skips 2131231542, so neither value has a
     * name in this class.
     */
    public static int navigation_empty_icon = 2131231541;
    public static int notification_action_background = 2131231543;
    public static int notification_bg = 2131231544;
    public static int notification_bg_low = 2131231545;
    public static int notification_bg_low_normal = 2131231546;
    public static int notification_bg_low_pressed = 2131231547;
    public static int notification_bg_normal = 2131231548;
    public static int notification_bg_normal_pressed = 2131231549;
    public static int notification_icon_background = 2131231550;
    /**
     * The value 2131231551, between notification_icon_background and this field, is held by no
     * field here.
     */
    public static int notification_template_icon_bg = 2131231552;
    public static int notification_template_icon_low_bg = 2131231553;
    public static int notification_tile_bg = 2131231554;
    public static int notify_panel_notification_icon_bg = 2131231555;
    /**
     * The step from 2131231555 to 2131231563 leaves seven values, 2131231556 to 2131231562, with
     * no field in this class.
     */
    public static int test_custom_background = 2131231563;
    public static int tooltip_frame_dark = 2131231565;
    /**
     * This is the last and largest value declared. Because values rise with declaration order,
     * 2131231566 bounds every value here from above, as long as no field has been reassigned.
     */
    public static int tooltip_frame_light = 2131231566;
    // endregion
}

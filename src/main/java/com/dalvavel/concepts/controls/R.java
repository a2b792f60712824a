package com.dalvavel.concepts.controls;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int wobble = 2130772027;

        private anim() {
        }
    }

    public static final class attr {
        public static int icon = 2130969272;
        public static int label = 2130969352;

        private attr() {
        }
    }

    public static final class color {
        public static int white = 2131100804;
        public static int slice_highlight_fill = 2131100756;
        public static int slice_highlight_border = 2131100755;
        public static int red = 2131100732;
        public static int puck_fill = 2131100731;
        public static int black = 2131099685;
        public static int palette_resize_handle = 2131100723;
        public static int palette_resize_handle_active = 2131100724;
        public static int selection_menu_button_divider = 2131100824;
        public static int selection_options_popup_button = 2131100825;
        public static int tool_type_toggle = 2131100797;
        public static int tool_type_toggle_background = 2131100798;
        public static int tool_type_toggle_divider = 2131100799;
        public static int tool_type_toggle_highlighted = 2131100800;
        public static int tool_type_toggle_normal = 2131100801;

        private color() {
        }
    }

    public static final class dimen {
        public static int selection_menu_panel_elevation = 2131166653;
        public static int canvas_properties_angle_min_width = 2131165314;
        public static int canvas_properties_background_radius = 2131165315;
        public static int canvas_properties_container_height = 2131165316;
        public static int canvas_properties_container_padding = 2131165317;
        public static int canvas_properties_item_padding = 2131165318;
        public static int canvas_properties_item_padding_small = 2131165319;
        public static int canvas_properties_text = 2131165320;
        public static int color_picker_brush_icon_height = 2131165329;
        public static int color_picker_brush_icon_padding = 2131165330;
        public static int color_picker_brush_margin = 2131165331;
        public static int color_picker_brush_preview_height = 2131165332;
        public static int color_picker_brush_preview_text = 2131165333;
        public static int color_picker_cursor_ring_width = 2131165334;
        public static int default_palettes_height = 2131165358;
        public static int default_palettes_width = 2131165359;
        public static int measurement_property_width = 2131166782;
        public static int measurement_scrub_stroke = 2131166326;
        public static int palette_color_size = 2131166785;
        public static int palette_gap = 2131166786;
        public static int palette_resize_handle_size = 2131166593;
        public static int palette_resize_handle_thickness = 2131166594;
        public static int popup_margin = 2131166603;
        public static int precision_divider_height = 2131166604;
        public static int precision_divider_width = 2131166605;
        public static int precision_option_height = 2131166606;
        public static int precision_toggle_border = 2131166607;
        public static int precision_toggle_button_padding = 2131166788;
        public static int precision_toggle_diameter = 2131166789;
        public static int precision_toggle_margin_end = 2131166610;
        public static int precision_toggle_margin_start = 2131166611;
        public static int puck_border_width = 2131166623;
        public static int puck_min_radius = 2131166624;
        public static int selection_cursor_border_width = 2131166640;
        public static int selection_cursor_height = 2131166641;
        public static int selection_cursor_width = 2131166642;
        public static int selection_menu_back_button_width = 2131166643;
        public static int selection_menu_background_border = 2131166644;
        public static int selection_menu_button_divider = 2131166645;
        public static int selection_menu_button_height = 2131166646;
        public static int selection_menu_button_icon_padding = 2131166647;
        public static int selection_menu_button_padding = 2131166648;
        public static int selection_menu_button_text = 2131166649;
        public static int selection_menu_edge_margin = 2131166650;
        public static int selection_menu_edge_margin_top = 2131166651;
        public static int selection_menu_margin = 2131166652;
        public static int selection_options_background_radius = 2131166654;
        public static int selection_options_popup_button_size = 2131166655;
        public static int slice_highlight_border_width = 2131166686;
        public static int slice_highlight_radius = 2131166800;
        public static int statusbar_property_min_width = 2131166697;
        public static int tool_type_button_bar_height = 2131166727;
        public static int tool_type_button_bar_width = 2131166728;
        public static int tool_type_button_wheel_size = 2131166729;
        public static int tool_type_toggle_background_corner = 2131166730;
        public static int tool_type_toggle_divider = 2131166731;
        public static int tool_type_toggle_views = 2131166732;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_buttons_light_ui_filters_locked = 2131231256;
        public static int button_ripple = 2131230932;
        public static int buttons_light_ui_btn_rotate = 2131230945;
        public static int buttons_light_ui_btn_rotate_selected = 2131230946;
        public static int color_picker_brush_popup_background = 2131230961;
        public static int empty_edit_text_background = 2131231013;
        public static int gray_ripple = 2131231150;
        public static int ic_arrow_left_24 = 2131231208;
        public static int ic_baseline_clipboard = 2131231214;
        public static int ic_btn_pdf_pages = 2131231228;
        public static int ic_btn_text = 2131231229;
        public static int ic_btn_transparency = 2131231230;
        public static int ic_buttons_light_ui_btn_colorpicker = 2131231238;
        public static int ic_buttons_light_ui_btn_colorpicker_tint = 2131231239;
        public static int ic_buttons_light_ui_btn_scale_selected = 2131231245;
        public static int ic_buttons_light_ui_btn_stretch = 2131231247;
        public static int ic_buttons_light_ui_btn_stretch_selected = 2131231248;
        public static int ic_buttons_light_ui_filters_activelayer = 2131231249;
        public static int ic_buttons_light_ui_filters_alllayers = 2131231250;
        public static int ic_buttons_light_ui_filters_complete = 2131231251;
        public static int ic_buttons_light_ui_filters_group = 2131231252;
        public static int ic_buttons_light_ui_filters_ignoreerasers = 2131231253;
        public static int ic_buttons_light_ui_filters_includeerasers = 2131231254;
        public static int ic_buttons_light_ui_filters_lock = 2131231255;
        public static int ic_buttons_light_ui_filters_partial = 2131231257;
        public static int ic_buttons_light_ui_filters_unlocked = 2131231258;
        public static int ic_buttons_light_ui_popup_flip_horizontal = 2131231259;
        public static int ic_buttons_light_ui_popup_flip_vertical = 2131231260;
        public static int ic_buttons_light_ui_selection_crosshairs = 2131231261;
        public static int ic_buttons_light_ui_selection_lasso = 2131231262;
        public static int ic_measurement_lock = 2131231344;
        public static int ic_measurements = 2131231937;
        public static int ic_popup_locked = 2131231941;
        public static int ic_popup_unlocked = 2131231373;
        public static int ic_search = 2131231391;
        public static int ic_selection_filters = 2131231946;
        public static int ic_statusbar_lock = 2131231947;
        public static int info_icon = 2131231453;
        public static int measurement_preset_dark = 2131231543;
        public static int measurement_preset_light = 2131231544;
        public static int measurement_property = 2131231545;
        public static int measurement_property_dark = 2131231546;
        public static int measurement_property_light = 2131231547;
        public static int nudge_menu_background = 2131231687;
        public static int palette_cell_ripple_dark = 2131231710;
        public static int palette_cell_ripple_light = 2131231711;
        public static int picker_menu_background = 2131231715;
        public static int popup_alphaoff = 2131231718;
        public static int popup_alphaon = 2131231719;
        public static int precision_toggle = 2131231720;
        public static int precision_toggle_light = 2131231721;
        public static int precision_toggle_light_off_disabled = 2131231722;
        public static int precision_toggle_light_off_enabled = 2131231723;
        public static int precision_toggle_light_on_disabled = 2131231724;
        public static int precision_toggle_light_on_enabled = 2131231958;
        public static int precision_toggle_off_disabled = 2131231726;
        public static int precision_toggle_off_enabled = 2131231727;
        public static int precision_toggle_on_disabled = 2131231728;
        public static int precision_toggle_on_enabled = 2131231729;
        public static int selection_crosshairs = 2131231779;
        public static int selection_lasso = 2131231780;
        public static int selection_locked = 2131231781;
        public static int selection_options_popup_background = 2131231782;
        public static int selection_options_popup_button = 2131231965;
        public static int selection_subtract = 2131231784;
        public static int slice_menu_background = 2131231970;
        public static int tool_type_toggle_background = 2131231881;
        public static int tool_type_toggle_bar = 2131231882;
        public static int tool_type_toggle_wheel = 2131231971;

        private drawable() {
        }
    }

    public static final class id {
        public static int zoomValueViewContainer = 2131363480;
        public static int zoomValueView = 2131363479;
        public static int zoomEditValueView = 2131363478;
        public static int rotationValueViewContainer = 2131363477;
        public static int rotationValueView = 2131363476;
        public static int rotationLabelView = 2131363475;
        public static int rotationEditValueView = 2131363474;
        public static int layersBtnDivider = 2131363473;
        public static int includeLockedBtnDivider = 2131363472;
        public static int divider = 2131362172;
        public static int alphaBtn = 2131361919;
        public static int attachBtn = 2131361955;
        public static int backBtn = 2131361970;
        public static int borderContainer = 2131361995;
        public static int container = 2131362095;
        public static int copyBtn = 2131362108;
        public static int deleteBtn = 2131362128;
        public static int editView = 2131362210;
        public static int expandIndicator = 2131362316;
        public static int field = 2131363486;
        public static int filtersBtn = 2131363487;
        public static int flipBreak = 2131362379;
        public static int flipHorzBtn = 2131362380;
        public static int flipVertBtn = 2131362384;
        public static int gridRow = 2131363490;
        public static int groupBtn = 2131363491;
        public static int guideRow = 2131362442;
        public static int heightField = 2131363492;
        public static int icon = 2131362483;
        public static int imageInfoBtn = 2131362492;
        public static int includeErasersBtn = 2131363493;
        public static int includeLockedBtn = 2131362509;
        public static int label = 2131362545;
        public static int layersBtn = 2131362557;
        public static int lengthField = 2131362567;
        public static int lockBtn = 2131362588;
        public static int measureRow = 2131362626;
        public static int measurementsMinimalButton = 2131362637;
        public static int minMaxModeFlipper = 2131362652;
        public static int modeBtn = 2131362655;
        public static int optionDivider = 2131363501;
        public static int optionStatus = 2131363502;
        public static int option_active = 2131362792;
        public static int pagesBtn = 2131363503;
        public static int partialBtn = 2131362819;
        public static int pickerMenuActive = 2131362840;
        public static int pickerMenuInactive = 2131363505;
        public static int precisionTitleView = 2131362851;
        public static int propertiesContainer = 2131362892;
        public static int recognitionRow = 2131362907;
        public static int rotateBtn = 2131362930;
        public static int rotationField = 2131362933;
        public static int rotationLocked = 2131362935;
        public static int scaleBtn = 2131362950;
        public static int searchBtn = 2131363514;
        public static int setScaleBtn = 2131362986;
        public static int snapRow = 2131363050;
        public static int textBtn = 2131363177;
        public static int transparencyBtn = 2131363247;
        public static int valueView = 2131363285;
        public static int widthField = 2131363318;
        public static int zoomField = 2131363335;
        public static int zoomLocked = 2131363337;

        private id() {
        }
    }

    public static final class layout {
        public static int slice_menu_content = 2131558767;
        public static int shape_guide_menu_content = 2131558766;
        public static int nudge_menu_content = 2131558765;
        public static int canvas_properties_content = 2131558764;
        public static int measurement_preset = 2131558592;
        public static int measurement_property = 2131558593;
        public static int measurement_property_field = 2131558594;
        public static int picker_menu_content = 2131558661;
        public static int picker_menu_content_active = 2131558659;
        public static int picker_menu_content_inactive = 2131558660;
        public static int precision_menu_content = 2131558662;
        public static int precision_menu_item_content = 2131558663;
        public static int selection_menu_content = 2131558676;
        public static int statusbar_properties_content = 2131558691;
        public static int statusbar_property_field = 2131558692;

        private layout() {
        }
    }

    public static final class string {
        public static int attach_selection = 2132019202;
        public static int copy_selection = 2132017465;
        public static int delete_selection = 2132017486;
        public static int delete_text = 2132019211;
        public static int duplicate_text = 2132019212;
        public static int flip_selection_horz = 2132017844;
        public static int flip_selection_vert = 2132017845;
        public static int grid = 2132017877;
        public static int group_selection = 2132019273;
        public static int guide = 2132017959;
        public static int lock_selection = 2132019281;
        public static int lock_text = 2132019282;
        public static int measurement = 2132018192;
        public static int measurement_title = 2132018216;
        public static int measurements = 2132018217;
        public static int measurements_title_coordinates = 2132018218;
        public static int measurements_title_flip = 2132018219;
        public static int measurements_title_measurements = 2132018220;
        public static int measurements_title_offset = 2132018221;
        public static int measurements_title_rotation = 2132018222;
        public static int measurements_title_zoom = 2132018223;
        public static int paste_text = 2132019299;
        public static int precision = 2132018504;
        public static int precision_snap_options_short = 2132018513;
        public static int prefix_area = 2132019312;
        public static int prefix_height = 2132018517;
        public static int prefix_length = 2132018518;
        public static int prefix_width = 2132018519;
        public static int prefix_x = 2132019313;
        public static int prefix_y = 2132019314;
        public static int recognition = 2132019320;
        public static int recognition_options = 2132018586;
        public static int rotation_locked = 2132019328;
        public static int scale_label = 2132018705;
        public static int scale_mode_off = 2132018706;
        public static int scale_mode_scale = 2132018707;
        public static int scale_mode_stretch = 2132018708;
        public static int selection_alpha_off = 2132018718;
        public static int selection_alpha_on = 2132018719;
        public static int selection_complete = 2132019333;
        public static int selection_filters = 2132019334;
        public static int selection_layers_active = 2132018726;
        public static int selection_layers_all = 2132018727;
        public static int selection_locked_ignore = 2132018729;
        public static int selection_locked_include = 2132018730;
        public static int selection_menu_color_picker = 2132019335;
        public static int selection_menu_item_lasso = 2132018732;
        public static int selection_menu_item_picker = 2132018733;
        public static int selection_pages = 2132018734;
        public static int selection_partial = 2132018735;
        public static int selection_rotation_off = 2132018736;
        public static int selection_rotation_on = 2132018737;
        public static int selection_toggle_alpha = 2132019336;
        public static int shape_set_scale = 2132019337;
        public static int snap = 2132018850;
        public static int tap_to_show_measurements = 2132018972;
        public static int tap_to_show_precision = 2132018973;
        public static int text_selection = 2132019364;
        public static int toggle_transparent_selection = 2132019067;
        public static int ungroup_selection = 2132019078;
        public static int unlock_text = 2132019084;
        public static int zoom_label = 2132019105;
        public static int zoom_locked = 2132019106;

        private string() {
        }
    }

    public static final class style {
        public static int canvas_properties_label = 2132084289;
        public static int canvas_properties_status = 2132084290;
        public static int canvas_properties_text = 2132084291;
        public static int canvas_properties_value = 2132084292;
        public static int measurement_properties_value = 2132084337;
        public static int precision_toggle = 2132084352;
        public static int precision_value = 2132084353;
        public static int selection_menu_button = 2132084361;
        public static int selection_options_popup_button = 2132084362;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] MeasurementProperty = {2130969272, 2130969352};
        public static int MeasurementProperty_icon = 0;
        public static int MeasurementProperty_label = 1;

        private styleable() {
        }
    }
}

package com.dalvavel.concepts.toolwheel;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int isToolWheel = 2130969313;

        private attr() {
        }
    }

    public static final class color {
        public static int options_divider = 2131100719;
        public static int tool_wheel_pt_size_text = 2131100802;
        public static int tool_wheel_pt_size_text_light = 2131100826;
        public static int toolbar_selected_dark = 2131100827;
        public static int toolbar_selected_light = 2131100828;

        private color() {
        }
    }

    public static final class dimen {
        public static int brush_preset_button_padding = 2131165292;
        public static int color_wheel_button_padding = 2131165335;
        public static int color_wheel_content_padding = 2131165336;
        public static int color_wheel_picker_icon_size = 2131165337;
        public static int color_wheel_section_gap = 2131165338;
        public static int color_wheel_selected_stroke_width = 2131165339;
        public static int color_wheel_text_size = 2131165340;
        public static int options_icon_size = 2131166565;
        public static int options_panel_content_width = 2131166566;
        public static int options_panel_corner_radius = 2131166567;
        public static int options_panel_padding = 2131166568;
        public static int options_panel_padding_small = 2131166569;
        public static int options_panel_text_size = 2131166784;
        public static int options_panel_width = 2131166572;
        public static int options_preset_button_corner = 2131166573;
        public static int options_preset_button_outline = 2131166574;
        public static int options_text_size = 2131166575;
        public static int options_wheel_size = 2131166576;
        public static int selected_color_elevation = 2131166638;
        public static int selected_color_size = 2131166639;
        public static int selection_menu_panel_elevation = 2131166653;
        public static int swipe_adjustment_lock_distance = 2131166718;
        public static int tool_wheel_color_stroke_margin = 2131166733;
        public static int tool_wheel_color_stroke_width = 2131166734;
        public static int tool_wheel_edge_margin = 2131166735;
        public static int tool_wheel_pt_size_text = 2131166736;
        public static int tool_wheel_selected_radius = 2131166737;
        public static int tool_wheel_size = 2131166738;
        public static int tool_wheel_slider_divider_height = 2131166739;
        public static int tool_wheel_slider_handle_height = 2131166740;
        public static int tool_wheel_tool_color_line = 2131166741;
        public static int tool_wheel_tool_icon_height = 2131166742;
        public static int tool_wheel_tool_icon_margin = 2131166743;
        public static int tool_wheel_tool_line = 2131166744;
        public static int toolbar_brush_preset_button_padding = 2131166745;
        public static int toolbar_button_cell_size = 2131166746;
        public static int toolbar_button_cell_size_half = 2131166747;
        public static int toolbar_fading_edge = 2131166748;
        public static int toolbar_option_button_padding = 2131166749;
        public static int toolbar_option_width = 2131166750;
        public static int toolbar_options_panel_content_width = 2131166751;
        public static int toolbar_options_panel_corner_radius = 2131166752;
        public static int toolbar_options_panel_padding = 2131166753;
        public static int toolbar_options_panel_text_size = 2131166754;
        public static int toolbar_panel_height = 2131166755;
        public static int toolbar_pt_size_text = 2131166756;
        public static int toolbar_pt_size_text_min = 2131166757;
        public static int toolbar_selected_color_size = 2131166758;
        public static int toolbar_slider_divider_height = 2131166759;
        public static int toolbar_slider_handle_height = 2131166760;
        public static int toolbar_tool_icon_height = 2131166761;
        public static int toolbar_undoredo_button_height = 2131166762;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int color_menu_highlight = 2131230960;
        public static int color_transparent = 2131230962;
        public static int color_wheel_button_foreground_dark = 2131230963;
        public static int color_wheel_button_foreground_light = 2131230964;
        public static int color_wheel_round_rect_dark = 2131230965;
        public static int color_wheel_round_rect_light = 2131230966;
        public static int color_wheel_round_rect_none = 2131230967;
        public static int ic_btn_colorpicker = 2131231223;
        public static int ic_light_ui_btn_colorpicker = 2131231339;
        public static int ic_preset_opacity = 2131231382;
        public static int ic_preset_size = 2131231383;
        public static int ic_preset_smoothing = 2131231384;
        public static int ic_ring_opacity = 2131231392;
        public static int ic_ring_size = 2131231393;
        public static int ic_ring_smoothing = 2131231945;
        public static int ic_star_black = 2131231427;
        public static int ic_time_black = 2131231435;
        public static int notification_highlight = 2131231680;
        public static int option_preset_button_dark = 2131231697;
        public static int option_preset_button_light = 2131231953;
        public static int option_preset_button_selected_dark = 2131231954;
        public static int option_preset_button_selected_light = 2131231955;
        public static int toolbar_option_view_background_dark = 2131231972;
        public static int toolbar_option_view_background_light = 2131231885;

        private drawable() {
        }
    }

    public static final class id {
        public static int controlsContainer = 2131362105;
        public static int editText = 2131362209;
        public static int label = 2131362545;
        public static int preset1 = 2131362852;
        public static int preset2 = 2131363507;
        public static int preset3 = 2131362854;
        public static int preset4 = 2131362855;
        public static int presetsContainer = 2131362856;
        public static int propertyLabel = 2131363509;
        public static int redoButton = 2131363511;
        public static int scrollView = 2131362956;
        public static int slider = 2131363041;
        public static int toolActive = 2131363520;
        public static int toolColor = 2131363211;
        public static int toolHover = 2131363212;
        public static int toolIcon = 2131363213;
        public static int toolSize = 2131363522;
        public static int toolWheelBrushOptionsView = 2131363221;
        public static int toolWheelSelectedColorView = 2131363523;
        public static int toolWheelView = 2131363223;
        public static int toolbarButtonList = 2131363224;
        public static int toolbarButtonOptions = 2131363225;
        public static int toolbarPresetsView = 2131363226;
        public static int toolbarSelectedColorView = 2131363227;
        public static int undoButton = 2131363524;

        private id() {
        }
    }

    public static final class layout {
        public static int brush_options_content = 2131558769;
        public static int toolbar_brush_preset_button_content = 2131558709;
        public static int toolbar_brush_presets_content = 2131558710;
        public static int toolbar_button_content = 2131558711;
        public static int toolbar_view_content = 2131558712;
        public static int toolwheel_brush_preset_button_content = 2131558713;
        public static int toolwheel_brush_presets_content = 2131558714;

        private layout() {
        }
    }

    public static final class string {
        public static int brush_option_title_opacity = 2132017373;
        public static int brush_option_title_size = 2132017374;
        public static int brush_option_title_smoothing = 2132017375;
        public static int change_color = 2132019205;
        public static int color_menu_copic = 2132017407;
        public static int color_menu_hsl = 2132017408;
        public static int color_menu_rgb = 2132017409;
        public static int tool_has_no_color = 2132019068;

        private string() {
        }
    }

    public static final class style {
        public static int brush_preset_button_edittext = 2132084281;
        public static int brush_preset_button_label = 2132084282;
        public static int toolbar_brush_preset_button_edittext = 2132084391;
        public static int toolbar_brush_preset_button_label = 2132084392;
        public static int toolbar_button_size_text = 2132084393;
        public static int toolbar_undoredo_button = 2132084394;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] BrushPresetButton = {2130969313};
        public static int BrushPresetButton_isToolWheel = 0;

        private styleable() {
        }
    }
}

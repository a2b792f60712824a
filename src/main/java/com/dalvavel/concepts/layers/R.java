package com.dalvavel.concepts.layers;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int state_highlighted = 2130969898;
    }

    public static final class color {
        public static int section_title_ripple = 2131100822;
        private color() {
        }

        public static int layer_gray = 2131099830;
        public static int layer_item_background_contains_selection = 2131099831;
        public static int layer_item_background_normal = 2131099832;
        public static int layer_item_background_selected = 2131099833;
        public static int layer_item_image_frame_contains_selection = 2131099834;
        public static int layer_item_image_frame_normal = 2131099835;
        public static int layer_item_image_frame_selected = 2131099836;
        public static int layer_item_text = 2131099837;
        public static int layer_popup_background = 2131099838;
        public static int layer_visibility = 2131099839;
        public static int layer_visibility_contains_selection = 2131099840;
        public static int layer_visibility_normal = 2131099841;
        public static int layer_visibility_selected = 2131100823;
    }

    public static final class dimen {
        public static int section_title_background_padding_start = 2131166779;
        public static int section_title_background_padding_end = 2131166778;
        private dimen() {
        }

        public static int layer_grid_icon_size = 2131166781;
        public static int layer_item_background_corner_radius = 2131165556;
        public static int layer_item_details_padding = 2131165557;
        public static int layer_item_frame_corner_radius = 2131165558;
        public static int layer_item_gap = 2131165559;
        public static int layer_item_height = 2131165560;
        public static int layer_item_margin = 2131165561;
        public static int layer_item_text = 2131165562;
        public static int layer_locked_icon = 2131165563;
        public static int layer_options_popup_overlap = 2131165564;
        public static int layer_options_popup_percent_text = 2131165565;
        public static int layer_popup_background_corner_radius = 2131165566;
        public static int layer_popup_button_size = 2131165567;
        public static int layer_popup_button_size_three = 2131165568;
        public static int layer_sort_view_padding = 2131165569;
        public static int layer_sort_view_padding_small = 2131165570;
        public static int layers_list_line_width = 2131165571;
        public static int layers_width = 2131165572;
        public static int opacity_option_handle_outline = 2131166783;
        public static int opacity_slider_handle_height = 2131166562;
        public static int opacity_slider_width_off = 2131166563;
        public static int opacity_slider_width_on = 2131166564;
        public static int subsection_title_icon_padding = 2131166716;
        public static int subsection_title_text = 2131166717;
        public static int visibility_button_background = 2131166771;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_buttons_light_ui_btn_copy_disabled = 2131231241;
        public static int ic_buttons_light_ui_btn_edit_text = 2131231243;
        public static int ic_buttons_light_ui_btn_merge = 2131231244;
        public static int ic_grid_settings = 2131231298;
        public static int ic_layers_contains_selection = 2131231331;
        public static int ic_layers_focused = 2131231332;
        public static int ic_layers_invisible = 2131231333;
        public static int ic_layers_locked = 2131231334;
        public static int ic_layers_new = 2131231335;
        public static int ic_layers_sort = 2131231336;
        public static int ic_layers_unfocus = 2131231337;
        public static int ic_layers_visible = 2131231338;
        public static int ic_measurements_layer = 2131231938;
        public static int ic_notification_invisible = 2131231362;
        public static int ic_opacity = 2131231366;
        public static int ic_precision_arrow_right = 2131231378;
        public static int layer_item_background_normal = 2131231456;
        public static int layer_item_background_selected = 2131231457;
        public static int layer_options_popup_button = 2131231458;
        public static int layer_popup_background = 2131231459;
        public static int layers_visibility = 2131231460;
        public static int opacity_slider_handle_dark = 2131231691;
        public static int opacity_slider_handle_dormant_dark = 2131231692;
        public static int opacity_slider_handle_dormant_light = 2131231693;
        public static int opacity_slider_handle_light = 2131231694;
        public static int opacity_slider_handle_pressed_dark = 2131231951;
        public static int opacity_slider_handle_pressed_light = 2131231952;
        public static int pro_message_locked = 2131231731;
        public static int pro_message_locked_medium = 2131231959;
        public static int pro_message_locked_offset = 2131231960;
    }

    public static final class id {
        public static int itemtouchhelper_original_z = 2131363481;
        private id() {
        }

        public static int backgroundView = 2131361975;
        public static int buttons = 2131362014;
        public static int buttonsContainer = 2131362016;
        public static int container = 2131362095;
        public static int containsSelection = 2131362096;
        public static int copyBtn = 2131362108;
        public static int deleteBtn = 2131362128;
        public static int focusBtn = 2131362385;
        public static int focused_icon = 2131362386;
        public static int infoBtn = 2131362515;
        public static int labelBtn = 2131363494;
        public static int layerDetailsContainer = 2131363495;
        public static int layerGridIcon = 2131362550;
        public static int layerList = 2131362551;
        public static int layerMeasurementIcon = 2131362552;
        public static int layerName = 2131362553;
        public static int layerOpacity = 2131362554;
        public static int layerPreview = 2131362555;
        public static int layerPreviewFrame = 2131362556;
        public static int layersTitle = 2131362559;
        public static int layersView = 2131363496;
        public static int lockBtn = 2131362588;
        public static int lockedIcon = 2131362587;
        public static int mergeBtn = 2131362644;
        public static int newLayerButton = 2131363500;
        public static int opacitySlider = 2131362766;
        public static int overlayTitle = 2131362803;
        public static int percentText = 2131363504;
        public static int selectBtn = 2131363515;
        public static int settingsButton = 2131362994;
        public static int sortDivider = 2131363516;
        public static int sortIconLeft = 2131363517;
        public static int sortIconRight = 2131363058;
        public static int sortOrder = 2131363059;
        public static int sortingButton = 2131363060;
        public static int title = 2131363201;
        public static int unfocusBtn = 2131363260;
        public static int visibilityButton = 2131363303;
    }

    public static final class integer {
        private integer() {
        }

        public static int layer_transition_duration = 2131427342;
    }

    public static final class layout {
        private layout() {
        }

        public static int layer_options_popup_content = 2131558560;
        public static int layers_item_view = 2131558561;
        public static int layers_item_view_content = 2131558562;
        public static int layers_sort_view_content = 2131558563;
        public static int layers_view_content = 2131558564;
    }

    public static final class string {
        private string() {
        }

        public static int change_layer_label = 2132019206;
        public static int copy_layer = 2132019210;
        public static int delete_layer = 2132017485;
        public static int grid_settings_label = 2132019271;
        public static int layer_in_focus = 2132018116;
        public static int layer_options_title = 2132019280;
        public static int layers_title = 2132018118;
        public static int lock_layer = 2132018121;
        public static int merge_layer = 2132018230;
        public static int new_layer = 2132018321;
        public static int opacity_level = 2132019290;
        public static int select_all_in_layer = 2132019332;
        public static int sort_automatic = 2132018851;
        public static int sort_manual = 2132018852;
        public static int sorting = 2132019341;
        public static int tap_to_show_layers = 2132018971;
        public static int tooltip_focus_layer = 2132019071;
        public static int tooltip_unfocus_layer = 2132019073;
        public static int unlock_layer = 2132019081;
    }

    public static final class style {
        private style() {
        }

        public static int layer_name = 2132084331;
        public static int layer_name_text = 2132084332;
        public static int layer_opacity_text = 2132084333;
        public static int layer_options_popup_button = 2132084334;
        public static int layer_options_popup_percent_text = 2132084335;
        public static int settings_section = 2132084367;
        public static int subsection_detail = 2132084386;
        public static int subsection_heading = 2132084387;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] LayerItemView = new int[] {R.attr.state_highlighted};
        public static int LayerItemView_state_highlighted = 0;
    }
}

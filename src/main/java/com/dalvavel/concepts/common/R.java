package com.dalvavel.concepts.common;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130771996;
    public static int fade_out = 2130771997;
  }

  public static final class attr {
    private attr() {}

    public static int autoPaddingEnabled = 2130968652;
    public static int contentOffsetStart = 2130968952;
    public static int dividerHeight = 2130969026;
    public static int enableBottom = 2130969070;
    public static int enableLeft = 2130969072;
    public static int enableRight = 2130969073;
    public static int enableTop = 2130969074;
    public static int handleCount = 2130969241;
    public static int handleSize = 2130969242;
    public static int heightRatioToWidth = 2130969246;
    public static int highlight = 2130969258;
    public static int icon = 2130969272;
    public static int imageCornerRadius = 2130969287;
    public static int label = 2130969352;
    public static int sliderHeight = 2130969850;
    public static int strokeWidth = 2130969910;
    public static int widthRatioToHeight = 2130970186;
  }

  public static final class color {
        public static int locked_badge_glyph_light = 2131100821;
        public static int locked_badge_glyph_dark = 2131100820;
        public static int locked_badge_background_light = 2131100819;
        public static int locked_badge_background_dark = 2131100818;
        public static int border_focus = 2131100815;
    private color() {}

    public static int bannerBackground = 2131099683;
    public static int black = 2131099685;
    public static int black_15pc = 2131099686;
    public static int black_30pc = 2131099687;
    public static int black_40pc = 2131099688;
    public static int black_50pc = 2131099689;
    public static int black_disabled = 2131099690;
    public static int black_half_alpha = 2131099691;
    public static int black_quarter_alpha = 2131099692;
    public static int borderColor = 2131099693;
    public static int cancel_button_gray = 2131099713;
    public static int collage_empty = 2131099718;
    public static int colorAccent = 2131099719;
    public static int colorAccentAlt = 2131099720;
    public static int colorAccentSupporting = 2131099721;
    public static int colored_button = 2131099724;
    public static int colored_button_alpha = 2131099725;
    public static int colored_button_stateful = 2131099726;
    public static int control_background_dark = 2131099738;
    public static int control_background_light = 2131099739;
    public static int danger = 2131099742;
    public static int danger_disabled = 2131099743;
    public static int darkUISecondaryBackground = 2131099745;
    public static int dark_gray = 2131099746;
    public static int dark_gray_half_alpha = 2131099747;
    public static int dark_placeholder = 2131099748;
    public static int dark_placeholder_full = 2131099749;
    public static int darker_gray = 2131099750;
    public static int darkish_gray = 2131099751;
    public static int darkish_gray_half_alpha = 2131099752;
    public static int default_background = 2131099753;
    public static int dialog_button = 2131099792;
    public static int dialog_edit_text_color_dark = 2131099793;
    public static int dialog_edit_text_color_light = 2131099794;
    public static int dialog_text_color = 2131099795;
    public static int dialog_title_text = 2131099796;
    public static int gallery_background = 2131099815;
    public static int gallery_background_alpha = 2131099816;
    public static int gallery_background_dark = 2131099817;
    public static int gallery_background_light = 2131099818;
    public static int highlight = 2131099822;
    public static int input_field_background_stateful = 2131099826;
    public static int input_field_fill = 2131099827;
    public static int input_field_fill_disabled = 2131099828;
    public static int lightUISecondaryBackground = 2131099842;
    public static int light_disabled = 2131099843;
    public static int light_gray = 2131099844;
    public static int light_gray_half_alpha = 2131099845;
    public static int light_gray_three_quarters_alpha = 2131099846;
    public static int light_placeholder = 2131099847;
    public static int light_placeholder_full = 2131099848;
    public static int light_tab_unselected = 2131099849;
    public static int link_color = 2131099850;
    public static int link_color_alpha = 2131099851;
    public static int link_color_disabled = 2131099852;
    public static int mid_gray = 2131100640;
    public static int mid_gray_half_alpha = 2131100641;
    public static int notification_highlight = 2131100700;
    public static int off_black = 2131100703;
    public static int off_white = 2131100704;
    public static int option_circle_fill_dark = 2131100705;
    public static int option_circle_fill_light = 2131100706;
    public static int option_circle_stroke_dark = 2131100707;
    public static int option_circle_stroke_dark_enabled = 2131100708;
    public static int option_circle_stroke_light = 2131100709;
    public static int option_circle_stroke_light_disabled = 2131100710;
    public static int option_circle_stroke_light_enabled = 2131100711;
    public static int overlayBackground = 2131100713;
    public static int overlayBackgroundDark = 2131100714;
    public static int overlayBackgroundLight = 2131100715;
    public static int project_list_highlight = 2131100726;
    public static int project_list_hover_highlight = 2131100727;
    public static int puck_fill = 2131100731;
    public static int red = 2131100732;
    public static int red_half_alpha = 2131100733;
    public static int ripple_statelist_dark = 2131100736;
    public static int ripple_statelist_light = 2131100737;
    public static int secondaryBackground = 2131100739;
    public static int section_title_background_normal = 2131100744;
    public static int section_title_background_selected = 2131100745;
    public static int section_title_background_stateful = 2131100746;
    public static int settingsOptionBorder = 2131100750;
    public static int settingsOptionBorderHighlight = 2131100751;
    public static int settings_option_background = 2131100753;
    public static int slice_highlight_border = 2131100755;
    public static int slice_highlight_fill = 2131100756;
    public static int store_overlay_black = 2131100760;
    public static int subdued_thumb = 2131100763;
    public static int subtext_color_default = 2131100764;
    public static int subtext_color_default_stateful = 2131100765;
    public static int subtext_color_faded = 2131100766;
    public static int success = 2131100767;
    public static int switch_thumb_color = 2131100768;
    public static int switch_track_color = 2131100775;
    public static int text_color_dark_stateful = 2131100781;
    public static int text_color_default = 2131100782;
    public static int text_color_default_stateful = 2131100783;
    public static int text_color_faded = 2131100784;
    public static int text_color_light_stateful = 2131100785;
    public static int text_color_paragraph = 2131100786;
    public static int text_color_subdued = 2131100788;
    public static int text_color_subdued_disabled = 2131100789;
    public static int warning = 2131100803;
    public static int white = 2131100804;
    public static int white_15pc = 2131100805;
    public static int white_30pc = 2131100806;
    public static int white_40pc = 2131100807;
    public static int white_50pc = 2131100808;
    public static int white_alpha = 2131100809;
    public static int white_disabled = 2131100810;
    public static int white_quarter_alpha = 2131100811;
    public static int windowBackground = 2131100813;
  }

  public static final class dimen {
        public static int overlay_handle_drop_width = 2131166777;
        public static int overlay_handle_drop_rise = 2131166776;
        public static int overlay_handle_drop_margin = 2131166775;
    private dimen() {}

    public static int below_header_bar_margin = 2131165286;
    public static int brush_option_handle_outline = 2131165287;
    public static int button_radius = 2131165312;
    public static int control_drag_title_text = 2131165348;
    public static int control_title_height = 2131165349;
    public static int default_margin = 2131165352;
    public static int default_margin_large = 2131165353;
    public static int default_margin_small = 2131165354;
    public static int default_margin_tiny = 2131165355;
    public static int dialog_button_height = 2131165408;
    public static int dialog_button_height_large = 2131165409;
    public static int dialog_button_padding_horz = 2131165410;
    public static int dialog_close_button_width = 2131165411;
    public static int dialog_content_width = 2131165412;
    public static int dialog_edit_margin = 2131165413;
    public static int dialog_large_content_width = 2131165414;
    public static int dialog_padding = 2131165415;
    public static int dialog_padding_bottom = 2131165416;
    public static int dialog_padding_small = 2131165417;
    public static int dialog_padding_tiny = 2131165418;
    public static int dialog_small_content_width = 2131165419;
    public static int dialog_title_text = 2131165420;
    public static int dialog_title_text_height = 2131165421;
    public static int dialog_title_text_padding_horz = 2131165422;
    public static int dialog_title_text_size = 2131165423;
    public static int dialog_width = 2131165425;
    public static int dialog_xlarge_content_width = 2131165426;
    public static int header_bar_button_ellipsis_margin_end = 2131165505;
    public static int header_bar_button_ellipsis_overlap_allowance = 2131165506;
    public static int header_bar_button_ellipsis_width = 2131165507;
    public static int header_bar_button_item_width = 2131165508;
    public static int header_bar_height = 2131165509;
    public static int header_bar_height_doubled = 2131165510;
    public static int header_bar_height_with_margin = 2131165511;
    public static int header_bar_margin = 2131165512;
    public static int header_bar_min_space_for_toggles = 2131165513;
    public static int header_bar_padding = 2131165514;
    public static int header_bar_padding_small = 2131165515;
    public static int horizontal_scroller_container_padding = 2131165532;
    public static int icon_button_width = 2131165533;
    public static int indicator_size = 2131165539;
    public static int input_field_background_corner = 2131165540;
    public static int input_field_outline_width = 2131165541;
    public static int margin = 2131166280;
    public static int margin_large = 2131166281;
    public static int margin_small = 2131166282;
    public static int margin_tiny = 2131166283;
    public static int minimum_space_for_measurements = 2131166328;
    public static int no_network_banner_text = 2131166532;
    public static int no_network_banner_text_padding = 2131166533;
    public static int options_panel_slider_width_vert = 2131166571;
    public static int overlay_button_height = 2131166578;
    public static int overlay_button_padding_horz = 2131166579;
    public static int overlay_elevation = 2131166580;
    public static int overlay_handle_height = 2131166581;
    public static int overlay_handle_margin = 2131166582;
    public static int overlay_handle_width = 2131166583;
    public static int overlay_rounded_background_radius = 2131166584;
    public static int overlay_width = 2131166585;
    public static int overlay_xr_width = 2131166586;
    public static int popup_elevation = 2131166597;
    public static int rounded_clip_radius = 2131166626;
    public static int rounded_clip_radius_overlay = 2131166627;
    public static int section_title_background_padding = 2131166628;
    public static int section_title_background_padding_horz = 2131166629;
    public static int section_title_background_padding_vert = 2131166630;
    public static int section_title_background_radius = 2131166631;
    public static int section_title_icon_padding = 2131166632;
    public static int settings_checkbox = 2131166659;
    public static int settings_option_circle_elevation = 2131166662;
    public static int settings_option_icon_padding = 2131166663;
    public static int settings_option_icon_size = 2131166664;
    public static int settings_option_label = 2131166665;
    public static int settings_option_locked_icon_size = 2131166666;
    public static int settings_option_margin_vert = 2131166667;
    public static int settings_option_title = 2131166670;
    public static int settings_option_width = 2131166671;
    public static int settings_option_width_narrow = 2131166672;
    public static int settings_slider_handle_height = 2131166676;
    public static int settings_slider_height = 2131166677;
    public static int settings_slider_stroke_width = 2131166678;
    public static int settings_toggle_border = 2131166679;
    public static int settings_toggle_diameter = 2131166680;
    public static int slider_divider_height = 2131166683;
    public static int slider_handle_height = 2131166684;
    public static int slider_height = 2131166685;
    public static int store_button_min_width = 2131166694;
    public static int store_button_padding_horz = 2131166695;
    public static int store_button_padding_vert = 2131166696;
    public static int store_button_text = 2131166801;
    public static int store_dialog_padding = 2131166700;
    public static int subsection_title_background_padding_end = 2131166708;
    public static int subsection_title_background_padding_start = 2131166709;
    public static int subsection_title_background_radius = 2131166710;
    public static int tab_layout_padding = 2131166803;
    public static int tab_layout_text_size = 2131166804;
    public static int text_size_default = 2131166719;
  }

  public static final class drawable {
        public static int ic_pdf_layout_vertical = 2131231932;
        public static int ic_pdf_layout_horizontal = 2131231931;
        public static int ic_pdf_layout_grid = 2131231930;
    private drawable() {}

    public static int background_blueprint_tile = 2131230888;
    public static int background_brownpaper_tile = 2131230890;
    public static int background_crumpled_tile = 2131230892;
    public static int background_darkprint_tile = 2131230894;
    public static int background_heavyweight_tile = 2131230896;
    public static int background_lightweight_tile = 2131230898;
    public static int background_ripple_tile = 2131230899;
    public static int btn_redo = 2131230925;
    public static int btn_undo = 2131230926;
    public static int button_ripple_black = 2131230933;
    public static int button_ripple_rect_black = 2131230934;
    public static int button_ripple_rect_white = 2131230935;
    public static int button_ripple_rounded_fill_secondary_dark = 2131230939;
    public static int button_ripple_rounded_fill_secondary_light = 2131230940;
    public static int button_ripple_rounded_secondary_dark = 2131230942;
    public static int button_ripple_rounded_secondary_light = 2131230943;
    public static int button_ripple_white = 2131230944;
    public static int check_pattern = 2131230947;
    public static int dialog_button = 2131231000;
    public static int dialog_button_blue = 2131231001;
    public static int dialog_button_dark = 2131231002;
    public static int dialog_button_light = 2131231003;
    public static int dialog_button_translucent = 2131231004;
    public static int dialog_edit_text_dark = 2131231005;
    public static int dialog_edit_text_light = 2131231006;
    public static int dialog_fragment_background = 2131231007;
    public static int dialog_title_text = 2131231008;
    public static int dialog_title_text_selected = 2131231009;
    public static int floating_popup_background_dark = 2131231132;
    public static int floating_popup_background_light = 2131231133;
    public static int grid_dot = 2131231170;
    public static int grid_iso = 2131231171;
    public static int grid_linedmedium = 2131231172;
    public static int grid_linednarrow = 2131231173;
    public static int grid_linedwide = 2131231174;
    public static int grid_sixteen = 2131231175;
    public static int grid_square = 2131231178;
    public static int grid_ten = 2131231179;
    public static int grid_triangle = 2131231180;
    public static int ic_add = 2131231198;
    public static int ic_add_tool = 2131231201;
    public static int ic_ask_us_anything = 2131231210;
    public static int ic_baseline_arrow_back_16 = 2131231212;
    public static int ic_baseline_close = 2131231215;
    public static int ic_baseline_close_dark = 2131231217;
    public static int ic_baseline_close_white = 2131231219;
    public static int ic_btn_clipboard = 2131231222;
    public static int ic_button_menu_export = 2131231233;
    public static int ic_button_menu_import = 2131231234;
    public static int ic_buttons_light_ui_btn_copy = 2131231240;
    public static int ic_buttons_light_ui_btn_delete = 2131231242;
    public static int ic_buttons_light_ui_btn_select = 2131231246;
    public static int ic_buttons_light_ui_filters_locked = 2131231256;
    public static int ic_buttons_light_ui_filters_unlocked = 2131231258;
    public static int ic_feature_locked = 2131231293;
    public static int ic_help = 2131231300;
    public static int ic_hud_gallery = 2131231303;
    public static int ic_import_files = 2131231305;
    public static int ic_info_button = 2131231308;
    public static int ic_menu_corner_triangle_sharp = 2131231348;
    public static int ic_menu_layers = 2131231349;
    public static int ic_menu_precision = 2131231351;
    public static int ic_notification_locked = 2131231361;
    public static int ic_onboarding_skip = 2131231363;
    public static int ic_precision_angle = 2131231371;
    public static int ic_precision_arc = 2131231372;
    public static int ic_precision_ellipse = 2131231374;
    public static int ic_precision_line = 2131231375;
    public static int ic_precision_rect = 2131231376;
    public static int ic_rotation = 2131231390;
    public static int ic_selection_group = 2131231394;
    public static int ic_selection_ungroup = 2131231395;
    public static int ic_settings = 2131231396;
    public static int ic_settings_itempicker = 2131231399;
    public static int ic_settings_palette = 2131231401;
    public static int ic_settings_undo = 2131231404;
    public static int ic_slider_handle_left = 2131231418;
    public static int ic_slider_handle_right = 2131231419;
    public static int ic_snaptogrid = 2131231420;
    public static int ic_zoom = 2131231440;
    public static int interest_view_background = 2131231450;
    public static int menu_nowifi = 2131231621;
    public static int menu_warning = 2131231623;
    public static int menu_warning_tinted = 2131231624;
    public static int option_slider_handle_pressed_dark = 2131231695;
    public static int option_slider_handle_pressed_light = 2131231696;
    public static int overlay_move_handle = 2131231956;
    public static int overlay_resize_handle_bl = 2131231698;
    public static int overlay_resize_handle_br = 2131231699;
    public static int overlay_rounded_background = 2131231700;
    public static int overlay_rounded_background_dark = 2131231701;
    public static int overlay_rounded_background_light = 2131231702;
    public static int panel_popup_background_dark = 2131231706;
    public static int panel_popup_background_light = 2131231707;
    public static int privacy_policy_link = 2131231725;
    public static int ripple_button_dark = 2131231757;
    public static int ripple_button_light = 2131231758;
    public static int round_rect_highlight = 2131231760;
    public static int round_rect_padded = 2131231761;
    public static int rounded_clip = 2131231765;
    public static int rounded_clip_overlay = 2131231766;
    public static int rounded_clip_transparent = 2131231767;
    public static int settings_input_field_background = 2131231967;
    public static int settings_option_background = 2131231969;
    public static int settings_option_background_dark = 2131231785;
    public static int settings_option_background_light = 2131231786;
    public static int settings_option_background_plain = 2131231787;
    public static int settings_option_divider = 2131231788;
    public static int settings_option_foreground = 2131231789;
    public static int settings_option_foreground_dark = 2131231790;
    public static int settings_option_foreground_light = 2131231791;
    public static int settings_option_foreground_selected = 2131231792;
    public static int settings_option_foreground_selected_dark = 2131231793;
    public static int settings_option_foreground_selected_light = 2131231794;
    public static int settings_option_item_background = 2131231795;
    public static int settings_option_item_background_focused = 2131231796;
    public static int settings_pan = 2131231797;
    public static int settings_toggle = 2131231802;
    public static int settings_toggle_light = 2131231803;
    public static int settings_toggle_light_off_disabled = 2131231804;
    public static int settings_toggle_light_off_enabled = 2131231805;
    public static int settings_toggle_light_on_disabled = 2131231806;
    public static int settings_toggle_light_on_enabled = 2131231807;
    public static int settings_toggle_off_disabled = 2131231808;
    public static int settings_toggle_off_enabled = 2131231809;
    public static int settings_toggle_on_disabled = 2131231810;
    public static int settings_toggle_on_enabled = 2131231811;
    public static int subsection_title_background = 2131231867;
    public static int terms_of_service_link = 2131231869;
    public static int transparent_round_rect = 2131231883;
    public static int vertical_shadow_left = 2131231884;
  }

  public static final class id {
    private id() {}

    public static int buttons = 2131362014;
    public static int cancelButton = 2131362021;
    public static int centerContainer = 2131362033;
    public static int descriptionView = 2131362138;
    public static int icon = 2131362485;
    public static int iconView = 2131362487;
    public static int lockedView = 2131362590;
    public static int message = 2131362647;
    public static int settingsOption = 2131363000;
    public static int stripe = 2131363112;
    public static int submitButton = 2131363123;
    public static int title = 2131363201;
    public static int titleView = 2131363207;
    public static int view_scope = 2131363296;
  }

  public static final class layout {
    private layout() {}

    public static int alert_view_content = 2131558438;
    public static int control_title_content = 2131558452;
    public static int icon_button = 2131558541;
    public static int no_network_banner = 2131558635;
    public static int settings_option_view_content = 2131558679;
    public static int state_driven_switch_content = 2131558693;
  }

  public static final class string {
    private string() {}

    public static int dialog_close = 2132017507;
    public static int duration_seconds = 2132017572;
    public static int info_button_hint = 2132018041;
    public static int manage_purchases = 2132018193;
    public static int manage_subscription = 2132018194;
    public static int more_options = 2132018280;
    public static int no_network_connection = 2132018378;
    public static int privacy_policy = 2132018552;
    public static int report_pack_cancel_button = 2132018673;
    public static int report_pack_cancel_button_description = 2132018674;
    public static int report_pack_footer = 2132018675;
    public static int report_pack_reason_harassment_description = 2132018676;
    public static int report_pack_reason_harassment_title = 2132018677;
    public static int report_pack_reason_intellectual_property_description = 2132018678;
    public static int report_pack_reason_intellectual_property_title = 2132018679;
    public static int report_pack_reason_nudity_description = 2132018680;
    public static int report_pack_reason_nudity_title = 2132018681;
    public static int report_pack_reason_other_title = 2132018682;
    public static int report_pack_reason_spam_description = 2132018683;
    public static int report_pack_reason_spam_title = 2132018684;
    public static int report_pack_reason_violence_description = 2132018685;
    public static int report_pack_reason_violence_title = 2132018686;
    public static int report_pack_report_button = 2132018687;
    public static int report_pack_thanks_button = 2132018688;
    public static int report_pack_thanks_message_1 = 2132018689;
    public static int report_pack_thanks_message_2 = 2132018690;
    public static int report_pack_thanks_title = 2132018691;
    public static int report_pack_title = 2132018692;
    public static int restore_purchases = 2132018693;
    public static int selection_search = 2132018765;
    public static int signin_banner_text = 2132018869;
    public static int signin_banner_text_highlight = 2132018870;
    public static int signin_shared_with_me_banner_text = 2132018871;
    public static int signin_shared_with_me_banner_text_highlight = 2132018872;
    public static int terms_of_service = 2132019001;
  }

  public static final class style {
    private style() {}

    public static int about_icon_button_text = 2132084268;
    public static int controls_title_text = 2132084294;
    public static int dialog_button = 2132084295;
    public static int dialog_input_field = 2132084297;
    public static int dialog_style = 2132084299;
    public static int dialog_style_dark = 2132084300;
    public static int dialog_style_light = 2132084301;
    public static int dialog_title = 2132084302;
    public static int dialog_title_appearance = 2132084303;
    public static int dialog_title_appearance_dark = 2132084304;
    public static int dialog_title_appearance_light = 2132084305;
    public static int no_network_banner = 2132084342;
    public static int overlay_button = 2132084348;
    public static int settings_checkbox = 2132084363;
    public static int settings_option_label = 2132084365;
    public static int settings_option_title = 2132084366;
    public static int store_button = 2132084373;
    public static int tabLayout = 2132084389;
    public static int tabTextAppearance = 2132084390;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AutoHorizontalScrollView = { 2130968652, 2130968952 };
    public static int AutoHorizontalScrollView_autoPaddingEnabled = 0;
    public static int AutoHorizontalScrollView_contentOffsetStart = 1;
    public static int[] FadingEdgeScrollView = { 2130969070, 2130969072, 2130969073, 2130969074 };
    public static int FadingEdgeScrollView_enableBottom = 0;
    public static int FadingEdgeScrollView_enableLeft = 1;
    public static int FadingEdgeScrollView_enableRight = 2;
    public static int FadingEdgeScrollView_enableTop = 3;
    public static int[] IconButton = { 2130969258, 2130969272, 2130969352 };
    public static int IconButton_highlight = 0;
    public static int IconButton_icon = 1;
    public static int IconButton_label = 2;
    public static int[] RatioImageView = { 2130969246, 2130969287, 2130970186 };
    public static int RatioImageView_heightRatioToWidth = 0;
    public static int RatioImageView_imageCornerRadius = 1;
    public static int RatioImageView_widthRatioToHeight = 2;
    public static int[] SliderView = { 2130969026, 2130969241, 2130969242, 2130969850, 2130969910 };
    public static int SliderView_dividerHeight = 0;
    public static int SliderView_handleCount = 1;
    public static int SliderView_handleSize = 2;
    public static int SliderView_sliderHeight = 3;
    public static int SliderView_strokeWidth = 4;
    public static int[] StateDrivenSwitch = { 16843014, 16843087 };
    public static int StateDrivenSwitch_android_checked = 0;
    public static int StateDrivenSwitch_android_text = 1;
  }

  public static final class transition {
    private transition() {}

    public static int controls_panel_end = 2132213760;
    public static int controls_panel_start = 2132213761;
  }
}

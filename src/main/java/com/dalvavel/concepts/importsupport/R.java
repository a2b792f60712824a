package com.dalvavel.concepts.importsupport;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_baseline_close_24 = 2131231216;
    public static int ic_import_selected_check = 2131231935;
    public static int image_round_rect = 2131231950;
    public static int logo_pexels = 2131231462;
    public static int photo_picker_selected = 2131231714;
    public static int round_rect_black = 2131231764;
    public static int round_rect_shape = 2131231963;
    public static int round_rect_white = 2131231769;
    public static int thumbnail_highlight = 2131231878;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int button_padding_horz = 2131165311;
    public static int import_close_button_size = 2131166780;
    public static int import_image_item_corner = 2131165534;
    public static int import_images_horz_margin = 2131165535;
    public static int import_images_panel_size = 2131165536;
    public static int import_images_vert_margin = 2131165537;
    public static int photo_grid_min_height = 2131166598;
    public static int photo_picker_margin = 2131166599;
    public static int photo_picker_margin_padded = 2131166600;
    public static int photo_picker_photos_title_margin = 2131166601;
    public static int popup_elevation = 2131166602;
  }

  public static final class style {
    private style() {
    }

    public static int photo_picker_tab_button = 2132084349;
  }

  public static final class layout {
    private layout() {
    }

    public static int gallery_item = 2131558527;
    public static int import_images_gallery_content = 2131558544;
    public static int import_images_view = 2131558545;
  }

  public static final class string {
    private string() {
    }

    public static int attribution_pexels_license_name = 2132017329;
    public static int error_cant_import_concepts_drawing_data_as_a_file = 2132017581;
    public static int error_clipboard_content_does_not_support_copy = 2132017582;
    public static int error_couldnt_determine_file_type = 2132017585;
    public static int error_couldnt_open_input_stream = 2132019225;
    public static int error_couldnt_read_content_from_uri = 2132017587;
    public static int error_couldnt_read_file = 2132017588;
    public static int error_denied_access_to_the_camera = 2132017589;
    public static int error_denied_access_to_the_camera_security = 2132017590;
    public static int error_failed_to_download_file = 2132017600;
    public static int error_failed_to_import_dropped = 2132017604;
    public static int error_failed_to_import_some_images = 2132017607;
    public static int error_failed_to_import_unknown_file_extension = 2132019228;
    public static int error_file_couldnt_be_read = 2132017623;
    public static int error_file_is_empty = 2132017624;
    public static int error_file_is_too_large = 2132017625;
    public static int error_no_photo_picker = 2132019229;
    public static int error_source_app_data_is_invalid = 2132019194;
    public static int error_source_has_not_granted_permission_for_copy = 2132019195;
    public static int error_unknown_mime_type = 2132019230;
    public static int error_unsupported_color_profile = 2132019231;
    public static int grant_permission = 2132017876;
    public static int import_confirm = 2132017987;
    public static int import_images_none_found = 2132017990;
    public static int import_single_confirm = 2132017992;
    public static int import_title = 2132019196;
    public static int permission_not_granted = 2132019305;
    public static int pexels_link_label = 2132018492;
    public static int photo_picker_title = 2132019309;
  }

  public static final class id {
    private id() {
    }

    public static int cancel_button = 2131362025;
    public static int container = 2131362095;
    public static int content = 2131362097;
    public static int digitalButtonUnderline = 2131362155;
    public static int gallery = 2131362400;
    public static int gallery_list = 2131363489;
    public static int grant_permission_button = 2131362420;
    public static int image = 2131362491;
    public static int import_button = 2131362891;
    public static int noImagesFound = 2131362727;
    public static int permission_rationale_view = 2131362836;
    public static int permission_required_text = 2131362837;
    public static int photosTitle = 2131362839;
  }
}

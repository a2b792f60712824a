package com.dalvavel.concepts.gallery;

public final class R {
    private R() {}

    public static final class attr {
        public static int clickEditable = 2130968823;
        public static int folder_button_icon = 2130969202;
        public static int folder_button_label = 2130969203;
        public static int textType = 2130970048;
        private attr() {}
    }

    public static final class color {
        public static int add_button = 2131099676;
        public static int gallery_blur_underlay = 2131099819;
        public static int gallery_button_alpha = 2131099820;
        public static int gallery_button_ripple_alpha = 2131099821;
        public static int project_sidebar_item_background = 2131100728;
        public static int project_sidebar_item_button_background = 2131100729;
        public static int project_sidebar_item_text = 2131100730;
        public static int search_result_thumb_background = 2131100738;
        public static int selected_tick = 2131100747;
        public static int sidebar_link_color = 2131100754;
        public static int sorting_option_text_color_stateful = 2131100757;
        private color() {}
    }

    public static final class dimen {
        public static int collage_margin = 2131165326;
        public static int drawing_options_popup_margin = 2131165430;
        public static int drawing_options_popup_padding = 2131165431;
        public static int gallery_actions_item_height = 2131165477;
        public static int gallery_actions_title_text_size = 2131165480;
        public static int gallery_actions_view_background_radius = 2131165481;
        public static int gallery_actions_width = 2131165482;
        public static int gallery_backup_icon_height = 2131165483;
        public static int gallery_cell_min_width_for_date = 2131165484;
        public static int gallery_cell_min_width_for_labels = 2131165485;
        public static int gallery_cell_subtitle = 2131165486;
        public static int gallery_cell_title = 2131165487;
        public static int gallery_group_name = 2131165489;
        public static int gallery_item_elevation = 2131165490;
        public static int gallery_item_title_margin_top = 2131165491;
        public static int gallery_padding = 2131165492;
        public static int gallery_padding_half = 2131165493;
        public static int gallery_padding_small = 2131165494;
        public static int gallery_project_description = 2131165495;
        public static int gallery_project_details_gap = 2131165496;
        public static int gallery_project_metadata = 2131165497;
        public static int gallery_project_name = 2131165498;
        public static int gallery_separator_padding = 2131165499;
        public static int gallery_thumb_elevation_normal = 2131165501;
        public static int gallery_thumb_elevation_pressed = 2131165502;
        public static int project_drop_sidebar_width_max = 2131166608;
        public static int project_drop_sidebar_width_min = 2131166609;
        public static int project_side_item_margin = 2131166791;
        public static int project_sidebar_item_height = 2131166792;
        public static int project_sidebar_item_height_section = 2131166612;
        public static int project_sidebar_item_image_padding = 2131166613;
        public static int project_sidebar_item_image_padding_small = 2131166614;
        public static int project_sidebar_item_image_width = 2131166615;
        public static int project_sidebar_item_text = 2131166616;
        public static int project_sidebar_section_text_start = 2131166617;
        private dimen() {}
    }

    public static final class drawable {
        public static int overlay_rounded_background = 2131231700;
        public static int button_ripple_white = 2131230944;
        public static int button_ripple_black = 2131230933;
        public static int button_background = 2131230928;
        public static int button_disabled = 2131230929;
        public static int button_enabled = 2131230930;
        public static int button_enabled_ripple = 2131230931;
        public static int collage_background = 2131230954;
        public static int collage_image_one = 2131230955;
        public static int collage_image_three = 2131230956;
        public static int collage_image_two = 2131230957;
        public static int empty_edit_text_background = 2131231013;
        public static int feature_labs_experimental_beta = 2131231116;
        public static int folder_grouping_chevron_in = 2131231134;
        public static int folder_grouping_chevron_out = 2131231135;
        public static int form_check = 2131231142;
        public static int gallery_actions_view_background = 2131231143;
        public static int gallery_add_dropdown = 2131231144;
        public static int gallery_main_panel_item_background = 2131231145;
        public static int gallery_newfolder = 2131231146;
        public static int ic_button_project_edit = 2131231235;
        public static int ic_buttons_light_btn_copy_disabled = 2131231237;
        public static int ic_chevron_left = 2131231271;
        public static int ic_cloud = 2131231274;
        public static int ic_cloud_error = 2131231275;
        public static int ic_cloud_loading = 2131231276;
        public static int ic_cloud_noconnection = 2131231277;
        public static int ic_delete = 2131231280;
        public static int ic_duplicate = 2131231282;
        public static int ic_edit_folder = 2131231284;
        public static int ic_folder = 2131231295;
        public static int ic_group = 2131231934;
        public static int ic_group_tinted = 2131231299;
        public static int ic_rename = 2131231943;
        public static int ic_search = 2131231391;
        public static int ic_share = 2131231405;
        public static int ic_sort = 2131231421;
        public static int ic_subfolder = 2131231948;
        public static int import_camera = 2131231442;
        public static int import_files = 2131231443;
        public static int import_paste = 2131231444;
        public static int import_photos = 2131231445;
        public static int import_photos_multiple = 2131231446;
        public static int menu_close = 2131231618;
        public static int menu_close_small = 2131231619;
        public static int menu_loading = 2131231620;
        public static int project_sidebar_item_button = 2131231730;
        public static int project_sidebar_item_highlight = 2131231962;
        public static int project_sidebar_item_highlight_stateless = 2131231732;
        public static int round_rect_subdued = 2131231763;
        public static int search_result_drawing_background_round_rect = 2131231768;
        public static int search_result_folder_background_round_rect = 2131231964;
        public static int section_chevron_collapsed = 2131231770;
        public static int section_chevron_expanded = 2131231771;
        public static int section_chevron_stateful = 2131231772;
        public static int sidebar_section_collapsed = 2131231813;
        public static int sidebar_section_expanded = 2131231814;
        public static int sort_alphabetically = 2131231829;
        public static int sort_ascending = 2131231830;
        public static int sort_date = 2131231831;
        public static int sort_descending = 2131231832;
        public static int sort_folder = 2131231833;
        private drawable() {}
    }

    public static final class id {
        public static int actionCreateDrawing = 2131361867;
        public static int actionCreateProject = 2131361868;
        public static int actionImportFile = 2131361871;
        public static int actionImportImages = 2131361872;
        public static int actionImportMoreInfo = 2131361873;
        public static int actionPasteFromClipboard = 2131361874;
        public static int actionTakePicture = 2131361875;
        public static int busyIndicator = 2131362010;
        public static int buttonsBarrier = 2131362015;
        public static int centerContainer = 2131362033;
        public static int chooseFolderButton = 2131362045;
        public static int clearButton = 2131362054;
        public static int closeBtn = 2131362060;
        public static int collapseIcon = 2131362066;
        public static int copyBtn = 2131362109;
        public static int deleteBtn = 2131362128;
        public static int description = 2131362136;
        public static int descriptionTextView = 2131362137;
        public static int dialogTopBar = 2131362152;
        public static int divider = 2131362172;
        public static int downIcon = 2131362178;
        public static int editView = 2131362210;
        public static int expandButton = 2131362315;
        public static int fixedSearchView = 2131362373;
        public static int folderHeading = 2131362388;
        public static int folderUp = 2131362389;
        public static int groupButton = 2131362434;
        public static int groupHeading = 2131362435;
        public static int groupingOptionDateCreated = 2131362438;
        public static int groupingOptionDateModified = 2131362439;
        public static int groupingOptionFolder = 2131362440;
        public static int groupingOptionNone = 2131362441;
        public static int heading = 2131362451;
        public static int headingContainer = 2131362452;
        public static int headingTitle = 2131362453;
        public static int highlight = 2131362462;
        public static int icon = 2131362485;
        public static int imageOne = 2131362495;
        public static int imageThree = 2131362496;
        public static int imageTwo = 2131362497;
        public static int imageView = 2131362498;
        public static int indexingActiveBanner = 2131362514;
        public static int label = 2131362545;
        public static int message = 2131362647;
        public static int metaDataTextView = 2131362649;
        public static int newDrawing = 2131362719;
        public static int newIcon = 2131362720;
        public static int no_search_results_message = 2131362733;
        public static int openAllFilesAccess = 2131362769;
        public static int openConnectService = 2131362770;
        public static int optionAscending = 2131362790;
        public static int optionDescending = 2131362791;
        public static int outsideTouchDetector = 2131362801;
        public static int panel = 2131362814;
        public static int pressed = 2131362860;
        public static int projectName = 2131362893;
        public static int projectNameTextView = 2131362894;
        public static int projectThumbnail = 2131362895;
        public static int renameBtn = 2131362917;
        public static int searchBox = 2131362961;
        public static int searchIcon = 2131362963;
        public static int searchResultsFlipper = 2131362964;
        public static int searchResultsInProgress = 2131362965;
        public static int searchResultsRecycler = 2131362967;
        public static int sectionIcon = 2131362979;
        public static int sectionName = 2131362980;
        public static int sectionNameGuideline = 2131362981;
        public static int shareBtn = 2131363007;
        public static int sidebarFolder = 2131363029;
        public static int sortButton = 2131363057;
        public static int sortingOptionAlphabetical = 2131363063;
        public static int sortingOptionDateCreated = 2131363064;
        public static int sortingOptionDateModified = 2131363065;
        public static int stripe = 2131363112;
        public static int subtitleTextView = 2131363131;
        public static int supportingIcon = 2131363135;
        public static int tabBar = 2131363146;
        public static int textContainer = 2131363179;
        public static int thumbnailContainer = 2131363198;
        public static int titleTextView = 2131363206;
        public static int titleView = 2131363207;
        public static int valueView = 2131363285;
        public static int verticalContainer = 2131363290;
        private id() {}
    }

    public static final class layout {
        public static int create_button = 2131558455;
        public static int drawing_options_popup_content = 2131558493;
        public static int folder_collage_view_content = 2131558514;
        public static int folder_grouping_heading_content = 2131558515;
        public static int folder_title_button = 2131558516;
        public static int gallery_drawing_grid = 2131558520;
        public static int gallery_drawing_list = 2131558521;
        public static int gallery_drawing_secondary_match = 2131558522;
        public static int gallery_folder_heading_grid = 2131558523;
        public static int gallery_folder_list = 2131558524;
        public static int gallery_folder_up_navigation = 2131558525;
        public static int gallery_group_heading = 2131558526;
        public static int gallery_subfolder_grid = 2131558528;
        public static int gallery_text_field = 2131558529;
        public static int indexing_active_banner = 2131558547;
        public static int search_results_panel_content = 2131558672;
        public static int search_view_content = 2131558673;
        public static int sidebar_all_files_warning = 2131558682;
        public static int sidebar_connect_service = 2131558683;
        public static int sidebar_folder = 2131558684;
        public static int sidebar_new_folder = 2131558685;
        public static int sidebar_section = 2131558686;
        private layout() {}
    }

    public static final class plurals {
        public static int disconnect_drive_unsynced = 2131886080;
        private plurals() {}
    }

    public static final class string {
        public static int no_network_connection = 2132018378;
        public static int error_drive_backup_unknown = 2132019193;
        public static int error_drive_backup_no_storage_space = 2132019192;
        public static int error_drive_backup_network = 2132019201;
        public static int error_drive_backup_auth_error = 2132019200;
        public static int clear_search_field = 2132019207;
        public static int confirm_delete_permanently = 2132017446;
        public static int confirm_recover = 2132017451;
        public static int confirm_recover_delete_drawing_message = 2132017452;
        public static int confirm_recover_delete_drawing_title = 2132017453;
        public static int confirm_recover_delete_folder_title = 2132017454;
        public static int conflicted_sync_drawing_name = 2132017464;
        public static int copy_drawing = 2132017468;
        public static int create_drawing = 2132017475;
        public static int create_project = 2132017478;
        public static int default_name_drawing = 2132017482;
        public static int default_name_note = 2132017483;
        public static int default_name_project = 2132017484;
        public static int delete_drawing = 2132017489;
        public static int disconnect_drive_backup_notice = 2132017549;
        public static int disconnect_drive_cancel = 2132017550;
        public static int disconnect_drive_confirm = 2132017551;
        public static int disconnect_drive_message = 2132017552;
        public static int disconnect_drive_title = 2132017553;
        public static int downloading = 2132017555;
        public static int empty_notes_label = 2132017598;
        public static int error_failed_create_new_file = 2132017641;
        public static int error_failed_to_duplicate_drawing = 2132017645;
        public static int error_failed_to_move = 2132017662;
        public static int error_failed_to_move_no_permission = 2132017663;
        public static int error_notification_low_disk = 2132017695;
        public static int file_options = 2132017862;
        public static int folder_options = 2132017891;
        public static int gallery_actions_title_new = 2132017905;
        public static int gallery_search_box_hint = 2132017906;
        public static int group = 2132017983;
        public static int grouping_option_folder = 2132017993;
        public static int grouping_option_none = 2132017994;
        public static int indexing_active_message = 2132018040;
        public static int invalid_file_name = 2132018060;
        public static int invalid_file_name_exists = 2132018061;
        public static int link_to_manage_storage = 2132018163;
        public static int message_file_imported_concepts = 2132018275;
        public static int message_image_imported_projects = 2132018276;
        public static int no_search_results_message = 2132018379;
        public static int overlay_search_title = 2132018459;
        public static int period_previous30days = 2132018498;
        public static int period_previous7days = 2132018499;
        public static int period_today = 2132018500;
        public static int period_yesterday = 2132018501;
        public static int permission_button_all_files = 2132018502;
        public static int permission_button_connect_service = 2132018503;
        public static int permission_sidebar_connect_service_message = 2132018507;
        public static int permission_sidebar_message = 2132018508;
        public static int permission_sidebar_message_learn_more = 2132018509;
        public static int popup_heading_grouping = 2132018528;
        public static int popup_heading_sorting = 2132018529;
        public static int project_details_date = 2132018558;
        public static int recently_deleted = 2132018609;
        public static int recently_deleted_description = 2132018610;
        public static int rename = 2132018668;
        public static int rename_folder_exists = 2132018669;
        public static int rename_folder_failed = 2132018670;
        public static int share_drawing = 2132018837;
        public static int sidebar_change_drive_folder = 2132018860;
        public static int sidebar_choose_drive_folder = 2132018861;
        public static int sidebar_disconnect_drive = 2132018862;
        public static int sidebar_edit_drive_gallery = 2132018863;
        public static int sorting_option_alphabetical = 2132018878;
        public static int sorting_option_ascending = 2132018879;
        public static int sorting_option_date_created = 2132018880;
        public static int sorting_option_date_modified = 2132018881;
        public static int sorting_option_descending = 2132018882;
        public static int source_extras = 2132018883;
        public static int source_google_drive = 2132018884;
        public static int source_on_device_private = 2132018885;
        public static int source_on_device_public = 2132018886;
        public static int sync_conflict_keep_both = 2132018978;
        public static int sync_conflict_keep_local = 2132018979;
        public static int sync_conflict_keep_remote = 2132018980;
        public static int sync_conflict_message = 2132018981;
        public static int sync_conflict_title = 2132018982;
        public static int tap_to_edit_drawing_name = 2132018995;
        public static int warning_dest_folder_is_the_source_folder = 2132019045;
        private string() {}
    }

    public static final class style {
        public static int gallery_cell_subtitle = 2132084309;
        public static int gallery_cell_title = 2132084310;
        public static int gallery_grouping_text = 2132084311;
        public static int gallery_grouping_text_editable = 2132084312;
        public static int gallery_options_popup_button = 2132084313;
        public static int gallery_project_metadata = 2132084314;
        public static int gallery_text_description = 2132084315;
        public static int gallery_text_description_editable = 2132084316;
        public static int gallery_text_heading = 2132084317;
        public static int gallery_text_heading_editable = 2132084318;
        public static int gallery_text_label = 2132084319;
        public static int gallery_text_subfolder = 2132084320;
        public static int gallery_text_subfolder_editable = 2132084321;
        public static int project_sidebar_item_text = 2132084356;
        public static int project_sidebar_section_text = 2132084357;
        private style() {}
    }

    public static final class styleable {
        public static int[] FolderTitleButton = {2130969202, 2130969203};
        public static int FolderTitleButton_folder_button_icon = 0;
        public static int FolderTitleButton_folder_button_label = 1;
        public static int[] GalleryTextField = {2130968823, 2130970048};
        public static int GalleryTextField_clickEditable = 0;
        public static int GalleryTextField_textType = 1;
        private styleable() {}
    }

    public static final class transition {
        public static int popup_in_down = 2132213762;
        public static int popup_in_up = 2132213763;
        public static int popup_out = 2132213764;
        private transition() {}
    }

    public static final class xml {
        public static int gallery_thumb = 2132279298;
        private xml() {}
    }
}

package com.dalvavel.concepts.objects;

public final class R {

	private R() {
	}

	public static final class drawable {
        public static int menu_warning = 2131231623;
		public static int delete_pack = 2131230992;
		public static int duplicate_pack = 2131231010;
		public static int edit_object = 2131231011;
		public static int edit_pack = 2131231012;
		public static int fix_object = 2131231131;
		public static int help_website = 2131231189;
		public static int ic_add_object = 2131231199;
		public static int ic_add_tag = 2131231200;
		public static int ic_filter = 2131231294;
		public static int ic_hide_object_names_in_grid = 2131231302;
		public static int ic_next = 2131231359;
		public static int ic_prev = 2131231380;
		public static int ic_report_content = 2131231944;
		public static int ic_share_access = 2131231406;
		public static int ic_share_anyone_access = 2131231407;
		public static int ic_share_edit_pack = 2131231408;
		public static int ic_share_no_padding = 2131231410;
		public static int ic_show_object_names_in_grid = 2131231412;
		public static int ic_signedin = 2131231416;
		public static int ic_unshare = 2131231949;
		public static int ic_unshare_context = 2131231436;
		public static int object_favorite = 2131231682;
		public static int object_favorite_empty = 2131231683;
		public static int object_locked = 2131231684;
		public static int pack_context_menu_button = 2131231703;
		public static int remove_pack = 2131231755;
		public static int replace_object = 2131231756;
		public static int share_pack = 2131231812;
		public static int signin_banner_icon_highlight = 2131231815;
		public static int signin_banner_icon_person = 2131231816;
		public static int sort_grid = 2131231834;
		public static int sort_list_asc = 2131231835;
		public static int subscribe_now = 2131231866;
		public static int view_pack = 2131231973;

		private drawable() {
		}
	}

	public static final class id {
        public static int nameField = 2131362696;
		public static int iconPerson = 2131362486;
		public static int message = 2131362647;

		private id() {
		}
	}

	public static final class layout {
        public static int create_pack_dialog = 2131558768;
		public static int sign_in_banner_content = 2131558687;

		private layout() {
		}
	}

	public static final class string {
        public static int objects_my_packs_buy_continue_message = 2132019189;
        public static int objects_my_packs_buy_button = 2132019188;
		public static int add_tags = 2132017298;
		public static int back_button = 2132017342;
		public static int buy_single_pack = 2132017387;
		public static int cancel_button = 2132017395;
		public static int confirm_delete_object_description = 2132017441;
		public static int confirm_delete_object_title = 2132017442;
		public static int confirm_delete_pack_description = 2132017443;
		public static int confirm_delete_pack_message = 2132017444;
		public static int confirm_delete_pack_title = 2132017445;
		public static int confirm_remove_pack_description = 2132017455;
		public static int confirm_remove_pack_title = 2132017456;
		public static int confirm_replace_object_description = 2132017457;
		public static int confirm_replace_object_title = 2132017458;
		public static int confirm_unshare_pack_description = 2132017459;
		public static int confirm_unshare_pack_title = 2132017460;
		public static int create_pack_dialog_message = 2132017476;
		public static int create_pack_dialog_title = 2132017477;
		public static int delete_confirm = 2132017488;
		public static int edit_object_detail_description = 2132017573;
		public static int edit_object_detail_title = 2132017574;
		public static int edit_object_properties_description = 2132017575;
		public static int edit_object_properties_title = 2132017576;
		public static int edit_pack_description_placeholder = 2132017577;
		public static int edit_pack_name_placeholder = 2132017578;
		public static int edit_pack_pack_actions_title = 2132017579;
		public static int edit_pack_pack_apply_properties_button_title = 2132017580;
		public static int edit_pack_pack_apply_properties_description = 2132019213;
		public static int edit_pack_pack_apply_properties_title = 2132019214;
		public static int edit_pack_pack_detail_description = 2132017583;
		public static int edit_pack_pack_detail_title = 2132017584;
		public static int edit_pack_pack_properties_description = 2132019215;
		public static int edit_pack_pack_properties_description_extra = 2132017586;
		public static int edit_pack_pack_properties_title = 2132019216;
		public static int edit_pack_pack_reset_pressure_button_title = 2132019217;
		public static int edit_pack_pack_reset_pressure_description = 2132019218;
		public static int edit_pack_pack_reset_pressure_title = 2132019219;
		public static int edit_pack_pack_toggle_title_brush_color = 2132017591;
		public static int edit_pack_pack_toggle_title_brush_size = 2132017592;
		public static int edit_pack_pack_toggle_title_brush_type = 2132017593;
		public static int error_could_not_create_the_link_try_again = 2132017627;
		public static int error_could_not_unshare_try_again = 2132017628;
		public static int errors_images_search_auth = 2132017703;
		public static int errors_images_search_toomanyrequests = 2132017704;
		public static int errors_images_search_unknown = 2132017705;
		public static int images_description = 2132018028;
		public static int images_no_results = 2132018029;
		public static int loaded_all = 2132018164;
		public static int object_context_delete = 2132018383;
		public static int object_name_unnamed = 2132018385;
		public static int object_ownership_available = 2132018386;
		public static int object_ownership_free = 2132018387;
		public static int object_ownership_pro = 2132018388;
		public static int object_ownership_purchased = 2132018389;
		public static int object_ownership_subscribed = 2132018390;
		public static int object_ownership_trial = 2132018391;
		public static int object_pack_add_object_context_description = 2132018392;
		public static int object_pack_add_object_description = 2132018393;
		public static int object_pack_context_delete = 2132018394;
		public static int object_pack_context_delete_object = 2132018395;
		public static int object_pack_context_duplicate = 2132018396;
		public static int object_pack_context_edit = 2132018397;
		public static int object_pack_context_edit_object = 2132018398;
		public static int object_pack_context_menu_button = 2132018399;
		public static int object_pack_context_remove = 2132018400;
		public static int object_pack_context_replace_object = 2132018401;
		public static int object_pack_context_report = 2132018402;
		public static int object_pack_context_share = 2132018403;
		public static int object_pack_context_unshare = 2132018404;
		public static int object_pack_context_view = 2132018405;
		public static int object_pack_new = 2132018406;
		public static int objects_buy_subscription_message = 2132018425;
		public static int objects_buy_subscription_title = 2132018426;
		public static int objects_favorites = 2132018427;
		public static int objects_favorites_empty = 2132018428;
		public static int objects_free_samples_link = 2132018429;
		public static int objects_free_samples_message = 2132018430;
		public static int objects_images = 2132018431;
		public static int objects_market = 2132018432;
		public static int objects_my_packs = 2132018433;
		public static int objects_my_packs_locked_continue_message = 2132018434;
		public static int objects_my_packs_locked_link = 2132018435;
		public static int objects_my_packs_locked_message = 2132018436;
		public static int objects_my_packs_tap_to_create = 2132018437;
		public static int objects_overlay_title = 2132018438;
		public static int objects_price_monthly = 2132018439;
		public static int objects_price_yearly = 2132018440;
		public static int objects_purchase_complete_banner = 2132018441;
		public static int objects_shared_with_me = 2132018442;
		public static int objects_shared_with_me_locked_continue_message = 2132018443;
		public static int objects_shared_with_me_locked_message = 2132018444;
		public static int objects_shared_with_me_not_accepted_any = 2132018445;
		public static int objects_subscribed_banner = 2132018446;
		public static int pexels_enable = 2132018516;
		public static int pexels_enable_error = 2132019307;
		public static int pexels_open_play_store = 2132019308;
		public static int pexels_review_terms = 2132018520;
		public static int pexels_terms_msg_1 = 2132018521;
		public static int pexels_terms_msg_2 = 2132018522;
		public static int pexels_terms_switch = 2132018523;
		public static int pexels_verify_age_msg = 2132018524;
		public static int pexels_verify_age_retry = 2132018525;
		public static int please_try_again = 2132018527;
		public static int pro_shop = 2132018554;
		public static int remove_confirm = 2132018667;
		public static int replace_confirm = 2132018672;
		public static int search_no_objects_match = 2132019331;
		public static int search_placeholder = 2132018738;
		public static int search_show_more = 2132018739;
		public static int share_send_link_content_description = 2132018853;
		public static int stop_confirm = 2132018892;

		private string() {
		}
	}
}

package com.dalvavel.concepts.sharing;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_profile = 2131231381;

    public static int ic_report_flag = 2131231385;

    public static int ic_share_access = 2131231406;

    public static int ic_share_live_updates = 2131231409;

    public static int ic_share_read_only = 2131231411;

    public static int ic_unlock = 2131231434;
  }

  public static final class id {
    private id() {
    }

    public static int acceptShareContainer = 2131361824;

    public static int closeBtn = 2131362060;

    public static int dialog_top_bar = 2131362154;
  }

  public static final class layout {
    private layout() {
    }

    public static int accept_share_overlay_content = 2131558429;
  }

  public static final class string {
    private string() {
    }

    public static int accept_pack_confirm = 2132017194;

    public static int accept_pack_decline = 2132017195;

    public static int accept_pack_description_1 = 2132017196;

    public static int accept_pack_description_2 = 2132017197;

    public static int accept_pack_description_3 = 2132017198;

    public static int accept_pack_title = 2132017199;

    public static int accept_share_pack_confirm = 2132017200;

    public static int accept_share_pack_decline = 2132017201;

    public static int accept_share_pack_not_available_banner_text = 2132017202;

    public static int accept_share_pack_not_available_cancel = 2132017203;

    public static int accept_share_pack_not_available_details_1 = 2132017204;

    public static int accept_share_pack_not_available_details_2 = 2132017205;

    public static int accept_share_pack_not_available_details_3 = 2132017206;

    public static int accept_share_pack_not_available_heading = 2132017207;

    public static int accept_share_pack_not_available_title = 2132017208;

    public static int accept_share_pack_not_available_try_again = 2132017209;

    public static int accept_share_pack_sign_in = 2132017210;

    public static int accept_share_pack_sign_in_to_accept = 2132017211;

    public static int accept_share_pack_subscribe_details_1 = 2132017212;

    public static int accept_share_pack_subscribe_details_2 = 2132017213;

    public static int accept_share_pack_subscribe_details_3 = 2132017214;

    public static int accept_share_pack_subscribe_title = 2132017215;

    public static int accept_share_pack_title = 2132017216;

    public static int accept_share_pack_yours_banner_text = 2132017217;

    public static int accept_share_pack_yours_details = 2132017218;

    public static int accept_share_pack_yours_title = 2132017219;

    public static int share_link_message = 2132018838;

    public static int share_link_title = 2132018839;

    public static int share_options_unshare = 2132018840;

    public static int share_pack_create_link = 2132018841;

    public static int share_pack_create_link_generating = 2132018842;

    public static int share_pack_detail_heading = 2132018843;

    public static int share_pack_detail_name_title = 2132018844;

    public static int share_pack_important_info_details_1 = 2132018845;

    public static int share_pack_important_info_details_2 = 2132018846;

    public static int share_pack_important_info_details_3 = 2132018847;

    public static int share_pack_important_info_title = 2132018848;

    public static int share_pack_link_title = 2132018849;

    public static int share_pack_shared_by_name_placeholder = 2132019338;

    public static int share_pack_sign_in = 2132019339;

    public static int share_pack_sign_in_to_share = 2132019340;

    public static int shared_by_message = 2132018854;

    public static int shared_by_title = 2132018855;

    public static int sharing_report_this_content = 2132018856;

    public static int sharing_title = 2132018857;
  }
}

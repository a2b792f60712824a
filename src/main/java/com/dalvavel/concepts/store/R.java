package com.dalvavel.concepts.store;

public final class R {

  private R() {}

  public static final class dimen {
    public static int coupon_dialog_width = 0x7f0700a6;

    private dimen() {}
  }

  public static final class drawable {
    public static int feature_all_brushes = 0x7f080181;

    public static int feature_all_existing_future_features = 0x7f080182;

    public static int feature_basic_brushes = 0x7f080183;

    public static int feature_core_feature = 0x7f080184;

    public static int feature_every_feature = 0x7f080185;

    public static int feature_five_imports = 0x7f080186;

    public static int feature_five_layers = 0x7f080187;

    public static int feature_high_priority_support = 0x7f080188;

    public static int feature_import_export = 0x7f080189;

    public static int feature_infinite_canvas = 0x7f08018a;

    public static int feature_infinite_layers = 0x7f08018b;

    public static int feature_manual_billing = 0x7f08018d;

    public static int feature_objects = 0x7f08018e;

    public static int feature_precision = 0x7f08018f;

    public static int feature_reassignable_licenses = 0x7f080190;

    public static int feature_security_audits = 0x7f080191;

    public static int feature_selection = 0x7f080192;

    public static int feature_self_service_billing = 0x7f080193;

    public static int feature_unlimited_drawings = 0x7f080194;

    public static int footer_enter_coupon_code = 0x7f0801a0;

    public static int footer_enterprise_sales = 0x7f0801a1;

    public static int footer_manage_subscription = 0x7f0801a2;

    public static int footer_privacy_policy = 0x7f0801a3;

    public static int footer_restore_purchases = 0x7f0801a4;

    public static int footer_terms_of_service = 0x7f0801a5;

    public static int info_button = 0x7f0802dc;

    public static int thankyou_banner_dark = 0x7f080484;

    public static int thankyou_banner_light = 0x7f080485;

    private drawable() {}
  }

  public static final class id {
    public static int composeView = 0x7f0a011a;

    public static int labelField = 0x7f0a02f3;

    public static int pleaseWait = 0x7f0a041d;

    private id() {}
  }

  public static final class layout {
    public static int coupon_dialog = 0x7f0d0036;

    public static int store_overlay_content = 0x7f0d012e;

    private layout() {}
  }

  public static final class string {
        public static int manage_subscription_teams = 2132019191;
        public static int manage_subscription_play = 2132019190;
    public static int agree_terms_buy_button = 0x7f140093;

    public static int agree_terms_buy_button_terms = 0x7f140094;

    public static int business_buy_button_teams_user = 0x7f1400e1;

    public static int business_features_title = 0x7f1400e2;

    public static int feature_all_brushes = 0x7f140828;

    public static int feature_all_future = 0x7f140285;

    public static int feature_all_objects = 0x7f140829;

    public static int feature_basic_brushes = 0x7f140287;

    public static int feature_core_features = 0x7f14082a;

    public static int feature_every_platform = 0x7f140289;

    public static int feature_every_tool = 0x7f14082b;

    public static int feature_five_imports = 0x7f14082c;

    public static int feature_five_layers = 0x7f14028c;

    public static int feature_high_priority_support = 0x7f14028d;

    public static int feature_import_export = 0x7f14028e;

    public static int feature_infinite_canvas = 0x7f14028f;

    public static int feature_infinite_layers = 0x7f14082d;

    public static int feature_manual_billing = 0x7f14082e;

    public static int feature_precision = 0x7f140292;

    public static int feature_precision_tools = 0x7f14082f;

    public static int feature_reassignable_licenses = 0x7f140830;

    public static int feature_security_audits = 0x7f140831;

    public static int feature_selection = 0x7f140832;

    public static int feature_selection_editing_tools = 0x7f140833;

    public static int feature_selfservice_billing = 0x7f140834;

    public static int feature_unlimited_drawings = 0x7f140835;

    public static int footer_enter_coupon_code = 0x7f1402b8;

    public static int footer_enterprise_sales = 0x7f1402b9;

    public static int footer_manage_subscription = 0x7f1402ba;

    public static int footer_privacy_policy = 0x7f1402bb;

    public static int footer_restore_purchases = 0x7f1402bc;

    public static int footer_terms_of_service = 0x7f1402bd;

    public static int footer_text_1 = 0x7f1402be;

    public static int footer_text_2 = 0x7f1402bf;

    public static int footer_text_3 = 0x7f1402c0;

    public static int free_trial_description = 0x7f1402c1;

    public static int free_trial_duration = 0x7f1402c2;

    public static int free_trial_title = 0x7f1402c3;

    public static int full_comparison = 0x7f1402c4;

    public static int grouping_business_strap = 0x7f140315;

    public static int grouping_business_title = 0x7f140316;

    public static int grouping_essentials_strap = 0x7f140317;

    public static int grouping_everything_strap = 0x7f140318;

    public static int grouping_footer_essentials = 0x7f140319;

    public static int grouping_footer_everything = 0x7f14031a;

    public static int grouping_footer_free = 0x7f14031b;

    public static int grouping_free_strap = 0x7f14031c;

    public static int grouping_pricing_strap_everything = 0x7f14031f;

    public static int grouping_pricing_strap_everything_long_trial = 0x7f140320;

    public static int grouping_pricing_strap_everything_suffix = 0x7f140321;

    public static int grouping_pricing_strap_only_simbans = 0x7f140322;

    public static int grouping_tab_business = 0x7f140323;

    public static int grouping_tab_essentials = 0x7f140324;

    public static int grouping_tab_everything = 0x7f140325;

    public static int grouping_tab_free = 0x7f140326;

    public static int manage_subscription_apple = 0x7f140854;

    public static int manage_subscription_concepts = 0x7f1403e8;

    public static int manage_subscription_samsung = 0x7f1403e9;

    public static int manage_subscription_windows = 0x7f1403ea;

    public static int no_thanks_use_free = 0x7f1404a1;

    public static int onetimepurchase_smallprint = 0x7f1404eb;

    public static int or_contact_sales = 0x7f1404ee;

    public static int pro_shop_intro = 0x7f140874;

    public static int pro_shop_intro_no_sub = 0x7f140562;

    public static int pro_shop_title = 0x7f140563;

    public static int redeem_coupon = 0x7f14059b;

    public static int redeem_coupon_message = 0x7f14059c;

    public static int store_essentials_one_time_purchase = 0x7f1406bd;

    public static int store_essentials_purchased = 0x7f14088f;

    public static int store_essentials_purchased_description = 0x7f140890;

    public static int store_essentials_unlocked_via_subscription = 0x7f140891;

    public static int store_essentials_unlocked_via_subscription_description = 0x7f140892;

    public static int store_free_already_yours = 0x7f140893;

    public static int store_manage_subscription_description = 0x7f1406c8;

    public static int store_name_china = 0x7f1406ca;

    public static int store_name_play = 0x7f1406cb;

    public static int store_name_samsung = 0x7f140897;

    public static int store_price_monthly_full = 0x7f1406d4;

    public static int store_price_yearly_full = 0x7f1406d5;

    public static int store_subscription_subscribed = 0x7f1406dd;

    public static int store_subscription_subscribed_subtext_monthly = 0x7f1406de;

    public static int store_subscription_subscribed_subtext_yearly = 0x7f1406df;

    public static int store_subscription_yearly_discount = 0x7f1406e0;

    public static int subscription_smallprint = 0x7f140703;

    public static int team_learn_more = 0x7f14071e;

    public static int thankyou_essentials_message = 0x7f140728;

    public static int thankyou_essentials_title = 0x7f140729;

    public static int thankyou_start_sketching = 0x7f14072a;

    public static int thankyou_subtitle1 = 0x7f14072b;

    public static int thankyou_subtitle2 = 0x7f14072c;

    public static int thankyou_subtitle_link = 0x7f14072d;

    public static int thankyou_title = 0x7f14072e;

    public static int thankyou_whatnext_link1 = 0x7f14072f;

    public static int thankyou_whatnext_link2 = 0x7f140730;

    public static int thankyou_whatnext_link3 = 0x7f1408a5;

    public static int thankyou_whatnext_subtitle = 0x7f140732;

    public static int thankyou_whatnext_title = 0x7f1408a6;

    public static int trial_ends_in_1_days_warning = 0x7f140783;

    public static int trial_ends_in_x_days_warning = 0x7f140784;

    private string() {}
  }

  public static final class style {
    public static int store_dialog_input_field = 0x7f150696;

    public static int store_dialog_style = 0x7f150697;

    private style() {}
  }
}

package com.dalvavel.concepts.interstitial;

public final class R {
  private R() {}

  public static final class drawable {
        public static int rounded_clip_overlay = 2131231766;

    public static int alarm_bell = 2131230884;

    public static int concepts_for_business_dark = 2131230987;

    public static int concepts_for_business_light = 2131230988;

    public static int feature_unlocked = 2131231125;

    public static int fist_bump_dark = 2131231129;

    public static int fist_bump_light = 2131231130;

    public static int ic_calendar = 2131231263;

    public static int ic_comeback = 2131231278;

    public static int newsletter_sign_up_illustration_dark = 2131231665;

    public static int newsletter_sign_up_illustration_light = 2131231666;

    public static int reengagement_banner_dark = 2131231753;

    public static int reengagement_banner_light = 2131231754;

    private drawable() {}
  }

  public static final class id {

    public static int composeView = 2131362074;

    public static int player_view = 2131362847;

    private id() {}
  }

  public static final class layout {

    public static int interstitial_overlay = 2131558549;

    public static int player_view = 2131558664;

    private layout() {}
  }

  public static final class raw {

    public static int welcome_screen_2025_720p = 2131951620;

    public static int whats_new_objects_sharing_windroid_2026_1080p = 2131951621;

    private raw() {}
  }

  public static final class string {

    public static int button_create_your_team = 2132017381;

    public static int button_learnmore = 2132017382;

    public static int button_send_info_to_colleague = 2132017384;

    public static int button_start_sketching = 2132017385;

    public static int concepts_for_business_createateam = 2132017434;

    public static int concepts_for_business_message = 2132017436;

    public static int concepts_for_business_sendtocolleague = 2132017437;

    public static int concepts_for_business_title = 2132017438;

    public static int email_field_hint = 2132017594;

    public static int new_feature_name_description = 2132018362;

    public static int new_feature_name_title = 2132018363;

    public static int new_feature_title = 2132018364;

    public static int newsletter_signup_button_no = 2132018367;

    public static int newsletter_signup_button_no_preview = 2132018368;

    public static int newsletter_signup_button_yes = 2132018369;

    public static int newsletter_signup_description_a = 2132018370;

    public static int newsletter_signup_field_hint = 2132018371;

    public static int newsletter_signup_privacy_link = 2132018372;

    public static int newsletter_signup_title = 2132018373;

    public static int price_monthly_full = 2132018549;

    public static int price_yearly_full = 2132018551;

    public static int questionnaire_button_next = 2132018573;

    public static int questionnaire_button_skip = 2132018574;

    public static int reengagement_button_start = 2132018615;

    public static int reengagement_dialog_description = 2132018616;

    public static int reengagement_dialog_description2 = 2132018617;

    public static int reengagement_dialog_extension_button = 2132018618;

    public static int reengagement_dialog_extension_description = 2132018619;

    public static int reengagement_dialog_extension_description2 = 2132018620;

    public static int reengagement_dialog_extension_title = 2132018621;

    public static int reengagement_dialog_title = 2132018622;

    public static int reengagement_ended_button_title_more = 2132018623;

    public static int reengagement_ended_button_title_skip = 2132018624;

    public static int reengagement_ended_dialog_description1 = 2132018625;

    public static int reengagement_ended_dialog_description1_essentials = 2132018626;

    public static int reengagement_ended_dialog_description2 = 2132018627;

    public static int reengagement_ended_dialog_smallprint1 = 2132018628;

    public static int reengagement_ended_dialog_smallprint2 = 2132018629;

    public static int reengagement_ended_dialog_title = 2132018630;

    public static int reengagement_ended_survey_back = 2132018631;

    public static int reengagement_ended_survey_comment_hint = 2132018632;

    public static int reengagement_ended_survey_description = 2132018633;

    public static int reengagement_ended_survey_option_1 = 2132018634;

    public static int reengagement_ended_survey_option_1_desc = 2132018635;

    public static int reengagement_ended_survey_option_2 = 2132018636;

    public static int reengagement_ended_survey_option_2_desc = 2132018637;

    public static int reengagement_ended_survey_option_3 = 2132018638;

    public static int reengagement_ended_survey_option_3_desc = 2132018639;

    public static int reengagement_ended_survey_option_4 = 2132018640;

    public static int reengagement_ended_survey_option_4_desc = 2132018641;

    public static int reengagement_ended_survey_option_5 = 2132018642;

    public static int reengagement_ended_survey_option_5_desc = 2132018643;

    public static int reengagement_ended_survey_option_6 = 2132018644;

    public static int reengagement_ended_survey_option_6_desc = 2132018645;

    public static int reengagement_ended_survey_send_feedback = 2132018646;

    public static int reengagement_ended_survey_skip_feedback = 2132018647;

    public static int reengagement_ended_survey_title = 2132018648;

    public static int reengagement_start_no_surprises = 2132018649;

    public static int reengagement_start_no_surprises_end = 2132018650;

    public static int reengagement_start_no_surprises_point1 = 2132018651;

    public static int reengagement_start_no_surprises_point2_free = 2132018652;

    public static int reengagement_start_no_surprises_point2_got_otp = 2132018653;

    public static int reengagement_started_toast = 2132018654;

    public static int reminder_essentials_name_description = 2132018660;

    public static int reminder_essentials_name_smallprint = 2132018661;

    public static int reminder_essentials_name_title = 2132018662;

    public static int reminder_essentials_title = 2132018663;

    public static int reminder_name_description = 2132018664;

    public static int reminder_name_title = 2132018665;

    public static int reminder_title = 2132018666;

    public static int reverse_trial_button_next = 2132018694;

    public static int reverse_trial_button_purchase_now = 2132018695;

    public static int reverse_trial_button_start = 2132018696;

    public static int reverse_trial_p1_cta_title = 2132018697;

    public static int reverse_trial_p1_details_text = 2132018698;

    public static int reverse_trial_p1_title = 2132018699;

    public static int reverse_trial_p2_cta_title = 2132018700;

    public static int reverse_trial_p2_details_text = 2132018701;

    public static int reverse_trial_p2_reminder_text = 2132018702;

    public static int reverse_trial_p2_timeline_description_1 = 2132018703;

    public static int reverse_trial_p2_timeline_description_2 = 2132018704;

    public static int reverse_trial_p2_timeline_description_3_end = 2132019321;

    public static int reverse_trial_p2_timeline_description_3_start = 2132019322;

    public static int reverse_trial_p2_timeline_title_1 = 2132019323;

    public static int reverse_trial_p2_timeline_title_2 = 2132019324;

    public static int reverse_trial_p4_button_signup = 2132018709;

    public static int reverse_trial_p4_button_skip = 2132018710;

    public static int reverse_trial_p4_cta_title = 2132018711;

    public static int reverse_trial_p4_details_text = 2132018712;

    public static int reverse_trial_p4_email_hint_text = 2132018713;

    public static int reverse_trial_privacy_policy = 2132018714;

    public static int reverse_trial_sign_in = 2132018715;

    public static int reverse_trial_sign_in_full = 2132018716;

    public static int reverse_trial_smallprint = 2132018717;

    public static int reverse_trial_smallprint_privacy_link = 2132019325;

    public static int reverse_trial_terms_of_service = 2132019326;

    public static int reverse_trial_tip_get_started_details = 2132018720;

    public static int reverse_trial_tip_get_started_title = 2132018721;

    public static int store_yearly_discount_full = 2132018952;

    public static int unlock_now_description = 2132019040;

    public static int unlock_now_title = 2132019041;

    public static int welcomeback_details = 2132019050;

    public static int welcomeback_education_details = 2132019051;

    public static int welcomeback_education_title = 2132019052;

    public static int welcomeback_teams_details = 2132019053;

    public static int welcomeback_teams_title = 2132019054;

    public static int welcomeback_title = 2132019055;

    private string() {}
  }
}

package com.dalvavel.concepts.accounts;

public final class R {
    private R() {
    }

    public static final class color {
        public static int text_color_light_stateful = 2131100785;
        public static int text_color_dark_stateful = 2131100781;
        private color() {
        }

        public static int account_alert = 2131099675;
        public static int settings_checkbox = 2131100752;
        public static int status_error = 2131100758;
        public static int status_ok = 2131100759;
        public static int sync_light_busy = 2131100776;
        public static int sync_light_connecting = 2131100777;
        public static int sync_light_not_synced = 2131100778;
        public static int sync_light_synced = 2131100779;
        public static int sync_light_unconfirmed = 2131100780;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int account_edit_text_height = 2131165272;
        public static int account_edit_text_password_width = 2131165273;
        public static int account_edit_text_width = 2131165274;
        public static int account_heading = 2131165275;
        public static int account_icon_width = 2131165276;
        public static int account_title = 2131165277;
        public static int header_notification_circle = 2131165518;
        public static int sync_light_size = 2131166714;
        public static int sync_progress_size = 2131166715;
        public static int sync_status_text = 2131166802;
    }

    public static final class drawable {
        public static int settings_toggle_light = 2131231803;
        public static int settings_toggle = 2131231802;
        public static int dialog_edit_text_light = 2131231006;
        public static int dialog_edit_text_dark = 2131231005;
        private drawable() {
        }

        public static int account_back_button_dark = 2131230855;
        public static int account_back_button_light = 2131230856;
        public static int account_back_button_ripple_dark = 2131230857;
        public static int account_back_button_ripple_light = 2131230858;
        public static int account_button_blue = 2131230870;
        public static int account_button_blue_ripple = 2131230871;
        public static int account_button_dark = 2131230872;
        public static int account_button_light = 2131230873;
        public static int account_button_ripple_dark = 2131230874;
        public static int account_button_ripple_light = 2131230875;
        public static int account_questionnaire_illustration_dark = 2131230876;
        public static int account_questionnaire_illustration_light = 2131230877;
        public static int circle = 2131230951;
        public static int confirm_tick = 2131230989;
        public static int header_notification_circle = 2131231183;
        public static int ic_accounticon_error = 2131231195;
        public static int ic_accounticon_neversignedin = 2131231196;
        public static int ic_accounticon_signedin = 2131231197;
        public static int ic_android = 2131231204;
        public static int ic_baseline_arrow_back_24 = 2131231213;
        public static int ic_btn_logout = 2131231226;
        public static int ic_buttons_delete = 2131231236;
        public static int ic_duration = 2131231283;
        public static int ic_newsletter = 2131231357;
        public static int ic_password_key = 2131231365;
        public static int platform_apple = 2131231957;
        public static int platform_google = 2131231712;
        public static int questionnaire_activity_artillustration = 2131231733;
        public static int questionnaire_activity_documentmarkup = 2131231734;
        public static int questionnaire_activity_notetaking = 2131231735;
        public static int questionnaire_activity_other = 2131231736;
        public static int questionnaire_activity_presenting = 2131231737;
        public static int questionnaire_activity_sketchingideas = 2131231738;
        public static int questionnaire_activity_technicaldrawing = 2131231739;
        public static int questionnaire_flag = 2131231740;
        public static int questionnaire_purpose_personal = 2131231741;
        public static int questionnaire_purpose_school = 2131231742;
        public static int questionnaire_purpose_work = 2131231743;
    }

    public static final class id {
        private id() {
        }

        public static int accountIntro = 2131361861;
        public static int accountStatusSummary = 2131361864;
        public static int accountTitle = 2131361865;
        public static int activityButtons = 2131361900;
        public static int activityDescription = 2131361901;
        public static int activityTitle = 2131361902;
        public static int addPassword = 2131361906;
        public static int agreeToTerms = 2131361912;
        public static int appleConnect = 2131361933;
        public static int appleConnectedDisconnected = 2131361934;
        public static int appleDisconnect = 2131361935;
        public static int appleSection = 2131361936;
        public static int apple_sign_in_top_bar = 2131361937;
        public static int backBtn = 2131361970;
        public static int backButton = 2131361971;
        public static int bannerImage = 2131361982;
        public static int bannersBarrier = 2131361983;
        public static int changePassword = 2131362041;
        public static int communicationsTitle = 2131362073;
        public static int confirmEmailBanner = 2131362086;
        public static int connectAppleIcon = 2131362090;
        public static int connectGoogleIcon = 2131362093;
        public static int dangerousMessage = 2131362117;
        public static int dangerousTitle = 2131362118;
        public static int deleteAccountButton = 2131362126;
        public static int discoverCheckbox = 2131362166;
        public static int discoverTextField = 2131362167;
        public static int emailField = 2131362216;
        public static int emailFields = 2131362217;
        public static int emailIcon = 2131362218;
        public static int emailSection = 2131362219;
        public static int emailVerified = 2131362220;
        public static int enterAccountDetailsErrorMessage = 2131362244;
        public static int enterEmail = 2131362247;
        public static int enterNameTitle = 2131362248;
        public static int enterPassword = 2131362249;
        public static int forgotYourPassword = 2131362391;
        public static int googleConnect = 2131362416;
        public static int googleConnectedDisconnected = 2131362417;
        public static int googleDisconnect = 2131362418;
        public static int googleSection = 2131363483;
        public static int interestsButton = 2131362521;
        public static int interestsMessage = 2131362522;
        public static int interestsQuestionsTime = 2131362523;
        public static int interestsSection = 2131362524;
        public static int interestsTitle = 2131362525;
        public static int legalIntro = 2131363497;
        public static int logInErrorMessage = 2131362591;
        public static int logInSignInAppleButton = 2131362592;
        public static int logInSignInButton = 2131362593;
        public static int logInSignInGoogleButton = 2131362594;
        public static int loginsTitle = 2131362595;
        public static int message = 2131362647;
        public static int nameField = 2131362696;
        public static int newsletterDescription = 2131362725;
        public static int newsletterSwitch = 2131362726;
        public static int newsletterTitle = 2131363484;
        public static int passwordDescription = 2131362822;
        public static int passwordField = 2131362823;
        public static int passwordFieldLayout = 2131362824;
        public static int passwordFields = 2131362825;
        public static int passwordIcon = 2131362826;
        public static int passwordSection = 2131362827;
        public static int primaryDescription = 2131362871;
        public static int primaryOptions = 2131362872;
        public static int primaryTitle = 2131362873;
        public static int privacyPolicy = 2131362874;
        public static int privateEmail = 2131362876;
        public static int purchasesButton = 2131362900;
        public static int purchasesMessage = 2131362901;
        public static int purchasesSection = 2131362902;
        public static int purchasesTitle = 2131362903;
        public static int questionnaireBanner = 2131362904;
        public static int resendVerificationEmail = 2131362919;
        public static int resendVerificationEmailSent = 2131362920;
        public static int signInBanner = 2131363030;
        public static int signOut = 2131363031;
        public static int signUpInSpinner = 2131363032;
        public static int signUpInSubmit = 2131363033;
        public static int signUpNameField = 2131363034;
        public static int signUpNewsletterSwitch = 2131363035;
        public static int signedInMessage = 2131363036;
        public static int skipButtonBottom = 2131363038;
        public static int skipButtonTop = 2131363039;
        public static int stripe = 2131363112;
        public static int submitButton = 2131363123;
        public static int surveyExplanation = 2131363137;
        public static int syncStatus = 2131363139;
        public static int syncStatusIcon = 2131363140;
        public static int syncStatusProgress = 2131363141;
        public static int syncStatusSummary = 2131363142;
        public static int syncStatusTitle = 2131363143;
        public static int syncStatusView = 2131363144;
        public static int termsOfService = 2131363174;
        public static int time = 2131363200;
        public static int title = 2131363201;
        public static int touchInterceptor = 2131363237;
        public static int useButtons = 2131363276;
        public static int useDescription = 2131363277;
        public static int useTitle = 2131363280;
        public static int usernameField = 2131363283;
        public static int webViewContainer = 2131363312;
    }

    public static final class layout {
        private layout() {
        }

        public static int account_apple_sign_in_view = 2131558430;
        public static int account_content_enter_account_details = 2131558431;
        public static int account_content_initialising = 2131558432;
        public static int account_content_no_account_set_up = 2131558433;
        public static int account_content_signedin = 2131558434;
        public static int discover_view_content = 2131558490;
        public static int notification_banner = 2131558638;
        public static int questionnaire_view = 2131558667;
        public static int sync_status_view = 2131558674;
    }

    public static final class string {
        private string() {
        }

        public static int account_add_password = 2132017220;
        public static int account_agree_to_terms_message = 2132017221;
        public static int account_apple = 2132017222;
        public static int account_back = 2132017223;
        public static int account_button_next = 2132017224;
        public static int account_change_password = 2132017225;
        public static int account_change_password_title = 2132017226;
        public static int account_check_email = 2132017227;
        public static int account_choose_a_password = 2132017228;
        public static int account_communications = 2132017229;
        public static int account_confirm_your_email = 2132017230;
        public static int account_confirmed_email_resent = 2132017231;
        public static int account_connect_google_failed_account_exists = 2132017232;
        public static int account_dangerous = 2132017233;
        public static int account_delete_account = 2132017234;
        public static int account_delete_account_button = 2132017235;
        public static int account_delete_account_description = 2132017236;
        public static int account_delete_irreversible = 2132017237;
        public static int account_email = 2132017238;
        public static int account_email_address = 2132017239;
        public static int account_enter_password = 2132017240;
        public static int account_enter_password_description = 2132017241;
        public static int account_error_account_connect_exists_apple = 2132017242;
        public static int account_error_account_email_exists = 2132017243;
        public static int account_error_account_exists_apple = 2132017244;
        public static int account_error_account_exists_concepts = 2132017245;
        public static int account_error_account_exists_google = 2132017246;
        public static int account_error_email_change_failed = 2132017247;
        public static int account_error_email_not_valid = 2132017248;
        public static int account_error_failed_to_submit_questionnaire = 2132017249;
        public static int account_error_password_change = 2132017250;
        public static int account_forgot_password = 2132017251;
        public static int account_google = 2132017252;
        public static int account_interests = 2132017253;
        public static int account_interests_completed_thanks = 2132017254;
        public static int account_interests_completed_thanks_update = 2132017255;
        public static int account_interests_fill_out = 2132017256;
        public static int account_interests_signup_message = 2132017257;
        public static int account_interests_signup_title = 2132017258;
        public static int account_intro_signed_out = 2132017259;
        public static int account_intro_signup = 2132017260;
        public static int account_legal_info = 2132017261;
        public static int account_login_signin_button = 2132017262;
        public static int account_logins = 2132017263;
        public static int account_new_password = 2132017264;
        public static int account_nickname = 2132017265;
        public static int account_nickname_hint = 2132017266;
        public static int account_not_confirmed = 2132017267;
        public static int account_notifications = 2132017268;
        public static int account_old_password = 2132017269;
        public static int account_option_title = 2132017270;
        public static int account_password_changed = 2132017271;
        public static int account_purchases = 2132017272;
        public static int account_purchases_shop_link = 2132017273;
        public static int account_resend_email_button = 2132017274;
        public static int account_signin = 2132017275;
        public static int account_signin_banner_text = 2132017276;
        public static int account_signin_banner_text_link = 2132017277;
        public static int account_signin_failed_google = 2132017278;
        public static int account_signin_failed_wrong_password = 2132017279;
        public static int account_signinwithapple = 2132017280;
        public static int account_signinwithgoogle = 2132017281;
        public static int account_signup_failed_account_exists = 2132017282;
        public static int account_status_notloggedin_summary = 2132017283;
        public static int account_title_confirm_account = 2132017284;
        public static int account_title_signed_in = 2132017285;
        public static int account_title_signed_out = 2132017286;
        public static int account_title_signed_out_message = 2132017287;
        public static int account_unknown_error = 2132017288;
        public static int account_use_your_email = 2132017289;
        public static int account_warning_disconnect_sign_out_message = 2132017290;
        public static int account_warning_disconnect_sign_out_title = 2132017291;
        public static int account_warning_sign_out_message = 2132017292;
        public static int account_warning_sign_out_message_danger = 2132017293;
        public static int account_warning_sign_out_title = 2132017294;
        public static int account_you_email_is_private = 2132017295;
        public static int apple_is_connected = 2132017309;
        public static int apple_is_not_connected = 2132017310;
        public static int apple_was_connected = 2132017311;
        public static int confirm_email_banner = 2132017448;
        public static int confirm_email_highlight = 2132017449;
        public static int confirm_update_email_message = 2132017461;
        public static int confirm_update_email_title = 2132017462;
        public static int confirm_update_email_yes = 2132017463;
        public static int coupon_code_failed_expired = 2132017471;
        public static int coupon_code_failed_invalid = 2132017472;
        public static int coupon_code_failed_used = 2132017473;
        public static int coupon_code_success = 2132017474;
        public static int delete = 2132017487;
        public static int dialog_delete_account_confirmation = 2132017508;
        public static int dialog_delete_account_description = 2132017509;
        public static int dialog_delete_account_title = 2132017510;
        public static int email_is_not_verified = 2132017595;
        public static int email_is_verified = 2132017596;
        public static int empty = 2132017597;
        public static int error_apple_connect_failed = 2132017622;
        public static int error_apple_signin_failed = 2132019223;
        public static int error_apple_signin_failed_aborted = 2132019224;
        public static int error_failed_to_change_name = 2132017642;
        public static int error_failed_to_delete_account = 2132017643;
        public static int error_newsletter_signup_failed = 2132017692;
        public static int error_requesting_account_forgot_password = 2132017697;
        public static int google_is_connected = 2132017917;
        public static int google_is_not_connected = 2132017918;
        public static int interest_architecture = 2132018044;
        public static int interest_art = 2132018045;
        public static int interest_education = 2132018046;
        public static int interest_engineering = 2132018047;
        public static int interest_fashion = 2132018048;
        public static int interest_graphicdesign = 2132018049;
        public static int interest_illustration = 2132018050;
        public static int interest_industrialdesign = 2132018051;
        public static int interest_notetaking = 2132018052;
        public static int interest_presentation = 2132018053;
        public static int interest_projectplanning = 2132018054;
        public static int interest_storyboarding = 2132018055;
        public static int interest_teaching = 2132018056;
        public static int interest_uiux = 2132018057;
        public static int interests_complete_questions = 2132018058;
        public static int interests_edityouranswers = 2132018059;
        public static int newsletter_summary = 2132018374;
        public static int newsletter_summary_short = 2132018375;
        public static int questionnaire_activity_artillustration = 2132018561;
        public static int questionnaire_activity_documentmarkup = 2132018562;
        public static int questionnaire_activity_heading = 2132018563;
        public static int questionnaire_activity_notetaking = 2132018564;
        public static int questionnaire_activity_other = 2132018565;
        public static int questionnaire_activity_presenting = 2132018566;
        public static int questionnaire_activity_sketchingideas = 2132018567;
        public static int questionnaire_activity_subheading = 2132018568;
        public static int questionnaire_activity_technicaldrawing = 2132018569;
        public static int questionnaire_back = 2132018570;
        public static int questionnaire_banner = 2132018571;
        public static int questionnaire_banner_highlight = 2132018572;
        public static int questionnaire_button_title = 2132018575;
        public static int questionnaire_explanation = 2132018576;
        public static int questionnaire_heading = 2132018577;
        public static int questionnaire_primary_heading = 2132018578;
        public static int questionnaire_primary_subheading = 2132018579;
        public static int questionnaire_privacy_link = 2132018580;
        public static int questionnaire_purpose_personal = 2132018581;
        public static int questionnaire_purpose_school = 2132018582;
        public static int questionnaire_purpose_work = 2132018583;
        public static int questionnaire_skip = 2132018584;
        public static int questionnaire_use_heading = 2132019317;
        public static int questionnaire_use_subheading = 2132019318;
        public static int questions_duration = 2132019319;
        public static int sign_in = 2132018864;
        public static int sign_in_with_apple = 2132018865;
        public static int sign_in_with_google = 2132018866;
        public static int sign_out = 2132018867;
        public static int signed_out = 2132018868;
        public static int sync_status_busy = 2132018983;
        public static int sync_status_need_resync = 2132019358;
        public static int sync_status_not_confirmed = 2132019359;
        public static int sync_status_offline = 2132019360;
        public static int sync_status_state_synced = 2132019197;
        public static int sync_status_state_syncing = 2132019198;
        public static int sync_status_summary_complete = 2132019199;
        public static int sync_status_synced = 2132019361;
        public static int sync_status_title = 2132019362;
        public static int third_party_connect = 2132019021;
        public static int third_party_disconnect = 2132019022;
    }

    public static final class style {
        private style() {
        }

        public static int account_button = 2132084269;
        public static int account_concepts_heading = 2132084270;
        public static int account_concepts_terms = 2132084271;
        public static int account_icon_button = 2132084272;
        public static int account_input_field = 2132084273;
        public static int account_intro = 2132084274;
        public static int account_summary = 2132084275;
        public static int account_title = 2132084276;
        public static int accounts_checkbox = 2132084277;
        public static int questionnaire_description = 2132084358;
        public static int questionnaire_heading = 2132084359;
        public static int sync_status = 2132084388;
    }
}

package com.dalvavel.concepts.analytics;

public final class R {
  private R() {
  }

  public static final class drawable {
        public static int rounded_clip_overlay = 2131231766;
        public static int ic_survey_option_unchecked = 2131231929;
        public static int ic_survey_option_checked = 2131231928;
        public static int ic_buttons_light_ui_btn_select = 2131231246;
        public static int ic_ask_us_anything = 2131231210;
        public static int dialog_fragment_background = 2131231007;
    public static int ic_all_brushes = 2131231203;

    public static int ic_arrow_down = 2131231207;

    public static int ic_arrow_up = 2131231209;

    public static int ic_every_feature = 2131231288;

    public static int ic_full_experience = 2131231296;

    public static int ic_importsexports = 2131231307;

    public static int ic_objects = 2131231939;

    public static int ic_precision = 2131231370;

    public static int ic_survey_back = 2131231428;

    public static int reengagement_banner_dark = 2131231753;

    public static int reengagement_banner_light = 2131231754;

    private drawable() {
    }
  }

  public static final class layout {
    public static int reengagement_content = 2131558670;

    private layout() {
    }
  }
}

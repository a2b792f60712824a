package com.dalvavel.concepts.analytics;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_all_brushes = 2131231203;

    public static int ic_arrow_down = 2131231207;

    public static int ic_arrow_up = 2131231209;

    public static int ic_every_feature = 2131231288;

    public static int ic_full_experience = 2131231296;

    public static int ic_importsexports = 2131231307;

    public static int ic_objects = 2131231362;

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

package com.dalvavel.concepts;

import com.dalvavel.concepts.core.BuildKind;

public final class BuildConfig {
  public static final String ACCOUNTS_URL = "accounts.example";

  public static final String ANALYTICS_URL = "https://analytics.example/";

  public static final String APPLE_SIGN_IN_REDIRECT_URL = "https://app.example/t/auth/apple/webview_redirect";

  public static final String APPLE_SIGN_IN_URL = "https://app.example/t/auth/apple/webview_start";

  public static final String APPLICATION_ID = "com.dalvavel.concepts";

  public static final String BUGSNAG_RELEASE_STAGE = "production";

  public static final String BUILD_NUMBER = "10673";

  public static final String BUILD_TYPE = "release";

  public static final String CHINA_ICP_LINK = "";

  public static final String CHINA_ICP_MESSAGE = "";

  public static final String CHINA_ICP_NUMBER = "";

  public static final String CHINA_PAYMENT_SUPPORT_LINK = "";

  public static final String CHINA_PAYMENT_SUPPORT_TEXT = "";

  public static final String CHINA_SUPPORT_EMAIL = "";

  public static final boolean DEBUG = false;

  public static final String DEEP_LINK_SCHEME = "concepts";

  public static final boolean FEATURE_BACKUP = true;

  public static final boolean FEATURE_CONCEPTS_ACCOUNT = true;

  public static final boolean FEATURE_CUSTOM_PHOTO_PICKER = false;

  public static final boolean FEATURE_GOOGLE_DRIVE_GALLERY = false;

  public static final boolean FEATURE_INTERNAL_STORAGE = true;

  public static final boolean FEATURE_MEASUREMENT_SCRUBBING = false;

  public static final boolean FEATURE_ML = true;

  public static final boolean FEATURE_NAG_SCREEN = true;

  public static final boolean FEATURE_NEW_GOOGLE_IDENTITY = true;

  public static final boolean FEATURE_OBJECTS = true;

  public static final boolean FEATURE_OBJECTS_SHARING = true;

  public static final boolean FEATURE_REENGAGEMENT = true;

  public static final boolean FEATURE_RESTORE_CREDENTIALS = true;

  public static final boolean FEATURE_REVERSE_TRIAL = true;

  public static final boolean FEATURE_REVIEW_PROMPT = true;

  public static final boolean FEATURE_SUPPORT_CONVERSATION = true;

  public static final boolean FEATURE_XR = true;

  public static final String FLAVOR = "play";

  public static final String GOAUTH = "YOUR_GOOGLE_OAUTH_CLIENT_ID.apps.googleusercontent.com";

  public static final boolean HELPSHIFT_PUSH_MESSAGING = true;

  public static final BuildKind BUILD_KIND = BuildKind.Production;

  public static final String KNOWN_SIG = "NThDM0QyQ0NBODFCRkMyQTU4Rjg0Q0ZFOUM4RjNGMzJDQjA0QTA2NA==";

  public static final boolean NO_BLOG_FEED = false;

  public static final boolean NO_EMAIL_REQUEST = false;

  public static final String RESTORE_KEY_RP_ID = "app.example";

  public static final int REVERSE_TRIAL_VERSION = 3;

  public static final boolean SHOW_CONCEPTS_FOR_BUSINESS = false;

  public static final boolean SHOW_CONCEPTS_FOR_BUSINESS_PROMO = false;

  public static final boolean SHOW_REVIEW_LINK = true;

  public static final boolean SHOW_UPDATE_NOW = true;

  public static final int VERSION_CODE = 261210673;

  public static final String VERSION_NAME = "2026.12.1";

  public static final String WEBSITE_URL = "https://app.example/";

  public static final boolean WHATS_NEW_ENABLED = true;
}

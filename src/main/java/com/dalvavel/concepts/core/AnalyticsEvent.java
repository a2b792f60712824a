/*
 * Catalogues every analytics event as a bare constant, grouped by name prefixes such as IAP_,
 * LAYER_, SCREEN_, PROMOTION_, EXPORT_TO_ and RESTORE_KEY_. Unlike the coded enums beside it, no
 * constant carries an explicit value, so only its name and its position in declaration order tell
 * it apart.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AnalyticsEvent {
    /**
     * Declaration order fixes the ordinals. IAP_PURCHASED is 0 and VIEW_SHOW, the last, is 92, so
     * adding a constant mid-list shifts every later ordinal.
     */
    IAP_PURCHASED,
    IAP_CANCELLED,
    SHOW_ACCOUNTS,
    SHOW_ACCOUNT,
    SHOW_ONBOARDING,
    ONBOARDING_VIEWED,
    SHOW_WHATSNEW,
    WHATSNEW_VIEWED,
    REMINDERSCREEN_VIEWED,
    DRAWING_EDIT,
    DRAWING_NEW,
    DRAWING_DUPLICATE,
    DRAWING_MOVED,
    IMAGE_IMPORT,
    CONCEPTS_FILE_IMPORT,
    HELPSHIFT_SHOW,
    PROJECT_CREATE,
    /**
     * The layer events share one prefix, with one constant per layer operation from create through
     * select.
     */
    LAYER_CREATE,
    LAYER_LOCK,
    LAYER_COPY,
    LAYER_DELETE,
    LAYER_MERGE,
    LAYER_NAME,
    LAYER_VISIBILITY,
    LAYER_SELECT,
    SHOW_STORE,
    CLOSE_STORE,
    SHOW_STORE_PAGE,
    PURCHASE_BUTTON,
    APP_UPDATE_TAPPED,
    SCREEN_SETTINGS,
    SCREEN_INTERACTION,
    SCREEN_SAMSUNG,
    SCREEN_HELP,
    SCREEN_ABOUT,
    SCREEN_TOOLSELECTOR,
    SCREEN_LAYERS,
    INFO_BUTTON,
    APP_REVIEW_PROMPT_SHOWN,
    APP_REVIEW_TAPPED,
    FEEDBACK_ENJOYING,
    FEEDBACK_NOT_ENJOYING,
    PLAY_REFERRER,
    DRAWING_TRASHED,
    FOLDER_MOVED,
    FOLDER_TRASHED,
    OBJECT_MENU_USE_OBJECT,
    GALLERY_STATS,
    GALLERY_SOURCE_SCAN,
    GALLERY_SEARCH_DRAWING_OPENED,
    GALLERY_SEARCH,
    LIBRARY_SEARCH,
    LIBRARY_SEARCH_NO_RESULTS,
    USAGE_STATS,
    SCREEN_EMAIL_SIGNUP,
    NEWSLETTER_SUBSCRIBE,
    SCREEN_QUESTIONNAIRE_STANDALONE,
    QUESTIONNAIRE_STANDALONE_SUBMIT,
    SCREEN_REENGAGEMENT_START,
    SCREEN_REENGAGEMENT_END,
    REENGAGEMENT_SURVEY_SUBMIT,
    PROMOTION_RESPONSE,
    REENGAGEMENT_SURVEY_SKIP,
    PROMOTION_RESPONSE_SKIP,
    SUBSCRIPTION_RECEIPT,
    /**
     * Export reporting uses four constants: a start plus one for each outcome, which are success,
     * cancel or fail.
     */
    EXPORT_TO_START,
    EXPORT_TO_SUCCESS,
    EXPORT_TO_CANCEL,
    EXPORT_TO_FAIL,
    BYTEBOT,
    LEGACY_IMPORTS_CLEANUP,
    LEGACY_EXPORTS_CLEANUP,
    PROMOTION_OFFERED,
    PROMOTION_ACCEPTED,
    PROMOTION_SCREEN,
    SCREEN_PROMOTION_REVERSE_TRIAL_EXPLANATION,
    SCREEN_QUESTIONNAIRE_PROMOTION,
    QUESTIONNAIRE_PROMOTION_SUBMIT,
    PROMOTION_NOTIFICATIONS_SET,
    NOTIFICATIONS_ENABLED,
    NOTIFICATIONS_DISABLED,
    PROMOTION_NOTIFICATIONS_UNSET,
    PROMOTION_NEWSLETTER_SIGNUP,
    PROMOTION_DISMISSED,
    PROMOTION_CANCELLED,
    PROMOTION_EXPIRED,
    PROMOTION_ENDED,
    /**
     * The restore key events cover creation, then split sign-in into attempted, succeeded and
     * failed.
     */
    RESTORE_KEY_CREATED,
    RESTORE_KEY_CREATE_FAILED,
    RESTORE_KEY_SIGN_IN_ATTEMPTED,
    RESTORE_KEY_SIGN_IN_SUCCEEDED,
    RESTORE_KEY_SIGN_IN_FAILED,
    VIEW_SHOW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

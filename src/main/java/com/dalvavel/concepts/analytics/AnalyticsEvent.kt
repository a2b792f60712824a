/*
 * Lists the events the app reports, grouped by feature; Analytics sends each constant's name as
 * the event string, so renaming a constant changes what is logged.
 */
package com.dalvavel.concepts.analytics

/**
 * Reordering constants changes their ordinal values but not the names sent through the Analytics
 * overloads.
 */
enum class AnalyticsEvent {

    IAP_PURCHASED,

    // Onboarding
    SHOW_ACCOUNTS,
    SHOW_ONBOARDING,
    ONBOARDING_VIEWED,

    // What's new
    SHOW_WHATSNEW,
    WHATSNEW_VIEWED,

    // CRUD
    DRAWING_EDIT,
    DRAWING_NEW,
    DRAWING_DUPLICATE,
    DRAWING_MOVED,
    DRAWING_IMPORT,
    DRAWING_REORDERED,
    HELPSHIFT_SHOW,

    PROJECT_CREATE,

    // Layers crud
    LAYER_CREATE,
    LAYER_LOCK,
    LAYER_COPY,
    LAYER_DELETE,
    LAYER_MERGE,
    LAYER_NAME,
    LAYER_VISIBILITY,
    LAYER_SELECT,

    // External screens
    SHOW_STORE,

    APP_UPDATE_TAPPED,
    SCREEN_SETTINGS,
    SCREEN_HELP,
    SCREEN_ABOUT,
    SCREEN_TOOLSELECTOR,
    SCREEN_LAYERS,
    DRAWING_EXPORT,
    DRAWING_EXPORT_CANCELLED,
    APP_REVIEW_PROMPT_SHOWN,
    APP_REVIEW_TAPPED,
    FEEDBACK_ENJOYING,
    FEEDBACK_NOT_ENJOYING,
    LOAD_DEMO_DRAWING

}

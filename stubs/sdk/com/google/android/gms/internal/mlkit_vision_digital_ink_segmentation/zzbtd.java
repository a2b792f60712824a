/* Stands in for the logged status enum in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public enum zzbtd {
    SEGMENTATION_SUCCESS,
    SEGMENTATION_NATIVE_SEGMENTATION_EXCEPTION,
    SEGMENTATION_INTERNAL_ERROR,
    SEGMENTATION_RUNTIME_EXCEPTION,
    SEGMENTATION_UNKNOWN_EXCEPTION,
    DOWNLOAD_MODEL_STARTED,
    DOWNLOAD_NULL_RESULT,
    DELETE_DOWNLOADED_MODEL_NULL_RESULT,
    DELETE_DOWNLOADED_MODEL_MAINTENANCE_COMPLETED,
    GET_DOWNLOADED_FILES_NULL_RESULT,
    GET_DOWNLOADED_MODELS_SUCCESS,
    GET_DOWNLOADED_MODELS_FAILURE,
    IS_MODEL_DOWNLOADED_NULL_RESULT
}

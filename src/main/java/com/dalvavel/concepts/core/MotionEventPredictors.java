/*
 * Chooses the MotionPredictor that InputProxy feeds. For the manufacturer named by the constant it
 * always builds a library predictor with a count of 0. Otherwise it builds a library predictor
 * below SDK 34 or when the shared config forces one, else a system predictor, both using the
 * config's prediction count.
 */
package com.dalvavel.concepts.core;

import android.content.Context;
import android.view.View;

import unnamed.AppLogs;
import unnamed.BlankTextChecker;
import unnamed.LibraryPredictor;
import unnamed.MotionPredictor;
import unnamed.PredictionConfig;
import unnamed.StringUtils;
import unnamed.SystemPredictor;
import unnamed.TextHelpers;

public final class MotionEventPredictors {
    public static final MotionEventPredictors INSTANCE = new MotionEventPredictors();
    private static final String BROKEN_SYSTEM_PREDICTION_MANUFACTURER = "vivo";

    private MotionEventPredictors() {
    }

    public final MotionPredictor create(View view) {
        // Passes the running device's manufacturer, while create$core takes the name as a
        // parameter, so any name can be supplied there.
        return create$core(view, android.os.Build.MANUFACTURER);
    }

    public final MotionPredictor create$core(View view, String manufacturerName) {
        if (hasBrokenSystemPrediction$core(manufacturerName)) {
            AppLogs.logger.info(TextHelpers.concat("Using library motion prediction on ", manufacturerName, " device"));
            return new LibraryPredictor(view.getContext(), 0);
        }
        Context context = view.getContext();
        PredictionConfig instance = PredictionConfig.instance();
        if (android.os.Build.VERSION.SDK_INT < 34 || instance.forceLibrary) {
            return new LibraryPredictor(context, instance.predictionCount);
        }
        return new SystemPredictor(context, instance.predictionCount);
    }

    public final boolean hasBrokenSystemPrediction$core(String manufacturerName) {
        // A null name is passed straight to the comparison; otherwise surrounding whitespace is
        // trimmed before comparing with the constant.
        return StringUtils.equalsOptionalCase(manufacturerName != null ? BlankTextChecker.trim(manufacturerName).toString() : null, BROKEN_SYSTEM_PREDICTION_MANUFACTURER, true);
    }
}

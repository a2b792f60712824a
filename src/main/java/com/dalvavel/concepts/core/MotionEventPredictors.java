/*
 * Chooses the MotionPredictor that InputProxy feeds. For the manufacturer named by the constant it
 * always builds a library predictor with a count of 0. Otherwise it builds a library predictor
 * below SDK 34 or when the shared config forces one, else a system predictor, both using the
 * config's prediction count.
 */
package com.dalvavel.concepts.core;

import android.content.Context;
import android.view.View;

import timber.log.Timber;
import kotlin.text.StringsKt;
import androidx.input.motionprediction.kalman.KalmanMotionEventPredictor;
import androidx.input.motionprediction.MotionEventPredictor;

public final class MotionEventPredictors {
    public static final MotionEventPredictors INSTANCE = new MotionEventPredictors();
    private static final String BROKEN_SYSTEM_PREDICTION_MANUFACTURER = "vivo";

    private MotionEventPredictors() {
    }

    public final MotionEventPredictor create(View view) {
        // Passes the running device's manufacturer, while create$core takes the name as a
        // parameter, so any name can be supplied there.
        return create$core(view, android.os.Build.MANUFACTURER);
    }

    public final MotionEventPredictor create$core(View view, String manufacturerName) {
        if (hasBrokenSystemPrediction$core(manufacturerName)) {
            Timber.i("Using library motion prediction on " + manufacturerName + " device");
            return new KalmanMotionEventPredictor(view.getContext(), 0);
        }
        // Library prediction below SDK 34 or when the library's configuration asks for it, the
        // system predictor otherwise; MotionEventPredictor.newInstance makes that choice.
        return MotionEventPredictor.newInstance(view);
    }

    public final boolean hasBrokenSystemPrediction$core(String manufacturerName) {
        // A null name is passed straight to the comparison; otherwise surrounding whitespace is
        // trimmed before comparing with the constant.
        return StringsKt.equals(manufacturerName != null ? StringsKt.trim(manufacturerName).toString() : null, BROKEN_SYSTEM_PREDICTION_MANUFACTURER, true);
    }
}

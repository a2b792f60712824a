/*
 * Part of the stand-in for androidx.input:input-motionprediction (not served here): the library
 * predictor core/MotionEventPredictors builds explicitly. This replacement has no Kalman filter: it
 * extrapolates the recorded events (see ExtrapolatingPredictor). The strategy value is kept; the
 * stand-in has one way of predicting.
 */
package androidx.input.motionprediction.kalman;

import android.content.Context;

import androidx.input.motionprediction.ExtrapolatingPredictor;

public class KalmanMotionEventPredictor extends ExtrapolatingPredictor {
    private final int strategy;

    public KalmanMotionEventPredictor(Context context, int strategy) {
        this.strategy = strategy;
    }
}

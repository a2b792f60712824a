/*
 * Stands in for androidx.input:input-motionprediction (MotionEventPredictor), which no registry
 * serves here. A small working replacement written from its callers (core/InputProxy,
 * core/MotionEventPredictors): record() takes each touch event, predict() returns a MOVE event a
 * short time ahead, or null when nothing can be predicted. newInstance() hands on to the
 * platform's android.view.MotionPredictor (API 34+) for events the platform says it can predict,
 * and otherwise extrapolates the recorded events (ExtrapolatingPredictor).
 */
package androidx.input.motionprediction;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public interface MotionEventPredictor {
    void record(MotionEvent event);

    MotionEvent predict();

    static MotionEventPredictor newInstance(View view) {
        if (Build.VERSION.SDK_INT >= 34) {
            MotionEventPredictor system = SystemMotionEventPredictor.create(view);
            if (system != null) {
                return system;
            }
        }
        return new ExtrapolatingPredictor();
    }
}

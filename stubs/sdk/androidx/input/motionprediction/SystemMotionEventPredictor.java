/*
 * Part of the stand-in for androidx.input:input-motionprediction (not served here): on API 34+
 * hands each event to the platform's android.view.MotionPredictor when the platform says it can
 * predict for that device and source, and to the extrapolating predictor otherwise (also when the
 * platform predictor is unusable, as under a test host).
 */
package androidx.input.motionprediction;

import android.annotation.TargetApi;
import android.view.MotionEvent;
import android.view.MotionPredictor;
import android.view.View;

@TargetApi(34)
final class SystemMotionEventPredictor implements MotionEventPredictor {
    private final MotionPredictor system;
    private final ExtrapolatingPredictor fallback = new ExtrapolatingPredictor();
    private boolean useSystem;

    private SystemMotionEventPredictor(MotionPredictor system) {
        this.system = system;
    }

    /** Null when the platform predictor cannot be made. */
    static MotionEventPredictor create(View view) {
        try {
            return new SystemMotionEventPredictor(new MotionPredictor(view.getContext()));
        } catch (Throwable unusable) {
            return null;
        }
    }

    @Override
    public void record(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            try {
                useSystem = system.isPredictionAvailable(event.getDeviceId(), event.getSource());
            } catch (Throwable unusable) {
                useSystem = false;
            }
        }
        if (useSystem) {
            try {
                system.record(event);
                return;
            } catch (Throwable unusable) {
                useSystem = false;
            }
        }
        fallback.record(event);
    }

    @Override
    public MotionEvent predict() {
        if (useSystem) {
            try {
                return system.predict(System.nanoTime());
            } catch (Throwable unusable) {
                useSystem = false;
                return null;
            }
        }
        return fallback.predict();
    }
}

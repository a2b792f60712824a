/*
 * Pen haptic controls whose methods only write an info log line under the fixed tag; none reaches
 * hardware, so every boolean query or setter reports false and setUseHaptic has no effect.
 */
package android.app.haptic;

import android.util.Log;

public class ZuiPenHapticManager {

    /**
     * Tag shared by every log call below.
     */
    private final String TAG = "ZuiPenHapticManager";

    public boolean isHapticReady() {
        Log.i(TAG, "isHapticReady stub");
        return false;
    }

    public boolean setHapticContinuousParams(int hapticsDuration, int hapticsIntensity, int hapticsSharpness) {
        Log.i(TAG, "setHapticContinuousParams stub");
        return false;
    }

    public boolean setHapticImpactParams(int hapticsDuration, int hapticsIntensity1, int hapticsIntensity2, int hapticsId) {
        Log.i(TAG, "setHapticImpactParams stub");
        return false;
    }

    public void setUseHaptic(boolean useHaptic) {
        Log.i(TAG, "setUseHaptic stub");
    }

    public boolean stopHaptic(int type) {
        Log.i(TAG, "stopHaptic stub");
        return false;
    }

}

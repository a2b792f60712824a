/*
 * Wraps a system pen-haptic service behind one shared instance. init looks the service up from a
 * Context and stores it, and every other public method checks that stored reference before
 * forwarding to it. Calls made before init, or after init found no service, log and return false
 * or do nothing rather than throwing. Exceptions thrown by the service are caught and logged, so
 * callers only ever see a false result.
 */
package com.lenovo.pen.api.haptic;

import android.app.haptic.ZuiPenHapticManager;
import android.content.Context;
import android.util.Log;

import unnamed.CoroutineErrors;

public class PenHaptic {
    public static final String TAG = "PenHaptic";
    /**
     * Created eagerly when the class loads, and the constructor is private, so getPenManager
     * always returns this one object and the service reference below is shared by every caller.
     */
    private static final PenHaptic HAPTIC_INSTANCE = new PenHaptic();
    /**
     * Null until init finds the service; it stays null if the lookup fails, and a later init call
     * replaces it.
     */
    private ZuiPenHapticManager mZuiPenHapticManager;

    private PenHaptic() {
    }

    public static PenHaptic getPenManager() {
        return HAPTIC_INSTANCE;
    }

    /*  init service  */
    public void init(Context context) {
        // A missing service makes getSystemService return null, which leaves the field null and
        // logs only a warning; the cast assumes whatever is registered under this name is a
        // ZuiPenHapticManager.
        mZuiPenHapticManager = (ZuiPenHapticManager) context.getSystemService("zui_pen_haptic");
        if (mZuiPenHapticManager != null) {
            return;
        }
        Log.w(TAG, "haptic service not found");
    }

    private boolean checkCutOffTime(int cutOffTime) {
        if (cutOffTime >= 0 && cutOffTime <= 300) {
            return true;
        }
        return false;
    }

    /**
     * Inclusive range of 1 to 10: 1 and 10 pass, while 0 and 11 fail.
     */
    private boolean checkHapticTimes(int times) {
        if (times >= 1 && times <= 10) {
            return true;
        }
        return false;
    }

    /*  query if haptic service is ready  */
    public boolean isHapticReady() {
        if (mZuiPenHapticManager != null) {
            try {
                return mZuiPenHapticManager.isHapticReady();
            } catch (Exception e) {
                Log.e(TAG, "isHapticReady failed cause =" + e.getMessage());
                return false;
            }
        }

        Log.e(TAG, "haptic service null, please init first");
        return false;
    }

    /* enable or disable pen haptic feedback  */
    public void setUseHaptic(boolean enable) {
        if (mZuiPenHapticManager != null) {
            try {
                mZuiPenHapticManager.setUseHaptic(enable);
            } catch (Exception e) {
                Log.e(TAG, "setUseHaptic failed cause =" + e.getMessage());
            }
        } else {
            Log.e(TAG, "haptic service null, please init first");
        }
    }

    /* set pen haptic instant feedback mode params*/
    public boolean setPenHapticImpact(HapticConstants.ImpactHaptic effectId,
            HapticConstants.HapticLevel level, int cutOffTime) {
        if (mZuiPenHapticManager != null) {
            // The cutOffTime argument is checked against this 1 to 10 range. A value of 5 reaches
            // the service, while 0 or 300 returns false without calling it.
            if (checkHapticTimes(cutOffTime)) {
                try {
                    // The enums are unwrapped to their int values, and the last argument is always
                    // 0.
                    return mZuiPenHapticManager.setHapticImpactParams(effectId.getValue(),
                            level.getValue(), cutOffTime, 0);
                } catch (Exception e) {
                    Log.e(TAG, "setPenHapticImpact error =" + e.getMessage());
                    return false;
                }
            } else {
                CoroutineErrors.info("setPenHapticImpact invalid params");
                return false;
            }
        } else {
            Log.w(TAG, "haptic service null, please init first");
            return false;
        }
    }

    /* set pen haptic continuous mode params*/
    public boolean setPenHapticContinuous(HapticConstants.ContinuousHaptic effectId,
            HapticConstants.HapticLevel level, HapticConstants.FrictionSetting frictionState) {
        if (mZuiPenHapticManager != null) {
            try {
                // There is no range check here; the three enum values are forwarded as ints.
                return mZuiPenHapticManager.setHapticContinuousParams(effectId.getValue(),
                        level.getValue(), frictionState.getValue());
            } catch (Exception e) {
                Log.e(TAG, "setPenHapticContinuous failed cause" + e.getMessage());
                return false;
            }
        } else {
            Log.w(TAG, "haptic service null, please init first");
            return false;
        }
    }

    public boolean stopHaptic() {
        if (mZuiPenHapticManager != null) {
            try {
                // Always passes 0 as the argument.
                return mZuiPenHapticManager.stopHaptic(0);
            } catch (Exception e) {
                Log.e(TAG, "stopHaptic failed cause =" + e.getMessage());
                return false;
            }
        } else {
            Log.w(TAG, "haptic service null, please init first");
            return false;
        }
    }
}

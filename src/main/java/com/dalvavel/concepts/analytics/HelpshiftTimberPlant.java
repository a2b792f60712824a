/*
 * Timber tree that copies INFO, WARN and ERROR messages, with any throwable, into the Helpshift
 * debug log; VERBOSE, DEBUG and ASSERT priorities are ignored.
 */
package com.dalvavel.concepts.analytics;

import android.annotation.SuppressLint;
import android.util.Log;

import com.helpshift.HSDebugLog;

import timber.log.Timber;

@SuppressLint({"HardwareIds"})
public final class HelpshiftTimberPlant extends Timber.Tree {
    public static final int $stable = 8;

    @Override
    public void log(int priority,
            String tag,
            String message,
            Throwable t) {
        message.getClass();
        switch (priority) {
        case Log.INFO: {
            // Null tags are passed as an empty string in every branch.
            HSDebugLog.i(tag == null ? "" : tag, message, t);
            break;
        }
        case Log.WARN: {
            HSDebugLog.w(tag == null ? "" : tag, message, t);
            break;
        }
        case Log.ERROR: {
            HSDebugLog.e(tag == null ? "" : tag, message, t);
            break;
        }
        }
    }
}

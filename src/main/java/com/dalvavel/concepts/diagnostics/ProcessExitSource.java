package com.dalvavel.concepts.diagnostics;

import java.util.List;

/**
 * The Android implementation returns an empty list below API 30.
 */
public interface ProcessExitSource {
    /** Returns up to [maxExits] of the app's recent process exits. */
    List<ProcessExit> recentExits(int maxExits);
}

/*
 * Reads the app's recorded process exits from the system's ActivityManager and copies each
 * ApplicationExitInfo into a ProcessExit value, so callers such as ProcessExitReporter never touch
 * platform types. The query is available only on API 30 and up, and older devices get an empty
 * list. The process state summary bytes published by ProcessStateSummary are decoded back to text
 * here.
 */
package com.dalvavel.concepts.diagnostics;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class AndroidProcessExitSource implements ProcessExitSource {
    private final Context context;
    
    public AndroidProcessExitSource(Context context) {
        this.context = context;
    }
    
    /**
     * Copies the fields one for one; a null state summary stays null instead of becoming an empty
     * string.
     */
    private final ProcessExit toProcessExit(final ApplicationExitInfo info) {
        String s = null;
        final int reason = info.getReason();
        final int status = info.getStatus();
        final int importance = info.getImportance();
        final long rss = info.getRss();
        final long pss = info.getPss();
        final long timestamp = info.getTimestamp();
        final String description = info.getDescription();
        final byte[] arr = info.getProcessStateSummary();
        if (arr != null) {
            s = new String(arr, Charsets.UTF_8);
        }
        return new ProcessExit(reason, status, importance, rss, pss, timestamp, description, s);
    }
    
    @Override
    public List<ProcessExit> recentExits(final int n) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final Object systemService = this.context.getSystemService(ActivityManager.class);
            // The package name limits the query to this app, pid 0 asks for exits of any of its
            // processes, and n caps how many records come back.
            final Iterable historicalExits = ((ActivityManager)systemService).getHistoricalProcessExitReasons(this.context.getPackageName(), 0, n);
            final List<ProcessExit> list = new ArrayList<ProcessExit>(CollectionsKt.collectionSizeOrDefault((Iterable<?>)historicalExits, 10));
            final Iterator<ApplicationExitInfo> iterator = historicalExits.iterator();
            while (iterator.hasNext()) {
                final ApplicationExitInfo applicationExitInfo = iterator.next();
                list.add(this.toProcessExit(applicationExitInfo));
            }
            return list;
        }
        return EmptyList.INSTANCE;
    }
}

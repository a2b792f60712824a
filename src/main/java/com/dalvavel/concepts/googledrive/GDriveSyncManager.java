/*
 * Queues a background upload of one Drive file through the work scheduler. The work runs
 * GDriveSyncWorker once a network connection exists and passes it the file id as input data.
 * Failed runs retry with exponential backoff. Each file gets its own unique work chain, so
 * repeated requests for the same file are chained rather than run concurrently.
 */
package com.dalvavel.concepts.googledrive;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import androidx.work.BackoffPolicy;
import kotlin.collections.CollectionsKt;
import androidx.work.Constraints;
import androidx.work.impl.utils.NetworkRequestCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import kotlin.collections.CollectionsKt;
import androidx.work.NetworkType;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.WorkRequest;
import androidx.work.OneTimeWorkRequest;

public final class GDriveSyncManager {
    private final Context context;

    public GDriveSyncManager(Context context) {
        context.getClass();
        this.context = context;
    }

    /**
     * str is the file id: it goes into the worker's input and into the unique work name. A null id
     * throws NullPointerException before anything is scheduled.
     */
    public final void scheduleUpload(String str) {
        str.getClass();
        LinkedHashSet triggerSet = new LinkedHashSet();
        NetworkRequestCompat contentUriTriggers = new NetworkRequestCompat(null);
        Set triggers = CollectionsKt.toSet(triggerSet);
        // The only real requirement is a connected network. The trigger set is empty, and the four
        // boolean flags are all false.
        Constraints constraints = new Constraints(contentUriTriggers, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers);
        OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(GDriveSyncWorker.class);
        workRequestBuilder.setConstraints(constraints);
        Pair[] pairs = {new Pair("fileId", str)};
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair angleRoute : pairs) {
            dataBuilder.put((String) angleRoute.getFirst(), angleRoute.getSecond());
        }
        // checkSize is called before the data is attached, so oversized input fails here rather
        // than at enqueue time.
        Data data = dataBuilder.build();
        workRequestBuilder.setInputData(data);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        timeUnit.getClass();
        workRequestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60000L, TimeUnit.MILLISECONDS);
        // The delay is 60000 ms, which lies inside the clamp range of 10000 to 18000000, so
        // retries start one minute apart and then grow exponentially.
        WorkRequest workRequest = (WorkRequest) workRequestBuilder.build();
        Context context = this.context;
        context.getClass();
        WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(context);
        workManagerImpl.getClass();
        // The unique name upload_<id> with APPEND_OR_REPLACE adds a new request after any pending
        // work for the same file. For example, two calls for abc queue two runs under upload_abc,
        // one after the other.
        new WorkContinuationImpl(workManagerImpl, "upload_".concat(str), ExistingWorkPolicy.APPEND_OR_REPLACE, CollectionsKt.listOf(workRequest)).enqueue();
    }
}

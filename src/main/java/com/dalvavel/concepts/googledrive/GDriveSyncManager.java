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

import unnamed.AngleRoute;
import unnamed.BackoffPolicy;
import unnamed.CollectionSorter;
import unnamed.Constraints;
import unnamed.ContentUriTriggers;
import unnamed.Data;
import unnamed.DataBuilder;
import unnamed.DataSizeUtils;
import unnamed.DurationUtils;
import unnamed.ExistingWorkPolicy;
import unnamed.IndexOverflowHelper;
import unnamed.NetworkType;
import unnamed.WorkContinuationImpl;
import unnamed.WorkManagerImpl;
import unnamed.WorkRequest;
import unnamed.WorkRequestBuilder;
import unnamed.WorkSpec;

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
        ContentUriTriggers contentUriTriggers = new ContentUriTriggers(null);
        Set triggers = CollectionSorter.toSet(triggerSet);
        // The only real requirement is a connected network. The trigger set is empty, and the four
        // boolean flags are all false.
        Constraints constraints = new Constraints(contentUriTriggers, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers);
        WorkRequestBuilder workRequestBuilder = new WorkRequestBuilder(GDriveSyncWorker.class, (byte) 0);
        WorkSpec workSpec = workRequestBuilder.workSpec;
        workSpec.constraints = constraints;
        AngleRoute[] pairs = {new AngleRoute("fileId", str)};
        DataBuilder dataBuilder = new DataBuilder((byte) 0);
        for (AngleRoute angleRoute : pairs) {
            dataBuilder.put(angleRoute.second, (String) angleRoute.first);
        }
        // checkSize is called before the data is attached, so oversized input fails here rather
        // than at enqueue time.
        Data data = new Data(dataBuilder.values);
        DataSizeUtils.checkSize(data);
        workSpec.input = data;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        timeUnit.getClass();
        workRequestBuilder.backoffCriteriaSet = true;
        workSpec.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        String specTag = WorkSpec.tag;
        // The delay is 60000 ms, which lies inside the clamp range of 10000 to 18000000, so
        // retries start one minute apart and then grow exponentially.
        workSpec.backoffDelayDuration = DurationUtils.clamp(60000L, 10000L, 18000000L);
        WorkRequest workRequest = (WorkRequest) workRequestBuilder.build();
        Context context = this.context;
        context.getClass();
        WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(context);
        workManagerImpl.getClass();
        // The unique name upload_<id> with APPEND_OR_REPLACE adds a new request after any pending
        // work for the same file. For example, two calls for abc queue two runs under upload_abc,
        // one after the other.
        new WorkContinuationImpl(workManagerImpl, "upload_".concat(str), ExistingWorkPolicy.APPEND_OR_REPLACE, IndexOverflowHelper.singletonList(workRequest), 0).enqueue();
    }
}

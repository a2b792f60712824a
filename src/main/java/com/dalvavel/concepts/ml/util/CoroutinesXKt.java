/*
 * Bridges callback-based ML Kit tasks into suspend-style calls. asCoroutine attaches success and
 * failure listeners that resume a single SafeContinuation with TaskResult.Success or
 * TaskResult.Error, so a task failure comes back as a value rather than a thrown exception.
 * currentSegmentationCoroutine marks a segmentation request on the DISegmentationManager, asks its
 * native manager for the current segmentation, and hands the resulting task to asCoroutine.
 */
package com.dalvavel.concepts.ml.util;

import android.util.Log;

import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationManagerJni;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.mlkit.vision.digitalink.segmentation.internal.DefaultSegmentationManagerImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.google.android.gms.tasks.OnFailureListener;
import dagger.hilt.internal.Preconditions;
import kotlin.coroutines.SafeContinuation;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager;
import com.google.android.gms.tasks.Task;

/**
 * CoroutinesX.kt
 *
 * Utils for coroutines.
 */
public final class CoroutinesXKt {
   /**
    * Returns COROUTINE_SUSPENDED when the task has not finished yet, or the TaskResult itself when
    * a listener already resumed the continuation before getResult ran.
    */
   public static final <T> Object asCoroutine(Task<T> task, Continuation<? super TaskResult<T>> continuation) {
      SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation),
         CoroutineSingletons.UNDECIDED);
      Continuation resultContinuation = safeContinuation;
      task.addOnSuccessListener(
         MoreExecutors.directExecutor(),
         (new SuccessListenerAdapter(new Function1() {
            @Override
            public Object invoke(Object value) {
               resumeWithSuccess((T)value);
               return Unit.INSTANCE;
            }

            public final void resumeWithSuccess(T it) {
               resultContinuation.resumeWith(new TaskResult.Success(it));
            }
         })
      ));
      task.addOnFailureListener(new OnFailureListener(){
         @Override
         public final void onFailure(Exception e){
            resultContinuation.resumeWith(new TaskResult.Error(e));
         }
      });
      return safeContinuation.getOrThrow();
   }

   public static final Object currentSegmentationCoroutine(DefaultSegmentationManager segmentationManager, Continuation<? super TaskResult<DigitalInkSegmentation>> continuation) throws MlKitException {
      DefaultSegmentationManagerImpl manager = (DefaultSegmentationManagerImpl) segmentationManager;
      if (Log.isLoggable("DISegmentationManager", Log.INFO)) {
         Log.i("DISegmentationManager", "getCurrentSegmentation()");
      }
      // The manager queues the request on its native segmentation manager and fails the task
      // when that manager is not set.
      Task<DigitalInkSegmentation> currentSegmentationAsync = manager.getCurrentSegmentation();
      // On segmentation failure the caller receives a TaskResult.Error rather than an exception.
      return CoroutinesXKt.asCoroutine(currentSegmentationAsync, continuation);
   }
}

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

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.DirectExecutor;
import unnamed.DISegmentationManager;
import unnamed.IntrinsicsKt;
import unnamed.NativeSegmentationManager;
import unnamed.OnFailureListener;
import unnamed.Preconditions;
import unnamed.RecognitionContext;
import unnamed.SafeContinuation;
import unnamed.Segmentation;
import unnamed.SegmentationCallback;
import unnamed.SegmentationManager;
import unnamed.Task;
import unnamed.TaskImpl;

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
   public static final <T> Object asCoroutine(Task<T> $this$asCoroutine, Continuation<? super TaskResult<T>> continuation) {
      SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation),
         CoroutineSingletons.UNDECIDED);
      Continuation resultContinuation = safeContinuation;
      // The cast requires the task to be a TaskImpl; any other Task implementation throws
      // ClassCastException here.
      TaskImpl taskImpl = (TaskImpl) $this$asCoroutine;
      taskImpl.addOnSuccessListener(
         DirectExecutor.INSTANCE,
         (new SuccessListenerAdapter(new Function1() {
            @Override
            public Object invoke(Object value) {
               resumeWithSuccess((T)value);
               return Unit.INSTANCE;
            }

            public final void resumeWithSuccess(T it) {
               resultContinuation.resumeWith((Object)(new TaskResult.Success(it)));
            }
         })
      ));
      $this$asCoroutine.addOnFailureListener((OnFailureListener)(new OnFailureListener(){
         @Override
         public final void onFailure(Exception e){
            resultContinuation.resumeWith((Object)(new TaskResult.Error(e)));
         }
      }));
      return safeContinuation.getResult();
   }

   public static final Object currentSegmentationCoroutine(SegmentationManager $this$currentSegmentationCoroutine, Continuation<? super TaskResult<Segmentation>> continuation) {
      DISegmentationManager manager = (DISegmentationManager) $this$currentSegmentationCoroutine;
      if (Log.isLoggable("DISegmentationManager", 4)) {
         Log.i("DISegmentationManager", "getCurrentSegmentation()");
      }
      // Synchronizes with the manager before its state is updated.
      synchronized (manager) {}
      manager.segmentationRequested = true;
      NativeSegmentationManager nativeManager = (SegmentationManagerJni) manager.nativeManagerRef.get();
      // Fails fast when nativeManagerRef yields null, before any segmentation request is issued.
      Preconditions.checkState("Native Segmentation Manager is not set", nativeManager != null);
      TaskImpl currentSegmentationAsync = nativeManager.requestSegmentation(manager.sessionState,
         new SegmentationCallback(manager, nativeManager, (byte) 3),
         (RecognitionContext) manager.settings.recognitionContext);
      // On segmentation failure the caller receives a TaskResult.Error rather than an exception.
      return CoroutinesXKt.asCoroutine(currentSegmentationAsync, continuation);
   }
}

/*
 * Reports whether all-files storage access is both supported by the build and granted, and
 * publishes that flag in an observable value. isAvailable and refresh recheck the flag and push it
 * into the value.
 */
package com.dalvavel.concepts.storage;

import android.os.Environment;

import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.utility.BuildXKt;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FileManagerAvailability implements DrawingFileSystem.Availability {
   /**
    * Seeded once at construction, so observers see the state at creation until a refresh or
    * availability check updates it.
    */
   private final MutableStateFlow _availabilityFlow = StateFlowKt.MutableStateFlow(this.checkAvailability());

   private final boolean checkAvailability() {
      return BuildXKt.supportsAllFilesAccess() && Environment.isExternalStorageManager();
   }

   @Override
   public Flow availabilityFlow() {
      return this._availabilityFlow;
   }

   @Override
   public Object isAvailable(Continuation<? super Boolean> continuation) {
      // Returns at once without suspending, after pushing the fresh flag to observers.
      boolean available = this.checkAvailability();
      Boolean result = available;
      this._availabilityFlow.setValue(available);
      return result;
   }

   @Override
   public void refresh() {
      this._availabilityFlow.setValue(this.checkAvailability());
   }
}

/*
 * Loads a native digital-ink segmenter and keeps its handle in nativeHandle, which stays zero
 * until loading succeeds. load schedules a SegmenterTask on taskExecutor under taskToken.
 * initializeSegmenter downloads the model, waits for its info and opens every model file. It then
 * passes the names, descriptors and sizes as parallel arrays, plus a channel name, to the native
 * initialize. Unlike the segmentation manager, it takes no extra model files and holds no static
 * lock while initializing.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.net.Uri;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Blocking;
import unnamed.CoroutineErrors;
import unnamed.DownloadRequest;
import unnamed.ElapsedTimer;
import unnamed.EventType;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import unnamed.ModelFile;
import unnamed.ModelIdentifier;
import unnamed.ModelInfo;
import unnamed.ModelManager;
import unnamed.ModelOptions;
import unnamed.ModelSource;
import unnamed.NativeModelBase;
import unnamed.OpenOptions;
import unnamed.OpenedFile;
import unnamed.ResourceCloser;
import unnamed.SegmenterSource;
import unnamed.SegmenterTask;
import unnamed.TaskDependencies;
import unnamed.TaskRunner;
import unnamed.TaskScope;
import unnamed.TimeSource;
import unnamed.TrackedTask;

public class SegmenterJni extends NativeModelBase {

   static {
      try {
         System.loadLibrary("digitalinksegmentation");
      } catch (UnsatisfiedLinkError error) {
         Log.e("DISegmenter", "Native library loading failed: ".concat(error.toString()));
      }

   }

   public final ModelIdentifier modelIdentifier;
   public final ModelManager modelManager;
   public final AtomicLong nativeHandle = new AtomicLong();
   public final TaskScope taskToken;
   public final TaskRunner taskExecutor;


   public SegmenterJni(ModelIdentifier modelIdentifier, ModelManager modelManager, ModelOptions options, TaskRunner taskExecutor, SegmenterSource source, TaskDependencies dependencies) {
      com.google.common.base.Preconditions.checkNotNull(modelManager);
      com.google.common.base.Preconditions.checkNotNull(options);
      com.google.common.base.Preconditions.checkNotNull(taskExecutor);
      com.google.common.base.Preconditions.checkNotNull(dependencies);
      this.modelIdentifier = modelIdentifier;
      this.modelManager = modelManager;
      this.taskExecutor = taskExecutor;
      // The scope keeps the SegmenterSource, and initializeSegmenter reads it back to choose the
      // channel.
      this.taskToken = new TaskScope(source);
      ElapsedTimer timer = ElapsedTimer.start(TimeSource.SYSTEM);
      new TrackedTask(dependencies.executor, this.taskToken, "SegmenterJni#computeUpdate", timer);
   }

   private native long initialize(String[] fileNames, int[] fileDescriptors, long[] fileSizes, String channel);

   @Override
   public final void load() {
      // A nonzero handle means the segmenter is already loaded, so the load is not scheduled
      // again.
      if(this.nativeHandle.get() != 0L) {
         return;
      }

      SegmenterTask task = new SegmenterTask(this, (byte)6);
      TaskRunner runner = this.taskExecutor;
      TaskScope scope = this.taskToken;
      EventType event = EventType.ON_DEVICE_DIGITAL_INK_SEGMENTATION_LOAD;
      runner.executeWithEvent(scope, "SegmenterJni#load", event, false, task);
   }

   public static void initializeSegmenter(SegmenterJni segmenter) {
      ModelManager manager = segmenter.modelManager;
      // Without a model manager, an error is reported and nativeHandle stays zero.
      if(manager != null) {
         ModelIdentifier identifier = segmenter.modelIdentifier;
         int index = 0;
         // Both awaits block the calling thread, first on the download and then on the model info.
         Blocking.await(manager.download(identifier, new DownloadRequest(false)));
         ModelInfo info = (ModelInfo)Blocking.await(manager.getModelInfo(identifier));
         OpenOptions openOptions = new OpenOptions();
         // Every opened file stays registered with the closer until the native side is initialized.
         try (ResourceCloser closer = new ResourceCloser()) {
            ImmutableMap files = info.files;
            ImmutableMap filesByName = info.files;
            String[] fileNames = new String[((ImmutableSet)files.keySet()).size()];
            int[] fileDescriptors = new int[((ImmutableSet)files.keySet()).size()];
            long[] fileSizes = new long[((ImmutableSet)files.keySet()).size()];

            for(String fileName : (Iterable<String>)(ImmutableSet)files.keySet()) {
               ModelFile file = (ModelFile)filesByName.get(fileName);
               com.google.common.base.Preconditions.checkNotNull(file);
               Uri uri = Uri.parse(file.getUri());
               Object opened = info.fileOpener.open(uri, openOptions);
               com.google.common.base.Preconditions.checkNotNull(opened);
               OpenedFile openedFile = (OpenedFile)opened;
               ((ArrayDeque)closer.stack).addFirst(openedFile);
               fileNames[index] = fileName;
               // The descriptor is the URI's scheme-specific part parsed as an int, and a
               // non-numeric part throws NumberFormatException.
               fileDescriptors[index] = Integer.parseInt(openedFile.uri.getSchemeSpecificPart());
               ModelFile sizedFile = (ModelFile)filesByName.get(fileName);
               com.google.common.base.Preconditions.checkNotNull(sizedFile);
               fileSizes[index] = sizedFile.getSize();
               ++index;
            }

            ModelSource source = (ModelSource)segmenter.taskToken.source;
            String channel;
            // With a source, the channel is the "stable" entry of CHANNELS, or the literal
            // "stable" when that entry is missing. Without a source, the channel is an empty
            // string.
            if(source != null) {
               ImmutableMap channels = ModelIdentifier.CHANNELS;
               channel = "stable";
               if(channels.containsKey("stable")) {
                  channel = (String)channels.get("stable");
               }
            } else {
               channel = "";
            }

            // The handle is stored before the try block ends and the opened files are released.
            segmenter.nativeHandle.set(segmenter.initialize(fileNames, fileDescriptors, fileSizes, channel));
         }
         return;
      }

      CoroutineErrors.reportError("Model manager is null.");
   }
}

/*
 * Wraps a native digital-ink segmentation engine whose handle lives in nativeHandle, which is zero
 * until initialization and is reset to zero on release. load schedules a task off the caller's
 * thread; initializeSegmentation downloads the model, opens its files as descriptors and hands
 * them to the native initialize. postInit2 can restore serialized state and then requests the
 * first segmentation. Strokes become native stroke handles through StrokeJni and are recorded,
 * keyed by stroke, in the current segmentation's cache map, which addStrokes2 and removeStrokes2
 * consult under that map's lock. Handles of removed strokes wait in pendingStrokeHandles until the
 * next segmentation response takes them or release deletes them.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.net.Uri;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Checks;
import com.google.common.collect.ImmutableList;
import unnamed.Blocking;
import unnamed.ObjectList;
import unnamed.CoroutineErrors;
import unnamed.DownloadRequest;
import unnamed.ElapsedTimer;
import unnamed.EventType;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.vision.digitalink.common.Stroke;

import unnamed.ListenerKey;
import unnamed.ListenerMultimap;
import unnamed.ModelFile;
import unnamed.ModelIdentifier;
import unnamed.ModelInfo;
import unnamed.ModelManager;
import unnamed.ModelOptions;
import unnamed.ModelSource;
import unnamed.ModelSpec;
import unnamed.NativeModelBase;
import unnamed.OpenOptions;
import unnamed.OpenedFile;
import com.google.mlkit.common.MlKitException;
import com.google.common.collect.UnmodifiableListIterator;
import unnamed.ResourceCloser;
import unnamed.ResponseTable;
import unnamed.SegmentationEvent;
import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationTask;
import unnamed.SynchronizedMap;
import unnamed.TaskDependencies;
import unnamed.TaskRunner;
import unnamed.TaskScope;
import unnamed.TimeSource;
import unnamed.TrackedTask;
import unnamed.UpdateSegmentationTask;

public class SegmentationManagerJni extends NativeModelBase {

   static {
      try {
         // A load failure is only logged, so the class still initializes and any later native call
         // fails with UnsatisfiedLinkError instead.
         System.loadLibrary("digitalinksegmentation");
      } catch (UnsatisfiedLinkError error) {
         Log.e("DISegmentationManager", "Native library loading failed: ".concat(error.toString()));
      }

   }

   /**
    * The lock is static and shared by every instance, so only one manager at a time runs
    * initializeSegmentation.
    */
   public static final Object lock = new Object();
   /**
    * This stays null until updateCurrentSegmentation runs with alreadyInitialized false, and
    * postInit2 requires it to still be null at that point.
    */
   public SegmentationJni currentSegmentation;
   public final TrackedTask currentSegmentationTask;
   public final ModelSource modelSource;
   public final ModelManager modelManager;
   public final ModelOptions options;
   /**
    * Zero means not initialized. load, postInit2, addStrokes2, removeStrokes2 and
    * updateCurrentSegmentation all test it before touching native code.
    */
   public final AtomicLong nativeHandle = new AtomicLong();
   public final TaskScope taskToken;
   public final TaskRunner taskExecutor;
   public final ListenerMultimap listeners = new ListenerMultimap((byte)1);
   /**
    * Holds the native handles of strokes passed to removeStrokes. updateCurrentSegmentation and
    * release both swap in a fresh builder, so each handle is taken exactly once.
    */
   public ImmutableList.Builder pendingStrokeHandles;
   public ImmutableList.Builder strokeBuffer;
   public ImmutableList.Builder pendingRequests;


   public SegmentationManagerJni(ModelSource modelSource, ModelManager modelManager, ModelOptions options, TaskRunner taskExecutor, TaskDependencies dependencies) {
      UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
      this.pendingStrokeHandles = ImmutableList.builderWithExpectedSize(4);
      this.strokeBuffer = ImmutableList.builderWithExpectedSize(4);
      this.pendingRequests = ImmutableList.builderWithExpectedSize(4);
      com.google.common.base.Preconditions.checkNotNull(modelSource);
      com.google.common.base.Preconditions.checkNotNull(modelManager);
      com.google.common.base.Preconditions.checkNotNull(options);
      com.google.common.base.Preconditions.checkNotNull(taskExecutor);
      com.google.common.base.Preconditions.checkNotNull(dependencies);
      this.modelSource = modelSource;
      this.modelManager = modelManager;
      this.options = options;
      this.taskExecutor = taskExecutor;
      TaskScope scope = new TaskScope(modelSource);
      this.taskToken = scope;
      ElapsedTimer timer = ElapsedTimer.start(TimeSource.SYSTEM);
      // The timer starts when the manager is constructed, not when a segmentation is first
      // requested.
      this.currentSegmentationTask = new TrackedTask(dependencies.executor, scope, "SegmentationManagerJni#getCurrentSegmentation", timer);
   }

   /**
    * The first three arrays are parallel, with one entry per model file. The extra files follow as
    * descriptor and size pairs, and -1 marks a file that is absent.
    */
   private native long initialize(String[] fileNames, int[] fileDescriptors, long[] fileSizes, int primaryDescriptor, long primarySize, int secondaryDescriptor, long secondarySize, int tertiaryDescriptor, long tertiarySize, boolean firstFlag, boolean secondFlag, String channel);

   private native void deInitialize(long handle);

   /**
    * The stroke handles are passed in the iteration order of the stroke-to-handle mapping's
    * values.
    */
   private native void deserialize(long handle, byte[] serialized, long[] strokeHandles);

   private native void addStrokes(long handle, long[] strokeHandles);

   private native void removeStrokes(long handle, long[] strokeHandles);

   /**
    * The returned bytes are read by updateCurrentSegmentation as a little-endian offset table.
    */
   private native byte[] getCurrentSegmentation(long handle);

   @Override
   public final void load() {
      // A nonzero handle means the engine is already initialized, so a second native instance is
      // never started from here.
      if(this.nativeHandle.get() != 0L) {
         return;
      }

      SegmentationTask task = new SegmentationTask(this, (byte)7);
      TaskRunner runner = this.taskExecutor;
      TaskScope scope = this.taskToken;
      EventType event = EventType.ON_DEVICE_DIGITAL_INK_SEGMENTATION_LOAD;
      // The load runs on taskExecutor under taskToken and is tagged with the segmentation load
      // event.
      runner.executeWithEvent(scope, "SegmentationManagerJni#load", event, false, task);
   }

   public static void initializeSegmentation(SegmentationManagerJni manager) {
      try {
         synchronized(lock) {
            ModelManager modelManager = manager.modelManager;
            if(modelManager == null) {
               throw new IllegalStateException("Model manager is null.");
            }

            ModelSource modelSource = manager.modelSource;
            // modelSource must be a ModelSpec. Any other type throws ClassCastException, which the
            // outer catch rethrows.
            ModelIdentifier identifier = ((ModelSpec)modelSource).identifier;
            // One index walks all three parallel arrays, so position i in each describes the same
            // file.
            int index = 0;
            // Both awaits block the calling thread: first until the download finishes, then until
            // the model info is available.
            Blocking.await(modelManager.download(identifier, new DownloadRequest(false)));
            ModelInfo info = (ModelInfo)Blocking.await(modelManager.getModelInfo(((ModelSpec)modelSource).identifier));
            OpenOptions openOptions = new OpenOptions();
            // Every opened file stays registered with the closer until the native side is initialized.
            try (ResourceCloser closer = new ResourceCloser()) {
               String[] fileNames = new String[((ImmutableSet)info.files.keySet()).size()];
               int[] fileDescriptors = new int[((ImmutableSet)info.files.keySet()).size()];
               long[] fileSizes = new long[((ImmutableSet)info.files.keySet()).size()];
               Iterator iterator = ((ImmutableSet)info.files.keySet()).iterator();

               while(iterator.hasNext()) {
                  String fileName = (String)iterator.next();
                  ModelFile file = (ModelFile)info.files.get(fileName);
                  com.google.common.base.Preconditions.checkNotNull(file);
                  Uri uri = Uri.parse(file.getUri());
                  Object opened = info.fileOpener.open(uri, openOptions);
                  com.google.common.base.Preconditions.checkNotNull(opened);
                  OpenedFile openedFile = (OpenedFile)opened;
                  ((ArrayDeque)closer.stack).addFirst(openedFile);
                  fileNames[index] = fileName;
                  // The descriptor is the URI's scheme-specific part parsed as an int. A part of
                  // "42" gives 42, and a non-numeric part throws NumberFormatException.
                  fileDescriptors[index] = Integer.parseInt(openedFile.uri.getSchemeSpecificPart());
                  ModelFile sizedFile = (ModelFile)info.files.get(fileName);
                  com.google.common.base.Preconditions.checkNotNull(sizedFile);
                  // The size comes from the model file entry, not from the opened file.
                  fileSizes[index] = sizedFile.getSize();
                  ++index;
               }

               // The primary file is optional. When it is absent, the descriptor is -1 and the
               // size is 0.
               ModelFile primaryFile = info.primaryFile;
               Object openedPrimary;
               if(primaryFile == null) {
                  openedPrimary = null;
               } else {
                  openedPrimary = info.fileOpener.open(Uri.parse(primaryFile.getUri()), openOptions);
                  com.google.common.base.Preconditions.checkNotNull(openedPrimary);
               }

               OpenedFile primary = (OpenedFile)openedPrimary;
               if(primary != null) {
                  ((ArrayDeque)closer.stack).addFirst(primary);
               }

               int primaryDescriptor;
               if(primary != null) {
                  primaryDescriptor = Integer.parseInt(primary.uri.getSchemeSpecificPart());
               } else {
                  primaryDescriptor = -1;
               }

               long primarySize;
               if(primaryDescriptor != -1) {
                  ModelFile file = info.primaryFile;
                  if(file != null) {
                     primarySize = file.getSize();
                  } else {
                     primarySize = 0L;
                  }
               } else {
                  primarySize = 0L;
               }

               ModelFile secondaryFile = info.secondaryFile;
               Object openedSecondary;
               if(secondaryFile == null) {
                  openedSecondary = null;
               } else {
                  openedSecondary = info.fileOpener.open(Uri.parse(secondaryFile.getUri()), openOptions);
                  com.google.common.base.Preconditions.checkNotNull(openedSecondary);
               }

               OpenedFile secondary = (OpenedFile)openedSecondary;
               if(secondary != null) {
                  ((ArrayDeque)closer.stack).addFirst(secondary);
               }

               // A secondary file that is absent is passed as descriptor -1.
               int secondaryDescriptor = secondary != null ? Integer.parseInt(secondary.uri.getSchemeSpecificPart()) : -1;
               long secondarySize;
               if(primaryDescriptor != -1) {
                  ModelFile file = info.secondaryFile;
                  if(file != null) {
                     secondarySize = file.getSize();
                  } else {
                     secondarySize = 0L;
                  }
               } else {
                  secondarySize = 0L;
               }

               ModelFile tertiaryFile = info.tertiaryFile;
               Object openedTertiary;
               if(tertiaryFile == null) {
                  openedTertiary = null;
               } else {
                  openedTertiary = info.fileOpener.open(Uri.parse(tertiaryFile.getUri()), openOptions);
                  com.google.common.base.Preconditions.checkNotNull(openedTertiary);
               }

               OpenedFile tertiary = (OpenedFile)openedTertiary;
               if(tertiary != null) {
                  ((ArrayDeque)closer.stack).addFirst(tertiary);
               }

               int tertiaryDescriptor = tertiary != null ? Integer.parseInt(tertiary.uri.getSchemeSpecificPart()) : -1;
               long tertiarySize;
               if(primaryDescriptor != -1) {
                  ModelFile file = info.tertiaryFile;
                  if(file != null) {
                     tertiarySize = file.getSize();
                  } else {
                     tertiarySize = 0L;
                  }
               } else {
                  tertiarySize = 0L;
               }

               AtomicLong handle = manager.nativeHandle;
               ImmutableMap channels = ModelIdentifier.CHANNELS;
               // The channel is the "stable" entry of CHANNELS when present, and otherwise the
               // literal "stable".
               String channel = channels.containsKey("stable") ? (String)channels.get("stable") : "stable";
               // Both flags are passed as true. The handle is stored before the try block ends and
               // the closer releases the opened files.
               handle.set(manager.initialize(fileNames, fileDescriptors, fileSizes, primaryDescriptor, primarySize, secondaryDescriptor, secondarySize, tertiaryDescriptor, tertiarySize, true, true, channel));
            }
         }
      } catch (Throwable thrown) {
         // Any throwable is rethrown unchanged, including checked ones from await or open.
         // sneakyThrow always throws, so its return value is never used.
         throw sneakyThrow(thrown);
      }
   }

   public final void release() {
      // getAndSet makes release run at most once: a concurrent or repeated call sees zero and does
      // nothing.
      long handle = this.nativeHandle.getAndSet(0L);
      if(handle != 0L) {
         SegmentationJni segmentation = this.currentSegmentation;
         if(segmentation != null) {
            ImmutableList.Builder handles = this.pendingStrokeHandles;
            UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
            // The builder is swapped before it is built, so the queued handles are deleted here
            // and cannot also reach a later response.
            this.pendingStrokeHandles = ImmutableList.builderWithExpectedSize(4);
            ImmutableList builtHandles = handles.build();
            int size = builtHandles.size;

            for(int index = 0; index < size; ++index) {
               StrokeJni.deleteNativeStroke((Long)builtHandles.get(index));
            }

            // Teardown runs in a fixed order: the pending stroke handles are deleted, then the
            // segmentation is closed, and only then is the engine handle passed to deInitialize.
            segmentation.close();
            this.deInitialize(handle);
         }
      }

   }

   public final void notifyListeners(SegmentationEvent event, boolean notifyAll) {
      done: {
         try {
            if(false) {
               throw (MlKitException)null;
            }

            ListenerMultimap listeners = this.listeners;
            ListenerKey key = event.getKey();
            // The listener set for the event's key is fetched, with an empty collection standing
            // in when none is registered. With no listeners the method returns immediately.
            Collection collection = (Collection)listeners.map.get(key);
            Iterator iterator = ((Set)listeners.wrapCollection(key, collection == null ? listeners.createCollection() : collection)).iterator();
            if(!iterator.hasNext()) {
               return;
            }

            if(iterator.next() != null) {
               throw new ClassCastException();
            }

            if(!notifyAll) {
               break done;
            }
         } catch (MlKitException exception) {
            Log.e("DISegmentationManager", "Failed to notify the listeners.", exception);
            return;
         }

         throw null;
      }

      throw null;
   }

   /**
    * With alreadyInitialized true, a segmentation must already exist. With false, none may exist
    * yet, and one is created from the response using the given stroke handles.
    */
   public final void updateCurrentSegmentation(boolean alreadyInitialized, ImmutableMap strokeHandles) {
      ElapsedTimer timer = ElapsedTimer.start(TimeSource.SYSTEM);
      ImmutableList.Builder handles = this.pendingStrokeHandles;
      UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
      // Removal handles queued before this point are bound to this response, and anything removed
      // afterwards waits for the next one.
      this.pendingStrokeHandles = ImmutableList.builderWithExpectedSize(4);
      long handle = this.nativeHandle.get();
      if(handle == 0L) {
         CoroutineErrors.reportError("Attempted #getCurrentSegmentation() on a non-initialized instance.");
         return;
      }

      SegmentationJni segmentation = this.currentSegmentation;
      if(alreadyInitialized) {
         com.google.common.base.Preconditions.checkNotNull(segmentation, "Current segmentation is not initialized.");
      } else {
         com.google.common.base.Preconditions.checkState(segmentation == null, "Current segmentation is lready initialized.");
      }

      // The response buffer starts with a little-endian int that is the offset of the root table.
      // A first int of 12, for example, puts the root table at byte 12.
      ByteBuffer buffer = ByteBuffer.wrap(this.getCurrentSegmentation(handle));
      ResponseTable table = new ResponseTable((byte)1);
      // ByteBuffer defaults to big-endian, so the byte order must be set before the root offset is
      // read.
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      int rootOffset = buffer.getInt(buffer.position());
      table.init(buffer.position() + rootOffset, buffer);
      // The native segmentation handle is stored in the response table's field at vtable offset 8.
      int fieldOffset = table.fieldOffset(8);
      long segmentationHandle;
      // A field offset of 0 means the field is absent, which yields a zero handle.
      if(fieldOffset != 0) {
         segmentationHandle = ((ByteBuffer)table.buffer).getLong(fieldOffset + table.position);
      } else {
         segmentationHandle = 0L;
      }

      // A zero segmentation handle is reported as an error, and no segmentation is created.
      if(segmentationHandle == 0L) {
         CoroutineErrors.reportError("#getCurrentSegmentation() returnes null `Segmentation`.");
         return;
      }

      TaskScope scope = this.taskToken;
      if(!alreadyInitialized) {
         // Seeding the cache with the handles from postInit2 lets later addStrokes2 and
         // removeStrokes2 calls see the restored strokes.
         this.currentSegmentation = new SegmentationJni(segmentationHandle, this.options, this.taskExecutor, scope);
         ((SynchronizedMap)this.currentSegmentation.cache.strokeHandles).putAll(strokeHandles);
      }

      try {
         if(false) {
            throw (MlKitException)null;
         }

         ImmutableList removedHandles = handles.build();
         // The table, the removed handles and the timer are handed to a separate task on
         // taskExecutor that decodes the response.
         this.taskExecutor.execute(scope, "SegmentationManagerJni#processSegmentationResponse", new SegmentationResponseTask(this, table, removedHandles, timer));
      } catch (MlKitException exception) {
         Log.e("DISegmentationManager", "Failed to process segmentation response.", exception);
         Log.w("DISegmentationManager", "Failed to process segmentation response.", exception);
      }
   }

   public static void postInit2(SegmentationManagerJni manager, byte[] serialized, List strokes) {
      long handle = manager.nativeHandle.get();
      if(handle == 0L) {
         CoroutineErrors.reportError("Attempted #postInit() on a non-initialized instance.");
      } else {
         // serialized and strokes must be given together or both be null. Either one alone fails
         // the guard.
         if(serialized != null) {
            com.google.common.base.Preconditions.checkNotNull(strokes);
         }

         if(strokes != null) {
            com.google.common.base.Preconditions.checkNotNull(serialized);
         }

         ImmutableMap strokeHandles;
         if(serialized != null && strokes != null) {
            UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
            // The array starts with room for 4 strokes. For the fifth stroke, length 4 and
            // newCount 5 make expandedCapacity exceed 4, so the array is copied larger.
            Checks.checkCapacity(4, "initialCapacity");
            Object[] elements = new Object[4];
            int count = 0;

            for(Stroke stroke : (List<Stroke>)strokes) {
               Stroke.StrokeSnapshot data;
               // Strokes that are already StrokeData are used as they are, and any other stroke is
               // wrapped.
               if((Object)stroke instanceof Stroke.StrokeSnapshot) {
                  data = (Stroke.StrokeSnapshot)(Object)stroke;
               } else {
                  data = new Stroke.StrokeSnapshot(stroke);
               }

               data.getClass();
               int length = elements.length;
               int newCount = count + 1;
               int capacity = ObjectList.growCapacity(length, newCount);
               if(capacity > length) {
                  elements = Arrays.copyOf(elements, capacity);
               }

               elements[count] = data;
               count = newCount;
            }

            // One native stroke is created for each stroke, giving a mapping from stroke to native
            // handle.
            strokeHandles = StrokeJni.createNativeStrokes(ImmutableList.copyOf(java.util.Arrays.copyOf(elements, count)));

            try {
               if(false) {
                  throw (NativeSegmentationException)null;
               }

               Object[] values = strokeHandles.values().toArray(new Object[0]);
               int length = values.length;
               long[] handleArray = new long[length];

               for(int index = 0; index < length; ++index) {
                  Object value = values[index];
                  value.getClass();
                  handleArray[index] = ((Number)value).longValue();
               }

               manager.deserialize(handle, serialized, handleArray);
            } catch (NativeSegmentationException exception) {
               // If deserialization fails, the native strokes just created are deleted, and the
               // method returns without creating a segmentation.
               StrokeJni.deleteNativeStrokes(strokeHandles);
               Log.w("DISegmentationManager", "Can\'t deserialize segmentation", exception);
               return;
            }
         } else {
            // Without serialized state, the segmentation starts with no known strokes.
            strokeHandles = ImmutableMap.of();
         }

         // postInit2 may only run once per manager, because the segmentation must not exist yet.
         com.google.common.base.Preconditions.checkState(manager.currentSegmentation == null, "Current segmentation is already set during postInit");
         UpdateSegmentationTask task = new UpdateSegmentationTask(manager, false, strokeHandles);
         manager.taskExecutor.execute(manager.taskToken, "SegmentationManagerJni#updateCurrentSegmentation", task);
         // This check requires currentSegmentation to be set by the time execute returns.
         com.google.common.base.Preconditions.checkNotNull(manager.currentSegmentation, "Current segmentation is null after postInit");
      }
   }

   public static void addStrokes2(SegmentationManagerJni manager, ImmutableList strokes) {
      com.google.common.base.Preconditions.checkNotNull(manager.currentSegmentation, "Current segmentation is not initialized.");
      long handle = manager.nativeHandle.get();
      if(handle == 0L) {
         CoroutineErrors.reportError("Attempted #addStrokes(strokes) on a non-initialized instance.");
      } else {
         // Native strokes are created before the duplicate check. If any stroke is already known,
         // every new handle is deleted and InvalidStrokeException is thrown, so nothing is added.
         ImmutableMap strokeHandles = StrokeJni.createNativeStrokes(strokes);
         // The duplicate check and the putAll happen under the map's own lock, so a concurrent add
         // or remove cannot interleave between them.
         synchronized((SynchronizedMap)manager.currentSegmentation.cache.strokeHandles) {
            UnmodifiableListIterator iterator = strokes.listIterator(0);

            while(iterator.hasNext()) {
               Stroke.StrokeSnapshot data = (Stroke.StrokeSnapshot)iterator.next();
               if(((SynchronizedMap)manager.currentSegmentation.cache.strokeHandles).containsKey(data.getStroke())) {
                  StrokeJni.deleteNativeStrokes(strokeHandles);
                  throw new IllegalArgumentException("Attempted to re-add an existing stroke.");
               }
            }

            ((SynchronizedMap)manager.currentSegmentation.cache.strokeHandles).putAll(strokeHandles);
         }

         // The handles reach native code in the values order of the new mapping.
         Object[] values = strokeHandles.values().toArray(new Object[0]);
         int length = values.length;
         long[] handleArray = new long[length];

         for(int index = 0; index < length; ++index) {
            Object value = values[index];
            value.getClass();
            handleArray[index] = ((Number)value).longValue();
         }

         manager.addStrokes(handle, handleArray);
      }
   }

   public static void removeStrokes2(SegmentationManagerJni manager, ImmutableList strokes) {
      com.google.common.base.Preconditions.checkNotNull(manager.currentSegmentation, "Current segmentation is not initialized.");
      long handle = manager.nativeHandle.get();
      if(handle == 0L) {
         CoroutineErrors.reportError("Attempted #removeStrokes(strokes) on a non-initialized instance.");
      } else {
         com.google.common.base.Preconditions.checkNotNull(strokes);
         // Every requested stroke must already be in the cache map, and a missing one throws
         // MissingStrokeException.
         long[] handleArray = new long[strokes.size()];
         synchronized((SynchronizedMap)manager.currentSegmentation.cache.strokeHandles) {
            for(int index = 0; index < strokes.size(); ++index) {
               Stroke stroke = (Stroke)strokes.get(index);
               if(!((SynchronizedMap)manager.currentSegmentation.cache.strokeHandles).containsKey(stroke)) {
                  throw new IllegalArgumentException("Attempted to remove a non-existing stroke.");
               }

               Long strokeHandle = (Long)((SynchronizedMap)manager.currentSegmentation.cache.strokeHandles).get(stroke);
               com.google.common.base.Preconditions.checkNotNull(strokeHandle);
               long value = strokeHandle;
               // Handles are not deleted here. They are queued, then either passed on with the
               // next segmentation response or deleted on release.
               manager.pendingStrokeHandles.add(strokeHandle);
               handleArray[index] = value;
            }
         }

         manager.removeStrokes(handle, handleArray);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
      // compiler treats that path as ending.
      throw (T)thrown;
   }
}

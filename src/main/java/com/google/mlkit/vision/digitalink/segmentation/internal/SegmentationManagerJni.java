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

import android.os.ParcelFileDescriptor;

import unnamed.Checks;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzacp;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaht;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzajl;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbtd;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzx;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimaps;
import com.google.common.collect.SetMultimap;
import com.google.common.io.Closer;
import unnamed.ObjectList;
import unnamed.CoroutineErrors;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.ModelResource;
import com.google.mlkit.vision.digitalink.common.Stroke;

import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmenterOptions;
import com.google.mlkit.vision.digitalink.segmentation.downloading.DigitalInkSegmentationModelManager;
import com.google.mlkit.vision.digitalink.segmentation.downloading.DownloadedFileGroup;
import com.google.mlkit.common.MlKitException;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationTask;
import com.google.common.collect.BiMap;

public class SegmentationManagerJni extends ModelResource {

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
   public final AggregatingLogger currentSegmentationTask;
   public final DigitalInkSegmenterOptions modelSource;
   public final DigitalInkSegmentationModelManager modelManager;
   public final Cleaner options;
   /**
    * Zero means not initialized. load, postInit2, addStrokes2, removeStrokes2 and
    * updateCurrentSegmentation all test it before touching native code.
    */
   public final AtomicLong nativeHandle = new AtomicLong();
   public final ModelIdentifierOrSegmenterOptions taskToken;
   public final StatusLogger taskExecutor;
   public final SetMultimap listeners = Multimaps.synchronizedSetMultimap(HashMultimap.create());
   /**
    * Holds the native handles of strokes passed to removeStrokes. updateCurrentSegmentation and
    * release both swap in a fresh builder, so each handle is taken exactly once.
    */
   public ImmutableList.Builder pendingStrokeHandles;
   public ImmutableList.Builder strokeBuffer;
   public ImmutableList.Builder pendingRequests;


   public SegmentationManagerJni(DigitalInkSegmenterOptions modelSource, DigitalInkSegmentationModelManager modelManager, Cleaner options, StatusLogger taskExecutor, AggregatingLogger.Factory dependencies) {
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
      ModelIdentifierOrSegmenterOptions scope = new ModelIdentifierOrSegmenterOptions(modelSource);
      this.taskToken = scope;
      zzajl timer = zzajl.zzb(zzaht.zza());
      // The timer starts when the manager is constructed, not when a segmentation is first
      // requested.
      this.currentSegmentationTask = dependencies.create(zzbtd.SEGMENTATION_SUCCESS, scope, "SegmentationManagerJni#getCurrentSegmentation", 30, timer);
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
   public final void load() throws MlKitException {
      // A nonzero handle means the engine is already initialized, so a second native instance is
      // never started from here.
      if(this.nativeHandle.get() != 0L) {
         return;
      }

      SegmenterTask task = new SegmenterTask(this, (byte)7);
      StatusLogger runner = this.taskExecutor;
      ModelIdentifierOrSegmenterOptions scope = this.taskToken;
      // The load runs on taskExecutor under taskToken and is logged as the segmentation load
      // event.
      runner.logLoadCommand(scope, "SegmentationManagerJni#load", task);
   }

   public static void initializeSegmentation(SegmentationManagerJni manager) {
      try {
         synchronized(lock) {
            DigitalInkSegmentationModelManager modelManager = manager.modelManager;
            if(modelManager == null) {
               throw new IllegalStateException("Model manager is null.");
            }

            DigitalInkSegmenterOptions modelSource = manager.modelSource;
            // One index walks all three parallel arrays, so position i in each describes the same
            // file.
            int index = 0;
            // Both awaits block the calling thread: first until the download finishes, then until
            // the model info is available.
            Tasks.await(modelManager.download(modelSource.getModel(), new DownloadConditions.Builder().build()));
            DownloadedFileGroup info = Tasks.await(modelManager.getDownloadedFilesForModel(modelSource.getModel()));
            // Every opened file stays registered with the closer until the native side is initialized.
            try (Closer closer = Closer.create()) {
               String[] fileNames = new String[info.segmenterFiles.keySet().size()];
               int[] fileDescriptors = new int[info.segmenterFiles.keySet().size()];
               long[] fileSizes = new long[info.segmenterFiles.keySet().size()];
               Iterator iterator = info.segmenterFiles.keySet().iterator();

               while(iterator.hasNext()) {
                  String fileName = (String)iterator.next();
                  zzx file = (zzx)info.segmenterFiles.get(fileName);
                  com.google.common.base.Preconditions.checkNotNull(file);
                  Uri uri = Uri.parse(file.zzg());
                  Object opened = info.fileReader.zzc(uri, zzacp.zzb());
                  com.google.common.base.Preconditions.checkNotNull(opened);
                  ParcelFileDescriptor openedFile = (ParcelFileDescriptor)opened;
                  closer.register(openedFile);
                  fileNames[index] = fileName;
                  // The descriptor is the URI's scheme-specific part parsed as an int. A part of
                  // "42" gives 42, and a non-numeric part throws NumberFormatException.
                  fileDescriptors[index] = openedFile.getFd();
                  zzx sizedFile = (zzx)info.segmenterFiles.get(fileName);
                  com.google.common.base.Preconditions.checkNotNull(sizedFile);
                  // The size comes from the model file entry, not from the opened file.
                  fileSizes[index] = sizedFile.zza();
                  ++index;
               }

               // The primary file is optional. When it is absent, the descriptor is -1 and the
               // size is 0.
               zzx primaryFile = info.recospecFile;
               Object openedPrimary;
               if(primaryFile == null) {
                  openedPrimary = null;
               } else {
                  openedPrimary = info.fileReader.zzc(Uri.parse(primaryFile.zzg()), zzacp.zzb());
                  com.google.common.base.Preconditions.checkNotNull(openedPrimary);
               }

               ParcelFileDescriptor primary = (ParcelFileDescriptor)openedPrimary;
               if(primary != null) {
                  closer.register(primary);
               }

               int primaryDescriptor;
               if(primary != null) {
                  primaryDescriptor = primary.getFd();
               } else {
                  primaryDescriptor = -1;
               }

               long primarySize;
               if(primaryDescriptor != -1) {
                  zzx file = info.recospecFile;
                  if(file != null) {
                     primarySize = file.zza();
                  } else {
                     primarySize = 0L;
                  }
               } else {
                  primarySize = 0L;
               }

               zzx secondaryFile = info.recognizerModelFile;
               Object openedSecondary;
               if(secondaryFile == null) {
                  openedSecondary = null;
               } else {
                  openedSecondary = info.fileReader.zzc(Uri.parse(secondaryFile.zzg()), zzacp.zzb());
                  com.google.common.base.Preconditions.checkNotNull(openedSecondary);
               }

               ParcelFileDescriptor secondary = (ParcelFileDescriptor)openedSecondary;
               if(secondary != null) {
                  closer.register(secondary);
               }

               // A secondary file that is absent is passed as descriptor -1.
               int secondaryDescriptor = secondary != null ? secondary.getFd() : -1;
               long secondarySize;
               if(secondaryDescriptor != -1) {
                  zzx file = info.recognizerModelFile;
                  if(file != null) {
                     secondarySize = file.zza();
                  } else {
                     secondarySize = 0L;
                  }
               } else {
                  secondarySize = 0L;
               }

               zzx tertiaryFile = info.languageModelFile;
               Object openedTertiary;
               if(tertiaryFile == null) {
                  openedTertiary = null;
               } else {
                  openedTertiary = info.fileReader.zzc(Uri.parse(tertiaryFile.zzg()), zzacp.zzb());
                  com.google.common.base.Preconditions.checkNotNull(openedTertiary);
               }

               ParcelFileDescriptor tertiary = (ParcelFileDescriptor)openedTertiary;
               if(tertiary != null) {
                  closer.register(tertiary);
               }

               int tertiaryDescriptor = tertiary != null ? tertiary.getFd() : -1;
               long tertiarySize;
               if(tertiaryDescriptor != -1) {
                  zzx file = info.languageModelFile;
                  if(file != null) {
                     tertiarySize = file.zza();
                  } else {
                     tertiarySize = 0L;
                  }
               } else {
                  tertiarySize = 0L;
               }

               AtomicLong handle = manager.nativeHandle;
               // The copy has no channel table, so the channel is "stable".
               ImmutableMap channels = ImmutableMap.of();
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
            int size = builtHandles.size();

            for(int index = 0; index < size; ++index) {
               StrokeJni.deleteNativeStroke((Long)builtHandles.get(index));
            }

            // Teardown runs in a fixed order: the pending stroke handles are deleted, then the
            // segmentation is closed, and only then is the engine handle passed to deInitialize.
            segmentation.close();
         }

         this.deInitialize(handle);
      }

   }

   public final void notifyListeners(DigitalInkSegmentation.Group event, boolean notifyAll) {
      try {
         if(false) {
            throw (MlKitException)null;
         }

         SetMultimap listeners = this.listeners;
         DigitalInkSegmentation.Group.Classification key = event.getClassification();
         // The listener set for the event's key is fetched, an empty set when none is
         // registered. With no listeners the method returns immediately.
         Iterator iterator = listeners.get(key).iterator();
         // true is a changed or new live group and false a finalized snapshot of a group gone.
         while(iterator.hasNext()) {
            DefaultSegmentationManager.GroupChangeListener listener = (DefaultSegmentationManager.GroupChangeListener)iterator.next();
            if(notifyAll) {
               listener.onGroupAdded(event);
            } else {
               listener.onGroupRemoved(event);
            }
         }
      } catch (MlKitException exception) {
         Log.e("DISegmentationManager", "Failed to notify the listeners.", exception);
      }
   }

   /**
    * With alreadyInitialized true, a segmentation must already exist. With false, none may exist
    * yet, and one is created from the response using the given stroke handles.
    */
   public final void updateCurrentSegmentation(boolean alreadyInitialized, ImmutableMap strokeHandles) {
      zzajl timer = zzajl.zzb(zzaht.zza());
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
      Table table = new Table((byte)1);
      // ByteBuffer defaults to big-endian, so the byte order must be set before the root offset is
      // read.
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      int rootOffset = buffer.getInt(buffer.position());
      table.init(buffer.position() + rootOffset, buffer);
      // The native segmentation handle is stored in the response table's field at vtable offset 8.
      int fieldOffset = table.offset(8);
      long segmentationHandle;
      // A field offset of 0 means the field is absent, which yields a zero handle.
      if(fieldOffset != 0) {
         segmentationHandle = table.buffer.getLong(fieldOffset + table.position);
      } else {
         segmentationHandle = 0L;
      }

      // A zero segmentation handle is reported as an error, and no segmentation is created.
      if(segmentationHandle == 0L) {
         CoroutineErrors.reportError("#getCurrentSegmentation() returnes null `Segmentation`.");
         return;
      }

      ModelIdentifierOrSegmenterOptions scope = this.taskToken;
      if(!alreadyInitialized) {
         // Seeding the cache with the handles from postInit2 lets later addStrokes2 and
         // removeStrokes2 calls see the restored strokes.
         this.currentSegmentation = new SegmentationJni(segmentationHandle, this.options, this.taskExecutor, scope);
         this.currentSegmentation.cache.strokeHandles.putAll(strokeHandles);
      }

      try {
         if(false) {
            throw (MlKitException)null;
         }

         ImmutableList removedHandles = handles.build();
         // The table, the removed handles and the timer are handed to a separate task on
         // taskExecutor that decodes the response.
         this.taskExecutor.logCommand(scope, "SegmentationManagerJni#processSegmentationResponse", new SegmentationTask(this, table, removedHandles, timer));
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
         try {
            manager.taskExecutor.logCommand(manager.taskToken, "SegmentationManagerJni#updateCurrentSegmentation", task);
         } catch (MlKitException exception) {
            throw sneakyThrow(exception);
         }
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
         synchronized(manager.currentSegmentation.cache.strokeHandles) {
            UnmodifiableListIterator iterator = strokes.listIterator(0);

            while(iterator.hasNext()) {
               Stroke.StrokeSnapshot data = (Stroke.StrokeSnapshot)iterator.next();
               if(manager.currentSegmentation.cache.strokeHandles.containsKey(data.getStroke())) {
                  StrokeJni.deleteNativeStrokes(strokeHandles);
                  throw new AlreadyExistsException("Attempted to re-add an existing stroke.");
               }
            }

            manager.currentSegmentation.cache.strokeHandles.putAll(strokeHandles);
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
         synchronized(manager.currentSegmentation.cache.strokeHandles) {
            for(int index = 0; index < strokes.size(); ++index) {
               Stroke stroke = (Stroke)strokes.get(index);
               if(!manager.currentSegmentation.cache.strokeHandles.containsKey(stroke)) {
                  throw new NotFoundException("Attempted to remove a non-existing stroke.");
               }

               Long strokeHandle = (Long)manager.currentSegmentation.cache.strokeHandles.get(stroke);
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

   /** Asks the native side for the current segmentation and applies the response. */
   public final SegmentationJni getCurrentSegmentation() throws MlKitException {
      this.taskExecutor.logCommand(this.taskToken, "SegmentationManagerJni#getCurrentSegmentation", new UpdateSegmentationTask(this, true, ImmutableMap.of()));
      return this.currentSegmentation;
   }

   public final void registerGroupChangeListener(DefaultSegmentationManager.GroupChangeListener listener) {
      for (DigitalInkSegmentation.Group.Classification classification : DigitalInkSegmentation.Group.Classification.values()) {
         this.listeners.put(classification, listener);
      }
   }

   public final void registerGroupChangeListenerForClassification(DigitalInkSegmentation.Group.Classification classification, DefaultSegmentationManager.GroupChangeListener listener) {
      this.listeners.put(classification, listener);
   }

   public final void unregisterGroupChangeListener(DefaultSegmentationManager.GroupChangeListener listener) {
      this.listeners.values().removeAll(java.util.Collections.singleton(listener));
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
      // compiler treats that path as ending.
      throw (T)thrown;
   }
}

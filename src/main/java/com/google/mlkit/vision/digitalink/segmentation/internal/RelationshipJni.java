/*
 * Exposes a native relationship's type, source group and target groups through JNI calls keyed by
 * relationshipPtr. Each accessor runs its native call inside logger.logCommand under a command
 * name. Group pointers are resolved through groupCache.zzc, with a factory that builds a GroupJni
 * sharing the same cache, logger and options. On MlKitException, the relationship's pointer is
 * removed from groupCache.zzf() before the error is rethrown, or, in getType, before an empty
 * string is returned.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzani;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;

import java.util.Set;

final class RelationshipJni implements DigitalInkSegmentation.Relationship {

  static {
    try {
      // Load failure is only logged, so the class still loads; the native methods would then throw
      // UnsatisfiedLinkError when called.
      System.loadLibrary("digitalinksegmentation");
    } catch (UnsatisfiedLinkError e) {
      Log.e("DIRelationshipJni", "Native library loading failed: " + e.toString());
    }
  }

  private native String getType(long relationshipPtr) throws NativeSegmentationException;

  private native long getSource(long relationshipPtr) throws NativeSegmentationException;

  private native long[] getTargets(long relationshipPtr) throws NativeSegmentationException;

  private final long relationshipPtr;
  private final zzaf groupCache;
  private final StatusLogger logger;
  private final ModelIdentifierOrSegmenterOptions options;

  RelationshipJni(
      long relationshipPtr,
      zzaf groupCache,
      StatusLogger statusLogger,
      ModelIdentifierOrSegmenterOptions options) {
    Preconditions.checkNotNull(groupCache);
    Preconditions.checkNotNull(statusLogger);
    Preconditions.checkNotNull(options);
    this.relationshipPtr = relationshipPtr;
    this.groupCache = groupCache;
    this.logger = statusLogger;
    this.options = options;
  }

  @Override
  public GroupJni getSource() throws MlKitException {
    try {
      return logger.logCommand(
          options,
          "RelationshipJni#getSource",
          () -> {
            long source = getSource(relationshipPtr);
            // The native side returns 0 for a missing source, which is turned into a zzag error
            // inside the command.
            if (source == 0L) {
              throw new zzag("The source of the relationship is not found.");
            }

            return (GroupJni) groupCache.zzc(
                groupCache.zza(),
                source,
                () -> new GroupJni(source, groupCache, logger, options));
          });
    } catch (MlKitException e) {
      // The cache entry is keyed by the boxed relationship pointer.
      groupCache.zzf().remove(Long.valueOf(relationshipPtr));
      throw e;
    }
  }

  @Override
  public Set<GroupJni> getTargets() throws MlKitException {
    try {
      return logger.logCommand(
          options,
          "RelationshipJni#getTargets",
          () -> {
            long[] targets = getTargets(relationshipPtr);
            zzani<GroupJni> targetsBuilder = new zzani<GroupJni>();
            // An empty target array yields an empty set, and each pointer reuses or creates its
            // cached GroupJni.
            for (long target : targets) {
              GroupJni groupJni =
                  (GroupJni) groupCache.zzc(
                      groupCache.zza(),
                      target,
                      () -> new GroupJni(target, groupCache, logger, options));
              targetsBuilder.zzf(groupJni);
            }
            return targetsBuilder.zzg();
          });
    } catch (MlKitException e) {
      groupCache.zzf().remove(Long.valueOf(relationshipPtr));
      throw e;
    }
  }

  @Override
  public String getType() {
    try {
      return logger.logCommand(options, "RelationshipJni#getType", () -> getType(relationshipPtr));
    } catch (MlKitException e) {
      groupCache.zzf().remove(Long.valueOf(relationshipPtr));
      // getType declares no checked exception, so a failure becomes an empty string that callers
      // cannot tell apart from an empty type.
      return "";
    }
  }
}

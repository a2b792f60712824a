/*
 * Runs one of several unrelated background jobs, chosen by the type byte given at construction,
 * and casts the shared target to whatever that job expects. The jobs are: preparing the native
 * report directory, trimming and rebuilding a cache, running a background worker, and clearing
 * pending entries under a registry lock. Others load resources through a shared loader, connect a
 * billing client and probe its supported API levels, parse digital ink recognition and
 * segmentation asset mappings, and check purchase states. Each type must be paired with a target
 * of the matching class, or the cast in call fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bugsnag.android.NativeInterface;
import com.google.mlkit.vision.digitalink.common.downloading.a;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Instances hold nothing but a target and a selector, so the result depends only on the target's
 * contents at the moment call runs.
 */
public final class BillingCallable implements Callable {
  /**
   * Object the selected job reads and mutates; its required class depends on type, for example a
   * list of PurchaseRecord for type 10.
   */
  public final Object target;

  /**
   * Values 0 to 10 have their own cases; any other value falls to the default model loader.
   */
  public final byte type;

  public BillingCallable(Object target, byte type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object call() throws IOException {
    // Every case returns from inside the switch, and jobs that only have side effects return null.
    switch (type) {
      case 0: {
        File nativeReportPath = NativeInterface.getNativeReportPath();
        // True when the directory already exists or was just created; mkdirs is only attempted
        // when exists is false, so false means creation failed.
        return nativeReportPath.exists() || nativeReportPath.mkdirs();
      }
      case 1: {
        CleanableCache cache;
        cache = (CleanableCache) target;
        // The trim and rebuild run while holding the cache's monitor, so they cannot interleave
        // with other blocks synchronized on the same cache.
        synchronized (cache) {
          cache = (CleanableCache) target;
          // A null writer skips all work, so nothing is trimmed or rebuilt.
          if (cache.writer != null) {
            cache.trim();
            // opCount is reset to zero only when a rebuild happened; a trim alone leaves it
            // unchanged.
            if (((CleanableCache) target).needsRebuild()) {
              ((CleanableCache) target).rebuild();
              ((CleanableCache) target).opCount = 0;
            }
          }
        }
        return null;
      }
      case 2: {
        BackgroundTask flowableRange2 = (BackgroundTask) target;

        // started is set before the worker runs, so the task counts as begun even if the worker
        // throws immediately.
        flowableRange2.started.set(true);
        try {
          // Priority 10 is Android's background thread priority, lowering this thread below
          // foreground work while the worker runs.
          android.os.Process.setThreadPriority(10);
          flowableRange2.worker.run();
          // Flushes binder commands queued on this thread by the worker before the result is
          // posted.
          Binder.flushPendingCommands();
        } catch (Throwable e) {
          // A failure marks the task cancelled and is rethrown; the finally block still posts a
          // null result, so postResult runs on both paths.
          flowableRange2.cancelled.set(true);
          throw e;
        } finally {
          flowableRange2.postResult(null);
        }
        return null;
      }
      case 3: {
        PendingCall holder = (PendingCall) target;
        // current is cleared under the registry's lock so it changes in step with other code
        // guarded by that lock.
        synchronized (((CallRegistry) holder.registry).lock) {
          holder.current = null;
        }
        return null;
      }
      case 4: {
        PendingTask holder = (PendingTask) target;
        // Same as the previous case, but for a PendingTask held by a TaskRegistry.
        synchronized (((TaskRegistry) holder.registry).lock) {
          holder.current = null;
        }
        return null;
      }
      case 5: {
        RecognizerLoader loader = (RecognizerLoader) target;
        // Returns whatever the shared loader produces for the loader's resource; type 8 and the
        // default do the same with other loader classes.
        return SharedLoader.INSTANCE.load(loader.resource);
      }
      case 6: {
        // Billing connection setup: checks client state, verifies a bound service, probes the
        // highest supported subscription and in-app API versions, then logs and completes the task
        // with ok, disconnected, error or unavailable.
        BillingSetupTask task = (BillingSetupTask) target;
        BillingClientCore client = task.client;
        boolean is_fallback_fatal;
        synchronized (client.lock) {
          // State 3 ends the job at once, with no completion callback on the task.
          if (client.state == 3) {
            return null;
          }
          // The flag is read under the same lock as state and later decides which failure report
          // and which success event are logged.
          is_fallback_fatal = client.state == 1;
        }
        Bundle bundle = null;
        if (!TextUtils.isEmpty(null)) {
          Bundle extras = new Bundle();
          extras.putString("accountName", null);
          BillingLog.putClientInfo(extras, client.versionInfo, client.clientTag, client.extraInfo);
          bundle = extras;
        }
        BillingService service;
        // The service reference is copied under the lock and then used without it, so the probes
        // below keep working on this one reference.
        synchronized (client.lock) {
          service = client.service;
        }
        BillingClientCore setupClient = task.client;
        // With no bound service, state resets to 0, error 107 is logged with the attempt number,
        // and the task completes with serviceDisconnected.
        if (service == null) {
          setupClient.setState(0);
          int attempt = task.attempt;
          BillingOutcome disconnected = BillingResults.serviceDisconnected;
          setupClient.logError(107, attempt, disconnected);
          task.complete(disconnected);
          return null;
        }
        String packageName = setupClient.context.getPackageName();
        // Both probes start at version 27; resultCode starts at 3 but is always overwritten by the
        // in-app loop, which runs at least once.
        int inAppVersion = 27;
        int resultCode = 3;
        int subsVersion = 27;
        int failureReason;
        try {
          // Probe from the newest API version downwards until one is supported.
          while (true) {
            // If no version from 27 down to 3 answers 0, subsVersion becomes 0. Example: a service
            // supporting up to 9 is asked 27, 26 and so on, and the loop stops at 9 after 19
            // calls.
            if (subsVersion < 3) {
              subsVersion = 0;
              break;
            }
            BillingLog.verbose("BillingClient", "trying subs apiVersion: " + subsVersion);
            // With bundle null, the version, package name and "subs" are written straight into a
            // parcel and sent as transaction 1; the first int of the reply is the result code.
            if (bundle == null) {
              ServiceProxyBase proxy = (BillingServiceProxy) service;
              Parcel request = proxy.obtainData();
              request.writeInt(subsVersion);
              request.writeString(packageName);
              request.writeString("subs");
              Parcel reply = proxy.transact(1, request);
              resultCode = reply.readInt();
              reply.recycle();
            } else {
              resultCode = ((BillingServiceProxy) service).isBillingSupported(subsVersion, packageName, "subs", bundle);
            }
            if (resultCode == 0) {
              BillingLog.verbose("BillingClient", "highestLevelSupportedForSubs: " + subsVersion);
              break;
            }
            subsVersion--;
          }
          // Subscription support does not gate setup: the in-app probe runs either way, and
          // failureReason 9 or 1 is only used if that probe fails.
          setupClient.subscriptionsSupported = subsVersion >= 3;
          if (subsVersion < 3) {
            BillingLog.verbose("BillingClient", "In-app billing API does not support subscription on this device.");
            failureReason = 9;
          } else {
            failureReason = 1;
          }
          // Same downward probe for "inapp". A success stores the version in inAppApiLevel;
          // exhausting the loop leaves the field at its earlier value and resultCode at the last
          // nonzero answer.
          for (; inAppVersion >= 3; inAppVersion--) {
            StringBuilder sb = new StringBuilder();
            sb.append("trying inapp apiVersion: ");
            sb.append(inAppVersion);
            BillingLog.verbose("BillingClient", sb.toString());
            if (bundle == null) {
              ServiceProxyBase proxy = (BillingServiceProxy) service;
              Parcel request = proxy.obtainData();
              request.writeInt(inAppVersion);
              request.writeString(packageName);
              request.writeString("inapp");
              Parcel reply = proxy.transact(1, request);
              resultCode = reply.readInt();
              reply.recycle();
            } else {
              resultCode = ((BillingServiceProxy) service).isBillingSupported(inAppVersion, packageName, "inapp", bundle);
            }
            if (resultCode == 0) {
              setupClient.inAppApiLevel = inAppVersion;
              StringBuilder sb2 = new StringBuilder();
              sb2.append("mHighestLevelSupportedForInApp: ");
              sb2.append(inAppVersion);
              BillingLog.verbose("BillingClient", sb2.toString());
              break;
            }
          }
          // All feature flags derive from one level; for example, level 17 sets supportsApi17 and
          // every lower flag true, and supportsApi19 and above false.
          int level = setupClient.inAppApiLevel;
          setupClient.inAppApiLevel = level;
          setupClient.supportsApi26 = level >= 26;
          setupClient.supportsApi24 = level >= 24;
          setupClient.supportsApi21 = level >= 21;
          setupClient.supportsApi20 = level >= 20;
          setupClient.supportsApi19 = level >= 19;
          setupClient.supportsApi17 = level >= 17;
          setupClient.supportsApi16 = level >= 16;
          setupClient.supportsApi15 = level >= 15;
          setupClient.supportsApi14 = level >= 14;
          setupClient.supportsApi12 = level >= 12;
          setupClient.supportsApi9 = level >= 9;
          setupClient.supportsApi6 = level >= 6;
          // This check reads the stored field, so a failed probe yields reason 36 only when the
          // earlier inAppApiLevel is below 3.
          if (level < 3) {
            BillingLog.warn("BillingClient", "In-app billing API version 3 is not supported on this device.");
            failureReason = 36;
          }
          // onSupportChecked receives the final in-app result code, which is zero on success.
          BillingClientCore.onSupportChecked(setupClient, resultCode);
        } catch (Exception e2) {
          BillingLog.error("BillingClient", "Exception while checking if billing is supported; try to reconnect", e2);
          // DeadObjectException is tested before RemoteException because it is a subclass of it;
          // the order gives 91, 90, 92 and 42 for dead, remote, security and any other exception.
          final boolean deadObject = e2 instanceof DeadObjectException;
          int errorCode;
          if (deadObject) {
            errorCode = 91;
          } else if (e2 instanceof RemoteException) {
            errorCode = 90;
          } else if (e2 instanceof SecurityException) {
            errorCode = 92;
          } else {
            errorCode = 42;
          }
          // Exception details are built only when ErrorCodes.matches accepts the code against 42;
          // otherwise the report carries null.
          String details = ErrorCodes.matches(errorCode, 42) ? ExceptionDetails.describe(e2) : null;
          task.client.setState(0);
          // A dead service reports and completes with serviceDisconnected, and every other
          // exception uses serviceError; in both cases state is reset to 0 first.
          task.reportFailure(deadObject ? BillingResults.serviceDisconnected : BillingResults.serviceError, errorCode, details, is_fallback_fatal);
          task.complete(deadObject ? BillingResults.serviceDisconnected : BillingResults.serviceError);
          return null;
        }
        // Nonzero here means the in-app probe never succeeded, so the task fails with
        // billingUnavailable and the reason chosen above (9, 1 or 36).
        if (resultCode != 0) {
          BillingOutcome unavailable = BillingResults.billingUnavailable;
          task.reportFailure(unavailable, failureReason, null, is_fallback_fatal);
          task.complete(unavailable);
          return null;
        }
        // Any failure while building or sending events is only logged, and the task still
        // completes with ok.
        try {
          Long latency = task.measureLatency(is_fallback_fatal);
          // With the flag set, a StatusEvent of type 6 carries the attempt count, a retried flag
          // that is true for attempts above 0, and latency when measured; otherwise a SetupEvent
          // carries result code 0 and latency.
          if (is_fallback_fatal) {
            MessageBuilder eventBuilder = StatusEvent.newBuilder();
            eventBuilder.ensureMutable();
            StatusEvent.setType((StatusEvent) eventBuilder.instance, 6);
            AttemptInfoBuilder attemptBuilder = AttemptInfo.newBuilder();
            int attempt = task.attempt;
            attemptBuilder.setRetried(attempt > 0);
            attemptBuilder.setAttemptCount(attempt);
            attemptBuilder.ensureMutable();
            AttemptInfo.markSetup((AttemptInfo) attemptBuilder.instance);
            if (latency != null) {
              long longValue = latency.longValue();
              attemptBuilder.ensureMutable();
              AttemptInfo.setLatencyMillis((AttemptInfo) attemptBuilder.instance, longValue);
            }
            BillingClientCore eventClient = task.client;
            eventBuilder.ensureMutable();
            StatusEvent.setAttemptInfo((StatusEvent) eventBuilder.instance, (AttemptInfo) attemptBuilder.build());
            eventClient.logStatus((StatusEvent) eventBuilder.build());
          } else {
            MessageBuilder eventBuilder = SetupEvent.newBuilder();
            MessageBuilder resultBuilder = ResultInfo.newBuilder();
            resultBuilder.ensureMutable();
            ResultInfo.setCode((ResultInfo) resultBuilder.instance, 0);
            resultBuilder.ensureMutable();
            ResultInfo.markSetup((ResultInfo) resultBuilder.instance);
            eventBuilder.ensureMutable();
            SetupEvent.setResultInfo((SetupEvent) eventBuilder.instance, (ResultInfo) resultBuilder.build());
            if (latency != null) {
              long longValue2 = latency.longValue();
              eventBuilder.ensureMutable();
              SetupEvent.setLatencyMillis((SetupEvent) eventBuilder.instance, longValue2);
            }
            task.client.logger.logSetup((SetupEvent) eventBuilder.build());
          }
        } catch (Throwable th) {
          BillingLog.error("BillingClient", "Unable to log.", th);
        }
        task.complete(BillingResults.ok);
        return null;
      }
      case 7: {
        RecognitionInitializer initializer = (RecognitionInitializer) target;
        RecognitionFileDependencies dependencies = initializer.dependencies;
        HashMap hashMap = (HashMap) dependencies.packMapping;
        // Reads manifest.json, then fills packMapping from packmapping.pb keyed by each entry's
        // key; returns true on success and false on any IOException.
        if (Log.isLoggable("DIRecoDownload", 4)) {
          Log.i("DIRecoDownload", "DigitalInkRecognitionFileDependencyManager.initialize(): Parse Manifest");
        }
        try {
          // A manifest read failure jumps to the outer catch and returns false before the pack
          // mapping is touched.
          dependencies.manifest = ((a) dependencies.assetReader).a("manifest.json");
          if (Log.isLoggable("DIRecoDownload", 4)) {
            Log.i("DIRecoDownload", "DigitalInkRecognitionFileDependencyManager.initialize(): Parse packmapping");
          }
          try {
            // try-with-resources closes the asset stream whether parsing succeeds or throws.
            try (InputStream open = ((Context) dependencies.context).getAssets().open("packmapping.pb")) {
              PackMappingParser parser = (PackMappingParser) PackMappingList.parser();
              ParsedMessage message = parser.parseFrom(open, PackMappingParser.DEFAULT);
              PackMappingParser.checkInitialized(message);
              // Entries with the same key overwrite earlier ones, so the logged count is the
              // number of distinct keys.
              for (PackMapping entry : (Iterable<PackMapping>) ((PackMappingList) message).getEntries()) {
                hashMap.put(entry.getKey(), entry);
              }
              if (Log.isLoggable("DIRecoDownload", 4)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("DigitalInkRecognitionFileDependencyManager.initialize(): Read ");
                sb3.append(hashMap.size());
                sb3.append(" pack mapping entries");
                Log.i("DIRecoDownload", sb3.toString());
              }
            }
            return Boolean.valueOf(true);
          } catch (IOException e3) {
            // An error reading or parsing the pack mapping returns false, but the manifest stays
            // assigned.
            Log.e("DIRecoDownload", "DigitalInkRecognitionFileDependencyManager.initialize(): Error reading pack mapping.", e3);
            return Boolean.valueOf(false);
          }
        } catch (IOException e4) {
          Log.e("DIRecoDownload", "DigitalInkRecognitionFileDependencyManager.initialize(): Error parsing manifest.", e4);
          return Boolean.valueOf(false);
        }
      }
      case 8: {
        SegmenterLoader loader = (SegmenterLoader) target;
        return SharedLoader.INSTANCE.load(loader.resource);
      }
      case 9: {
        // Segmentation assets are loaded in order: one manifest per version code, a shared file
        // mapping with its version suffixes, then one pack mapping per version code.
        SegmentationFileDependencies dependencies = ((SegmentationInitializer) target).dependencies;
        a reader = (a) dependencies.assetReader;
        HashMap hashMap2 = (HashMap) dependencies.manifests;
        HashMap hashMap3 = (HashMap) dependencies.packMappings;
        if (Log.isLoggable("DISegmentationDownload", 4)) {
          Log.i("DISegmentationDownload", "DigitalInkSegmentationFileDependencyManager.initialize(): Parse Manifest");
        }
        try {
          VersionList versions = SegmentationVersions.versionCodes;
          VersionListIterator iterator = versions.listIterator(0);
          while (iterator.hasNext()) {
            String valueOf = (String) iterator.next();
            StringBuilder sb4 = new StringBuilder();
            sb4.append("No recognizer manifest asset filename found for version code ");
            sb4.append(valueOf);
            String iae = sb4.toString();
            // A version code without a manifest file name throws IllegalArgumentException, which
            // the IOException catch below does not handle, so it propagates out of call.
            Object obj2 = (String) SegmentationVersions.manifestFiles.get(valueOf);
            if (obj2 != null) {
              hashMap2.put(valueOf, reader.a((String) obj2));
            } else {
              throw new IllegalArgumentException(iae);
            }
          }
          // The file mapping is read only after all manifests, so any manifest error stops before
          // it is assigned.
          HashMap fileMapping = reader.a("segmenter_filemapping.json");
          dependencies.fileMapping = fileMapping;
          // Collect the version suffix that follows "_v" in each mapped file name.
          for (String str2 : (Set<String>) fileMapping.keySet()) {
            String str3 = "";
            // Example: "segmenter_v2" adds "2"; "a_v1_v2" adds "1_v2", because indexOf finds the
            // first marker; a name without the marker adds an empty suffix.
            if (str2.contains("_v")) {
              str3 = str2.substring(str2.indexOf("_v") + 2);
            }
            ((HashSet) dependencies.versionSuffixes).add(str3);
          }
          if (Log.isLoggable("DISegmentationDownload", 4)) {
            Log.i("DISegmentationDownload", "DigitalInkSegmentationFileDependencyManager.initialize(): Parse packmapping");
          }
          int i = versions.size;
          for (int i2 = 0; i2 < i; i2++) {
            String str = (String) versions.get(i2);
            Object obj2 = (String) SegmentationVersions.packMappingFiles.get(str);
            // A missing pack mapping file name is reported and ends the job with null rather than
            // false, leaving the maps already filled for earlier versions.
            if (obj2 == null) {
              StringBuilder sb5 = new StringBuilder();
              sb5.append("No recognizer packmapping asset filename found for version code ");
              sb5.append(str);
              String valueOf2 = String.valueOf(sb5.toString());
              ErrorReporter.report(valueOf2);
              return null;
            }
            // A fresh map is stored for each version before reading, so a read error leaves an
            // empty map for that version.
            hashMap3.put(str, new HashMap());
            try {
              try (InputStream open2 = ((Context) dependencies.context).getAssets().open((String) obj2)) {
                ParsedSegmentationMessage message = ((SegmentationMappingParser) SegmentationMappingList.parser()).parseFrom(open2, SegmentationMappingParser.DEFAULT);
                SegmentationMappingParser.checkInitialized(message);
                for (SegmentationMapping entry : (Iterable<SegmentationMapping>) ((SegmentationMappingList) message).getEntries()) {
                  ((Map) hashMap3.get(str)).put(entry.getKey(), entry);
                }
                if (Log.isLoggable("DISegmentationDownload", 4)) {
                  StringBuilder sb6 = new StringBuilder();
                  sb6.append("DigitalInkSegmentationFileDependencyManager.initialize(): Read ");
                  sb6.append(((Map) hashMap3.get(str)).size());
                  sb6.append(" pack mapping entries for version code ");
                  sb6.append(str);
                  Log.i("DISegmentationDownload", sb6.toString());
                }
              }
            } catch (IOException e5) {
              // An IOException on one version's pack mapping returns false at once and skips the
              // remaining versions.
              Log.e("DISegmentationDownload", "DigitalInkSegmentationFileDependencyManager.initialize(): Error reading pack mapping.", e5);
              return Boolean.valueOf(false);
            }
          }
          return Boolean.valueOf(true);
        } catch (IOException e6) {
          Log.e("DISegmentationDownload", "DigitalInkSegmentationFileDependencyManager.initialize(): Error parsing manifest.", e6);
          return Boolean.valueOf(false);
        }
      }
      case 10: {
        // True only when every PurchaseRecord is in state NONE or SUBSCRIBED; the first other
        // state returns false, and an empty list returns true.
        ArrayList collection = (ArrayList) target;
        // size is read once, so the list must not change while it is scanned.
        int size = collection.size();
        int index = 0;
        while (index < size) {
          PurchaseRecord item = (PurchaseRecord) collection.get(index);
          index++;
          SubscriptionState state = (SubscriptionState) SubscriptionStates.stateOf(item);
          if (state != SubscriptionState.NONE && state != SubscriptionState.SUBSCRIBED) {
            return Boolean.FALSE;
          }
        }
        return Boolean.TRUE;
      }
      // Any type outside 0 to 10 treats the target as a ModelLoader.
      default: {
        ModelLoader loader = (ModelLoader) target;
        return SharedLoader.INSTANCE.load(loader.resource);
      }
    }
  }
}

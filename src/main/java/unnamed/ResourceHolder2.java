/*
 * A multi-purpose holder whose `kind` field, set by the constructor, decides what the three
 * untyped slots `primary`, `secondary` and `tertiary` hold and which methods make sense. A method
 * only works on an instance built by the constructor that fills the slots the way it casts them.
 * The main uses are a weak-keyed identity cache behind a read/write lock, a time-interval index
 * over `TimedValue` cues, a linked string builder whose nodes are themselves kind 7 holders, and a
 * download request sequencer. It also provides an FCM topic subscription call, a binder
 * transaction for an account request, and several dependency factories. All cache mutators take
 * the write lock, expunge collected entries, then edit the bucket chains in place.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ResourceHolder2 implements LongIndexable, Disposable, TaskListener, ValueProvider2, ResultCallback3, Resettable {
    /**
     * Selects the role of this instance and never changes after construction; `create()` and
     * `toString()` branch on it directly.
     */
    public final int kind;
    /**
     * Meaning depends on `kind`: for example the `CacheEntry[]` table for kind 1, the class name
     * for kind 8, the cue list for kind 4, or a `TaskSequencer` for kind 17.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Generic constructor for the kinds whose slots are plain references supplied by the caller,
     * such as the factory kinds read by `create()` and `provide()`.
     */
    public ResourceHolder2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Kind 14 carries the arguments of one account request; `accept` later writes them into a
     * binder parcel in this slot order: account, string, bundle.
     */
    public ResourceHolder2(AccountDataClient client, Account account, String str, Bundle bundle) {
        this.kind = 14;
        this.primary = account;
        this.secondary = str;
        this.tertiary = bundle;
    }

    // String form builder: secondary is the list head, tertiary the last appended node.
    public ResourceHolder2(String className) {
        // The head node is an empty kind 7 sentinel, so `appendNode` can always link after
        // `tertiary` without a null check and `toString` starts printing from the node after it.
        this.kind = 8;
        this.tertiary = this.secondary = new ResourceHolder2(7);
        this.primary = className;
    }

    /**
     * Kind 17 keeps the sequencer in `primary` and the executor in `secondary`; `submitDownload`
     * chains each new request after the sequencer's tail.
     */
    public ResourceHolder2(Executor executor) {
        this.kind = 17;
        this.primary = new TaskSequencer();
        this.tertiary = new HashMap<>();
        this.secondary = executor;
    }

    // Weak-keyed cache table guarded by a read/write lock.
    public ResourceHolder2() {
        this.kind = 1;
        // The table length must stay a power of two because bucket indexes are taken as `hash &
        // (length - 1)`. It starts at 8 and only grows by doubling in `putEntry`.
        this.primary = new CacheEntry[8];
        // Cache entries are registered with this queue, so when a key object is collected its
        // entry shows up here for `expungeStaleEntries` to unlink.
        this.secondary = new ReferenceQueue<>();
        this.tertiary = new ReentrantReadWriteLock();
    }

    /**
     * Bare constructor, used among other things to make the kind 7 list nodes of the string
     * builder, whose slots are filled by `appendNode`.
     */
    public ResourceHolder2(int kind) {
        this.kind = kind;
    }

    public ResourceHolder2(ConfigStore configStore, FirebaseMessaging messaging, AppMetadata metadata) {
        this.kind = 2;
        this.primary = metadata;
        this.secondary = configStore;
        this.tertiary = messaging;
    }

    /**
     * Kind 3 records the observed value's initial state in `tertiary`, so `isResolved` can tell
     * whether the value has moved away from it.
     */
    public ResourceHolder2(ObservedValue providerHolder, ResourceHolder2 delegate) {
        this.kind = 3;
        this.primary = providerHolder;
        this.secondary = delegate;
        this.tertiary = providerHolder.initial;
    }

    /**
     * Kind 0 maps each activity, weakly, to the last layout info delivered for it; the
     * `ReentrantLock` guards only that map.
     */
    public ResourceHolder2(final PendingTaskGroup pendingTaskGroup) {
        kind = 0;
        primary = pendingTaskGroup;
        secondary = new ReentrantLock();
        tertiary = new WeakHashMap();
    }

    /**
     * Kind 4 keeps the cues in an unmodifiable copy. `secondary` holds their start/end pairs in
     * input order, and `tertiary` holds all those times sorted.
     */
    public ResourceHolder2(ArrayList timedValues) {
        this.kind = 4;
        primary = Collections.unmodifiableList(new ArrayList(timedValues));
        this.secondary = new long[timedValues.size() * 2];
        for (int i = 0; i < timedValues.size(); i++) {
            // Example: cues spanning [0,5) and [3,8) give `secondary` = {0,5,3,8} and, after the
            // sort below, `tertiary` = {0,3,5,8}.
            TimedValue timedValue = (TimedValue) timedValues.get(i);
            ((long[]) this.secondary)[i * 2] = timedValue.startTime;
            ((long[]) this.secondary)[(i * 2) + 1] = timedValue.endTime;
        }
        // The sorted copy is what `findIndex`, `getBoundary` and `size` work on; the unsorted
        // pairs stay aligned with the cue list for `collectMatches`.
        tertiary = Arrays.copyOf((long[]) secondary, ((long[]) secondary).length);
        Arrays.sort((long[]) tertiary);
    }

    /**
     * Blocks on the task through `TaskUtils.await` with a limit of 30 and unwraps failures. An
     * `IOException` or `RuntimeException` cause is rethrown as is, and any other cause is wrapped
     * in a new `IOException`.
     */
    public static Object awaitResult(OptionalValue optionalValue) {
        try {
            try {
                return TaskUtils.await(optionalValue, 30L);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw ((IOException) cause);
                } else if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                } else {
                    throw new IOException(e);
                }
            } catch (InterruptedException | TimeoutException e) {
                // Interruption and timeout both surface as an `IOException` with the message
                // `SERVICE_NOT_AVAILABLE`, so callers see one failure type for "no answer".
                throw new IOException("SERVICE_NOT_AVAILABLE", e);
            }
        } catch (Throwable thrown) {
            // The catch receives the checked `IOException`s thrown above and lets them escape this
            // undeclared method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes the cache entry for `object` under the given key and expires its value at the
     * current elapsed-realtime nanos. When bit 2 of `i` is set, the key is forced to null, so only
     * the entry stored with a null key matches.
     */
    public static void removeEntry(ResourceHolder2 holder, Object object, Enum enumR, int i) {
        Enum enumR2;
        if ((i & 2) != 0) {
            enumR2 = null;
        } else {
            enumR2 = enumR;
        }
        // The time is read before the lock is taken, so the expiry time reflects the call rather
        // than any wait for the lock.
        long nanoTime = SystemClock.elapsedRealtimeNanos();
        // Fails with a `NullPointerException` on a null holder before any lock is touched.
        holder.getClass();
        Objects.requireNonNull(object);
        ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) holder.tertiary;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        int i2 = 0;
        // Read locks held by this thread are released so the write lock can be taken, then restored.
        final int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i3 = 0; i3 < readHoldCount; i3++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            holder.expungeStaleEntries();
            int hashKey = hashKey(object, enumR2);
            CacheEntry[] cacheEntryArr = (CacheEntry[]) holder.primary;
            CacheEntry cacheEntry = null;
            // Mask indexing: with 8 buckets and a hash of 21 (binary 10101), the bucket is 21 & 7
            // = 5.
            int length = hashKey & (cacheEntryArr.length - 1);
            CacheEntry cacheEntry2 = cacheEntryArr[length];
            if (cacheEntry2 != null) {
                // Keys match by identity of the referent (`get()` returns the weakly held object)
                // and by equality of the enum key, the same rule `hashKey` uses.
                if (cacheEntry2.get() != object || !ObjectUtils.equal(cacheEntry2.key, enumR2)) {
                    CacheEntry cacheEntry3 = cacheEntry2;
                    for (CacheEntry cacheEntry4 = cacheEntry2.next; cacheEntry4 != null; cacheEntry4 = cacheEntry4.next) {
                        if (cacheEntry4.get() == object && ObjectUtils.equal(cacheEntry4.key, enumR2)) {
                            cacheEntry3.next = cacheEntry4.next;
                            cacheEntry = cacheEntry4;
                            break;
                        }
                        cacheEntry3 = cacheEntry4;
                    }
                } else {
                    // The head of the chain matched, so the bucket simply points past it.
                    cacheEntryArr[length] = cacheEntry2.next;
                    cacheEntry = cacheEntry2;
                }
            }
            if (cacheEntry != null) {
                ExpiringValue expiringValue = cacheEntry.value;
                if (expiringValue != null) {
                    expiringValue.expireAt(nanoTime);
                }
            }
        } finally {
            // Read holds are restored before the write lock is released. Reacquiring a read lock
            // while holding the write lock is allowed, so the thread ends with exactly the holds
            // it came in with.
            while (i2 < readHoldCount) {
                readLock.lock();
                i2++;
            }
            writeLock.unlock();
        }
    }

    /**
     * Combines the identity hash of the object with the key's hash; a null key adds nothing.
     * Example: identity hash 12 and key hash 5 give 12 ^ 5 = 9.
     */
    public static int hashKey(Object obj, Enum enumR) {
        return System.identityHashCode(obj) ^ (enumR != null ? enumR.hashCode() : 0);
    }

    /**
     * Returns the index in the sorted boundary times that `ArrayUtils.binarySearchCeil` reports
     * for `j`, or -1 when that index is past the last boundary.
     */
    @Override
    public int findIndex(long j) {
        long[] jArr = (long[]) this.tertiary;
        int b3 = ArrayUtils.binarySearchCeil(jArr, j, false);
        if (b3 < jArr.length) {
            return b3;
        }
        return -1;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        Account account2 = (Account) this.primary;
        String str = (String) this.secondary;
        Bundle bundle = (Bundle) this.tertiary;
        com.google.android.gms.common.internal.a account = (AccountGmsClient) obj;
        TaskCompletion completion = (TaskCompletion) obj2;
        BinderProxy binderProxy = (AccountServiceStub) account.h();
        TaskResultBinder resultBinder = new TaskResultBinder(completion);
        Parcel parcel = Parcel.obtain();
        // The parcel order — interface token, callback binder, nullable account, string, nullable
        // bundle — must match what the receiving stub reads for transaction code 1.
        parcel.writeInterfaceToken(binderProxy.descriptor);
        parcel.writeStrongBinder(resultBinder);
        ParcelUtils.writeNullable(parcel, account2);
        parcel.writeString(str);
        ParcelUtils.writeNullable(parcel, bundle);
        binderProxy.transact(1, parcel);
    }

    /**
     * Inserts a value for (`object`, `enumR`) unless one already exists. Returns the value now
     * stored, which is the existing one when the pair was already present, so the first insert
     * wins.
     */
    public ExpiringValue putEntry(final Object object, final Enum enumR, final ExpiringValue expiringValue) {
        ExpiringValue expiringValue2;
        ReferenceQueue referenceQueue = (ReferenceQueue) this.secondary;
        Objects.requireNonNull(object);
        ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.tertiary;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        final int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        final ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            expungeStaleEntries();
            int hashKey = hashKey(object, enumR);
            CacheEntry[] cacheEntryArr = (CacheEntry[]) this.primary;
            int length = hashKey & (cacheEntryArr.length - 1);
            CacheEntry cacheEntry = cacheEntryArr[length];
            // An empty bucket takes the new entry directly, and no chain length check or resize
            // happens.
            if (cacheEntry == null) {
                cacheEntryArr[length] = new CacheEntry(object, referenceQueue, hashKey, enumR, expiringValue);
                expiringValue2 = expiringValue;
            } else {
                CacheEntry existing = cacheEntry.find(object, enumR);
                if (existing != null) {
                    expiringValue2 = existing.value;
                } else {
                    // Counts the whole chain, head included, to decide on a resize before linking
                    // the new entry.
                    int chainLength = 1;
                    for (CacheEntry cacheEntry2 = cacheEntry.next; cacheEntry2 != null; cacheEntry2 = cacheEntry2.next) {
                        chainLength++;
                    }
                    // Doubles the table once a bucket chain reaches three entries.
                    if (chainLength >= 3) {
                        CacheEntry[] cacheEntryArr3 = (CacheEntry[]) this.primary;
                        // Rehashes every entry into a table twice the size; each entry's stored
                        // `hash` is reused, so no key is rehashed. Example: 8 buckets become 16,
                        // and an entry with hash 13 moves from bucket 5 to bucket 13.
                        int length2 = cacheEntryArr3.length * 2;
                        CacheEntry[] cacheEntryArr4 = new CacheEntry[length2];
                        for (CacheEntry cacheEntry3 : cacheEntryArr3) {
                            while (cacheEntry3 != null) {
                                CacheEntry cacheEntry4 = cacheEntry3.next;
                                int i5 = cacheEntry3.hash & (length2 - 1);
                                // Entries are pushed onto the front of their new bucket, so the
                                // order within a chain may reverse after a resize.
                                cacheEntry3.next = cacheEntryArr4[i5];
                                cacheEntryArr4[i5] = cacheEntry3;
                                cacheEntry3 = cacheEntry4;
                            }
                        }
                        this.primary = cacheEntryArr4;
                        // The bucket index is recomputed against the new length, because the index
                        // found before the resize refers to the old table.
                        length = hashKey & (length2 - 1);
                    }
                    CacheEntry cacheEntry5 = new CacheEntry(object, referenceQueue, hashKey, enumR, expiringValue);
                    CacheEntry[] cacheEntryArr5 = (CacheEntry[]) this.primary;
                    // New entries are linked at the head of the chain.
                    cacheEntry5.next = cacheEntryArr5[length];
                    cacheEntryArr5[length] = cacheEntry5;
                    expiringValue2 = expiringValue;
                }
            }
        } catch (Throwable th) {
            // On failure the caller's read holds are restored and the write lock is released
            // before the throwable propagates. This mirrors the normal exit below.
            for (int i7 = 0; i7 < readHoldCount; i7++) {
                readLock.lock();
            }
            writeLock.unlock();
            throw th;
        }
        for (int i6 = 0; i6 < readHoldCount; i6++) {
            readLock.lock();
        }
        writeLock.unlock();
        return expiringValue2;
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 15:
                final ProtoStore protoStore = (ProtoStore) ((DependencyProvider) this.primary).create();
                final DownloaderConfig downloaderConfig = (DownloaderConfig) ((DependencyProvider) this.secondary).create();
                final Executor executor = (Executor) ((DependencyProvider) this.tertiary).create();
                return new FileDownloader(protoStore, downloaderConfig, executor);
            default:
                // The default branch expects `primary` to be the storage module, `secondary` a
                // context module and `tertiary` a provider of the logging state.
                Context context = ((ContextModule) this.secondary).getContext();
                OptionalRef loggingState = (OptionalRef) ((DependencyProvider) this.tertiary).create();
                MddStorageModule storageModule = (MddStorageModule) this.primary;
                storageModule.getClass();
                StorageUriBuilder uriBuilder = new StorageUriBuilder(context, 7);
                uriBuilder.setModule("mdd_pds_config");
                // The logging state is passed to the name resolvers to pick the account segment of
                // the store URI and the name of the network usage monitor.
                uriBuilder.setAccount(AccountNames.resolve("LoggingState", loggingState));
                Uri uri = uriBuilder.build();
                StoreSpecBuilder specBuilder = StoreSpec.newBuilder();
                specBuilder.setUri(uri);
                specBuilder.setSchema(PdsConfig.getDefaultInstance());
                specBuilder.setUseExtensionRegistry(false);
                StorageBackend backend = (StorageBackend) storageModule.backend;
                Context applicationContext = context.getApplicationContext();
                // The monitor config uses the application context rather than the given context.
                StoreFactory monitorConfig = new StoreFactory(applicationContext, backend, 20);
                monitorConfig.networkMonitor = MonitorNames.resolve("gms_icing_mdd_network_usage_monitor", loggingState);
                UsageCounter usageCounter = new UsageCounter();
                monitorConfig.callback = new KindedCallback(14, usageCounter);
                specBuilder.addMonitor(new NetworkMonitor(monitorConfig));
                StoreSpec spec = specBuilder.build();
                ProtoStore store = ((StoreFactory) storageModule.storeFactory).open(spec);
                // The store is passed through `ResultChecks.check` before it is returned.
                ResultChecks.check(store);
                return store;
        }
    }

    @Override
    public long getBoundary(int i) {
        long[] jArr = (long[]) this.tertiary;
        Preconditions2.checkArgument(i >= 0);
        Preconditions2.checkArgument(i < jArr.length);
        return jArr[i];
    }

    /**
     * Removes every cache entry whose referent is `object`, whatever its key, and expires each
     * removed value.
     */
    public void removeReferent(final Object object) {
        int i = 0;
        ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.tertiary;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        final int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i2 = 0; i2 < readHoldCount; i2++) {
            readLock.unlock();
        }
        final ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            expungeStaleEntries();
            CacheEntry[] cacheEntryArr = (CacheEntry[]) this.primary;
            int length = cacheEntryArr.length;
            // Unlinks one matching entry per pass and expires it; moves on once the bucket has none left.
            for (int i3 = 0; i3 < length; ) {
                CacheEntry cacheEntry = cacheEntryArr[i3];
                if (cacheEntry != null) {
                    CacheEntry cacheEntry3 = cacheEntry.next;
                    // The head matched: the bucket skips it, and `cacheEntry` still points at it
                    // for the expiry below.
                    if (cacheEntry.get() == object) {
                        cacheEntryArr[i3] = cacheEntry3;
                    } else {
                        CacheEntry cacheEntry2 = cacheEntry;
                        cacheEntry = cacheEntry3;
                        while (cacheEntry != null) {
                            CacheEntry cacheEntry4 = cacheEntry.next;
                            if (cacheEntry.get() == object) {
                                cacheEntry2.next = cacheEntry4;
                                break;
                            }
                            cacheEntry2 = cacheEntry;
                            cacheEntry = cacheEntry4;
                        }
                    }
                }
                if (cacheEntry == null) {
                    i3++;
                } else {
                    // Expiry runs after the entry is unlinked, so the same entry cannot be found
                    // again on the next pass over this bucket.
                    cacheEntry.value.expire();
                }
            }
        } catch (Throwable th) {
            while (i < readHoldCount) {
                readLock.lock();
                i++;
            }
            writeLock.unlock();
            throw th;
        }
        while (i < readHoldCount) {
            readLock.lock();
            i++;
        }
        writeLock.unlock();
    }

    @Override
    public List collectMatches(long j) {
        List list = (List) this.primary;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (((long[]) this.secondary)[i * 2] <= j && j < ((long[]) this.secondary)[(i * 2) + 1]) {
                TimedValue timedValue = (TimedValue) list.get(i);
                TextCue cue = timedValue.value;
                // Cues whose line equals negative `Float.MAX_VALUE` are held back and given line
                // numbers below; all others are returned as they are.
                if (cue.line == -3.4028235E38f) {
                    arrayList2.add(timedValue);
                } else {
                    arrayList.add(cue);
                }
            }
        }
        // The held-back cues are ordered by `CueOrderComparator` before numbering, and they are
        // appended after the cues that kept their own line.
        Collections.sort(arrayList2, new CueOrderComparator(23));
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            TextCueBuilder builder = ((TimedValue) arrayList2.get(i2)).value.buildUpon();
            // Numbering counts downward from -1: the first held-back cue gets line -1, the second
            // -2, and so on, with line type 1.
            builder.line = (-1) - i2;
            builder.lineType = 1;
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public TaskHandle getDownloadedFiles(final Object downloadConfig) {
        final ModelManager modelManager = (MddModelManager) this.primary;
        final ModelRequest listener = (ModelRequest) this.secondary;
        ElapsedTimer stopwatch = (ElapsedTimer) this.tertiary;
        FileGroup file = (FileGroup) downloadConfig;
        Log.i("MddModelManager", "getDownloadedFilesForModel(): started");
        Log.i("MddModelManager", "getDownloadedFilesForModel(): acquired result.");
        OptionalRef status;
        // A null file group is logged as an absent status.
        if (file == null) {
            status = AbsentRef.INSTANCE;
        } else {
            FileGroupStatus fileGroupStatus = file.status();
            status = new PresentRef(fileGroupStatus);
        }
        final DownloadLogger logger = modelManager.logger;
        // A stopped timer contributes 0. While running, the tick difference is divided by
        // 1,000,000, so 2,500,000 ticks give 2 ms.
        final long elapsedMs = (stopwatch.running ? ((TimeSource) stopwatch.ticker).read() - stopwatch.startTick : 0L) / 1000000L;
        logger.getClass();
        boolean present = status.isPresent();
        ModelRequestInfo requestInfo = (ModelRequestInfo) listener;
        // The status is looked up in the logger's status-to-event map; an absent status or an
        // unmapped one is logged as `GET_DOWNLOADED_FILES_NULL_RESULT`.
        DownloadEvent event = present ? (DownloadEvent) DownloadLogger.STATUS_EVENTS.get(status.get()) : null;
        if (event == null) {
            event = DownloadEvent.GET_DOWNLOADED_FILES_NULL_RESULT;
        }
        LogEventBuilder eventBuilder = new LogEventBuilder(logger.sink, 314);
        eventBuilder.setEvent(event);
        eventBuilder.setRequest(requestInfo);
        MessageBuilder entryBuilder = (LatencyEntryBuilder) eventBuilder.entry;
        // The latency field can only be written after `ensureMutable()` on the entry builder.
        entryBuilder.ensureMutable();
        LatencyEntry.setLatencyMs((LatencyEntry) entryBuilder.message, elapsedMs);
        eventBuilder.send();
        if (file != null) {
            int iOrdinal = file.status().ordinal();
            // Status ordinals 0, 2 and 3 are treated as not correctly downloaded and resolve to
            // null; only ordinal 1 yields a `DownloadedModel`.
            if (iOrdinal == 0 || iOrdinal == 2 || iOrdinal == 3) {
                Log.e("MddModelManager", "getDownloadedFilesForModel(): Resulting file not correctly downloaded. State: " + file.status().label);
                return TaskUtils.forResult(null);
            }
            if (iOrdinal != 1) {
                throw new RuntimeException(null, null);
            }
            return TaskUtils.forResult(new DownloadedModel(modelManager.fileStorage, file));
        }
        Log.e("MddModelManager", "getDownloadedFilesForModel(): Resulting file group empty.");
        return TaskUtils.forResult(null);
    }

    @Override
    public int size() {
        return ((long[]) this.tertiary).length;
    }

    /**
     * Removes every cache entry whose referent is `object`, keeping the non-matching entries of
     * each chain in their order. A removed value whose state is -1 or -3 is expired at the entry's
     * own timestamp, or at `j` when that timestamp is -1.
     */
    public void updateEntries(long j, final Object object) {
        Objects.requireNonNull(object);
        ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.tertiary;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        final int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        final ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            expungeStaleEntries();
            CacheEntry[] cacheEntryArr = (CacheEntry[]) this.primary;
            for (int i2 = 0; i2 < cacheEntryArr.length; i2++) {
                CacheEntry cacheEntry = cacheEntryArr[i2];
                if (cacheEntry != null) {
                    // `cacheEntry2` becomes the first kept entry and thus the new bucket head, and
                    // `cacheEntry3` is the last kept entry, which matches are unlinked from.
                    CacheEntry cacheEntry2 = null;
                    CacheEntry cacheEntry3 = null;
                    for (CacheEntry cacheEntry4 = cacheEntry; cacheEntry4 != null; cacheEntry4 = cacheEntry4.next) {
                        if (cacheEntry4.get() == object) {
                            ExpiringValue expiringValue = cacheEntry4.value;
                            int state = expiringValue.state.get();
                            if (state == -1 || state == -3) {
                                long j2 = cacheEntry4.timestamp;
                                if (j2 != -1) {
                                    expiringValue.expireAt(j2);
                                } else {
                                    expiringValue.expireAt(j);
                                }
                            }
                            // A match that comes before any kept entry needs no relinking, because
                            // the head is replaced by the first kept entry below.
                            if (cacheEntry3 != null) {
                                cacheEntry3.next = cacheEntry4.next;
                            }
                        } else if (cacheEntry2 == null) {
                            cacheEntry2 = cacheEntry4;
                            cacheEntry3 = cacheEntry2;
                        } else {
                            cacheEntry3 = cacheEntry4;
                        }
                    }
                    // A bucket whose entries all matched is set to null. Example: chain
                    // A(match)→B→C(match) leaves the bucket as B with `B.next` null.
                    cacheEntryArr[i2] = cacheEntry2;
                }
            }
        } catch (Throwable th) {
            for (int i5 = 0; i5 < readHoldCount; i5++) {
                readLock.lock();
            }
            writeLock.unlock();
            throw th;
        }
        for (int i4 = 0; i4 < readHoldCount; i4++) {
            readLock.lock();
        }
        writeLock.unlock();
    }

    /**
     * Looks up a value under the shared read lock only. Unlike the mutators it does not expunge
     * collected entries, and it returns null when the pair is absent.
     */
    public ExpiringValue getEntry(Object object, final Enum enumR) {
        Objects.requireNonNull(object);
        ReentrantReadWriteLock.ReadLock readLockReadLock = ((ReentrantReadWriteLock) this.tertiary).readLock();
        readLockReadLock.lock();
        try {
            int hashKey = hashKey(object, enumR);
            CacheEntry[] cacheEntryArr = (CacheEntry[]) this.primary;
            CacheEntry cacheEntry = cacheEntryArr[hashKey & (cacheEntryArr.length - 1)];
            if (cacheEntry != null) {
                CacheEntry found = cacheEntry.find(object, enumR);
                if (found != null) {
                    return found.value;
                }
            }
            return null;
        } finally {
            readLockReadLock.unlock();
        }
    }

    /**
     * Kind 3: reports true once the observed value differs from the initial value recorded at
     * construction. While it still equals that value, the answer is delegated to the inner holder,
     * and it is false when there is none.
     */
    public boolean isResolved() {
        // The comparison is by reference, so a new object equal to the initial value counts as
        // changed.
        if (((TrialConfig) this.primary).getValue() == this.tertiary) {
            ResourceHolder2 innerProvider = (ResourceHolder2) this.secondary;
            if (innerProvider == null || !innerProvider.isResolved()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Kind 0: records `windowLayoutInfo` for the activity, then pushes it to every registered
     * callback for that activity through the callback's executor. Repeating info equal to the
     * stored info returns without notifying anyone.
     */
    public void setActivityListener(final Activity activity, final WindowLayoutInfo2 windowLayoutInfo) {
        WeakHashMap weakHashMap = (WeakHashMap) this.tertiary;
        Objects.requireNonNull(activity);
        ReentrantLock reentrantLock = (ReentrantLock) this.secondary;
        reentrantLock.lock();
        try {
            if (windowLayoutInfo.equals((WindowLayoutInfo2) weakHashMap.get(activity))) {
                return;
            }
            weakHashMap.put(activity, windowLayoutInfo);
        } finally {
            reentrantLock.unlock();
        }
        // Callbacks are notified after the lock is released, so callback code never runs while the
        // map lock is held.
        PendingTaskGroup pendingTaskGroup = (PendingTaskGroup) this.primary;
        Iterator iterator = ((LayoutCallbackRegistry) pendingTaskGroup.delegate).callbacks.iterator();
        while (iterator.hasNext()) {
            LayoutCallback callback = (LayoutCallback) iterator.next();
            if (!callback.activity.equals(activity)) {
                continue;
            }
            // The callback's last info is updated before its executor is handed the delivery task.
            callback.lastInfo = windowLayoutInfo;
            callback.executor.execute(new TaskRunnable4(12, callback, windowLayoutInfo));
        }
    }

    @Override
    public void onComplete(TaskHandle taskHandle) {
        RequestRegistry registry = (RequestRegistry) this.primary;
        String str = (String) this.secondary;
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.tertiary;
        synchronized (registry.requests) {
            registry.requests.remove(str);
        }
        scheduledFuture.cancel(false);
    }

    /**
     * Issues one POST to the FCM registrations endpoint for a topic subscription. `str` and `str4`
     * form the last path segment joined by a colon.
     */
    public void sendTopicRequest(String str, String str2, String str3, String str4) {
        try {
            ConfigStore configStore = (ConfigStore) this.secondary;
            // str2 is the auth token and str3 the installation ID, and either being null stops the
            // request. A missing project ID or API key also stops it.
            if (str2 == null || str3 == null) {
                ErrorReporter.report("FIS auth token or FIS ID is empty");
                return;
            }
            // `ensureActive()` is called before each read of the store's options.
            configStore.ensureActive();
            ConfigOptions options = configStore.options;
            String str5 = options.projectId;
            configStore.ensureActive();
            String str6 = options.apiKey;
            if (str5 == null || str6 == null) {
                ErrorReporter.report("Project ID or API Key is missing");
                return;
            }
            URL url = new URL("https://fcmregistrations.googleapis.com/v1/projects/" + str5 + "/registrations/" + str3 + "/topicSubscriptions/" + str + ":" + str4);
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Topic " + str4 + " for: " + str + " with url: " + url);
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("x-goog-api-key", str6);
            httpURLConnection.setRequestProperty("x-goog-firebase-installations-auth", str2);
            // No request body is written.
            httpURLConnection.setDoOutput(false);
            int responseCode;
            try {
                responseCode = httpURLConnection.getResponseCode();
            } catch (IOException e2) {
                throw new IOException("SERVICE_NOT_AVAILABLE", e2);
            } finally {
                // The connection is closed once the status code has been read, whether or not the
                // read failed.
                httpURLConnection.disconnect();
            }
            // Only codes 200 to 299 count as success.
            if (responseCode >= 200 && responseCode < 300) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic " + str4 + " for: " + str + " succeeded.");
                }
                return;
            }
            // 404 and 403 fail with the response message. Other codes below 500, including those
            // under 200, fail with the numeric status. Codes of 500 and above are reported as
            // `INTERNAL_SERVER_ERROR` and the method returns normally.
            if (responseCode != 404 && responseCode != 403) {
                if (responseCode < 500) {
                    StringBuilder sb = new StringBuilder("Topic ");
                    sb.append(str4);
                    sb.append(" failed with status: ");
                    sb.append(responseCode);
                    throw new IOException(sb.toString());
                }
                ErrorReporter.report("INTERNAL_SERVER_ERROR");
                return;
            }
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                StringBuilder sb2 = new StringBuilder("Topic ");
                sb2.append(str4);
                sb2.append(" failed: ");
                sb2.append(httpURLConnection.getResponseMessage());
                Log.d("FirebaseMessaging", sb2.toString());
            }
            StringBuilder sb3 = new StringBuilder("Topic ");
            sb3.append(str4);
            sb3.append(" failed: ");
            sb3.append(httpURLConnection.getResponseMessage());
            throw new IOException(sb3.toString());
        } catch (Throwable thrown) {
            // Checked `IOException`s from the URL, connection and status handling leave this
            // undeclared method through `sneakyThrow` unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlinks the entry for (`fragment`, `owner`) and returns its value without expiring it; null
     * input or no match returns null. The caller decides what happens to the returned value.
     */
    public ExpiringValue removeFragmentEntry(final androidx.fragment.app.Fragment fragment, final ScopeKind owner) {
        ExpiringValue expiringValue = null;
        if (fragment == null) {
            return null;
        }
        ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.tertiary;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        final int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        final ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            expungeStaleEntries();
            int hashKey = hashKey(fragment, owner);
            CacheEntry[] cacheEntryArr = (CacheEntry[]) this.primary;
            int length = hashKey & (cacheEntryArr.length - 1);
            CacheEntry cacheEntry = cacheEntryArr[length];
            if (cacheEntry != null) {
                // On a head mismatch the scan walks the rest of the chain. `cacheEntry` ends on
                // the unlinked match, or null if none was found, and that decides the return value
                // below.
                if (cacheEntry.get() != fragment || !ObjectUtils.equal(cacheEntry.key, owner)) {
                    CacheEntry cacheEntry2 = cacheEntry;
                    cacheEntry = cacheEntry.next;
                    while (cacheEntry != null) {
                        if (cacheEntry.get() == fragment && ObjectUtils.equal(cacheEntry.key, owner)) {
                            cacheEntry2.next = cacheEntry.next;
                            break;
                        }
                        cacheEntry2 = cacheEntry;
                        cacheEntry = cacheEntry.next;
                    }
                } else {
                    cacheEntryArr[length] = cacheEntry.next;
                }
            }
            if (cacheEntry != null) {
                expiringValue = cacheEntry.value;
            }
        } catch (Throwable th) {
            for (int i3 = 0; i3 < readHoldCount; i3++) {
                readLock.lock();
            }
            writeLock.unlock();
            throw th;
        }
        for (int i2 = 0; i2 < readHoldCount; i2++) {
            readLock.lock();
        }
        writeLock.unlock();
        return expiringValue;
    }

    // Drops entries whose referents were collected and expires their values.
    public void expungeStaleEntries() {
        CacheEntry[] cacheEntryArr = (CacheEntry[]) this.primary;
        int length = cacheEntryArr.length;
        ReferenceQueue referenceQueue = (ReferenceQueue) this.secondary;
        Reference reference = referenceQueue.poll();
        CacheEntry cacheEntry = reference instanceof CacheEntry ? (CacheEntry) reference : null;
        while (cacheEntry != null) {
            if (cacheEntry.timestamp == -1) {
                cacheEntry.value.expire();
            } else {
                cacheEntry.value.expireAt(cacheEntry.timestamp);
            }
            // The bucket comes from the entry's stored hash, because the referent is already gone
            // and cannot be hashed again.
            int i = (length - 1) & cacheEntry.hash;
            CacheEntry cacheEntry2 = cacheEntryArr[i];
            // An entry that is no longer in any chain, such as one removed earlier by another
            // method, is simply skipped after its value is expired.
            if (cacheEntry2 != null) {
                CacheEntry cacheEntry3 = cacheEntry2.next;
                if (cacheEntry2 == cacheEntry) {
                    cacheEntryArr[i] = cacheEntry3;
                } else {
                    CacheEntry cacheEntry4 = cacheEntry2;
                    CacheEntry cacheEntry5 = cacheEntry3;
                    while (true) {
                        if (cacheEntry5 == null) {
                            break;
                        } else if (cacheEntry5 == cacheEntry) {
                            cacheEntry4.next = cacheEntry5.next;
                            break;
                        } else {
                            cacheEntry4 = cacheEntry5;
                            cacheEntry5 = cacheEntry4.next;
                        }
                    }
                }
            }
            Reference nextReference = referenceQueue.poll();
            cacheEntry = nextReference instanceof CacheEntry ? (CacheEntry) nextReference : null;
        }
    }

    /**
     * Kind 8 only: appends a new kind 7 node at the tail, with the name in its `primary` and the
     * value in its `secondary`, and makes it the new tail.
     */
    public void appendNode(Object arg, String str) {
        ResourceHolder2 node = new ResourceHolder2(7);
        ((ResourceHolder2) this.tertiary).tertiary = node;
        this.tertiary = node;
        node.secondary = arg;
        node.primary = str;
    }

    /**
     * Kind 17: queues a download task for key `str` after whatever the sequencer's tail future is.
     * The task is wrapped with the current trace context, so it runs in that context on the stored
     * executor.
     */
    public PendingResult submitDownload(String str) {
        DownloadLog.debug("%s: submitting request for in-progress download future with key: %s", str);
        KindedTask downloadTask = new KindedTask(6, this, str);
        Executor executor = (Executor) this.secondary;
        ChainedFuture tail = (ChainedFuture) ((PendingTaskGroup) ((TaskSequencer) this.primary).tail).delegate;
        TraceContext traceContext = Tracing.current();
        KindedTask tracedTask = new KindedTask(1, traceContext, downloadTask);
        // These calls fail with a `NullPointerException` on a null tail or executor before
        // anything is chained.
        tail.getClass();
        executor.getClass();
        return tail.then(new ChainStep(tail, tracedTask), executor);
    }

    @Override
    public String toString() {
        if (this.kind != 8) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder(32);
        sb.append((String) this.primary);
        sb.append('{');
        // Printing starts after the sentinel head, so the output looks like `Name{a=1, b}` where a
        // null name prints only the value.
        ResourceHolder2 node = (ResourceHolder2) ((ResourceHolder2) this.secondary).tertiary;
        String str = "";
        while (node != null) {
            Object obj = node.secondary;
            sb.append(str);
            String str2 = (String) node.primary;
            if (str2 != null) {
                sb.append(str2);
                sb.append('=');
            }
            if (obj == null || !obj.getClass().isArray()) {
                sb.append(obj);
            } else {
                // Arrays are printed deeply by wrapping them in a one-element array and cutting
                // off the outer brackets. Example: an int array {1,2} gives `[[1, 2]]`, which is
                // trimmed to `[1, 2]`.
                String strDeepToString = Arrays.deepToString(new Object[]{obj});
                sb.append((CharSequence) strDeepToString, 1, strDeepToString.length() - 1);
            }
            node = (ResourceHolder2) node.tertiary;
            str = ", ";
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builds a download result from the result code in `primary`; a null code fails the first
     * check. When no message was set, a default one naming the code is stored in `secondary`
     * first.
     */
    public DownloadResult buildResult() {
        ((DownloadResultCode) this.primary).getClass();
        if (this.secondary == null) {
            this.secondary = "Download result code: ".concat(String.valueOf(((DownloadResultCode) this.primary).name()));
        }
        return new DownloadResult(this);
    }

    @Override
    public Object provide() {
        Object options = ((ValueProvider2) this.primary).provide();
        ClientSettings settings = (ClientSettings) ((ValueProvider2) this.secondary).provide();
        Context context = ((ContextHolder) ((ModuleHolder) this.tertiary).module).context;
        return new BoundClient((ClientOptions) options, context);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Implements many one-argument function bodies, picked by an integer code given at construction.
 * Each case casts the argument and delegates to a static helper or runs a short inline body. Cases
 * cover DAO operations on query results, folder sort keys, broadcasting a value to
 * CallbackRegistry callbacks, and UI event handlers. Others cover error-type predicates, map-entry
 * formatting and a cache size function. Code 18, and every code outside 0 to 28, returns Unit
 * without using the value.
 */
package unnamed;

import com.dalvavel.concepts.InstallReferrer$connectToReferrer$1;
import com.dalvavel.concepts.analytics.IgnoredErrors;
import com.dalvavel.concepts.backup.BackupFolder;
import com.dalvavel.concepts.core.InputProxy;
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementEditing;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.TopLevelFolder;
import com.dalvavel.concepts.googledrive.GoogleDrive;
import com.dalvavel.concepts.objects.UIEvent;
import com.dalvavel.concepts.objects.compose.component.GridCellsKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesDetailKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesHeadingKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesSearchKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesTermsSectionKt;
import com.dalvavel.concepts.storage.InstanceCache;
import com.dalvavel.concepts.storage.db.GDriveSyncDao_Impl;
import com.dalvavel.concepts.storage.db.GalleryBackupDao_Impl;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDao_Impl;
import com.dalvavel.concepts.store.IAPPurchase;
import com.dalvavel.concepts.support.HelpShiftUserSupport;
import com.dalvavel.concepts.view.GridSettingsView;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReferenceDispatcher implements Function1 {
    public final int switching_field;

    public ReferenceDispatcher(int i2) {
        this.switching_field = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each code fixes the expected argument type; passing another type throws
        // ClassCastException at the cast.
        switch (this.switching_field) {
            // Codes 0 to 4 pass a ResultData to DAO helpers and return whatever those helpers
            // return.
            case 0:
                return GDriveSyncDao_Impl.querySyncEntries((ResultData) obj);
            case 1:
                return GDriveSyncDao_Impl.deleteSyncEntries((ResultData) obj);
            case 2:
                return GalleryBackupDao_Impl.clearBackupTable((ResultData) obj);
            case 3:
                return GalleryIdMappingDao_Impl.runClear((ResultData) obj);
            case 4:
                return GalleryIdMappingDao_Impl.runDebugInfo((ResultData) obj);
            case 5:
                // Codes 5 and 6 give two different sort keys for a TopLevelFolder.
                return GalleryRepository.topLevelFolderSortKeyAlt((TopLevelFolder) obj);
            case 6:
                return GalleryRepository.topLevelFolderSortKey((TopLevelFolder) obj);
            case 7:
                // Forwards the value to every registered callback while holding the registry lock
                synchronized (CallbackRegistry.lock) {
                    // The list size is read once before the loop, and each callback is invoked in
                    // list order while the lock is still held.
                    List callbacks = CallbackRegistry.callbacks;
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        ((Function1) callbacks.get(index)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                return GoogleDrive.toFolderName((BackupFolder) obj);
            case 9:
                return GridCellsKt.ignoreUIEvent((UIEvent) obj);
            case 10:
                return GridSettingsView.noOpUpdate((CanvasSettingsGridElementEditing) obj);
            case 11:
                return HelpShiftUserSupport.describePurchase((IAPPurchase) obj);
            case 12:
                // Codes 12 to 17 each apply one IgnoredErrors check to an ErrorEvent and return
                // its result.
                return IgnoredErrors.isSocketTimeout((ErrorEvent) obj);
            case 13:
                return IgnoredErrors.isSocketException((ErrorEvent) obj);
            case 14:
                return IgnoredErrors.isUnknownHostException((ErrorEvent) obj);
            case 15:
                return IgnoredErrors.isConnectException((ErrorEvent) obj);
            case 16:
                return IgnoredErrors.isCancellationError((ErrorEvent) obj);
            case 17:
                return IgnoredErrors.isNetworkError((ErrorEvent) obj);
            case 18:
                // The cast is kept even though the value is unused, so an argument that is not an
                // IgnoredInput still throws.
                IgnoredInput ignoredInput = (IgnoredInput) obj;
                return Unit.INSTANCE;
            case 19:
                // Codes 19, 20 and 22 to 25 hand a UIEvent to screen-level handlers; code 21 takes
                // a Float instead.
                return ImagesDetailKt.previewEventHandled((UIEvent) obj);
            case 20:
                return ImagesHeadingKt.ignoreImagesContentEvent((UIEvent) obj);
            case 21:
                return ImagesSearchKt.ignoreFloat((Float) obj);
            case 22:
                return ImagesTermsSectionKt.ignorePreviewEventFirst((UIEvent) obj);
            case 23:
                return ImagesTermsSectionKt.ignorePreviewEventSecond((UIEvent) obj);
            case 24:
                return ImagesTermsSectionKt.ignorePreviewEventThird((UIEvent) obj);
            case 25:
                return ImagesTermsSectionKt.ignorePreviewEventFourth((UIEvent) obj);
            case 26:
                // Codes 26 and 27 format a Map.Entry through two separate helpers.
                return InputProxy.formatEntry((Map.Entry) obj);
            case 27:
                return InstallReferrer$connectToReferrer$1.formatEntry((Map.Entry) obj);
            case 28:
                // Code 28 passes the argument uncast to the cache's default size function.
                return InstanceCache.defaultSizeOf(obj);
            default:
                // Every unlisted code, negatives included, behaves like code 18.
                IgnoredInput ignoredInput2 = (IgnoredInput) obj;
                return Unit.INSTANCE;
        }
    }
}

package unnamed;

import androidx.sqlite.SQLiteConnection;
import com.dalvavel.concepts.core.NativeCanvasDocumentController;
import com.dalvavel.concepts.core.NativeCanvasTestController;
import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryElement;
import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.NativeCanvasTextEditElement;
import com.dalvavel.concepts.storage.db.GDriveIndexDao_Impl;
import com.dalvavel.concepts.storage.db.GalleryBackupDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object StringCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 * Tags 5-8 and 10 are the Room DAO callbacks run on a database connection by DbUtil.execute /
 * RoomActions.performSuspending; their checked SQL exceptions are rethrown unchanged.
 */
public final class StringCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public StringCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 14: // NativeCanvasDocumentController.open
                return NativeCanvasDocumentController.openFor((String) this.arg0, (NativeCanvasDocumentController) receiver);
            case 15: // NativeCanvasDocumentController.rename
                return NativeCanvasDocumentController.renameFor((String) this.arg0, (NativeCanvasDocumentController) receiver);
            case 16: // NativeCanvasLayersElement.renameLayer
                return NativeCanvasLayersElement.renameLayerBody((String) this.arg0, (NativeCanvasLayersElement) receiver);
            case 17: // NativeCanvasLibraryElement.addPack
                return NativeCanvasLibraryElement.addPackBody((String) this.arg0, (NativeCanvasLibraryElement) receiver);
            case 18: // NativeCanvasLibraryElement.search
                return NativeCanvasLibraryElement.searchBody((String) this.arg0, (NativeCanvasLibraryElement) receiver);
            case 26: // NativeCanvasStatusBarElement.updateEdit
                return NativeCanvasStatusBarElement.bindUpdateEdit((String) this.arg0, (NativeCanvasStatusBarElement) receiver);
            case 27: // NativeCanvasTestController.setFilter
                return NativeCanvasTestController.callSetFilter((String) this.arg0, (NativeCanvasTestController) receiver);
            case 28: // NativeCanvasTextEditElement.updateEdit
                return NativeCanvasTextEditElement.bindUpdateEdit((String) this.arg0, (NativeCanvasTextEditElement) receiver);
            case 5: // GDriveIndexDao_Impl.getChildren
                try { return GDriveIndexDao_Impl.runGetChildren((String) this.arg0, (SQLiteConnection) receiver); } catch (Exception e) { throw rethrow(e); }
            case 6: // GDriveIndexDao_Impl.getEntry
                try { return GDriveIndexDao_Impl.runGetEntry((String) this.arg0, (SQLiteConnection) receiver); } catch (Exception e) { throw rethrow(e); }
            case 7: // GDriveIndexDao_Impl.deleteEntriesByParent
                try { return GDriveIndexDao_Impl.runDeleteEntriesByParent((String) this.arg0, (SQLiteConnection) receiver); } catch (Exception e) { throw rethrow(e); }
            case 8: // GDriveIndexDao_Impl.deleteEntry
                try { return GDriveIndexDao_Impl.runDeleteEntry((String) this.arg0, (SQLiteConnection) receiver); } catch (Exception e) { throw rethrow(e); }
            case 10: // GalleryBackupDao_Impl.getDrawing
                try { return GalleryBackupDao_Impl.findByUuid((String) this.arg0, (SQLiteConnection) receiver); } catch (Exception e) { throw rethrow(e); }
            default:
                throw new IllegalStateException("StringCall: unknown tag " + this.tag);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

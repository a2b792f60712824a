/*
 * Binds one string argument to one of many single-argument actions, chosen by kind and fixed at
 * construction, so an instance always runs the same branch. invoke casts the received value to the
 * type its branch expects, and a value of another type fails with ClassCastException. Most kinds
 * forward the argument and value to static methods on UI element, controller and DAO
 * implementation classes. Kinds 0 to 2 instead run SQL against the dependency table through the
 * received connection, closing the statement afterward.
 */
package unnamed;

import com.dalvavel.concepts.core.NativeCanvasDocumentController;
import com.dalvavel.concepts.core.NativeCanvasTestController;
import com.dalvavel.concepts.core.NativeCanvasWorkspaceController;
import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryObjectElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryPackViewElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPaletteListElement;
import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.NativeCanvasTextEditElement;
import com.dalvavel.concepts.core.ui.NativeGallerySearchElement;
import com.dalvavel.concepts.storage.db.GDriveIndexDao_Impl;
import com.dalvavel.concepts.storage.db.GDriveSyncDao_Impl;
import com.dalvavel.concepts.storage.db.GalleryBackupDao_Impl;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDao_Impl;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    /**
     * Chooses the branch run by invoke; kinds 0 to 28 have their own case, and any other value,
     * such as 29 or -1, runs the default branch even though it is listed first.
     */
    public final int kind;
    /**
     * Handed to every branch: bound as the single SQL parameter for kinds 0 to 2, and otherwise
     * passed to the target call, as first argument except in kind 3 where it comes second.
     */
    public final String argument;

    public ActionDispatcher(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                return NativeGallerySearchElement.b(this.argument, (NativeGallerySearchElement)value);
            }
            case 28: {
                return NativeCanvasWorkspaceController.c(this.argument, (NativeCanvasWorkspaceController)value);
            }
            case 27: {
                return NativeCanvasTextEditElement.b(this.argument, (NativeCanvasTextEditElement)value);
            }
            case 26: {
                return NativeCanvasTestController.c(this.argument, (NativeCanvasTestController)value);
            }
            case 25: {
                return NativeCanvasStatusBarElement.i(this.argument, (NativeCanvasStatusBarElement)value);
            }
            case 24: {
                return NativeCanvasPaletteListElement.c(this.argument, (NativeCanvasPaletteListElement)value);
            }
            case 23: {
                return NativeCanvasLibraryPackViewElement.m(this.argument, (NativeCanvasLibraryPackViewElement)value);
            }
            case 22: {
                return NativeCanvasLibraryPackViewElement.p(this.argument, (NativeCanvasLibraryPackViewElement)value);
            }
            case 21: {
                return NativeCanvasLibraryPackViewElement.i(this.argument, (NativeCanvasLibraryPackViewElement)value);
            }
            case 20: {
                return NativeCanvasLibraryObjectElement.c(this.argument, (NativeCanvasLibraryObjectElement)value);
            }
            case 19: {
                return NativeCanvasLibraryObjectElement.l(this.argument, (NativeCanvasLibraryObjectElement)value);
            }
            case 18: {
                return NativeCanvasLibraryObjectElement.f(this.argument, (NativeCanvasLibraryObjectElement)value);
            }
            case 17: {
                return NativeCanvasLibraryElement.d(this.argument, (NativeCanvasLibraryElement)value);
            }
            case 16: {
                return NativeCanvasLibraryElement.b(this.argument, (NativeCanvasLibraryElement)value);
            }
            case 15: {
                return NativeCanvasLayersElement.l(this.argument, (NativeCanvasLayersElement)value);
            }
            case 14: {
                return NativeCanvasDocumentController.e(this.argument, (NativeCanvasDocumentController)value);
            }
            case 13: {
                return NativeCanvasDocumentController.b(this.argument, (NativeCanvasDocumentController)value);
            }
            case 12: {
                // Kinds 11 and 12 make the same two calls, cz5.c with the argument and then cz5.d
                // with 5, and return Unit.INSTANCE since neither call yields a value to pass on.
                ez5 receiver = (ez5)value;
                cz5.c(this.argument, receiver);
                cz5.d(receiver, 5);
                return Unit.INSTANCE;
            }
            case 11: {
                ez5 receiver = (ez5)value;
                cz5.c(this.argument, receiver);
                cz5.d(receiver, 5);
                return Unit.INSTANCE;
            }
            case 10: {
                // Kinds 4 to 10 pass the argument and the connection to static DAO implementation
                // helpers and return their result unchanged.
                return GalleryIdMappingDao_Impl.a(this.argument, (br5)value);
            }
            case 9: {
                return GalleryBackupDao_Impl.c(this.argument, (br5)value);
            }
            case 8: {
                return GDriveSyncDao_Impl.a(this.argument, (br5)value);
            }
            case 7: {
                return GDriveIndexDao_Impl.h(this.argument, (br5)value);
            }
            case 6: {
                return GDriveIndexDao_Impl.c(this.argument, (br5)value);
            }
            case 5: {
                return GDriveIndexDao_Impl.e(this.argument, (br5)value);
            }
            case 4: {
                return GDriveIndexDao_Impl.f(this.argument, (br5)value);
            }
            case 3: {
                Credentials credentials = (Credentials)value;
                // getClass() is called only so a null value fails here with NullPointerException;
                // its result is discarded.
                credentials.getClass();
                return d83.b(credentials.key, this.argument);
            }
            case 2: {
                br5 connection = (br5)value;
                connection.getClass();
                // The query is true when no dependency row with the argument as work_spec_id has a
                // prerequisite whose workspec state is other than 2.
                ir5 statement = connection.f0("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    statement.A(1, this.argument);
                    // The result is false when b0() returns false, without reading column 0;
                    // otherwise the comparison value, 0 or 1, becomes the boolean.
                    return statement.b0() && (int)statement.getLong(0) != 0;
                }
                finally {
                    // Closing in finally releases the statement even when binding or reading
                    // throws.
                    statement.close();
                }
            }
            case 1: {
                br5 connection = (br5)value;
                connection.getClass();
                ir5 statement = connection.f0("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                try {
                    statement.A(1, this.argument);
                    ArrayList arrayList = new ArrayList();
                    while (statement.b0()) {
                        // Adds Q(0) on each pass while b0() returns true; if it returns false at
                        // once, the caller gets an empty list rather than null.
                        arrayList.add(statement.Q(0));
                    }
                    return arrayList;
                }
                finally {
                    statement.close();
                }
            }
            case 0: {
                br5 connection = (br5)value;
                connection.getClass();
                // True when at least one dependency row names the argument as its prerequisite_id.
                ir5 statement = connection.f0("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                try {
                    statement.A(1, this.argument);
                    return statement.b0() && (int)statement.getLong(0) != 0;
                }
                finally {
                    statement.close();
                }
            }
        }
    }
}

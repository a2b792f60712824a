/*
 * Composes one folder row of the lazy list for a given index. It works out which of its inputs
 * changed, then either draws FolderRow for items[index] inside its own replace group or skips the
 * group. FolderList builds it over the plain folder list, together with the shared colors and
 * onEnter callback. The key and content-type mappers over the same list sit beside it.
 */
package com.dalvavel.concepts.drive;

import com.dalvavel.concepts.backup.DriveFolder;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$4
        implements Function4 {
    final /* synthetic */ List items;
    final /* synthetic */ AppColors appColors;
    final /* synthetic */ Function1 onEnter;

    @Override
    public final /* synthetic */ Object invoke(Object obj, Object object, Object object2, Object object3) {
        this.invoke((LazyItemScope) obj, ((Number) object).intValue(), (Composer) object2, ((Number) object3).intValue());
        return Unit.INSTANCE;
    }

    public DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$4(List list, AppColors appColors, Function1 function1) {
        this.items = list;
        this.appColors = appColors;
        this.onEnter = function1;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composeComposer, int changed) {
        int dirty;
        // Fills the scope's two-bit slot only when the caller left it empty (changed & 6 == 0).
        // The value is 4 when the composer sees a new scope and 2 when it is the same one.
        if ((changed & 6) == 0) {
            dirty = (((Composer) composeComposer).changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Fills the index slot the same way, using 32 for a new index and 16 for an unchanged one.
        // For example, if the scope is unchanged and the index is 3 on both passes, dirty gains 2
        // and 16.
        if ((changed & 0x30) == 0) {
            dirty |= ((Composer) composeComposer).changed(index) ? 32 : 16;
        }
        Composer composerImpl = (Composer) composeComposer;
        // Skips only when dirty & 0x93 equals 146 (0x92). That means bits 2, 16 and 128 are set
        // and force bit 1 is clear. In every other case the row is composed.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DriveFolder folder = (DriveFolder) this.items.get(index);
            composerImpl.startReplaceGroup(1855521578);
            // Only the colors slot carries flags (AppColors.$stable << 3). The folder and onEnter
            // slots are 0, so FolderRow checks those two itself.
            DriveFolderBrowserKt.FolderRow(folder, this.appColors, this.onEnter, composerImpl, AppColors.$stable << 3);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
    }
}

/*
 * A Function0 that dispatches on id to one of several helpers, passing the stored target and
 * index. The three-argument constructor accepts any id, while the two-argument one fixes id 7 and
 * stores a Function0 as the target. The target is cast to the type each branch expects, so a
 * mismatched id and target throws ClassCastException when invoked.
 */
package unnamed;

import android.content.ClipData;

import com.dalvavel.concepts.brushes.BrushesGalleryOverlay;
import com.dalvavel.concepts.controls.MoveableOverlay;
import com.dalvavel.concepts.dialog.QuestionnaireOverlay;
import com.dalvavel.concepts.dialog.QuickClearOverlay;
import com.dalvavel.concepts.gallery.view.ActionsView;
import com.dalvavel.concepts.gallery.view.DrawingList;
import com.dalvavel.concepts.gallery.view.ModalActionsView;
import com.dalvavel.concepts.importsupport.ClipboardItem;
import com.dalvavel.concepts.overlays.ExportOverlayView;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    /**
     * Ids 0 to 9 select explicit branches; any other id takes the default branch, which reads an
     * interval item.
     */
    public final int id;
    public final int index;
    public final Object target;

    public SwitchFunction0(Object target, int index, int id) {
        this.id = id;
        this.target = target;
        this.index = index;
    }

    /**
     * Used for pager state creation: the index becomes the PagerStateImpl's first argument, and
     * the function is passed through as its third.
     */
    public SwitchFunction0(int index, Function0 function) {
        this.id = 7;
        this.index = index;
        this.target = function;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ActionsView.indexedAction((ActionsView) this.target, this.index);
            case 1:
                return BrushesGalleryOverlay.dispatchSetVisibility((BrushesGalleryOverlay) this.target, this.index);
            case 2:
                return ((ClipboardItem.Companion) null).getMimeTypeAt((ClipData) this.target, this.index);
            case 3:
                return DrawingList.indexedAction((DrawingList) this.target, this.index);
            case 4:
                return ExportOverlayView.indexedAction((ExportOverlayView) this.target, this.index);
            case 5:
                return ModalActionsView.invokeSuperSetVisibility((ModalActionsView) this.target, this.index);
            case 6:
                return MoveableOverlay.invokeSetVisibility((MoveableOverlay) this.target, this.index);
            case 7:
                // The 0.0f second argument is fixed here; only the index and the function vary.
                return new PagerStateImpl(this.index, 0.0f, (Function0) this.target);
            case 8:
                return QuestionnaireOverlay.applyVisibility((QuestionnaireOverlay) this.target, this.index);
            case 9:
                return QuickClearOverlay.invokeSuperSetVisibility((QuickClearOverlay) this.target, this.index);
            default:
                // The target must be a ComposeNode whose content is an IntervalContent, and the
                // returned value is the interval item at index.
                return ((IntervalContent) ((ComposeNode) this.target).content).intervals.itemAt(this.index);
        }
    }
}

/*
 * Acts as a one-argument function whose behavior is fixed by the kind byte given at construction:
 * invoke casts its argument to the native wrapper type that kind expects and returns whatever that
 * type's static helper returns, unchanged. Kinds 0 through 28 each have their own case, and every
 * other value falls to the default branch for NativeStrokeLoader. Passing an argument of the wrong
 * type for the kind throws ClassCastException at the cast.
 */
package unnamed;

import com.dalvavel.concepts.core.NativePDFHandle;
import com.dalvavel.concepts.core.NativePDFRenderTask;
import com.dalvavel.concepts.core.NativeSelectionDropAcceptFunction;
import com.dalvavel.concepts.core.ml.NativeStrokeLoader;
import com.dalvavel.concepts.core.ui.NativeGalleryMLSettingsElement;
import com.dalvavel.concepts.core.ui.NativeGalleryNewsfeedElement;
import com.dalvavel.concepts.core.ui.NativeGalleryRoadmapElement;
import com.dalvavel.concepts.core.ui.NativeGallerySearchElement;
import com.dalvavel.concepts.core.ui.NativeGallerySearchElementResult;
import com.dalvavel.concepts.core.ui.NativeGallerySettingsElement;
import com.dalvavel.concepts.core.ui.NativeGalleryToastElement;
import com.dalvavel.concepts.core.ui.NativeImage;
import com.dalvavel.concepts.core.ui.NativeListIds;
import com.dalvavel.concepts.core.ui.NativeListObject;
import com.dalvavel.concepts.core.ui.NativeListVeneer;
import com.dalvavel.concepts.core.ui.NativeShareElement;

import kotlin.jvm.functions.Function1;

public final class NativeMethodRouter implements Function1 {
    public final byte kind;

    /**
     * The router holds no other state, so one instance stands for exactly one helper call; a
     * separate router is needed per kind.
     */
    public NativeMethodRouter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        // Casting happens inside each case, so only the type for the selected kind is checked.
        switch (this.kind) {
            case 0: {
                var element = (NativeGalleryMLSettingsElement) p;
                return NativeGalleryMLSettingsElement.toggleSearchEnabledLambda(element);
            }
            case 1: {
                // Kinds 1 to 4 all expect a NativeGalleryNewsfeedElement and call its state,
                // mark-as-read, mark-as-unread and reload helpers in that order.
                var element = (NativeGalleryNewsfeedElement) p;
                return NativeGalleryNewsfeedElement.stateLambda(element);
            }
            case 2: {
                var element = (NativeGalleryNewsfeedElement) p;
                return NativeGalleryNewsfeedElement.markAsReadLambda(element);
            }
            case 3: {
                var element = (NativeGalleryNewsfeedElement) p;
                return NativeGalleryNewsfeedElement.markAsUnreadLambda(element);
            }
            case 4: {
                var element = (NativeGalleryNewsfeedElement) p;
                return NativeGalleryNewsfeedElement.reloadLambda(element);
            }
            case 5: {
                // Kinds 5 to 8 cover the same four helpers for NativeGalleryRoadmapElement but in
                // reverse order (reload, unread, read, state), so a newsfeed kind plus 4 does not
                // name the matching roadmap action.
                var element = (NativeGalleryRoadmapElement) p;
                return NativeGalleryRoadmapElement.reloadLambda(element);
            }
            case 6: {
                var element = (NativeGalleryRoadmapElement) p;
                return NativeGalleryRoadmapElement.markAsUnreadLambda(element);
            }
            case 7: {
                var element = (NativeGalleryRoadmapElement) p;
                return NativeGalleryRoadmapElement.markAsReadLambda(element);
            }
            case 8: {
                var element = (NativeGalleryRoadmapElement) p;
                return NativeGalleryRoadmapElement.stateLambda(element);
            }
            case 9: {
                var element = (NativeGallerySearchElement) p;
                return NativeGallerySearchElement.stateLambda(element);
            }
            case 10: {
                var element = (NativeGallerySearchElement) p;
                return NativeGallerySearchElement.resultsLambda(element);
            }
            case 11: {
                // Kind 11 expects a NativeGallerySearchElementResult rather than the search
                // element used by kinds 9 and 10.
                var element = (NativeGallerySearchElementResult) p;
                return NativeGallerySearchElementResult.matchesLambda(element);
            }
            case 12: {
                var element = (NativeGallerySettingsElement) p;
                return NativeGallerySettingsElement.mlElementLambda(element);
            }
            case 13: {
                // Kinds 13 to 15 each take a NativeGalleryToastElement, calling perform, dismiss
                // and state.
                var element = (NativeGalleryToastElement) p;
                return NativeGalleryToastElement.performLambda(element);
            }
            case 14: {
                var element = (NativeGalleryToastElement) p;
                return NativeGalleryToastElement.dismissLambda(element);
            }
            case 15: {
                var element = (NativeGalleryToastElement) p;
                return NativeGalleryToastElement.stateLambda(element);
            }
            case 16: {
                var element = (NativeImage) p;
                return NativeImage.tryLoadLambda(element);
            }
            case 17: {
                // Kinds 17 and 18 share NativeListIds; 19 and 20 both call a helper named callIds
                // but on different types, NativeListObject and NativeListVeneer, so their casts
                // are not interchangeable.
                var element = (NativeListIds) p;
                return NativeListIds.callSize(element);
            }
            case 18: {
                var element = (NativeListIds) p;
                return NativeListIds.callUpdate(element);
            }
            case 19: {
                var element = (NativeListObject) p;
                return NativeListObject.callIds(element);
            }
            case 20: {
                var element = (NativeListVeneer) p;
                return NativeListVeneer.callIds(element);
            }
            case 21: {
                // Kinds 21 to 23 act on a NativePDFHandle (page count, identifier, dispose), while
                // 24 disposes a NativePDFRenderTask, a separate type.
                var element = (NativePDFHandle) p;
                return NativePDFHandle.pageCountOf(element);
            }
            case 22: {
                var element = (NativePDFHandle) p;
                return NativePDFHandle.identifierOf(element);
            }
            case 23: {
                var element = (NativePDFHandle) p;
                return NativePDFHandle.disposeOf(element);
            }
            case 24: {
                var element = (NativePDFRenderTask) p;
                return NativePDFRenderTask.disposeOf(element);
            }
            case 25: {
                // Kind 25 forwards a NativeSelectionDropAcceptFunction to its invokeNative helper.
                var element = (NativeSelectionDropAcceptFunction) p;
                return NativeSelectionDropAcceptFunction.invokeNative(element);
            }
            case 26: {
                // Kinds 26 and 27 both take a NativeShareElement, for its state and its share
                // toggle.
                var element = (NativeShareElement) p;
                return NativeShareElement.callState(element);
            }
            case 27: {
                var element = (NativeShareElement) p;
                return NativeShareElement.callToggleShare(element);
            }
            case 28: {
                // Kind 28 loads points from a NativeStrokeLoader; the point count query below is
                // reached by any kind not matched above.
                var element = (NativeStrokeLoader) p;
                return NativeStrokeLoader.loadPointsOf(element);
            }
            default: {
                var element = (NativeStrokeLoader) p;
                return NativeStrokeLoader.getPointCountOf(element);
            }
        }
    }
}

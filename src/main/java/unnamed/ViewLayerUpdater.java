/*
 * Runs one of three view-holder callbacks, picked by $r8$classId. Id 0 attaches the holder to its
 * owner, id 1 updates its layout, and any other id handles a change of coordinates. The
 * coordinates case also re-sends window insets to the view when its screen position or size
 * changed.
 */
package unnamed;

import android.view.WindowInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewLayerUpdater extends LambdaBase implements Function1 {
    public final int $r8$classId;
    public final AndroidViewHost $androidViewHolder;
    public final LayoutElement $layoutNode;

    public ViewLayerUpdater(AndroidViewHost androidViewHolder, LayoutElement layoutNode, int classId) {
        super(1);
        this.$r8$classId = classId;
        this.$androidViewHolder = androidViewHolder;
        this.$layoutNode = layoutNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                NodeOwner owner = (NodeOwner) obj;
                ComposeHostView hostView;
                // Registration happens only when the owner is a ComposeHostView; otherwise only
                // the child check below runs.
                if (owner instanceof ComposeHostView) {
                    hostView = (ComposeHostView) owner;
                } else {
                    hostView = null;
                }
                if (hostView != null) {
                    AndroidViewHost viewHolder = this.$androidViewHolder;
                    LayoutElement layoutNode = this.$layoutNode;
                    // Both maps are filled so the handler can look up in each direction, holder to
                    // node and node to holder.
                    hostView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(viewHolder, layoutNode);
                    hostView.getAndroidViewsHandler$ui().addView(viewHolder);
                    hostView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(layoutNode, viewHolder);
                    // Value 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so the delegate installed
                    // next is consulted.
                    viewHolder.setImportantForAccessibility(1);
                    ViewAccessibility.setDelegate(viewHolder, new HolderAccessibilityDelegate(hostView, layoutNode, hostView));
                }
                // Adds the wrapped view only when the holder is not already its parent.
                if (this.$androidViewHolder.getView().getParent() != this.$androidViewHolder) {
                    this.$androidViewHolder.addView(this.$androidViewHolder.getView());
                }
                return Unit.INSTANCE;
            case 1:
                ViewHolderLayouts.updateLayout(this.$androidViewHolder, this.$layoutNode);
                return Unit.INSTANCE;
            default:
                LayoutCoordinatesRef coordinates = (LayoutCoordinatesRef) obj;
                ViewHolderLayouts.updateLayout(this.$androidViewHolder, this.$layoutNode);
                ((ComposeHostView) this.$androidViewHolder.owner).layoutInvalidated = true;
                // The location buffer is reused, so the old coordinates are copied out before
                // getLocationOnScreen overwrites them.
                int[] location = this.$androidViewHolder.locationBuffer;
                int previousX = location[0];
                int previousY = location[1];
                this.$androidViewHolder.getView().getLocationOnScreen(location);
                long previousSize = this.$androidViewHolder.lastSize;
                long size = coordinates.packedSize();
                this.$androidViewHolder.lastSize = size;
                InsetsSnapshot insets = this.$androidViewHolder.lastInsets;
                // Insets are re-sent only when some exist and the position or packed size changed.
                // For example, a move from (100, 200) to (100, 260) triggers it, while an
                // unchanged position and size do not.
                if (insets != null && (previousX != location[0] || previousY != location[1] || !PackedSizes.equal(previousSize, size))) {
                    WindowInsets windowInsets = this.$androidViewHolder.insetsFor(insets).toWindowInsets();
                    if (windowInsets != null) {
                        this.$androidViewHolder.getView().dispatchApplyWindowInsets(windowInsets);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Hosts a dialog's composable content in a window and lays out one child within this view's
 * padding. renderContent runs the function held in the content state, or skips it when the
 * composer reports nothing changed. Measuring and inset handling both read decorFitsSystemWindows.
 * For wrap-content windows, measuring also reads dismissed and may enlarge the window. The
 * constructor registers this view as its own view-tree owner and installs a listener before any
 * layout happens.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

public final class DialogLayoutView extends ComposeHostView implements WindowInsetsListener {
    public final ContentHolder content = StateFactory.mutableStateOf(ComposableDefaults.Empty);
    public boolean decorFitsSystemWindows;
    public boolean dismissed;
    public boolean stateFlag;
    public boolean shouldCreateComposition;
    public final Window window;

    public DialogLayoutView(Context context, Window window) {
        super(context, null);
        this.window = window;
        WeakHashMap weakHashMap = ViewTags.tagMap;
        ViewTreeOwners.setOwners(this, this);
        ViewTags.setListener(this, new ListenerLambda(this, 1));
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final void renderContent(ComposeComposer composeComposer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composeComposer;
        composerImpl.startRestartGroup(1735448596);
        // The low flag bits become 4 when this instance changed and 2 when it did not, merged with
        // the caller's changed bits.
        int flags = (composerImpl.changedInstance(this) ? 4 : 2) | changed;
        // The content runs when bit 0 is set or when bits 0–1 are anything but exactly 2, the
        // unchanged case. Otherwise the group is skipped.
        if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ((Function2) this.content.getValue()).invoke(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ObserverHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // When the composer returns a scope, a restart callback capturing this view and the
            // caller's changed bits is stored on it.
            scope.callback = new ActionLambda(this, changed, 6);
        }
    }

    @Override
    public final void onLayoutContent(int left, int top, int right, int bottom, boolean changed) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        int paddingRight = getPaddingRight() + getPaddingLeft();
        int paddingBottom = getPaddingBottom() + getPaddingTop();
        int measuredWidth = childAt.getMeasuredWidth();
        int measuredHeight = childAt.getMeasuredHeight();
        int paddingLeft = getPaddingLeft();
        // The child is centered inside the padding. Example: with a width of 1000, a child 600
        // wide and 20 padding on each side, offsetX = (1000 - 600 - 40) / 2 = 180, so the child
        // spans 200 to 800.
        int offsetX = (((right - left) - measuredWidth) - paddingRight) / 2;
        int paddingTop = getPaddingTop();
        int childTop = paddingTop + ((((bottom - top) - measuredHeight) - paddingBottom) / 2);
        childAt.layout(paddingLeft + offsetX, childTop, paddingLeft + offsetX + measuredWidth, measuredHeight + childTop);
    }

    @Override
    public final void onMeasureContent(int widthMeasureSpec, int heightMeasureSpec) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            super.onMeasureContent(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        Window window = this.window;
        // height offered to the child; may differ from the measured spec for wrap-content dialogs
        int availableHeight = size2;
        // The height is only adjusted for an AT_MOST height spec on a window whose height is
        // WRAP_CONTENT (-2), and only while not dismissed.
        if (mode == Integer.MIN_VALUE && !this.dismissed && window.getAttributes().height == -2) {
            if (!this.decorFitsSystemWindows) {
                // Without decor fitting, the child is offered one pixel more than the spec allows.
                // This lets the overflow check below detect content taller than the window.
                availableHeight = size2 + 1;
            } else {
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 30 and from 30 to 31, the available height comes from the window
                // through a version-specific helper. From 32 on, the spec height is kept.
                if (sdkInt < 30) {
                    availableHeight = Api30Helper.instance.getHeight(window);
                } else if (sdkInt < 32) {
                    availableHeight = Api32Helper.instance.getHeight(window);
                }
            }
        }
        int paddingRight = getPaddingRight() + getPaddingLeft();
        int paddingBottom = getPaddingBottom() + getPaddingTop();
        int childWidth = size - paddingRight;
        if (childWidth < 0) {
            childWidth = 0;
        }
        int childHeight = availableHeight - paddingBottom;
        if (childHeight < 0) {
            childHeight = 0;
        }
        int mode2 = View.MeasureSpec.getMode(widthMeasureSpec);
        // A spec mode of 0 is UNSPECIFIED and is passed through unchanged. Any other mode becomes
        // AT_MOST of the padding-reduced size, which was clamped at 0 above.
        if (mode2 != 0) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidth, Integer.MIN_VALUE);
        }
        if (mode != 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childHeight, Integer.MIN_VALUE);
        }
        childAt.measure(widthMeasureSpec, heightMeasureSpec);
        // For each axis, AT_MOST gives min(spec size, child + padding), EXACTLY gives the spec
        // size, and UNSPECIFIED gives child + padding. Example: AT_MOST 1080 with a child of 900
        // and padding of 40 measures 940.
        setMeasuredDimension(mode2 != Integer.MIN_VALUE ? mode2 != 1073741824 ? childAt.getMeasuredWidth() + paddingRight : size : Math.min(size, childAt.getMeasuredWidth() + paddingRight), mode != Integer.MIN_VALUE ? mode != 1073741824 ? childAt.getMeasuredHeight() + paddingBottom : size2 : Math.min(size2, childAt.getMeasuredHeight() + paddingBottom));
        // When content that does not fit system windows overflows the spec height of a
        // wrap-content window, flag Integer.MIN_VALUE is added. Unless dismissed, the window is
        // also set to MATCH_PARENT (-1) in both dimensions.
        if (!this.decorFitsSystemWindows && childAt.getMeasuredHeight() + paddingBottom > size2 && window.getAttributes().height == -2) {
            window.addFlags(Integer.MIN_VALUE);
            if (!this.dismissed) {
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // Without decor fitting, the insets shrink by the gaps between the child's bounds and this
        // view's edges, each clamped at 0. If all four gaps are 0, the insets are returned
        // unchanged.
        if (!this.decorFitsSystemWindows) {
            View childAt = getChildAt(0);
            int max = Math.max(0, childAt.getLeft());
            int max2 = Math.max(0, childAt.getTop());
            int max3 = Math.max(0, getWidth() - childAt.getRight());
            int max4 = Math.max(0, getHeight() - childAt.getBottom());
            if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                return insets.builder.inset(max, max2, max3, max4);
            }
        }
        return insets;
    }
}

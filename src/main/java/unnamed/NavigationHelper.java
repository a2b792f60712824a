/*
 * Gathers unrelated static helpers: a fixed set of Markdown node-type constants, a hit test of a
 * packed point against a layout node's bounds in root coordinates, and two upward searches of the
 * Android view tree. One search resolves a navigation controller and the other a view tree owner
 * stored as a view tag. The helpers share no state, and the constants are created once when the
 * class is initialised.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class NavigationHelper {
    /**
     * Each type is created once and shared. PARAGRAPH, LINK_LABEL, LINK_DESTINATION, LINK_TITLE
     * and LINK_TEXT use the constructor that also takes 0 and true; the rest pass only a name.
     */
    public static final MarkdownNodeType MARKDOWN_FILE = new MarkdownNodeType("MARKDOWN_FILE");
    public static final MarkdownNodeType UNORDERED_LIST = new MarkdownNodeType("UNORDERED_LIST");
    public static final MarkdownNodeType ORDERED_LIST = new MarkdownNodeType("ORDERED_LIST");
    public static final MarkdownNodeType LIST_ITEM = new MarkdownNodeType("LIST_ITEM");
    public static final MarkdownNodeType BLOCK_QUOTE = new MarkdownNodeType("BLOCK_QUOTE");
    public static final MarkdownNodeType CODE_FENCE = new MarkdownNodeType("CODE_FENCE");
    public static final MarkdownNodeType CODE_BLOCK = new MarkdownNodeType("CODE_BLOCK");
    public static final MarkdownNodeType CODE_SPAN = new MarkdownNodeType("CODE_SPAN");
    public static final MarkdownNodeType HTML_BLOCK = new MarkdownNodeType("HTML_BLOCK");
    public static final MarkdownNodeType PARAGRAPH = new MarkdownNodeType("PARAGRAPH", 0, true);
    public static final MarkdownNodeType EMPH = new MarkdownNodeType("EMPH");
    public static final MarkdownNodeType STRONG = new MarkdownNodeType("STRONG");
    public static final MarkdownNodeType LINK_DEFINITION = new MarkdownNodeType("LINK_DEFINITION");
    public static final MarkdownNodeType LINK_LABEL = new MarkdownNodeType("LINK_LABEL", 0, true);
    public static final MarkdownNodeType LINK_DESTINATION = new MarkdownNodeType("LINK_DESTINATION", 0, true);
    public static final MarkdownNodeType LINK_TITLE = new MarkdownNodeType("LINK_TITLE", 0, true);
    public static final MarkdownNodeType LINK_TEXT = new MarkdownNodeType("LINK_TEXT", 0, true);
    public static final MarkdownNodeType INLINE_LINK = new MarkdownNodeType("INLINE_LINK");
    public static final MarkdownNodeType FULL_REFERENCE_LINK = new MarkdownNodeType("FULL_REFERENCE_LINK");
    public static final MarkdownNodeType SHORT_REFERENCE_LINK = new MarkdownNodeType("SHORT_REFERENCE_LINK");
    public static final MarkdownNodeType IMAGE = new MarkdownNodeType("IMAGE");
    public static final MarkdownNodeType AUTOLINK = new MarkdownNodeType("AUTOLINK");
    public static final MarkdownNodeType SETEXT_1 = new MarkdownNodeType("SETEXT_1");
    public static final MarkdownNodeType SETEXT_2 = new MarkdownNodeType("SETEXT_2");
    public static final MarkdownNodeType ATX_1 = new MarkdownNodeType("ATX_1");
    public static final MarkdownNodeType ATX_2 = new MarkdownNodeType("ATX_2");
    public static final MarkdownNodeType ATX_3 = new MarkdownNodeType("ATX_3");
    public static final MarkdownNodeType ATX_4 = new MarkdownNodeType("ATX_4");
    public static final MarkdownNodeType ATX_5 = new MarkdownNodeType("ATX_5");
    public static final MarkdownNodeType ATX_6 = new MarkdownNodeType("ATX_6");

    // Checks whether the packed (x, y) position lies inside the node's bounds in root coordinates.
    public static final boolean containsPoint(SizedNode target, long position) {
        // A detached node, or one whose outer coordinator's tail is detached, makes the method
        // return false before any coordinates are read.
        if (target.node.isAttached) {
            LayoutCoordinator coordinator = (LayoutCoordinator) NodeUtils.requireLayoutNode(target).nodes.outerCoordinator;
            if (coordinator.tail.isAttached) {
                // localToRoot(0L) maps the node's local origin into root coordinates; the result
                // packs x as float bits in the high 32 bits and y in the low 32 bits, the same
                // layout the position argument uses.
                long topLeft = coordinator.localToRoot(0L);
                float left = Float.intBitsToFloat((int) (topLeft >> 32));
                float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
                // The size packs width and height as plain integers in the high and low halves, so
                // they are added to the float corner rather than decoded as float bits.
                long size = target.size;
                float bottom = (int) (size & 4294967295L) + top;
                float x = Float.intBitsToFloat((int) (position >> 32));
                // Both edges are inclusive: with top-left (10, 20) and size 100 x 50, x must lie
                // in 10..110 and y in 20..70, so the point (110, 70) counts as inside.
                if (left <= x && x <= (int) (size >> 32) + left) {
                    float y = Float.intBitsToFloat((int) (position & 4294967295L));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Walks the view hierarchy and returns the first NavController found.
    public static final NavigationController findNavController(View view) {
        // Builds a sequence starting from view with one indexed lambda, maps it through another
        // while dropping nulls, and takes the first remaining element.
        NavigationController controller = (NavigationController) SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(SequenceUtils.generate(new IndexedLambda(14), view), new IndexedLambda(15)));
        if (controller != null) {
            return controller;
        }
        // When no controller is found, the view and the message parts go to Errors.illegalState,
        // and null follows if that call returns.
        Errors.illegalState(view, " does not have a NavController set", "View ");
        return null;
    }

    // Looks for an owner stored as a view tag on the view or any of its parents.
    public static final ViewTreeOwner findViewTreeOwner(View view) {
        while (view != null) {
            // Only a tag that is a ViewTreeOwner counts; a missing tag or one of another type
            // leaves owner null, and the search moves up one level.
            Object tag = view.getTag(2131363302);
            ViewTreeOwner owner;
            if (tag instanceof ViewTreeOwner) {
                owner = (ViewTreeOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // The nearest owner wins: if both the parent and the grandparent carry one, the
            // parent's is returned. The loop ends with null once the parent is null or not a View.
            ViewParent parent = ViewParents.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }
}

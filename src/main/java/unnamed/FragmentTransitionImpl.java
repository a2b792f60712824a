/*
 * Abstract base for transition operations on untyped transition objects, plus three static
 * helpers. gatherTransitioningViews collects named views under a root. getBoundsOnScreen maps a
 * view's rectangle to screen coordinates, and isNullOrEmpty tests lists. A few instance methods
 * have defaults: two do nothing, one returns null, and v runs its end action at once.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class FragmentTransitionImpl {
	public abstract void a(View view, Object obj);

	public abstract void b(Object obj, ArrayList arrayList);

	public void c(Object obj) {
	}

	public abstract Object h(Object obj);

	public abstract Object y(Object obj);

	/**
	 * Appends, breadth first, the root and its descendants that have a transition name, unless the
	 * root is already in the list. Only named views are descended into. With an empty list and
	 * root A holding named B and unnamed C, whose child D is named, the result is A, B; D is never
	 * reached.
	 */
	public static void gatherTransitioningViews(View view, List list) {
		int size = list.size();
		int i = 0;
		while (true) {
			if (i >= size) {
				WeakHashMap weakHashMap = ViewTracking.viewMap;
				if (view.getTransitionName() != null) {
					list.add(view);
				}
				// Starting at the old size walks only entries added by this call, and the loop
				// picks up entries appended while it runs.
				for (int i2 = size; i2 < list.size(); i2++) {
					View view2 = (View)list.get(i2);
					if (view2 instanceof ViewGroup) {
						ViewGroup viewGroup = (ViewGroup)view2;
						int childCount = viewGroup.getChildCount();
						for (int i3 = 0; i3 < childCount; i3++) {
							View childAt = viewGroup.getChildAt(i3);
							int i4 = 0;
							// children already in the original part of the list are skipped
							while (true) {
								if (i4 >= size) {
									if (childAt.getTransitionName() != null) {
										list.add(childAt);
									}
									break;
								} else {
									if (list.get(i4) == childAt) {
										break;
									}
									i4++;
								}
							}
						}
					}
				}
				return;
			}
			if (list.get(i) == view) {
				return;
			}
			i++;
		}
	}

	/**
	 * Leaves rect unchanged when the view is not attached. Otherwise the view's local box goes
	 * through its own matrix and offset, then, for each View ancestor, that ancestor's scroll,
	 * matrix and offset. The root's screen position is added last.
	 */
	public static void getBoundsOnScreen(View view, Rect rect) {
		if (!view.isAttachedToWindow()) {
			return;
		}

		RectF rectF = new RectF();
		rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
		view.getMatrix().mapRect(rectF);
		// Example: a 50 by 30 view at left 10, top 20, in an untransformed parent scrolled down 5,
		// under a root at screen (0, 100), ends as 10, 115, 60, 145.
		rectF.offset(view.getLeft(), view.getTop());
		ViewParent parent = view.getParent();
		while (parent instanceof View) {
			View view2 = (View)parent;
			rectF.offset(-view2.getScrollX(), -view2.getScrollY());
			view2.getMatrix().mapRect(rectF);
			rectF.offset(view2.getLeft(), view2.getTop());
			parent = view2.getParent();
		}
		int[] iArr = new int[2];
		view.getRootView().getLocationOnScreen(iArr);
		rectF.offset(iArr[0], iArr[1]);
		// Edges are rounded one by one, so the result can differ by a pixel from the float box.
		rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
	}

	public Object i(ViewGroup viewGroup, Object obj) {
		return null;
	}

	public abstract boolean m(Object obj);

	public static boolean isNullOrEmpty(List list) {
		return list == null || list.isEmpty();
	}

	public abstract Object n(Object obj, Object obj2, Object obj3);

	public abstract void s(View view, Object obj);

	public abstract void x(Object obj, ArrayList arrayList, ArrayList arrayList2);

	/**
	 * Runs the end action at once instead of waiting for a transition. The runnable must be a
	 * TransitionEndAction, or the cast fails.
	 */
	public void v(Object obj, TransitionSignal signal, TransitionController controller, Runnable runnable) {
		((TransitionEndAction) runnable).run();
	}

	public abstract void q(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2);

	public abstract void t(Object obj, Rect rect);

	public void r(Object obj, float f){}

	public abstract void p(Object obj, View view, ArrayList arrayList);

	public void d(Object obj, TransitionCallback listener) {
	}

	public abstract void w(Object obj, View view, ArrayList arrayList);

	public abstract boolean l();

	public abstract void e(ViewGroup viewGroup, Object obj);

	public abstract boolean g(Object obj);

	public abstract void u(Fragment fragment, Object obj, TransitionSignal signal, Runnable runnable);

	public abstract Object o(Object obj, Object obj2);
}

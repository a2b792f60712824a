/*
 * Menu click listener that works in one of two modes. Mode 0 reflectively calls a handler Method
 * on a target object. Mode 1 forwards the click, with the item rewrapped, to another listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
	/**
	 * Single parameter type, MenuItem.class, matching the one menuItem argument that mode 0 passes
	 * to the method.
	 */
	public static final Class[] PARAMETER_TYPES;

	static {
		PARAMETER_TYPES = new Class[]{MenuItem.class};
	}

	public final int mode;
	public Object handler;
	public Object target;

	/**
	 * handler and target start unset here and must be assigned before a click, with handler
	 * holding a Method. A null handler is caught, reported and makes the click return false.
	 */
	public MenuItemClickWrapper() {
		this.mode = 0;
	}

	public MenuItemClickWrapper(MenuWrapperBase wrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
		this.mode = 1;
		this.handler = wrapper;
		this.target = onMenuItemClickListener;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		boolean invoke;
		// 0: reflective handler method called on the target, otherwise a wrapped listener
		switch (this.mode) {
			case 0:
				Object obj = this.target;
				Method method = (Method) this.handler;
				try {
					// A boolean return becomes the click result. Any other return type counts as
					// handled and yields true.
					if (method.getReturnType() == Boolean.TYPE) {
						invoke = (Boolean) method.invoke(obj, new Object[]{menuItem});
					} else {
						method.invoke(obj, new Object[]{menuItem});
						invoke = true;
					}
				} catch (Exception e) {
					ErrorReporter.report(e);
					invoke = false;
				}
				return invoke;

			default:
				return ((MenuItem.OnMenuItemClickListener) this.target).onMenuItemClick(((MenuWrapperBase) this.handler).wrapMenuItem(menuItem));
		}
	}
}

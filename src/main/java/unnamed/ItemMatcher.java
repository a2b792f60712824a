/*
 * Declares a pairwise matches test and a dispatch call taking an ItemMatchListener.
 */
package unnamed;

public interface ItemMatcher {
	void dispatch(ItemMatchListener listener);

	boolean matches(Object obj, Object obj2);
}

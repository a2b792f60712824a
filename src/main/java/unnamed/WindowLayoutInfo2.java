/*
 * Wrapper around a list of display features whose equality and hash code come from the list, so
 * two instances with equal lists are equal. toString hands the list to ro0.O with ", " as
 * separator and the WindowLayoutInfo prefix and suffix.
 */
package unnamed;

import java.util.List;

public final class WindowLayoutInfo2 {
    public final List displayFeatures;

    public WindowLayoutInfo2(List list) {
        this.displayFeatures = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The other object must be of exactly this class; null or any other type gives false.
        if (obj != null && WindowLayoutInfo2.class.equals(obj.getClass())) {
            WindowLayoutInfo2 windowLayoutInfo2 = (WindowLayoutInfo2) obj;
            return this.displayFeatures.equals(windowLayoutInfo2.displayFeatures);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        return ro0.O(this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}

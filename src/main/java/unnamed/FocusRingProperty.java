/*
 * Lets a FloatProperty-based animator drive the C field of a FocusRingDrawable. get returns C
 * boxed as an Object, and both accessors cast their target, so any other object type throws
 * ClassCastException.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

/**
 * 以 FloatProperty 形式读写 FocusRingDrawable 的 C 值，写入后使其重绘。
 */
public final class FocusRingProperty extends FloatProperty {
    public FocusRingProperty(String name) {
        super(name);
    }

    @Override
    public final Object get(Object object) {
        return ((FocusRingDrawable) object).C;
    }

    @Override
    public final void setValue(Object object, float value) {
        FocusRingDrawable drawable = (FocusRingDrawable) object;
        drawable.C = value;
        drawable.invalidateSelf();
    }
}

/*
 * Describes a typed argument that is parsed from a string, stored in and read from an Android
 * Bundle, compared and printed, with shared constants for the common kinds. Each constant is a
 * SimpleArgumentType or a CompositeArgumentType built from a nullable flag and an integer tag.
 * Subclasses supply parsing, storage and the type name. The base class supplies string conversion,
 * equality and a toString fixed to that name.
 */
package unnamed;

import android.os.Bundle;

public abstract class ArgumentType {
    public static final SimpleArgumentType BOOL_TYPE = new SimpleArgumentType(false, 2);
    public static final SimpleArgumentType BOOL_ARRAY_TYPE = new SimpleArgumentType(false, 4);
    public static final CompositeArgumentType INT_TYPE = new CompositeArgumentType(true, 4);
    public static final CompositeArgumentType INT_ARRAY_TYPE = new CompositeArgumentType(true, 5);
    public static final SimpleArgumentType LONG_TYPE = new SimpleArgumentType(false, 3);
    public static final CompositeArgumentType LONG_ARRAY_TYPE = new CompositeArgumentType(true, 6);
    public static final CompositeArgumentType FLOAT_TYPE = new CompositeArgumentType(true, 7);
    public static final SimpleArgumentType FLOAT_ARRAY_TYPE = new SimpleArgumentType(false, 1);
    public static final CompositeArgumentType STRING_TYPE = new CompositeArgumentType(true, 2);
    public static final CompositeArgumentType STRING_ARRAY_TYPE = new CompositeArgumentType(true, 3);
    public static final SimpleArgumentType INT_TYPE_NON_NULL = new SimpleArgumentType(false, 0);
    public static final CompositeArgumentType BOOL_TYPE_NON_NULL = new CompositeArgumentType(true, 0);
    public static final CompositeArgumentType LONG_TYPE_NON_NULL = new CompositeArgumentType(true, 1);
    public static final SimpleArgumentType SERIALIZABLE_TYPE = new SimpleArgumentType(true, 5);
    public static final CompositeArgumentType PARCELABLE_TYPE = new CompositeArgumentType(true, 8);
    public static final CompositeArgumentType STRING_TYPE_NON_NULL = new CompositeArgumentType(true, 9);
    /**
     * Fixed at construction from the constructor argument and never reassigned here.
     */
    public final boolean mNullable;

    public ArgumentType(boolean z) {
        this.mNullable = z;
    }

    public abstract Object parseValue(String str, Bundle bundle);

    public abstract String getTypeName();

    /**
     * This default does not consult the previous value t; the string alone decides the result
     * through fromString, so any merging with t must come from an override.
     */
    public Object parseValueWithDefault(Object t, String str) {
        return fromString(str);
    }

    public abstract Object fromString(String str);

    public abstract void putValue(Bundle bundle, String str, Object t);

    public String toValueString(Object t) {
        return String.valueOf(t);
    }

    /**
     * Default equality goes through ObjectUtils.areEqual; subclasses whose values need another
     * comparison override this.
     */
    public boolean valueEquals(Object obj, Object obj2) {
        return ObjectUtils.areEqual(obj, obj2);
    }

    /**
     * Final, so every subclass prints as its getTypeName value.
     */
    @Override
    public final String toString() {
        return getTypeName();
    }
}

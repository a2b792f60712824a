/*
 * Navigation argument type for Serializable classes: it stores the class and reads or writes
 * values in a Bundle by key. Both constructors reject non-Serializable classes, and the
 * one-argument form also passes true to the base and rejects enums. Parsing default values from
 * strings throws, b reports the class's full name, and equality and hashing follow the class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableNavType extends NavTypeBase {
    public final Class type;

    /**
     * The int parameter is never read. It only tells this constructor apart; this one passes false
     * to the base and accepts enum classes.
     */
    public SerializableNavType(int ignored, Class serializableClass) {
        super(false);

        if (!Serializable.class.isAssignableFrom(serializableClass)) {
            ErrorReporter.fail(serializableClass, " does not implement Serializable.");
            // throw null stops the constructor here even if fail returns normally.
            throw null;
        }

        this.type = serializableClass;
    }

    public SerializableNavType(Class serializableClass) {
        super(true);

        if (!Serializable.class.isAssignableFrom(serializableClass)) {
            ErrorReporter.fail(serializableClass, " does not implement Serializable.");
            throw null;
        } else if (serializableClass.isEnum()) {
            ErrorReporter.fail(serializableClass, " is an Enum. You should use EnumType instead.");
            throw null;
        }

        this.type = serializableClass;
    }

    @Override
    public Serializable d(String value) {
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public String b() {
        return type.getName();
    }

    @Override
    public final Object a(String key, Bundle bundle) {
        return (Serializable) bundle.get(key);
    }

    @Override
    public final void e(Bundle bundle, String key, Object value) {
        Serializable castedValue = (Serializable) value;
        // cast throws ClassCastException before anything is written when the value is not an
        // instance of type; a String stored under a Date type fails here.
        type.cast(castedValue);

        bundle.putSerializable(key, castedValue);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SerializableNavType)) return false;

        SerializableNavType that = (SerializableNavType) o;

        return type.equals(that.type);
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }
}

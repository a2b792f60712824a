/*
 * Returns one stored adapter for a requested type, with the integer kind choosing which types
 * match: kind 0 matches only Number, and any other kind matches Calendar and GregorianCalendar.
 * For every other raw type create returns null, and toString spells out the matched types only for
 * kind 1.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class AdapterFactory implements TypeAdapterFactory {
    public final int kind;
    public final TypeAdapter delegate;

    public AdapterFactory(TypeAdapter adapter, int kind) {
        this.kind = kind;
        this.delegate = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // The raw type is compared by identity, so subclasses of Number, and Calendar subclasses
        // other than GregorianCalendar, get null.
        switch (this.kind) {
            case 0:
                if (typeToken.rawType == Number.class) {
                    return (NumberTypeAdapter) this.delegate;
                }
                return null;
            default:
                Class cls = typeToken.rawType;
                if (cls == Calendar.class || cls == GregorianCalendar.class) {
                    return (CalendarTypeAdapter) this.delegate;
                }
                return null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((CalendarTypeAdapter) this.delegate) + "]";
            default:
                return super.toString();
        }
    }
}

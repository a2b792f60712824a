/*
 * Adapter factory that only serves java.sql.Timestamp, wrapping the adapter the context returns
 * for Date; any other raw type gets null.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements SessionFactory {
    @Override
    public final TypeAdapterBase create(BitmapTarget gson, TypeToken type) {
        TypeAdapterBase adapter = null;
        // The test is on the exact raw type, so a subclass of Timestamp also gets null.
        if (type.getRawType() == Timestamp.class) {
            final TypeAdapterBase dateTypeAdapter = gson.getAdapter(Date.class);
            adapter = new TimestampTypeAdapter(dateTypeAdapter);
        }
        return adapter;
    }
}

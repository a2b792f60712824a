/*
 * Checks once, at class load, whether java.sql types exist. When they do, it sets static date and
 * timestamp adapters and an unmodifiable list of three adapter factories; when they don't, it sets
 * null adapters and an empty list.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeAdapters {

   public static SqlDateType timestampAdapter;

   public static List<SessionFactory> adapterFactories;

   public static SqlDateType dateAdapter;
   public static final boolean sqlTypesAvailable;

   static {

       boolean available = false;
       try {
         // Looking the class up by name lets a runtime without java.sql take the empty branch
         // instead of failing.
         Class.forName("java.sql.Date");
         available = true;
      } catch (ClassNotFoundException ignored) {
      }
      sqlTypesAvailable = available;
      if (available) {
         dateAdapter = new SqlDateType(0, Date.class);
         timestampAdapter = new SqlDateType(1, Timestamp.class);
          adapterFactories = Collections.unmodifiableList(Arrays.asList(new SessionFactory[]{SqlDateAdapter.FACTORY, SqlTimeAdapter.FACTORY, SqlTimestampAdapter.FACTORY}));
      } else {
         dateAdapter = null;
         timestampAdapter = null;
         adapterFactories = Collections.emptyList();
      }
   }
}

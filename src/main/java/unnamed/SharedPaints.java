/*
 * Holds a single Paint built once at class load and shared through a static field.
 */
package unnamed;

import android.graphics.Paint;

public abstract class SharedPaints {
    public static final Paint sharedPaint = new Paint(3);
}

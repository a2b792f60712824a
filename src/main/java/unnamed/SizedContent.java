/*
 * Sized content exposing width, height, properties and refresh; getCallback returns null unless an
 * implementation overrides it.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface SizedContent {
    default Function1 getCallback() {
        return null;
    }

    int getHeight();

    Map getProperties();

    int getWidth();

    void refresh();
}

/*
 * Static wrappers let callers that hold a Composer fetch string resources. The plain-id names all
 * route through stringResource(id, composer), and the format-argument names route through
 * stringResourceWithArgs, with both fixing Compose's changed flags at 0. Canvas instead forwards
 * the caller's changed value to foundation's Canvas. The aliases differ only in name, so behaviour
 * changes belong in the two base methods.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function1;

/**
 * androidx.compose.ui.res.StringResources_androidKt.stringResource with the composer passed in, under the names
 * the callers use; the non-@Composable Kotlin callers cannot call the @Composable function themselves.
 * Canvas is foundation's Canvas(modifier, onDraw), which R8 merged into the same class.
 */
public final class StringResources {
    /**
     * The constructor is private so the class is never instantiated, and all members are static.
     */
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String get(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String getString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String stringResourceWithArgs(int id, Object[] formatArgs, Composer composer) {
        // formatArgs is handed to the vararg overload as an array, so its elements fill the format
        // placeholders in order.
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static String format(int id, Object[] formatArgs, Composer composer) {
        return stringResourceWithArgs(id, formatArgs, composer);
    }

    public static String formatString(int id, Object[] formatArgs, Composer composer) {
        return stringResourceWithArgs(id, formatArgs, composer);
    }

    public static String formattedString(int id, Object[] formatArgs, Composer composer) {
        return stringResourceWithArgs(id, formatArgs, composer);
    }

    public static String formattedStringResource(int id, Object[] formatArgs, Composer composer) {
        return stringResourceWithArgs(id, formatArgs, composer);
    }

    public static void Canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}

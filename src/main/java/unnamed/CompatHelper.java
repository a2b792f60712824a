/*
 * Static wrappers that each make one platform call. They cover cursor movement within a text run,
 * opening a content URI as any image type, setting system-bar contrast enforcement, and saving
 * styleable attribute data for a coordinator layout.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;

public abstract class CompatHelper {
    public static int findNextCursor(TextPaint paint, CharSequence chars, int i, int i2) {
        // The run context is chars 0 up to i, treated as left-to-right. The result is the next
        // valid cursor position after offset i2, so multi-character clusters are stepped over as
        // one unit.
        int indices2 = paint.getTextRunCursor(chars, 0, i, /*isRtl*/false, i2, Paint.CURSOR_AFTER);
        return indices2;
    }

    public static int findPreviousCursor(TextPaint paint, CharSequence chars, int i, int i2) {
        // Uses the same context as findNextCursor but returns the valid cursor position before
        // offset i2.
        int indices2 = paint.getTextRunCursor(chars, 0, i, /*isRtl*/false, i2, Paint.CURSOR_BEFORE);
        return indices2;
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle options) throws FileNotFoundException {
        // The null cancellation signal means the open cannot be cancelled. A resource that cannot
        // be opened surfaces as FileNotFoundException.
        return resolver.openTypedAssetFile(uri, "image/*", options, null);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveStyleableData(CoordinatorLayout instance, Context context, int[] ints, AttributeSet attributeSet, TypedArray typedArray) {
        // Records the attributes against a fixed default style attribute resource id, with 0 for
        // the default style resource.
        instance.saveAttributeDataForStyleable(context, ints, attributeSet, typedArray, 2130968965, 0);
    }
}

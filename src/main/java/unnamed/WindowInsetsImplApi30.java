/*
 * Answers window inset queries straight from the platform WindowInsets, converting each type mask
 * to the platform form and wrapping the returned insets in the library's Insets type.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsImplApi30 extends WindowInsetsImpl {
    /**
     * Shared consumed insets, built from the platform's CONSUMED value with no root view.
     */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toWindowInsetsCompat(null, WindowInsets.CONSUMED);

    public WindowInsetsImplApi30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    /**
     * Copies state from another instance of this class through the parent constructor.
     */
    public WindowInsetsImplApi30(WindowInsetsCompat windowInsetsCompat, WindowInsetsImplApi30 windowInsetsImplApi30) {
        super(windowInsetsCompat, windowInsetsImplApi30);
    }

    @Override
    public final void attachRootView(View view) {
    }

    @Override
    public Insets getInsets(int i) {
        return Insets.toInsets(this.platformInsets.getInsets(TypeConverter.toPlatformType(i)));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int i) {
        return Insets.toInsets(this.platformInsets.getInsetsIgnoringVisibility(TypeConverter.toPlatformType(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(TypeConverter.toPlatformType(i));
    }
}

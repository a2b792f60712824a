/*
 * Window-insets listener that hands each insets dispatch to one of two ViewUtil helpers, chosen by
 * mode, and returns whatever insets that helper returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.helpshift.util.ViewUtil;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final int mode;

    public InsetsPaddingListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        switch (this.mode) {
            case 0:
                // Only mode 0 uses a; every other value, negatives included, uses b.
                return ViewUtil.a(v, windowInsets);

            default:
                return ViewUtil.b(v, windowInsets);
        }
    }
}

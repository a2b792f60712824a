/*
 * Offers two shared factories that each wrap a new Android Magnifier for the given view in an r25,
 * with the variant choosing the wrapper and the answer from a().
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements s25 {

    public static final MagnifierFactory FALLBACK = new MagnifierFactory(0);
    public static final MagnifierFactory MAGNIFIER = new MagnifierFactory(1);

    public final int variant;

    public MagnifierFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean a() {
        // Variant 0 answers false; every other variant answers true.
        switch (variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final r25 b(View view, bj1 density) {
        switch (variant) {
            case 0:
                // Both branches build the Magnifier from the view alone; only the wrapper differs,
                // t25 for variant 0 and v25 otherwise.
                return new t25(new Magnifier(view));
            default:
                return new v25(new Magnifier(view));
        }
    }
}

/*
 * Captures a fixed set of arguments so one call can be replayed: each invoke hands the stored
 * count, colors and changed flags, with the composer and force value supplied at that moment, to
 * PdfFilterFieldKt.restartHiddenSelectionLine.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.pdf.compose.PdfFilterFieldKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of the hidden-selection line under the filter field. */
public final class IntPairRestartLambda implements Function2<Composer, Integer, Unit> {
    public final int count;
    public final AppColors colors;
    public final int changed;
    public final byte kind;

    public IntPairRestartLambda(int count, AppColors colors, int changed, byte kind) {
        this.count = count;
        this.colors = colors;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Only composer and force vary between replays; the three final fields stay exactly as
        // captured.
        return PdfFilterFieldKt.restartHiddenSelectionLine(count, colors, changed, composer, force);
    }
}

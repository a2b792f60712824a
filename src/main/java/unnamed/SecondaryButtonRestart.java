/*
 * Holds the six arguments of one SecondaryButton call. When Compose invokes it with a composer and
 * a force value, it passes all eight on to PdfImportButtonsKt.restartSecondaryButton and returns
 * the resulting Unit. Every field is final and set only in the constructor, so each invoke repeats
 * the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.pdf.compose.PdfImportButtonsKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of SecondaryButton: re-runs it with the captured arguments. */
public final class SecondaryButtonRestart implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final boolean enabled;
    public final AppColors appColors;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public SecondaryButtonRestart(String text, boolean enabled, AppColors appColors, Function0 onClick, Modifier modifier, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.appColors = appColors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // The captured values go in constructor order, with composer and force last.
        return PdfImportButtonsKt.restartSecondaryButton(text, enabled, appColors, onClick, modifier, changed, composer, force);
    }
}

/*
 * Carries every argument of one PdfImportButtons call, including the changed and defaults bit
 * masks, and replays them through PdfImportButtonsKt.restartPdfImportButtons each time invoke gets
 * a composer and a force value. Nothing is recomputed between calls, so each replay sees the state
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.pdf.compose.PdfImportButtonsKt;
import com.dalvavel.concepts.pdf.model.PdfImportUiState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of PdfImportButtons: re-runs it with the captured arguments and defaults. */
public final class PdfImportButtonsRestart implements Function2<Composer, Integer, Unit> {
    public final PdfImportUiState uiState;
    public final AppColors appColors;
    public final Function1 sendUiEvent;
    public final Modifier modifier;
    public final boolean importButtonsEnabled;
    /**
     * changed and defaults are the masks from the original call; they reach the helper unchanged
     * on every invoke.
     */
    public final int changed;
    public final int defaults;
    public final byte kind;

    public PdfImportButtonsRestart(PdfImportUiState uiState, AppColors appColors, Function1 sendUiEvent, Modifier modifier,
            boolean importButtonsEnabled, int changed, int defaults, byte kind) {
        this.uiState = uiState;
        this.appColors = appColors;
        this.sendUiEvent = sendUiEvent;
        this.modifier = modifier;
        this.importButtonsEnabled = importButtonsEnabled;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // The typed Function2 signature fixes composer and force types at compile time, so no
        // casts are needed; the captured fields go first, in field order up to defaults, then
        // composer and force.
        return PdfImportButtonsKt.restartPdfImportButtons(uiState, appColors, sendUiEvent, modifier, importButtonsEnabled, changed, defaults, composer, force);
    }
}

/*
 * Captures one ImportButtons call's UI state, colors, event sink, modifier and changed mask so the
 * composable can be run again. Invoke supplies the composer and force flag it receives and
 * forwards everything to PdfImportButtonsKt.restartImportButtons.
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

/** Restart block of ImportButtons: re-runs it with the captured arguments. */
public final class ImportButtonsRestart implements Function2<Composer, Integer, Unit> {
    public final PdfImportUiState uiState;
    public final AppColors appColors;
    public final Function1 sendUiEvent;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public ImportButtonsRestart(PdfImportUiState uiState, AppColors appColors, Function1 sendUiEvent, Modifier modifier, int changed, byte kind) {
        this.uiState = uiState;
        this.appColors = appColors;
        this.sendUiEvent = sendUiEvent;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // The changed mask is the one captured at construction, while composer and force come
        // fresh from each invoke; argument order must match restartImportButtons.
        return PdfImportButtonsKt.restartImportButtons(uiState, appColors, sendUiEvent, modifier, changed, composer, force);
    }
}

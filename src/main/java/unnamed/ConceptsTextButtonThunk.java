/*
 * Captures the arguments of one ConceptsTextButton call so the composition can rerun it: invoke
 * passes the stored values, plus the composer and flag int it receives, to
 * OverlaysKt.runConceptsTextButton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.compose.OverlaysKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ConceptsTextButton. */
public final class ConceptsTextButtonThunk implements Function2 {
    public final Function0 onClick;
    public final int textRes;
    public final int textColor;
    public final Modifier modifier;
    public final long fontSize;
    public final int fontWeight;
    public final boolean bold;
    /**
     * changed and defaults are passed back exactly as captured on every rerun; only the second
     * invoke argument is new per call.
     */
    public final int changed;
    public final int defaults;

    public ConceptsTextButtonThunk(Function0 onClick, int textRes, int textColor, Modifier modifier, long fontSize,
            int fontWeight, boolean bold, int changed, int defaults) {
        this.onClick = onClick;
        this.textRes = textRes;
        this.textColor = textColor;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.bold = bold;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The raw Function2 arguments are cast here, so anything but a Composer and a Number
        // throws ClassCastException.
        return OverlaysKt.runConceptsTextButton(this.onClick, this.textRes, this.textColor, this.modifier, this.fontSize,
                this.fontWeight, this.bold, this.changed, this.defaults, (Composer) composer, ((Number) flags).intValue());
    }
}

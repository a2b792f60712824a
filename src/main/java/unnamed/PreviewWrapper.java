package unnamed;

import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.compose.OverlaysKt;
import com.dalvavel.concepts.objects.compose.component.PacksLockedBannerKt;

import kotlin.jvm.functions.Function2;

/**
 * (composer, changed) lambda over one captured int; kind 17 draws the close-button icon in colour value,
 * 18 restarts OverlaysPreview, 19 restarts PacksLockedBannerIcon (value is the captured changed flags).
 */
public final class PreviewWrapper implements Function2 {
    public final int value;
    public final int kind;

    public PreviewWrapper(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        int f = ((Number) flags).intValue();
        switch (this.kind) {
            case 17:
                return OverlaysKt.runCloseButtonContent(this.value, c, f);
            case 18:
                return OverlaysKt.runOverlaysPreview(this.value, c, f);
            case 19:
                return PacksLockedBannerKt.packsLockedBannerIconUpdate(this.value, c, f);
            default:
                throw new IllegalStateException("Unknown preview lambda " + this.kind);
        }
    }
}

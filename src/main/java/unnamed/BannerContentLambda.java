/*
 * Holds one string, one AppColors and one flags int, and re-runs one of six text composables that
 * all take the same five arguments. invoke casts the composer and unboxes the changed value before
 * it dispatches.
 */
package unnamed;

import com.dalvavel.concepts.dialog.DModeDialogContentKt;
import com.dalvavel.concepts.drive.DriveFolderBrowserKt;
import com.dalvavel.concepts.objects.compose.component.BannerKt;
import com.dalvavel.concepts.sharing.compose.ComponentsKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

// Recomposition callback for text composables; the opcode selects which one is re-invoked.
public final class BannerContentLambda implements Function2 {
    public final byte opcode;
    public final AppColors colors;
    public final int flags;
    public final String text;

    /**
     * Every opcode reads the same three fields, so a single constructor serves all six targets.
     */
    public BannerContentLambda(String text, AppColors colors, int flags, byte kind) {
        this.opcode = kind;
        this.text = text;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        byte opcode = this.opcode;
        int flags = this.flags;
        AppColors colors = this.colors;
        String text = this.text;
        sv0 composer = (sv0) composerObject;
        // Unboxing throws NullPointerException for a null changed value and ClassCastException for
        // a non-Integer.
        int changed = (Integer) changedObject;
        switch (opcode) {
            case 0: {
                return BannerKt.bannerText(text, colors, flags, composer, changed);
            }
            case 1: {
                return ComponentsKt.sectionHeader(text, colors, flags, composer, changed);
            }
            case 2: {
                return ComponentsKt.bodyText(text, colors, flags, composer, changed);
            }
            case 3: {
                return ComponentsKt.captionText(text, colors, flags, composer, changed);
            }
            case 4: {
                return DModeDialogContentKt.dialogTitle(text, colors, flags, composer, changed);
            }
            // Opcode 5 and every unlisted byte fall through to folderHeader.
            default: {
                return DriveFolderBrowserKt.folderHeader(text, colors, flags, composer, changed);
            }
        }
    }
}

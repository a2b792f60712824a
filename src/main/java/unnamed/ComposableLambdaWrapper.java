/*
 * Adapts a six-argument function call into one of two border-text render calls, chosen by variant,
 * after working out which inputs changed since the last run. The sixth argument is an int bitmask
 * of per-argument change flags; flags the caller did not supply are filled in by asking the
 * composer passed as the fifth argument. When the mask shows nothing changed the call skips to the
 * end of its group instead of rendering, and the stored SavedStateStore is handed to the renderer
 * on every render.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class ComposableLambdaWrapper implements Function6 {
    /**
     * 0 selects render; any other value selects renderWithSpec, which also receives an extra 0 and
     * null.
     */
    public final int variant;
    public final SavedStateStore renderer$delegate;

    public ComposableLambdaWrapper(SavedStateStore savedStateStore, int variant) {
        this.variant = variant;
        this.renderer$delegate = savedStateStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        boolean hasSpecChanges;
        // obj6 must be a non-null Integer; unboxing null throws NullPointerException, as do the
        // getClass checks on a null string, modifier or text style.
        int intValue = (Integer) obj6;
        boolean hasChanges = true;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                Modifier modifier = (Modifier) obj2;
                BorderStroke borderStroke = (BorderStroke) obj3;
                TextStyle textStyle = (TextStyle) obj4;
                RenderState renderState = (RenderState) obj5;
                str.getClass();
                modifier.getClass();
                textStyle.getClass();
                // Each argument owns a bit pair (6, 48, 384, 3072 for arguments one to four); when
                // the caller left a pair zero the composer is asked, setting the low bit (2, 16,
                // 128, 1024) for unchanged or the high bit (4, 32, 256, 2048) for changed.
                if ((intValue & 6) == 0) {
                    intValue |= true != ((ComposerImpl) renderState).changed(str) ? 2 : 4;
                }
                if ((intValue & 48) == 0) {
                    intValue |= true != ((ComposerImpl) renderState).changed(modifier) ? 16 : 32;
                }
                if ((intValue & 384) == 0) {
                    // Only the stroke width is compared, so a new BorderStroke with the same width
                    // counts as unchanged; borderStroke must not be null here or at the render
                    // call.
                    intValue |= true != ((ComposerImpl) renderState).changedFloat(borderStroke.width) ? 128 : 256;
                }
                if ((intValue & 3072) == 0) {
                    intValue |= true != ((ComposerImpl) renderState).changed(textStyle) ? 1024 : 2048;
                }
                // Skipping needs bit 0 clear and bits 2, 16, 128, 1024 and 8192 set: four
                // unchanged checks give 1170, plus 8192 from the caller gives 9362 and hasChanges
                // turns false, while 1170 alone masks to 1170 and keeps it true.
                if ((intValue & 9363) == 9362) {
                    hasChanges = false;
                }
                if (((ComposerImpl) renderState).shouldExecute(intValue & 1, hasChanges)) {
                    // intValue & 8190 forwards bits 1 to 12, dropping bit 0 and everything from
                    // bit 13 up.
                    BorderRenderer.render(str, modifier, borderStroke.width, textStyle, null, 0, 0, this.renderer$delegate, (ComposerImpl) renderState, intValue & 8190);
                } else {
                    ((ComposerImpl) renderState).skipToGroupEnd();
                }
                break;
            // Same change tracking as variant 0; only the final render call differs.
            default:
                String str2 = (String) obj;
                Modifier modifier2 = (Modifier) obj2;
                BorderStroke borderStroke2 = (BorderStroke) obj3;
                TextStyle textStyle2 = (TextStyle) obj4;
                RenderState renderState2 = (RenderState) obj5;
                str2.getClass();
                modifier2.getClass();
                textStyle2.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= true != ((ComposerImpl) renderState2).changed(str2) ? 2 : 4;
                }
                if ((intValue & 48) == 0) {
                    intValue |= true != ((ComposerImpl) renderState2).changed(modifier2) ? 16 : 32;
                }
                if ((intValue & 384) == 0) {
                    intValue |= true != ((ComposerImpl) renderState2).changedFloat(borderStroke2.width) ? 128 : 256;
                }
                if ((intValue & 3072) == 0) {
                    intValue |= true != ((ComposerImpl) renderState2).changed(textStyle2) ? 1024 : 2048;
                }
                if ((intValue & 9363) == 9362) {
                    hasSpecChanges = false;
                } else {
                    hasSpecChanges = true;
                }
                if (((ComposerImpl) renderState2).shouldExecute(intValue & 1, hasSpecChanges)) {
                    BorderRenderer.renderWithSpec(str2, modifier2, borderStroke2.width, textStyle2, 0, null, 0, 0, this.renderer$delegate, (ComposerImpl) renderState2, intValue & 8190);
                } else {
                    ((ComposerImpl) renderState2).skipToGroupEnd();
                }
                break;
        }
        // Unit is returned whether the call rendered or skipped.
        return Unit.INSTANCE;
    }
}

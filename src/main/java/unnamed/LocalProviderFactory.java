/*
 * One Function0 type serves many default providers, and the kind byte fixed at construction picks
 * the behaviour. Each invoke returns a default value, returns null, or throws to signal that a
 * required local was never supplied. The switch runs again on every call, so kinds 8, 12, 14, 15,
 * 18 and 19 build a new object each time.
 */
package unnamed;

import com.dalvavel.concepts.common.compose.ComponentCatalogKt;
import com.dalvavel.concepts.compose.ConceptsTextFieldKt;
import com.dalvavel.concepts.objects.compose.component.ComponentKt;
import com.dalvavel.concepts.reengagement.ComposablesKt;
import com.dalvavel.concepts.view.DialogWorkspace;

import kotlin.jvm.functions.Function0;

public final class LocalProviderFactory implements Function0 {
    public final byte kind;

    public LocalProviderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 9 to 11, 17 and 20 to 22 have no usable default and throw IllegalStateException
        // naming the missing local. Reading one of them without providing a value fails at that
        // read.
        switch (this.kind) {
            case 0:
                return ComponentCatalogKt.defaultOnClick();
            case 1:
                return com.dalvavel.concepts.objects.compose.component.ComponentCatalogKt.defaultScrollStates();
            case 2:
                return com.dalvavel.concepts.objects.compose.component.ComponentCatalogKt.constrainItemWidthFromSlotWidth();
            case 3:
                return ComponentKt.constrainItemWidthFromSlotWidth();
            case 4:
                return ComposablesKt.defaultFont();
            case 5:
                return ComposablesKt.defaultHeadingSize();
            case 6:
                return ComposablesKt.defaultFontFamily();
            case 7:
                return ComposablesKt.defaultFontWeight();
            case 8:
                // Kinds 8 and 19 return another LocalDefaultFactory instead of a value. The two
                // differ only in its kind byte, 0 or 1.
                return new LocalDefaultFactory((byte) 0);
            case 9:
                throw new IllegalStateException("No local Padding");
            case 10:
                throw new IllegalStateException("No local MarkdownDimens");
            case 11:
                throw new IllegalStateException("No local ImageTransformer");
            case 12:
                return new DefaultMarkdownStyle();
            case 13:
                return ImageSizeKind.IMAGE_WIDTH;
            case 14:
                return new DefaultWrapper(new WrappedDefault());
            case 15:
                return new DefaultMarkdownSettings();
            case 16:
                return DefaultStyles.createWithDefaults(4194303);
            case 17:
                throw new IllegalStateException("No local MarkdownAnimations");
            case 18:
                return new DefaultLocalState();
            case 19:
                return new LocalDefaultFactory((byte) 1);
            case 20:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
            case 21:
                throw new IllegalStateException("No local MarkdownColors");
            case 22:
                throw new IllegalStateException("No local MarkdownTypography");
            case 23:
                // Kind 23 provides null as its default, so readers must accept a missing value.
                return null;
            case 24:
                // raiseError runs first. The ProviderFailure throw then ends the branch, so no
                // value is returned even if raiseError returns normally.
                ComposeRuntimeChecks.raiseError("Unexpected call to default provider");
                throw new ProviderFailure((byte) 7);
            case 25:
                return ConceptsTextFieldKt.noOpAction();
            case 26:
                // Boxed so the result fits the Object return type.
                return Float.valueOf(1.0f);
            case 27:
                return DialogWorkspace.defaultWorkspace();
            case 28:
                return DialogWorkspace.defaultCallbacks();
            // Kind 29 and above, and any negative byte, land here and get the default dialog
            // state.
            default:
                return DialogWorkspace.defaultDialogState();
        }
    }
}

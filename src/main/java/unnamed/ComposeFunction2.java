/*
 * Packs several composable bodies into one Function2 that takes a composer and an Integer of
 * flags. The kind field picks the body, and its arguments come from four untyped fields. Kind 0
 * lays out a box node with a remembered modifier callback and two child contents. Kind 1 forwards
 * to the free samples banner message, and any other kind draws a primary button. Each constructor
 * must store its objects in the fields that the matching branch casts them from, or invoke fails
 * with ClassCastException.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.component.FreeSamplesBannerKt;
import com.dalvavel.concepts.objects.model.list.FreeSamplesState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFunction2 implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value takes the
     * default branch, including the 2 set by the button constructor.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeFunction2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind to 2 and puts the click callback in second and the modifier in first, the order
     * in which the default branch reads them back.
     */
    public ComposeFunction2(Function0 function0, ComposeModifier composeModifier, ButtonConfig buttonConfig, ButtonStyle buttonStyle, int i) {
        this.kind = 2;
        this.second = function0;
        this.first = composeModifier;
        this.third = buttonConfig;
        this.fourth = buttonStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object comp, Object force) {
        switch (this.kind) {
            case 0:
                ComposeModifier composeModifier = (ComposeModifier) this.first;
                ContentContainer contentContainer = (ContentContainer) this.second;
                ContentFunction contentFunction = (ContentFunction) this.third;
                ContentSlot contentSlot = (ContentSlot) this.fourth;
                ComposeComposer composeComposer = (ComposeComposer) comp;
                // Unboxing throws NullPointerException if force is null.
                int flags = (Integer) force;
                ComposerImpl composerImpl = (ComposerImpl) composeComposer;
                // Passes the low bit and whether the two low bits differ from 2: flags 2 gives (0,
                // false), flags 3 gives (1, true) and flags 0 gives (0, true). When shouldExecute
                // returns false, the group is skipped below.
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // On the first pass the slot holds the EMPTY marker, so a StateUpdater bound
                    // to the container is built and stored. Later passes read that stored callback
                    // back instead of making a new one.
                    Object nextSlot = composerImpl.nextSlot();
                    ArrayPool empty = ComposerEmptyHolder.EMPTY;
                    if (nextSlot == empty) {
                        nextSlot = new StateUpdater(contentContainer, 1);
                        composerImpl.updateRememberedValue(nextSlot);
                    }
                    Function1 function1 = (Function1) nextSlot;
                    ComposeModifier attach = ModifierUtils.attach(composeModifier, function1);
                    MeasurePolicy measurePolicy = SpacerComposable.boxPolicy(AlignmentCompanion.CENTER, true);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionDensity density = composerImpl.getDensity();
                    ComposeModifier composed = ComposedModifier.compose(composerImpl, attach);
                    ComposeCompanionHolder.companion.getClass();
                    ComposeNodeConstructor composeNodeConstructor = ComposeUpdaters.NodeConstructor;
                    // Opens a node group that endGroup(true) closes below; a node is created while
                    // inserting and reused otherwise.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeNodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, density, key hash, layout direction and modifier are pushed
                    // into the node before the content runs.
                    ComposerSetters.set(composerImpl, measurePolicy, ComposeUpdaters.SetMeasurePolicy);
                    ComposerSetters.set(composerImpl, density, ComposeUpdaters.SetDensity);
                    ComposerSetters.set(composerImpl, hashCode, ComposeUpdaters.SetCompoundHash);
                    ComposerSetters.setOnce(composerImpl, ComposeUpdaters.SetLayoutDirection);
                    ComposerSetters.set(composerImpl, composed, ComposeUpdaters.SetModifier);
                    // Content is composed first. The second remembered callback, a StateAction,
                    // then follows the same empty-slot pattern and is handed to the slot builder
                    // with flags 6.
                    contentFunction.invoke(composerImpl, 0);
                    Object nextSlot2 = composerImpl.nextSlot();
                    if (nextSlot2 == empty) {
                        nextSlot2 = new StateAction(contentContainer, 1);
                        composerImpl.updateRememberedValue(nextSlot2);
                    }
                    contentSlot.build((Function0) nextSlot2, composerImpl, 6);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Forwards all four fields, the composer and the flags unchanged, and returns the
                // banner function's result.
                return FreeSamplesBannerKt.freeSamplesBannerMessage((FreeSamplesState) this.first, (String) this.second, (AppColors) this.third, (Function1) this.fourth, (ComposeComposer) comp, (Integer) force);
            default:
                Function0 function0 = (Function0) this.second;
                ComposeModifier buttonModifier = (ComposeModifier) this.first;
                ButtonConfig buttonConfig = (ButtonConfig) this.third;
                ButtonStyle buttonStyle = (ButtonStyle) this.fourth;
                ComposeComposer buttonComposer = (ComposeComposer) comp;
                ((Integer) force).getClass();
                // The incoming flags are only null-checked by the getClass call above; the button
                // is drawn with ComposeUtils.changedFlags(1) instead.
                ButtonComposables.primaryButton(function0, buttonModifier, buttonConfig, buttonStyle, buttonComposer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

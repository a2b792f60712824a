/*
 * Serves as two unrelated four-argument lambdas, picked by mode. Mode 0 is a composable body: it
 * works out which inputs changed, either renders a toggle control or skips the group, and
 * remembers a selection callback. Any other mode builds a ContextualComponent from its four
 * arguments.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ComposableInvoker implements Function4 {
    public final int mode;

    public ComposableInvoker(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.mode) {
            case 0: {
                boolean selected = (Boolean) p1;
                ComposeModifier modifier = (ComposeModifier) p2;
                ComposeComposer composer = (ComposeComposer) p3;
                int changed = (Integer) p4;
                modifier.getClass();
                int dirty;
                // Bits 1-2 of changed carry the caller's knowledge of selected; when both are 0
                // the composer is asked, giving 4 if it changed or 2 if not.
                if ((changed & 6) == 0) {
                    dirty = (((ComposerState) composer).changedBoolean(selected) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Bits 4-5 do the same for the modifier: 32 if it changed, 16 if not.
                if ((changed & 0x30) == 0) {
                    dirty |= ((ComposerState) composer).changedObject(modifier) ? 32 : 16;
                }
                ComposerState state = (ComposerState) composer;
                // The second argument is false only when bits 1, 4 and 7 are set and bit 0 is
                // clear. Example: changed 0 with both inputs unchanged gives dirty 18, and 18 &
                // 0x93 is 18, not 146.
                if (state.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                    int selectedBits = dirty & 0xe;
                    // Reuse the remembered callback unless the selection changed.
                    Object callback = state.rememberedSlot();
                    // An empty slot means this is the first composition, so a callback must be
                    // created even when the selection is unchanged.
                    if (selectedBits == 4 || callback == ComposerEmptyHolder.EMPTY) {
                        callback = new SelectionCallback(selected, 0);
                        state.updateRememberedSlot(callback);
                    }
                    ToggleControl.render(selected, null, ModifierSemantics.apply(modifier, (Function1) callback), false, null, state, selectedBits | 0x30, 56);
                } else {
                    // Skipping keeps the composer's slot table aligned when nothing is emitted.
                    state.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                FactoryScope scope = (FactoryScope) p1;
                Context context = (Context) p2;
                FactoryConfig config = (FactoryConfig) p3;
                FactoryDependency dependency = (FactoryDependency) p4;
                ContextualComponent component = new ContextualComponent(scope, context, config, dependency);
                return component;
            }
        }
    }
}

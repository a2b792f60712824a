/*
 * Runs CryptoKeyGeneration.content with a captured navigator, view model, theme, modifier and
 * callbacks, in one of two modes fixed by which constructor built it. Mode 0 lets the composer
 * skip the call when nothing changed; mode 1 always calls content with freshly computed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final byte mode;
    public final NavigatorState navigator;
    public final ScreenViewModel viewModel;
    public final ThemeSpec theme;
    public final UiModifier scope$delegate;
    public final ComposableBlock callbacks;

    /**
     * The trailing int is never read; it only selects this constructor and therefore mode 1.
     */
    public ContentLambda(NavigatorState navigator, ScreenViewModel viewModel, ThemeSpec theme, UiModifier scope, ComposableBlock callbacks, int unused) {
        this.mode = 1;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.theme = theme;
        this.scope$delegate = scope;
        this.callbacks = callbacks;
    }

    public ContentLambda(NavigatorState navigator, ScreenViewModel viewModel, ThemeSpec theme, UiModifier scope, ComposableBlock callbacks) {
        this.mode = 0;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.theme = theme;
        this.scope$delegate = scope;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                ComposeContext composer = (ComposeContext) p1;
                int changed = (int) p2;
                boolean dirty = true;
                // Only a low-two-bit pattern of 2 counts as unchanged: changed 2 gives dirty false
                // and force 0, while changed 3 gives dirty true and force 1.
                int masked = changed & 3;
                if (masked != 2) {
                } else {
                    dirty = false;
                }
                int forceFlag = changed & 1;
                // The composer must be a ComposeContextImpl, otherwise this cast throws
                // ClassCastException.
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                boolean execute = composerImpl.shouldExecute(forceFlag, dirty);
                if (execute) {
                    CryptoKeyGeneration.content(
                        this.navigator,
                        this.viewModel,
                        this.theme,
                        this.scope$delegate,
                        this.callbacks,
                        composerImpl,
                        0x30
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeContext composer = (ComposeContext) p1;
                // Like the mode 0 unboxing, this throws if p2 is not an Integer.
                p2 = (int) p2;
                // Mode 1 ignores the incoming changed value and derives flags from
                // ChangedFlags.update(0x31), bypassing shouldExecute.
                int flags = ChangedFlags.update(1 | 0x30);
                CryptoKeyGeneration.content(
                        this.navigator,
                        this.viewModel,
                        this.theme,
                        this.scope$delegate,
                        this.callbacks,
                        composer,
                        flags
                );
                return Unit.INSTANCE;
            }
        }
    }
}

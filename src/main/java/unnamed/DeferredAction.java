/*
 * Packages one of three deferred steps as a no-argument function, selected by a byte fixed at
 * construction; invoke always returns Unit. Id 0 starts a transition on a container. Id 1 either
 * completes at once or animates a fragment effect back to its start. Any other id detaches
 * listeners from a view. The three Object fields are cast on use, so their runtime types must
 * match the id.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction extends LambdaImpl implements Function0 {
    public final byte $id;
    public final Object $completeChanges;
    public final Object $container;
    public final Object $listener;
    
    public DeferredAction(Object completeChanges, Object $container, Object $listener, final byte $id) {
        this.$id = $id;
        this.$completeChanges = completeChanges;
        this.$container = $container;
        this.$listener = $listener;
        super(0);
    }
    
    /**
     * Convenience constructor that always selects id 1, storing the effect in $completeChanges.
     */
    public DeferredAction(final androidx.fragment.app.g effect, final Object $listener, final ViewGroup $container) {
        this.$id = 1;
        this.$completeChanges = effect;
        this.$listener = $listener;
        this.$container = $container;
        super(0);
    }
    
    @Override
    public final Object invoke() {
        switch (this.$id) {
            default: {
                // Default branch: $completeChanges must be the view, $container the attach
                // listener, and $listener the entry to remove from that view's listener holder.
                final View view = (HostView)this.$completeChanges;
                view.removeOnAttachStateChangeListener((AttachListener)this.$container);
                final ContainerListener listener = (ContainerListener)this.$listener;
                ContainerListeners.holderFor(view).listeners.remove(listener);
                return Unit.INSTANCE;
            }
            case 1: {
                final androidx.fragment.app.g effect = (androidx.fragment.app.g)this.$completeChanges;
                final ArrayList entries = effect.c;
                final TransitionController controller = effect.f;
                // Takes the immediate path as soon as any entry's operation has g unset. Only when
                // every entry has it set, or the list is empty, does the effect animate back to
                // its start.
                if (!entries.isEmpty()) {
                    for (int size = entries.size(), i = 0; i < size; ++i) {
                        if (!((TransitionEntry)entries.get(i)).operation.g) {
                            // Level 2 is Log.VERBOSE, so these messages appear only when
                            // FragmentManager verbose logging is enabled.
                            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                                Log.v("FragmentManager", "Completing animating immediately");
                            }
                            // Registers the end listener on the first entry's operation with a
                            // fresh signal, then cancels that signal right away before returning.
                            final CancelSignal signal = new CancelSignal();
                            controller.setTransitionEndListener(((TransitionEntry)entries.get(0)).operation.c, this.$listener, signal, new EffectLambda(effect, (byte) 0));
                            signal.cancel();
                            return Unit.INSTANCE;
                        }
                    }
                }
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                controller.animateToStart(effect.q, new ContainerEffectLambda(effect, (ViewGroup)this.$container, (byte) 0));
                return Unit.INSTANCE;
            }
            case 0: {
                ((androidx.fragment.app.g)this.$completeChanges).f.beginTransition((ViewGroup)this.$container, this.$listener);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Adapts one of six CanvasFragment or MainActivity handlers to a no-argument Kotlin function by
 * storing the target, its argument and a byte id fixed at construction. invoke() switches on the
 * id and casts the receiver and argument to the types that handler needs. The id, receiver and
 * argument must therefore be built to match, or the cast throws ClassCastException.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView;
import com.dalvavel.concepts.objects.Event;

import kotlin.jvm.functions.Function0;

public final class EventActionFunction0 implements Function0 {
    public final byte id;
    public final Object receiver;
    public final Object argument;

    public EventActionFunction0(Object receiver, Object argument, byte id) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        Object argument = this.argument;
        Object target = this.receiver;
        switch (id) {
            case 0:
                return CanvasFragment$createObjects$2$1.confirmPackDelete((CanvasFragment) target, (Event.ConfirmPackDelete) argument);
            case 1:
                return CanvasFragment$createObjects$2$1.confirmPackRemove((CanvasFragment) target, (Event.ConfirmPackRemove) argument);
            case 2:
                return CanvasFragment$createObjects$2$1.confirmPackUnshare((CanvasFragment) target, (Event.ConfirmPackUnshare) argument);
            case 3:
                return CanvasFragment$createObjects$2$1.confirmObjectDelete((CanvasFragment) target, (Event.ConfirmObjectDelete) argument);
            case 4:
                return CanvasFragment$createObjects$2$1.confirmObjectReplace(((CanvasFragment) target), (Event.ConfirmObjectReplace) argument);
            // Every id outside 0 to 4 lands here, so the receiver must then be a MainActivity and
            // the argument a ConceptsForBusinessView.
            default:
                return MainActivity$onCreate$16$1$2$1.removeConceptsView((MainActivity) target, (ConceptsForBusinessView) argument);
        }
    }
}

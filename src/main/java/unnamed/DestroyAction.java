/*
 * Runs one lifecycle step over an XR session's parts, chosen by mode. Mode 0 resumes every session
 * component in list order. Mode 1 closes all scenes, then all state extenders, then destroys all
 * session components. Any other mode pauses every component in list order.
 */
package unnamed;

import androidx.xr.runtime.StateExtender;
import androidx.xr.scenecore.Scene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyAction implements Function0 {

    public final XrSession host;
    public final int mode;

    public DestroyAction(XrSession host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {

        switch (mode) {
            case 0: {
                ArrayList components = host.sessionContexts;
                // The size is read once, so the loop covers the components present when it starts.
                int size = components.size();
                for (int i = 0; i < size; i++) {
                    ((SessionComponent) components.get(i)).resume();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Everything is released in reverse order of registration.
                Iterator sceneIterator = new ReversedListView(host.scenes).iterator();
                while (true) {
                    // The reversed iterator is unwrapped to its ListIterator and walked with
                    // hasPrevious and previous, so the last scene added is closed first.
                    ListIterator delegate = (ListIterator) ((ReversedIterator) sceneIterator).delegate;
                    if (!delegate.hasPrevious()) {
                        break;
                    }
                    ((Scene) delegate.previous()).close();
                }

                // Extenders are closed only after every scene has been closed.
                Iterator extenderIterator = new ReversedListView(host.stateExtenders).iterator();
                while (true) {
                    ListIterator delegate = (ListIterator) ((ReversedIterator) extenderIterator).delegate;
                    if (!delegate.hasPrevious()) {
                        break;
                    }
                    ((StateExtender) delegate.previous()).close();
                }

                // Components are destroyed last, and the method returns once the first-registered
                // one has been destroyed.
                Iterator componentIterator = new ReversedListView(host.sessionContexts).iterator();
                while (true) {
                    ListIterator delegate = (ListIterator) ((ReversedIterator) componentIterator).delegate;
                    if (!delegate.hasPrevious()) {
                        return Unit.INSTANCE;
                    }
                    ((SessionComponent) delegate.previous()).destroy();
                }
            }

            default: {
                ArrayList components = host.sessionContexts;
                int size = components.size();
                for (int i = 0; i < size; i++) {
                    ((SessionComponent) components.get(i)).pause();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Subclass that adds nothing and passes both arguments straight to WindowLayoutComponentImpl's
 * constructor.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutHandle extends WindowLayoutComponentImpl {
    public WindowLayoutHandle(WindowLayoutComponent windowLayoutComponent, Dispatcher dispatcher) {
        super(windowLayoutComponent, dispatcher);
    }
}

/*
 * Runs one of five static helpcenter event handler operations on a captured handler, so the call
 * can be posted to an executor or a thread. The mode chosen at construction picks the operation: 0
 * through 3 each map to their own call, and any other value falls through to the default call.
 */
package unnamed;

import com.helpshift.faq.HSHelpcenterEventsHandler;

public final class HelpcenterTask implements Runnable {
    public final int mode;
    public final HSHelpcenterEventsHandler handler;

    public HelpcenterTask(HSHelpcenterEventsHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        HSHelpcenterEventsHandler handler = this.handler;
        switch (mode) {
            case 0:
                HSHelpcenterEventsHandler.c(handler);
                return;
            case 1:
                HSHelpcenterEventsHandler.e(handler);
                return;
            case 2:
                HSHelpcenterEventsHandler.a(handler);
                return;
            case 3:
                HSHelpcenterEventsHandler.d(handler);
                return;
            default:
                HSHelpcenterEventsHandler.i(handler);
                return;
        }
    }
}

/*
 * Runs one of two static HSNotificationManager methods on the manager it was given, chosen by
 * kind: 0 calls h and any other value calls g.
 */
package unnamed;

import com.helpshift.notification.HSNotificationManager;

public final class NotificationTask implements Runnable {
    public final int kind;
    public final HSNotificationManager manager;

    public NotificationTask(final HSNotificationManager hsNotificationManager, final int kind) {
        this.kind = kind;
        this.manager = hsNotificationManager;
    }

    @Override public final void run() {
        switch (this.kind) {
            case 0: {
                HSNotificationManager.h(this.manager);
                break;
            }
            default: {
                HSNotificationManager.g(this.manager);
                break;
            }
        }
    }
}

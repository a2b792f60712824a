/*
 * Turns the stored bigText into a platform Notification.BigTextStyle on the Notification.Builder
 * carried by the holder passed to c, and n reports a NotificationCompat style class name.
 */
package unnamed;

import android.app.Notification;

/** Applies a big-text style to the platform notification builder. */
public final class BigTextNotificationStyle extends a1 {
    public CharSequence bigText;

    @Override
    public final void c(o06 builderHolder) {
        Notification.Builder builder = (Notification.Builder) builderHolder.v;
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(bigText);
    }

    @Override
    public final String n() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}

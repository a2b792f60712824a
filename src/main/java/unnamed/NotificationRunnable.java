/*
 * Runnable that carries a notification manager, a context, an in-app notification, a metadata map
 * and a retry flag. When run, it passes all five to one of two static methods of the manager. A
 * kind of 0 picks f, and any other value, such as 1 or -1, picks d.
 */
package unnamed;

import com.helpshift.core.HSContext;
import com.helpshift.notification.HSNotificationManager;
import com.helpshift.proactive.ProactiveInappNotification;

import java.util.Map;

public final class NotificationRunnable implements Runnable {
  public final int kind;
  public final Map $metadata;
  public final ProactiveInappNotification $pin;
  public final boolean $shouldRetry;
  public final HSContext $this_runCatching;
  public final HSNotificationManager this$0;

  public NotificationRunnable(final HSNotificationManager this$0, final HSContext $this_runCatching, final ProactiveInappNotification $pin, final Map $metadata, final boolean $shouldRetry, final int kind) {
    this.kind = kind;
    this.this$0 = this$0;
    this.$this_runCatching = $this_runCatching;
    this.$pin = $pin;
    this.$metadata = $metadata;
    this.$shouldRetry = $shouldRetry;
  }

  @Override
  public final void run() {
    // Fields are copied to locals first, so both branches pass identical captured values.
    final int kind = this.kind;
    final boolean $shouldRetry = this.$shouldRetry;
    final Map $metadata = this.$metadata;
    final ProactiveInappNotification $pin = this.$pin;
    final HSContext $this_runCatching = this.$this_runCatching;
    final HSNotificationManager this$0 = this.this$0;
    switch (kind) {
      case 0:
        HSNotificationManager.f(this$0, $this_runCatching, $pin, $metadata, $shouldRetry);
        break;
      default:
        HSNotificationManager.d(this$0, $this_runCatching, $pin, $metadata, $shouldRetry);
    }
  }
}

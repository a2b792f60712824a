/*
 * Applies one of two static operations to the status bar element passed in, using the dimension
 * and enabled flag captured at construction. Kind 0 selects the lock setter and any other value
 * the begin-edit operation; the operation's result is returned.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.NativeCanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.StatusBarDimension;

import kotlin.jvm.functions.Function1;

public final class StatusBarElementFunction implements Function1 {
  public final int kind;
  public final StatusBarDimension dimension;
  public final boolean enabled;

  public StatusBarElementFunction(StatusBarDimension statusBarDimension, boolean z, int i) {
    this.kind = i;
    this.dimension = statusBarDimension;
    this.enabled = z;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.kind;
    boolean z = this.enabled;
    StatusBarDimension statusBarDimension = this.dimension;
    NativeCanvasStatusBarElement nativeCanvasStatusBarElement = (NativeCanvasStatusBarElement) obj;
    // The argument is cast before the switch, so an argument that is not an element fails for
    // either kind.
    switch (i) {
      case 0:
        return NativeCanvasStatusBarElement.runSetLocked(statusBarDimension, z, nativeCanvasStatusBarElement);
      default:
        return NativeCanvasStatusBarElement.runBeginEdit(statusBarDimension, z, nativeCanvasStatusBarElement);
    }
  }
}

/*
 * Key listener that carries a text view, a handler function and a kind. On each key event it
 * forwards the handler, the view and the event arguments to one of two static functions. Kind 0
 * picks lambda$0 and any other value picks lambda$1. Their boolean becomes the onKey result, which
 * tells Android whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvavel.concepts.view.extensions.TextViewXKt;

import kotlin.jvm.functions.Function1;

public final class TextViewKeyListener implements View.OnKeyListener {
  public final int kind;
  public final Function1 $handler;
  public final TextView $this_onKeyPressed;

  public TextViewKeyListener(final TextView $this_onKeyPressed, final int kind, final Function1 $handler) {
    this.kind = kind;
    this.$handler = $handler;
    this.$this_onKeyPressed = $this_onKeyPressed;
  }

  @Override
  public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
    final int kind = this.kind;
    final TextView $this_onKeyPressed = this.$this_onKeyPressed;
    final Function1 $handler = this.$handler;
    switch (kind) {
      case 0:
        return TextViewXKt.onKeyPressed$lambda$0($handler, $this_onKeyPressed, v, keyCode, event);
      default:
        return TextViewXKt.onKeyPressed$lambda$1($handler, $this_onKeyPressed, v, keyCode, event);
    }
  }
}

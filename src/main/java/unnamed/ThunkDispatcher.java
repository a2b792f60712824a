/*
 * Runs one action on a captured target with a captured boolean, choosing the action by kind. Kinds
 * 0 and 4 forward to view toggles and any kind above 4 to a stylus haptics toggle; kind 1 builds a
 * connection timeout report from both pools and raises it as an SQLException; kinds 2 and 3 run a
 * function or offer an event only when the flag is true.
 */
package unnamed;

import android.database.SQLException;

import com.dalvavel.concepts.core.ToolType;
import com.dalvavel.concepts.haptics.LenovoProStylusHaptics;
import com.dalvavel.concepts.view.BlankingView;
import com.dalvavel.concepts.view.HeaderBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkDispatcher implements Function0 {
   public final int kind;
   public final Object target;
   public final boolean flag;

   @Override
   public final Object invoke() {
      boolean flag = this.flag;
      Object target = this.target;
      switch (this.kind) {
         case 0:
            return BlankingView.onToggle((BlankingView)target, flag);
         case 1:
            ConnectionPoolSet pools = (ConnectionPoolSet)target;
            // True reports a reader connection, false a writer; both pool dumps follow in
            // writer-then-reader order.
            String role = flag ? "reader" : "writer";
            StringBuilder builder = new StringBuilder();
            builder.append("Timed out attempting to acquire a " + role + " connection.");
            builder.append("\n\nWriter pool:\n");
            pools.writerPool.dump(builder);
            builder.append("Reader pool:");
            builder.append('\n');
            pools.readerPool.dump(builder);
            String message = builder.toString();

            try {
               SqlErrors.raise(5, message);
               throw null;
            } catch (SQLException e) {
               // errorMode decides what happens to the SQLException: 1 rethrows it, 2 prints its
               // stack trace and returns Unit, any other value returns Unit quietly.
               int mode = pools.errorMode;
               if (mode == 1) {
                  throw e;
               }

               if (mode == 2) {
                  e.printStackTrace();
               }

               return Unit.INSTANCE;
            }
         case 2:
            Function0 function = (Function0)target;
            if (flag) {
               function.invoke();
            }

            return Unit.INSTANCE;
         case 3:
            RefreshController controller = (RefreshController)target;
            if (flag) {
               EventSink events = controller.getEvents();
               // A null event sink drops the refresh signal instead of failing.
               if (events != null) {
                  ((EventChannel)events).offer(Unit.INSTANCE);
               }
            }

            return Unit.INSTANCE;
         case 4:
            return HeaderBar.onToggle((HeaderBar)target, flag);
         default:
            return LenovoProStylusHaptics.onToolToggle((ToolType)target, flag);
      }
   }

   /**
    * Both constructors set the same three fields; only the argument order differs.
    */
   public ThunkDispatcher(boolean flag, Object target, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.target = target;
   }

   public ThunkDispatcher(Object target, boolean flag, int kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
   }
}

/*
 * Defers a composable call with all its arguments captured. Kind 0 replays a
 * TextComposables.basicText call, and kind 1 (in fact any nonzero kind) replays a warning banner
 * call. Each constructor fixes the kind and fills shared fields whose meaning depends on it.
 */
package unnamed;

import com.dalvavel.concepts.compose.BannerText;
import com.dalvavel.concepts.compose.WarningBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
   public final int kind;
   public final Object text;
   public final int overflow;
   public final int maxLines;
   public final ComposeModifier modifier;
   public final boolean softWrap;
   public final int minLines;
   /**
    * Holds the kr6 style for kind 0, or the Function0 banner action for kind 1.
    */
   public final Object styleOrAction;
   /**
    * Holds the TextColorSource for kind 0, or the Integer icon for kind 1.
    */
   public final Object colorOrIcon;
   public final int changed;
   public final int defaults;

   public ComposableLambda(String text, ComposeModifier modifier, kr6 style, int overflow, boolean softWrap,
                           int maxLines, int minLines, TextColorSource color, int changed, int defaults) {
      this.kind = 0;
      this.text = text;
      this.modifier = modifier;
      this.styleOrAction = style;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.colorOrIcon = color;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ComposableLambda(BannerText text, int overflow, int maxLines, ComposeModifier modifier, boolean softWrap,
                           int minLines, Function0 action, Integer icon, int changed, int defaults) {
      this.kind = 1;
      this.text = text;
      this.overflow = overflow;
      this.maxLines = maxLines;
      this.modifier = modifier;
      this.softWrap = softWrap;
      this.minLines = minLines;
      this.styleOrAction = action;
      this.colorOrIcon = icon;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      switch(this.kind) {
         case 0:
            {
               String label = (String)this.text;
               kr6 style = (kr6)this.styleOrAction;
               TextColorSource color = (TextColorSource)this.colorOrIcon;
               ComposeComposer composerArg = (ComposeComposer)composer;
               ((Integer)flags).getClass();
               // Sets the lowest bit of the captured mask before ComposeUtils.updateChangedFlags
               // adjusts it; for example, changed 6 gives 7.
               int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
               TextComposables.basicText(label, this.modifier, style, this.overflow, this.softWrap, this.maxLines,
                       this.minLines, color, composerArg, updatedFlags, this.defaults);
               return Unit.INSTANCE;
            }
         default:
            {
               BannerText bannerText = (BannerText)this.text;
               Function0 action = (Function0)this.styleOrAction;
               Integer icon = (Integer)this.colorOrIcon;
               ComposeComposer composerArg = (ComposeComposer)composer;
               int intValue = (Integer)flags;
               // Here the caller's flags are unboxed and passed through, and the banner function's
               // own return value is returned instead of Unit.
               return WarningBannerKt.warningBannerWithText(bannerText,
                       this.overflow, this.maxLines, this.modifier, this.softWrap,
                       this.minLines, action, icon,
                       this.changed, this.defaults, composerArg, intValue);
            }
      }
   }
}

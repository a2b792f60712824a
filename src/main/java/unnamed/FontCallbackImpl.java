/*
 * Font retrieval callback that, unless cancelled, calls update(false) on the holder's FontState
 * when that state matches a typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackImpl extends FontCallback {

   public final Typeface typeface;

   public final FontHolder holder;
   /**
    * Once true, both callbacks return without touching the holder's state.
    */
   public boolean cancelled;

    public FontCallbackImpl( FontHolder holder,  Typeface typeface) {
        super();
      this.typeface = typeface;
      this.holder = holder;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      if (!this.cancelled) {
         FontState state = (FontState) this.holder.state;
         // On failure the match uses the typeface stored at construction, since none is delivered.
         if (state.matches(this.typeface)) {
            state.update(false);
         }
      }

   }

   @Override
   public final void onFontRetrieved( Typeface typeface,  boolean fromCache) {
      if (!this.cancelled) {
         FontState state = (FontState) this.holder.state;
         // On success the match uses the delivered typeface, not the stored one.
         if (state.matches(typeface)) {
            state.update(false);
         }
      }

   }
}

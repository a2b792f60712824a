/*
 * Pairs an Intent with a yq6 created fresh for each holder, so no two holders share one.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final Intent intent;
    public final yq6 resultCallbacks;

    public IntentHolder(Intent intent) {

        this.intent = intent;
        this.resultCallbacks = new yq6();
    }
}

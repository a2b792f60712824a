/*
 * Turns a callback that receives a rectangle's left, top, right and bottom edges into an
 * AutofillManager notification that the view with the stored id was entered, reporting those
 * bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class AutofillEnterCallback extends LambdaBase implements Function4 {
    public final AutofillHost owner;
    public final int viewId;

    public AutofillEnterCallback(AutofillHost autofillHost, int viewId) {
        super(4);
        this.owner = autofillHost;
        this.viewId = viewId;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object leftValue, Object topValue, Object rightValue, Object bottomValue) {
        // Each edge arrives boxed and is read as a Number, so a non-Number argument throws
        // ClassCastException before the manager is called.
        int left = ((Number) leftValue).intValue();
        int top = ((Number) topValue).intValue();
        int right = ((Number) rightValue).intValue();
        int bottom = ((Number) bottomValue).intValue();
        AutofillHost autofillHost = this.owner;
        ((AutofillManager) autofillHost.holder.delegate).notifyViewEntered(autofillHost.target, this.viewId, new Rect(left, top, right, bottom));
        return Unit.INSTANCE;
    }
}

/*
 * Packs the arguments of one content call into a two-argument function so it can be run later with
 * an sv0 and an Integer. The mode byte picks one of five targets. Inside invoke, the shared
 * content, payload and two int fields are cast back to that target's parameter types.
 */
package unnamed;

import android.content.Context;

import com.dalvavel.concepts.common.view.TipView;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesHeadingKt;
import com.dalvavel.concepts.sharing.compose.ComponentsKt;
import com.dalvavel.concepts.store.compose.StoreContentsKt;
import com.dalvavel.concepts.store.model.PricingButton;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda; the mode selects which content function is called with the stored arguments.
public final class ScreenContentLambda implements Function2 {

    /**
     * The values 0 to 3 each name one target, and any other value falls to the TipView case.
     */
    public final byte mode;
    /**
     * Holds a different type per mode (ao, String, List, PricingButton or Context). The
     * constructor used must supply what invoke casts to, or the call fails with
     * ClassCastException.
     */
    public final Object content;
    /**
     * AppColors in every mode except 3, where it is the Function1 callback passed to
     * StoreContentsKt.d.
     */
    public final Object payload;
    public final int firstInt;
    public final int secondInt;

    public ScreenContentLambda(CharSequence text, AppColors colors, int logoRes, int gradientRes, byte mode){
        this.mode = mode;
        this.content = text;
        this.payload = colors;
        this.firstInt = logoRes;
        this.secondInt = gradientRes;
    }

    /**
     * Fills the same fields as the first constructor. Its Object parameters let it carry the
     * non-text content and the Function1 payload that mode 0, mode 3 and the default case cast to.
     */
    public ScreenContentLambda(Object text, int logoRes, int gradientRes, Object colors, byte mode){
        this.mode = mode;
        this.content = text;
        this.firstInt = logoRes;
        this.secondInt = gradientRes;
        this.payload = colors;
    }

    /**
     * Always produces mode 2, with the card list as content and the two resource ints in firstInt
     * and secondInt.
     */
    public ScreenContentLambda(int gradientRes, AppColors colors, List cards, int addCardRes ){
        this.mode = 2;
        this.firstInt = gradientRes;
        this.payload = colors;
        this.content = cards;
        this.secondInt = addCardRes;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        switch (mode){
            case 0:{
                final ao fn = (ao) content;
                final AppColors colors = (AppColors) payload;
                final sv0 cmp = (sv0) o;
                // Unboxing the second argument throws NullPointerException if it is null. The same
                // holds in every case.
                final int sf = ((Integer) o2);
                return ComponentsKt.b(fn, colors,  firstInt,  secondInt, cmp,  sf);
            }
            case 1:{
                final String fn = (String) content;
                final AppColors colors = (AppColors) payload;
                final sv0 cmp = (sv0) o;
                final int sf = ((Integer) o2);
                return ComponentsKt.a(fn, colors,  firstInt, secondInt, cmp, sf);
            }
            case 2: {
                final AppColors colors = (AppColors) payload;
                final List cards = (List) content;
                final sv0 cmp = (sv0) o;
                final int sf = ((Integer) o2);
                return ImagesHeadingKt.f(firstInt, colors, cards, secondInt, cmp, sf);
            }
            case 3: {
                final PricingButton theButton = (PricingButton) content;
                final Function1 callback = (Function1) payload;
                final sv0 cmp = (sv0) o;
                final int sf = ((Integer) o2);
                return StoreContentsKt.d(theButton, firstInt, secondInt, callback, cmp, sf);
            }
            // Context is the expected content here. A CharSequence from the first constructor
            // would fail this cast.
            default: {
                final Context context = (Context) content;
                final AppColors colors = (AppColors) payload;
                final sv0 cmp = (sv0) o;
                final int sf = ((Integer) o2);
                return TipView.a(context,firstInt, secondInt, colors, cmp, sf);
            }
        }
    }
}

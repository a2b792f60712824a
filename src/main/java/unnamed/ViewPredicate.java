package unnamed;

import android.view.View;

import com.dalvavel.concepts.controls.PanelsAnimation;

import kotlin.jvm.functions.Function1;

/*
 * View test used by PanelsAnimation: tag 1 answers whether the view is a tool bar
 * (PanelsAnimation.isToolBarView), as a Boolean.
 */
public final class ViewPredicate implements Function1 {
    private final byte tag;

    public ViewPredicate(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        if (this.tag == 1) {
            return PanelsAnimation.isToolBarView((View) value);
        }
        throw new IllegalStateException("ViewPredicate: unknown tag " + this.tag);
    }
}

package unnamed;

import com.dalvavel.concepts.controls.PanelsAnimation;

import java.util.function.Predicate;

/*
 * java.util.function.Predicate over a ViewPredicate, for Collection.removeIf: an element is
 * removed when PanelsAnimation.predicateMatches gives true for it.
 */
public final class PredicateRemover implements Predicate {
    private final ViewPredicate predicate;

    public PredicateRemover(ViewPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(Object value) {
        return PanelsAnimation.predicateMatches(this.predicate, value);
    }
}

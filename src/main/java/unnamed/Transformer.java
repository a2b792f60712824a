/*
 * A single-method callback that maps an effect context to a result object.
 */
package unnamed;

public interface Transformer {
    Object apply(EffectContext effect);
}

/*
 * EffectGroup backed by an array of effect items, stored as given.
 */
package unnamed;

public final class CompositeEffects implements EffectGroup {
  public final EffectItem[] items;

  public CompositeEffects(EffectItem[] _items) {
    super();
    items = _items;
  }
}

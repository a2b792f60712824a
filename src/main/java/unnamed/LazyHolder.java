/*
 * Shares a single lazily created value built by ValueInitializer(28).
 */
package unnamed;

public interface LazyHolder {

  LazyValue LAZY_VALUE = LazyFactory.lazyOf(new ValueInitializer(28));
}

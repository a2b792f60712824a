package unnamed;

/**
 * A marker interface. It declares nothing beyond BaseStateSource.
 */
public interface StateSource extends BaseStateSource {
}

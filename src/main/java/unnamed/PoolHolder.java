/*
 * Holds one shared PolicyType, built once with argument 20, as a static constant.
 */
package unnamed;

public abstract class PoolHolder {
    public static final PolicyType POOL = new PolicyType(20);
}

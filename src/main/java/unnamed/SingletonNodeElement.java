/*
 * Element with one shared instance that creates a new SingletonNode on each create call; update
 * changes nothing, equality is identity, and the hash is a fixed constant.
 */
package unnamed;

final class SingletonNodeElement extends StateSpec {
    public static final SingletonNodeElement INSTANCE = new SingletonNodeElement();

    private SingletonNodeElement() {}

    @Override
    public final State create() {
        return new SingletonNode();
    }

    @Override
    public final boolean equals(Object o) {
        return o == this;
    }

    @Override
    public final void update(final State state) {
        SingletonNode node = (SingletonNode) state;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }
}

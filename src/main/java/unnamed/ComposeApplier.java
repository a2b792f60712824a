package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Applies changes to a tree of nodes.
 */
public interface ComposeApplier {

	/**
	 * The current node that changes are to be applied to
	 */
	Object current();

	void down(Object node);

	void up();

	void insertTopDown(int index, Object instance);

	void insertBottomUp(int index, Object instance);

	void remove(int index, int count);

	void move(int from, int to, int count);

	default void end() {
	}

	void clear();

	/**
	 * Invokes [block] with the current node and [modifier].
	 */
	default void apply(Object modifier, Function2 block) {
		block.invoke(current(), modifier);
	}
}

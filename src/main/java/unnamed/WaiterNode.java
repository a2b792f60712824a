/*
 * Linked waiter node: SENTINEL uses the int constructor and has no thread, while the no-argument
 * constructor records the calling thread through FutureState.atomicHelper.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL;
    public volatile WaiterNode next;
    public volatile Thread thread;

    static {
        SENTINEL = new WaiterNode(0);
    }

    public WaiterNode(int ignored) {
    }

    public WaiterNode() {
        Thread thread = Thread.currentThread();
        FutureState.atomicHelper.putThread(this, thread);
    }
}

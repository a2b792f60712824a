package unnamed;

public final class WaitNode {
    /**
     * SENTINEL never records a thread.
     */
    public static final WaitNode SENTINEL = new WaitNode(0);

    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode() {
        // Records the calling thread through the atomic helper.
        AbstractFutureState.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // creates a node without recording the current thread
    public WaitNode(int marker) {
    }
}

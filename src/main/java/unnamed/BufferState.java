/*
 * Public mutable fields describing a linked node chain, its count and position.
 */
package unnamed;

public final class BufferState {

    public BufferNode head;
    public BufferNode tail;
    public boolean closed;
    public int count;
    public long position;
}

/*
 * Takes timestamps and ps3 frames, and reports position, length and end state.
 */
package unnamed;

public interface ClockSource2 {

    void update(long timestamp);

    boolean process(ps3 frame);

    long position();

    boolean isEnded();

    long length();
}

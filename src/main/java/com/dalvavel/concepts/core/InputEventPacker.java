/*
 * Packs one input event into a reused flat double array: a header holding the event kind and
 * pointer id, then nine values per sample. reset must run before add, because only reset writes
 * the header and add appends at the current size. Readers must use getSize, not the array length,
 * since slots past the size hold stale data.
 */
package com.dalvavel.concepts.core;

public final class InputEventPacker {
  private double[] _buffer = new double[1024];
  private int _size;

  /**
   * Returns the live array, which add may replace with a larger one, so fetch it only after
   * packing is done.
   */
  public final double[] getBuffer() {
    return _buffer;
  }

  public final int getSize() {
    return _size;
  }

  public final void reset(InputEventKind eventKind, int pointerId) {
    // Writes the header from index 0, so older sample data is overwritten rather than cleared.
    _buffer[0] = eventKind.getValue();
    _size = 1;
    _buffer[_size++] = pointerId;
  }

  // Appends one sample of nine values, growing the buffer first if needed
  public final void add(int pointerIndex, double timestamp, float position_x, float position_y, float pressure, float tiltX, float tiltY,
                        float distance, int capabilities) {
    // Reserves room for nine more values; for example, size 1020 needs 1029, so the 1024-slot
    // array doubles to 2048.
    _buffer = ExtensionsKt.withCapacity(_buffer, getSize() + 9);
    _buffer[_size++] = pointerIndex;
    _buffer[_size++] = timestamp;
    _buffer[_size++] = position_x;
    _buffer[_size++] = position_y;
    _buffer[_size++] = pressure;
    _buffer[_size++] = tiltX;
    _buffer[_size++] = tiltY;
    _buffer[_size++] = distance;
    // The int capabilities value fits exactly in a double.
    _buffer[_size++] = capabilities;
  }
}

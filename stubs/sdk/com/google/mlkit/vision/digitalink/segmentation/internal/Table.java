/* Stands in for the FlatBuffers table reader the response parsers use (flatbuffers-java keeps these accessors protected): offset(slot) is a field offset relative to the table, vector and vectorLength take one, string takes an absolute offset of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class Table {
    public ByteBuffer buffer;
    public int position;
    private int vtableStart;
    private int vtableSize;

    public Table(byte kind) {
    }

    public void init(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(vtableStart);
    }

    /** The offset of a field from the table start, 0 when absent. */
    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }

    /** The start of the vector a field offset names. */
    public int vector(int offset) {
        offset += position;
        return offset + buffer.getInt(offset) + 4;
    }

    public int vectorLength(int offset) {
        offset += position;
        return buffer.getInt(offset + buffer.getInt(offset));
    }

    /** The string at an absolute offset (the field offset plus the table start). */
    public String string(int offset) {
        offset += buffer.getInt(offset);
        int length = buffer.getInt(offset);
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = buffer.get(offset + 4 + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

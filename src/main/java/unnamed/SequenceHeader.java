/*
 * Parses a header from a payload unit whose type must be 1 and keeps a few of its flags, profile,
 * colour values and subsampling in final fields. Its only method is the constructor, which copies
 * the remaining payload bytes and walks them in strict order with a BitReader. Fields that are not
 * kept are skipped or read and discarded, and the presence flags read earlier decide which later
 * fields exist. Any change to a bit count shifts every field read after it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SequenceHeader {
    public final boolean colorRangeAware;
    public final byte colorPrimaries;
    public final boolean decoderModelInfoPresent;
    public final boolean frameIdPresent;
    public final boolean frameQuantSelect;
    public final boolean initialDisplayDelayPresent;
    public final byte matrixCoefficients;
    public final boolean monochrome;
    public final int operatingPointCount;
    public final boolean orderHintEnabled;
    public final int profile;
    public final boolean reducedStillPicture;
    public final byte transferCharacteristics;
    public final boolean subsamplingX;
    public final boolean subsamplingY;

    // Reads the header fields bit by bit from the unit's payload.
    public SequenceHeader(PayloadUnit unit) {
        int type = unit.type;
        ByteBuffer byteBuffer = unit.data;
        // The type check runs before any bytes are read.
        Checks.checkArgument(type == 1);
        int remaining = byteBuffer.remaining();
        byte[] bytes = new byte[remaining];
        // Copying through asReadOnlyBuffer leaves the original buffer's position unchanged, so the
        // unit's data can still be read again from the same place.
        byteBuffer.asReadOnlyBuffer().get(bytes);
        BitReader reader = new BitReader(remaining, bytes);
        this.profile = reader.readBits(3);
        reader.skipBit();
        // The assignment stores the flag and branches on it. When the flag is set, 5 bits are
        // discarded, both presence flags are false, and the operating-point loop is skipped.
        if (this.reducedStillPicture = reader.readBit()) {
            reader.readBits(5);
            this.decoderModelInfoPresent = false;
            this.initialDisplayDelayPresent = false;
        } else {
            if (reader.readBit()) {
                reader.skipBits(64);
                if (reader.readBit()) {
                    // Counts zero bits up to the first one bit and then skips that many bits, but
                    // only when fewer than 32. Example: the bits 0001 give 3, so 3 more bits are
                    // skipped.
                    int leadingZeros = 0;
                    while (!reader.readBit()) {
                        leadingZeros++;
                    }
                    if (leadingZeros < 32) {
                        reader.skipBits(leadingZeros);
                    }
                }
                if (this.decoderModelInfoPresent = reader.readBit()) {
                    reader.skipBits(47);
                }
            } else {
                this.decoderModelInfoPresent = false;
            }
            this.initialDisplayDelayPresent = reader.readBit();
            // The 5-bit value is the last loop index, so the loop runs value + 1 times; 0 means
            // one pass.
            int lastOperatingPoint = reader.readBits(5);
            for (int i = 0; i <= lastOperatingPoint; i++) {
                reader.skipBits(12);
                if (i == 0) {
                    // A 5-bit value above 7 is followed by one more bit. The first pass reads that
                    // bit and the others skip it, which moves the position the same way.
                    if (reader.readBits(5) > 7) {
                        reader.readBit();
                    }
                } else if (reader.readBits(5) > 7) {
                    reader.skipBit();
                }
                if (this.decoderModelInfoPresent) {
                    reader.skipBit();
                }
                // Short-circuit order matters: the extra bit is consumed only when
                // initialDisplayDelayPresent is set.
                if (this.initialDisplayDelayPresent && reader.readBit()) {
                    if (i == 0) {
                        reader.readBits(4);
                    } else {
                        reader.skipBits(4);
                    }
                }
            }
        }
        // Each 4-bit value is a field width minus one. Example: firstLength 10 skips 11 bits.
        int firstLength = reader.readBits(4);
        int secondLength = reader.readBits(4);
        reader.skipBits(firstLength + 1);
        reader.skipBits(secondLength + 1);
        if (this.reducedStillPicture) {
            this.frameIdPresent = false;
        } else {
            this.frameIdPresent = reader.readBit();
        }
        if (this.frameIdPresent) {
            reader.skipBits(4);
            reader.skipBits(3);
        }
        reader.skipBits(3);
        // The reduced form sets both flags true and the count to 0 without reading any bits.
        if (this.reducedStillPicture) {
            this.frameQuantSelect = true;
            this.orderHintEnabled = true;
            this.operatingPointCount = 0;
        } else {
            reader.skipBits(4);
            // hasCount is read here, but its 3-bit value comes later, after the order-hint and
            // quantizer bits.
            boolean hasCount = reader.readBit();
            if (hasCount) {
                reader.skipBits(2);
            }
            // A set bit forces the flag true with no further bit read; otherwise the next bit
            // decides it. frameQuantSelect below follows the same rule.
            if (reader.readBit()) {
                this.orderHintEnabled = true;
            } else {
                this.orderHintEnabled = reader.readBit();
            }
            if (this.orderHintEnabled) {
                if (reader.readBit()) {
                    this.frameQuantSelect = true;
                } else {
                    this.frameQuantSelect = reader.readBit();
                }
            } else {
                this.frameQuantSelect = true;
            }
            if (hasCount) {
                // The result ranges from 1 to 8; it stays 0 when the flag is clear.
                this.operatingPointCount = reader.readBits(3) + 1;
            } else {
                this.operatingPointCount = 0;
            }
        }
        reader.skipBits(3);
        boolean highBitDepth = reader.readBit();
        // highBitDepth only decides whether colorRangeAware is read, and only for profile 2; every
        // other profile gets false.
        if (this.profile == 2 && highBitDepth) {
            this.colorRangeAware = reader.readBit();
        } else {
            this.colorRangeAware = false;
        }
        // Profile 1 is never monochrome and reads no bit for it.
        if (this.profile != 1) {
            this.monochrome = reader.readBit();
        } else {
            this.monochrome = false;
        }
        // The three colour bytes are read only when this bit is set; otherwise all three are 0.
        if (reader.readBit()) {
            this.colorPrimaries = (byte) reader.readBits(8);
            this.transferCharacteristics = (byte) reader.readBits(8);
            this.matrixCoefficients = (byte) reader.readBits(8);
        } else {
            this.colorPrimaries = (byte) 0;
            this.transferCharacteristics = (byte) 0;
            this.matrixCoefficients = (byte) 0;
        }
        if (this.monochrome) {
            reader.skipBit();
            this.subsamplingX = true;
            this.subsamplingY = true;
        } else if (this.colorPrimaries == 1 && this.transferCharacteristics == 13 && this.matrixCoefficients == 0) {
            this.subsamplingX = false;
            this.subsamplingY = false;
        } else {
            // For profiles other than 0 and 1, colorRangeAware decides the result: with it set, X
            // is read and Y is read only when X is true; without it, X is true and Y false.
            reader.skipBit();
            if (this.profile == 0) {
                this.subsamplingX = true;
                this.subsamplingY = true;
            } else if (this.profile == 1) {
                this.subsamplingX = false;
                this.subsamplingY = false;
            } else if (this.colorRangeAware) {
                if (this.subsamplingX = reader.readBit()) {
                    this.subsamplingY = reader.readBit();
                } else {
                    this.subsamplingY = false;
                }
            } else {
                this.subsamplingX = true;
                this.subsamplingY = false;
            }
            // When both flags are true, 2 more bits are consumed.
            if (this.subsamplingX && this.subsamplingY) {
                reader.readBits(2);
            }
        }
        // Every final field gets a value on every path, as Java's definite-assignment rule
        // requires, so a new branch must assign all of them.
        reader.skipBit();
    }
}

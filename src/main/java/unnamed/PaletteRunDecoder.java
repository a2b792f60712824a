/*
 * Decodes run-length coded rows of 2-bit palette indices into a pixel array covering a rectangle.
 * Each call fills every other row, starting at row 0 or 1, so two calls can draw both interleaved
 * fields. The four palette entries are colors; packColorAlpha combines a 24-bit color with an
 * alpha level scaled by 17.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class PaletteRunDecoder {
    /**
     * Falls back to element 0 when index is out of range, e.g. index 5 on a 4-entry array; an
     * empty array throws.
     */
    public static int valueAtOrFirst(int[] nums, int index) {
        if (index >= 0 && index < nums.length) {
            return nums[index];
        }
        return nums[0];
    }

    public static int packColorAlpha(int color, int alpha) {
        // E.g. color 0x123456 with alpha 15 gives 0xFF123456, since 15 * 17 = 255.
        return color & 0xFFFFFF | ((alpha * 17) << 24);
    }

    public long firstSampleUs;
    public boolean ended;
    public long lastSampleUs;
    public boolean reading;

    public Rect clipRect;

    public int sequenceCount;
    public int sequenceIndex;
    public int[] scratch;

    public final int[] palette;
    public int selectedIndex;
    public int lastIndex;


    public PaletteRunDecoder() {
        firstSampleUs = -9223372036854775807L;
        lastSampleUs = -9223372036854775807L;
        palette = new int[4];
        selectedIndex = -1;
        lastIndex = -1;
    }

    /**
     * Width and height come from rect, and frame must hold at least width * height entries.
     */
    public final void decodeRuns(BitReader stream, boolean firstFieldPresent, Rect rect, int[] frame) {
        int width = rect.width();
        int height = rect.height();
        int y = firstFieldPresent ? 0 : 1;
        int index = width * y;
        while (true) {
            int x = 0;
            while (true) {
                int runCode = 0;
                int maxCode = 1;
                int runLength;
                int colorIndex;

                while (true) {
                    // Each nibble widens the code by 4 bits and maxCode by a factor of 4; reading
                    // stops once the code reaches maxCode or after four nibbles. E.g. nibbles 1
                    // then 8 give 0x18 = 24: color 0, run length 6. A code below 4 means fill to
                    // the row's end.
                    if (runCode >= maxCode || maxCode > 64) {
                        colorIndex = runCode & 0x3;
                        if (runCode < 4) {
                            runLength = width;
                        } else {
                            runLength = runCode >> 2;
                        }
                        break;
                    }
                    int remainingBits = stream.bitsLeft();
                    if (remainingBits < 4) {
                        // Out of data: nothing more is drawn in this run.
                        runLength = 0;
                        colorIndex = -1;
                        break;
                    }
                    runCode = (runCode << 4) | stream.readBits(4);
                    maxCode = (maxCode << 2);
                }

                // Runs are clipped to the width left in the row.
                int runWidth = Math.min(runLength, width - x);
                if (runWidth > 0) {
                    Arrays.fill(frame, index, index += runWidth, palette[colorIndex]);
                    x += runWidth;
                }
                // Reached after the out-of-data case; runWidth was 0 there, so palette[-1] is
                // never read.
                if (colorIndex < 0) {
                    return;
                }
                if (x >= width) {
                    // Steps two rows to stay on this field's parity.
                    y += 2;
                    if (y >= height) {
                        return;
                    }
                    index = y * width;
                    // Each row's codes start on a byte boundary in the stream.
                    stream.skipToByteBoundary();
                    break;
                }
            }
        }
    }
}

/*
 * Encodes one symbol-backed block at a time to a BitOutput, using either a per-index code table or
 * a model-driven compressed path. sourceIndex, symbolIndex and symbolCount are shared cursors:
 * advance moves them, getFlags and writeBlock read them, and reset zeroes them along with the
 * model. The constructor initialises the output on the stream before calling reset, so a new
 * encoder starts uncompressed at index zero. writeBlock writes a one-byte header, then the symbol
 * payload, then a trailing block when the header is marked, and returns the byte count.
 */
package unnamed;

public final class BlockEncoder {
    /**
     * Selects the path: false reads bitWriter.codes, true reads the ModelState arrays and the
     * symbol table.
     */
    public boolean compressed;
    public final ModelState model;
    public BitWriterState bitWriter;
    public BlockBuffer currentBlock;
    /**
     * Index into bitWriter.codes, model.present and model.flagged; every call to advance
     * increments it.
     */
    public int sourceIndex;
    /**
     * Counts the symbols consumed in the current run; advance compares it against
     * model.runs[symbolIndex].
     */
    public int symbolCount;
    public int symbolIndex;
    public int bitIndex;
    public final Stream stream;

    public final ByteArrayBuffer scratch;
    /**
     * One-byte buffer reused for every block header.
     */
    public final ByteArrayBuffer header;
    public final ByteArrayBuffer literal;
    public final BitOutput output;

    public BlockEncoder(BitOutput output, BitWriterState bitWriter, BlockBuffer currentBlock, Stream stream) {
        this.output = output;
        this.model = new ModelState();
        this.scratch = new ByteArrayBuffer();
        this.header = new ByteArrayBuffer(1);
        this.literal = new ByteArrayBuffer();
        this.bitWriter = bitWriter;
        this.currentBlock = currentBlock;
        this.stream = stream;
        output.init(stream);
        reset();
    }


    /**
     * Uncompressed, the flags are the raw code at sourceIndex; compressed, they are 1 or 0 from
     * model.present. Bit 30 is then ORed in when currentCode returns a symbol, so an uncompressed
     * code of 5 with a valid current symbol gives 0x40000005.
     */
    public int getFlags() {
        int flags;
        if (!compressed) {
            flags = bitWriter.codes[sourceIndex];
        } else if (model.present[sourceIndex]) {
            flags = 1;
        } else {
            flags = 0;
        }
        /* if there's a current symbol, set bit 30 */
        if (currentCode() != null) {
            return 0x40000000 | flags;
        }
        return flags;
    }


    /**
     * Returns a symbol only on the compressed path. model.cached is preferred, otherwise the table
     * entry at the model block's index is used, and either one is returned only when its valid
     * flag is set.
     */
    public BlockSymbol currentCode() {
        if (compressed) {
            BlockBuffer currentBlockCopy = this.model.block;
            String codecName = CodecUtil.NAME;
            int containerIndex = currentBlockCopy.index;
            BlockSymbol sym = model.cached;

            if (sym == null) {
                sym = bitWriter.table.symbols[containerIndex];
            }

            if (sym != null && sym.valid) {
                return sym;
            }
        }

        return null;
    }

    /**
     * Returns true while the compressed path is still inside the current run. With
     * runs[symbolIndex] equal to 3, three calls return true, true, false, and the third call moves
     * symbolIndex to the next run and zeroes symbolCount.
     */
    public boolean advance() {
        // Always advance the source index
        this.sourceIndex++;

        // Uncompressed encoding has no runs, so only sourceIndex moves.
        if (!this.compressed) {
            return false;
        }

        int count = ++this.symbolCount;

        int[] runs = this.model.runs;
        int referenceSlot = this.symbolIndex;
        if (count == runs[referenceSlot]) {
            this.symbolIndex = referenceSlot + 1;
            this.symbolCount = 0;
            return false;
        }

        return true;
    }

    /**
     * Returns 0 and writes nothing when there is no current symbol; otherwise returns the total
     * bytes written, header included.
     */
    public int writeBlock(int value, int extraCount) {
        int valueCopy = value;
        BlockSymbol sym = currentCode();
        if (sym == null) {
            return 0;
        }

        ByteArrayBuffer buf;
        int symbolSize = sym.size;
        byte[] symbolBytes;
        ModelState model = this.model;
        // A nonzero symbol size means the payload is read from model.data. A zero size means the
        // symbol's own bytes are loaded into the literal buffer and their length becomes the size.
        if (symbolSize != 0) {
            buf = model.data;
        } else {
            symbolBytes = sym.bytes;
            String codecName = CodecUtil.NAME;
            int blockSize = symbolBytes.length;

            buf = this.literal;
            buf.load(blockSize, symbolBytes);

            symbolSize = symbolBytes.length;
        }

        int withMarker = sourceIndex;
        int symbolFlag;
        // The flagged array is read only when hasFlagged is set, so reset can clear the flag
        // without clearing the array.
        if (model.hasFlagged && model.flagged[withMarker]) {
            symbolFlag = 1;
        } else {
            symbolFlag = 0;
        }
        int hasMarker;
        if (symbolFlag != 0 || extraCount != 0) {
            hasMarker = 1;
        } else {
            hasMarker = 0;
        }

        /* Write block header and symbol bytes */
        ByteArrayBuffer headerBuf = this.header;
        // The low bits hold the payload size and bit 7 (0x80) marks that a trailing block follows.
        headerBuf.bytes[0] = (byte) ((symbolSize | (hasMarker != 0 ? 0x80 : 0)));
        headerBuf.rewind(0);

        BitOutput bitOutput = this.output;
        bitOutput.write(headerBuf, 1, 1);
        bitOutput.write(buf, symbolSize, 1);

        int totalLen = symbolSize;
        // Without a marker the count is the payload plus the header byte; the marked branches add
        // the header byte inside their own totals.
        if (hasMarker == 0) {
            totalLen++;
        } else if (symbolFlag != 0) {
            ByteArrayBuffer data = this.model.data;
            int entryCount = data.readCount();
            // Steps the buffer back two positions after reading the entry count. The block length
            // is then 2 plus 6 per entry, so 2 entries give 14 bytes.
            data.skip(-2);
            int blockSize = 2 + entryCount * 6;
            ByteArrayBuffer encBufCopy;
            buf = data;
            // With extra entries, the block is copied to scratch and extraCount is added to the
            // big-endian 16-bit value at bytes 2 and 3. Only the low 16 bits are kept, so 0x00FF
            // plus 2 is stored as 01 01.
            if (extraCount != 0) {
                encBufCopy = this.scratch;
                encBufCopy.reserve(blockSize);
                byte[] scratchBytes = encBufCopy.bytes;
                /* copy existing buffer */
                data.copyInto(0, blockSize, scratchBytes);

                int lenCopy = ((scratchBytes[2] & 0xFF) << 8) | (scratchBytes[3] & 0xFF);
                lenCopy += extraCount;
                scratchBytes[2] = (byte) (((lenCopy) >> 8) & 0xFF);
                scratchBytes[3] = (byte) (((lenCopy)) & 0xFF);
                buf = encBufCopy;
            }
            bitOutput.write(buf, blockSize, 1);
            totalLen += blockSize + 1;

        } else {
            // Builds a fresh 8-byte block: bytes 0 to 2 are fixed, byte 3 holds the low byte of
            // extraCount, and bytes 4 to 7 hold value big-endian, so 0x01020304 becomes 01 02 03
            // 04. The added 9 counts these 8 bytes plus the header.
            this.scratch.reserve(8);
            byte[] windowArrCopy = this.scratch.bytes;
            windowArrCopy[0] = 0;
            windowArrCopy[1] = 1;
            windowArrCopy[2] = 0;
            windowArrCopy[3] = (byte) (extraCount & 0xFF);
            windowArrCopy[4] = (byte) ((valueCopy >> 24) & 0xFF);
            windowArrCopy[5] = (byte) ((valueCopy >> 16) & 0xFF);
            windowArrCopy[6] = (byte) ((valueCopy >> 8) & 0xFF);
            windowArrCopy[7] = (byte) ((valueCopy) & 0xFF);

            bitOutput.write(this.scratch, 8, 1);
            totalLen += 9;
        }

        return totalLen;
    }

    /**
     * Returns the encoder to its initial uncompressed state; bitWriter, currentBlock and the
     * buffers are left as they are.
     */
    public void reset() {
        ModelState model;
        model = this.model;
        model.blockSize = 0;
        model.timestamp = 0L;
        model.ready = false;
        model.hasFlagged = false;
        model.closed = false;
        model.cached = null;
        this.sourceIndex = 0;
        this.symbolIndex = 0;
        this.symbolCount = 0;
        this.bitIndex = 0;
        this.compressed = false;
    }
}

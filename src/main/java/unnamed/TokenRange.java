/*
 * Holds a named token with a type code and start and end offsets, all fixed at construction.
 */
package unnamed;

public final class TokenRange {
    public final String name;
    public final int typeCode;
    public final int startOffset;
    public final int endOffset;

    public TokenRange(String name, int typeCode, int startOffset, int endOffset) {
        this.name = name;
        this.typeCode = typeCode;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public TokenRange(String name, int typeCode, int startOffset) {
        this.name = name;
        this.typeCode = typeCode;
        this.startOffset = startOffset;
        // The three-argument form stores -1 as the end offset, so callers can tell that no end was
        // given.
        this.endOffset = -1;
    }
}

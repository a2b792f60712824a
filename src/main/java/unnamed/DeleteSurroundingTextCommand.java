/*
 * Edit command that deletes up to lengthBeforeCursor characters before the selection start and up
 * to lengthAfterCursor characters after the selection end. It clamps both ranges to the text and
 * guards each bound against int overflow. equals, hashCode and toString all work over the two
 * lengths.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements EditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Rejects a negative length on either side; 0 is allowed and leaves that side untouched.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            ArgumentChecks.throwIllegalArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        int end = buffer.selectionEnd;
        TextContent text = (TextContent) buffer.text;
        int deleteEnd = end + this.lengthAfterCursor;
        // On overflow delete up to the end of the text
        if (((end ^ deleteEnd) & (this.lengthAfterCursor ^ deleteEnd)) < 0) {
            deleteEnd = text.length();
        }
        // Math.min keeps the end inside the text; e.g. end 5, lengthAfterCursor 10 and text length
        // 8 delete 5 to 8.
        buffer.delete(buffer.selectionEnd, Math.min(deleteEnd, text.length()));
        // selectionStart is read only after the first delete, so the second range uses the buffer
        // as that delete left it.
        int start = buffer.selectionStart;
        int deleteStart = start - this.lengthBeforeCursor;
        // On overflow delete from the start of the text
        if (((this.lengthBeforeCursor ^ start) & (start ^ deleteStart)) < 0) {
            deleteStart = 0;
        }
        // Math.max clamps a negative start to 0; e.g. start 3 with lengthBeforeCursor 5 gives -2,
        // so characters 0 to 3 are removed.
        buffer.delete(Math.max(0, deleteStart), buffer.selectionStart);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand other = (DeleteSurroundingTextCommand) obj;
        if (this.lengthBeforeCursor != other.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Computed as after + 31 * before; e.g. before 2 and after 3 hash to 3 + 62 = 65.
        return this.lengthAfterCursor + this.lengthBeforeCursor * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=").append(this.lengthBeforeCursor);
        stringBuilder.append(", lengthAfterCursor=");
        stringBuilder.append(this.lengthAfterCursor);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}

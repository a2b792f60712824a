/*
 * Response body whose bytes come from the second value of a Header, wrapped once into a
 * PartBuffer, with its media type and length parsed on each call from the stored strings.
 */
package unnamed;

public final class ParsedBody extends Body {

    public final Header header;

    public final String contentType;

    public final String contentLength;

    public final PartBuffer source;

    public ParsedBody(Header header, String contentType, String contentLength) {
        super();
        this.header=header;
        this.contentType=contentType;
        this.contentLength=contentLength;
        // Takes index 1 of header.values, so the list needs at least two entries and that entry
        // must be a Part.
        Part part=(Part) header.values.get(1);
        PartSource partSource=new PartSource(part, this);
        // Built once here, so every getSource call returns this same buffer.
        this.source=new PartBuffer(partSource);
    }

    @Override
    public final MediaType getMediaType() {
        String contentType = this.contentType;
        if (contentType == null) {
            return null;
        } else {
            MediaTypeCompanion companion = MediaType.COMPANION;
            try {
                // A malformed type string yields null instead of an exception.
                return ComposerSetters.parse(contentType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    @Override
    public final BufferedSource getSource() {
        return this.source;
    }

    @Override
    public final long getContentLength() {
        long readSize = -1L;
        String contentLength = this.contentLength;
        if (contentLength != null) {
            byte[] emptyBytes = Company.EMPTY_BYTES;
            try {
                // For example "512" gives 512, while "abc", a missing value or a number beyond the
                // long range leaves -1.
                readSize = Long.parseLong(contentLength);
            } catch (NumberFormatException e) {
                // not a number: the length stays unknown (-1)
            }
        }
        return readSize;
    }
}

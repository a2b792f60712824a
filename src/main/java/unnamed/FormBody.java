/*
 * Encodes parallel lists of names and values as a form body, using one routine both to count bytes
 * for contentLength and to write them into a sink's buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link HttpRequestBody} for submitting forms.
 *
 * <p>This uses {@code application/x-www-form-urlencoded} to transmit the data.
 */
public final class FormBody extends HttpRequestBody {
    public static final HttpMediaType FORM_CONTENT_TYPE;
    public final List names;
    public final List values;

    static {
        HttpMediaTypeCompanion companion = HttpMediaType.companion;
        FORM_CONTENT_TYPE = MediaTypes.parse("application/x-www-form-urlencoded");
    }

    /**
     * Names and values pair by index; the loop runs over names.size(), so values needs at least as
     * many entries.
     */
    public FormBody(ArrayList list, ArrayList list2) {
        this.names = CollectionUtils.toImmutableList(list);
        this.values = CollectionUtils.toImmutableList(list2);
    }

    @Override
    public final long contentLength() {
        return writeOrMeasure(null, /* measure= */ true);
    }

    @Override
    public final void writeTo(ByteSink sink) {
        writeOrMeasure(sink, /* measure= */ false);
    }

    /**
     * Either writes this request to {@code sink} or measures its content length.
     */
    public final long writeOrMeasure(ByteSink sink, boolean measure) {
        IoBuffer buffer;
        if (measure) {
            buffer = new IoBuffer();
        } else {
            // Calling getClass on a null sink throws NullPointerException before anything is
            // written.
            sink.getClass();
            buffer = sink.buffer();
        }

        int size = names.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // Pairs are joined by byte 38 ('&') and each name is followed by 61 ('='); names
                // [a, b] with values [1, 2] produce a=1&b=2, 7 bytes, written as stored with no
                // escaping here.
                buffer.writeByte(38);
            }

            buffer.writeUtf8((String) names.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) values.get(i));
        }

        if (measure) {
            long byteCount = buffer.size;
            buffer.clear();
            return byteCount;
        }
        return 0L;
    }
}

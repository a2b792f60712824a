/*
 * Decodes images through a Downsampler from a ByteBuffer when sourceKind is 0, or from an
 * InputStream for any other kind, wrapping either in an ImageDecoder.Source first; handles accepts
 * every source of the expected type.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapDecoderAdapter implements ImageDecoder3 {
    public final int sourceKind;
    public final Downsampler downsampler;

    public BitmapDecoderAdapter(int sourceKind) {
        this.sourceKind = sourceKind;
        // Both branches build the same kind of Downsampler, so sourceKind only changes how decode
        // and handles cast the source.
        switch (sourceKind) {
            case 1 -> this.downsampler = new Downsampler();
            default -> this.downsampler = new Downsampler();
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        switch (sourceKind) {
            case 0 -> {
                ImageDecoder.Source managed = ImageDecoder.createSource((ByteBuffer) source);
                return downsampler.decode(managed, width, height, options);
            }
            default -> {
                InputStream stream = (InputStream) source;
                // The stream is turned into a ByteBuffer by ByteBufferUtil.fromStream, then
                // decoded the same way as kind 0.
                ImageDecoder.Source managed = ImageDecoder.createSource(ByteBufferUtil.fromStream(stream));
                return downsampler.decode(managed, width, height, options);
            }
        }
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        switch (sourceKind) {
            case 0 -> {
                // The cast is the only check: a source of the wrong type throws ClassCastException
                // instead of returning false.
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return true;
            }
            default -> {
                InputStream inputStream = (InputStream) source;
                return true;
            }
        }
    }
}

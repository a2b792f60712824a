/*
 * Image and file-metadata helpers. decodeSampled decodes bytes into a Bitmap, downsampled by
 * powers of two to a size bound and turned upright according to the EXIF orientation.
 * buildMetadata copies fields of a DataFile into a FileMetadata message. decode checks the layout
 * of the input buffer before a subclass decodes it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public abstract class ImageDecoder2 {
  public static final long packToLong(int value) {
    int unspecified = PackedIntPair.UNSPECIFIED;
    // The value goes into the high 32 bits with the low half zero; for example, 3 becomes
    // 12884901888.
    return (long) value << 32;
  }

  public static Bitmap decodeSampled(int length, int maxDimension, byte[] data) throws IOException {
    int rotation = 0;
    BitmapFactory.Options options;
    // A maxDimension of -1 skips subsampling and decodes at full size with null options.
    if (maxDimension != -1) {
      options = new BitmapFactory.Options();
      // The first pass reads only the dimensions, without allocating pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(data, 0, length, options);
      int largestSide = Math.max(options.outWidth, options.outHeight);
      options.inJustDecodeBounds = false;
      options.inSampleSize = 1;

      // Doubles the sample size until the halved largest side fits. For example, 4000 px with a
      // bound of 1000 goes to 2000 and then 1000, so inSampleSize ends at 4.
      while (largestSide > maxDimension) {
        options.inSampleSize *= 2;
        largestSide /= 2;
      }
    } else {
      options = null;
    }

    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
    if (options != null) {
      options.inSampleSize = 1;
    }
    if (bitmap == null) {
      throw BoxParseException.withMessage(new IllegalStateException(), "Could not decode image data");
    }

    ExifReader exif;
    // EXIF is read from the whole data array, not just its first length bytes.
    try (InputStream inputStream = new ByteArrayInputStream(data)) {
      exif = new ExifReader(inputStream);
    }

    // Orientations 3 and 4 map to 180 degrees, 6 and 7 to 90, and 5 and 8 to 270; any other value
    // keeps the bitmap as decoded.
    switch (exif.getOrientation()) {
      case 3:
      case 4:
        rotation = 180;
        break;
      case 5:
      case 8:
        rotation = 270;
        break;
      case 6:
      case 7:
        rotation = 90;
        break;
      default:
        break;
    }

    if (rotation != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      // Rotation builds a new bitmap; the false argument turns off filtering.
      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    return bitmap;
  }

  public static FileMetadata buildMetadata(DataFile file, int index) {
    FileMetadataBuilder builder = FileMetadata.newBuilder();
    String fileId = file.getFileId();
    builder.copyOnWrite();
    FileMetadata.setFileId((FileMetadata) builder.instance, fileId);
    long byteSize = file.getByteSize();
    builder.copyOnWrite();
    FileMetadata.setByteSize((FileMetadata) builder.instance, byteSize);
    builder.setKind(ButtonComposable.kindOf(file));
    builder.setIndex(index);
    // Transforms are copied only when the source file has them.
    if (file.hasTransforms()) {
      Transforms transforms = file.getTransforms();
      builder.copyOnWrite();
      FileMetadata.setTransforms((FileMetadata) builder.instance, transforms);
    }

    return (FileMetadata) builder.build();
  }

  public DecodeResult decode(DecoderInput input) {
    ByteBuffer buffer = input.data;
    buffer.getClass();
    // The buffer must start at position 0 and expose its backing array at offset 0, or
    // checkArgument rejects it.
    Preconditions2.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
    return this.decodeBuffer(input, buffer);
  }

  public abstract DecodeResult decodeBuffer(DecoderInput input, ByteBuffer buffer);
}

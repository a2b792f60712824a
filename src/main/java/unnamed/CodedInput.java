/*
 * Base for protocol-buffer-style input readers. Static factories build array-backed readers
 * limited to a given size, and zigzag helpers turn encoded unsigned values back into signed ones.
 * skipMessage walks over a message's fields while tracking nesting depth. The lite field picks the
 * error path that skipMessage reports through, and subclasses supply all of the primitive reads.
 */
package unnamed;

public abstract class CodedInput {

  public static ArrayCodedInput newCodedInput(int size, byte[] buf) {
    ArrayCodedInput input = new ArrayCodedInput(size, buf);
    try {
      // keeps the checked catch clause legal
      if (false) {
        throw (InvalidMessageException) null;
      }
      // Caps reading at size bytes of the buffer.
      input.pushLimit(size);
      return input;
    } catch (InvalidMessageException e) {
      // If propagate returns normally, the factory returns null instead of a reader.
      ExceptionFactory.propagate(e);
      return null;
    }
  }

  public static ArrayCodedInputLite newCodedInputLite(int size, byte[] buf) {
    ArrayCodedInputLite input = new ArrayCodedInputLite(size, buf);
    try {
      // keeps the checked catch clause legal
      if (false) {
        throw (InvalidMessageLiteException) null;
      }
      input.pushLimit(size);
      return input;
    } catch (InvalidMessageLiteException e) {
      ExceptionFactory.propagate(e);
      return null;
    }
  }

  /**
   * Zigzag decoding, where the low bit chooses the sign. For example, 3 gives (3 >>> 1) ^ -1 = 1 ^
   * -1 = -2, and 4 gives 2 ^ 0 = 2.
   */
  public static int decodeZigZag32(int n) {
    return n >>> 1 ^ -(n & 1);
  }

  public static int decodeZigZag32Alt(int n) {
    return n >>> 1 ^ -(n & 1);
  }

  /**
   * The 64-bit form of the same mapping; 1L keeps the mask and the negation in long arithmetic.
   */
  public static long decodeZigZag64(long n) {
    return n >>> 1 ^ -(n & 1L);
  }

  public static long decodeZigZag64Alt(long n) {
    return n >>> 1 ^ -(n & 1L);
  }

  public final void skipMessage() throws InvalidMessageException, InvalidMessageLiteException {
    // The branches differ only in their error reporter: lite 0 uses nestingError, and any other
    // value uses nestingErrorAlt.
    switch (this.lite) {
      case 0:
        {
          boolean more;
          do {
            int tag = this.readTag();
            // A zero tag ends skipping without an error.
            if (tag == 0) {
              return;
            }

            int sizeLimit = this.sizeLimit;
            int depth = this.depth;
            // The nesting check adds sizeLimit to the current depth, and reaching 100 reports an
            // error and stops skipping. For example, with sizeLimit 0, a field met at depth 100
            // triggers it.
            if (sizeLimit + depth >= 100) {
              ProtoErrors.nestingError("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
              return;
            }

            // Depth is raised around skipField so that any nested skip it makes sees the deeper
            // level, then lowered to restore it.
            depth++;
            this.depth = depth;
            more = this.skipField(tag);
            this.depth--;
          } while (more);
          return;
        }
      default:
        {
          boolean more;
          do {
            int tag = this.readTag();
            if (tag == 0) {
              return;
            }

            int sizeLimit = this.sizeLimit;
            int depth = this.depth;
            if (sizeLimit + depth >= 100) {
              ProtoErrors.nestingErrorAlt("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
              return;
            }

            depth++;
            this.depth = depth;
            more = this.skipField(tag);
            this.depth--;
          } while (more);
          return;
        }
    }
  }

  public abstract long readUInt64();

  public abstract ByteSeq readByteSeq();

  public abstract ByteSeqLite readByteSeqLite();

  public abstract String readString();

  public abstract String readStringRequireUtf8();

  public abstract void popLimit(int oldLimit);

  public abstract void checkLastTagWas(int value);

  public abstract boolean isAtEnd();

  public abstract boolean readBool();

  public abstract boolean skipField(int tag) throws InvalidMessageException, InvalidMessageLiteException;

  public abstract double readDouble();

  public abstract float readFloat();

  public abstract int getTotalBytesRead();

  public abstract int pushLimit(int byteLimit);

  public abstract int readEnum();

  public abstract int readFixed32();

  public abstract int readInt32();

  public abstract int readSFixed32();

  public abstract int readSInt32();

  public abstract int readTag();

  public abstract int readUInt32();

  public abstract long readFixed64();

  public abstract long readInt64();

  public abstract long readSFixed64();

  public abstract long readSInt64();

  /**
   * Added to depth in the nesting check of skipMessage.
   */
  public int sizeLimit;
  public int depth;
  public Object state;
  /**
   * Set once by the constructor; 0 selects the first error path in skipMessage.
   */
  public final int lite;

  public CodedInput(int lite) {
    this.lite = lite;
  }
}

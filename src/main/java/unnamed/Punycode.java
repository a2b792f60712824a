/*
 * Helpers for Punycode encoding: the ASCII prefix marker, bias adaptation between code points, and
 * mapping a digit to its output character.
 */
package unnamed;

public abstract class Punycode {
  public static final EncodedBytes PREFIX;

  static {
    EncodedBytes defaultBytes = EncodedBytes.DEFAULT;
    PREFIX = EncodedBytesFactory.encode("xn--");
  }

  public static int adaptBias(int _delta, int _numPoints, boolean _firstTime) {
        int delta = _delta;
        if (_firstTime) {
            delta /= 700;
        } else {
            delta /= 2;
        }
        int numPoints = _numPoints;
        // Example: first time, delta 1400, one point: delta becomes 2, bias 2 + 2 = 4, the loop is
        // skipped, and the result is 144 / 42 = 3.
        int bias = delta + (delta / numPoints);
        int i = 0;
        while (bias > 455) {
            bias /= 35;
            i += 36;
        }
        return ((i + ((bias * 36) / (bias + 38))) + 1) - 1;
  }

  /**
   * Digits 0 to 25 map to 'a' to 'z' (97 upward); 26 to 35 map to '0' to '9' (26 + 22 = 48).
   */
  public static int digitToBasic(int digit) {
        if (digit < 26) {
            return 97 + digit;
        }
        if (digit < 36) {
            return digit + 22;
        }
        Failures.withValue(digit,"unexpected digit: ");
        return 0;
 }

}

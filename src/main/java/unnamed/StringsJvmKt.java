/*
 * Static string helpers for capitalizing, case-aware equality and prefix, suffix and region tests,
 * repetition, replacing every match, and parsing decimal int and long values with null in place of
 * exceptions. Each ignoreCase helper uses the plain String method when the flag is false and an
 * ignore-case form when it is true. Both parsers build the digits as a negative number, so the
 * most negative value fits, and they check each step against a limit before it can overflow.
 */
package unnamed;

import java.util.Locale;

public abstract class StringsJvmKt extends sg6 {
    /**
     * Only a lowercase first char is changed; an empty string, or one starting with any other
     * char, is returned as it is.
     */
    public static String capitalize(String str) {
        Locale locale = Locale.getDefault();
        if (str.length() > 0) {
            char charAt = str.charAt(0);
            if (Character.isLowerCase(charAt)) {
                StringBuilder sb = new StringBuilder();
                char titleCase = Character.toTitleCase(charAt);
                // Title case is used when it differs from upper case, so 'ǆ' becomes 'ǅ' rather
                // than 'Ǆ'. Otherwise the first char is upper-cased as a string in the default
                // locale, which may lengthen it: "ßa" gives "SSa", and a Turkish default locale
                // turns 'i' into 'İ'.
                if (titleCase != Character.toUpperCase(charAt)) {
                    sb.append(titleCase);
                } else {
                    String substring = str.substring(0, 1);
                    String upperCase = substring.toUpperCase(locale);
                    sb.append(upperCase);
                }
                String rest = str.substring(1);
                sb.append(rest);
                return sb.toString();
            }
        }
        return str;
    }

    public static int compareIgnoreCase(String str, String other) {
        return str.compareToIgnoreCase(other);
    }

    public static boolean equalsChars(CharSequence first, CharSequence second, boolean ignoreCase) {
        if (ignoreCase) {
            // Two Strings go straight to equalsIgnoreCase. Other CharSequences are compared char
            // by char through wa9.d after the reference, null and length checks, and two nulls
            // count as equal.
            if ((first instanceof String) && (second instanceof String)) {
                return ((String) first).equalsIgnoreCase((String) second);
            }
            if (first == second) {
                return true;
            }
            if (first == null || second == null || first.length() != second.length()) {
                return false;
            }
            int length = first.length();
            for (int i = 0; i < length; i++) {
                if (!wa9.d(first.charAt(i), second.charAt(i), true)) {
                    return false;
                }
            }
            return true;
        } else if ((first instanceof String) && second != null) {
            return ((String) first).contentEquals(second);
        } else {
            if ((first instanceof String) && (second instanceof String)) {
                return first.equals(second);
            }
            if (first == second) {
                return true;
            }
            if (first == null || second == null || first.length() != second.length()) {
                return false;
            }
            int length = first.length();
            for (int i = 0; i < length; i++) {
                if (first.charAt(i) != second.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean endsWithIgnoreCase(String str, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.endsWith(suffix);
        }
        // The start offset is negative when the suffix is longer than str, and regionMatches then
        // returns false. For "Report.PDF" with ".pdf", the check starts at offset 6 and matches.
        return str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean equalsNullable(String str, String other, boolean ignoreCase) {
        if (str == null) {
            return other == null;
        }
        if (!ignoreCase) {
            return str.equals(other);
        }
        return str.equalsIgnoreCase(other);
    }

    public static boolean regionMatchesAt(int thisOffset, int otherOffset, int length, String str, String other, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.regionMatches(thisOffset, other, otherOffset, length);
        }
        return str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static String repeat(int n, String str) {
        // Negative counts throw, 0 gives an empty result and 1 returns str itself.
        if (n < 0) {
            throw new IllegalArgumentException(("Count 'n' must be non-negative, but was " + n + ".").toString());
        } else if (n == 0) {
            return "";
        } else {
            if (n == 1) {
                return str.toString();
            }
            int length = str.length();
            // An empty str gives an empty result for any n, and a one-char str fills a char array
            // of length n. Longer strings are appended n times into a builder presized to length *
            // n, so repeat(3, "ab") gives "ababab".
            if (length != 0) {
                if (length != 1) {
                    StringBuilder sb = new StringBuilder(str.length() * n);
                    int count = 1;
                    if (1 <= n) {
                        while (true) {
                            sb.append((CharSequence) str);
                            if (count == n) {
                                break;
                            }
                            count++;
                        }
                    }
                    return sb.toString();
                }
                char charAt = str.charAt(0);
                char[] chars = new char[n];
                for (int i = 0; i < n; i++) {
                    chars[i] = charAt;
                }
                return new String(chars);
            }
            return "";
        }
    }

    public static String replace(String str, String oldValue, String newValue) {
        // The result of mg6.y is used as the first match index, with a negative value meaning no
        // match, in which case str itself is returned.
        int index = mg6.y(str, oldValue, 0, false);
        if (index < 0) {
            return str;
        }
        int length = oldValue.length();
        // step is at least 1, so the next search starts past the current match even for an empty
        // oldValue. The index >= str.length() check stops the loop once a match reaches the end.
        int step = length >= 1 ? length : 1;
        // This is the length after one replacement. Since a match exists, it can only be negative
        // if the int sum overflowed, which leads to the OutOfMemoryError below.
        int capacity = newValue.length() + (str.length() - length);
        if (capacity >= 0) {
            StringBuilder sb = new StringBuilder(capacity);
            int start = 0;
            do {
                // Tracing replace("a-b-c", "-", "+"): the matches at 1 and 3 append "a+" and "b+",
                // the search past 3 finds nothing, and the tail "c" gives "a+b+c".
                sb.append((CharSequence) str, start, index);
                sb.append(newValue);
                start = index + length;
                if (index >= str.length()) {
                    break;
                }
                index = mg6.y(str, oldValue, index + step, false);
            } while (index > 0);
            sb.append((CharSequence) str, start, str.length());
            return sb.toString();
        }
        throw new OutOfMemoryError();
    }

    public static boolean startsWithAt(String str, int startIndex, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.startsWith(prefix, startIndex);
        }
        // With ignoreCase, prefix.length() chars of str starting at startIndex are compared with
        // prefix starting at 0.
        return regionMatchesAt(startIndex, 0, prefix.length(), str, prefix, ignoreCase);
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.startsWith(prefix);
        }
        return regionMatchesAt(0, 0, prefix.length(), str, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(String str) {
        boolean isNegative;
        wa9.b(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char charAt = str.charAt(0);
        // limit is -Integer.MAX_VALUE for unsigned or '+' input and Integer.MIN_VALUE after '-',
        // so only negative input can reach MIN_VALUE.
        int limit = -2147483647;
        int index = 1;
        // A first char below '0' can only be a sign
        if (d83.c(charAt, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt != '+') {
                if (charAt != '-') {
                    return null;
                }
                limit = Integer.MIN_VALUE;
                isNegative = true;
            } else {
                isNegative = false;
            }
        } else {
            index = 0;
            isNegative = false;
        }
        // multiplyLimit starts at a fixed value. The first time result falls below it, it is
        // replaced by limit / 10 and checked again. If result is below that replaced value, the
        // method returns null, since multiplying by 10 would pass limit.
        int multiplyLimit = -59652323;
        while (index < length) {
            // Character.digit also accepts non-ASCII decimal digits, so '٣' gives 3.
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < multiplyLimit) {
                if (multiplyLimit != -59652323) {
                    return null;
                }
                multiplyLimit = limit / 10;
                if (result < multiplyLimit) {
                    return null;
                }
            }
            int product = result * 10;
            // product - digit must not go below limit. For "2147483648", product is -2147483640 at
            // the last digit, which is below -2147483647 + 8, so the method returns null.
            if (product < limit + digit) {
                return null;
            }
            result = product - digit;
            index++;
        }
        // result holds the negated value and is negated back for non-negative input. "-2147483648"
        // stays at Integer.MIN_VALUE, a value the positive side could not reach.
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static Long toLongOrNull(String str) {
        boolean isNegative;
        wa9.b(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char charAt = str.charAt(0);
        int index = 1;
        long limit = -9223372036854775807L;
        // A first char below '0' can only be a sign
        if (d83.c(charAt, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt != '+') {
                if (charAt != '-') {
                    return null;
                }
                limit = Long.MIN_VALUE;
                isNegative = true;
            } else {
                isNegative = false;
            }
        } else {
            isNegative = false;
            index = 0;
        }
        long result = 0;
        // The checks are the same as in toIntOrNull, but with long bounds: "9223372036854775808"
        // returns null, while "-9223372036854775808" gives Long.MIN_VALUE.
        long multiplyLimit = -256204778801521550L;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < multiplyLimit) {
                if (multiplyLimit != -256204778801521550L) {
                    return null;
                }
                multiplyLimit = limit / 10;
                if (result < multiplyLimit) {
                    return null;
                }
            }
            long product = result * 10;
            long digitValue = digit;
            if (product < limit + digitValue) {
                return null;
            }
            result = product - digitValue;
            index++;
        }
        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}

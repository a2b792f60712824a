/*
 * Tokenizing helpers for CSS-like text held in a byte reader: they skip whitespace and block
 * comments, then read an identifier run or a single character, moving the reader's position past
 * whatever they consume. A StringBuilder is reused as scratch and cleared on each identifier read,
 * while the returned String is separate from it. Two regexes match a size value with a px, em or %
 * unit and a quoted voice selector.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssParserUtil {
    /**
     * Group 1 is the number, with an optional fraction, and group 2 the unit; e.g. "1.5em" gives
     * "1.5" and "em", while "px" alone does not match.
     */
    public static final Pattern COMPARATOR = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    /**
     * Group 1 is the text between the quotes, e.g. [voice="Bob"] gives Bob; an empty name is
     * allowed.
     */
    public static final Pattern VOICE = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public final StringBuilder tokenBuilder;
    public final BoxReader parsableBytes;

    public CssParserUtil() {
        parsableBytes = new BoxReader();
        tokenBuilder = new StringBuilder();
    }

    /**
     * Reads the longest run of letters, digits, '#', '-', '.' and '_' from the current position;
     * if the first byte is none of these it returns "" and the position stays put.
     */
    public static String readIdentifier(final BoxReader parsableByteArray, final StringBuilder sb) {
        sb.setLength(0);
        int i = parsableByteArray.position;
        final int limit = parsableByteArray.limit;
        boolean stop = false;
        while (i < limit && !stop) {
            final char ch = (char)parsableByteArray.data[i];
            if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z') && (ch < '0' || ch > '9') && ch != '#' && ch != '-' && ch != '.' && ch != '_') {
                stop = true;
            }
            else {
                ++i;
                sb.append(ch);
            }
        }
        // Advances the reader by exactly the number of characters appended.
        parsableByteArray.skip(i - parsableByteArray.position);
        return sb.toString();
    }

    /**
     * Returns null when no data is left after skipping; otherwise an identifier, or if none starts
     * here, the next byte as a one-character string, e.g. "{".
     */
    public static String readIdentifierOrChar(final BoxReader parsableBytes, final StringBuilder type) {
        skipWhitespaceAndComments(parsableBytes);
        if (parsableBytes.bytesLeft() == 0) {
            return null;
        }
        final String identifier = readIdentifier(parsableBytes, type);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        return String.valueOf((char)parsableBytes.readUnsigned());
    }

    /**
     * Loops until neither whitespace nor a comment starts at the position, so runs such as spaces,
     * a comment, then newlines are all consumed in one call.
     */
    public static void skipWhitespaceAndComments(final BoxReader parsableByteArray) {
        boolean skipping = true;
        while (parsableByteArray.bytesLeft() > 0 && skipping) {
            skipping = false;
            final int position = parsableByteArray.position;
            final byte[] array = parsableByteArray.data;
            final byte current = array[position];
            final char ch = (char)current;
            if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
                parsableByteArray.skip(1);
                skipping = true;
                continue;
            }
            int limit = parsableByteArray.limit;
            int cursor = position + 2;
            // A comment opener needs two bytes, '/' then '*', so a lone '/' at the end stays
            // unread.
            if (cursor <= limit) {
                if (current == 47 && array[position + 1] == 42) {
                    // Skip the block comment up to its closing "*/" or to the limit.
                    while (cursor + 1 < limit) {
                        if ((char) array[cursor] == '*' && (char) array[cursor + 1] == '/') {
                            cursor += 2;
                            limit = cursor;
                        } else {
                            cursor++;
                        }
                    }
                    parsableByteArray.skip(limit - parsableByteArray.position);
                    skipping = true;
                }
            }
        }
    }
}

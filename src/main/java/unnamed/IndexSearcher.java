/*
 * Finds separators in a character sequence for a SegmentIterator, with mode choosing the kind of
 * separator: 0 is a single character held by an nw7, 1 is a literal String, and any other mode is
 * a regex Matcher held by a MatcherHolder. separatorStart returns the first separator position at
 * or after an index, or -1 if there is none. separatorEnd turns that start into the end of the
 * separator. In the regex mode the end comes from the matcher's last find, so separatorStart must
 * run first.
 */
package unnamed;

import java.util.regex.Matcher;

public final class IndexSearcher extends SegmentIterator {
    public final int mode;
    public final Object argument;

    public IndexSearcher(SegmentSplitter segments, CharSequence input, Object argument, int mode) {
        super(segments, input, (byte) 0);
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final int separatorEnd(int index) {
        int mode = this.mode;
        Object arg = this.argument;
        switch (mode) {
            case 0:
                // A one-character separator ends one past its start, e.g. start 4 gives end 5.
                return index + 1;
            case 1:
                // The end is the start plus the separator length, e.g. ", " found at 3 ends at 5,
                // so the index passed must be a start returned by separatorStart.
                return ((String) arg).length() + index;
            default:
                // The index is ignored here, and the end is read from the state left by the latest
                // successful find in separatorStart.
                return ((Matcher) ((MatcherHolder) arg).matcher).end();
        }
    }

    @Override
    public final int separatorStart(int index) {
        int length;
        int mode = this.mode;
        CharSequence charSequence = this.sequence;
        Object arg = this.argument;
        int result = -1;
        switch (mode) {
            case 0: {
                length = charSequence.length();
                SupportUtils.checkPositionIndex(index, length);
                for (int pos = index; pos < length; pos++) {
                    if (charSequence.charAt(pos) == ((nw7) arg).character) {
                        return pos;
                    }
                }
                return -1;
            }
            case 1: {
                String separator = (String) arg;
                int inputLength = charSequence.length();
                int separatorLength = separator.length();
                // This is the last start where the whole separator still fits, e.g. input length
                // 10 and separator length 3 give 7. A separator longer than the input makes this
                // negative, so the loop never runs and the result is -1.
                int lastStart = inputLength - separatorLength;
                int from = index;
                outer:
                for (int start = from; start <= lastStart; start++) {
                    for (int offset = 0; offset < separatorLength; offset++) {
                        if (charSequence.charAt(offset + start) != separator.charAt(offset)) {
                            continue outer;
                        }
                    }
                    return start;
                }
                return result;
            }
            default:
                MatcherHolder matcherHolder = (MatcherHolder) arg;
                Matcher matcher = (Matcher) matcherHolder.matcher;
                // find(index) resets the matcher and searches from index, and start() is read only
                // after a successful find.
                if (matcher.find(index)) {
                    result = matcher.start();
                }
                return result;
        }
    }
}

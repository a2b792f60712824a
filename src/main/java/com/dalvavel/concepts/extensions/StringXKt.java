/*
 * Static string helpers that are not tied to one another: first-letter lowercasing,
 * comma-separated int lists and key=value maps, file-name trimming, SHA-1 hex digests,
 * closest-name matching, lenient number parsing, and prefix or suffix checks. None of them keeps
 * state. The leading getClass() calls on arguments only force a NullPointerException when a null
 * is passed. Searching, splitting and trimming go through BlankTextChecker and StringUtils.
 * sha1$lambda$0 and convertToString$lambda$0 hold the per-byte and per-entry formatting.
 */
package com.dalvavel.concepts.extensions;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class StringXKt {
    public static final String lowercaseFirstLetter(String str) {
        str.getClass();
        if (str.length() <= 0) {
            return str;
        }
        String upperCase = String.valueOf(str.charAt(0));
        upperCase.getClass();
        // Locale.ROOT keeps the result from depending on the device locale, so the Turkish dotted
        // and dotless i rules never apply. For example, "Hello" becomes "hello", and an empty
        // string is returned as-is.
        String lowerCase = upperCase.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return lowerCase + str.substring(1);
    }

    public static final String toIntCsv(List<Integer> list) {
        list.getClass();
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Integer> it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Integer next = it.next();
            int nextIndex = i + 1;
            // i only goes negative if the int counter wraps past Integer.MAX_VALUE, and then the
            // helper throws.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // [3, 7] becomes "3,7" and an empty list becomes "".
            stringBuffer.append(next.intValue());
            // No separator after the last element
            if (i < list.size() - 1) {
                stringBuffer.append(",");
            }
            i = nextIndex;
        }
        String sb = stringBuffer.toString();
        sb.getClass();
        return sb;
    }

    public static final List<Integer> fromIntCsv(String str) {
        str.getClass();
        if (str.length() <= 0) {
            // An empty string returns an empty list without splitting.
            return EmptyList.INSTANCE;
        }
        Iterable split = StringsKt.split(str, new String[]{","}, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
        Iterator it = split.iterator();
        while (it.hasNext()) {
            // Integer.parseInt does not trim, so "1,2" gives [1, 2] but "1, 2" or a stray empty
            // piece throws NumberFormatException to the caller.
            arrayList.add(Integer.valueOf(Integer.parseInt((String) it.next())));
        }
        return arrayList;
    }

    public static final String replaceLast(String text, String oldValue, String newValue) {
        text.getClass();
        oldValue.getClass();
        newValue.getClass();
        // When oldValue is absent the input comes back unchanged. Otherwise the span of the last
        // match is replaced with newValue.
        int index = StringsKt.lastIndexOf(text, oldValue, StringsKt.getLastIndex(text), false);
        if (index == -1) {
            return text;
        }
        IntRange range = RangesKt.until(index, oldValue.length() + index);
        range.getClass();
        return StringsKt.replaceRange(text, range.getFirst(), range.getLast() + 1, newValue).toString();
    }

    public static final String fileName(String str) {
        str.getClass();
        int slashIndex = str.lastIndexOf('/');
        // A path ending in '/' is returned untouched instead of yielding an empty name.
        if (slashIndex == str.length() - 1) {
            return str;
        }
        // "docs/a.png" has its '/' at index 4, so the substring from 5 is "a.png", which is then
        // trimmed.
        String substring = str.substring(slashIndex + 1);
        substring.getClass();
        return StringsKt.trim(substring).toString();
    }

    public static final String trimFileNumberSuffix(String str) {
        str.getClass();
        int dotIndex = str.lastIndexOf('.');
        if (dotIndex == -1) {
            return str;
        }
        int spaceIndex = StringsKt.indexOf(str, ' ', dotIndex, false);
        // Only a space that lies after the dot index is cut at. Otherwise the name is returned
        // unchanged.
        if (spaceIndex <= dotIndex) {
            return str;
        }
        String substring = str.substring(0, spaceIndex);
        substring.getClass();
        CharSequence charSequence;
        int length = substring.length();
        // Drop trailing whitespace
        while (true) {
            length--;
            if (length < 0) {
                charSequence = "";
                break;
            }
            if (!CharsKt.isWhitespace(substring.charAt(length))) {
                charSequence = substring.subSequence(0, length + 1);
                break;
            }
        }
        return charSequence.toString();
    }

    public static final String trimFileName(String str) {
        str.getClass();
        int slashIndex = str.lastIndexOf('/');
        // When there is no '/' or the '/' is the last character, the path is returned as-is.
        // Otherwise "docs/a.png" gives the trimmed "docs".
        if (slashIndex == -1 || slashIndex == str.length() - 1) {
            return str;
        }
        String substring = str.substring(0, slashIndex);
        substring.getClass();
        return StringsKt.trim(substring).toString();
    }

    public static final String trimFileExtension(String str) {
        str.getClass();
        int dotIndex = str.lastIndexOf('.');
        if (dotIndex == -1) {
            return str;
        }
        // For "a.png" the dot is at index 1, so the result is "a", trimmed.
        String substring = str.substring(0, dotIndex);
        substring.getClass();
        return StringsKt.trim(substring).toString();
    }

    public static final String sha1(String str) {
        try {
            str.getClass();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            // The digest covers the UTF-8 bytes, so the same text always hashes the same
            // regardless of the platform charset.
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> sha1$lambda$0("0123456789abcdef", b));
        } catch (Throwable throwable) {
            // MessageDigest.getInstance declares a checked exception. sneakyThrow rethrows it
            // unchanged, and the throw keyword here only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Formats one byte as two hex digits taken from the given alphabet
    private static final CharSequence sha1$lambda$0(String hexChars, byte b) {
        // Masking after the shift removes sign extension. For byte 0xAB (-85), -85 >> 4 is -6, and
        // -6 & 0xf is 10. The low nibble is -85 & 0xf, which is 11.
        char[] chars = {hexChars.charAt(b >> 4 & 0xf), hexChars.charAt(b & 0xf)};
        return new String(chars);
    }

    public static final String matchClosest(String str, List<String> list) {
        str.getClass();
        list.getClass();
        // An exact match wins before any case folding.
        if (list.contains(str)) {
            return str;
        }
        ArrayList lowerCased = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String lowerCase = it.next().toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            lowerCased.add(lowerCase);
        }
        // The first lowercased candidate that str starts with wins, so list order decides ties.
        // For example, "red-dark" against ["Blue", "Red"] matches index 1.
        Iterator candidateIterator = lowerCased.iterator();
        int i = 0;
        while (true) {
            if (!candidateIterator.hasNext()) {
                i = -1;
                break;
            }
            if (StringsKt.startsWith(str, (String) candidateIterator.next(), false)) {
                break;
            }
            i++;
        }
        // The original-case entry is returned. With no match, i is -1 and the first entry is the
        // fallback. An empty list makes get(0) throw.
        return list.get(Math.max(0, i));
    }

    public static final String convertToString(Map<String, String> map) {
        map.getClass();
        // Entries are joined with "," in the map's iteration order, so {a=1, b=2} becomes
        // "a=1,b=2".
        return CollectionsKt.joinToString((Iterable) map.entrySet(), ",", "", "", -1, "...", (Function1<Map.Entry, CharSequence>) StringXKt::convertToString$lambda$0);
    }

    public static final Map<String, String> convertToStringMap(String str) {
        str.getClass();
        try {
            Iterable split = StringsKt.split(str, new String[]{","}, false, 0);
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(split, 10));
            // LinkedHashMap keeps the input order of pairs, and the capacity never goes below 16.
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
            Iterator it = split.iterator();
            while (it.hasNext()) {
                List keyValue = StringsKt.split((String) it.next(), new String[]{"="}, false, 0);
                // A later duplicate key overwrites an earlier one. Only the piece after the first
                // "=" is kept, so "a=1=2" stores a to "1".
                linkedHashMap.put(keyValue.get(0), keyValue.get(1));
            }
            return (Map<String, String>) linkedHashMap;
        } catch (IndexOutOfBoundsException unused) {
            return MapsKt.emptyMap();
        }
    }

    private static final CharSequence convertToString$lambda$0(Map.Entry entry) {
        entry.getClass();
        return entry.getKey() + "=" + entry.getValue();
    }

    public static final long toLongSafe(String str) {
        str.getClass();
        try {
            return Long.parseLong(str);
        } catch (Throwable unused) {
            // Any parse failure yields 0, which cannot be told apart from a real "0".
            return 0L;
        }
    }

    public static final Integer toIntSafe(String str) {
        str.getClass();
        try {
            return Integer.valueOf(Integer.parseInt(str));
        } catch (Throwable unused) {
            // Unlike toLongSafe, a failure here returns null, so callers must handle null.
            return null;
        }
    }

    public static final boolean endsWithAny(String str, List<String> list) {
        str.getClass();
        list.getClass();
        // An empty suffix list is never a match.
        if (list.isEmpty()) {
            return false;
        }
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            if (StringsKt.endsWith(str, it.next(), true)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isUrl(String str) {
        str.getClass();
        List listOf = CollectionsKt.listOf(new String[]{"https", "http"});
        if (listOf.isEmpty()) {
            return false;
        }
        Iterator it = listOf.iterator();
        while (it.hasNext()) {
            // Only the prefix is checked, so any string beginning with these letters counts.
            if (StringsKt.startsWith(str, (String) it.next(), true)) {
                return true;
            }
        }
        return false;
    }

    public static final Double asDecimal(String str) {
        str.getClass();
        Pattern compile = Pattern.compile("[^0-9,.-]+");
        compile.getClass();
        // Everything except digits, ',', '.' and '-' is stripped, and commas then become dots. For
        // example, "€1,50" becomes "1.50", which parses to 1.5.
        String replaceAll = compile.matcher(str).replaceAll("");
        replaceAll.getClass();
        String replace = replaceAll.replace(',', '.');
        replace.getClass();
        try {
            // Text that DecimalChecker.isDecimal rejects, or that fails to parse, gives null
            // instead of an exception.
            if (StringsKt.toDoubleOrNull(replace) != null) {
                return Double.valueOf(Double.parseDouble(replace));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

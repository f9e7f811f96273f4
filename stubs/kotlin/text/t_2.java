/*
 * Stand-in for kotlin.text.t_2, an R8-merged name of Kotlin's string extensions (StringsKt) that
 * no published library has. Only the members the code calls, handing on to the Kotlin standard
 * library.
 */
package kotlin.text;

import java.util.List;

public final class t_2 {
    private t_2() {
    }

    /** CharSequence.split(*delimiters) with ignoreCase and limit at their defaults (mask 6). */
    public static List<String> c1(CharSequence text, String[] delimiters, int unused, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** CharSequence.split(*delimiters) with ignoreCase and limit at their defaults. */
    public static List<String> b1(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** CharSequence.contains(other, ignoreCase): its callers look for "png" in a MIME type, "?" in a URL. */
    public static boolean D0(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** CharSequence.contains(other, ignoreCase). */
    public static boolean D0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** CharSequence.indexOf(string) with startIndex and ignoreCase at their defaults (mask 6). */
    public static int L0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, 0, false);
    }

    /** CharSequence.trim(). */
    public static CharSequence n1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** CharSequence.isBlank(). */
    public static boolean N0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** CharSequence.lastIndexOf(string) with startIndex and ignoreCase at their defaults (mask 6). */
    public static int P0(CharSequence text, String string, int mask) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }

    /** String.removeSuffix(suffix), the suffix first: "1700000000000-sst" without "-sst". */
    public static String W0(String suffix, String text) {
        return StringsKt.removeSuffix(text, suffix);
    }
}

/*
 * Stand-in for kotlin.text.s_2, an R8-merged name of Kotlin's string extensions (StringsKt) that no
 * published library has. Only the members the code calls, handing on to the Kotlin standard library.
 */
package kotlin.text;

public final class s_2 {
    private s_2() {
    }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean C0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** String.replace(oldValue, newValue), case-sensitive. */
    public static String A0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}

/*
 * Treats null and zero-length text alike as empty, which saves callers a separate null check.
 */
package strings;

/**
 * Null-safe string checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

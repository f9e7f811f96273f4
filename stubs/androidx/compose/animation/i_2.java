/*
 * Stand-in for androidx.compose.animation.i_2, an R8-outlined hash step that about 40 data classes
 * of the tree call from their hashCode(): b(value, acc, multiplier) is (acc + hash of value) * multiplier.
 */
package androidx.compose.animation;

public final class i_2 {
    private i_2() {
    }

    public static int b(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** The same step for a float. */
    public static int a(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    /** The same step for an object that is not null (a String in the data classes). */
    public static int f(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** The last step of a data class's toString(): appends the last value and the closing character. */
    public static String u(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The last step of a data class's toString() for a long value. */
    public static String t(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The same step for a long. */
    public static int c(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** The same step for a collection or other object that is not null. */
    public static int g(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }
}

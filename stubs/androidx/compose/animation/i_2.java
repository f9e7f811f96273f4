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
}

package geometry;

/**
 * A point packed in one long as Compose packs an Offset: the x float's bits high, the y float's low.
 * Java cannot call Offset's own members (their names are mangled), so the link screens use these.
 */
public final class PackedOffset {
    /** Compose's stability marker of Offset (stable). */
    public static final int STABLE = 0;
    /** Offset.Unspecified: both floats NaN. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private PackedOffset() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String asString(long offset) {
        return "Offset(" + getX(offset) + ", " + getY(offset) + ')';
    }
}

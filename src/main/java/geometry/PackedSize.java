package geometry;

/**
 * A size packed in one long as Compose packs a Size: the width float's bits high, the height's low
 * (the layout of {@link PackedOffset}). Java cannot call Size's own members (their names are mangled).
 */
public final class PackedSize {
    private PackedSize() {
    }

    public static float getWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        return Float.intBitsToFloat((int) size);
    }
}

package media;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Decoding helpers: a value kept within bounds, zlib data inflated. */
public final class Vp8DecoderUtils {
    private Vp8DecoderUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The input's bytes left inflated into the output (from its start, its limit their end, grown as needed);
     * false when there is nothing to inflate or the data is incomplete or broken. The inflater is reset after.
     */
    public static boolean inflate(ByteReader input, ByteReader output, Inflater inflater) {
        int left = input.limit - input.position;
        if (left <= 0) {
            return false;
        }
        byte[] out = output.data.length < left ? new byte[2 * left] : output.data;
        inflater.setInput(input.data, input.position, left);
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(out, size, out.length - size);
                if (inflater.finished()) {
                    output.reset(out, size);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == out.length) {
                    out = java.util.Arrays.copyOf(out, out.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}

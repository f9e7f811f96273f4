package parser;

import com.airbnb.lottie.parser.moshi.a;

/**
 * Reads numbers of an animation's JSON.
 */
public final class JsonNumbers {

    private JsonNumbers() {
    }

    /**
     * A number, or the first number of an array (the array's other values are skipped).
     */
    public static float readFloat(final a reader) {
        if (!reader.atArray()) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        final float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}

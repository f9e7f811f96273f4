package parser;

import com.airbnb.lottie.parser.moshi.a;

/**
 * Reads one value of an animation's JSON, scaled to the screen.
 */
public interface JsonValueParser {
    Object parse(a reader, float scale);
}

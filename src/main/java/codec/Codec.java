package codec;

/**
 * Two-way conversion; decode(encode(x)) should give back x.
 */
public interface Codec<T, R> {
    /**
     * Encodes the given input into the desired format.
     *
     * @param input The data to be encoded
     * @return The encoded result
     */
    R encode(T input);

    /**
     * Decodes the given input into the original format.
     *
     * @param input The data to be decoded
     * @return The decoded result
     */
    T decode(R input);
}

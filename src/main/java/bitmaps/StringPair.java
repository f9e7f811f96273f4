/*
 * Holds one key string and one value string in final fields.
 */
package bitmaps;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

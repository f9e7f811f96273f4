/*
 * Abstract receiver that stores a JSON string for a named field of a target.
 */
package app.serialize;

public abstract class ValueSink {
    public abstract void put(Object target, String fieldName, String json);
}

/*
 * Abstract hook writing a value to a ValueGenerator, given a ValueSink.
 */
package app.serialize;

import app.codec.ValueGenerator;

public abstract class ValueSerializer {
    public abstract void serialize(ValueGenerator generator, Object value, ValueSink meta);
}

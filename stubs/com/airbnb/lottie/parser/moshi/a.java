/*
 * Stand-in for com.airbnb.lottie.parser.moshi.a, R8's name (in no library or file) of lottie's JSON reader: reads
 * the tokens of a JSON text (here through the platform's android.util.JsonReader). Only the members called.
 */
package com.airbnb.lottie.parser.moshi;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public class a {
    private final JsonReader reader;

    public a(Reader in) {
        this.reader = new JsonReader(in);
    }

    /** Whether the next token opens an array. */
    public boolean atArray() {
        try {
            return reader.peek() == JsonToken.BEGIN_ARRAY;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

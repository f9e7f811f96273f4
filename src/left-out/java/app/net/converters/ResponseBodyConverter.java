/*
 * Reads an okhttp3 response body into an object in one of two ways, fixed by kind at construction.
 * Kind 0 takes the body text and decodes it with the held Json and the loader. Kind 1 builds a
 * Gson JsonReader over the body's character reader and has the TypeAdapter read one value. The two
 * Object fields hold different types for each kind and are cast in convertBody, so they must match
 * the constructor that set kind.
 */
package app.net.converters;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.d0_2;
import okhttp3.s0_2;
import okhttp3.u0_2;

import okio.j_2;

import retrofit2.m_2;

public final class ResponseBodyConverter implements m_2 {

    public final Object gsonOrLoader;
    public final Object adapterOrSerializer;
    // 0: kotlinx.serialization loader, 1: Gson adapter
    public final int kind;

    public ResponseBodyConverter(kotlinx.serialization.c_2 loader, JsonHolder serializer) {
        this.kind = 0;
        io.sentry.util.a.p(serializer, "serializer");
        this.gsonOrLoader = loader;
        this.adapterOrSerializer = serializer;
    }

    public final Object convertBody(u0_2 value) throws IOException {
        switch (this.kind) {
            case 0: {
                io.sentry.util.a.p(value, "value");
                // Kind 0 casts gsonOrLoader to the loader and adapterOrSerializer to the holder,
                // the reverse of what the field names suggest.
                JsonHolder jsonHolder = (JsonHolder) this.adapterOrSerializer;
                kotlinx.serialization.b_2 loader = (kotlinx.serialization.b_2) this.gsonOrLoader;
                jsonHolder.getClass();
                io.sentry.util.a.p(loader, "loader");
                String string = value.C();
                io.sentry.util.a.o(string, "body.string()");
                return ((kotlinx.serialization.json.b_2) jsonHolder.json).a(loader, string);
            }
            default: {
                Gson gson = (Gson) this.gsonOrLoader;
                // The body's cached reader is reused when present, so the source is never wrapped
                // twice.
                s0_2 reader = value.b;
                if (reader == null) {
                    j_2 source = value.z();
                    d0_2 contentType = value.j();
                    Charset charset;
                    // Kotlin's c_2.a_3 charset is used when the body has no content type or the
                    // content type yields no charset.
                    if (contentType == null || (charset = contentType.a(kotlin.text.c_2.a_3)) == null) {
                        charset = kotlin.text.c_2.a_3;
                    }
                    reader = new s0_2(source, charset);
                    // The reader is stored on the body so that a later read of the same body
                    // reuses it.
                    value.b = reader;
                }
                JsonReader newJsonReader = gson.newJsonReader(reader);

                Object read;
                try {
                    read = ((TypeAdapter) this.adapterOrSerializer).read(newJsonReader);
                    // Exactly one JSON value is accepted. For a body like {"a":1}{"b":2}, the
                    // adapter reads the first object, peek sees another object rather than
                    // END_DOCUMENT, and JsonIOException is thrown.
                    if (newJsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } finally {
                    // The body is closed on success and on any read or trailing-content failure.
                    value.close();
                }
                return read;
            }
        }
    }

    @Override
    public final Object convert(Object value) throws IOException {
        // Both branches delegate the same way, and the kind is resolved only inside convertBody.
        switch (this.kind) {
            case 0: {
                return convertBody((u0_2) value);
            }
            default: {
                return convertBody((u0_2) value);
            }
        }
    }

    public ResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.kind = 1;
        this.gsonOrLoader = gson;
        this.adapterOrSerializer = adapter;
    }
}

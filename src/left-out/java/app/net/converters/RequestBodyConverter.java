/*
 * Turns an outgoing value into an okhttp3 body with a fixed content type, as a retrofit2
 * converter. The held Json and the saver given at construction are passed to e_2.h with a fresh
 * writer, and the writer's text becomes the body. The content type and the holder are required at
 * construction, and convert checks the saver again on each call.
 */
package app.net.converters;

import app.compat2.e_2;

import kotlinx.serialization.h_2;
import kotlinx.serialization.json.internal.n_2;

import okhttp3.d0_2;
import okhttp3.p0_2;

import retrofit2.m_2;

public final class RequestBodyConverter implements m_2 {

    public final d0_2 contentType;
    public final h_2 saver;
    public final JsonHolder serializer;

    public RequestBodyConverter(d0_2 contentType, kotlinx.serialization.c_2 saver, JsonHolder serializer) {
        io.sentry.util.a.p(contentType, "contentType");
        io.sentry.util.a.p(serializer, "serializer");
        this.contentType = contentType;
        this.saver = saver;
        this.serializer = serializer;
    }

    @Override
    public final Object convert(Object value) {
        JsonHolder jsonHolder = this.serializer;
        jsonHolder.getClass();
        d0_2 contentType = this.contentType;
        io.sentry.util.a.p(contentType, "contentType");
        h_2 saver = this.saver;
        io.sentry.util.a.p(saver, "saver");
        kotlinx.serialization.json.b_2 json = (kotlinx.serialization.json.b_2) jsonHolder.json;
        json.getClass();
        n_2 writer = new n_2();
        String string;
        try {
            e_2.h(json, writer, saver, value);
            string = writer.toString();
        } finally {
            // writer.b() runs in finally, so it also runs when writing the value throws. The
            // string is read before that call, so it reflects the finished write.
            writer.b();
        }
        p0_2 create = p0_2.create(contentType, string);
        io.sentry.util.a.o(create, "create(contentType, string)");
        return create;
    }
}

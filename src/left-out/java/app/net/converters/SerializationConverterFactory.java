/*
 * Supplies retrofit2 converters backed by one Json holder: a for request bodies and b for response
 * bodies. Each passes the Json's b field and the target type to f_2.n and wraps the result with
 * the holder in a new converter. Request converters also receive the factory's content type, while
 * response converters take the content from the body itself.
 */
package app.net.converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.d0_2;

import retrofit2.l_2;
import retrofit2.m_2;
import retrofit2.r0_2;

import app.handler.f_2;

public final class SerializationConverterFactory extends l_2 {

    public final d0_2 contentType;
    public final JsonHolder serialization;

    public SerializationConverterFactory(d0_2 contentType, JsonHolder serialization) {
        this.contentType = contentType;
        this.serialization = serialization;
    }

    @Override
    public final m_2 a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, r0_2 retrofit) {
        io.sentry.util.a.p(type, "type");
        io.sentry.util.a.p(methodAnnotations, "methodAnnotations");
        io.sentry.util.a.p(retrofit, "retrofit");
        JsonHolder serialization = this.serialization;
        serialization.getClass();
        // A new serializer and converter are made on every call, and nothing is cached per type.
        kotlinx.serialization.c_2 serializerFor = f_2.n(((kotlinx.serialization.json.b_2) serialization.json).b, type);
        return new RequestBodyConverter(this.contentType, serializerFor, this.serialization);
    }

    @Override
    public final m_2 b(Type type, Annotation[] annotations, r0_2 retrofit) {
        io.sentry.util.a.p(type, "type");
        io.sentry.util.a.p(annotations, "annotations");
        io.sentry.util.a.p(retrofit, "retrofit");
        JsonHolder serialization = this.serialization;
        serialization.getClass();
        kotlinx.serialization.c_2 serializerFor = f_2.n(((kotlinx.serialization.json.b_2) serialization.json).b, type);
        return new ResponseBodyConverter(serializerFor, this.serialization);
    }
}

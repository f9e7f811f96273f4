package unnamed;

import android.net.Uri;

import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.z_2;
import androidx.media3.common.s_2;

import com.instabug.library.settings.f_2;

import cr.Function2;

import java.util.Arrays;
import java.util.HashMap;

import kotlinx.coroutines.internal.e_2;

public abstract class ComposeHelpersKt {
    /**
     * Keys go in order, so a repeated key keeps the later value.
     */
    public static void putAllEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Records four booleans in this order; readers must expect the same order.
     */
    public static void appendBooleans(n_2 composer, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        composer.r(flag1);
        composer.r(flag2);
        composer.r(flag3);
        composer.r(flag4);
    }

    /**
     * Any non-null argument throws, so callers may pass only null.
     */
    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static String concat3(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * Plain int addition wraps on overflow.
     */
    public static int sum4(int i1, int i2, int i3, int i4) {
        return i1 + i2 + i3 + i4;
    }

    public static z_2 createAndRecord(e_2 context, n_2 composer) {
        // Records the new object in the composer so it is kept between recompositions.
        z_2 jobSnapshot = new z_2(context);
        composer.h0(jobSnapshot);
        return jobSnapshot;
    }

    public static s_2 newMediaItemBuilder(String id) {
        s_2 builder = new s_2();
        builder.c(id);
        return builder;
    }

    public static com.instabug.library.settings.e_2 getSettingsInstance() {
        // Calls m() first, then returns the settings instance.
        com.instabug.library.settings.a.m().getClass();
        return com.instabug.library.settings.e_2.a();
    }

    public static f_2 getFeatureSettings() {
        com.instabug.library.settings.a.m().getClass();
        return f_2.A();
    }

    /**
     * Records the flag and value, then returns the composer's next stored value.
     */
    public static Object recordAndGet(n_2 composer, boolean flag, int value) {
        composer.r(flag);
        composer.V(value);
        return composer.K();
    }

    public static String concatInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatIntStrInt(String prefix, int i1, String sep, int i2) {
        return new StringBuilder(prefix).append(i1).append(sep).append(i2).toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    /**
     * Each append helper returns the text but keeps the builder, so it grows with every call.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendObjectString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    public static String formatArgs(Object[] args, int length, String format, String fallbackKey) {
        // Only the first length args are used; a length larger than the array pads with nulls.
        String formatted = String.format(format, Arrays.copyOf(args, length));
        io.sentry.util.a.o(formatted, fallbackKey);
        return formatted;
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder builderIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderIntStrIntStr(String prefix, int i1, String sep, int i2, String suffix) {
        return new StringBuilder(prefix).append(i1).append(sep).append(i2).append(suffix);
    }

    public static StringBuilder builderLongString(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderThreeStrings(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    public static void emitGroup(int key, n_2 composer, int size, Function2 block) {
        composer.h0(key);
        composer.b(size, block);
    }

    /**
     * The key goes into the lambda's third argument, then size and changed are recorded.
     */
    public static void invokeLambda(int key, androidx.compose.runtime.internal.a lambda, g2_2 scope, n_2 composer, int size, int changed) {
        lambda.invoke(scope, composer, Integer.valueOf(key));
        composer.V(size);
        composer.V(changed);
    }
}

/*
 * Static helpers that bundle repeated call sequences: string and StringBuilder building,
 * String.format over part of an argument array, four-entry map puts, and ComposerImpl group
 * handling. The composer helpers end and start groups in a fixed order, so callers must have
 * opened their groups in the reverse of the order they ask to close them. The class has no fields,
 * so no call depends on an earlier one.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.media3.common.MediaItem;

import com.instabug.library.settings.f_2;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.HashMap;

import kotlinx.coroutines.internal.ContextScope;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeHelpersKt {
    /**
     * Puts the four pairs in argument order, boxing each int. A repeated key keeps the later
     * value: key1 equal to key3 leaves value3 in the map.
     */
    public static void putAllEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Ends four groups in this order (true ends a node), the reverse of the order they were started.
     */
    public static void appendBooleans(ComposerImpl composer, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        end(composer, flag1);
        end(composer, flag2);
        end(composer, flag3);
        end(composer, flag4);
    }

    /** ComposerImpl's private end(isNode), which the shrunk build called directly: true ends a node. */
    private static void end(ComposerImpl composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }

    /**
     * Throws ClassCastException for any non-null value and returns quietly for null.
     */
    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * String concatenation writes a null argument as the text null.
     */
    public static String concat3(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sum4(int i1, int i2, int i3, int i4) {
        return i1 + i2 + i3 + i4;
    }

    public static CompositionScopedCoroutineScopeCanceller createAndRecord(ContextScope context, ComposerImpl composer) {
        CompositionScopedCoroutineScopeCanceller jobSnapshot = new CompositionScopedCoroutineScopeCanceller(context);
        // The canceller is recorded through updateRememberedValue before it is returned, so the
        // caller holds the same object the composer keeps.
        composer.updateRememberedValue(jobSnapshot);
        return jobSnapshot;
    }

    public static MediaItem.Builder newMediaItemBuilder(String id) {
        // The builder is returned unbuilt, so callers can set more fields before build().
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setMediaId(id);
        return builder;
    }

    public static com.instabug.library.settings.e_2 getSettingsInstance() {
        // getClass() on the result of m() throws NullPointerException when that result is null,
        // before any settings object is fetched.
        com.instabug.library.settings.a.m().getClass();
        return com.instabug.library.settings.e_2.a();
    }

    public static f_2 getFeatureSettings() {
        com.instabug.library.settings.a.m().getClass();
        return f_2.A();
    }

    /** Kotlin's String.format(this, *args): the first count of args formatted by format. */
    public static String formatString(Object[] args, int count, String format, String message) {
        // args {a, b, c} with count 2 formats with {a, b} only. A count above args.length pads
        // with nulls, which %s prints as null.
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }

    /**
     * Ends a group (a node when flag is true), starts the group keyed value and returns its remembered value.
     */
    public static Object recordAndGet(ComposerImpl composer, boolean flag, int value) {
        end(composer, flag);
        composer.startReplaceableGroup(value);
        return composer.rememberedValue();
    }

    /**
     * These concat helpers append in argument order and write ints in decimal:
     * concatIntStrInt("x=", 3, ", y=", -4) gives x=3, y=-4.
     */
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
     * The caller's builder is changed as well as read. Starting from an empty builder,
     * appendFloatChar(b, 1.5f, 'x') returns 1.5x and leaves b holding 1.5x.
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
        // Same as formatString, except the result also passes through checkNotNullExpressionValue,
        // with fallbackKey as the expression text.
        String formatted = String.format(format, Arrays.copyOf(args, length));
        Intrinsics.checkNotNullExpressionValue(formatted, fallbackKey);
        return formatted;
    }

    /**
     * These builder helpers return the StringBuilder, not a String, so callers can keep appending
     * before toString().
     */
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

    public static void emitGroup(int key, ComposerImpl composer, int size, Function2 block) {
        // The shown caller in TeammateSheetContent passes the same key hash as key and size, so
        // one value is both remembered and passed to apply with block.
        composer.updateRememberedValue(key);
        composer.apply(size, block);
    }

    /**
     * The key goes into the lambda's third argument, then the groups keyed size and changed are started.
     */
    public static void invokeLambda(int key, androidx.compose.runtime.internal.ComposableLambdaImpl lambda, SkippableUpdater scope, ComposerImpl composer, int size, int changed) {
        // The lambda runs before either group starts, so what it emits sits outside both groups.
        lambda.invoke(scope, composer, Integer.valueOf(key));
        composer.startReplaceableGroup(size);
        composer.startReplaceableGroup(changed);
    }
}

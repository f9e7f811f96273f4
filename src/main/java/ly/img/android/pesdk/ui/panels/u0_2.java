package ly.img.android.pesdk.ui.panels;

import android.view.View;

import com.fasterxml.jackson.core.JsonGenerator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;

// held back until org.conscrypt (not in the pom), logging.Logger and stream.IntSink (in no file) are in the build
/*
import org.conscrypt.OpenSSLProvider;
*/

import app.databinding.TableRowBinding2;
/*
import logging.Logger;
import stream.IntSink;
*/

public abstract class u0_2 {

    /**
     * Computes a * b + c + d in int arithmetic, which wraps on overflow; e.g. (3, 4, 1, 2) gives
     * 14.
     */
    public static int a(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /**
     * Concatenation turns a null file into the text "null".
     */
    public static String b(String part1, File file) {
        return part1 + file;
    }

    public static String c(String part1, String part2) {
        return part1 + part2;
    }

    // held back until ThreeTen's temporal field (org.threeten.bp.temporal.g_2, in no file) is in the build
    /*
    public static String d(String part1, org.threeten.bp.temporal.g_2 field) {
        return part1 + field;
    }
    */

    /**
     * Mutates and returns the builder's full content, not only the appended part.
     */
    public static String e(StringBuilder sb, Integer value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String f(StringBuilder sb, String value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Registers two properties on the provider, then returns a new empty builder.
     */
    // held back until org.conscrypt (not in the pom) is in the build
    /*
    public static StringBuilder g(OpenSSLProvider provider, String name1, String value1,
                                  String name2, String value2) {
        provider.put(name1, value1);
        provider.put(name2, value2);
        return new StringBuilder();
    }
    */

    /**
     * Throws for any non-null view and does nothing for null.
     */
    public static void h(View view) {
        if (view != null) {
            throw new ClassCastException();
        }
    }

    public static void i(View view, int resId, TableRowBinding2 binding) {
        // view must be non-null, or this throws NullPointerException.
        binding.setTitle(view.getResources().getString(resId));
    }

    // held back until androidx.fragment.app.o_2 (in no file) is in the build
    /*
    public static void j(androidx.fragment.app.o_2 fragment) {
        // Throws for any non-null fragment.
        if (fragment != null) {
            throw new ClassCastException();
        }
    }
    */

    /**
     * Leaves the object open after the field name; the caller must write the value and close the
     * object.
     */
    public static void k(JsonGenerator generator, String arg1, String value, String arg2) throws IOException {
        generator.writeStartObject();
        generator.writeStringField(arg1, value);
        generator.writeFieldName(arg2);
    }

    /**
     * Order matters: the four ints are written a, b, c, d.
     */
    // held back until stream.IntSink (in no file) is in the build
    /*
    public static void l(IntSink sink, int a, int b, int c, int d) {
        sink.writeInt(a);
        sink.writeInt(b);
        sink.writeInt(c);
        sink.writeInt(d);
    }
    */

    /**
     * Prints the first exception but reports only the second to Crashlytics.
     */
    public static void m(Exception e, Exception second) {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(second);
    }

    // held back until logging.Logger (in no file) is in the build
    /*
    public static void n(String prefix, int index, String tag) {
        Logger.log(tag,
                new StringBuilder(prefix).append(index).toString());
    }
    */

    /**
     * The appended text stays in sb, and the provider gets the builder's whole content under s2.
     */
    // held back until org.conscrypt (not in the pom) is in the build
    /*
    public static void o(StringBuilder sb, String s, String s1, OpenSSLProvider provider, String s2) {
        sb.append(s);
        sb.append(s1);
        provider.put(s2, sb.toString());
    }
    */

    public static void p(Throwable t, StringBuilder sb, String s) {
        // A null message is appended as "null".
        sb.append(t.getMessage());
        com.instabug.library.util.h_2.g(s, sb.toString());
    }

    public static void q(View view, int resId, TableRowBinding2 binding) {
        binding.setValue(view.getResources().getString(resId));
    }

    // held back until androidx.fragment.app.o_2 (in no file) is in the build
    /*
    public static void r(androidx.fragment.app.o_2 fragment) {
        // Always throws, whatever the argument, including null.
        throw new ClassCastException();
    }
    */
}

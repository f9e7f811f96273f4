package app.jalmeria;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Trace;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Surface;



import com.instabug.library.Feature;

import database.DatabaseProvider;


import androidx.compose.ui.geometry.Rect;
import geometry.PackedOffset;
import geometry.PackedSize;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.zip.Inflater;




import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


import app.handler.SqlDatabase;


import kotlin.jvm.internal.Intrinsics;
/* held back with the members that use them (below):
import androidx.camera.camera2.internal.v0_2;
import androidx.camera.core.impl.a0_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.z_2;
import androidx.compose.ui.text.b0_2;
import androidx.compose.ui.text.input.c0_2;
import androidx.navigation.g0_2;
import androidx.navigation.m0;
import camera.CaptureOptionsBuilder;
import app.functions.Function1;
import geometry.ImageBounds;
import media.BitReader;
import media.BufferReader;
import media.Vp8DecoderUtils;
import model.UserRecord;
import navigation.ArgumentBuilder;
import projection.ProjectionMesh;
import users.UserStore;
*/

/**
 * Static helpers. The only mutable state is the trace reflection cache, which is filled lazily and
 * without locking.
 */
public abstract class AppUtils {

    public static long traceTagApp;
    public static Method isTagEnabledMethod;
    public static androidx.compose.ui.graphics.vector.ImageVector vector;
    /* held back until R8's com.instabug.library.datahub.m_2 (kind 0), in no file, are in:
    public static final com.instabug.library.datahub.m_2 dataHub;

    static {

        dataHub = new com.instabug.library.datahub.m_2(0);

    }
    */

    /**
     * Offset is the top-left corner and size extends right and down. For example, offset (10, 20)
     * with size 30x40 gives (10, 20, 40, 60).
     */
    public static final Rect toRect(long offset, long size) {
        float left = PackedOffset.getX(offset);
        float top = PackedOffset.getY(offset);
        float right = PackedOffset.getX(offset) + PackedSize.getWidth(size);
        float bottom = PackedOffset.getY(offset) + PackedSize.getHeight(size);
        return new Rect(left, top, right, bottom);
    }




    /**
     * The input bitmap is only read. The result is a new mutable copy with the same config,
     * blurred with radius 18.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        Bitmap outputBitmap = bitmap.copy(bitmap.getConfig(), true);
        float BLUR_RADIUS = 18f;
        final RenderScript renderScript = RenderScript.create(context);
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
        // U8_4 means four bytes per pixel, so setInput accepts the allocation only for ARGB_8888
        // bitmaps.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        try {
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        } finally {
            tmpIn.destroy();
            if (tmpOut != null) {
                tmpOut.destroy();
            }
            if (theIntrinsic != null) {
                theIntrinsic.destroy();
            }
            if (renderScript != null) {
                renderScript.destroy();
            }
        }
        return outputBitmap;
    }



    /**
     * Zero is rejected too. For example, value 0 with name "count" gives "count > 0 required but
     * it was 0".
     */
    public static void requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }

    public static void requireNonNull(Object reference, String messageFormat) {
        if (reference == null) {
            throw new NullPointerException(messageFormat);
        }
    }

    /**
     * Two nulls are equal, and null never equals a non-null value. Otherwise a's equals decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }





























    /**
     * Copies every option of the built override config onto the request, using each option's c
     * field as the key.
     */
    /* held back until the camera's request pieces: R8's androidx.camera.core.impl.{z_2,w0_2,c_2,w_2,a0_2,l_2},
       androidx.camera.camera2.internal.v0_2 and camera.CaptureOptionsBuilder, in no file, are in:
    public static void applyConfigToBuilder(CaptureRequest.Builder captureRequestBuilder, z_2 config) {
        CaptureOptionsBuilder optionsBuilder = CaptureOptionsBuilder.from(config);
        w0_2 overrideConfig = optionsBuilder.build();
        Set<androidx.camera.core.impl.c_2> set = overrideConfig.b();
         for (androidx.camera.core.impl.c_2 option : set) {
            // The c field must hold a CaptureRequest.Key. Anything else throws ClassCastException
            // here, which the catch below does not cover.
            CaptureRequest.Key<Object> key = (CaptureRequest.Key<Object>) option.c;
            try {
                captureRequestBuilder.set(key, overrideConfig.g(option));
            } catch (IllegalArgumentException e) {
                androidx.work.z_2.i("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: " + key);
            }
        }
    }
    */

    /**
     * Returns null when there is no device or no output surface. Throws IllegalArgumentException
     * when a surface is missing from configuredSurfaceMap.
     */
    /* held back with the block above:
    public static CaptureRequest buildCaptureRequest(androidx.camera.core.impl.w_2 captureConfig,
                                                     CameraDevice cameraDevice,
                                                     HashMap configuredSurfaceMap
    ) throws CameraAccessException {
        if (cameraDevice == null) {
            return null;
        }
        List<a0_2> surfaceList = captureConfig.a();
        List<Surface> resolvedSurfaces = new ArrayList<>();

        // All surfaces are resolved before a builder is created, so a missing one fails before the
        // device is used.
        for (a0_2 outputSurface : surfaceList) {
            Surface surface = (Surface) configuredSurfaceMap.get(outputSurface);
            if (surface == null) {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
            resolvedSurfaces.add(surface);
        }
        if (resolvedSurfaces.isEmpty()) {
            return null;
        }

        CaptureRequest.Builder builder;
        int templateType = captureConfig.c;
        // Only template 5 with a TotalCaptureResult in captureConfig.g becomes a reprocess
        // request. Every other case uses the plain template.
        if (templateType == 5) {
            androidx.camera.core.impl.l_2 stillTagBundle = captureConfig.g;
            if (stillTagBundle != null && stillTagBundle.f() instanceof TotalCaptureResult) {
                androidx.work.z_2.h("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest");
                TotalCaptureResult result = (TotalCaptureResult) stillTagBundle.f();
                builder = v0_2.a(cameraDevice, result);
            } else {
                androidx.work.z_2.h("Camera2CaptureRequestBuilder", "createCaptureRequest");
                builder = cameraDevice.createCaptureRequest(templateType);
            }
        } else {
            androidx.work.z_2.h("Camera2CaptureRequestBuilder", "createCaptureRequest");
            builder = cameraDevice.createCaptureRequest(templateType);
        }

        z_2 implementationOptions = captureConfig.b;
        applyConfigToBuilder(builder, implementationOptions);
        // These JPEG values are set after the bulk copy, so they override the same keys if that
        // copy set them.
        androidx.camera.core.impl.c_2 orientationOption = androidx.camera.core.impl.w_2.h;
        if (implementationOptions.e(orientationOption)) {
            builder.set(CaptureRequest.JPEG_ORIENTATION, (Integer) implementationOptions.g(orientationOption));
        }
        androidx.camera.core.impl.c_2 jpegQualOption = androidx.camera.core.impl.w_2.i;
        if (implementationOptions.e(jpegQualOption)) {
            // JPEG_QUALITY takes a Byte. Values 1 to 100 survive byteValue unchanged, but 200
            // would wrap to -56.
            builder.set(CaptureRequest.JPEG_QUALITY, ((Integer) implementationOptions.g(jpegQualOption)).byteValue());
        }

        for (Surface surface : resolvedSurfaces) {
            builder.addTarget(surface);
        }
        Object tag = captureConfig.f;
        builder.setTag(tag);

        return builder.build();
    }
    */






































    /**
     * Writes the simple class name, "{" and the identity hash in hex, for example "Foo{1b6d3586",
     * with no closing brace. Null writes just "null".
     */
    public static void appendObjectSummary(StringBuilder stringBuilder, Object object) {
        if (object == null) {
            stringBuilder.append("null");
        } else {
            String className = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the text after the last '.' of the
            // full name is used. For example, "a.b.Outer$1" becomes "Outer$1".
            if (className.length() <= 0) {
                className = object.getClass().getName();
                int lastDot = className.lastIndexOf(46);
                if (lastDot > 0) {
                    className = className.substring(lastDot + 1);
                }
            }
            stringBuilder.append(className);
            stringBuilder.append('{');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(object)));
        }
    }

    
    
    
    /**
     * Returns the value of the first attribute whose name equals attrName exactly, or null when
     * none does.
     */
    public static String findAttributeValue(XmlPullParser xmlPullParser, String attrName) {
        int count = xmlPullParser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String current = xmlPullParser.getAttributeName(i);
            if (current.equals(attrName)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /* held back until Compose's text-field R8 names androidx.compose.ui.text.{f_2,b0_2} and text.input.c_2, in no
       file, are in:
    public static final androidx.compose.ui.text.f_2 getSelectedText(c0_2 textFieldValue) {
        androidx.compose.ui.text.f_2 annotatedString = textFieldValue.a_3;
        // getClass() serves only as a null check; a null text throws NullPointerException here.
        annotatedString.getClass();
        return ((androidx.compose.ui.text.f_2) annotatedString).subSequence(b0_2.g(textFieldValue.b), b0_2.f(textFieldValue.b));
    }

    public static final androidx.compose.ui.text.f_2 getTextAfter(c0_2 textFieldValue, int count) {
        androidx.compose.ui.text.f_2 annotatedString = textFieldValue.a_3;
        // The end is clamped to the text length. For example, start 8, count 5 and length 10 give
        // the range 8..10.
        int endIdx = Math.min(b0_2.f(textFieldValue.b) + count, textFieldValue.a_3.b.length());
        return annotatedString.subSequence(b0_2.f(textFieldValue.b), endIdx);
    }

    public static final androidx.compose.ui.text.f_2 getTextBefore(c0_2 textFieldValue,
                                                                   int count) {
        // The start is clamped to 0. For example, start 3 with count 5 gives 0..3.
        return (androidx.compose.ui.text.f_2) textFieldValue.a_3
                .subSequence(Math.max(0, b0_2.g(textFieldValue.b) - count), b0_2.g(textFieldValue.b));
    }
    */

    /**
     * True only when some running service is marked foreground. No ActivityManager or no services
     * gives false.
     */
    public static final boolean isAppInForeground(Context context) {
        List<ActivityManager.RunningServiceInfo> services;
        Intrinsics.checkNotNullParameter(context, "context");
        Object ss = context.getSystemService("activity");
        ActivityManager activityManager = ss instanceof ActivityManager ? (ActivityManager) ss : null;
        if (activityManager != null) {
            services = activityManager.getRunningServices(Integer.MAX_VALUE);
        } else {
            services = null;
        }
        if (services != null && !services.isEmpty()) {
            List<ActivityManager.RunningServiceInfo> runningServices = services;
            for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
                if (serviceInfo.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when the uuid already has a user row or the checked feature state is not
     * ENABLED.
     */
    /* held back until the SDK's user store: users.UserStore, model.UserRecord, R8's com.instabug.library.z_2 and
       internal.dataretention.g_2, in no file, are in:
    public static void insertUser(int sessionCount, String uuid) {
        if (UserStore.findUser(uuid) != null || com.instabug.library.z_2.h().f("INSTABUG") != Feature.State.ENABLED) {
            return;
        }
        UserRecord existing = UserStore.findUser(uuid);
        UserRecord user = new UserRecord(uuid, sessionCount, existing != null ? existing.lastSeen : 0L);
        // The class lock serialises inserts from this method. The trim and the insert share one
        // transaction.
        synchronized (UserStore.class) {
            com.instabug.library.util.h_2.e("IBG-Core", "inserting user to DB");
            SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
            database.beginTransaction();
            try {
                // At the retention limit, every row with the smallest last_seen is deleted, so
                // ties remove more than one row.
                if (database.countEntries("user") >= com.instabug.library.internal.dataretention.g_2.USER_DATA.b()) {
                    database.execSQL("DELETE FROM user WHERE last_seen = (SELECT MIN(last_seen) FROM user)");
                }

                ContentValues contentValues = new ContentValues();
                contentValues.put("session_count", Integer.valueOf(user.sessionCount));
                contentValues.put("last_seen", Long.valueOf(user.lastSeen));
                contentValues.put("uuid", (String) user.uuid);
                // A -1 result means no row was inserted, so the user is updated instead.
                if (database.insert("user", contentValues) == -1L) {
                    UserStore.updateUser(user);
                }
                // Reached only when nothing above threw. Failures are logged, not rethrown, and
                // the transaction is still ended.
                database.setTransactionSuccessful();
            } catch (Exception e) {
                com.bumptech.glide.d_2.q("Error while inserting user", "IBG-Core", e);
            } finally {
                database.endTransaction();
                // acquires and releases the database monitor
                synchronized (database) {
                }
            }
        }
    }
    */

    /**
     * Uses Trace.isEnabled while no reflected method is cached. Where that method is missing, it
     * falls back to isTagEnabled(TRACE_TAG_APP) by reflection and caches the lookup.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError ignored) {
        }
        boolean result = false;
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            result = (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled is rethrown unchecked. Lookup or access
            // failures are logged and give false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            }
        }
        return result;
    }

    /**
     * The event type is tested first, so getName() is called only on a tag event.
     */
    public static boolean isEndTagNamed(XmlPullParser parser, String tagName)
            throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(tagName);
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String tagName)
            throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(tagName);
    }

    /**
     * The builder runs on a fresh instance first. Its type, nullability and default are read only
     * afterwards.
     */
    /* held back until R8's navigation pieces androidx.navigation.{e_2,f_2,g_2,g0_2,m0} and
       navigation.ArgumentBuilder, app.functions.Function1, in no file, are in:
    public static final androidx.navigation.e_2 buildNavDestination(String name,
                                                                    Function1 builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        androidx.navigation.g_2 g_2Builder = new androidx.navigation.g_2();
        builder.invoke(g_2Builder);
        ArgumentBuilder args = g_2Builder.a_3;
        m0 type = (m0) args.type;
        if (type == null) {
            // no explicit type: infer it from the default value
            type = g0_2.a(args.defaultValue);
        }
        androidx.navigation.f_2 argument = new androidx.navigation.f_2(type, args.nullable, args.defaultValue, args.defaultValuePresent);
        return new androidx.navigation.e_2(name, argument);
    }
    */






    /**
     * Returns one ProjectionMesh per "mesh" chunk, an empty list when there is none, and null for
     * any malformed or over-limit input.
     */
    /* held back until the media parser pieces media.{BufferReader,BitReader,Vp8DecoderUtils},
       projection.ProjectionMesh and R8's androidx.activity.result.l_2, in no file, are in:
    public static ArrayList parseWaveformData(BufferReader reader) {
        boolean successful;
        // A leading byte other than 0 is rejected. The next 7 bytes are skipped unread.
        if (reader.readUnsignedByte() != 0) {
            return null;
        } else {
            reader.skipBytes(7);
            int chunkType = reader.readInt();
            // 0x64666C38 ("dfl8"): deflate-compressed payload
            if (chunkType != 1684433976) {
                // 0x72617720 ("raw "): uncompressed payload
                if (chunkType != 1918990112) {
                    return null;
                }
            } 
            else {
                BufferReader subReader = new BufferReader();
                // true selects raw deflate with no zlib header. end() frees native memory even if
                // inflating throws.
                Inflater decompresser = new Inflater(true);
                try {
                    successful = Vp8DecoderUtils.inflate(reader, subReader, decompresser);
                } finally {
                    decompresser.end();
                }

                if (!successful) {
                    return null;
                }
                reader = subReader;
            }

            ArrayList waveMarkList = new ArrayList();
            int chunkPosition = reader.position;
            int limit = reader.limit;
            while (chunkPosition < limit) {
                // The length counts from the chunk's own start, length field included. Rejecting
                // non-positive or overrunning lengths also guarantees the loop advances.
                int chunkEnd = reader.readInt() + chunkPosition;
                if (chunkEnd <= chunkPosition || chunkEnd > limit) {
                    return null;
                } else if (reader.readInt() != 1835365224) { // 0x6D657368 ("mesh")
                    reader.setPosition(chunkEnd);
                    chunkPosition = chunkEnd;
                } else {
                    int tickCount = reader.readInt();
                    // The caps of 10000 ticks and 32000 samples bound the arrays sized from counts
                    // in the data.
                    if (tickCount <= 10000) {
                        float[] tickTimestamp = new float[tickCount];
                        for (int i = 0; i < tickCount; ++i) {
                            tickTimestamp[i] = Float.intBitsToFloat(reader.readInt());
                        }

                        int sampleCount = reader.readInt();
                        if (sampleCount <= 32000) {
                            // Delta width is ceil(log2(2 * tickCount)). For example, 100 ticks
                            // give ceil(7.64) = 8 bits.
                            int numBits = (int) Math.ceil(Math.log(tickCount * 2.0) / Math.log(2.0));
                            BitReader chunkData = new BitReader(reader.data, 0, null);
                            chunkData.setPosition(reader.position * 8);
                            // Each sample holds 5 tick timestamps. sampleIndex keeps the previous
                            // tick index per slot, because each index is a delta from it.
                            float[] sampleTimestamp = new float[sampleCount * 5];
                            int[] sampleIndex = new int[5];
                            int index = 0;
                            int outIndex = 0;

                            boolean readingSuccess = true;
                            while (index < sampleCount) {
                                for (int i = 0; i < 5; ++i) {
                                    int last = sampleIndex[i];
                                    int delta = chunkData.readBits(numBits);
                                    // Zigzag decoding maps delta 0, 1, 2, 3 to 0, -1, 1, -2.
                                    int current = last + (delta >> 1 ^ -(delta & 1));
                                    if (current >= tickCount || current < 0) {
                                        readingSuccess = false;
                                        break;
                                    }
                                    sampleTimestamp[outIndex++] = tickTimestamp[current];
                                    sampleIndex[i] = current;
                                }

                                if (!readingSuccess) {
                                    break;
                                }

                                ++index;
                            }

                            if (!readingSuccess) {
                                return null;
                            }

                            // Rounds the bit position up to a byte boundary. For example, 13
                            // becomes 16, and 16 stays 16.
                            chunkData.setPosition(chunkData.getPosition() + 7 & -8);
                            int samplePointCount = chunkData.readBits(32);
                            // each sample point header takes 48 bits and must fit inside this chunk
                            if (samplePointCount < 0
                                    || samplePointCount > (chunkEnd * 8L - chunkData.getPosition()) / 48L) {
                                return null;
                            }
                            androidx.activity.result.l_2[] samplePoints = new androidx.activity.result.l_2[samplePointCount];

                            for (int i = 0; i < samplePointCount; ++i) {
                                int pointVerMajor = chunkData.readBits(8);
                                int pointVerMinor = chunkData.readBits(8);
                                int pointCount = chunkData.readBits(32);
                                if (pointCount > 128000) {
                                    return null;
                                }
                                // For example, 1000 samples give ceil(log2 2000) = 11 bits per
                                // point delta.
                                int pointDeltaBits = (int) Math.ceil(Math.log(sampleCount * 2.0) / Math.log(2.0));
                                float[] pointxcoord = new float[pointCount * 3];
                                float[] pointycoord = new float[pointCount * 2];
                                index = 0;

                                for (int pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
                                    int delta = chunkData.readBits(pointDeltaBits);
                                    index += delta >> 1 ^ -(delta & 1);
                                    if (index < 0 || index >= sampleCount) {
                                        return null;
                                    }

                                    // Slots 0 to 2 of the chosen sample go to x, and slots 3 and 4
                                    // go to y.
                                    int outIndex2 = index * 5;
                                    pointxcoord[pointIndex * 3] = sampleTimestamp[outIndex2];
                                    pointxcoord[pointIndex * 3 + 1] = sampleTimestamp[outIndex2 + 1];
                                    pointxcoord[pointIndex * 3 + 2] = sampleTimestamp[outIndex2 + 2];
                                    pointycoord[pointIndex * 2] = sampleTimestamp[outIndex2 + 3];
                                    pointycoord[pointIndex * 2 + 1] = sampleTimestamp[outIndex2 + 4];
                                }

                                samplePoints[i] = new androidx.activity.result.l_2(pointVerMajor, pointxcoord, pointycoord, pointVerMinor);
                            }

                            ProjectionMesh maker = new ProjectionMesh(samplePoints);
                            waveMarkList.add(maker);
                            // The next chunk starts at chunkEnd, however many bits this one
                            // consumed.
                            reader.setPosition(chunkEnd);
                            chunkPosition = chunkEnd;
                            continue;
                        }
                    }
                    // Reached when tickCount or sampleCount exceeds its cap.
                    return null;
                }
            }
            return waveMarkList;
        }
    }
    */
}

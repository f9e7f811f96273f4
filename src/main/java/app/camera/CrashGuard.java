package app.camera;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.g1_2;
import androidx.camera.core.impl.p_2;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeOwner;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.capture.ImageOperation;
import app.capture.ImagePacket;
import app.concurrent.FutureUtils;
import app.instabug.tasks.MultiModeTask;
import app.ratelimit.RateLimitSettings;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind chooses the apply behaviour and the toString text; the shared instance uses kind 0.
 */
public final class CrashGuard implements RateLimitSettings, g1_2, ImageOperation, p_2 {
    public static CrashGuard instance;
    public final int kind;

    public CrashGuard(int kind) {
        this.kind = kind;
    }

    /**
     * Synchronized so that concurrent first calls create only one shared instance.
     */
    public static synchronized CrashGuard getInstance() {
        if (instance == null) {
            instance = new CrashGuard(0);
        }
        return instance;
    }

    /**
     * Negative anchor indexes count back from the writer's size, so -1 names the last group.
     */
    public static void attachComposeWriter(SlotWriter composeWriter, List states, RecomposeScopeOwner triggerStrategy) {
        Object value;
        if (!((Collection) states).isEmpty()) {
            int size = states.size();
            for (int i = 0; i < size; i++) {
                /* held back: the slot table's own reads (Compose's SlotWriter size, group addresses and slots, private
                   there, under R8's names), which the writer's public slot(anchor, index) below does:
                int indexFor = ((androidx.compose.runtime.c_2) states.get(i)).a;
                if (indexFor < 0) {
                    indexFor += composeWriter.k();
                }
                // Start and end bound the slots of this group; when they are equal the group holds
                // no slots.
                int start = composeWriter.F(composeWriter.l(indexFor), composeWriter.b);
                int end = composeWriter.e(composeWriter.l(indexFor + 1), composeWriter.b);
                int slot = 0 + start;
                // Read the first slot of the group, or the empty marker when the group has none
                if (start <= slot && slot < end) {
                    value = composeWriter.c[composeWriter.f(slot)];
                } else {
                    value = i_2.b;
                }
                */
                // Read the first slot of the group, or the empty marker when the group has none
                // (the writer's slot(anchor, 0): a negative anchor counts back from its size)
                value = composeWriter.slot((Anchor) states.get(i), 0);
                // Only groups whose first slot is a provider slot get the new strategy; others are
                // left as they are.
                RecomposeScopeImpl providerSlot = value instanceof RecomposeScopeImpl ? (RecomposeScopeImpl) value : null;
                if (providerSlot != null) {
                    providerSlot.adoptedBy(triggerStrategy);
                }
            }
        }
    }

    /**
     * Reuses the current layout, then the shared cached one, and builds a new one only when
     * neither matches all four inputs.
     */
    public static MinLinesConstrainer cacheTextLayout(MinLinesConstrainer current, LayoutDirection layoutDirection, TextStyle style, Density density, FontFamily.Resolver fontResolver) {
        // The style is compared by value but the font resolver by identity, so an equal yet
        // distinct resolver forces a rebuild.
        if (current != null && layoutDirection == current.getLayoutDirection() && Intrinsics.areEqual(style, current.getInputTextStyle()) && density.getDensity() == current.getDensity().getDensity() && fontResolver == current.getFontFamilyResolver()) {
            return current;
        }
        /* held back: the shared cache itself (MinLinesConstrainer's last, private in Compose, under R8's names),
           which MinLinesConstrainer.Companion.from below keeps:
        androidx.compose.foundation.text.modifiers.b_2 cached = androidx.compose.foundation.text.modifiers.b_2.h;
        if (cached != null && layoutDirection == cached.a_3 && Intrinsics.areEqual(style, cached.b) && density.getDensity() == cached.c.getDensity() && fontResolver == cached.d) {
            return cached;
        }
        // The new layout replaces the shared cache, so the cache always holds the last one built.
        androidx.compose.foundation.text.modifiers.b_2.h = new androidx.compose.foundation.text.modifiers.b_2(layoutDirection, com.bumptech.glide.c_2.A(style, layoutDirection), density, fontResolver);
        return androidx.compose.foundation.text.modifiers.b_2.h;
        */
        // The shared cached layout, or a new one built from the style resolved for the direction:
        // the new layout replaces the shared cache, so the cache always holds the last one built.
        return MinLinesConstrainer.Companion.from(null, layoutDirection, style, density, fontResolver);
    }

    @Override
    public final void a() {
    }

    @Override
    public final Object apply(Object packetObject) {
        switch (this.kind) {
            // Kind 6 crops a JPEG packet into a bitmap packet; any other kind wraps an image
            // packet in a proxy.
            case 6:
                try {
                    ImagePacket packet = (ImagePacket) packetObject;
                    Rect cropRect = packet.cropRect;
                    byte[] jpegBytes = (byte[]) packet.data;
                    BitmapRegionDecoder decoder;
                    try {
                        decoder = BitmapRegionDecoder.newInstance(jpegBytes, 0, jpegBytes.length, false);
                    } catch (IOException e) {
                        throw new ImageCaptureException(1, "Failed to decode JPEG.", e);
                    }
                    // The crop rectangle is in the coordinates of the full JPEG.
                    Bitmap bitmap = decoder.decodeRegion(cropRect, new BitmapFactory.Options());
                    Exif exif = packet.exif;
                    Objects.requireNonNull(exif);
                    // After cropping, the crop is the whole bitmap.
                    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    int rotationDegrees = packet.rotationDegrees;
                    RectF normalizedRect = TransformUtils.NORMALIZED_RECT;
                    Matrix matrix = new Matrix(packet.transform);
                    // The cropped bitmap starts at the crop origin
                    matrix.postTranslate(-cropRect.left, -cropRect.top);
                    // The exif and rotation are carried over unchanged, so rotation still has to
                    // be applied later.
                    return new ImagePacket(bitmap, exif, 42, new Size(bitmap.getWidth(), bitmap.getHeight()), rect, rotationDegrees, matrix, packet.captureResult);
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            default:
                try {
                    ImagePacket imagePacket = (ImagePacket) packetObject;
                    ImageProxy image = (ImageProxy) imagePacket.data;
                    SettableImageProxy imageProxy = new SettableImageProxy(image, imagePacket.size, ImmutableImageInfo.create(image.getImageInfo().getTagBundle(), image.getImageInfo().getTimestamp(), imagePacket.rotationDegrees, imagePacket.transform, image.getImageInfo().getFlashState()));
                    // The crop is set on the proxy rather than applied to the pixels.
                    imageProxy.setCropRect(imagePacket.cropRect);
                    return imageProxy;
                } catch (Throwable th2) {
                    throw sneakyThrow(th2);
                }
        }
    }

    @Override
    public final void b(int i) {
    }

    /**
     * Records when a crash request started; the limit end and the limit check both read this
     * value.
     */
    @Override
    public final synchronized void c(long startedAt) {
        // Without the task or its preferences the call does nothing and nothing is stored.
        if (MultiModeTask.getInstance() == null) {
            return;
        }
        MultiModeTask multiModeTask = MultiModeTask.getInstance();
        SharedPreferences sharedPreferences = (SharedPreferences) multiModeTask.target;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putLong("last_crash_request_started_at", startedAt).apply();
        }
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final synchronized boolean f() {
        long requestStartedAt;
        if (MultiModeTask.getInstance() == null) {
            return false;
        }
        MultiModeTask multiModeTask = MultiModeTask.getInstance();
        SharedPreferences sharedPreferences = (SharedPreferences) multiModeTask.target;
        if (sharedPreferences == null) {
            requestStartedAt = 0;
        } else {
            requestStartedAt = sharedPreferences.getLong("last_crash_request_started_at", 0);
        }
        MultiModeTask limitTask = MultiModeTask.getInstance();
        SharedPreferences limitPreferences = (SharedPreferences) limitTask.target;
        long limitedUntil = 0;
        if (limitPreferences != null) {
            limitedUntil = limitPreferences.getLong("crashes_rate_limited_until", 0);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Limited only while the current time lies between the request start and the limit end
        if (requestStartedAt == 0 || limitedUntil == 0 || currentTimeMillis <= requestStartedAt || currentTimeMillis >= limitedUntil) {
            return false;
        }
        return true;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i(Config options) {
    }

    @Override
    public final ListenableFuture j(int i, int i2, List list) {
        return FutureUtils.immediateFuture(Collections.emptyList());
    }

    @Override
    public final synchronized void k(int limitSeconds) {
        if (MultiModeTask.getInstance() == null) {
            return;
        }
        MultiModeTask multiModeTask = MultiModeTask.getInstance();
        SharedPreferences sharedPreferences = (SharedPreferences) multiModeTask.target;
        if (sharedPreferences != null) {
            SharedPreferences startPreferences = (SharedPreferences) multiModeTask.target;
            long requestStartedAt = 0;
            if (startPreferences != null) {
                requestStartedAt = startPreferences.getLong("last_crash_request_started_at", 0);
            }
            // The limit is given in seconds from the last request start
            long limitedUntil = (((long) limitSeconds) * 1000) + requestStartedAt;
            ((SharedPreferences) multiModeTask.target).edit().putLong("crashes_rate_limited_until", limitedUntil).apply();
        }
    }

    @Override
    public final void l() {
    }

    /**
     * Stored under its own key; the rate limit check does not read it.
     */
    public final synchronized void setLastCrashTime(long crashTime) {
        if (MultiModeTask.getInstance() == null) {
            return;
        }
        MultiModeTask multiModeTask = MultiModeTask.getInstance();
        SharedPreferences sharedPreferences = (SharedPreferences) multiModeTask.target;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putLong("last_crash_time", crashTime).apply();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 20:
                return "Empty";
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * One class implements several callback interfaces, with most of its methods doing nothing, and it
 * exposes five shared instances. Three parts do real work. parse scales a JSON number. The bitmap
 * pool methods allocate new bitmaps instead of reusing any. The Me request callbacks either build
 * and store a Profile or log the failure.
 */
package noop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.facebook.FacebookException;
import com.facebook.Profile;

import graph.MeRequestCallback;

import io.sentry.g4_2;
import io.sentry.n0_2;
import io.sentry.o0_2;
import io.sentry.w3_2;

import java.util.List;

import org.json.JSONObject;

import parser.JsonNumbers;
import parser.JsonValueParser;

import profile.ProfileStore;
import kotlin.jvm.internal.Intrinsics;

public class NoOpCallbacks implements BitmapPool, g4_2, MeRequestCallback, JsonValueParser {

    /**
     * The five instances are separate objects with identical behaviour, since the class holds no
     * state.
     */
    public static final NoOpCallbacks noOpPool = new NoOpCallbacks();
    public static final NoOpCallbacks noOpFactory = new NoOpCallbacks();
    public static final NoOpCallbacks noOpCreator = new NoOpCallbacks();
    public static final NoOpCallbacks noOpEventSink = new NoOpCallbacks();
    public static final NoOpCallbacks noOpCallback = new NoOpCallbacks();

    @Override
    public void close() {
        // no-op
    }

    @Override
    public Object parse(com.airbnb.lottie.parser.moshi.a reader, float scale) {
        // Reads a float, multiplies it by scale and rounds to the nearest int, which is boxed as
        // Integer: 2.4 at scale 2 gives 4.8, returned as 5.
        return Math.round(JsonNumbers.readFloat(reader) * scale);
    }

    @Override
    public void i(o0_2 options) {
        // no-op
    }

    @Override
    public void j() {
        // no-op
    }

    @Override
    public List h(o0_2 isEnabled) {
        return null;
    }

    @Override
    public void trimMemory(int duration) {
        // no-op
    }

    @Override
    public void e(n0_2 feedbackSurface) {
        // no-op
    }

    @Override
    public void f(w3_2 finish) {
        // no-op
    }

    /**
     * Nothing is pooled: a handed-in bitmap is recycled immediately, and get and getDirty always allocate a
     * fresh one.
     */
    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }
  
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public long getMaxSize() {
        // A maximum size of 0 matches a pool that never holds anything.
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
        // no-op
    }

    @Override
    public void clearMemory() {
        // no-op
    }

    @Override
    public void onSuccess(JSONObject currentProfile) {
        // optString returns an empty string for a missing key, so userId is null only when the
        // whole response is null.
        String userId = currentProfile == null ? null : currentProfile.optString("id");
        if (userId == null) {
            Log.w(
                    Profile.class.getSimpleName(),
                    "No user ID returned on Me request"
            );
            return;
        }
        String linkUri = currentProfile.optString("link");
        // The two-argument optString yields null for a missing picture, which leaves that Uri
        // null. A missing link instead gives an empty string, which Uri.parse still turns into a
        // Uri.
        String pictureUri = currentProfile.optString("profile_picture", null);
        Profile profile = new Profile(
                userId,
                currentProfile.optString("first_name"),
                currentProfile.optString("middle_name"),
                currentProfile.optString("last_name"),
                currentProfile.optString("name"),
                linkUri != null ? Uri.parse(linkUri) : null,
                pictureUri != null ? Uri.parse(pictureUri) : null
        );
        // The new Profile replaces the stored current one.
        ProfileStore.Companion.getInstance().setCurrentProfile(profile, true);
    }

    @Override
    public void onFailure(FacebookException error) {
        Log.e(Profile.class.getSimpleName(), Intrinsics.stringPlus("Got unexpected exception: ", error));
    }
}

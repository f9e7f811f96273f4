/*
 * Static holder for the application context, plus helpers that read the current licenses from
 * LicenseManager. isAuthorized returns the unrestricted flag of the product's current license.
 * trackEdit increments a persisted edit count and starts a TrackingThread to report it, unless the
 * license has NO_EXPORT_TRACKING. context must be assigned before getContext or LicenseManager is
 * used, because getContext throws while it is null.
 */
package editor.img.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

/**
 * Internal Class of the SDK
 */
public abstract class SdkContext {
    public static boolean initialized = false;

    public static String version;

    public static Context context;

    public static boolean isAuthorized(Product product) {
        final LicenseManager manager = LicenseManager.getInstance();

        final License license;

        // Any product other than PESDK falls through to the VESDK license.
        if (product == Product.PESDK) {
            license = manager.currentPesdkLicense;
        } else {
            license = manager.currentVesdkLicense;
        }

        return license.unrestricted;
    }

    public static void trackEdit(Product product) {
        final LicenseManager manager = LicenseManager.getInstance();

        final License license;

        if (product == Product.PESDK) {
            license = manager.currentPesdkLicense;
        } else {
            license = manager.currentVesdkLicense;
        }

        if (license != null && !license.hasFeature(Feature.NO_EXPORT_TRACKING)) {
            try {
                SharedPreferences preferences = getContext()
                        .getSharedPreferences(LicenseManager.preferencesName, Context.MODE_PRIVATE);
                int editCount = preferences.getInt("edit_count", 0);

                // A negative stored count is reset to zero before incrementing, so the value then
                // written and reported is 1.
                if (editCount < 0) {
                    editCount = 0;
                    Log.i("IMGLY", "Please, do not hack the license check vendor.example");
                }

                // apply() writes asynchronously, so the incremented value is passed to the thread
                // directly instead of being read back.
                preferences.edit().putInt("edit_count", editCount + 1).apply();

                String[] hosts = license.domains;
                String apiToken = license.apiToken;
                int currentEditCount = editCount + 1;

                final Thread t = new TrackingThread(apiToken, currentEditCount, hosts);
                t.start();

            } catch (Exception ignored) {
            }
        }
    }

    public static final Paint paint = new Paint();
    public static final Canvas canvas = new Canvas();

    /**
     * Falls back to system resources and logs when context is unset, whereas getContext throws.
     */
    public static Resources getResources() {
        if (context != null) {
            return context.getResources();
        } else {
            Log.e("ImgLySdk", "Please Call IMGLY.init() in Application onCreate");
            return Resources.getSystem();
        }
    }

    /**
     * Return the version of the SDK as a string, with "&amp;" and "?" removed from each
     * dot-separated part.
     */
    public static String getVersion() {
        if (version == null) {
            version = "";
        }
        // Example: "10.9.0" splits into 10, 9 and 0 and rejoins unchanged; "1.&2" becomes "1.2"; a
        // null version yields an empty string.
        String[] splitVersion = version.split("[.]");
        String sanitizedVersion = "";
        int i = 0;
        for (String element : splitVersion) {
            String sanitizedExpression = element.replace("&", "").replace("?", "");

            sanitizedVersion =
                    sanitizedVersion + (i == 0 ? "" : ".") + sanitizedExpression;

            i++;
        }
        return sanitizedVersion;
    }

    public static Context getContext() {
        if (context == null) {
            throw new RuntimeException("Please Call PESDK.init() in Application onCreate");
        }
        return context;
    }
}

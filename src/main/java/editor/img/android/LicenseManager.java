/*
 * Holds process-wide license state in static fields: the default PESDK and VESDK licenses, the
 * current ones that SdkContext reads, and the preferences file name used for persisted counters.
 * loadLicense builds a License from a string resource if an id is given, otherwise from an asset
 * named by licenseText, otherwise returns the license passed in. getInstance lazily creates one
 * shared instance, though callers reach only static members through it.
 */
package editor.img.android;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

public final class LicenseManager {
    public static LicenseManager instance;

    /**
     * Computed at class initialization, so SdkContext.context must be set before LicenseManager is
     * first used, or getContext throws.
     */
    public static final String preferencesName = SdkContext.getContext().getPackageName() + "_authorization_preferences";

    public static final int UNSET_ID = -1;

    public static final int UNSET_VERSION = -1;

    public static final LicenseValidator fallbackLicense = new LicenseValidator();

    public static String pesdkLicenseText = "";
    public static String vesdkLicenseText = "";
    public static final License
            pesdkLicense = new License(Product.PESDK),
            vesdkLicense = new License(Product.VESDK);
    public static License
            currentPesdkLicense = pesdkLicense,
            currentVesdkLicense = vesdkLicense;

    public static License loadLicense(int rawResId, String licenseText, License license) {
        try {
            // A resource id takes precedence over licenseText; if neither is set, the passed
            // license is returned unchanged.
            if (rawResId != UNSET_ID) {
                Context ctx = SdkContext.getContext();
                String str = ctx.getString(rawResId);
                license = new License(str);
            } else if (licenseText != null && licenseText.length() > 0) {
                String licenseJSON = License.readAsset(licenseText);
                license = new License(licenseJSON);
            }
        } catch (IOException e) {
            Toast.makeText(SdkContext.getContext(), "Could not find \"LICENSE\" file in assets " +
                    "folder. Please provide one.", Toast.LENGTH_LONG).show();
            throw new AuthorizationException("Could not find \"LICENSE\" file in assets folder. " +
                    "Please provide one.");
        } catch (LicenseInvalidException e) {
            throw new AuthorizationException(e.getMessage(), e);
        }

        return license;
    }

    public static LicenseManager getInstance() {
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        System.exit(0);
    }
}

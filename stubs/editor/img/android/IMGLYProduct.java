/*
 * Stand-in for the photo editor SDK's product enum (the SDK is not served, the class is not in the tree):
 * the editor a settings model belongs to. A product's features are those of its current licence in
 * LicenseManager, which refuses without the vendor's key, so no product has a feature here.
 */
package editor.img.android;

import android.content.Context;

public enum IMGLYProduct {
    PESDK,
    VESDK,
    UNKNOWN;

    public boolean hasFeature(Feature feature) {
        switch (this) {
            case PESDK:
                return LicenseManager.currentPesdkLicense.hasFeature(feature);
            case VESDK:
                return LicenseManager.currentVesdkLicense.hasFeature(feature);
            default:
                return false;
        }
    }

    /** Whether its exports carry the SDK's watermark: so unless its licence is unrestricted (none is without the vendor's key). */
    public boolean hasWatermark() {
        return !(this == VESDK ? LicenseManager.currentVesdkLicense : LicenseManager.currentPesdkLicense).unrestricted;
    }

    /** Counts an exported edit for the product's licence (SdkContext.trackEdit). */
    public void saveEdit() {
        if (this != UNKNOWN) {
            SdkContext.trackEdit(Product.valueOf(name()));
        }
    }

    /** The product of the editor that the context belongs to; a plain context is PESDK's. */
    public static IMGLYProduct getProductOfContext(Context context) {
        return PESDK;
    }
}

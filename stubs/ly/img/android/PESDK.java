/*
 * Stand-in for the photo editor SDK's entry point (the SDK is not served by any registry): init gives
 * SdkContext the application's context, then loads the photo editor's licence from the named asset
 * through LicenseManager, which refuses it (no asset: a toast and AuthorizationException; a licence
 * text: no vendor key, so never valid). A refused licence leaves the product unlicensed.
 */
package ly.img.android;

import android.app.Application;

import editor.img.android.LicenseManager;
import editor.img.android.SdkContext;

public final class PESDK {
    private PESDK() {
    }

    public static void init(Application application, String licensePath) {
        SdkContext.context = application;
        LicenseManager.currentPesdkLicense =
                LicenseManager.loadLicense(LicenseManager.UNSET_ID, licensePath, LicenseManager.pesdkLicense);
    }
}

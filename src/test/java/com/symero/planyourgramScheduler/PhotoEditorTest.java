package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import backend.BackendStandIn;

import editor.img.android.Feature;
import editor.img.android.IMGLYProduct;
import editor.img.android.LicenseManager;
import editor.img.android.Product;
import editor.img.android.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 29 (edit a photo): the app's start gives the photo editor SDK its context and loads its licence, which is refused. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    @Test
    public void theAppStartsTheEditorSdkAndItsLicenceIsRefused() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity screen = AppStart.launch();
            assertSame(screen.getApplication(), SdkContext.getContext());
            // No licence file is shipped: the SDK says so, and the photo editor stays unlicensed.
            assertEquals("Could not find \"LICENSE\" file in assets folder. Please provide one.", ShadowToast.getTextOfLatestToast());
            assertSame(LicenseManager.pesdkLicense, LicenseManager.currentPesdkLicense);
            assertFalse(SdkContext.isAuthorized(Product.PESDK));
            assertFalse(IMGLYProduct.PESDK.hasFeature(Feature.TRANSFORM));
        } finally {
            AppStart.stopBackend(backend);
        }
    }
}

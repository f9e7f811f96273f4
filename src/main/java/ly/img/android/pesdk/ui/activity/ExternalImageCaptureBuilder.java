/*
 * Wraps the platform image-capture intent and starts it for a result, requesting media and
 * location permissions through the shared host overload.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import editor.img.android.SdkContext;

import app.permissions.PermissionUtils;

class ExternalImageCaptureBuilder extends ImgLyIntent {

    public ExternalImageCaptureBuilder() {
        // The camera check runs in a static helper because the intent must exist before the super
        // constructor call, and that call has to come first.
        super(getImageCaptureIntent());
    }

    /**
     * Get an intent to start a Camera
     *
     * @return Camera-Intent
     */
    private static Intent getImageCaptureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        PackageManager pm = SdkContext.getContext().getPackageManager();
        // Fails fast on devices without the camera feature, so construction throws
        // IllegalArgumentException instead of returning the intent.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            throw new IllegalArgumentException();
        }

        return intent;
    }

    @Override
    public void startActivityForResult(Activity activity, int requestCode) {
        // All three entry points funnel into the ActivityHost overload with the same permission
        // set, so changing the requested permissions means editing all three calls.
        startActivityForResult(new ActivityHost(activity), requestCode, PermissionUtils.MEDIA_LOCATION_PERMISSIONS);
    }

    @Override
    public void startActivityForResult(Fragment fragment, int requestCode) {
        startActivityForResult(new ActivityHost(fragment), requestCode, PermissionUtils.MEDIA_LOCATION_PERMISSIONS);
    }

    public void startActivityForResult(androidx.fragment.app.Fragment fragment, int requestCode) {
        startActivityForResult(new ActivityHost(fragment), requestCode, PermissionUtils.MEDIA_LOCATION_PERMISSIONS);

    }
}

package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import editor.img.android.Feature;
import editor.img.android.LicenseManager;
import editor.img.android.Product;
import editor.img.android.SdkContext;
import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import app.permissions.PermissionUtils;

/**
 * Builder for the camera preview activity; every start path needs the CAMERA feature and media
 * permissions.
 */
@SuppressWarnings("unused")
public class CameraPreviewBuilder extends ImgLyIntent {
    /**
     * Default target activity for intents built from an Activity.
     */
    public static final Class activityClass = CameraPreviewActivity.class;

    /**
     * Constructor
     *
     * @param intent The Intent for this builder wrapper
     */
    public CameraPreviewBuilder(Intent intent) {
        super(intent);
    }

    public CameraPreviewBuilder(Activity activity) {
        super(activity, activityClass);
    }

    /**
     * Sets the settings.
     *
     * @param settingsList Settings to control the initial state
     * @return the {@link CameraPreviewBuilder} instance
     */
    @Override
    @Deprecated
    public CameraPreviewBuilder setSettingsList(SettingsList settingsList) {
        // Returns this builder so calls keep their concrete type when chained.
        super.setSettingsList(settingsList);
        return this;
    }

    /**
     * Sets the settings.
     *
     * @param settingsList Settings to control the initial state
     * @return the {@link CameraPreviewBuilder} instance
     */
    @SuppressWarnings("all")
    public CameraPreviewBuilder setSettingsList(PhotoEditorSettingsList settingsList) {
        super.setSettingsList(settingsList);
        return this;
    }

    /**
     * Start the CameraPreview as a result ActivityTarget.
     *
     * @param activity    that is used
     * @param requestCode with that the CameraPreview was launched
     */
    @Override
    public void startActivityForResult(Activity activity, int requestCode) {
        // This local and the two after it are never read; only the feature check below uses the
        // license state.
        Feature feature = Feature.CAMERA;
        Product product = Product.PESDK;
        Context context = SdkContext.context;
        // The singleton is touched before features is read.
        LicenseManager.getInstance();
        // If the license lacks the camera feature, the missing feature is reported and the method
        // throws instead of launching.
        if (!LicenseManager.currentPesdkLicense.hasFeature(feature)) {
            FlowUtils.throwNotLicensed(feature);
            throw null;
        }
        // Media permissions are checked first; if they are missing, they are requested before the
        // activity starts.
        startActivityForResult(new ActivityHost(activity), requestCode, PermissionUtils.MEDIA_PERMISSIONS);
    }

    /**
     * Start the CameraPreview as a result ActivityTarget.
     *
     * @param fragment    that is used
     * @param requestCode with that the CameraPreview was launched
     */
    @Override
    public void startActivityForResult(Fragment fragment, int requestCode) {
        // Same license gate as the Activity overload, for a platform Fragment.
        Feature feature = Feature.CAMERA;
        Product product = Product.PESDK;
        Context context = SdkContext.context;
        LicenseManager.getInstance();
        if (!LicenseManager.currentPesdkLicense.hasFeature(feature)) {
            FlowUtils.throwNotLicensed(feature);
            throw null;
        }
        startActivityForResult(new ActivityHost(fragment), requestCode, PermissionUtils.MEDIA_PERMISSIONS);
    }

    /**
     * Start the CameraPreview as a result ActivityTarget.
     *
     * @param fragment    that is used
     * @param requestCode with that the CameraPreview was launched
     */
    @SuppressWarnings("WeakerAccess")
    public void startActivityForResult(androidx.fragment.app.Fragment fragment, int requestCode) {
        // Same license gate, for an AndroidX Fragment.
        Feature feature = Feature.CAMERA;
        Product product = Product.PESDK;
        Context context = SdkContext.context;
        LicenseManager.getInstance();
        if (!LicenseManager.currentPesdkLicense.hasFeature(feature)) {
            FlowUtils.throwNotLicensed(feature);
            throw null;
        }
        startActivityForResult(new ActivityHost(fragment), requestCode, PermissionUtils.MEDIA_PERMISSIONS);
    }
}

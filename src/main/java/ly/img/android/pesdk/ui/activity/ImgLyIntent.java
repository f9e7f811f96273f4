package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import config.BuildConfig;

import java.util.List;

import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.permissions.PermissionUtils;
import app.permissions.RequestPermissionsTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builder wrapper class to wrap SettingsLists with Extras
 */
@SuppressWarnings("unused")
public abstract class ImgLyIntent implements Parcelable {

    /**
     * Key of the settings-list
     */
    public static final String SETTINGS_LIST = EditorSDKResult.Extra.SETTINGS_LIST.getId();
    /**
     * Key of the source image uri as input
     */
    public static final String SOURCE_IMAGE_URI = EditorSDKResult.Extra.SOURCE_URI.getId();
    /**
     * Key of the image uri as result
     */
    public static final String RESULT_IMAGE_URI = EditorSDKResult.Extra.RESULT_URI.getId();
    /**
     * This is the name for result broad cases.
     *
     * @see #startActivityForBroadcast
     */
    public static final String BROADCAST_NAME = "BROADCAST_NAME";
    /**
     * The is the name for the needed broad cast permission
     *
     * @see #startActivityForBroadcast
     */
    public static final String BROADCAST_PERMISSION_NAME =
            "BROADCAST_PERMISSION";
    /**
     * Key of the single parcelable stored inside the settings bundle.
     */
    public static final String BUNDLE_EXTRA = "BUNDLE";
    public static final PermissionFilter Companion = new PermissionFilter();
    /**
     * Parcelable-creator for everyone who want to parcel this class
     */
    public static final Parcelable.Creator<ImgLyIntent> CREATOR =
            new ImgLyIntentCreator();

    /**
     * The enum constant's name is the intent extra key for the settings bundle.
     */
    public enum Extra {
        SETTINGS_LIST
    }
    private Intent intent;

    @Deprecated
    public static final ImgLyIntent create(Intent intent, Class<? extends Activity> activityClass) {
        // The class argument is ignored.
        return new AbstractBreak(intent);
    }

    public static final ImgLyIntent create(Intent intent) {
        // AbstractBreak is the only concrete subclass here; its start methods do nothing, so use
        // it only to carry or read the intent.
        return new AbstractBreak(intent);
    }

    /**
     * Constructor applies the configuration specified in the intent
     *
     * @param intent The Intent for this builder wrapper
     */
    public ImgLyIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Constructor applies the configuration specified in the intent, the activity class is not used
     *
     * @param intent        The Intent for this builder wrapper
     * @param activityClass not used
     */
    @Deprecated
    public ImgLyIntent(Intent intent, Class<? extends Activity> activityClass) {
        // The activity class is dropped.
        this(intent);
    }

    /**
     * @param activity      The creator Activity of the intent
     * @param activityClass The Activity class the intent should target to
     * @see #ImgLyIntent(Intent)
     */
    public ImgLyIntent(Activity activity, Class<? extends Activity> activityClass) {
        this.intent = new Intent(activity, activityClass);
    }

    /**
     * @return the wrapped intent.
     */
    public final Intent getIntent() {
        return intent;
    }

    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * @return the editor settings of this intent.
     */
    public SettingsList internal_getSettingsList() {
        // A missing extra gives a null bundle; unwrapBundle then returns null and the check below
        // throws.
        Bundle bundle = intent.getBundleExtra(Extra.SETTINGS_LIST.name());
        SettingsList settingsList = unwrapBundle(bundle);
        if (settingsList == null) {
            throw new RuntimeException("Editor Started without Intent, please use CameraPreviewBuilder or PhotoEditorBuilder");
        }
        return settingsList;
    }

    /**
     * Puts the settings list into the intent
     *
     * @param settingsList The intent instructs the settings-list.
     * @return This intent
     */
    public ImgLyIntent setSettingsList(SettingsList settingsList) {
        // Remove old extra first
        intent.removeExtra(Extra.SETTINGS_LIST.name());
        // The settings go inside a nested Bundle; unwrapBundle reads them back through the same
        // key.
        intent.putExtra(Extra.SETTINGS_LIST.name(), wrapBundle(settingsList));

        return this;
    }

    public String getBroadcastName() {
        return intent.getStringExtra(BROADCAST_NAME);
    }

    public String getBroadcastPermissionName() {
        return intent.getStringExtra(BROADCAST_PERMISSION_NAME);
    }

    public static final class AbstractBreak extends ImgLyIntent {

        public AbstractBreak(Parcel in) {
            super(in);
        }

        public AbstractBreak(Intent intent) {
            super(intent);
        }

        public AbstractBreak(Activity activity, Class<? extends Activity> activityClass) {
            super(activity, activityClass);
        }

        /**
         * Does nothing; this subclass only wraps an intent.
         */
        @Override
        public void startActivityForResult(Activity context, int requestCode) {
        }

        @Override
        public void startActivityForResult(Fragment context, int requestCode) {
        }
    }

    public abstract void startActivityForResult(Activity context, int requestCode);

    public abstract void startActivityForResult(Fragment context, int requestCode);

    public void startActivityForResult(Activity context, int requestCode, String[] permissions) {
        startActivityForResult(new ActivityHost(context), requestCode, permissions);
    }

    public void startActivityForResult(Fragment context, int requestCode, String[] permissions) {
        startActivityForResult(new ActivityHost(context), requestCode, permissions);
    }

    public void startActivityForResult(androidx.fragment.app.Fragment context, int requestCode, String[] permissions) {
        startActivityForResult(new ActivityHost(context), requestCode, permissions);
    }

    public final void startActivityForResult(ActivityHost delegator, int requestCode, String[] permission) {
        // Permissions already granted are filtered out, so only the remaining ones are checked and
        // requested.
        String[] permissions = Companion.filterGrantedPermissions(delegator.getActivity(), permission);

        // Launches at once when nothing is outstanding; otherwise the launch is deferred until the
        // permission request ends.
        if (PermissionUtils.hasPermissions(delegator.getActivity(), permissions)) {
            Intent intent = this.intent;
            // The first non-null host wins: activity, then platform fragment, then support
            // fragment.
            if (delegator.activity != null) {
                delegator.activity.startActivityForResult(intent, requestCode);
            } else if (delegator.fragment != null) {
                delegator.fragment.startActivityForResult(intent, requestCode);
            } else {
                delegator.supportFragment.startActivityForResult(intent, requestCode);
            }
        } else {
            StartActivityForResultLauncher resultLauncher =
                    new StartActivityForResultLauncher(delegator, this, requestCode);
            // Permission requests must start on the main thread; the launcher starts the activity
            // afterwards.
            ThreadUtils.runOnMainThread(new RequestPermissionsTask(delegator, permissions, resultLauncher));
        }
    }

    /**
     * This will start the broadcast intent.
     * The broadcast name and, if not set yet, the permission of the first matching
     * broadcast receiver are put into the intent before the activity is started.
     *
     * @param context               Activity the call the given broadcastReceiverName
     * @param broadcastReceiverName name of the broadcast receiver.
     */
    @Deprecated
    public void startActivityForBroadcast(Activity context, String broadcastReceiverName, String[] permissions) {
        startActivityForBroadcast(new ActivityHost(context), broadcastReceiverName, permissions);
    }

    /**
     * This will start the broadcast intent.
     * The broadcast name and, if not set yet, the permission of the first matching
     * broadcast receiver are put into the intent before the activity is started.
     *
     * @param context               Fragment the call the given broadcastReceiverName
     * @param broadcastReceiverName name of the broadcast receiver.
     */
    @Deprecated
    public void startActivityForBroadcast(Fragment context, String broadcastReceiverName, String[] permissions) {
        startActivityForBroadcast(new ActivityHost(context), broadcastReceiverName, permissions);
    }

    /**
     * This will start the broadcast intent.
     * The broadcast name and, if not set yet, the permission of the first matching
     * broadcast receiver are put into the intent before the activity is started.
     *
     * @param context               Fragment the call the given broadcastReceiverName
     * @param broadcastReceiverName name of the broadcast receiver.
     */
    @Deprecated
    public void startActivityForBroadcast(androidx.fragment.app.Fragment context, String broadcastReceiverName, String[] permissions) {
        startActivityForBroadcast(new ActivityHost(context), broadcastReceiverName, permissions);
    }


    @Deprecated
    public final void startActivityForBroadcast(ActivityHost delegator, String broadcastReceiverName, String[] permission) {
        String[] permissions = Companion.filterGrantedPermissions(delegator.getActivity(), permission);
        // When broadcasts are disabled in the build config, the method always throws
        // NoClassDefFoundError.
        if (BuildConfig.BROADCAST_ENABLED) {
            intent.putExtra(BROADCAST_NAME, broadcastReceiverName);
            // A permission name already set by the caller is kept; only a missing one is looked
            // up.
            if (!intent.hasExtra(BROADCAST_PERMISSION_NAME)) {
                Intent broadcastSource = intent;
                PackageManager packageManager = delegator.getActivity().getPackageManager();
                Intent receiverQuery = new Intent();
                receiverQuery.setAction(broadcastReceiverName);
                List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(receiverQuery, 0);
                String broadcastPermission =
                        receivers.size() > 0 ? receivers.get(0).activityInfo.permission : null;
                broadcastSource.putExtra(BROADCAST_PERMISSION_NAME, broadcastPermission);
            }

            if (PermissionUtils.hasPermissions(delegator.getActivity(), permissions)) {
                Intent intent = this.intent;
                if (delegator.activity != null) {
                    delegator.activity.startActivity(intent);
                } else if (delegator.fragment != null) {
                    delegator.fragment.startActivity(intent);
                } else {
                    delegator.supportFragment.startActivity(intent);
                }
            } else {
                StartActivityLauncher launcher = new StartActivityLauncher(delegator, this);
                // This passes the unfiltered permission array, unlike the filtered one used in the
                // check above.
                ThreadUtils.runOnMainThread(new RequestPermissionsTask(delegator, permission, launcher));
            }
        } else {
            throw new NoClassDefFoundError("Please enable headless rendering in your configuration.");
        }
    }

    /**
     * This unique constructor initializes the builder with the configuration in the passed Parcel
     *
     * @param parcel The Parcel for this builder wrapper
     */
    public ImgLyIntent(Parcel parcel) {
        // The layout must match writeToParcel, which writes just the intent.
        Parcelable parcelable = parcel.readParcelable(Intent.class.getClassLoader());

        Intrinsics.checkNotNull(parcelable);

        this.intent = (Intent) parcelable;
    }

    public SettingsList unwrapBundle(Bundle bundle) {
        // A null bundle yields null rather than an exception.
        return (SettingsList) (bundle != null ? bundle.getParcelable(BUNDLE_EXTRA) : null);
    }

    public Bundle wrapBundle(Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, parcelable);
        return bundle;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the intent is parcelled; all settings travel inside it as extras.
        dest.writeParcelable(intent, flags);
    }
    //endregion
}

package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

@SuppressWarnings("unused")
public class EditorBuilder extends ImgLyIntent {

    /**
     * Holder for static-style helpers.
     */
    public static final EditorBuilderCompanion Companion = new EditorBuilderCompanion();
    /**
     * Default target used by the Activity-only constructor.
     */
    private static final Class<? extends Activity> activityClass = EditorActivity.class;

    /**
     * Constructor applies the configuration specified in the intent
     *
     * @param intent The Intent for this builder wrapper
     */
    public EditorBuilder(Intent intent) {
        super(intent);
    }

    /**
     * Constructor creates an intent to the activity class
     *
     * @param activity The activity the intent should be created from
     */
    public EditorBuilder(Activity activity) {
        super(activity, activityClass);
    }

    /**
     * Constructor applies the configuration specified in the intent, the activity class is not used
     *
     * @param intent        The Intent for this builder wrapper
     * @param activityClass not used
     */
    @Deprecated
    public EditorBuilder(Intent intent, Class<? extends Activity> activityClass) {
        // The class argument is ignored, so the intent's existing component stays unchanged.
        super(intent);
    }

    /**
     * Constructor creates an intent to the given activity class
     *
     * @param activity      The activity the intent should be created from
     * @param activityClass The Activity class the intent should target to
     */
    public EditorBuilder(Activity activity, Class<? extends Activity> activityClass) {
        super(activity, activityClass);
    }

    @Override
    public EditorBuilder setSettingsList(SettingsList settingsList) {
        super.setSettingsList(settingsList);
        return this;
    }

    /**
     * * Start the Editor as a result.
     *
     * @param context     that is used
     * @param requestCode request-Code
     */
    @Override
    public void startActivityForResult(Activity context, int requestCode) {
        // An empty permission array means nothing is requested and the editor starts at once.
        startActivityForResult(new ActivityHost(context), requestCode, new String[0]);
    }

    /**
     * * Start the Editor as a result.
     *
     * @param context     that is used
     * @param requestCode request-Code
     */
    @Override
    public void startActivityForResult(Fragment context, int requestCode) {
        // Same as the Activity overload; no permissions are needed.
        startActivityForResult(new ActivityHost(context), requestCode, new String[0]);
    }

    /**
     * * Start the Editor as a result.
     *
     * @param context     that is used
     * @param requestCode request-Code
     */
    public void startActivityForResult(androidx.fragment.app.Fragment context, int requestCode) {
        // Same as the other overloads, for an AndroidX Fragment.
        startActivityForResult(new ActivityHost(context), requestCode, new String[0]);
    }
}

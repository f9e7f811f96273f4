package unnamed;

import com.instabug.library.invocation.util.InstabugVideoRecordingButtonPosition;

/**
 * The screen recording button's settings: the corner it first shows in (bottom right unless the app sets another).
 */
public final class FabSettings {
    private static final FabSettings INSTANCE = new FabSettings();

    public volatile InstabugVideoRecordingButtonPosition fabPosition = InstabugVideoRecordingButtonPosition.BOTTOM_RIGHT;

    public static FabSettings getSettingsInstance() {
        return INSTANCE;
    }
}

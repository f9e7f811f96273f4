package unnamed;

/**
 * The bug-report SDK's settings as the device performance classifier reaches them: their one instance.
 */
public final class SdkHelpers {
    private SdkHelpers() {
    }

    public static com.instabug.library.settings.e_2 getSettingsInstance() {
        return com.instabug.library.settings.e_2.a();
    }
}

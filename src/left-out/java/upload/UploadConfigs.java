package upload;

import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig;

public final class UploadConfigs {
    /**
     * Passes all-null or false arguments with mask 4095 (twelve low bits set), so every parameter
     * takes its default value.
     */
    public static UploadConfig defaultConfig() {
        // Default-arguments constructor: mask 4095 leaves all twelve parameters at their defaults.
        return new UploadConfig(
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                4095,
                null
        );
    }
}

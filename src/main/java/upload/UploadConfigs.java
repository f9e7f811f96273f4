package upload;

import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig;

public final class UploadConfigs {
    /**
     * Every parameter takes its default value.
     */
    public static UploadConfig defaultConfig() {
        return new UploadConfig();
    }
}

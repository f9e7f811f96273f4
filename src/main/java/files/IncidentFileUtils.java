package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import kotlin.Pair;

/**
 * An incident's files in its own folder: its state file, and a copy of the visual user steps' files.
 */
public final class IncidentFileUtils {
    private IncidentFileUtils() {
    }

    public static File getStateFile(File incidentDir, String name) {
        return new File(incidentDir, name + ".txt");
    }

    /**
     * Copies the steps' files into the incident's "visual_user_steps" folder; the copy's Uri (null when there is
     * nothing to copy or the copy failed) and whether it is encrypted (never: the SDK's crypto is not served).
     */
    public static Pair<String, Boolean> copyVisualUserSteps(Context context, String incidentId, File incidentDir, File stepsDir) {
        File[] steps = stepsDir.listFiles();
        if (steps == null || steps.length == 0) {
            return new Pair<>(null, false);
        }
        File target = new File(incidentDir, "visual_user_steps");
        try {
            if (!target.exists() && !target.mkdirs()) {
                throw new IOException("Can't make " + target);
            }
            for (File step : steps) {
                if (step.isFile()) {
                    Files.copy(step.toPath(), new File(target, step.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return new Pair<>(Uri.fromFile(target).toString(), false);
        } catch (IOException e) {
            com.instabug.library.util.InstabugUtils.logErrorWithException("IBG-CR",
                    "Couldn't copy the visual user steps of incident " + incidentId, e);
            return new Pair<>(null, false);
        }
    }
}

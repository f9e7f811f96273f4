package app.jalmeria;

import android.content.Context;

import java.io.File;

/**
 * Where an incident's report is kept: a directory of its own, named by its id, under its kind's in the app's files.
 */
public final class ReportFiles {
    private ReportFiles() {
    }

    public static File resolve(Context context, String type, String id) {
        return new File(new File(context.getFilesDir(), type), id);
    }
}

/*
 * Stand-in for the photo editor SDK's export helper (not served, in no file): the place in the gallery that an
 * export with a file name and format is written to, made as `MathUtils.saveToFolder` makes it.
 */
package ly.img.android.pesdk.utils;

import android.app.Activity;
import android.net.Uri;

import kotlin.Unit;
import ly.img.android.pesdk.backend.model.constant.ExportFormat;

public final class ExportHelper {
    private ExportHelper() {
    }

    /** The new entry's uri, or null when no place could be made for it. */
    public static Uri getExportUri(Activity activity, ExportFormat format, String fileName, String folder) {
        Uri[] result = new Uri[1];
        MathUtils.saveToFolder(activity, folder, fileName, uri -> {
            result[0] = uri;
            return Unit.INSTANCE;
        }, format);
        return result[0];
    }
}

/*
 * Bridges a permission request to an export: it keeps the activity, file name, folder and format
 * given at construction and, once the permission outcome arrives, reports it through the callback
 * as a resolved export Uri or null.
 */
package ly.img.android.pesdk.utils;

import android.app.Activity;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ly.img.android.pesdk.backend.model.constant.ExportFormat;
import app.permissions.PermissionCallback;

public final class ExportResultHandler implements PermissionCallback {
    public final Function1<Uri, Unit> callback;
    public final Activity activity;
    public final ExportFormat exportFormat;
    public final String fileName;
    public final String folder;

    public ExportResultHandler(Activity activity, String fileName, String folder, Function1<Uri, Unit> resultCallback, ExportFormat exportFormat) {
        this.callback = resultCallback;
        this.activity = activity;
        this.exportFormat = exportFormat;
        this.fileName = fileName;
        this.folder = folder;
    }

    @Override // app.permissions.PermissionCallback
    public final void onDenied() {
        // Denial is signalled as a null Uri, so the callback has to accept null.
        this.callback.invoke(null);
    }

    @Override // app.permissions.PermissionCallback
    public final void onGranted() {
        // The Uri is resolved only on grant, from the values fixed at construction.
        Uri uri = ExportHelper.getExportUri(this.activity, this.exportFormat, this.fileName, this.folder);
        this.callback.invoke(uri);
    }
}

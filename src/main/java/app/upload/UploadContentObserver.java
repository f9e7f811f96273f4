/*
 * ContentObserver whose change callbacks run on the main thread, through a Handler on the main
 * Looper, and forward each change to the upload helper of the dialog passed as callback.
 */
package app.upload;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;

import medialoader.UploadHandler;
import kotlin.jvm.internal.Intrinsics;

public final class UploadContentObserver extends ContentObserver {

    public final Context context;
    public final UploadCallback callback;

    public UploadContentObserver(
            Context context,
            UploadCallback callback
    ) {
        super(new Handler(Looper.getMainLooper()));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // The callback must in fact be an UploadDialog, or this cast throws ClassCastException on
        // the first change.
        final UploadDialog dialog = (UploadDialog) this.callback;
        final UploadHandler uploadHelper = dialog.uploadHelper;
        // A null helper makes the change a no-op.
        if (uploadHelper != null) {
            uploadHelper.onChange();
        }
    }
}

package com.instabug.library.core;

import com.google.android.gms.tasks.OnSuccessListener;
/* held back until GoogleDriveFilesActivity has its companion (DriveFilesCompanion; the activity has none):
import com.symero.planyourgramScheduler.screens.googleDrive.DriveFilesCompanion;
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
*/

import app.util.functional.ConsumerCallback;

import kotlin.jvm.functions.Function1;

import sprig.bridge.DismissListener;

/**
 * Adapts a Function1 to several listener interfaces so one lambda can serve as any of them.
 */
public final class LambdaCallbackAdapter implements ConsumerCallback, OnSuccessListener, DismissListener {
    public final int callbackType;

    public final Function1 function;

    public LambdaCallbackAdapter(Function1 callback, int callbackType) {
        this.callbackType = callbackType;
        this.function = callback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.function;
        callback.invoke(value);
    }

    @Override
    public final void onSuccess(Object result) {
        int type = this.callbackType;
        Function1 callback = this.function;
        // Every callbackType, including unlisted ones, ends by invoking the function with the
        // success value.
        switch (type) {
            case 1:
                callback.invoke(result);
                return;
            case 2:
                /* held back with the companion:
                DriveFilesCompanion driveFilesCompanion = GoogleDriveFilesActivity.Companion;
                */
                callback.invoke(result);
                return;
            case 3:
                /* held back with the companion:
                DriveFilesCompanion driveFilesCompanion2 = GoogleDriveFilesActivity.Companion;
                */
                callback.invoke(result);
                return;
            case 4:
                /* held back with the companion:
                DriveFilesCompanion driveFilesCompanion3 = GoogleDriveFilesActivity.Companion;
                */
                callback.invoke(result);
                return;
            default:
                /* held back with the companion:
                DriveFilesCompanion driveFilesCompanion4 = GoogleDriveFilesActivity.Companion;
                */
                callback.invoke(result);
                return;
        }
    }
}

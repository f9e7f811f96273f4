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

    public LambdaCallbackAdapter(Function1 function1, int callbackType) {
        this.callbackType = callbackType;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        function1.invoke(obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        int type = this.callbackType;
        Function1 function1 = this.function;
        // Every callbackType, including unlisted ones, ends by invoking the function with the
        // success value.
        switch (type) {
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                /* held back with the companion:
                DriveFilesCompanion driveFilesCompanion = GoogleDriveFilesActivity.Companion;
                */
                function1.invoke(obj);
                return;
            case 3:
                /* held back with the companion:
                DriveFilesCompanion driveFilesCompanion2 = GoogleDriveFilesActivity.Companion;
                */
                function1.invoke(obj);
                return;
            case 4:
                /* held back with the companion:
                DriveFilesCompanion driveFilesCompanion3 = GoogleDriveFilesActivity.Companion;
                */
                function1.invoke(obj);
                return;
            default:
                /* held back with the companion:
                DriveFilesCompanion driveFilesCompanion4 = GoogleDriveFilesActivity.Companion;
                */
                function1.invoke(obj);
                return;
        }
    }
}

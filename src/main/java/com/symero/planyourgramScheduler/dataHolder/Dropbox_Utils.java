package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;

import java.io.File;

/** Where the old Dropbox picker downloads a file (absent from the tree; written from dropbox/DownloadFileTask). */
public class Dropbox_Utils {
    /** The plann temp folder the share import also uses, else a "Dropbox" folder of the app's files. */
    public static String getPath(Context context, DataHandler dataHandler) {
        String temp = DataHandler.getImageData_Pref(context, "PlannTempImagePath");
        return temp.isEmpty() ? new File(context.getExternalFilesDir(null), "Dropbox").getPath() : temp;
    }
}

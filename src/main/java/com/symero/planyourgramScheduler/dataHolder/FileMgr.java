package com.symero.planyourgramScheduler.dataHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files of the Plann folder. */
public class FileMgr {

    /**
     * Copies the image at imagePath into the folder (the image's own folder when none is given) under
     * "temp_" and its name, for the editor to work on, and returns the copy's path; the original stays.
     */
    public static String returnTempImageFile(String imagePath, String folder) throws IOException {
        File source = new File(imagePath);
        File dir = folder == null || folder.isEmpty() ? source.getParentFile() : new File(folder);
        dir.mkdirs();
        File temp = new File(dir, "temp_" + source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return temp.getAbsolutePath();
    }
}

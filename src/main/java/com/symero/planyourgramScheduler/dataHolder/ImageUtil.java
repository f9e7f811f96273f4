package com.symero.planyourgramScheduler.dataHolder;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A file as Base64 text, for a JSON data URI (absent from the tree; written from ApiNetworkCalls/ApiCalls' story upload). */
public class ImageUtil {
    /** The file's bytes in Base64 (no line breaks); empty when it can't be read. */
    public static String convertTobase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}

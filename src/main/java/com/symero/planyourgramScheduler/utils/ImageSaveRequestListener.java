/*
 * Handles the outcome of a Glide file download by saving the file under a name cut from the last
 * path segment of the source. With mode 0 the source is a URL string, and the file is decoded and
 * re-encoded as JPEG into the app files directory. With any other mode the source is a Uri: from
 * API 29 the file is passed to MediaUtils for the gallery, and below that it is copied byte for
 * byte into a MediaUtils directory. Failures go to onError, successes to onSuccess directly or
 * through MediaUtils, and each callback returns true so Glide treats the outcome as handled.
 */
package com.symero.planyourgramScheduler.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import logging.PlaybackLogger;

/**
 * Glide request listener that saves a downloaded file.
 * Mode 0 re-encodes an image as JPEG into the files directory; other modes copy
 * the file to the gallery or the media directory.
 */
public final class ImageSaveRequestListener implements RequestListener<File> {
    /**
     * Selects the save path: 0 for the JPEG re-encode, any other value for the gallery save or
     * directory copy.
     */
    public final int mode;
    public final Function1<? super Exception, Unit> onError;
    /**
     * A String in mode 0 and a Uri otherwise; a mismatched type fails its cast inside
     * processImage's try and ends in onError.
     */
    public final Comparable source;
    public final Context context;
    public final Function1<? super String, Unit> onSuccess;

    public ImageSaveRequestListener(Function1<? super Exception, Unit> onError, Comparable source, CreatePageActivity context, Function1<? super String, Unit> onSuccess, int mode) {
        this.mode = mode;
        this.onError = onError;
        this.source = source;
        this.context = context;
        this.onSuccess = onSuccess;
    }

    /**
     * Both branches pass the GlideException to onError and return true, which tells Glide the
     * failure was handled so the target's own failure callback is not called.
     */
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<File> target, boolean isFirstResource) {
        switch (mode) {
            case 0:
                this.onError.invoke(glideException);
                return true;
            default:
                this.onError.invoke(glideException);
                return true;
        }
    }

    /**
     * Runs the save for the current mode and returns true on every normal exit; any Exception is
     * caught and passed to onError instead of being thrown.
     */
    public final boolean processImage(File file) {
        switch (this.mode) {
            case 0:
                try {
                    String path;
                    Comparable rawSource = this.source;
                    Context context = this.context;
                    Function1<? super String, Unit> onSuccess = this.onSuccess;
                    // The file name runs from the last '/' up to the first '?', or to the end when
                    // there is no '?'; for a/b.jpg?w=1 this gives "/b.jpg", leading slash
                    // included. A source with no '/' makes substring throw and ends in onError.
                    if (StringsKt.contains((String) rawSource, "?", false)) {
                        String source = (String) rawSource;
                        path = source.substring(StringsKt.lastIndexOf(source, "/", StringsKt.getLastIndex(source), false), StringsKt.indexOf(source, "?", 0, false));
                    } else {
                        String source = (String) rawSource;
                        path = source.substring(StringsKt.lastIndexOf(source, "/", StringsKt.getLastIndex(source), false), source.length());
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeFile returns null for data it cannot decode, which then fails at
                    // compress and goes to onError.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    File savedFile = new File(MediaUtils.getFilesDirPath(context), path);
                    // Quality drops to 80 once the decoded bitmap uses more than 5,000,000 bytes;
                    // a 1920×1080 bitmap at 4 bytes per pixel is 8,294,400 bytes, so it gets 80.
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, bitmap.getAllocationByteCount() > 5000000 ? 80 : 100, byteArrayOutputStream);
                    FileOutputStream outputStream = new FileOutputStream(savedFile);
                    // The stream is closed in finally even when the write fails.
                    try {
                        outputStream.write(byteArrayOutputStream.toByteArray());
                    } finally {
                        outputStream.close();
                    }
                    // Recycled only after the bytes are written out; the bitmap cannot be drawn
                    // afterwards.
                    bitmap.recycle();
                    String absolutePath = savedFile.getPath();
                    // Reports the path of the new file in the files directory.
                    onSuccess.invoke(absolutePath);
                } catch (Exception e) {
                    this.onError.invoke(e);
                    PlaybackLogger.log();
                }
                return true;
            default:
                try {
                    Comparable sourceUri = this.source;
                    String uriPath = ((Uri) sourceUri) != null ? ((Uri) sourceUri).getPath() : null;
                    // The name is cut from the Uri's path with the same last-'/'-to-'?' rule as
                    // mode 0.
                    String relPath = StringsKt.contains(uriPath, "?", false) ? uriPath.substring(StringsKt.lastIndexOf(uriPath, "/", StringsKt.getLastIndex(uriPath), false), StringsKt.indexOf(uriPath, "?", 0, false)) : uriPath.substring(StringsKt.lastIndexOf(uriPath, "/", StringsKt.getLastIndex(uriPath), false), uriPath.length());
                    int sdkInt = Build.VERSION.SDK_INT;
                    Function1 function1 = this.onSuccess;
                    Context context = this.context;
                    // From API 29 the file and onSuccess are handed to MediaUtils, so this method
                    // does not call onSuccess itself; a MIME type containing "image" picks the
                    // image save, and anything else, null included, the video save.
                    if (sdkInt >= 29) {
                        String mimeType = MediaUtils.getMimeType(context, (Uri) sourceUri);
                        if (mimeType != null && StringsKt.contains(mimeType, "image", false)) {
                            MediaUtils.saveImageToGallery((Uri) sourceUri, context, function1, file, relPath);
                            return true;
                        }
                        MediaUtils.saveVideoToGallery(context, function1, file, relPath);
                        return true;
                    }
                    // Below API 29 the file is copied into MediaUtils.getPlannDirectory() under
                    // the derived name, replacing any file of that name.
                    File outputFile = new File(MediaUtils.getPlannDirectory(), relPath);
                    FileInputStream inputStream = new FileInputStream(file);
                    try {
                        FileOutputStream copyOutput = new FileOutputStream(outputFile);
                        try {
                            // Copies in 1024-byte chunks until read returns 0 or less.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int bytesRead = inputStream.read(buffer);
                                if (bytesRead <= 0) break;
                                copyOutput.write(buffer, 0, bytesRead);
                            }
                        } catch (Throwable th) {
                            // closeFinally closes the stream and attaches any close failure to the
                            // original error before it is rethrown, so the output is closed before
                            // the input.
                            CloseableKt.closeFinally(copyOutput, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(copyOutput, null);
                    } catch (Throwable copyError) {
                        CloseableKt.closeFinally(inputStream, copyError);
                        throw copyError;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                    // A MediaScanner is created for the copied file before success is reported.
                    new MediaScanner(context, outputFile.getAbsolutePath());
                    String savedPath = outputFile.getPath();
                    function1.invoke(savedPath);
                    return true;
                } catch (Exception e) {
                    this.onError.invoke(e);
                    PlaybackLogger.log();
                    return true;
                }
        }
    }

    /**
     * Both modes save the file and return true, so Glide does not also deliver the File to the
     * target.
     */
    @Override
    public final boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0:
                processImage(resource);
                return true;
            default:
                processImage(resource);
                return true;
        }
    }
}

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
     * Mode 0 re-encodes to JPEG in the files directory; any other mode copies the file out.
     */
    public final int mode;
    public final Function1<? super Exception, Unit> onError;
    /**
     * Cast to String in mode 0 and to Uri otherwise, so the caller must pass the type that matches
     * the mode.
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
     * Always returns true; failures go to onError instead of the return value.
     */
    public final boolean processImage(File file) {
        switch (this.mode) {
            case 0:
                try {
                    String path;
                    Comparable comparable = this.source;
                    Context context = this.context;
                    Function1<? super String, Unit> onSuccess = this.onSuccess;
                    // The file name is the text after the last '/' and before a '?', so a query
                    // string is stripped.
                    if (StringsKt.contains((String) comparable, "?", false)) {
                        String source = (String) comparable;
                        path = source.substring(StringsKt.lastIndexOf(source, "/", StringsKt.getLastIndex(source), false), StringsKt.indexOf(source, "?", 0, false));
                    } else {
                        String source2 = (String) comparable;
                        path = source2.substring(StringsKt.lastIndexOf(source2, "/", StringsKt.getLastIndex(source2), false), source2.length());
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap dirPath = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    File file2 = new File(MediaUtils.getFilesDirPath(context), path);
                    // Bitmaps over 5,000,000 bytes, about a 1118x1118 ARGB image, are saved at
                    // quality 80; smaller ones at 100.
                    dirPath.compress(android.graphics.Bitmap.CompressFormat.JPEG, dirPath.getAllocationByteCount() > 5000000 ? 80 : 100, byteArrayOutputStream);
                    FileOutputStream outputStream = new FileOutputStream(file2);
                    try {
                        outputStream.write(byteArrayOutputStream.toByteArray());
                    } finally {
                        outputStream.close();
                    }
                    // Recycled only once the bytes are written; an exception before this point
                    // skips the recycle.
                    dirPath.recycle();
                    String absolutePath = file2.getPath();
                    onSuccess.invoke(absolutePath);
                } catch (Exception e) {
                    this.onError.invoke(e);
                    PlaybackLogger.log();
                }
                return true;
            default:
                try {
                    Comparable comparable2 = this.source;
                    // A null Uri gives a null path, which throws here and is sent to onError.
                    String str = ((Uri) comparable2) != null ? ((Uri) comparable2).getPath() : null;
                    String relPath = StringsKt.contains(str, "?", false) ? str.substring(StringsKt.lastIndexOf(str, "/", StringsKt.getLastIndex(str), false), StringsKt.indexOf(str, "?", 0, false)) : str.substring(StringsKt.lastIndexOf(str, "/", StringsKt.getLastIndex(str), false), str.length());
                    int i = Build.VERSION.SDK_INT;
                    Function1 function1 = this.onSuccess;
                    Context context2 = this.context;
                    // API 29 and above writes through the MediaUtils gallery helpers by MIME type;
                    // a MIME type other than image is saved as video.
                    if (i >= 29) {
                        String mimeType = MediaUtils.getMimeType(context2, (Uri) comparable2);
                        if (mimeType != null && StringsKt.contains(mimeType, "image", false)) {
                            MediaUtils.saveImageToGallery((Uri) comparable2, context2, function1, file, relPath);
                            return true;
                        }
                        MediaUtils.saveVideoToGallery(context2, function1, file, relPath);
                        return true;
                    }
                    File outputFile = new File(MediaUtils.getPlannDirectory(), relPath);
                    FileInputStream inputStream = new FileInputStream(file);
                    try {
                        FileOutputStream outputStream2 = new FileOutputStream(outputFile);
                        try {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int bytesRead = inputStream.read(buffer);
                                // read returns -1 at end of stream; a 0 would also end the copy.
                                if (bytesRead <= 0) break;
                                outputStream2.write(buffer, 0, bytesRead);
                            }
                        } catch (Throwable th) {
                            // Closes the stream, adding any close failure to the original
                            // throwable, then rethrows.
                            CloseableKt.closeFinally(outputStream2, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(outputStream2, null);
                    } catch (Throwable th3) {
                        CloseableKt.closeFinally(inputStream, th3);
                        throw th3;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                    // Makes the new file visible to media queries on older API levels.
                    new MediaScanner(context2, outputFile.getAbsolutePath());
                    String absolutePath2 = outputFile.getPath();
                    function1.invoke(absolutePath2);
                    return true;
                } catch (Exception e2) {
                    this.onError.invoke(e2);
                    PlaybackLogger.log();
                    return true;
                }
        }
    }

    @Override
    public final boolean onResourceReady(File obj, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0:
                processImage(obj);
                return true;
            default:
                processImage(obj);
                return true;
        }
    }
}

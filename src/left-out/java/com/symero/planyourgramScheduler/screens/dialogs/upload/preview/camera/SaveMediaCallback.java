/*
 * Handles Boolean activity results for the camera preview, with the type field choosing what
 * happens. Type 0 publishes a recorded video and every other type above 2 publishes a captured
 * photo, both taken from the fragment's outputFile, then clear that field; type 1 restarts the
 * camera and type 2 launches a capture, each only on a true result. From API 29 the media is
 * inserted into MediaStore under DCIM/<app name> with is_pending at 1, filled, switched to
 * is_pending 0, and the local file is deleted. Below API 29 the file is only handed to the media
 * scanner where it already lies. Any Throwable, checked ones included, leaves handleSaveResult
 * unwrapped through sneakyThrow.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.camera;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class SaveMediaCallback implements ActivityResultCallback {
    /**
     * Fixed per instance: 0 saves a video, 1 starts the camera, 2 launches a capture, and any
     * other value saves a photo.
     */
    public final int type;
    /**
     * Supplies the context and the outputFile to publish; the save branches set that field to null
     * when they finish.
     */
    public final CameraPreviewFragment fragment;

    public SaveMediaCallback(CameraPreviewFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Every branch does the same thing: it casts to Boolean and unboxes, so a null result
        // throws NullPointerException and a non-Boolean result throws ClassCastException.
        switch (type) {
            case 0:
                handleSaveResult((Boolean) result);
                break;
            case 1:
                handleSaveResult((Boolean) result);
                break;
            case 2:
                handleSaveResult((Boolean) result);
                break;
            default:
                handleSaveResult((Boolean) result);
                break;
        }
    }

    /**
     * On the two save branches a false smth skips only the MediaStore write; the local file is
     * still deleted or scanned, and outputFile is still cleared.
     */
    public final void handleSaveResult(boolean smth) {
        try {
            Integer zero = 0;
            Integer one = 1;
            int type = this.type;
            CameraPreviewFragment fragment = this.fragment;

            switch (type) {
                case 0:
                    // The relative_path and is_pending columns used below exist in MediaStore from
                    // API 29, so older devices take the scanner branch instead.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (smth) {
                            File outputFile = fragment.outputFile;
                            if (outputFile != null) {
                                Context context = fragment.requireContext();
                                io.sentry.util.a.o(context, "requireContext(...)");
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name", outputFile.getName());
                                contentValues.put("mime_type", "video/mp4");
                                contentValues.put("relative_path", Environment.DIRECTORY_DCIM
                                        + File.separator + context.getString(R.string.app_name));
                                // A pending row stays hidden from other apps until is_pending is
                                // set back to 0 once the copy has finished.
                                contentValues.put("is_pending", one);
                                Uri queryMediaUri = MediaStore.Video.Media.getContentUri("external_primary");
                                Uri mediaUri = context.getContentResolver().insert(queryMediaUri, contentValues);
                                io.sentry.util.a.m(mediaUri);
                                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(mediaUri, "w");
                                io.sentry.util.a.m(pfd);
                                FileDescriptor fd = pfd.getFileDescriptor();
                                FileOutputStream fos = new FileOutputStream(fd);
                                FileInputStream fis = null;
                                try {
                                    fis = new FileInputStream(outputFile);
                                    // Copies in 8192-byte chunks until read returns 0 or -1; for
                                    // example, a 20000-byte file is written as 8192, 8192 and 3616
                                    // bytes.
                                    byte[] buffer = new byte[8192];
                                    int read;
                                    while ((read = fis.read(buffer)) > 0) {
                                        fos.write(buffer, 0, read);
                                    }
                                } catch (Throwable t) {
                                    // Removes the half-filled MediaStore row before the error
                                    // propagates, so no pending entry is left behind.
                                    context.getContentResolver().delete(mediaUri, null, null);
                                    throw t;
                                } finally {
                                    if (fis != null) {
                                        fis.close();
                                    }
                                    fos.close();
                                    pfd.close();
                                }
                                // The values are cleared first so that the update changes only
                                // is_pending, which publishes the item.
                                contentValues.clear();
                                contentValues.put("is_pending", zero);
                                context.getContentResolver().update(mediaUri, contentValues, null, null);
                            }
                        }
                        // Runs for both true and false results; if the copy threw, this line is
                        // not reached and the local file stays on disk.
                        File outputFile = fragment.outputFile;
                        if (outputFile != null) {
                            String filePath = outputFile.getPath();
                            io.sentry.util.a.o(filePath, "getPath(...)");
                            File file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    } else {
                        // Below API 29 smth is not checked: the scanner indexes the file in place,
                        // and MediaScanListener ignores the outcome.
                        File outputFile = fragment.outputFile;
                        if (outputFile != null) {
                            Context context2 = fragment.requireContext();
                            io.sentry.util.a.o(context2, "requireContext(...)");
                            String absolutePath = outputFile.getAbsolutePath();
                            MediaScannerConnection.scanFile(context2, new String[]{absolutePath},
                                    null, new MediaScanListener());
                        }
                    }

                    // Reached after either API branch, so a later result never publishes or
                    // deletes the same file again.
                    fragment.outputFile = null;
                    break;

                case 1:
                    if (smth) {
                        TroubleshootingCompanion companion = CameraPreviewFragment.troubleshootingConfig;
                        // A false result leaves the camera as it is.
                        fragment.startCamera();
                    }
                    break;

                case 2:
                    if (smth) {
                        CameraPreviewFragment.launchCapture(fragment);
                    }
                    break;

                default:
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (smth) {
                            File outputFile = fragment.outputFile;
                            if (outputFile != null) {
                                Context context3 = fragment.requireContext();
                                io.sentry.util.a.o(context3, "requireContext(...)");
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                Bitmap bitmap;
                                // From API 31 the decoded image is rotated 90 degrees before
                                // saving, so a 4000×3000 capture is stored as 3000×4000; older
                                // versions keep the decoded orientation.
                                if (Build.VERSION.SDK_INT >= 31) {
                                    Bitmap originalBitmap = BitmapFactory.decodeFile(outputFile.getPath(), options);
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(90.0f);
                                    int originalWidth = originalBitmap.getWidth();
                                    int originalHeight = originalBitmap.getHeight();
                                    bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth,
                                            originalHeight, matrix, true);
                                } else {
                                    bitmap = BitmapFactory.decodeFile(outputFile.getPath(),
                                            options);
                                }
                                Uri imagesUri = MediaStore.Images.Media.getContentUri(
                                        "external_primary");
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name", outputFile.getName());
                                contentValues.put("mime_type", "image/jpeg");
                                contentValues.put("relative_path", Environment.DIRECTORY_DCIM
                                        + File.separator + context3.getString(R.string.app_name));
                                contentValues.put("is_pending", one);
                                Uri imageUri = context3.getContentResolver().insert(
                                        imagesUri, contentValues);
                                // When insert returns null nothing is written and nothing is
                                // updated, but the local file is still deleted below.
                                if (imageUri != null) {
                                    OutputStream outputStream = context3.getContentResolver().openOutputStream(imageUri, "w");
                                    if (outputStream != null) {
                                        try {
                                            // Re-encodes the bitmap as JPEG at quality 100 rather
                                            // than copying the file bytes, so the rotation above
                                            // is what ends up stored.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                        } catch (Throwable t) {
                                            // Deletes the pending image row before rethrowing,
                                            // just as the video branch does.
                                            context3.getContentResolver().delete(imageUri, null, null);
                                            throw t;
                                        } finally {
                                            outputStream.close();
                                        }
                                    }
                                    contentValues.clear();
                                    contentValues.put("is_pending", zero);
                                    context3.getContentResolver().update(imageUri, contentValues, null, null);
                                }
                            }
                        }
                        File outputFile = fragment.outputFile;
                        if (outputFile != null) {
                            String filePath = outputFile.getPath();
                            io.sentry.util.a.o(filePath, "getPath(...)");
                            File file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                    } else {
                        File outputFile = fragment.outputFile;
                        if (outputFile != null) {
                            Context context = fragment.requireContext();
                            io.sentry.util.a.o(context, "requireContext(...)");
                            String absolutePath = outputFile.getAbsolutePath();
                            MediaScannerConnection.scanFile(context, new String[]{absolutePath},
                                    null, new MediaScanListener());
                        }
                    }

                    fragment.outputFile = null;
                    break;
            }
        } catch (Throwable th) {
            // sneakyThrow always throws the original Throwable, so the throw in front of it never
            // gets a value to throw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable passes through unchanged
        // and unwrapped.
        throw (T) thrown;
    }
}

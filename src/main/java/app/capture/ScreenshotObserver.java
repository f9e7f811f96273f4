package app.capture;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import androidx.appcompat.widget.j_2;

import java.util.Locale;

import invocation.InvocationListener;

import com.instabug.library.util.threading.d_2;

/**
 * <p>
 * A {@link ContentObserver} that listens for changed images in external storage
 * and reports an image once it is stored in a screenshots folder under a
 * screenshot file name.
 * <p>
 */
public final class ScreenshotObserver extends ContentObserver {

    /**
     * Columns read from the provider for a changed image.
     */
    public final String[] PROJECTION = new String[]{BaseColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
    };

    public final String EXTERNAL_URI_STRING =
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();

    public final InvocationListener listener;

    public final ContentResolver resolver;

    /**
     * Accumulates insert and update flags across callbacks until both have been seen; used only on
     * Android 11 and later.
     */
    public int pendingFlags = 0;

    /**
     * Creates the observer.
     *
     * @param handler  The handler to run {@link #onChange} on, or null if none
     * @param resolver The {@link ContentResolver} to query on new image
     * @param listener The listener to notify about a screenshot
     */
    public ScreenshotObserver(Handler handler, ContentResolver resolver, InvocationListener listener) {
        super(handler);
        this.resolver = resolver;
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri, int flags) {
        // Only changes of a single external image are handled
        if (uri != null) {
            final String uriString = uri.toString();
            // The id suffix must be digits only, so the collection URI itself and sub-paths such
            // as thumbnails are skipped.
            if (uriString.matches(EXTERNAL_URI_STRING + "/[0-9]+")) {
                // From Android 11 the provider reports an insert and a later update for one new
                // image, and the flags tell them apart.
                final boolean receivedUpdate = (flags & ContentResolver.NOTIFY_UPDATE) != 0;
                final boolean prevInsert = (pendingFlags & ContentResolver.NOTIFY_INSERT) != 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // An update without a preceding insert starts the collection over
                    if (receivedUpdate && !prevInsert) {
                        // A stray update, such as an edit of an existing image, must not combine
                        // with a later insert into a false match.
                        pendingFlags = 0;
                    } else {
                        pendingFlags |= flags;
                    }
                }
                // From Android 11 on, the image is read once both insert and update were seen
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
                        ((pendingFlags & ContentResolver.NOTIFY_UPDATE) != 0
                                && (pendingFlags & ContentResolver.NOTIFY_INSERT) != 0)) {
                    // Cleared before querying so one insert/update pair is reported at most once,
                    // even if the query returns no row.
                    pendingFlags = 0;
                    try (Cursor cursor = resolver.query(uri, PROJECTION, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            final String name = cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                            MediaStore.Images.ImageColumns.DISPLAY_NAME));
                            final String path = cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                            MediaStore.Images.ImageColumns.DATA));

                            // Both the folder and the file name must look like a screenshot; an
                            // image merely saved in such a folder is not reported.
                            if (ScreenshotPattern.pattern.matcher(path.toLowerCase(Locale.getDefault())).find()
                                    && name.toLowerCase(Locale.getDefault()).startsWith("screenshot")) {
                                // The listener is notified through the threading helper rather
                                // than on the observer's own handler.
                                d_2.m(new j_2(28, this, path));
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Queries the device's external MediaStore files table on whatever thread runs it, picking images,
 * videos or both from two flags, and turns each row into an Image with the newest first. Rows
 * whose data path matches an entry of excludedPaths through TagRemovalFilter are dropped. When
 * groupByBucket is set, the same Image objects are also gathered into one ItemGroup per bucket
 * display name. The lists are posted to the main thread through the callback's payload. A null
 * cursor or an exception is reported through handleSyncFailure instead.
 */
package media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.handler.DatabaseHelper;
import app.handler.SqlDatabase;
import app.survey.model.ItemGroup;
import app.ixdador.MilaTiaTaskRunnable;

import chat.ui.DynamicTask;

import com.picker.model.Image;
import com.symero.planyourgramScheduler.screens.tagging.accounts.TagRemovalFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class MediaFetcher implements Runnable {

    /**
     * When true, run also builds per-bucket groups alongside the flat list; when false the bucket
     * list it posts is null.
     */
    public final boolean groupByBucket;
    public final boolean includeVideos;
    /**
     * videosOnly is checked first in run, so it overrides includeVideos; with both false only
     * images are queried.
     */
    public final boolean videosOnly;
    /**
     * Paths to leave out; null means no row is excluded.
     */
    public final ArrayList excludedPaths;
    /**
     * Supplies the Context and the column projection for the query; run reads both through casts.
     */
    public final SqlDatabase provider;
    public final DynamicTask callback;

    public MediaFetcher(SqlDatabase provider, boolean groupByBucket, boolean videosOnly, boolean includeVideos,
                        ArrayList excludedPaths, DynamicTask callback) {
        this.provider = provider;
        this.groupByBucket = groupByBucket;
        this.includeVideos = includeVideos;
        this.videosOnly = videosOnly;
        this.excludedPaths = excludedPaths;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SqlDatabase sqlDatabase = provider;
        DynamicTask task = callback;

        try {
            String selection;

            // Precedence example: videosOnly=true with includeVideos=true still gives only the
            // video clause; videosOnly=false with includeVideos=true gives image OR video.
            if (videosOnly) {
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            } else if (includeVideos) {
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE +
                        " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            } else {
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            }

            // No direction is given, so the SQL default ascending order applies.
            String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED;
            // The Files table rather than the Images or Video tables is used so that one query can
            // return both media types.
            Uri uri = MediaStore.Files.getContentUri("external");

            // The selection has no placeholders, so selectionArgs is null.
            Cursor cursor = ((Context) sqlDatabase.context).getContentResolver().query(uri, (String[]) sqlDatabase.projection, selection, null, sortOrder);
            // Failure goes to the callback and nothing is posted to the main thread.
            if (cursor == null) {
                task.handleSyncFailure(new NullPointerException());
            } else {
                ArrayList images = new ArrayList();

                // Keyed by bucket display name; a null name becomes its own key, since HashMap
                // accepts a null key.
                Map bucketMap = groupByBucket ? new HashMap() : null;

                // Rows are sorted by date added, so walk backwards to get the newest first
                try {
                // moveToLast returns false on an empty cursor, so no rows are read and empty lists
                // are still posted.
                if (cursor.moveToLast()) {
                    do {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        Collection excludedPaths = this.excludedPaths;

                        // The exclusion test runs before any other column is read, so an excluded
                        // row costs only the path lookup.
                        if (excludedPaths == null || !excludedPaths.stream().anyMatch(new TagRemovalFilter(path, 2))) {

                            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                            String bucket = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                            int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION));

                            Image image = new Image(id, path, duration);
                            images.add(image);

                            // The same Image instance goes into both the flat list and its group,
                            // so the two share objects.
                            if (bucketMap != null) {
                                ItemGroup group = (ItemGroup) bucketMap.get(bucket);

                                // The first row seen for a bucket creates its group; because rows
                                // are visited newest first, each group's items are also newest
                                // first.
                                if (group == null) {
                                    group = new ItemGroup(bucket);
                                    bucketMap.put(bucket, group);
                                }
                                group.items.add(image);
                            }
                        }
                    } while (cursor.moveToPrevious());
                }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws,
                    // before the outer catch reports it.
                    cursor.close();
                }
                // HashMap values have no defined order, so the order of buckets in this list does
                // not follow the dates.
                ArrayList buckets = bucketMap == null ? null : new ArrayList(bucketMap.values());

                // The callback's payload must be a DatabaseHelper; otherwise the
                // ClassCastException is caught below and reported as a failure.
                DatabaseHelper helper = (DatabaseHelper) task.payload;
                helper.postOnMainThread(new MilaTiaTaskRunnable(task, 14, images, buckets));
            }

        } catch (Exception e) {
            // Covers the query, the column reads (getColumnIndex gives -1 for a missing column,
            // which the getters reject) and the posting step.
            task.handleSyncFailure(e);
        }
    }
}

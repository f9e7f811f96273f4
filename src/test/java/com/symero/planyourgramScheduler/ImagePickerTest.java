/*
 * Drives the path from the home grid's create button to a queued upload under Robolectric. A
 * backend is started, a registered user's token is stored, and a one-row content provider under
 * the "media" authority answers the picker's media queries before the main screen is launched. The
 * test walks the upload sheet, then the picker activity and its grid, and last reads the service
 * intent that the picker's done action starts. The backend is stopped in a finally block, so a
 * failing assertion still releases it.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.DropboxTest.fragment;
import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.imagePicker.CustomUIActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.services.container.ContainerService;

import imagepicker.ImagePickerFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the upload sheet of the home grid's create button, the device's picker lists the photos of the
 * MediaStore; the photo picked is shown in the strip and, on done, handed to the container service as a new post.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * Robolectric's application, cast to the app's own type so ClearablePreferences can take it
     * and its shadow can grant permissions and record started services.
     */
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    /** The device's MediaStore: one photo. */
    public static final class DeviceMedia extends ContentProvider {
        /**
         * Absolute path of the photo the test writes. It is static because Robolectric builds the
         * provider itself, so the test sets the path before registering the provider and each
         * query reads it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query, whatever its URI, selection or order, with exactly one row shaped
         * to the caller's projection, so the picker sees a single JPEG whichever columns it asks
         * for.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Values follow the projection's column order, and any column not matched below is
            // filled with null.
            MatrixCursor rows = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                // _data carries the real file path, so the picker hands on a file that exists. The
                // display name and MIME type agree with the jpg mapping registered by the test.
                Object value = column.equals("_data") ? path : column.equals("_display_name") ? "IMG_7.jpg" : column.equals("mime_type") ? "image/jpeg" : null;
                if (column.equals("_id") || column.equals("media_type")) {
                    // Numeric columns are boxed as Long and Integer so the cursor reports them as
                    // integers; media_type 1 is MediaStore's image type.
                    value = column.equals("_id") ? Long.valueOf(7) : Integer.valueOf(1);
                }
                row[i] = value;
            }
            rows.addRow(row);
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates change nothing and report nothing written.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aDevicePhotoPickedBecomesANewPost() throws Exception {
        // Each run starts its own backend, and the finally block stops it even when an assertion
        // fails.
        BackendStandIn backend = AppStart.startBackend();
        try {
            // The user is registered first and the returned token is stored, so the launched main
            // screen starts signed in.
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "pia@example.com"));
            // Robolectric's MimeTypeMap does not know the .jpg extension until this mapping is
            // added, so without it the file would resolve to no type.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            File photo = new File(app.getFilesDir(), "IMG_7.jpg");
            // The file only has to exist with some content, since the test checks its path and
            // never its bytes.
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            DeviceMedia.path = photo.getAbsolutePath();
            // Registers DeviceMedia under "media", the authority MediaStore URIs use, so the
            // picker's queries reach it.
            Robolectric.setupContentProvider(DeviceMedia.class, "media");

            MainActivity main = (MainActivity) AppStart.launch();
            // Nothing is tapped until the main view model reports the editor state.
            assertTrue(waitFor(() -> main.getMainViewModel().getUiState().isEditor));
            // Read permissions for images and video are granted before the picker opens.
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            main.findViewById(R.id.floating_action_menu).performClick();
            assertTrue(waitFor(() -> fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class) != null));
            UploadDialog sheet = fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class);
            // The sheet's buttons are tapped only once its view is resumed and pending main-looper
            // work has run.
            assertTrue(waitFor(() -> sheet.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)));
            ShadowLooper.idleMainLooper();
            sheet.requireView().findViewById(R.id.view_add_from_device).performClick();
            // Peeking waits without taking the intent; getNextStartedActivity then takes it.
            assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(CustomUIActivity.class.getName(), opened.getComponent().getClassName());

            // The picker activity is built by hand from the captured intent, so it receives the
            // extras the sheet set.
            CustomUIActivity screen = Robolectric.buildActivity(CustomUIActivity.class, opened).setup().get();
            ImagePickerFragment picker = (ImagePickerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ef_imagepicker_fragment_placeholder);
            RecyclerView grid = picker.recyclerViewManager.recyclerView;
            // One adapter item and one bound child mean the single provider row has loaded and
            // been laid out, so child 0 can be clicked.
            assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1));
            grid.getChildAt(0).performClick();
            // The click adds the photo to the activity's adapter of picked images.
            assertTrue(waitFor(() -> screen.adapter.images.size() == 1));
            // Drains the services the main screen started during launch, so the next service read
            // after done is the upload.
            while (shadowOf(app).getNextStartedService() != null) {
                // what the main screen started on its own
            }
            shadowOf(screen).clickMenuItem(R.id.menu_done);
            assertTrue(waitFor(screen::isFinishing));
            // The done action finishes the screen and starts one service, the upload.
            Intent upload = shadowOf(app).getNextStartedService();
            assertEquals(ContainerService.class.getName(), upload.getComponent().getClassName());
            List<String> paths = upload.getStringArrayListExtra("paths");
            // The paths extra holds exactly the one absolute path the provider reported.
            assertEquals(List.of(photo.getAbsolutePath()), paths);
            // The upload type extra marks the gallery as the source of the post.
            assertEquals("upload-from-gallery", upload.getStringExtra("mixpanel_event_upload_type"));
            // The picker also reports success to whoever started it.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        } finally {
            AppStart.stopBackend(backend);
        }
    }
}

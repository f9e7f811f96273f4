/*
 * Drives DropboxFilesActivity under Robolectric against a BackendStandIn server that holds Dropbox
 * files under a token string. Each test registers a user and stores the app token in
 * ClearablePreferences. It then reaches the screen either from the main screen's upload sheet or
 * from an intent built with createIntent. HomeGridTest.waitFor is used to poll until asynchronous
 * lists, dialogs and started services settle. Each test stops the server in its finally block. The
 * static helpers read the adapter's item names, tap the list's first row and find the first
 * fragment of a type; FreeContentTest reuses fragment.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.dropbox.core.android.AuthActivity;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.services.upload.UploadService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * From the upload sheet of the home grid's create button, the user signs in to Dropbox, opens a folder,
 * downloads a photo and adds it, which hands it to the container service as a new post; a token Dropbox no
 * longer takes lists nothing and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DropboxTest {

    /**
     * Robolectric's application; its shadow records the services started and the permissions
     * granted during a test.
     */
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aDropboxPhotoBecomesANewPostAndARevokedTokenListsNothing() throws Exception {
        // Stopped in finally, so a failing assertion does not leave the server running into the
        // next test.
        BackendStandIn backend = AppStart.startBackend();
        try {
            // With an app token stored, AppStart.launch opens the main screen, which the
            // MainActivity cast below depends on.
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "dee@example.com"));
            // Robolectric's MimeTypeMap starts with no mappings; mapping jpg lets the screen's
            // photo-and-video filter recognise Sunset.jpg as an image.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            byte[] photo = {1, 2, 3, 4, 5};
            // The user's Dropbox, under the token its sign-in gives.
            backend.putDropboxFile("dbx-token", "/Holiday/Sunset.jpg", photo);
            // notes.txt is neither photo nor video, so the root listing must hold only the Holiday
            // folder, which gives the item count of 1 checked below.
            backend.putDropboxFile("dbx-token", "/notes.txt", new byte[]{9});

            MainActivity main = (MainActivity) AppStart.launch();
            assertTrue(waitFor(() -> main.getMainViewModel().getUiState().isEditor));
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            main.findViewById(R.id.floating_action_menu).performClick();
            // The upload sheet is a child fragment of the home fragment, so it is searched for in
            // that fragment's child manager and polled for until it is added.
            assertTrue(waitFor(() -> fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class) != null));
            UploadDialog sheet = fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class);
            // Clicks on the sheet's views wait until its view lifecycle is resumed, and the looper
            // is idled so that anything the sheet posted has run.
            assertTrue(waitFor(() -> sheet.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)));
            ShadowLooper.idleMainLooper();
            sheet.requireView().findViewById(R.id.tv_add_from_dropbox).performClick();
            // peek leaves the intent queued; the get on the next line removes it so that later
            // checks of started activities do not see it again.
            assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
            // The same intent builds both the first screen and the second one near the end, so
            // both screens get the same extras.
            Intent[] opened = {shadowOf(main).getNextStartedActivity()};
            assertEquals(DropboxFilesActivity.class.getName(), opened[0].getComponent().getClassName());

            // Not signed in to Dropbox: its Log in starts Dropbox's own sign-in.
            ActivityController<DropboxFilesActivity> controller = Robolectric.buildActivity(DropboxFilesActivity.class, opened[0]).setup();
            DropboxFilesActivity screen = controller.get();
            // The first DialogFragment is taken as the login dialog, and its title is compared to
            // make sure it is that dialog.
            DialogFragment login = fragment(screen.getSupportFragmentManager().getFragments(), DialogFragment.class);
            assertEquals(app.getString(R.string.dropbox_file_activity_login_dialog), ((android.widget.TextView) login.requireView().findViewById(R.id.tv_title)).getText().toString());
            login.requireView().findViewById(R.id.button_accent).performClick();
            // Other activities may be queued before Dropbox's AuthActivity, so the loop drops each
            // queued intent that is not for AuthActivity, stops at the first one that is, and
            // polls until it appears.
            assertTrue(waitFor(() -> {
                Intent next;
                while ((next = shadowOf(screen).peekNextStartedActivity()) != null
                        && (next.getComponent() == null || !AuthActivity.class.getName().equals(next.getComponent().getClassName()))) {
                    shadowOf(screen).getNextStartedActivity();
                }
                return next != null;
            }));
            // Dropbox's sign-in (not rebuilt here) comes back with the user's credential.
            AuthActivity.result = new Intent().putExtra("ACCESS_TOKEN", "oauth2:").putExtra("ACCESS_SECRET", "dbx-token")
                    .putExtra("UID", "42");
            // Pausing and resuming is what makes the screen read the sign-in result set above.
            controller.pause().resume();

            // The root lists the folder (photos and videos only); the folder lists its photo.
            RecyclerView list = screen.getBinding().recyclerFiles;
            // The message is the latest toast's text, so a listing error appears in the failure
            // report.
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitFor(() -> list.getAdapter().getItemCount() == 1));
            // tap opens the folder and returns the label of the row it tapped.
            assertEquals("Holiday", tap(list));
            // The check reads the adapter's items rather than the views: the opened folder's only
            // entry must be Sunset.jpg.
            assertTrue(waitFor(() -> screen.adapter.items.size() == 1
                    && "Sunset.jpg".equals(((com.dropbox.core.v2.files.Metadata) screen.adapter.items.get(0)).getName())));
            assertEquals("Sunset.jpg", tap(list));

            // Downloaded, it is offered; added, it goes to the container service and the screen closes with its result.
            assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 1
                    && screen.getSupportFragmentManager().getFragments().get(0) != login
                    && screen.getSupportFragmentManager().getFragments().get(0).getView() != null));
            DialogFragment added = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
            // Draining the queue first means that the getNextStartedService after the click
            // returns the service the click started.
            while (shadowOf(app).getNextStartedService() != null) {
                // what the main screen started on its own
            }
            added.requireView().findViewById(R.id.button_accent).performClick();
            assertTrue(waitFor(screen::isFinishing));
            Intent upload = shadowOf(app).getNextStartedService();
            assertEquals(ContainerService.class.getName(), upload.getComponent().getClassName());
            // The only path must name a local file that holds exactly the bytes stored on the
            // server.
            List<String> paths = upload.getStringArrayListExtra("paths");
            assertEquals(1, paths.size());
            assertArrayEquals(photo, Files.readAllBytes(new File(paths.get(0)).toPath()));
            assertEquals("dropbox", upload.getStringExtra("mixpanel_event_upload_type"));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

            // A token Dropbox no longer takes: the list stays empty and the screen says so.
            screen.getSharedPreferences("dropbox-token_storage", 0).edit().putString("access-token", "revoked").commit();
            // It is built from the same intent as the first screen and reads the stored token
            // during setup.
            DropboxFilesActivity again = Robolectric.buildActivity(DropboxFilesActivity.class, opened[0]).setup().get();
            assertTrue(waitFor(() -> app.getString(R.string.dropbox_file_activity_error_download).equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(0, again.getBinding().recyclerFiles.getAdapter().getItemCount());
        } finally {
            AuthActivity.result = null;
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The screen's search: the keyboard's search lists the files whose names hold the query, or says none does; the
     * clear button, shown while the field holds text, lists the folder again.
     */
    @Test
    public void theSearchListsTheMatchesAndItsClearButtonTheFolderAgain() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "dee@example.com"));
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            backend.putDropboxFile("dbx-token", "/Holiday/Sunset.jpg", new byte[]{1});
            backend.putDropboxFile("dbx-token", "/Holiday/Beach.jpg", new byte[]{2});
            // Putting the token straight into the Dropbox token store skips the sign-in dialog, so
            // the screen lists the root at once.
            app.getSharedPreferences("dropbox-token_storage", 0).edit().putString("access-token", "dbx-token").commit();
            // Built directly, without the main screen; this passes null where the planned-post
            // test passes its container id.
            Intent intent = DropboxFilesActivity.createIntent(app, ContainerType.POST.getType(), "INSTAGRAM", 0, false, true, null,
                    DropboxFilesActivity.MediaFilterParams.ALL, null, null, 10);
            DropboxFilesActivity screen = Robolectric.buildActivity(DropboxFilesActivity.class, intent).setup().get();
            assertTrue(waitFor(() -> names(screen).equals(List.of("Holiday"))));

            EditText search = screen.getBinding().searchEdit;
            // Typing shows the clear button at once; the search itself runs only on the keyboard's
            // search action.
            search.setText("sun");
            assertEquals(View.VISIBLE, screen.getBinding().searchClear.getVisibility());
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The search reaches into Holiday and matches regardless of case: "sun" finds
            // Sunset.jpg, while Beach.jpg is left out.
            assertTrue(waitFor(() -> names(screen).equals(List.of("Sunset.jpg"))));
            search.setText("rain");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // No name holds "rain", so the empty-result layout shows and the item list is empty.
            assertTrue(waitFor(() -> screen.getBinding().emptySearchFoundLayout.getVisibility() == View.VISIBLE));
            assertTrue(names(screen).isEmpty());

            // Clear must empty the field, hide itself and the empty layout, and list the root
            // folder again.
            screen.getBinding().searchClear.performClick();
            assertTrue(waitFor(() -> names(screen).equals(List.of("Holiday"))));
            assertEquals("", search.getText().toString());
            assertEquals(View.GONE, screen.getBinding().searchClear.getVisibility());
            assertEquals(View.GONE, screen.getBinding().emptySearchFoundLayout.getVisibility());
            assertEquals(View.VISIBLE, screen.getBinding().recyclerFiles.getVisibility());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Turned while it asks for the Dropbox sign-in, the screen asks once: the re-created question closes. */
    @Test
    public void aTurnedScreenAsksForTheSignInOnce() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "dee@example.com"));
            Intent intent = DropboxFilesActivity.createIntent(app, ContainerType.POST.getType(), "INSTAGRAM", 0, false, true, null,
                    DropboxFilesActivity.MediaFilterParams.ALL, null, null, 10);
            // recreate rebuilds the activity as a configuration change does; idling the looper
            // lets the new instance's fragment transactions run before the fragments are counted.
            ActivityController<DropboxFilesActivity> controller = Robolectric.buildActivity(DropboxFilesActivity.class, intent).setup();
            controller.recreate();
            ShadowLooper.idleMainLooper();
            List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
            // A single fragment titled as the login dialog shows that the sign-in is asked for
            // only once after the turn.
            assertEquals(1, shown.size());
            assertEquals(app.getString(R.string.dropbox_file_activity_login_dialog),
                    ((android.widget.TextView) shown.get(0).requireView().findViewById(R.id.tv_title)).getText().toString());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Opened for a planned post (the sheet's container id), the downloaded photo is added to that post and sent. */
    @Test
    public void aDropboxPhotoOpenedForAPlannedPostIsAddedToIt() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "dee@example.com");
            new ClearablePreferences(app).setToken(token);
            // The active account's uuid links the new post container to the grid that is read
            // next.
            String accountUuid = HomeGridTest.activeAccountUuid(backend, token);
            // Creates one planned post on the server through its API, so the grid holds exactly
            // one entry.
            HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + accountUuid + "\",\"caption\":\"first post\"}");
            // The id of the grid's only entry becomes the container id passed to the screen.
            int id = HomeGridTest.call(backend, token, "GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data")
                    .get(0).getAsJsonObject().get("id").getAsInt();
            MainActivity main = (MainActivity) AppStart.launch();
            assertTrue(waitFor(() -> HomeGridTest.postGrid(main) != null && HomeGridTest.postGrid(main).getAdapter().getItemCount() == 1));
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
            // Stored at the root, so the first listing shows the photo directly, without any
            // folder to open.
            backend.putDropboxFile("dbx-token", "/Sunset.jpg", new byte[]{1, 2, 3});
            app.getSharedPreferences("dropbox-token_storage", 0).edit().putString("access-token", "dbx-token").commit();
            // With the container id set, the assertion below expects UploadService, whereas in the
            // first test the new post went to ContainerService.
            Intent intent = DropboxFilesActivity.createIntent(app, ContainerType.POST.getType(), "INSTAGRAM", 10, false, true, id,
                    DropboxFilesActivity.MediaFilterParams.ALL, null, null, 10);
            DropboxFilesActivity screen = Robolectric.buildActivity(DropboxFilesActivity.class, intent).setup().get();
            RecyclerView list = screen.getBinding().recyclerFiles;
            assertTrue(waitFor(() -> names(screen).equals(List.of("Sunset.jpg"))));
            assertEquals("Sunset.jpg", tap(list));
            assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 1
                    && screen.getSupportFragmentManager().getFragments().get(0).getView() != null));
            while (shadowOf(app).getNextStartedService() != null) {
                // what the main screen started on its own
            }
            ((DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.button_accent).performClick();
            assertTrue(waitFor(screen::isFinishing));
            assertEquals(UploadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Each adapter item is cast to Dropbox Metadata and its name is kept in the adapter's order;
     * an item of any other type throws ClassCastException.
     */
    private static List<String> names(DropboxFilesActivity screen) {
        List<String> names = new java.util.ArrayList<>();
        for (Object item : screen.adapter.items) {
            names.add(((com.dropbox.core.v2.files.Metadata) item).getName());
        }
        return names;
    }

    /** Taps the list's first entry, as shown, and gives its name. */
    private static String tap(RecyclerView list) {
        // Creates and binds a fresh holder for position 0 with view type 0 outside the
        // RecyclerView's own layout, so the tap does not wait for the list to lay out; the return
        // cast requires the row view to be a TextView.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        return ((android.widget.TextView) holder.itemView).getText().toString();
    }

    /**
     * Returns the first fragment that is an instance of type, subclasses included, or null if none
     * is; callers poll until the result is non-null.
     */
    static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}

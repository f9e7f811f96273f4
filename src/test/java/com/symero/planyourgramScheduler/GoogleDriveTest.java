/*
 * Runs the app's Google Drive import end to end under Robolectric, against a backend started per
 * test and stopped in finally. Drive files are stored at the backend under token strings that the
 * GoogleAuthUtil shadow derives from the account name, so the account signed in with decides which
 * files the screen sees. The first test goes from the create button through the upload sheet into
 * the Drive screen, adds a photo and checks the service intent, then reopens the same intent under
 * a second account. The second test builds the screen's intent directly and exercises search.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.DropboxTest.fragment;
import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.services.container.ContainerService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * From the upload sheet of the home grid's create button, the user signs in with Google, opens a Drive
 * folder, downloads a photo and adds it, which hands it to the container service as a new post; an account whose
 * Drive refuses its token lists nothing and says so. Google's sign-in and token service are played by the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleDriveTest.GoogleTokenService.class, instrumentedPackages = "com.google.android.gms.auth.GoogleAuthUtil")
public class GoogleDriveTest {

    /** Google's token service (Play services, not rebuilt): the account's OAuth token for the scope asked. */
    @Implements(GoogleAuthUtil.class)
    public static class GoogleTokenService {
        @Implementation
        public static String getToken(Context context, String accountName, String scope) {
            return "ya29." + accountName;
        }
    }

    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aDrivePhotoBecomesANewPostAndARefusedAccountListsNothing() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            // Registers a user at the backend and stores the returned token, so the app launched
            // below already has one.
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "gus@example.com"));
            // Robolectric's MimeTypeMap starts without mappings, so the jpeg extension is mapped
            // here and a lookup by it answers image/jpeg.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpeg", "image/jpeg");
            byte[] photo = {1, 2, 3, 4, 5};
            backend.putDriveFile("ya29.gus@example.com", "/Holiday/Sunset.jpg", "image/jpeg", photo);
            // This text file sits beside the folder at the root. The root is expected to list one
            // entry, Holiday, so notes.txt must be filtered out as neither photo nor video.
            backend.putDriveFile("ya29.gus@example.com", "/notes.txt", "text/plain", new byte[]{9});

            MainActivity main = (MainActivity) AppStart.launch();
            assertTrue(waitFor(() -> main.getMainViewModel().getUiState().isEditor));
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            main.findViewById(R.id.floating_action_menu).performClick();
            // The upload sheet is a child of the home fragment, so it is looked up in that
            // fragment's child manager, not the activity's.
            assertTrue(waitFor(() -> fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class) != null));
            UploadDialog sheet = fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class);
            // The sheet's view lifecycle must reach RESUMED, and the main looper's pending tasks
            // must run, before its Drive option is clicked.
            assertTrue(waitFor(() -> sheet.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)));
            ShadowLooper.idleMainLooper();
            sheet.requireView().findViewById(R.id.tv_add_from_google_drive).performClick();
            // The Drive option starts an activity. Its intent is kept and reused below to open the
            // screen a second time under another account.
            assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(GoogleDriveFilesActivity.class.getName(), opened.getComponent().getClassName());

            GoogleDriveFilesActivity screen = signIn(opened, "gus@example.com");
            RecyclerView list = screen.getBinding().recyclerFiles;
            // The root lists the folder (photos and videos only); the folder lists its photo.
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
            // tap clicks row 0 and returns its title, which checks that the folder being opened is
            // Holiday.
            assertEquals("Holiday", tap(list));
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && "Sunset.jpg".equals(title(list))));
            assertEquals("Sunset.jpg", tap(list));

            // Downloaded, it is offered; added, it goes to the container service and the screen closes with its result.
            assertTrue(waitFor(() -> fragment(screen.getSupportFragmentManager().getFragments(), DialogFragment.class) != null
                    && fragment(screen.getSupportFragmentManager().getFragments(), DialogFragment.class).getView() != null));
            DialogFragment added = fragment(screen.getSupportFragmentManager().getFragments(), DialogFragment.class);
            // Drains the services already queued on the application, so the first
            // getNextStartedService after the click returns the upload's intent rather than one
            // the main screen started.
            while (shadowOf(app).getNextStartedService() != null) {
                // what the main screen started on its own
            }
            added.requireView().findViewById(R.id.button_accent).performClick();
            // The screen finishing shows the add went through; only then is the service queue
            // read.
            assertTrue(waitFor(screen::isFinishing));
            Intent upload = shadowOf(app).getNextStartedService();
            assertEquals(ContainerService.class.getName(), upload.getComponent().getClassName());
            // The paths extra lists local files. Exactly one is expected, and it must hold the
            // same five bytes the backend served.
            List<String> paths = upload.getStringArrayListExtra("paths");
            assertEquals(1, paths.size());
            assertArrayEquals(photo, Files.readAllBytes(new File(paths.get(0)).toPath()));
            assertEquals("google-drive", upload.getStringExtra("mixpanel_event_upload_type"));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

            // An account that Drive refuses: the list stays empty and the screen says so.
            GoogleDriveFilesActivity other = signIn(opened, "olga@example.com");
            assertTrue(waitFor(() -> app.getString(R.string.dropbox_file_activity_error_occurred).equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(0, other.getBinding().recyclerFiles.getAdapter().getItemCount());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The screen's search: the keyboard's search lists the files whose names hold the query; emptied, the folder again. */
    @Test
    public void theSearchListsTheMatchesAndAnEmptyQueryTheFolderAgain() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences(app).setToken(MainScreenTest.register(backend, "gus@example.com"));
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpeg", "image/jpeg");
            backend.putDriveFile("ya29.gus@example.com", "/Holiday/Sunset.jpg", "image/jpeg", new byte[]{1});
            backend.putDriveFile("ya29.gus@example.com", "/Holiday/Beach.jpg", "image/jpeg", new byte[]{2});
            // Builds the Drive screen's intent through its companion factory, skipping the main
            // screen and upload sheet, with MediaFilterParams.ALL as the filter.
            Intent intent = GoogleDriveFilesActivity.Companion.createIntent(app, "post", "INSTAGRAM", 10, true, false, null,
                    GoogleDriveFilesActivity.MediaFilterParams.ALL, null, null, 10);
            GoogleDriveFilesActivity screen = signIn(intent, "gus@example.com");
            RecyclerView list = screen.getBinding().recyclerFiles;
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && "Holiday".equals(title(list))));

            android.widget.EditText search = screen.getBinding().searchEdit;
            search.setText("sun");
            // setText alone does not search; the IME_ACTION_SEARCH editor action triggers it. Of
            // the two photos, "sun" should match only Sunset.jpg.
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && "Sunset.jpg".equals(title(list))));
            search.setText("");
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && "Holiday".equals(title(list))));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Opens the screen, which asks Google's sign-in for an account; Google answers with the given one. */
    private static GoogleDriveFilesActivity signIn(Intent opened, String email) {
        // setup() takes the activity through create, start and resume, during which it must start
        // Google's sign-in for a result. If it does not, google is null and the lines after it
        // fail.
        GoogleDriveFilesActivity screen = Robolectric.buildActivity(GoogleDriveFilesActivity.class, opened).setup().get();
        ShadowActivity.IntentForResult google = shadowOf(screen).getNextStartedActivityForResult();
        Intent answer = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(email, "com.google")));
        // Delivers the result as if Google's screen had returned, matched to the intent the
        // activity started.
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_OK, answer);
        return screen;
    }

    private static String title(RecyclerView list) {
        // A fresh holder of view type 0 is bound to position 0 while detached, so the first
        // entry's title is read without measuring or laying out the list. Lists whose first row
        // uses another view type are not handled.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.item_title)).getText().toString();
    }

    /** Taps the list's first entry, as shown, and gives its name. */
    private static String tap(RecyclerView list) {
        // Created and bound the same way as in title, then clicked, so whatever click handling the
        // adapter attaches to row 0 runs.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        return ((TextView) holder.itemView.findViewById(R.id.item_title)).getText().toString();
    }
}

/*
 * Drives the app's media-collection screens end to end under Robolectric, against a backend
 * started fresh for each test. Each test first seeds collections and posts through the backend's
 * HTTP calls, then acts on real views. The @Before step starts the backend, registers a user and
 * stores the token in preferences, so every launch opens signed in; @After stops the backend
 * unless a test has already stopped it and nulled the field. Assertions wait on conditions that
 * read views, fragment lifecycles, view-model state or backend responses, so each check runs only
 * after asynchronous loading has settled. The private helpers at the end return null while their
 * view is absent, which keeps those conditions false until it appears.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt;
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity;
import ellario.MediaCollection;
import ui.collection.ContainerDeleteModel;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.list.DeleteDraftDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.RecreateOnGridDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.AddMediaViewHolder;
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.PhotoViewHolder;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment;
import com.symero.planyourgramScheduler.screens.main.media_collection.MediaCollectionMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The media library: from the start, signed in, the library opened to make a collection (as the move
 * dialog's and the media source's "create" entries open it) makes an untitled one, lists it with its title open
 * for editing, and the title typed is saved; the main screen's Media tab lists the brand's collections, and a search
 * shows only those whose title holds it, and one deleted (its prompt confirmed) is gone; a post selected on the home grid moves into the collection the move
 * dialog picks; from the grid's upload sheet, "from a collection" opens the media source screen, which lists the
 * brand's collections with their media, and a media picked there is added to the grid as a new post.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {

    /**
     * Set per test in signedIn; a test that stops the backend early sets it to null so that
     * stopBackend skips it.
     */
    private BackendStandIn backend;
    /**
     * Access token of the user registered in signedIn, reused for every seeding call that acts as
     * that user.
     */
    private String token;

    @Before
    public void signedIn() throws Exception {
        // The backend must be running before registration, because register talks to it to create
        // the account and return its token.
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        // Writing the token into the app's preferences before any launch makes the app start
        // signed in instead of on the sign-in flow.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
    }

    @After
    public void stopBackend() {
        // The null check covers tests that stopped the backend themselves (see
        // aTitleNotSavedIsReportedAndDropped), so it is never stopped twice.
        if (backend != null) AppStart.stopBackend(backend);
    }

    @Test
    public void aNewCollectionIsListedWithItsTitleOpenAndIsRenamed() throws Exception {
        // The main screen is launched first and only serves as the context for the library
        // screen's intent below.
        Activity main = AppStart.launch();
        // Opened with a bare intent carrying no extras, the library screen makes its own untitled
        // collection, and setup() drives it to resumed.
        EllaRioActivity screen = Robolectric.buildActivity(EllaRioActivity.class,
                new Intent(main, EllaRioActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The row exists as soon as the collection is listed, but the test waits until the title
        // editor is also shown, since the rename below needs that field visible.
        assertTrue(OnboardingTest.runUntil(() -> row(list) != null
                && row(list).findViewById(R.id.et_title).getVisibility() == View.VISIBLE));
        assertEquals("Untitled collection", title(list));

        EditText field = row(list).findViewById(R.id.et_title);
        field.setText("Summer launch");
        // Sending IME_ACTION_DONE submits the title the way the keyboard's Done key would, and
        // that triggers the save.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The save counts as finished only when the read-only title view is back and shows the new
        // text, which means the editor has closed.
        assertTrue(OnboardingTest.runUntil(() -> "Summer launch".equals(title(list))
                && row(list).findViewById(R.id.tv_title).getVisibility() == View.VISIBLE));
    }

    /** A title the backend does not save is reported in a toast and the row goes back to the title it had. */
    @Test
    public void aTitleNotSavedIsReportedAndDropped() throws Exception {
        Activity main = AppStart.launch();
        EllaRioActivity screen = Robolectric.buildActivity(EllaRioActivity.class,
                new Intent(main, EllaRioActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(OnboardingTest.runUntil(() -> row(list) != null
                && row(list).findViewById(R.id.et_title).getVisibility() == View.VISIBLE));
        // Stopping the backend after the row is listed makes the rename's save call fail. The
        // field is then nulled so stopBackend does not stop it a second time.
        AppStart.stopBackend(backend);
        backend = null;

        EditText field = row(list).findViewById(R.id.et_title);
        field.setText("Summer launch");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Both conditions must hold together: a toast was shown, and the row reverted to "Untitled
        // collection" instead of keeping "Summer launch".
        assertTrue(OnboardingTest.runUntil(() -> ShadowToast.shownToastCount() > 0
                && "Untitled collection".equals(title(list))));
    }

    /** The screen turned keeps the collection it made and makes no second one. */
    @Test
    public void aTurnedScreenMakesNoSecondCollection() throws Exception {
        Activity main = AppStart.launch();
        ActivityController<EllaRioActivity> screen = Robolectric.buildActivity(EllaRioActivity.class,
                new Intent(main, EllaRioActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        assertTrue(OnboardingTest.runUntil(() -> row(list) != null));
        // The row count is taken before recreate() so the turned screen can be compared against
        // it.
        int rows = list.getAdapter().getItemCount();
        // recreate() rebuilds the activity as a configuration change would, so a fresh view tree
        // and list are fetched right after.
        screen.recreate();
        RecyclerView turned = screen.get().findViewById(R.id.recycler_view);
        // The loop stops early only if the adapter grows past the saved count. For example, with
        // rows = 1, a second collection makes the count 2, the loop exits and the assertion fails;
        // otherwise it runs all 300 rounds of about 10 ms idle plus a 10 ms sleep, which gives any
        // stray creation time to show up.
        for (int i = 0; i < 300 && (turned.getAdapter() == null || turned.getAdapter().getItemCount() <= rows); i++) {
            // Idling the main looper runs posted UI work, and the sleep gives background work real
            // time to finish.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The adapter must exist here; the loop's null check only keeps it from failing early.
        assertEquals(rows, turned.getAdapter().getItemCount());
    }

    /** From the main screen's bottom navigation: Media lists the brand's collections, and a search only those whose title holds it. */
    @Test
    public void theMediaTabListsTheBrandsCollectionsAndSearchesThem() throws Exception {
        // Seeds one collection named "Summer launch" on the active account before launch, so the
        // Media tab's first load already includes it.
        HomeGridTest.call(backend, token, "POST", "media_sections",
                "{\"account_uuid\":\"" + HomeGridTest.activeAccountUuid(backend, token) + "\",\"name\":\"Summer launch\"}");
        MainActivity main = (MainActivity) AppStart.launch();
        // Clicking the bottom navigation's Media item swaps the main screen's current fragment,
        // and the wait below checks both its type and that its list has a first row.
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null && row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view)) != null));
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.recycler_view);
        assertEquals("Summer launch", title(list));
        EditText search = main.getCurrentFragment().requireView().findViewById(R.id.et_search);

        // "winter" matches no title, so the test expects the whole list to be hidden rather than
        // just emptied.
        search.setText("winter");
        assertTrue(OnboardingTest.runUntil(() -> list.getVisibility() == View.GONE));
        // The uppercase query still finds "Summer launch", so the test requires the title match to
        // ignore case.
        search.setText("LAUNCH");
        assertTrue(OnboardingTest.runUntil(() -> list.getVisibility() == View.VISIBLE && row(list) != null));
        assertEquals("Summer launch", title(list));
    }

    /** A collection's delete button, its prompt confirmed: the collection is deleted and no longer listed. */
    @Test
    public void aCollectionDeletedIsNoLongerListed() throws Exception {
        // Account UUID of the active account; each seeding call below puts it in the JSON body,
        // which is built by string concatenation.
        String account = HomeGridTest.activeAccountUuid(backend, token);
        HomeGridTest.call(backend, token, "POST", "media_sections", "{\"account_uuid\":\"" + account + "\",\"name\":\"Summer launch\"}");
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null && row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view)) != null));
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.recycler_view);
        // The collection list is a child fragment of the Media tab, hosted in
        // fragment_media_collections. Its own child fragment manager is where the delete prompt
        // appears.
        EllaRioFragment library = (EllaRioFragment) main.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.fragment_media_collections);
        // Only the first row is ever touched, which is why this test seeds a single collection.
        row(list).findViewById(R.id.iv_delete_collection).performClick();
        // The prompt is clicked only after it reaches RESUMED. Before that its view or click
        // handling may not be in place.
        assertTrue(OnboardingTest.runUntil(() -> DropboxTest.fragment(library.getChildFragmentManager().getFragments(), RegularWarningBottomTwoOptionsDialog.class) != null
                && DropboxTest.fragment(library.getChildFragmentManager().getFragments(), RegularWarningBottomTwoOptionsDialog.class).getLifecycle()
                        .getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)));
        // Running any pending main-thread work once more lets the dialog finish laying out before
        // its accent button is pressed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // button_accent is the prompt's confirming option; it starts the delete on the server.
        DropboxTest.fragment(library.getChildFragmentManager().getFragments(), RegularWarningBottomTwoOptionsDialog.class)
                .requireView().findViewById(R.id.button_accent).performClick();
        // The stored collection is dropped once the server has deleted it.
        assertTrue(HomeGridTest.waitFor(() -> list.getAdapter().getItemCount() == 0));
    }

    /** The selection panel's "to media" opens the move dialog; Done moves the post off the grid into the collection picked. */
    @Test
    public void aSelectedPostMovesIntoTheCollectionPicked() throws Exception {
        // Seeds one collection and one grid post. The post has no media_section_id, so it starts
        // on the grid, not in a collection.
        String account = HomeGridTest.activeAccountUuid(backend, token);
        HomeGridTest.call(backend, token, "POST", "media_sections", "{\"account_uuid\":\"" + account + "\",\"name\":\"Summer launch\"}");
        // The remote_url points at the backend's own media path, so loading the image is served by
        // the test backend.
        HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + account
                + "\",\"caption\":\"spring\",\"remote_url\":\"" + backend.url() + "/media/a.jpg\"}");
        MainActivity main = (MainActivity) AppStart.launch();
        // The main screen has taken the brand (a brand change clears the stored collections) and shows the post.
        assertTrue(OnboardingTest.runUntil(() -> main.getMainViewModel().getUiState().brandId != null
                && postGrid(main) != null && postGrid(main).getChildCount() == 1));
        // Turns on the grid's selection mode; the next line waits until the main view model
        // reports it as on before a post is tapped.
        HomeGridTest.select(main);
        assertTrue(OnboardingTest.runUntil(() -> Boolean.TRUE.equals(main.getMainViewModel().getSelectionMode().getValue())));
        // With selection mode on, tapping the only grid child selects that post instead of opening
        // it.
        postGrid(main).getChildAt(0).performClick();
        // The panel's "to media" is enabled once the grid has taken the selection.
        assertTrue(OnboardingTest.runUntil(() -> main.findViewById(R.id.option_to_media).isEnabled()));
        main.findViewById(R.id.option_to_media).performClick();
        // The dialog is found afresh on each check because it may not exist yet. The wait holds
        // until its list shows the seeded collection as the first row.
        assertTrue(OnboardingTest.runUntil(() -> moveDialog(main) != null && moveDialog(main).getView() != null
                && row(moveDialog(main).requireView().findViewById(R.id.rv_media_collections)) != null
                && "Summer launch".equals(title(moveDialog(main).requireView().findViewById(R.id.rv_media_collections)))));
        View collection = row(moveDialog(main).requireView().findViewById(R.id.rv_media_collections));
        collection.performClick();
        // The pick is redrawn once the list has taken it (its diff may run off the main thread).
        assertTrue(OnboardingTest.runUntil(() -> row(moveDialog(main).requireView().findViewById(R.id.rv_media_collections))
                .findViewById(R.id.view_selected).getVisibility() == View.VISIBLE));
        moveDialog(main).requireView().findViewById(R.id.tv_done).performClick();
        // The move must take effect in two places: the local grid's adapter is empty, and the
        // backend's grid listing for the account returns an empty data array.
        assertTrue(HomeGridTest.waitFor(() -> postGrid(main).getAdapter().getItemCount() == 0 && HomeGridTest.call(backend, token,
                "GET", "grid/" + account + "/post", null).getAsJsonArray("data").size() == 0));

        // After the move, the Media tab must show the collection's media count as "1", which is
        // the moved post.
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null && row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view)) != null
                && "1".equals(String.valueOf(((TextView) row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view))
                        .findViewById(R.id.tv_medias_count)).getText()))));
    }

    /** The upload sheet's "from a collection": the collection and its photo listed, the photo picked and added to the grid. */
    @Test
    public void aMediaPickedFromACollectionIsAddedToTheGrid() throws Exception {
        String account = HomeGridTest.activeAccountUuid(backend, token);
        // The new collection's id is read from the response's data.id, so the container below can
        // be placed inside it.
        String section = HomeGridTest.call(backend, token, "POST", "media_sections", "{\"account_uuid\":\"" + account
                + "\",\"name\":\"Summer launch\"}").getAsJsonObject("data").get("id").getAsString();
        String photo = backend.url() + "/media/beach.jpg";
        // is_hidden_from_grid keeps this photo only in the collection, so the grid starts empty,
        // and the later check that the grid holds exactly one post measures just the pick.
        HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + account + "\",\"remote_url\":\""
                + photo + "\",\"media_section_id\":\"" + section + "\",\"is_hidden_from_grid\":true}");
        MainActivity main = (MainActivity) AppStart.launch();
        // The floating menu is opened only after the main view model marks the user as an editor.
        assertTrue(HomeGridTest.waitFor(() -> main.getMainViewModel().getUiState().isEditor));
        // Grants the image and video read permissions on the application's shadow before the
        // upload sheet opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        main.findViewById(R.id.floating_action_menu).performClick();
        // The sheet must be present, have a view and a view lifecycle at least RESUMED before its
        // "from a collection" cell is clicked.
        assertTrue(HomeGridTest.waitFor(() -> DropboxTest.fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class) != null
                && DropboxTest.fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class).getView() != null
                && DropboxTest.fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class).getViewLifecycleOwner()
                        .getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        DropboxTest.fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class)
                .requireView().findViewById(R.id.view_add_media_collection).performClick();
        // Robolectric records started activities without running them, so the test reads the
        // recorded intent and checks which screen it targets.
        assertTrue(HomeGridTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaSourceActivity.class.getName(), opened.getComponent().getClassName());

        // Building the activity from the captured intent keeps any extras the upload sheet put on
        // it.
        MediaSourceActivity screen = Robolectric.buildActivity(MediaSourceActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_ella_rio);
        assertTrue(HomeGridTest.waitFor(() -> row(list) != null && "Summer launch".equals(title(list))));
        assertEquals("1", String.valueOf(((TextView) row(list).findViewById(R.id.tv_medias_count)).getText()));
        // Reads the first collection from the screen's view-model state. Its first container is
        // expected to be a ContainerDeleteModel carrying the seeded photo's URL.
        MediaCollection collection = screen.getViewModel().getState().ellaRio.get(0);
        ContainerDeleteModel tile = (ContainerDeleteModel) collection.containers.get(0);
        assertEquals(photo, tile.photoUrl);

        // The tile's tap (the collection's media rows call the screen) picks it; Add sends it to the grid.
        screen.onContainerClick(tile);
        TextView add = screen.findViewById(R.id.tv_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        // Add sends the picked media to the grid; the screen finishing is the sign that it is
        // done.
        add.performClick();
        assertTrue(HomeGridTest.waitFor(() -> screen.isFinishing()));
        // The grid is read back from the backend, not from the UI. It must hold exactly one post
        // whose first post_media entry has the picked photo's URL.
        JsonArray grid = HomeGridTest.call(backend, token, "GET", "grid/" + account + "/post", null).getAsJsonArray("data");
        assertEquals(1, grid.size());
        assertEquals(photo, grid.get(0).getAsJsonObject().getAsJsonArray("post_media").get(0).getAsJsonObject().get("url").getAsString());
    }

    /** A collection opened shows its add cell and its post; with Select on, the draft tapped is selected and, confirmed, deleted. */
    @Test
    public void anOpenCollectionShowsItsPostsAndASelectedDraftIsDeleted() throws Exception {
        String account = HomeGridTest.activeAccountUuid(backend, token);
        String section = HomeGridTest.call(backend, token, "POST", "media_sections", "{\"account_uuid\":\"" + account
                + "\",\"name\":\"Summer launch\"}").getAsJsonObject("data").get("id").getAsString();
        // The draft is placed in the collection and hidden from the grid, so the collection's
        // count goes from 1 to 0 once it is deleted.
        HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + account + "\",\"remote_url\":\""
                + backend.url() + "/media/beach.jpg\",\"media_section_id\":\"" + section + "\",\"is_hidden_from_grid\":true}");
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null && row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view)) != null
                && main.getMainViewModel().getUiState().isEditor));
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.recycler_view);
        EllaRioFragment library = (EllaRioFragment) main.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.fragment_media_collections);
        // iv_expand opens the row's inner media list, and the wait holds until position 1 of that
        // list is laid out.
        row(list).findViewById(R.id.iv_expand).performClick();
        assertTrue(OnboardingTest.runUntil(() -> row(list).findViewById(R.id.rv_medias).getVisibility() == View.VISIBLE
                && ((RecyclerView) row(list).findViewById(R.id.rv_medias)).findViewHolderForAdapterPosition(1) != null));
        RecyclerView medias = row(list).findViewById(R.id.rv_medias);
        // In an editable collection the add cell comes first, at position 0, so the seeded post
        // sits at position 1.
        assertTrue(medias.findViewHolderForAdapterPosition(0) instanceof AddMediaViewHolder);
        assertTrue(medias.findViewHolderForAdapterPosition(1) instanceof PhotoViewHolder);

        View more = library.requireView().findViewById(R.id.more_button);
        // tv_select turns on selection mode. The "more" button must become visible before a draft
        // is tapped.
        library.requireView().findViewById(R.id.tv_select).performClick();
        assertTrue(OnboardingTest.runUntil(() -> library.getViewModel().state.isSelectionMode && more.getVisibility() == View.VISIBLE));
        ((RecyclerView) row(list).findViewById(R.id.rv_medias)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The "more" button is enabled only once a container is selected; the check also requires
        // exactly one selected id.
        assertTrue(OnboardingTest.runUntil(() -> more.isEnabled() && library.getViewModel().state.selectedContainersIds.size() == 1));
        more.performClick();
        assertTrue(OnboardingTest.runUntil(() -> DropboxTest.fragment(library.getChildFragmentManager().getFragments(), DeleteDraftDialog.class) != null
                && DropboxTest.fragment(library.getChildFragmentManager().getFragments(), DeleteDraftDialog.class).getLifecycle()
                        .getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // button_delete_permanently confirms the delete prompt; completion is judged by the row's
        // count text and by selection mode being off.
        DropboxTest.fragment(library.getChildFragmentManager().getFragments(), DeleteDraftDialog.class)
                .requireView().findViewById(R.id.button_delete_permanently).performClick();
        // The draft is deleted on the server and the collection counts none.
        assertTrue(HomeGridTest.waitFor(() -> "0".equals(String.valueOf(((TextView) row(list).findViewById(R.id.tv_medias_count)).getText()))
                && !library.getViewModel().state.isSelectionMode));
    }

    /** The free plan uploads 30 media: with 30 posts on the grid, an open collection's add cell offers the upgrade, not the upload sheet. */
    @Test
    public void pastThePlansUploadsTheAddCellOffersTheUpgrade() throws Exception {
        String account = HomeGridTest.activeAccountUuid(backend, token);
        String section = HomeGridTest.call(backend, token, "POST", "media_sections", "{\"account_uuid\":\"" + account
                + "\",\"name\":\"Summer launch\"}").getAsJsonObject("data").get("id").getAsString();
        HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + account + "\",\"remote_url\":\""
                + backend.url() + "/media/beach.jpg\",\"media_section_id\":\"" + section + "\",\"is_hidden_from_grid\":true}");
        // Thirty more grid posts, together with the limit of 30 checked below, bring the brand's
        // uploaded total to the plan's limit.
        for (int i = 0; i < 30; i++) {
            HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + account + "\",\"remote_url\":\""
                    + backend.url() + "/media/beach.jpg\"}");
        }
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null && row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view)) != null));
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.recycler_view);
        EllaRioFragment library = (EllaRioFragment) main.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.fragment_media_collections);
        // The click waits until the library state has the editor role, a limit of 30 and an
        // uploaded total of 30, so the limit check has its inputs.
        assertTrue(OnboardingTest.runUntil(() -> library.getViewModel().state.isEditor
                && Integer.valueOf(30).equals(library.getViewModel().state.mediaUploadsCountLimit)
                && BrandKt.getUploadedMediaTotal(library.getViewModel().state.currentBrand) == 30));
        row(list).findViewById(R.id.iv_expand).performClick();
        assertTrue(OnboardingTest.runUntil(() -> ((RecyclerView) row(list).findViewById(R.id.rv_medias)).findViewHolderForAdapterPosition(0) != null));
        ((RecyclerView) row(list).findViewById(R.id.rv_medias)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The upgrade dialog is identified by its "title_res" argument, compared with the
        // unlimited-media title text.
        String title = main.getString(R.string.limitation_dialog_title_unlimited_media);
        assertTrue(HomeGridTest.waitFor(() -> library.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof UpgradeDialog && title.equals(fragment.requireArguments().getString("title_res")))));
        // Checked after the upgrade dialog is found: no upload sheet was opened alongside it.
        assertTrue(library.getChildFragmentManager().getFragments().stream().noneMatch(fragment -> fragment instanceof UploadDialog));
    }

    /** A view-only member of Ann's brand, signed in: Select needs the editor role, so the tap shows the invalid-role toast. */
    @Test
    public void aViewOnlyMembersSelectTapShowsTheInvalidRoleToast() throws Exception {
        // The registered user's first business supplies both the workspace UUID and, below, the
        // UUID of its first brand.
        JsonObject business = HomeGridTest.call(backend, token, "GET", "user", null).getAsJsonObject("data")
                .getAsJsonArray("businesses").get(0).getAsJsonObject();
        String workspace = business.get("uuid").getAsString();
        // Creates a second user in that workspace and keeps the UUID from the response for the
        // attach call.
        String bob = HomeGridTest.call(backend, token, "POST", "users", "{\"business_uuid\":\"" + workspace
                + "\",\"email\":\"bob@example.com\",\"first_name\":\"Bob\",\"password\":\"pw-12345\"}").getAsJsonObject("data").get("uuid").getAsString();
        // Attaches the second user to the brand with the "View Only" role on the active account
        // only.
        HomeGridTest.call(backend, token, "POST", "business/" + workspace + "/brands/attach_user", "{\"brand_uuid\":\""
                + business.getAsJsonArray("business_brands").get(0).getAsJsonObject().get("uuid").getAsString() + "\",\"user_uuid\":\"" + bob
                + "\",\"role\":\"View Only\",\"account_uuids\":[\"" + HomeGridTest.activeAccountUuid(backend, token) + "\"]}");
        // The authorize call is made without a token, and the second user's access token replaces
        // the first user's token in preferences before launch.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(HomeGridTest.call(backend, null, "POST", "authorize",
                "{\"email\":\"bob@example.com\",\"password\":\"pw-12345\"}").getAsJsonObject("data").get("access_token").getAsString());
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null));
        // The role check below reads the library's own view-model state, not the main screen's.
        EllaRioFragment library = (EllaRioFragment) main.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.fragment_media_collections);
        // The member's role is known once the active account is applied.
        assertTrue(OnboardingTest.runUntil(() -> library.getViewModel().state.activeAccount != null && !library.getViewModel().state.isEditor));

        // Without the editor role, tapping Select must show the invalid-role toast and leave
        // selection mode off.
        library.requireView().findViewById(R.id.tv_select).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getString(R.string.invalid_user_role).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!library.getViewModel().state.isSelectionMode);
    }

    /** With Select on, the main screen's media panel slides in; a draft selected, its delete (confirmed) deletes it and the panel slides out. */
    @Test
    public void theMediaPanelDeletesTheSelectedDraft() throws Exception {
        String account = HomeGridTest.activeAccountUuid(backend, token);
        String section = HomeGridTest.call(backend, token, "POST", "media_sections", "{\"account_uuid\":\"" + account
                + "\",\"name\":\"Summer launch\"}").getAsJsonObject("data").get("id").getAsString();
        HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + account + "\",\"remote_url\":\""
                + backend.url() + "/media/beach.jpg\",\"media_section_id\":\"" + section + "\",\"is_hidden_from_grid\":true}");
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null && row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view)) != null
                && main.getMainViewModel().getUiState().isEditor));
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.recycler_view);
        EllaRioFragment library = (EllaRioFragment) main.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.fragment_media_collections);
        row(list).findViewById(R.id.iv_expand).performClick();
        assertTrue(OnboardingTest.runUntil(() -> ((RecyclerView) row(list).findViewById(R.id.rv_medias)).findViewHolderForAdapterPosition(1) != null));
        // The options panel belongs to the main activity, not to the library fragment, so it is
        // looked up on the activity.
        View panel = main.findViewById(R.id.content_media_collections_options);
        View delete = panel.findViewById(R.id.option_delete);
        library.requireView().findViewById(R.id.tv_select).performClick();
        // A translationY of 0 means the panel has slid fully in. Its delete option stays disabled
        // while nothing is selected.
        assertTrue(OnboardingTest.runUntil(() -> panel.getTranslationY() == 0f && !delete.isEnabled()));
        ((RecyclerView) row(list).findViewById(R.id.rv_medias)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Selecting the draft at position 1 enables the panel's delete option.
        assertTrue(OnboardingTest.runUntil(() -> delete.isEnabled()));
        delete.performClick();
        assertTrue(OnboardingTest.runUntil(() -> DropboxTest.fragment(library.getChildFragmentManager().getFragments(), DeleteDraftDialog.class) != null
                && DropboxTest.fragment(library.getChildFragmentManager().getFragments(), DeleteDraftDialog.class).getView() != null));
        DropboxTest.fragment(library.getChildFragmentManager().getFragments(), DeleteDraftDialog.class)
                .requireView().findViewById(R.id.button_delete_permanently).performClick();
        // After the delete, the count must read "0" and the panel must be moved off again
        // (translationY above 0).
        assertTrue(HomeGridTest.waitFor(() -> "0".equals(String.valueOf(((TextView) row(list).findViewById(R.id.tv_medias_count)).getText()))
                && panel.getTranslationY() > 0f));
    }

    /** A published post tapped in its collection opens the recreate dialog; "On the posts grid" makes it again on the grid. */
    @Test
    public void aPublishedPostIsRecreatedOnTheGrid() throws Exception {
        String account = HomeGridTest.activeAccountUuid(backend, token);
        // The "permanent" status makes this the published collection, which, unlike the others,
        // shows no add cell.
        String section = HomeGridTest.call(backend, token, "POST", "media_sections", "{\"account_uuid\":\"" + account
                + "\",\"name\":\"Published\",\"status\":\"permanent\"}").getAsJsonObject("data").get("id").getAsString();
        String photo = backend.url() + "/media/beach.jpg";
        HomeGridTest.call(backend, token, "POST", "post_containers", "{\"account_uuid\":\"" + account + "\",\"remote_url\":\""
                + photo + "\",\"media_section_id\":\"" + section + "\",\"is_hidden_from_grid\":true}");
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.navigation_media).performClick();
        assertTrue(OnboardingTest.runUntil(() -> main.getCurrentFragment() instanceof MediaCollectionMainFragment
                && main.getCurrentFragment().getView() != null && row(main.getCurrentFragment().requireView().findViewById(R.id.recycler_view)) != null
                && main.getMainViewModel().getUiState().isEditor));
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.recycler_view);
        EllaRioFragment library = (EllaRioFragment) main.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.fragment_media_collections);
        row(list).findViewById(R.id.iv_expand).performClick();
        // The published collection has no add cell: its post is the first cell.
        assertTrue(OnboardingTest.runUntil(() -> ((RecyclerView) row(list).findViewById(R.id.rv_medias)).findViewHolderForAdapterPosition(0) instanceof PhotoViewHolder));
        ((RecyclerView) row(list).findViewById(R.id.rv_medias)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(OnboardingTest.runUntil(() -> DropboxTest.fragment(library.getChildFragmentManager().getFragments(), RecreateOnGridDialog.class) != null
                && DropboxTest.fragment(library.getChildFragmentManager().getFragments(), RecreateOnGridDialog.class).getView() != null));
        DropboxTest.fragment(library.getChildFragmentManager().getFragments(), RecreateOnGridDialog.class)
                .requireView().findViewById(R.id.button_to_post).performClick();
        assertTrue(HomeGridTest.waitFor(() -> HomeGridTest.call(backend, token, "GET", "grid/" + account + "/post", null).getAsJsonArray("data").size() == 1));
        JsonArray grid = HomeGridTest.call(backend, token, "GET", "grid/" + account + "/post", null).getAsJsonArray("data");
        assertEquals(photo, grid.get(0).getAsJsonObject().getAsJsonArray("post_media").get(0).getAsJsonObject().get("url").getAsString());
        // The main screen is told the type made, and turns to that grid.
        assertTrue(OnboardingTest.runUntil(() -> main.getMainViewModel().getLogoutLive().getValue() == ContainerType.POST));
    }

    /**
     * Scans the home fragment's children and returns the first move dialog, or null while none is
     * attached, so wait conditions stay false until it exists.
     */
    private static MoveToMediaCollectionDialog moveDialog(MainActivity main) {
        for (Fragment fragment : main.homeFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof MoveToMediaCollectionDialog) {
                return (MoveToMediaCollectionDialog) fragment;
            }
        }
        return null;
    }

    /**
     * Returns the list of the first PostGridFragment that has a view, or null before any grid page
     * has one.
     */
    private static RecyclerView postGrid(MainActivity main) {
        for (Fragment page : main.homeFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof PostGridFragment && page.getView() != null) {
                // The grid page's list shares the recycler_view id with other screens, so it is
                // looked up inside that page's view only.
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /**
     * Gives the view of the item at adapter position 0, or null when the list is empty or that
     * item is not laid out yet. Every caller inspects only this first row.
     */
    private static View row(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Reads the first row's tv_title text. It does not guard against a null row, so callers first
     * confirm the row exists, as the && chains in the wait conditions do.
     */
    private static String title(RecyclerView list) {
        return String.valueOf(((TextView) row(list).findViewById(R.id.tv_title)).getText());
    }
}

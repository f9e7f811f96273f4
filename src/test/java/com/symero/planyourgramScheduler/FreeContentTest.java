/*
 * Drives FreeContentActivity from the main screen's upload sheet against a BackendStandIn server
 * that holds stock media from two sources. openAndPick seeds two extra stock items, opens the
 * screen, waits for the expected plan, searches "sunset" and taps the only result. Each test then
 * checks what Add, or a loaded video, does under that plan. On the trial, the pick becomes the
 * account's only post. On the free plan, or with a video over the limit, an UpgradeDialog appears
 * and no post is made. posts reads the account's grid from the server.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.DropboxTest.fragment;
import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity;
import com.symero.planyourgramScheduler.screens.freeContent.grid.FreeContentGridFragment;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the upload sheet of the home grid's create button, a user on the trial searches the free stock
 * photos, the Pexels photos that match are listed, and the one picked is added to the grid as a new post; a free
 * plan is offered the upgrade instead.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeContentTest {

    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aStockPhotoFoundAndPickedBecomesANewPost() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "fay@example.com");
            // startTrial puts the user on the trial plan, the plan that openAndPick waits for.
            backend.startTrial("fay@example.com", 7);
            // The returned string is the item's source, later matched against the grid item's
            // source and the created post's media url.
            String sunset = backend.putStockMedia("pexels", false, "Sunset over the sea\nPhoto: Pexels", new byte[]{1, 2, 3});
            FreeContentActivity screen = openAndPick(backend, token, SubscriptionType.plann_free_trial, sunset);

            // Added, it becomes a post on the account's grid, and the screen closes with its caption.
            screen.getBinding().textViewAdd.performClick();
            assertTrue(waitFor(screen::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // The caption's second line is dropped: from "Sunset over the sea\nPhoto: Pexels" only
            // "Sunset over the sea" comes back.
            assertEquals("Sunset over the sea", shadowOf(screen).getResultIntent().getStringExtra("CAPTION"));
            JsonArray posts = posts(backend, token);
            assertEquals(1, posts.size());
            // The first media of the only post must carry the picked photo's source as its url.
            JsonObject media = posts.get(0).getAsJsonObject().getAsJsonArray("post_media").get(0).getAsJsonObject();
            assertEquals(sunset, media.get("url").getAsString());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** A free plan has no stock content: Add offers the upgrade and adds nothing. */
    @Test
    public void onAFreePlanAddOffersTheUpgradeInstead() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "gil@example.com");
            String sunset = backend.putStockMedia("pexels", false, "Sunset over the sea", new byte[]{1, 2, 3});
            FreeContentActivity screen = openAndPick(backend, token, SubscriptionType.plann_free, sunset);
            // The click waits until the limitation view model reports that the free plan lacks
            // stock_images, so the click meets the limit check.
            assertTrue(waitFor(() -> !screen.getUploadLimitationViewModel().hasFeature(LimitationFeatureType.stock_images)));
            screen.getBinding().textViewAdd.performClick();
            assertTrue(waitFor(() -> fragment(screen.getSupportFragmentManager().getFragments(), UpgradeDialog.class) != null));
            // The screen stays open behind the upgrade dialog.
            assertTrue(!screen.isFinishing());
            assertEquals(0, posts(backend, token).size());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** A picked video longer than the plan's limit is not added: the video limit's upgrade is offered, its close closes. */
    @Test
    public void aVideoLongerThanThePlanAllowsIsNotAdded() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "hal@example.com");
            backend.startTrial("hal@example.com", 7);
            FreeContentActivity screen = openAndPick(backend, token, SubscriptionType.plann_free_trial,
                    backend.putStockMedia("pexels", false, "Sunset over the sea", new byte[]{1, 2, 3}));
            // A hand-built VIDEO with duration "10" becomes the selection without going through
            // the grid; loadContent gets the screen's own video limit, container type and
            // platform, so the check uses the same values a real pick would.
            FreeMedia video = new FreeMedia();
            video.setMediaType("VIDEO");
            video.setDuration("10");
            ArrayList<FreeMedia> picked = new ArrayList<>(Collections.singletonList(video));
            screen.viewModel.loadContent(screen.videoScheduledLimit, null, picked, null, null, null, screen.containerType,
                    screen.accountPlatform, 5_000L);
            assertTrue(waitFor(() -> fragment(screen.getSupportFragmentManager().getFragments(), UpgradeDialog.class) != null));
            assertEquals(0, posts(backend, token).size());
            // Dismissing the dialog must finish the screen.
            fragment(screen.getSupportFragmentManager().getFragments(), UpgradeDialog.class).dismiss();
            assertTrue(waitFor(screen::isFinishing));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * From the app's start, the upload sheet's free stock option opens the screen (on the plan given); a search lists
     * the Pexels photos whose caption holds it, the only one the stand-in has among them, which is picked.
     */
    private FreeContentActivity openAndPick(BackendStandIn backend, String token, SubscriptionType plan, String photo) throws Exception {
        new ClearablePreferences(app).setToken(token);
        // "Mountain lake" lacks the query, and the pixabay caption holds "sunset" but must not be
        // listed, since the grid must end with exactly one item.
        backend.putStockMedia("pexels", false, "Mountain lake", new byte[]{4});
        backend.putStockMedia("pixabay", false, "Sunset in the city", new byte[]{5});
        MainActivity main = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> main.getMainViewModel().getUiState().isEditor));
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        main.findViewById(R.id.floating_action_menu).performClick();
        assertTrue(waitFor(() -> fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class) != null));
        UploadDialog sheet = fragment(main.homeFragment.getChildFragmentManager().getFragments(), UploadDialog.class);
        assertTrue(waitFor(() -> sheet.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)));
        ShadowLooper.idleMainLooper();
        sheet.requireView().findViewById(R.id.view_add_from_free_content).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FreeContentActivity.class.getName(), opened.getComponent().getClassName());

        FreeContentActivity screen = Robolectric.buildActivity(FreeContentActivity.class, opened).setup().get();
        // The wait fails if the user never loads or the plan differs from the one the test
        // expects.
        assertTrue(waitFor(() -> screen.user != null && screen.getUploadLimitationViewModel().subscriptionType() == plan));
        // setQuery with submit true runs the search as the keyboard's search action would.
        screen.getBinding().searchView.setQuery("sunset", true);
        FreeContentGridFragment grid = (FreeContentGridFragment) screen.currentGrid;
        // The adapter is a paging adapter, so its snapshot holds the items loaded so far.
        assertTrue(waitFor(() -> grid.getAdapter().snapshot().getItems().size() == 1));
        assertEquals(photo, grid.getAdapter().snapshot().getItems().get(0).getSource());
        RecyclerView list = grid.requireView().findViewById(R.id.recycler_view);
        // Creates and binds a holder for the first item by hand, as DropboxTest's tap does, and
        // clicks it to select that item.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(list, 0);
        grid.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertTrue(waitFor(() -> screen.selectedMedias.size() == 1));
        return screen;
    }

    /**
     * Reads the active account's post grid; its data array holds one entry per post.
     */
    private static JsonArray posts(BackendStandIn backend, String token) throws Exception {
        return HomeGridTest.call(backend, token, "GET", "grid/" + HomeGridTest.activeAccountUuid(backend, token) + "/post", null)
                .getAsJsonArray("data");
    }
}

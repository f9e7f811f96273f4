/*
 * Drives the main screen under Robolectric against a backend started fresh for each test, with one
 * registered user whose token sits in the app's preferences before any launch. Each test seeds
 * posts, accounts or published items through the same REST API the app talks to (the call
 * helpers), launches MainActivity, acts on views, and then polls both the UI and the backend with
 * waitFor until the expected state shows. The post and story grids are found among the home
 * fragment's child fragments, while option sheets and dialogs are found in the grid fragment's or
 * the activity's fragment managers. The static helpers (call, waitFor, select, postGrid,
 * activeAccountUuid) take the backend and token as arguments rather than reading the fields.
 * Synthetic touch events, each followed by a slice of main-looper time, stand in for pulls and
 * drags.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.grid.PhotoContainerItemModel;
import app.grid.SocialNetworkItemModel;

import backend.BackendStandIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dialogs.DeleteContainerDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.GridViewModel;
import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook.FacebookDraftOptionDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook.FacebookPublishedOptionDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.AddPlaceholderDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragmentViewModel;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option.InstagramPostOptionDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option.TikTokPostOptionDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PinterestPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.RecreateOptionsDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the program's start, the main screen opens on the home grid: a post planned for the user's
 * account (here from another device, through the REST API) shows in the post grid, and the create
 * button starts a new post from media, in the upload sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    /**
     * Set before each test and stopped after it, so every test starts from a backend holding only
     * the registered user and whatever that test seeds.
     */
    private BackendStandIn backend;
    /**
     * Bearer token of the user registered in signedUpBefore; the same value goes into the app's
     * preferences and into every call, so the test and the app act as the same user.
     */
    private String token;

    @Before
    public void signedUpBefore() throws Exception {
        // The backend has to be running before register can reach it, so this line comes first.
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        // The token is stored before any test launches the main screen, so the app's own requests
        // run as the user the test seeds data for.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
    }

    @After
    public void stopBackend() {
        // JUnit runs @After methods after a failed test too, so the backend is stopped even when
        // an assertion throws.
        AppStart.stopBackend(backend);
    }

    @Test
    public void aPlannedPostShowsInThePostGrid() throws Exception {
        // The post exists at the backend before launch, so the app's first fetch of the grid
        // already returns it.
        planPost();
        MainActivity screen = (MainActivity) AppStart.launch();
        // postGrid gives null until the PostGridFragment has a view; the && short-circuits, so
        // getAdapter is never called on null.
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getAdapter().getItemCount() == 1));
        RecyclerView grid = postGrid(screen);
        assertTrue(grid.isShown());
        // getChildCount counts laid-out item views, so 1 shows the item was bound and laid out,
        // not only held by the adapter.
        assertEquals(1, grid.getChildCount());
    }

    /** Turned, the main screen shows its post grid again: the fragment manager makes the grid pages anew. */
    @Test
    public void aTurnedScreenShowsThePostGridAgain() throws Exception {
        planPost();
        // The first launch is used only for its intent; the screen under test is rebuilt from it
        // through a controller, because recreate is a controller call.
        MainActivity first = (MainActivity) AppStart.launch();
        // setup drives the new activity through create, start and resume, and its views are
        // visible once that returns.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        // The grid must exist before the turn, or the check after recreate could not tell a
        // rebuilt grid from one that never appeared.
        assertTrue(waitFor(() -> postGrid(main.get()) != null));
        // recreate destroys the activity and builds a new instance, so the lambdas below call
        // main.get() each time instead of holding the old screen.
        main.recreate();
        assertTrue(waitFor(() -> postGrid(main.get()) != null && postGrid(main.get()).getAdapter().getItemCount() == 1));
    }

    /** The home screen's filters: Drafts shows the posts without a date, Scheduled those with one. */
    @Test
    public void theFiltersShowDraftsOrScheduledPosts() throws Exception {
        String accountUuid = planPost();
        // planPost's container has no scheduled_for and this one has one, so the account holds one
        // draft and one scheduled post: 2 under All, 1 under each filter.
        call("POST", "post_containers", "{\"account_uuid\":\"" + accountUuid + "\",\"caption\":\"later\",\"scheduled_for\":\"2030-01-01 10:00:00\"}");
        MainActivity screen = (MainActivity) AppStart.launch();
        // Both containers must be shown before the filters are tapped, so each later count is
        // measured from 2.
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getAdapter().getItemCount() == 2));
        screen.homeFragment.requireView().findViewById(R.id.container_scheduled).performClick();
        // Scheduled leaves 1 of the 2; the count alone does not tell which post remains.
        assertTrue(waitFor(() -> postGrid(screen).getAdapter().getItemCount() == 1));
        screen.homeFragment.requireView().findViewById(R.id.container_drafts).performClick();
        assertTrue(waitFor(() -> postGrid(screen).getAdapter().getItemCount() == 1));
        screen.homeFragment.requireView().findViewById(R.id.container_all).performClick();
        // Back to All, both posts show again, which shows the filters hide posts without deleting
        // them.
        assertTrue(waitFor(() -> postGrid(screen).getAdapter().getItemCount() == 2));
    }

    /** A tapped post opens in the composer, for that container. */
    @Test
    public void aTappedPostOpensInTheComposer() throws Exception {
        String accountUuid = planPost();
        // The container id is read from the backend's post grid list, whose first element is the
        // only post here, to match it against the composer's extra.
        int id = call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        postGrid(screen).getChildAt(0).performClick();
        // Robolectric records started activities instead of starting them, so the composer intent
        // is read back from the shadow.
        android.content.Intent composer = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreatePageActivity.class.getName(), composer.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the assertion instead of matching by
        // accident.
        assertEquals(id, composer.getIntExtra("EXTRA_CONTAINER_ID", -1));
        // Planned on several platforms at once, the composer's answer is celebrated on the main screen.
        shadowOf(screen).receiveResult(composer, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("SHOW_MULTIPLATFORM_CELEBRATION", true));
        // The celebration dialog is found through SharedDialogsTest.dialogOf, after the result is
        // handed to the screen as if the composer had returned it.
        assertTrue(waitFor(() -> SharedDialogsTest.dialogOf(screen, CelebrationDialog.class) != null));
    }

    /** A strategy put on the grid, with no media yet, shows as its card; a tap opens it in the composer, in selection mode selects it. */
    @Test
    public void aStrategyOnTheGridShowsAsItsCard() throws Exception {
        String accountUuid = activeAccountUuid();
        // The strategy's id comes back in data.id and is used to tie the new container to it.
        int strategy = call("POST", "strategies", "{\"account_uuid\":\"" + accountUuid
                + "\",\"label\":\"Quote\",\"color\":\"purple\",\"color_hex\":\"#7B1FA2\"}").getAsJsonObject("data").get("id").getAsInt();
        // The container carries only account and strategy, with no caption or media, which is the
        // case the strategy card covers.
        int id = call("POST", "post_containers", "{\"account_uuid\":\"" + accountUuid + "\",\"strategy_id\":" + strategy + "}")
                .getAsJsonObject("data").get("id").getAsInt();
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        // The card's txtStrategy shows the strategy's label, "Quote" as posted above.
        TextView card = postGrid(screen).getChildAt(0).findViewById(R.id.txtStrategy);
        assertEquals("Quote", card.getText().toString());
        postGrid(screen).getChildAt(0).performClick();
        android.content.Intent composer = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreatePageActivity.class.getName(), composer.getComponent().getClassName());
        assertEquals(id, composer.getIntExtra("EXTRA_CONTAINER_ID", -1));
        // The composer check runs before selection mode is on, since in selection mode the same
        // tap selects instead of opening.
        select(screen);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
        // A long click in selection mode selects the card; delete enables once one item is
        // selected.
        postGrid(screen).getChildAt(0).performLongClick();
        assertTrue(waitFor(() -> screen.findViewById(R.id.option_delete).isEnabled()));
    }

    /** In selection mode a post is selected, and the option panel moves it off the grid to on hold. */
    @Test
    public void aSelectedPostMovesOffTheGridToOnHold() throws Exception {
        // planPost returns the account uuid, used to read the backend's grid after the move.
        String accountUuid = planPost();
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        select(screen);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
        // The option panel slides in, in place of the create button.
        assertTrue(waitFor(() -> screen.findViewById(R.id.content_photos_options).getTranslationY() == 0f));
        // With the option panel in, the create button is gone rather than only hidden under the
        // panel.
        assertEquals(View.GONE, screen.findViewById(R.id.floating_action_menu).getVisibility());
        // In selection mode a tap selects the post instead of opening the composer.
        postGrid(screen).getChildAt(0).performClick();
        // Delete does not remove at once: it opens a child dialog of the grid fragment, looked for
        // below.
        screen.findViewById(R.id.option_delete).performClick();
        Fragment grid = screen.homeFragment.getGridFragment();
        // The size of 1 makes the get(0) below certain to be the dialog that delete opened.
        assertTrue(waitFor(() -> grid.getChildFragmentManager().getFragments().size() == 1));
        grid.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.button_move_to_on_hold).performClick();
        // Both sides must agree: the adapter is empty and the backend's post grid for the account
        // has no entries.
        assertTrue(waitFor(() -> postGrid(screen).getAdapter().getItemCount() == 0
                && call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data").size() == 0));
    }

    /** Leaving selection mode drops the selection: the post shows unselected and the panel counts none. */
    @Test
    public void leavingSelectionModeDropsTheSelection() throws Exception {
        planPost();
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        // The view model is taken from the grid fragment so selection can be read from its item
        // models rather than from views.
        GridViewModel grid = screen.homeFragment.getGridFragment().viewModel;
        select(screen);
        // text_view_select toggles selection mode; the same view turns it off below.
        View select = screen.homeFragment.requireView().findViewById(R.id.text_view_select);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
        postGrid(screen).getChildAt(0).performClick();
        // The first item model carries the selection flag that the tap set.
        assertTrue(waitFor(() -> ((PhotoContainerItemModel) grid.getItemModelsLive().getValue().get(0)).isSelected));
        // A second of main-looper time runs delayed work posted by the selection before the toggle
        // turns selection mode off.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // This second tap on text_view_select leaves selection mode.
        select.performClick();
        // All three must hold together: mode off, the item unselected, and a selected count of 0.
        assertTrue(waitFor(() -> Boolean.FALSE.equals(screen.getMainViewModel().getSelectionMode().getValue())
                && !((PhotoContainerItemModel) grid.getItemModelsLive().getValue().get(0)).isSelected
                && grid.getSelectedCountLive().getValue() == 0));
        // A swipe to another grid ends the selection mode too.
        select.performClick();
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
        ((ViewPager) screen.homeFragment.requireView().findViewById(R.id.view_pager_grids)).setCurrentItem(1);
        assertTrue(waitFor(() -> Boolean.FALSE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
    }

    /** Two selected posts swap their places on the grid, here and at the backend. */
    @Test
    public void twoSelectedPostsSwapTheirPlaces() throws Exception {
        // Two posts are planned for the same account; the first call's return is enough, as both
        // calls give the active account.
        String accountUuid = planPost();
        planPost();
        // The order before the swap is kept to check that the two posts changed places afterwards.
        JsonArray before = call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 2));
        select(screen);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
        // With one post selected, delete is enabled and swap is not.
        postGrid(screen).getChildAt(0).performClick();
        // The panel offers the swap for two selected posts only.
        assertTrue(waitFor(() -> screen.findViewById(R.id.option_delete).isEnabled() && !screen.findViewById(R.id.option_swap).isEnabled()));
        // The second selection makes two, the count swap needs.
        postGrid(screen).getChildAt(1).performClick();
        assertTrue(waitFor(() -> screen.findViewById(R.id.option_swap).isEnabled()));
        screen.findViewById(R.id.option_swap).performClick();
        // Before is [A, B]; after the swap the backend's first entry must be B, the id that was
        // second. Only position 0 is compared.
        assertTrue(waitFor(() -> call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").equals(before.get(1).getAsJsonObject().get("id"))));
    }

    /** A selected post is pinned on top of the grid, here and at the backend, and unpinned again. */
    @Test
    public void aSelectedPostIsPinnedOnTopAndUnpinned() throws Exception {
        String accountUuid = planPost();
        planPost();
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 2));
        GridViewModel grid = screen.homeFragment.getGridFragment().viewModel;
        // The second item model is captured before pinning, to check it is the one that moves to
        // the top.
        PhotoContainerItemModel second = (PhotoContainerItemModel) grid.getItemModelsLive().getValue().get(1);
        select(screen);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
        // Child 1, the second post, is selected for pinning.
        postGrid(screen).getChildAt(1).performClick();
        screen.findViewById(R.id.option_pin).performClick();
        // The pinned post now heads the model list; for a first post pinned it would already be at
        // 0, so the second is used to show the move.
        assertTrue(waitFor(() -> ((PhotoContainerItemModel) grid.getItemModelsLive().getValue().get(0)).isPinned));
        assertEquals(second.containerId, ((PhotoContainerItemModel) grid.getItemModelsLive().getValue().get(0)).containerId);
        // The backend's pinned_container list holds the container; the id is compared as a string
        // because getAsString reads the JSON number as text.
        assertEquals(String.valueOf(second.containerId), call("GET", "sequences/" + accountUuid + "/pinned_container", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());
        // After pinning, the pinned post sits at child 0, so that is the one selected for
        // unpinning.
        postGrid(screen).getChildAt(0).performClick();
        screen.findViewById(R.id.option_unpin).performClick();
        // Unpinning clears both the backend's pinned list and the first item's pinned flag.
        assertTrue(waitFor(() -> call("GET", "sequences/" + accountUuid + "/pinned_container", null).getAsJsonArray("data").size() == 0
                && !((PhotoContainerItemModel) grid.getItemModelsLive().getValue().get(0)).isPinned));
    }

    /** A post the account published on its platform shows below the plan, and a tap opens the platform's preview of it. */
    @Test
    public void aPublishedPinOpensInThePinterestPreview() throws Exception {
        // An empty JsonObject is passed as the account's extra data; the platform string picks the
        // account kind.
        backend.connectAccount("ann@example.com", "PINTEREST", new JsonObject());
        // The published post has a caption and a media URL on the backend, and the caption is what
        // the preview should show.
        backend.publishOnPlatform(activeAccountUuid(), "post", "Our spring pin", backend.url() + "/media/pin.jpg");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        // The published item is the only child, so child 0 is it.
        postGrid(screen).getChildAt(0).performClick();
        Fragment grid = screen.homeFragment.getGridFragment();
        // The preview is looked up by its tag in the grid's child manager; the caption check needs
        // the view, so the view is tested for null before it.
        assertTrue(waitFor(() -> grid.getChildFragmentManager().findFragmentByTag("pinterest_preview_dialog") instanceof PinterestPreviewFragment
                && grid.getChildFragmentManager().findFragmentByTag("pinterest_preview_dialog").getView() != null
                && "Our spring pin".contentEquals(((TextView) grid.getChildFragmentManager().findFragmentByTag("pinterest_preview_dialog")
                        .requireView().findViewById(R.id.text_view_caption)).getText())));
    }

    /** A published Instagram post offers its options; their Preview opens the post's preview, whose help button shows the tooltip about missing posts. */
    @Test
    public void thePostPreviewsHelpShowsItsTooltip() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        backend.publishOnPlatform(activeAccountUuid(), "post", "Our spring post", backend.url() + "/media/post.jpg");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        postGrid(screen).getChildAt(0).performClick();
        Fragment grid = screen.homeFragment.getGridFragment();
        // The option sheet must be resumed, not only added, before its buttons are used.
        assertTrue(waitFor(() -> optionSheet(grid) instanceof InstagramPostOptionDialog && optionSheet(grid).isResumed()));
        // Pin is offered for a published Instagram post.
        assertEquals(View.VISIBLE, optionSheet(grid).requireView().findViewById(R.id.button_pin).getVisibility());
        optionSheet(grid).requireView().findViewById(R.id.button_preview).performClick();
        // The preview fragment is found by tag, and its view must exist before its tooltip button
        // is tapped.
        assertTrue(waitFor(() -> grid.getChildFragmentManager().findFragmentByTag("post_preview_dialog") != null
                && grid.getChildFragmentManager().findFragmentByTag("post_preview_dialog").getView() != null));
        grid.getChildFragmentManager().findFragmentByTag("post_preview_dialog").requireView().findViewById(R.id.button_tooltip).performClick();
        // The tooltip is the application's latest popup window; its content view is a TextView
        // carrying the tooltip string.
        assertTrue(waitFor(() -> tooltip(screen) != null && tooltip(screen).isShowing()
                && screen.getString(R.string.post_preview_tooltip_description).contentEquals(((TextView) tooltip(screen).getContentView()).getText())));
    }

    /** A published Instagram post's "add missing content" asks for a placeholder, whose add opens a one-photo upload for that post. */
    @Test
    public void aPublishedPostsMissingContentOpensItsPlaceholderUpload() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // publishOnPlatform returns the platform item's id, which the upload config must name as
        // its placeholder target.
        String id = backend.publishOnPlatform(activeAccountUuid(), "post", "Our spring post", backend.url() + "/media/post.jpg");
        MainActivity screen = (MainActivity) AppStart.launch();
        // isEditor is waited on as well, since the user's role comes with the active account's
        // state, which can arrive after the grid.
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1 && screen.getMainViewModel().getUiState().isEditor));
        postGrid(screen).getChildAt(0).performClick();
        Fragment grid = screen.homeFragment.getGridFragment();
        assertTrue(waitFor(() -> optionSheet(grid) instanceof InstagramPostOptionDialog && optionSheet(grid).isResumed()));
        optionSheet(grid).requireView().findViewById(R.id.button_missing_content).performClick();
        // The placeholder dialog is a child of the grid fragment and must be resumed before its
        // add button is used.
        assertTrue(waitFor(() -> inGrid(grid, AddPlaceholderDialog.class) != null && inGrid(grid, AddPlaceholderDialog.class).isResumed()));
        inGrid(grid, AddPlaceholderDialog.class).requireView().findViewById(R.id.button_accent).performClick();
        assertTrue(waitFor(() -> inGrid(grid, UploadDialog.class) != null));
        // The upload config travels in the dialog's arguments under UPLOAD_CONFIG_KEY.
        UploadConfig config = inGrid(grid, UploadDialog.class).requireArguments().getParcelable("UPLOAD_CONFIG_KEY");
        assertEquals(id, config.getPlaceholderTargetId());
        // An upload limit of 1 is what makes it a one-photo upload.
        assertEquals(1, config.getUploadLimit());
    }

    /** A published Instagram post's "recreate for TikTok" makes a draft of it on the brand's TikTok account, and the app says so. */
    @Test
    public void aPublishedPostIsRecreatedForTheBrandsTikTok() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // A TikTok account is joined to the brand of the active Instagram account, and its uuid is
        // used to read its grid.
        String tiktokUuid = connectToActiveBrand("tiktok");
        backend.publishOnPlatform(activeAccountUuid(), "post", "Our spring post", backend.url() + "/media/post.jpg");
        MainActivity screen = (MainActivity) AppStart.launch();
        // getAccountsForBrand is 2 only once the app has loaded both the Instagram and the TikTok
        // account of the brand, which the recreate option is offered for.
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1 && screen.getMainViewModel().getUiState().isEditor
                && screen.getMainViewModel().getAccountsForBrand().size() == 2));
        postGrid(screen).getChildAt(0).performClick();
        Fragment grid = screen.homeFragment.getGridFragment();
        assertTrue(waitFor(() -> optionSheet(grid) instanceof InstagramPostOptionDialog && optionSheet(grid).isResumed()));
        // Recreate goes straight to the backend; there is no selection or platform list on this
        // path.
        optionSheet(grid).requireView().findViewById(R.id.button_recreate_tiktok).performClick();
        // The TikTok account's grid starts empty, so 1 entry is the recreated draft.
        assertTrue(waitFor(() -> call("GET", "grid/" + tiktokUuid + "/post", null).getAsJsonArray("data").size() == 1));
        JsonObject draft = call("GET", "grid/" + tiktokUuid + "/post", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Our spring post", draft.get("caption").getAsString());
        // The draft's first media URL is the published post's media URL, so the media was carried
        // over, not only the caption.
        assertEquals(backend.url() + "/media/post.jpg", draft.getAsJsonArray("post_media").get(0).getAsJsonObject().get("url").getAsString());
        // The confirmation is a RegularBottomTwoOptionsDialog among the grid fragment's children.
        assertTrue(waitFor(() -> grid.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RegularBottomTwoOptionsDialog)));
    }

    /** A published post's "hide from grid" takes it off the grid; without a TikTok account of the brand no recreate for TikTok is offered. */
    @Test
    public void aPublishedPostIsHiddenFromTheGrid() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        backend.publishOnPlatform(activeAccountUuid(), "post", "Our spring post", backend.url() + "/media/post.jpg");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        postGrid(screen).getChildAt(0).performClick();
        Fragment grid = screen.homeFragment.getGridFragment();
        assertTrue(waitFor(() -> optionSheet(grid) instanceof InstagramPostOptionDialog && optionSheet(grid).isResumed()));
        // With no TikTok account on the brand, the recreate button is GONE instead of only
        // disabled.
        assertEquals(View.GONE, optionSheet(grid).requireView().findViewById(R.id.button_recreate_tiktok).getVisibility());
        optionSheet(grid).requireView().findViewById(R.id.button_hide_from_grid).performClick();
        // Hiding leaves the adapter empty, as the published post was the grid's only item.
        assertTrue(waitFor(() -> postGrid(screen).getAdapter().getItemCount() == 0));
    }

    /** A post the platform took as a reel stands on the post grid as a placeholder; its preview's unpublish takes it back into the plan. */
    @Test
    public void aReelPlaceholderIsUnpublishedFromItsPreview() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // A planned container is created first, and its id is then published as a reel by the
        // backend.
        int id = call("POST", "post_containers", "{\"account_uuid\":\"" + activeAccountUuid() + "\",\"caption\":\"our reel\"}")
                .getAsJsonObject("data").get("id").getAsInt();
        backend.publishAsReel(id, backend.url() + "/media/reel.mp4");
        MainActivity screen = (MainActivity) AppStart.launch();
        // The index is kept in an array because a lambda can only capture effectively final
        // locals, and this one is written inside the lambda.
        int[] at = {-1};
        // The loop scans the item models for a placeholder, keeping the last match, and also waits
        // until that position has a bound view holder so it can be tapped.
        assertTrue(waitFor(() -> {
            if (postGrid(screen) == null) return false;
            java.util.List<?> items = screen.homeFragment.getGridFragment().viewModel.getItemModelsLive().getValue();
            for (int i = 0; items != null && i < items.size(); i++) {
                if (items.get(i) instanceof SocialNetworkItemModel && ((SocialNetworkItemModel) items.get(i)).isPlaceholder) at[0] = i;
            }
            return at[0] >= 0 && postGrid(screen).findViewHolderForAdapterPosition(at[0]) != null;
        }));
        // The holder's item view is tapped because the placeholder need not be the first child.
        postGrid(screen).findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        // The same array trick keeps the preview fragment found inside the lambda for use after
        // it.
        Fragment[] preview = {null};
        // This preview is found in the home fragment's child manager, not the grid's, and its own
        // view model's editor flag must be TRUE before unpublish is tapped.
        assertTrue(waitFor(() -> (preview[0] = screen.homeFragment.getChildFragmentManager().findFragmentByTag("post_preview_dialog")) instanceof ReelPlaceholderFragment
                && preview[0].getView() != null && Boolean.TRUE.equals(new ViewModelProvider(preview[0]).get(ReelPlaceholderFragmentViewModel.class).getEditorLiveData().getValue())));
        preview[0].requireView().findViewById(R.id.button_unpublish).performClick();
        // Either state shows the preview is going: removing while the transaction runs, or no
        // longer added once it finished.
        assertTrue(waitFor(() -> preview[0].isRemoving() || !preview[0].isAdded()));
        JsonObject container = call("GET", "post_containers/" + id, null).getAsJsonObject("data");
        // The container is back in the plan when posted_at is absent or JSON null.
        assertTrue(!container.has("posted_at") || container.get("posted_at").isJsonNull());
    }

    private static <T extends Fragment> T inGrid(Fragment grid, Class<T> kind) {
        // Gives the first child fragment of the grid of the given type, whether or not its view
        // exists yet, or null if none.
        return grid.getChildFragmentManager().getFragments().stream().filter(kind::isInstance).map(kind::cast).findFirst().orElse(null);
    }

    /** A published TikTok post is pinned to the grid from its options, here and at the backend, and unpinned again. */
    @Test
    public void aPublishedTikTokPostIsPinnedFromItsOptions() throws Exception {
        backend.connectAccount("ann@example.com", "TIKTOK", new JsonObject());
        String accountUuid = activeAccountUuid();
        // The platform item's id is kept to compare with the pinned item model's id.
        String id = backend.publishOnPlatform(accountUuid, "post", "Our spring video", backend.url() + "/media/video.jpg");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        // The grid's view model is read for the pinned flag of the first item.
        GridViewModel grid = screen.homeFragment.getGridFragment().viewModel;
        postGrid(screen).getChildAt(0).performClick();
        Fragment page = screen.homeFragment.getGridFragment();
        // On a TikTok account the same tag gives a TikTokPostOptionDialog.
        assertTrue(waitFor(() -> optionSheet(page) instanceof TikTokPostOptionDialog && optionSheet(page).isResumed()));
        optionSheet(page).requireView().findViewById(R.id.button_pin).performClick();
        // The backend's pinned list has one entry and the first item model shows pinned; both must
        // hold at once.
        assertTrue(waitFor(() -> call("GET", "sequences/" + accountUuid + "/pinned_container", null).getAsJsonArray("data").size() == 1
                && ((SocialNetworkItemModel) grid.getItemModelsLive().getValue().get(0)).isPinned));
        // The pinned entry's type is published_container, which sets it apart from a planned
        // container pinned earlier in the file.
        assertEquals("published_container", call("GET", "sequences/" + accountUuid + "/pinned_container", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("pinned_item_type").getAsString());
        assertEquals(id, ((SocialNetworkItemModel) grid.getItemModelsLive().getValue().get(0)).id);
        // A second tap opens the option sheet anew, this time for a pinned post.
        postGrid(screen).getChildAt(0).performClick();
        // The unpin button shows once the sheet knows the post is pinned, so the wait covers its
        // visibility as well.
        assertTrue(waitFor(() -> optionSheet(page) != null && optionSheet(page).isResumed()
                && optionSheet(page).requireView().findViewById(R.id.button_unpin).getVisibility() == View.VISIBLE));
        optionSheet(page).requireView().findViewById(R.id.button_unpin).performClick();
        assertTrue(waitFor(() -> call("GET", "sequences/" + accountUuid + "/pinned_container", null).getAsJsonArray("data").size() == 0
                && !((SocialNetworkItemModel) grid.getItemModelsLive().getValue().get(0)).isPinned));
    }

    private static Fragment optionSheet(Fragment grid) {
        // Every option sheet in these tests is added to the grid's child manager under this tag;
        // null when none is shown.
        return grid.getChildFragmentManager().findFragmentByTag("post_option_dialog");
    }

    private static PopupWindow tooltip(MainActivity screen) {
        // The latest popup window the application recorded under Robolectric; null if none was
        // shown.
        return shadowOf(screen.getApplication()).getLatestPopupWindow();
    }

    /** An Instagram account whose migration runs: the main screen opens the migration's progress dialog, once. */
    @Test
    public void aRunningMigrationOpensItsProgressDialog() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // The migration is started at the backend before launch, so the main screen finds it
        // running on its first load.
        backend.startMigration("Ann", "posts");
        MainActivity screen = (MainActivity) AppStart.launch();
        // A count of exactly 1 checks that the progress dialog is opened once, not once per load
        // of the state.
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof InstaMigrationDialog).count() == 1));
    }

    /** A selected post is recreated on the brand's other platform (Pinterest), at the backend, and the app says so. */
    @Test
    public void aSelectedPostIsRecreatedOnTheBrandsPinterest() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // A Pinterest account is joined to the active account's brand, so the recreate dialog has
        // one platform to offer.
        String pinterestUuid = connectToActiveBrand("pinterest");
        // remote_url gives the container media, which the copy on Pinterest is checked for below.
        call("POST", "post_containers", "{\"account_uuid\":\"" + activeAccountUuid() + "\",\"caption\":\"spring\",\"remote_url\":\"" + backend.url() + "/media/a.jpg\"}");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        select(screen);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
        postGrid(screen).getChildAt(0).performClick();
        // Recreate must be both shown and enabled once the post is selected.
        assertTrue(waitFor(() -> screen.findViewById(R.id.option_recreate).getVisibility() == View.VISIBLE && screen.findViewById(R.id.option_recreate).isEnabled()));
        screen.findViewById(R.id.option_recreate).performClick();
        // The recreate dialog is a child of the activity's fragment manager, unlike the option
        // sheets, which belong to the grid.
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RecreateOptionsDialog && f.getView() != null)));
        RecreateOptionsDialog dialog = (RecreateOptionsDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecreateOptionsDialog).findFirst().get();
        RecyclerView platforms = dialog.requireView().findViewById(R.id.rv_platforms);
        // One row, for the brand's one other account.
        assertTrue(waitFor(() -> platforms.getChildCount() == 1));
        platforms.getChildAt(0).performClick();
        // The Pinterest account's grid starts empty, so 1 entry is the copy.
        assertTrue(waitFor(() -> call("GET", "grid/" + pinterestUuid + "/post", null).getAsJsonArray("data").size() == 1));
        JsonObject copy = call("GET", "grid/" + pinterestUuid + "/post", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("spring", copy.get("caption").getAsString());
        assertEquals(backend.url() + "/media/a.jpg", copy.getAsJsonArray("post_media").get(0).getAsJsonObject().get("url").getAsString());
        Fragment grid = screen.homeFragment.getGridFragment();
        // The confirmation appears in the grid fragment, not in the dialog that started the
        // recreate.
        assertTrue(waitFor(() -> grid.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RegularBottomTwoOptionsDialog)));
    }

    /** A platform that can't take the selected post (YouTube, for a photo) is dimmed in the recreate dialog; its tap says why and recreates nothing. */
    @Test
    public void aPlatformThatCantTakeThePostSaysWhy() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // A YouTube account on the brand gives the recreate dialog a platform that cannot take a
        // photo post.
        String youtubeUuid = connectToActiveBrand("youtube");
        call("POST", "post_containers", "{\"account_uuid\":\"" + activeAccountUuid() + "\",\"caption\":\"spring\",\"remote_url\":\"" + backend.url() + "/media/a.jpg\"}");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        select(screen);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.getMainViewModel().getSelectionMode().getValue())));
        postGrid(screen).getChildAt(0).performClick();
        assertTrue(waitFor(() -> screen.findViewById(R.id.option_recreate).getVisibility() == View.VISIBLE && screen.findViewById(R.id.option_recreate).isEnabled()));
        screen.findViewById(R.id.option_recreate).performClick();
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RecreateOptionsDialog && f.getView() != null)));
        RecreateOptionsDialog dialog = (RecreateOptionsDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecreateOptionsDialog).findFirst().get();
        RecyclerView platforms = dialog.requireView().findViewById(R.id.rv_platforms);
        assertTrue(waitFor(() -> platforms.getChildCount() == 1));
        // A dimmed row is drawn at alpha 0.3, within a tolerance of 0.001 for the float.
        assertEquals(0.3f, platforms.getChildAt(0).getAlpha(), 0.001f);
        platforms.getChildAt(0).performClick();
        // The warning shows in a child fragment of the recreate dialog, found by its tv_subtitle
        // text.
        assertTrue(waitFor(() -> dialog.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && f.getView().findViewById(R.id.tv_subtitle) != null
                && screen.getString(R.string.youtube_recreate_warning).contentEquals(((TextView) f.getView().findViewById(R.id.tv_subtitle)).getText()))));
        // Checked after the warning has appeared, so the tap had its chance to act and still made
        // nothing.
        assertEquals(0, call("GET", "grid/" + youtubeUuid + "/post", null).getAsJsonArray("data").size());
    }

    /** A Facebook draft's row offers its options (the list's more button); their delete removes the post. */
    @Test
    public void aFacebookDraftsRowOptionsDeleteIt() throws Exception {
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        // planPost runs after connectAccount and reads the active account at that time, so the
        // post lands on the account now active.
        String accountUuid = planPost();
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        // The row shows the caption planPost gave the post.
        assertTrue("first post".contentEquals(((TextView) postGrid(screen).getChildAt(0).findViewById(R.id.tvCaption)).getText()));
        // ivMore is the row's more button, which opens the options instead of the row tap.
        postGrid(screen).getChildAt(0).findViewById(R.id.ivMore).performClick();
        Fragment grid = screen.homeFragment.getGridFragment();
        assertTrue(waitFor(() -> shown(grid, FacebookDraftOptionDialog.class) != null));
        // Delete asks again in a DeleteContainerDialog before anything is removed.
        shown(grid, FacebookDraftOptionDialog.class).requireView().findViewById(R.id.button_delete).performClick();
        assertTrue(waitFor(() -> shown(grid, DeleteContainerDialog.class) != null));
        shown(grid, DeleteContainerDialog.class).requireView().findViewById(R.id.button_delete_permanently).performClick();
        // The post is gone from the backend, not only from the list.
        assertTrue(waitFor(() -> call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data").size() == 0));
    }

    /** A post published on Facebook offers its options from its row; Repost plans it again, as a draft. */
    @Test
    public void aPublishedFacebookPostIsRepostedAsADraft() throws Exception {
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        String accountUuid = activeAccountUuid();
        // The published post's caption and media are what the reposted draft must carry.
        backend.publishOnPlatform(accountUuid, "post", "Our spring post", backend.url() + "/media/post.jpg");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        postGrid(screen).getChildAt(0).findViewById(R.id.ivMore).performClick();
        Fragment grid = screen.homeFragment.getGridFragment();
        assertTrue(waitFor(() -> shown(grid, FacebookPublishedOptionDialog.class) != null));
        shown(grid, FacebookPublishedOptionDialog.class).requireView().findViewById(R.id.button_repost).performClick();
        // The account's plan starts empty, so 1 entry is the reposted draft.
        assertTrue(waitFor(() -> call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data").size() == 1));
        JsonObject draft = call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Our spring post", draft.get("caption").getAsString());
        assertEquals(backend.url() + "/media/post.jpg", draft.getAsJsonArray("post_media").get(0).getAsJsonObject().get("url").getAsString());
    }

    /** The dialog of type shown by the grid, once its view is made. */
    private static <T extends Fragment> T shown(Fragment grid, Class<T> type) {
        // Unlike inGrid this also requires a view, so callers can go straight to requireView.
        return grid.getChildFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .filter(f -> f.getView() != null).findFirst().orElse(null);
    }

    /** Connects the user's account on platform to the brand of the active account, as the connect screens do; gives its uuid. */
    private String connectToActiveBrand(String platform) throws Exception {
        // The user object lists the accounts and the businesses with their brands; the brand is
        // found in two steps.
        JsonObject user = call("GET", "user", null).getAsJsonObject("data");
        // -1 stays when no account matches the active one.
        int brandId = -1;
        for (JsonElement account : user.getAsJsonArray("accounts")) {
            // The active account is the one whose id equals active_account, and its brand_id names
            // the brand.
            if (account.getAsJsonObject().get("id").getAsInt() == user.get("active_account").getAsInt()) {
                brandId = account.getAsJsonObject().get("brand_id").getAsInt();
            }
        }
        // Stays null when no brand has that id.
        String brandUuid = null;
        // Brands sit inside businesses, so both levels are walked.
        for (JsonElement business : user.getAsJsonArray("businesses")) {
            for (JsonElement brand : business.getAsJsonObject().getAsJsonArray("business_brands")) {
                if (brand.getAsJsonObject().get("id").getAsInt() == brandId) {
                    brandUuid = brand.getAsJsonObject().get("uuid").getAsString();
                }
            }
        }
        // The backend's sign-in takes the platform in upper case, e.g. "tiktok" becomes "TIKTOK",
        // and returns a code to trade for a token.
        String code = backend.signInOnPlatform("ann@example.com", platform.toUpperCase());
        // TikTok takes the code in a POST body and the brand under "uid", where the other
        // platforms use a GET with a query and "brand".
        if (platform.equals("tiktok")) {
            String tiktokToken = call("POST", "tiktok/authorize", "{\"auth_code\":\"" + code + "\"}").getAsJsonObject("data").get("access_token").getAsString();
            return call("POST", "tiktok/update", "{\"uid\":\"" + brandUuid + "\",\"access_token\":\"" + tiktokToken + "\"}")
                    .getAsJsonObject("data").getAsJsonObject("account").get("uuid").getAsString();
        }
        // The path is the platform name plus its authorize step: "pinterest" gives
        // pinterest/authorize?code=…, "youtube" gives youtube/authorize_android?code=….
        String accessToken = call("GET", platform + (platform.equals("youtube") ? "/authorize_android" : "/authorize") + "?code=" + code, null).getAsJsonObject("data").get("access_token").getAsString();
        // The update links the new account to the brand, and the account's uuid is read from
        // data.account.
        return call("POST", platform + "/update", "{\"brand\":\"" + brandUuid + "\",\"access_token\":\"" + accessToken + "\"}")
                .getAsJsonObject("data").getAsJsonObject("account").get("uuid").getAsString();
    }

    /** A pull on the grid fetches the account's posts again: one planned meanwhile on another device shows. */
    @Test
    public void aPullOnTheGridFetchesItsPostsAgain() throws Exception {
        String accountUuid = planPost();
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 1));
        // The second post is added after the grid has loaded, so only a new fetch can show it.
        call("POST", "post_containers", "{\"account_uuid\":\"" + accountUuid + "\",\"caption\":\"second post\"}");
        RecyclerView grid = postGrid(screen);
        // The pull starts near the top of the grid, at y = 5, in the middle of its width.
        touch(grid, MotionEvent.ACTION_DOWN, grid.getWidth() / 2f, 5);
        // Moves run from y = 25 to 405 in steps of 20, that is 20 moves and a 400-pixel pull, each
        // with its own slice of looper time.
        for (int y = 25; y <= 405; y += 20) {
            touch(grid, MotionEvent.ACTION_MOVE, grid.getWidth() / 2f, y);
        }
        touch(grid, MotionEvent.ACTION_UP, grid.getWidth() / 2f, 405);
        // The grid's parent is the SwipeRefreshLayout that handles the pull.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) grid.getParent();
        // Refreshing right after release shows the pull was long enough to trigger.
        assertTrue(pull.isRefreshing());
        // The spinner tells its listener at the end of its animation, which only a drawn frame runs: here it is told at once.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The refresh ends when the two posts are in the adapter and the spinner is off.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2 && !pull.isRefreshing()));
    }

    /** A post held and dragged onto the next one takes its place, here and at the backend. */
    @Test
    public void aDraggedPostTakesTheNextPlace() throws Exception {
        String accountUuid = planPost();
        planPost();
        JsonArray before = call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getChildCount() == 2));
        RecyclerView grid = postGrid(screen);
        // The first cell is the one held and dragged.
        View first = grid.getChildAt(0);
        // The touch starts at the centre of the first cell, in the grid's coordinates.
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        // The main looper runs past the long-press timeout, by 100 ms, so the hold counts as a
        // long press and starts the drag before any move.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // Moves go right in 10-pixel steps to one cell width plus 10; for a width of 200 that is
        // 21 moves, ending 210 pixels right, over the next cell.
        for (int dx = 10; dx <= first.getWidth() + 10; dx += 10) {
            touch(grid, MotionEvent.ACTION_MOVE, x + dx, y);
        }
        // Release happens where the last move ended.
        touch(grid, MotionEvent.ACTION_UP, x + first.getWidth() + 10, y);
        GridViewModel model = screen.homeFragment.getGridFragment().viewModel;
        // The backend's first entry and the first item model must both be the post that was second
        // before.
        assertTrue(waitFor(() -> call("GET", "grid/" + accountUuid + "/post", null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").equals(before.get(1).getAsJsonObject().get("id"))
                && ((PhotoContainerItemModel) model.getItemModelsLive().getValue().get(0)).containerId
                        == before.get(1).getAsJsonObject().get("id").getAsInt()));
    }

    /** A story the Instagram account published shows in the story grid, and a tap opens it at its address on the platform. */
    @Test
    public void aPublishedStoryOpensAtItsAddress() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        String id = backend.publishOnPlatform(activeAccountUuid(), "story", "Our spring story", backend.url() + "/media/story.jpg");
        MainActivity screen = (MainActivity) AppStart.launch();
        // The post grid appears first, which shows the home fragment's pages exist before the tab
        // is switched.
        assertTrue(waitFor(() -> postGrid(screen) != null));
        ((com.google.android.material.tabs.TabLayout) screen.homeFragment.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertTrue(waitFor(() -> storyGrid(screen) != null && storyGrid(screen).getChildCount() == 1));
        // A story does not land on the post grid.
        assertEquals(0, postGrid(screen).getChildCount());
        storyGrid(screen).getChildAt(0).performClick();
        android.content.Intent page = shadowOf(screen).getNextStartedActivity();
        // String.valueOf turns a null Uri into "null", so a missing address fails the comparison
        // instead of throwing.
        assertEquals("https://platform.example/p/" + id, String.valueOf(page.getData()));
    }

    /** Scrolled to its end, the post grid shows the next page of the account's published posts (12 a page). */
    @Test
    public void scrollingTheGridsEndLoadsTheNextPage() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // 14 posts make one full page of 12 and a second page of 2.
        for (int i = 0; i < 14; i++) {
            backend.publishOnPlatform(activeAccountUuid(), "post", "Post " + i, backend.url() + "/media/post.jpg");
        }
        MainActivity screen = (MainActivity) AppStart.launch();
        // The first fetch brings 12.
        assertTrue(waitFor(() -> postGrid(screen) != null && postGrid(screen).getAdapter().getItemCount() == 12));
        // 10000 pixels goes well past the end of 12 cells, which is what asks for the next page.
        postGrid(screen).scrollBy(0, 10000);
        // 14 = 12 from the first page + 2 from the second.
        assertTrue(waitFor(() -> postGrid(screen).getAdapter().getItemCount() == 14));
    }

    private static RecyclerView storyGrid(MainActivity screen) {
        // Same as postGrid but for the StoryGridFragment; both pages use R.id.recycler_view, so
        // the fragment's type tells them apart.
        for (Fragment page : screen.homeFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof StoryGridFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        // null until the story page has a view.
        return null;
    }

    /** One touch event on the view, at its own coordinates, now; the looper then runs what it set off. */
    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, for each event in turn.
        long now = android.os.SystemClock.uptimeMillis();
        // Meta state 0: no modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once the view has handled it.
        event.recycle();
        // Each event is followed by 20 ms of main-looper time, so a drag of 20 moves advances the
        // looper by 400 ms.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Plans a post for the user's active account from another device, through the REST API; gives the account's uuid. */
    private String planPost() throws Exception {
        String accountUuid = activeAccountUuid();
        // The caption is always "first post", which the Facebook draft test reads back from the
        // row.
        call("POST", "post_containers", "{\"account_uuid\":\"" + accountUuid + "\",\"caption\":\"first post\"}");
        return accountUuid;
    }

    private String activeAccountUuid() throws Exception {
        // Delegates with this test's backend and token.
        return activeAccountUuid(backend, token);
    }

    /** The uuid of the user's active account, as the REST API gives it. */
    static String activeAccountUuid(BackendStandIn backend, String token) throws Exception {
        // The user object gives accounts and the active account's id.
        JsonObject user = call(backend, token, "GET", "user", null).getAsJsonObject("data");
        String accountUuid = null;
        for (JsonElement account : user.getAsJsonArray("accounts")) {
            // The active account is the one whose id equals active_account.
            if (account.getAsJsonObject().get("id").getAsInt() == user.get("active_account").getAsInt()) {
                accountUuid = account.getAsJsonObject().get("uuid").getAsString();
            }
        }
        // null when no account matches.
        return accountUuid;
    }

    @Test
    public void theCreateButtonOpensTheUploadSheet() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        // The button waits for the account's role, which the active account's state brings.
        assertTrue(waitFor(() -> screen.getMainViewModel().getUiState().isEditor));
        // The media permissions are granted through the shadow application before the tap.
        shadowOf(screen.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        screen.findViewById(R.id.floating_action_menu).performClick();
        // The upload sheet is a child of the home fragment.
        assertTrue(waitFor(() -> screen.homeFragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof UploadDialog)));
    }

    /**
     * Turns the grid's selection mode on, once the main screen has taken the active account: a change of it resets
     * the filter, which ends the selection after the filter's 300 ms debounce.
     */
    static void select(MainActivity screen) throws Exception {
        // The wait is for the accounts to have loaded, which is the change that resets the filter.
        assertTrue(waitFor(() -> screen.getMainViewModel().getAccountsLive().getValue() != null));
        // 400 ms of looper time is past the 300 ms debounce, so the reset has run and cannot end
        // the selection started next.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        screen.homeFragment.requireView().findViewById(R.id.text_view_select).performClick();
    }

    static RecyclerView postGrid(MainActivity screen) {
        // Only a PostGridFragment with a view counts, so callers get null until the page is drawn
        // and check for it first.
        for (Fragment page : screen.homeFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof PostGridFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        // null while no post page has a view.
        return null;
    }

    /** One call to the stand-in's REST API with the user's token, as another device of the user makes it. */
    private JsonObject call(String method, String path, String json) throws Exception {
        // Delegates with this test's backend and token.
        return call(backend, token, method, path, json);
    }

    static JsonObject call(BackendStandIn backend, String token, String method, String path, String json) throws Exception {
        // The path is put after the API's /api/v4/ prefix, e.g. "grid/<uuid>/post" becomes
        // …/api/v4/grid/<uuid>/post.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        // Every call carries the user's bearer token, as the app's own requests do.
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // A null json sends no body, as for the GETs here.
        if (json != null) {
            // Output must be enabled before getOutputStream, or that call throws.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the stream ends the body before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws on an error status when the input stream is read, so a failing
        // call fails the test; a success is parsed as one JSON object.
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Runs the main looper for up to 30 s (a loaded machine is slow), while requests go to the stand-in and back, or until done. */
    static boolean waitFor(Callable<Boolean> done) throws Exception {
        // Up to 3000 rounds, each 10 ms of looper time and 10 ms real sleep; the sleep gives the
        // backend's threads time to answer, 3000 × 10 ms = 30 s at most.
        for (int i = 0; i < 3000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that turned true on the last
        // round still counts.
        return done.call();
    }
}

/*
 * Drives the post composer (CreatePageActivity) under Robolectric against a local HTTP backend
 * started before each test, with a registered user who has a connected Facebook account. Private
 * helpers build the composer the way the home grid routes to it. They also seed containers and
 * uploaded files at the backend through its REST endpoints, and read containers back as JSON, so a
 * test can compare what the screen did with what was stored. Most waits go through
 * OnboardingTest.runUntil or HomeGridTest.waitFor on a condition, so asynchronous saves and
 * dialogs are checked once they land rather than after a fixed delay.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.DeleteContainerDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RateDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity;
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig;
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadFromPage;
import com.symero.planyourgramScheduler.screens.imageViewer.ImageViewerActivity;
import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarCreatePageFragment;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel;
import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError;
import com.symero.planyourgramScheduler.screens.schedule.posting.PostingDialog;
import com.symero.planyourgramScheduler.screens.schedule.videoPlayer.VideoActivity;

import com.symero.planyourgramScheduler.utils.DateTimeUtils;

import draft.media.DraftMedia;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * For a signed-in user with a Facebook account, started from the launcher, the composer opens through
 * CreatePageContract as the home grid opens it, creates a post at the backend, and its save button schedules it
 * (the first schedule celebrated);
 * opened again with the post's id, it loads the post and saves an edit. From the composer: a stored post's
 * media shows in its list, and a tap opens an image in the viewer, a video in the player; a media deleted from its
 * options leaves the post. A scheduled post's image that the platform refuses is marked and takes the post off
 * auto-posting, as is a reel's video by what the backend reads of it, and a story of another shape is warned about; a post deleted from the composer leaves the grid.
 * The composer's calendar page schedules the post for the day and time picked there, and refuses a past one.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePageTest {

    /**
     * Set in signedIn before each test and handed to AppStart.stopBackend after it. Every direct
     * request in the helpers goes to its url().
     */
    private BackendStandIn backend;
    /**
     * The registered user's bearer token. The app gets it through ClearablePreferences, and each
     * helper request sends it in the Authorization header.
     */
    private String token;
    /**
     * Robolectric's application for the running test, cast to the app's own class. It is used for
     * preferences, the local data source, WorkManager and system services.
     */
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        // The order matters: the user must exist at the backend before an account can be connected
        // to that email. The token is stored in the preferences before any test launches an
        // activity.
        backend = AppStart.startBackend();
        token = MainScreenTest.register(backend, "ann@example.com");
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        new ClearablePreferences(app).setToken(token);
        // The AI post ideas offer over a post of one image (AIPostIdeasTest) is declined here.
        new ClearablePreferences(app).setDontShowAIIdeasGeneratorModal();
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aPostCreatedInTheComposerIsScheduledAtTheBackend() throws Exception {
        // The home grid's create button opens the composer on a new post of the Facebook account.
        com.symero.planyourgramScheduler.screens.main.MainActivity main = (com.symero.planyourgramScheduler.screens.main.MainActivity) AppStart.launch();
        assertTrue(HomeGridTest.waitFor(() -> main.getMainViewModel().getUiState().isEditor && "FB".equals(main.getMainViewModel().getUiState().platform)));
        main.findViewById(R.id.floating_action_menu).performClick();
        // The start happens asynchronously, so the test peeks until one is recorded and only then
        // takes it off the queue with getNextStartedActivity.
        assertTrue(HomeGridTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(CreatePageActivity.class.getName(), route.getComponent().getClassName());
        // setup() runs the built composer through create, start and resume with the recorded route
        // intent, as if the grid had launched it.
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class, route).setup().get();
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().updatedContainer != null));
        CreatePageViewModel viewModel = composer.getViewModel();
        assertEquals(token, viewModel.getAccount().getToken());
        assertTrue(OnboardingTest.runUntil(() -> viewModel.getState().isEditor));
        // The container was created at the backend when the composer opened. Nothing has been
        // scheduled yet, so scheduled_for is still absent there.
        int id = viewModel.getState().updatedContainer.getId();
        assertFalse(backendContainer("post", id).has("scheduled_for"));

        // What the caption field and the date picker hand the view model.
        viewModel.setCaption("Launch day");
        // Takes the same yyyy-MM-dd HH:mm:ss text that the backend stores, and the assertions
        // below expect it back unchanged in scheduled_for.
        viewModel.changeScheduledTimeAndAutoPost("2031-05-04 10:30:00");
        // The first post scheduled on the platform is celebrated.
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().stream()
                .anyMatch(dialog -> dialog instanceof CelebrationDialog)));
        // Save runs only after the celebration dialog has appeared, so the dialog is checked on
        // the schedule change itself, not on the save.
        composer.findViewById(R.id.text_view_save).performClick();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
        // The saved schedule is confirmed as the screen closes.
        assertEquals(composer.getString(R.string.schedule_success_message, "post"), ShadowToast.getTextOfLatestToast());
        // Read straight from the backend rather than from the view model, so this checks what the
        // save actually sent: the caption, the time and can_auto_post true.
        JsonObject saved = backendContainer("post", id);
        assertEquals("Launch day", saved.get("caption").getAsString());
        assertEquals("2031-05-04 10:30:00", saved.get("scheduled_for").getAsString());
        assertTrue(saved.get("can_auto_post").getAsBoolean());

        // Opened again from the grid, the composer loads the stored post; an edit is saved over it.
        CreatePageActivity reopened = openComposer(ContainerType.POST, id, "FB");
        assertEquals("Launch day", reopened.getViewModel().getState().updatedContainer.getCaption());
        reopened.getViewModel().setCaption("Launch week");
        reopened.findViewById(R.id.text_view_save).performClick();
        assertTrue(OnboardingTest.runUntil(reopened::isFinishing));
        assertEquals("Launch week", backendContainer("post", id).get("caption").getAsString());
        // An edit that changed only the caption leaves the stored schedule as it was.
        assertEquals("2031-05-04 10:30:00", backendContainer("post", id).get("scheduled_for").getAsString());
    }

    /** A post planned as an Instagram reel (a reel's origin), tapped on the home grid, opens in the composer as a reel. */
    @Test
    public void aReelPlannedOnThePostGridOpensAsAReel() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // The extra field text is placed ahead of account_uuid in the request body that
        // storedContainer builds, which is why it ends with a comma.
        int id = storedContainer("post", "https://example.com/reel.jpg", "\"platform_origin\":12,");
        com.symero.planyourgramScheduler.screens.main.MainActivity screen = (com.symero.planyourgramScheduler.screens.main.MainActivity) AppStart.launch();
        // Waits until the post grid exists and holds exactly the one seeded post before tapping
        // its first child.
        assertTrue(HomeGridTest.waitFor(() -> HomeGridTest.postGrid(screen) != null && HomeGridTest.postGrid(screen).getChildCount() == 1));
        HomeGridTest.postGrid(screen).getChildAt(0).performClick();
        Intent route = shadowOf(screen).getNextStartedActivity();
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class, route).setup().get();
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().updatedContainer != null));
        assertEquals(id, composer.getViewModel().getState().updatedContainer.getId());
        // The draft type (what the composer edits) is REEL, while the grid type (where the
        // container is listed) stays POST.
        assertEquals(ContainerType.REEL, composer.getDraftContainerType());
        assertEquals(ContainerType.POST, composer.getGridContainerType());
    }

    /** A post opened from a notification and gone from the account's grid is not available: Got it closes the composer. */
    @Test
    public void aPostGoneFromTheGridOpenedFromANotificationIsNotAvailable() throws Exception {
        Activity main = AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        int accountId = Executors.newSingleThreadExecutor().submit(local::getUser).get().getActiveAccountId();
        // Id 999 was never stored at the backend. This createIntent overload takes two more
        // booleans than the one openComposer uses.
        Intent route = CreatePageActivity.Companion.createIntent(main, ContainerType.POST, 999, accountId, "FB", false, true);
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class, route).setup().get();
        // A one-slot array lets the lambda hand back the dialog it found, since a lambda cannot
        // assign to a local variable.
        RegularBottomOneButtonDialog[] warning = new RegularBottomOneButtonDialog[1];
        // The condition both finds the dialog and waits for its view, because the button below is
        // looked up inside that view.
        assertTrue(OnboardingTest.runUntil(() -> (warning[0] = (RegularBottomOneButtonDialog) composer.getSupportFragmentManager().getFragments()
                .stream().filter(dialog -> dialog instanceof RegularBottomOneButtonDialog).findFirst().orElse(null)) != null
                && warning[0].getView() != null));
        // The not-available title is passed to the dialog as its arg_subtitle argument.
        assertEquals(composer.getString(R.string.post_not_available_title), warning[0].requireArguments().getString("arg_subtitle"));
        // The gray button is the one the test clicks; the composer then finishes.
        warning[0].requireView().findViewById(R.id.button_gray).performClick();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
    }

    @Test
    public void anInstagramStoryWithoutMediaIsScheduledAsAReminder() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // Auto posting stories is a paid plan's feature, which the trial has.
        backend.startTrial("ann@example.com", 7);
        // A null container id makes openComposer wait for a newly created story container before
        // returning.
        CreatePageActivity composer = openComposer(ContainerType.STORY, null, "IG_BUSINESS");
        CreatePageViewModel viewModel = composer.getViewModel();
        int id = viewModel.getState().updatedContainer.getId();
        viewModel.setCaption("Behind the scenes");
        viewModel.changeScheduledTimeAndAutoPost("2031-05-04 10:30:00");
        // Locally the story is marked for auto-posting right after scheduling. The backend's
        // stored can_auto_post, read after the save, is false for this story, which has no media.
        assertEquals(Boolean.TRUE, viewModel.getState().updatedContainer.getCanAutoPost());
        composer.findViewById(R.id.text_view_save).performClick();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
        JsonObject saved = backendContainer("story", id);
        assertEquals("2031-05-04 10:30:00", saved.get("scheduled_for").getAsString());
        assertFalse(saved.get("can_auto_post").getAsBoolean());
    }

    @Test
    public void anEmptyPostIsDeletedAndARefusedSaveKeepsTheComposerOpen() throws Exception {
        // A post saved with no caption and no media ends up hidden from the grid at the backend.
        // The record itself can still be read.
        CreatePageActivity empty = openComposer(ContainerType.POST, null, "FB");
        int emptyId = empty.getViewModel().getState().updatedContainer.getId();
        empty.findViewById(R.id.text_view_save).performClick();
        assertTrue(OnboardingTest.runUntil(empty::isFinishing));
        assertTrue(backendContainer("post", emptyId).get("is_hidden_from_grid").getAsBoolean());

        CreatePageActivity composer = openComposer(ContainerType.POST, null, "FB");
        int id = composer.getViewModel().getState().updatedContainer.getId();
        // Deletes the container behind the composer's back with a direct DELETE. The save that
        // follows then targets a container the backend no longer has.
        HttpURLConnection delete = (HttpURLConnection) new URL(backend.url() + "/api/v4/post_containers/" + id).openConnection();
        delete.setRequestMethod("DELETE");
        delete.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, delete.getResponseCode());
        composer.getViewModel().setCaption("Launch day");
        composer.findViewById(R.id.text_view_save).performClick();
        // The refused save shows a warning dialog as the only fragment, and the composer stays
        // open instead of finishing.
        assertTrue(OnboardingTest.runUntil(() -> !composer.getSupportFragmentManager().getFragments().isEmpty()));
        assertTrue(composer.getSupportFragmentManager().getFragments().get(0) instanceof RegularWarningBottomTwoOptionsDialog);
        assertFalse(composer.isFinishing());
    }

    /** The first comment (a plan's): its block opens the editor, and the comment and caption typed are saved with the post. */
    @Test
    public void theCaptionAndFirstCommentTypedAreSavedWithThePost() throws Exception {
        backend.startTrial("ann@example.com", 7);
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "FB");
        // Waits until the view model reports the first comment as allowed before touching the
        // comment block; the trial started above precedes this.
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().isFirstCommentAllowed));
        int id = composer.getViewModel().getState().updatedContainer.getId();
        EditText comment = composer.findViewById(R.id.et_comment);
        // The click is repeated inside the condition until the comment field holds focus, so the
        // test goes on only once the block has opened the editor.
        assertTrue(OnboardingTest.runUntil(() -> composer.findViewById(R.id.comment_block).performClick() && comment.hasFocus()));
        // Text is typed into the views rather than set on the view model, so the field listeners
        // that copy text into the post are covered too.
        comment.setText("First!");
        ((EditText) composer.findViewById(R.id.et_caption)).setText("Launch day");
        composer.findViewById(R.id.text_view_save).performClick();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
        // Polled because the save's request can still be running after the composer finishes;
        // backendField gives null until the comment is there.
        assertTrue(OnboardingTest.runUntil(() -> "First!".equals(backendField("post", id, "comment"))));
        assertEquals("Launch day", backendField("post", id, "caption"));
    }

    @Test
    public void backWithUnsavedChangesAsksFirstAndSavesOnRequest() throws Exception {
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "FB");
        int id = composer.getViewModel().getState().updatedContainer.getId();
        // The caption change counts as unsaved, so back shows a warning dialog instead of
        // finishing.
        composer.getViewModel().setCaption("Draft");
        composer.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(OnboardingTest.runUntil(() -> !composer.getSupportFragmentManager().getFragments().isEmpty()));
        assertFalse(composer.isFinishing());
        RegularWarningBottomTwoOptionsDialog dialog =
                (RegularWarningBottomTwoOptionsDialog) composer.getSupportFragmentManager().getFragments().get(0);
        // The gray button's callback is invoked directly, without a click on its view. It saves
        // the draft and closes the composer.
        dialog.getOnGrayButtonCallback().invoke();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
        assertTrue(OnboardingTest.runUntil(() -> "Draft".equals(backendField("post", id, "caption"))));
    }

    @Test
    public void aStoredPostsMediaShowsAndATapOpensTheImageViewerOrTheVideoPlayer() throws Exception {
        // Each seeded container holds one media; only the URL's extension, .jpg or .mp4, differs
        // between the image case and the video case.
        CreatePageActivity post = openComposer(ContainerType.POST, storedContainer("post", "https://cdn.example.com/photo.jpg"), "FB");
        Intent viewer = tapFirstMedia(post);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the media's remote URL exactly as it was given to the backend.
        assertEquals("https://cdn.example.com/photo.jpg", viewer.getStringExtra(ImageViewerActivity.EXTRA_IMAGE_URL));

        CreatePageActivity video = openComposer(ContainerType.POST, storedContainer("post", "https://cdn.example.com/clip.mp4"), "FB");
        assertEquals(VideoActivity.class.getName(), tapFirstMedia(video).getComponent().getClassName());

        // A reel's medias come as the reel's own (reel_media).
        CreatePageActivity reel = openComposer(ContainerType.REEL, storedContainer("reel", "https://cdn.example.com/reel.mp4"), "FB");
        assertEquals(VideoActivity.class.getName(), tapFirstMedia(reel).getComponent().getClassName());
    }

    @Test
    public void aMediaDeletedFromItsOptionsLeavesThePost() throws Exception {
        int id = storedContainer("post", "https://cdn.example.com/photo.jpg");
        CreatePageActivity composer = openComposer(ContainerType.POST, id, "FB");
        // The more icon on the tile opens one options sheet. The test waits for the sheet's view
        // before clicking inside it.
        firstMedia(composer).findViewById(R.id.iv_more).performClick();
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().size() == 1
                && composer.getSupportFragmentManager().getFragments().get(0).getView() != null));
        // Delete first asks for confirmation: a warning dialog replaces the options sheet as the
        // only fragment.
        composer.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.button_delete).performClick();
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().size() == 1
                && composer.getSupportFragmentManager().getFragments().get(0) instanceof RegularWarningBottomTwoOptionsDialog));
        ((RegularWarningBottomTwoOptionsDialog) composer.getSupportFragmentManager().getFragments().get(0)).getOnRedButtonCallback().invoke();
        RecyclerView list = composer.findViewById(R.id.recycler_view_images);
        // One item left means only the add tile, since a post with one media lists two items (see
        // firstMedia).
        assertTrue(OnboardingTest.runUntil(() -> list.getAdapter().getItemCount() == 1));
        // The backend's post_media array for the container is empty after the delete.
        assertEquals(0, backendContainer("post", id).getAsJsonArray("post_media").size());
    }

    @Test
    public void aMediaSavedFromItsOptionsGoesToTheDevicesPhotos() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG is uploaded, so the download path has actual image bytes to write.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        CreatePageActivity composer = openComposer(ContainerType.POST, storedContainer("post", uploaded("photo.png", "image/png", png.toByteArray())), "FB");
        // The device's type map (Robolectric's holds none).
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        firstMedia(composer).findViewById(R.id.iv_more).performClick();
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().size() == 1
                && composer.getSupportFragmentManager().getFragments().get(0).getView() != null));
        // The download button in the options sheet starts saving the media to the device's photos.
        composer.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.button_download).performClick();
        // The image is written to the photos' DCIM folder of the app, and the screen says so.
        assertTrue(OnboardingTest.runUntil(() -> shadowOf(composer.getContentResolver()).getInsertStatements().stream()
                .anyMatch(row -> row.getContentValues().getAsString("_display_name").endsWith("photo.png")
                        && "image/png".equals(row.getContentValues().getAsString("mime_type")))));
        // The confirmation text is searched across the whole content view. The condition also
        // waits for the view model's loading flag to be false again, so the download has fully
        // ended.
        View content = composer.findViewById(android.R.id.content);
        assertTrue(OnboardingTest.runUntil(() -> {
            ArrayList<View> found = new ArrayList<>();
            content.findViewsWithText(found, composer.getString(R.string.download_media_saved_to_photos), View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && Boolean.FALSE.equals(composer.getViewModel().isLoading().getValue());
        }));
    }

    /** The sheet's free stock: the stock's caption goes into the post's above its credit line, or a video refused is told of. */
    @Test
    public void theAddTileOpensTheUploadSheetForThePostAndItsFreeStockFillsTheCaption() throws Exception {
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "FB");
        int id = composer.getViewModel().getState().updatedContainer.getId();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        RecyclerView list = composer.findViewById(R.id.recycler_view_images);
        // On a new post with no media, position 0 of the list is the add tile.
        assertTrue(OnboardingTest.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().size() == 1));
        UploadDialog sheet = (UploadDialog) composer.getSupportFragmentManager().getFragments().get(0);
        // The sheet gets its configuration as a parcelable argument, which must point at this
        // container and name the draft page as its origin.
        UploadConfig config = sheet.requireArguments().getParcelable("UPLOAD_CONFIG_KEY");
        assertEquals(Integer.valueOf(id), config.getContainerId());
        assertEquals(UploadFromPage.DRAFT, config.getFromPage());

        // The sheet must be resumed and have a view before its free-content row can be clicked.
        assertTrue(OnboardingTest.runUntil(() -> sheet.getView() != null && sheet.isResumed()));
        sheet.requireView().findViewById(R.id.view_add_from_free_content).performClick();
        // Robolectric records the start for a result. The intent is kept and passed back to
        // receiveResult and startFreeContent below.
        Intent stock = shadowOf(composer).getNextStartedActivityForResult().intent;
        assertEquals(FreeContentActivity.class.getName(), stock.getComponent().getClassName());
        String credit = "Photo by Ann on Pexels";
        // The result carries the stock's caption and a credit line as extras, CAPTION and POSTFIX.
        shadowOf(composer).receiveResult(stock, Activity.RESULT_OK, new Intent().putExtra("CAPTION", "Sunset").putExtra("POSTFIX", credit));
        // Stock picked again goes above the credit, which stays once.
        composer.startFreeContent(stock);
        shadowOf(composer).receiveResult(shadowOf(composer).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("CAPTION", "Lake").putExtra("POSTFIX", credit));
        // After two picks the caption reads Sunset and Lake on their own lines, then a blank line,
        // then the single credit. The second pick's credit was not added again.
        assertEquals("Sunset\nLake\n\n" + credit, composer.getViewModel().getState().updatedContainer.getCaption());
        composer.startFreeContent(stock);
        shadowOf(composer).receiveResult(shadowOf(composer).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_HAS_VIDEO_IN_CAROUSEL_WARNING", true));
        assertEquals(composer.getString(R.string.facebook_carousels_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postNowAsksForACaptionThenPublishesTheFacebookPostOnConfirmation() throws Exception {
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "FB");
        CreatePageViewModel viewModel = composer.getViewModel();
        assertTrue(OnboardingTest.runUntil(() -> viewModel.getState().isEditor));
        int id = viewModel.getState().updatedContainer.getId();
        // Post now on a post with no caption and no media only shows a toast and opens no dialog.
        composer.findViewById(R.id.navigation_post_now).performClick();
        assertTrue(OnboardingTest.runUntil(() -> "Add a caption or a media to post.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(composer.getSupportFragmentManager().getFragments().isEmpty());

        // The caption is given to both the view model and the caption field before post now is
        // tried again.
        viewModel.setCaption("Live now");
        ((EditText) composer.findViewById(R.id.et_caption)).setText("Live now");
        composer.findViewById(R.id.navigation_post_now).performClick();
        // This time a single confirmation dialog opens instead of the toast.
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().size() == 1));
        RegularBottomTwoOptionsDialog confirm = (RegularBottomTwoOptionsDialog) composer.getSupportFragmentManager().getFragments().get(0);
        // The accent button confirms. The backend then holds the caption and a non-null posted_at,
        // which is polled because the request may finish after the composer closes.
        confirm.requireView().findViewById(R.id.button_accent).performClick();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
        assertTrue(OnboardingTest.runUntil(() -> "Live now".equals(backendField("post", id, "caption"))
                && backendField("post", id, "posted_at") != null));
    }

    @Test
    public void copyAndPostCopiesTheCaptionQueuesTheReminderAndOpensInstagram() throws Exception {
        backend.connectAccount("ann@example.com", "IG_PERSONAL", new JsonObject());
        int id = storedContainer("post", "https://cdn.example.com/photo.jpg");
        CreatePageActivity composer = openComposer(ContainerType.POST, id, "IG_PERSONAL");
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().isEditor));
        // Called only to wait until the seeded media's tile is bound before copy and post is
        // pressed.
        firstMedia(composer);
        composer.getViewModel().setCaption("Sunset");
        composer.findViewById(R.id.navigation_copy_and_post).performClick();
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().size() == 1
                && composer.getSupportFragmentManager().getFragments().get(0).isResumed()));
        // Idling the main looper lets the resumed posting dialog finish its pending view work
        // before its button is looked up.
        ShadowLooper.idleMainLooper();
        PostingDialog steps = (PostingDialog) composer.getSupportFragmentManager().getFragments().get(0);
        // The assertions after this click check its effects: the container id recorded as pending,
        // the caption on the clipboard, a unique work named copy_and_post_ plus the id enqueued, a
        // market link for the Instagram package started, and the posting dialog turned off for the
        // postIG_PERSONAL key.
        steps.requireView().findViewById(R.id.button_dont_show_again).performClick();
        assertTrue(OnboardingTest.runUntil(() -> new ClearablePreferences(app).hasContainerIdInCopyAndPostPendingSequence(id)));
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("Sunset", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        List<WorkInfo> reminder = WorkManager.getInstance(app).getWorkInfosForUniqueWork("copy_and_post_" + id).get();
        assertEquals(WorkInfo.State.ENQUEUED, reminder.get(0).getState());
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), shadowOf(composer).getNextStartedActivity().getData());
        assertFalse(new ClearablePreferences(app).shouldShowPostDialog("postIG_PERSONAL"));

        // Opened again, the composer asks whether the post went out; a yes marks it posted and ends the reminder.
        CreatePageActivity reopened = openComposer(ContainerType.POST, id, "IG_PERSONAL");
        // Reopening a container that is still pending shows a question dialog as the only
        // fragment; its accent button is the yes.
        assertTrue(OnboardingTest.runUntil(() -> reopened.getSupportFragmentManager().getFragments().size() == 1
                && reopened.getSupportFragmentManager().getFragments().get(0).isResumed()));
        ShadowLooper.idleMainLooper();
        reopened.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.button_accent).performClick();
        // Any failed read counts as not yet, so the poll keeps going until posted_at is stored.
        assertTrue(OnboardingTest.runUntil(() -> {
            try {
                return backendContainer("post", id).has("posted_at");
            } catch (Exception e) {
                return false;
            }
        }));
        // The yes clears the pending entry and cancels the unique reminder work, whose state reads
        // CANCELLED.
        assertFalse(new ClearablePreferences(app).hasContainerIdInCopyAndPostPendingSequence(id));
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("copy_and_post_" + id).get().get(0).getState());
    }

    @Test
    public void aScheduledTikTokImageThePlatformRefusesIsMarkedAndNotAutoPosted() throws Exception {
        backend.connectAccount("ann@example.com", "TIKTOK", new JsonObject());
        // TikTok takes JPEG and WebP images only: the image stored at the backend is a PNG.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Stored as an already scheduled TikTok post whose one media is the uploaded PNG.
        int id = storedContainer("post", uploaded("photo.png", "image/png", png.toByteArray()), "\"scheduled_for\":\"2031-05-04 10:30:00\",");
        CreatePageActivity composer = openComposer(ContainerType.POST, id, "TIKTOK");
        // The tile's error icon turns visible once the composer has found the media unfit.
        View error = firstMedia(composer).findViewById(R.id.iv_error);
        assertTrue(OnboardingTest.runUntil(() -> error.getVisibility() == View.VISIBLE));
        CreatePageViewModel viewModel = composer.getViewModel();
        // The refusal also turns auto-post off in the local container and sets the general
        // metadata error as the label, read through the getter of that name.
        assertEquals(Boolean.FALSE, viewModel.getState().updatedContainer.getCanAutoPost());
        assertEquals(Integer.valueOf(R.string.auto_post_error_video_meta_data_general),
                viewModel.getUiState().getValue().getTiktokPermissionLostErrorLabelRes());
    }

    @Test
    public void aScheduledInstagramStoryOfAnotherShapeIsWarnedAbout() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        ByteArrayOutputStream square = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", square);
        // A 4x4 image is square, not a story's shape. The warning is found by its fragment tag.
        int id = storedContainer("story", uploaded("square.png", "image/png", square.toByteArray()), "\"scheduled_for\":\"2031-05-04 10:30:00\",");
        CreatePageActivity composer = openComposer(ContainerType.STORY, id, "IG_BUSINESS");
        assertTrue(OnboardingTest.runUntil(() ->
                composer.getSupportFragmentManager().findFragmentByTag("STORIES_ASPECT_RATIO_WARNING_DIALOG_TAG") != null));
    }

    @Test
    public void aScheduledInstagramReelLongerThanInstagramTakesIsMarkedByTheBackendsReading() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // mp4(1000) declares a duration of 1000 seconds: 1,000,000 units at a timescale of 1000.
        int id = storedContainer("reel", uploaded("clip.mp4", "video/mp4", mp4(1000)), "\"scheduled_for\":\"2031-05-04 10:30:00\",");
        CreatePageActivity composer = openComposer(ContainerType.REEL, id, "IG_BUSINESS");
        View error = firstMedia(composer).findViewById(R.id.iv_error);
        assertTrue(OnboardingTest.runUntil(() -> error.getVisibility() == View.VISIBLE));
        CreatePageViewModel viewModel = composer.getViewModel();
        // The draft media list is read untyped, hence the cast to DraftMedia to reach its error.
        assertEquals(MediaMetaDataError.DURATION_LONG_REEL, ((DraftMedia) viewModel.getState().draftMedias.get(0)).errorMessage);
        // Tapping the error icon shows the long-reel duration message as a toast.
        error.performClick();
        assertEquals(composer.getString(R.string.auto_post_error_video_meta_data_duration_long_reel), ShadowToast.getTextOfLatestToast());
        // For a reel, the label is the reel form of the general metadata error.
        assertEquals(Integer.valueOf(R.string.auto_post_reel_error_video_meta_data_general),
                viewModel.getUiState().getValue().getTiktokPermissionLostErrorLabelRes());
    }

    @Test
    public void aPostDeletedFromTheComposerLeavesTheGrid() throws Exception {
        int id = storedContainer("post", "https://cdn.example.com/photo.jpg");
        CreatePageActivity composer = openComposer(ContainerType.POST, id, "FB");
        // The delete item opens DeleteContainerDialog; the test waits until it is the only
        // fragment and has a view.
        composer.findViewById(R.id.tv_delete).performClick();
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().size() == 1
                && composer.getSupportFragmentManager().getFragments().get(0) instanceof DeleteContainerDialog
                && composer.getSupportFragmentManager().getFragments().get(0).getView() != null));
        composer.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.button_delete_permanently).performClick();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
        // The GET still returns the container after a permanent delete; it is only flagged as
        // hidden from the grid.
        assertTrue(backendContainer("post", id).get("is_hidden_from_grid").getAsBoolean());
    }

    @Test
    public void theCalendarPageClosesWhenTheBrandsTimeZoneChanges() throws Exception {
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "FB");
        composer.findViewById(R.id.navigation_schedule).performClick();
        CalendarCreatePageFragment[] page = new CalendarCreatePageFragment[1];
        // Finds the calendar page among the composer's fragments and waits for its view; the
        // one-slot array carries it out of the lambda.
        assertTrue(OnboardingTest.runUntil(() -> (page[0] = (CalendarCreatePageFragment) composer.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CalendarCreatePageFragment).findFirst().orElse(null)) != null && page[0].getView() != null));
        ShadowLooper.idleMainLooper();
        assertTrue(page[0].isAdded());
        // The brand moves to another zone: the times shown no longer hold, and the page closes.
        CreatePageViewModel viewModel = composer.getViewModel();
        // The brand id is known only once the view model has loaded the brand.
        assertTrue(OnboardingTest.runUntil(() -> viewModel.getState().brand != null));
        int brandId = viewModel.getState().brand.getId();
        // Like every local data source call here, this runs on a separate thread, and get() blocks
        // until the update is done.
        Executors.newSingleThreadExecutor().submit(() -> {
            Brand brand = new RepositoryDataModule().provideLocalDateSource(app).getBrand(brandId);
            brand.setBrandTimezone("Pacific/Kiritimati");
            viewModel.getDataSource().updateBrandWithRoles(brand);
        }).get();
        // The page is expected to leave the fragment manager on its own once the brand's zone has
        // changed.
        assertTrue(OnboardingTest.runUntil(() -> !page[0].isAdded()));
    }

    @Test
    public void aDayAndTimePickedOnTheCalendarPageScheduleThePost() throws Exception {
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "FB");
        CreatePageViewModel viewModel = composer.getViewModel();
        int id = viewModel.getState().updatedContainer.getId();
        viewModel.setCaption("Launch day");
        // The composer's schedule button opens the calendar page, an hour from now.
        composer.findViewById(R.id.navigation_schedule).performClick();
        CalendarCreatePageFragment[] page = new CalendarCreatePageFragment[1];
        assertTrue(OnboardingTest.runUntil(() -> (page[0] = (CalendarCreatePageFragment) composer.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CalendarCreatePageFragment).findFirst().orElse(null)) != null && page[0].getView() != null));
        View view = page[0].requireView();
        // Holds the date the page opened on, the base for the expected time.
        Calendar start = Calendar.getInstance();
        start.setTime(page[0].selectedDate);

        // Two days back on the day wheel is past: saving shows the past-date dialog and leaves the post unscheduled.
        wheelArrow(view, 0, 0).performClick();
        wheelArrow(view, 0, 0).performClick();
        view.findViewById(R.id.text_view_save).performClick();
        // The past-date dialog lives in the page's child fragment manager, not the activity's.
        assertTrue(OnboardingTest.runUntil(() -> page[0].getChildFragmentManager().getFragments().stream()
                .anyMatch(dialog -> dialog instanceof RegularBottomOneButtonDialog)));
        // The refused save leaves scheduledFor null.
        assertNull(viewModel.getState().updatedContainer.getScheduledFor());

        // A tap on the day in the month moves the wheels to its start; two days on and ten hours pick 10:00 two days later.
        ViewGroup days = (ViewGroup) ((ViewGroup) view.findViewById(R.id.calendar_view)).getChildAt(1);
        assertTrue(OnboardingTest.runUntil(() -> dayCell(days, start.get(Calendar.DAY_OF_MONTH)) != null));
        dayCell(days, start.get(Calendar.DAY_OF_MONTH)).performClick();
        // Idling lets the wheels settle on the tapped day before the arrows move them.
        ShadowLooper.idleMainLooper();
        wheelArrow(view, 0, 2).performClick();
        wheelArrow(view, 0, 2).performClick();
        // Example: if the page opened on the 14th, the tap puts the wheels at the 14th at 00:00.
        // Two day clicks give the 16th, and ten hour clicks give 10:00, with minutes left at 0.
        for (int hour = 0; hour < 10; hour++) {
            wheelArrow(view, 1, 2).performClick();
        }
        // The expected time is built from start in the same steps and then formatted for the
        // brand's zone, as the view model stores it.
        Calendar picked = (Calendar) start.clone();
        picked.set(Calendar.HOUR_OF_DAY, 10);
        picked.set(Calendar.MINUTE, 0);
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        picked.add(Calendar.DAY_OF_MONTH, 2);
        String scheduledFor = DateTimeUtils.formatForZone(viewModel.getState().brandTimezone, picked.getTime());
        // The third schedule makes the rate prompt due; its yes marks the app reviewed.
        viewModel.getAccount().setReviewSchedulingCount(2);
        view.findViewById(R.id.text_view_save).performClick();
        // Either state shows the page's save has gone through and it is leaving.
        assertTrue(OnboardingTest.runUntil(() -> page[0].isRemoving() || !page[0].isAdded()));
        assertEquals(scheduledFor, viewModel.getState().updatedContainer.getScheduledFor());
        RateDialog[] rate = new RateDialog[1];
        assertTrue(OnboardingTest.runUntil(() -> (rate[0] = (RateDialog) composer.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof RateDialog).findFirst().orElse(null)) != null && rate[0].getView() != null));
        rate[0].requireView().findViewById(R.id.button_accent).performClick();
        assertTrue(OnboardingTest.runUntil(() -> viewModel.getAccount().isAppReviewed()));
        // The composer's own save still has to be clicked to send the schedule to the backend.
        composer.findViewById(R.id.text_view_save).performClick();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
        // The save's request runs on after the composer closes.
        assertTrue(OnboardingTest.runUntil(() -> {
            try {
                return backendContainer("post", id).has("scheduled_for");
            } catch (Exception e) {
                return false;
            }
        }));
        // The stored time must equal the one the view model held after the calendar page's save.
        assertEquals(scheduledFor, backendContainer("post", id).get("scheduled_for").getAsString());
    }

    /** The calendar page's wheel (0 day, 1 hour, 2 minute) and its arrow (0 back, 2 on). */
    private static View wheelArrow(View page, int wheel, int arrow) {
        // Walks wheel_day_picker's children by index, first the wheel and then the arrow within
        // it, so it depends on the picker's view order.
        return ((ViewGroup) ((ViewGroup) page.findViewById(R.id.wheel_day_picker)).getChildAt(wheel)).getChildAt(arrow);
    }

    private static View dayCell(ViewGroup days, int dayOfMonth) {
        // Each cell's text starts with the day number and a newline, so 4 followed by a newline
        // matches day 4 and not 14 or 24. Returns null when no cell matches, which the caller
        // polls on.
        for (int i = 0; i < days.getChildCount(); i++) {
            if (((TextView) days.getChildAt(i)).getText().toString().startsWith(dayOfMonth + "\n")) {
                return days.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aPastTimeTurnsTheTimeRedAndTheSaveButtonOff() throws Exception {
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "FB");
        View save = composer.findViewById(R.id.text_view_save);
        TextView time = composer.findViewById(R.id.tv_schedule_time);
        // A 2020 time is past: save becomes not clickable at half alpha and the time turns red.
        // The 2031 time afterwards restores full alpha and dark gray.
        composer.getViewModel().changeScheduledTimeAndAutoPost("2020-05-04 10:30:00");
        assertTrue(OnboardingTest.runUntil(() -> !save.isClickable()));
        // A delta of 0 demands the exact alpha value.
        assertEquals(0.5f, save.getAlpha(), 0f);
        assertEquals(composer.getColor(R.color.red), time.getCurrentTextColor());
        composer.getViewModel().changeScheduledTimeAndAutoPost("2031-05-04 10:30:00");
        assertTrue(OnboardingTest.runUntil(save::isClickable));
        assertEquals(1f, save.getAlpha(), 0f);
        assertEquals(composer.getColor(R.color.dark_gray), time.getCurrentTextColor());
    }

    @Test
    public void thePageShowsThePostsTimeCaptionAndStrategy() throws Exception {
        CreatePageActivity fresh = openComposer(ContainerType.POST, null, "FB");
        TextView freshTime = fresh.findViewById(R.id.tv_schedule_time);
        // A new post shows Unscheduled, and the schedule button reads Schedule.
        assertTrue(OnboardingTest.runUntil(() -> "Unscheduled".equals(freshTime.getText().toString())));
        assertEquals("Schedule", ((TextView) fresh.findViewById(R.id.navigation_schedule)).getText().toString());

        // Each field ends with a comma because storedContainer places the text before
        // account_uuid.
        int id = storedContainer("post", "https://cdn.example.com/photo.jpg", "\"caption\":\"Launch day\",\"scheduled_for\":\"2031-05-04 10:30:00\",");
        CreatePageActivity composer = openComposer(ContainerType.POST, id, "FB");
        TextView time = composer.findViewById(R.id.tv_schedule_time);
        assertTrue(OnboardingTest.runUntil(() -> "Launch day".equals(((EditText) composer.findViewById(R.id.et_caption)).getText().toString())));
        // The stored time (UTC) in the brand's time zone.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Example: at UTC itself, 2031-05-04 10:30:00 would read Sun, 4 May 10:30 AM; the brand's
        // zone can shift both the day and the hour.
        SimpleDateFormat shown = new SimpleDateFormat("EEE, d MMM h:mm a", Locale.ENGLISH);
        shown.setTimeZone(DateTimeUtils.getTimeZoneOrDefault(composer.getViewModel().getState().brandTimezone));
        assertEquals(shown.format(utc.parse("2031-05-04 10:30:00")), time.getText().toString());
        assertEquals("Scheduled", ((TextView) composer.findViewById(R.id.navigation_schedule)).getText().toString());
        // A post with no strategy shows the Choose one prompt.
        assertEquals("Strategy: Choose one", ((TextView) composer.findViewById(R.id.text_view_strategies)).getText().toString());
    }

    @Test
    public void aYouTubeTitleTypedGoesIntoThePostWithItsCount() throws Exception {
        backend.connectAccount("ann@example.com", "YOUTUBE", new JsonObject());
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "YOUTUBE");
        assertTrue(OnboardingTest.runUntil(() -> "YOUTUBE".equals(composer.getViewModel().getState().accountPlatform)));
        ((EditText) composer.findViewById(R.id.et_title)).setText(" My video ");
        assertEquals(" My video ", composer.getViewModel().getState().updatedContainer.getContainerData().getYoutubeTitle());
        assertEquals("8/100", ((TextView) composer.findViewById(R.id.tv_title_limit)).getText().toString());
    }

    /** A pin's link typed goes into the post and is saved with it; one that is no web address is marked. */
    @Test
    public void aPinsLinkTypedIsSavedWithThePostAndABadOneIsMarked() throws Exception {
        backend.connectAccount("ann@example.com", "PINTEREST", new JsonObject());
        CreatePageActivity composer = openComposer(ContainerType.POST, null, "PINTEREST");
        int id = composer.getViewModel().getState().updatedContainer.getId();
        assertTrue(OnboardingTest.runUntil(() -> "PINTEREST".equals(composer.getViewModel().getState().accountPlatform)));
        ShadowLooper.idleMainLooper();
        EditText link = composer.findViewById(R.id.et_pinterest_link);
        // The error view follows each text as it is set, with no save involved: shown for the
        // short link, gone for the full one.
        link.setText("https://shop");
        assertEquals(View.VISIBLE, composer.findViewById(R.id.tv_pinterest_link_error).getVisibility());
        link.setText("https://shop.example.com/mug");
        assertEquals(View.GONE, composer.findViewById(R.id.tv_pinterest_link_error).getVisibility());
        composer.getViewModel().setCaption("Our new mug");
        composer.findViewById(R.id.text_view_save).performClick();
        assertTrue(OnboardingTest.runUntil(composer::isFinishing));
        // The link is stored under pinterest_pin_data.link.
        assertEquals("https://shop.example.com/mug",
                backendContainer("post", id).getAsJsonObject("pinterest_pin_data").get("link").getAsString());
    }

    @Test
    public void aBlocksInfoIconExplainsItsOption() throws Exception {
        CreatePageActivity composer = openComposer(ContainerType.REEL, null, "FB");
        // The info icon opens a one-button dialog whose arg_title names the option, here Share to
        // grid on a reel.
        composer.findViewById(R.id.iv_info_share_to_grid).performClick();
        assertTrue(OnboardingTest.runUntil(() -> composer.getSupportFragmentManager().getFragments().stream()
                .anyMatch(dialog -> dialog instanceof RegularBottomOneButtonDialog
                        && "Share to grid".equals(dialog.requireArguments().getString("arg_title")))));
    }

    @Test
    public void copyAndPostOfAReelWithoutAVideoSaysSoFirst() throws Exception {
        backend.connectAccount("ann@example.com", "IG_PERSONAL", new JsonObject());
        // The reel's only media is a .jpg, so copy and post stops with the no-video toast and
        // opens no dialog.
        CreatePageActivity composer = openComposer(ContainerType.REEL, storedContainer("reel", "https://cdn.example.com/cover.jpg"), "IG_PERSONAL");
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().isEditor));
        firstMedia(composer);
        composer.findViewById(R.id.navigation_copy_and_post).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(composer.getString(R.string.error_no_video_reel), ShadowToast.getTextOfLatestToast());
        assertTrue(composer.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void theMediaListScrollsToAMediaAddedToThePost() throws Exception {
        int id = storedContainer("post", "https://cdn.example.com/photo.jpg");
        CreatePageActivity composer = openComposer(ContainerType.POST, id, "FB");
        // The parent of the first tile is the media RecyclerView.
        RecyclerView list = (RecyclerView) firstMedia(composer).getParent();
        // Five more medias, uploaded from another device, come in as the media source screen's result.
        String url = uploaded("photo.jpg", "image/jpeg", new byte[]{1, 2, 3});
        for (int i = 0; i < 5; i++) {
            HttpURLConnection add = (HttpURLConnection) new URL(backend.url() + "/api/v4/post_media").openConnection();
            add.setRequestMethod("POST");
            add.setDoOutput(true);
            add.setRequestProperty("Content-Type", "application/json");
            add.setRequestProperty("Authorization", "Bearer " + token);
            add.getOutputStream().write(("{\"container_id\":" + id + ",\"remote_url\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
            assertEquals(200, add.getResponseCode());
        }
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Handed an upload result with EXTRA_HAS_UPLOADED_MEDIAS set, the composer's list reaches
        // 7 items: 6 medias at positions 0 to 5 and the add tile at 6. The last media is position
        // 5.
        composer.parseUploadSourceData(new Intent().putExtra("EXTRA_HAS_UPLOADED_MEDIAS", true));
        // The list, three tiles wide, scrolls on to the last media.
        assertTrue(OnboardingTest.runUntil(() -> list.getAdapter().getItemCount() == 7
                && layout.findLastCompletelyVisibleItemPosition() == 5));
    }

    @Test
    public void aNewTimeForACrossPostedInstagramPostWarnsThatItsFacebookCopyKeepsItsOwn() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // Auto posting carousels is a paid plan's feature, which the trial has.
        backend.startTrial("ann@example.com", 7);
        // The inner call runs first and stores the copy; its id goes into crossposted_container_id
        // of the scheduled Instagram post.
        int id = storedContainer("post", "https://cdn.example.com/photo.jpg",
                "\"scheduled_for\":\"2031-05-04 10:30:00\",\"crossposted_container_id\":" + storedContainer("post", "https://cdn.example.com/copy.jpg") + ",");
        CreatePageActivity composer = openComposer(ContainerType.POST, id, "IG_BUSINESS");
        assertTrue(OnboardingTest.runUntil(() -> "IG_BUSINESS".equals(composer.getViewModel().getState().accountPlatform)));
        // Moving the time one day later shows the crosspost warning instead of saving at once.
        composer.getViewModel().changeScheduledTimeAndAutoPost("2031-05-05 10:30:00");
        RegularBottomTwoOptionsDialog[] warning = new RegularBottomTwoOptionsDialog[1];
        assertTrue(OnboardingTest.runUntil(() -> (warning[0] = (RegularBottomTwoOptionsDialog) composer.getSupportFragmentManager().getFragments().stream()
                .filter(dialog -> dialog instanceof RegularBottomTwoOptionsDialog).findFirst().orElse(null)) != null));
        // The warning text is passed to the dialog as its arg_title argument.
        assertEquals(composer.getString(R.string.crosspost_warning), warning[0].requireArguments().getString("arg_title"));
        // Its accent button saves the new time.
        warning[0].getOnAccentButtonCallback().invoke();
        assertTrue(OnboardingTest.runUntil(() -> {
            try {
                return "2031-05-05 10:30:00".equals(backendContainer("post", id).get("scheduled_for").getAsString());
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void aCancelledComposerHandsBackNoResult() {
        CreatePageContract contract = new CreatePageContract();
        // A cancelled result gives null whatever intent comes with it, and an OK result hands back
        // the very same intent instance.
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, new Intent()));
        Intent saved = new Intent();
        assertEquals(saved, contract.parseResult(Activity.RESULT_OK, saved));
    }

    /** The composer as the home grid opens it for the active account, once it holds its container (a new one without id). */
    private CreatePageActivity openComposer(ContainerType type, Integer containerId, String platform) throws Exception {
        Activity main = AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        // The active account id is read from the local data source on a separate thread.
        int accountId = Executors.newSingleThreadExecutor().submit(local::getUser).get().getActiveAccountId();
        Intent route = CreatePageActivity.Companion.createIntent(main, type, containerId, accountId, platform);
        // The contract rebuilds the intent from the route's extras, so the composer starts with
        // what the contract would launch.
        Intent intent = new CreatePageContract().createIntent(main, route.getExtras());
        CreatePageActivity composer = Robolectric.buildActivity(CreatePageActivity.class, intent).setup().get();
        // The new container and the account's brand reach the screen (their posts set the caption field, whose
        // change goes back into the post) before a test changes the post.
        assertTrue(OnboardingTest.runUntil(() -> composer.getViewModel().getState().updatedContainer != null
                && (containerId != null || composer.getViewModel().getContainerLive().getValue() != null) && composer.getViewModel().getState().brand != null));
        // A short real sleep lets background work finish, and idling the main looper then delivers
        // what that work posted.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        return composer;
    }

    private int storedContainer(String type, String url) throws Exception {
        return storedContainer(type, url, "");
    }

    /** A container with one media (and the given fields) that another device stored at the backend for the active account. */
    private int storedContainer(String type, String url, String fields) throws Exception {
        AppStart.launch();
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        // The account's uuid is what the backend files the container under.
        String account = Executors.newSingleThreadExecutor().submit(() -> local.getUserAccountWithId(local.getUser().getActiveAccountId())).get().getUuid();
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + type + "_containers").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // With no fields the body is an object with account_uuid and an array holding one
        // remote_url. Fields are placed first and must each end with a comma.
        connection.getOutputStream().write(("{" + fields + "\"account_uuid\":\"" + account + "\",\"array\":[{\"remote_url\":\"" + url + "\"}]}").getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // The created container's id is read from data.id in the response.
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        }
    }

    /** The public URL of a file uploaded to the backend's storage, as the upload sheet stores a media. */
    private String uploaded(String name, String contentType, byte[] bytes) throws Exception {
        // Two steps: ask the backend for a presigned URL for this name, type and size, then PUT
        // the bytes to that URL.
        HttpURLConnection sign = (HttpURLConnection) new URL(backend.url() + "/api/v4/s3/generate-presigned-url").openConnection();
        sign.setRequestMethod("POST");
        sign.setDoOutput(true);
        sign.setRequestProperty("Content-Type", "application/json");
        sign.setRequestProperty("Authorization", "Bearer " + token);
        sign.getOutputStream().write(("{\"path\":\"" + name + "\",\"content_type\":\"" + contentType + "\",\"filesize\":" + bytes.length + "}").getBytes(StandardCharsets.UTF_8));
        JsonObject signed;
        try (InputStreamReader reader = new InputStreamReader(sign.getInputStream(), StandardCharsets.UTF_8)) {
            signed = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("data");
        }
        // The PUT sends the same content type that was signed.
        HttpURLConnection put = (HttpURLConnection) new URL(signed.get("presigned_url").getAsString()).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", contentType);
        put.getOutputStream().write(bytes);
        assertEquals(200, put.getResponseCode());
        // The public URL is what containers reference as remote_url.
        return signed.get("public_url").getAsString();
    }

    /** An MP4 of the given length: its movie header (mvhd, a timescale of 1000) is all the backend reads of it here. */
    private static byte[] mp4(int seconds) {
        // The mvhd box is 108 bytes: a 4-byte size, the type, then version and flags, creation
        // time and modification time as zeros, the timescale 1000 and the duration seconds*1000;
        // the rest stays zero. The int product holds for seconds up to 2,147,483.
        byte[] mvhd = ByteBuffer.allocate(108).putInt(108).put("mvhd".getBytes(StandardCharsets.ISO_8859_1))
                .putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).array();
        // The moov box is 116 bytes: its own 8-byte header plus the 108-byte mvhd.
        return ByteBuffer.allocate(116).putInt(116).put("moov".getBytes(StandardCharsets.ISO_8859_1)).put(mvhd).array();
    }

    /** A tap on the composer's media starts what opens it. */
    private static Intent tapFirstMedia(CreatePageActivity composer) throws Exception {
        // Clicks the image view inside the first tile rather than the tile itself. Returns the
        // next recorded activity start, or null if none was recorded.
        firstMedia(composer).findViewById(R.id.iv_media).performClick();
        return shadowOf(composer).getNextStartedActivity();
    }

    /** The composer's list shows the container's one media before its add tile. */
    static android.view.View firstMedia(CreatePageActivity composer) throws Exception {
        RecyclerView list = composer.findViewById(R.id.recycler_view_images);
        // Waits for exactly two items, the one media and the add tile, and for position 0 to be
        // bound; any other count fails the assertion.
        assertTrue(OnboardingTest.runUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A field of the stored container once the app's save has reached the stand-in, else null. */
    private String backendField(String type, int id, String field) {
        // A failed read and a missing or JSON null field all give null, so callers can poll this
        // inside runUntil.
        try {
            JsonObject container = backendContainer(type, id);
            return container.has(field) && !container.get(field).isJsonNull() ? container.get(field).getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject backendContainer(String type, int id) throws Exception {
        // A GET with the bearer token that returns the response's data object. getInputStream
        // throws on an HTTP error status, so a missing container surfaces as an exception.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/" + type + "_containers/" + id).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("data");
        }
    }
}

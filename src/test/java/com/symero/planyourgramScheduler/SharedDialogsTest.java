/*
 * Exercises the app's shared dialogs end to end under Robolectric, against a local BackendStandIn
 * server started before each test and stopped in its finally block. Tests sign a user up through
 * signedUpMain, or register one and store the token before AppStart.launch. They then click real
 * views, fetch view models through the screens' own factories, and call billing listeners directly
 * in place of Play's replies. dialogOf and inManager find an added fragment of a given type.
 * runUntil advances the main looper while requests travel to the server in real time, so most
 * checks wait on a condition instead of a fixed step.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.screens.BaseActivity;
import com.symero.planyourgramScheduler.screens.NetworkAvailableCallback;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivityContract;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.connectAccount.Plann;
import com.symero.planyourgramScheduler.screens.dialogs.OfflineModeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RateDialog;
import android.net.ConnectivityManager;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeLimitsViewModel;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAccountsUiState;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectDialog;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectState;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectViewModel;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.OnItemSelected;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.OnRemoveAccounts;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.SelectLimitation;
import com.google.gson.JsonObject;
import disconnect.DisconnectItem;
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog;
import com.symero.planyourgramScheduler.screens.workspace.delegates.EmptyAccountItem;
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountItem;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import java.util.function.Predicate;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectSocialAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.ConnectInstagramAccountDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import org.robolectric.android.controller.ActivityController;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.BaseDataModel;
import com.symero.planyourgramScheduler.data.source.DataSource;
import app.databinding.DialogCreateBrandBinding;
import android.view.View;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import com.symero.planyourgramScheduler.screens.dialogs.trial.TrialPlanDetailsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.symero.planyourgramScheduler.screens.dialogs.upload.PermissionUploadDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialogDelegate;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadViewModel;
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig;
import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.camera.CameraPreviewFragment;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.utils.ReviewFlowInfoCallback;
import com.symero.planyourgramScheduler.utils.SuccessCallbackListener;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shared dialogs, each reached from the app's start as the start command starts it. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    /** The recovery screen shows the stand-in's refusal in the one-button dialog; its button goes back to sign-in. */
    @Test
    public void recoveryErrorShowsTheOneButtonDialogWhoseButtonReturnsToSignIn() throws Exception {
        // The server runs for this test only. The finally block stops it even when an assertion
        // fails, so the next test gets a fresh one.
        BackendStandIn backend = AppStart.startBackend();
        try {
            // launch returns the first screen the app shows, the dashboard with its sign-in and
            // sign-up links.
            Activity dashboard = AppStart.launch();
            dashboard.findViewById(R.id.text_view_dashboard_login).performClick();
            // The login link only records the intent on the shadow, so the login screen is built
            // from that intent by hand.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            // Switching to recovery swaps the screen's fragment. Idling the looper runs that swap
            // before the request is sent.
            login.getViewModel().setEnterType(LoginActivity.EnterType.RECOVER_PASSWORD);
            ShadowLooper.idleMainLooper();
            // No user with this address exists on the server, so the request is refused and the
            // refusal is shown.
            login.getViewModel().sendRecoverLink("nobody@example.com");
            // The request goes over HTTP, so the test waits for the dialog to appear instead of
            // checking at once.
            assertTrue(runUntil(() -> dialogOf(login, RegularBottomOneButtonDialog.class) != null));

            RegularBottomOneButtonDialog dialog = dialogOf(login, RegularBottomOneButtonDialog.class);
            assertEquals("We can't find a user with that email address.",
                    ((TextView) dialog.requireView().findViewById(R.id.tv_subtitle)).getText().toString());
            // The gray button both dismisses the dialog and puts the sign-in fragment back.
            dialog.requireView().findViewById(R.id.button_gray).performClick();
            assertTrue(runUntil(() -> login.getCurrentFragment() instanceof SignInFragment));
            // The dialog is no longer added, so dialogOf finds nothing.
            assertEquals(null, dialogOf(login, RegularBottomOneButtonDialog.class));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The rate prompt can't be cancelled; either answer closes it. */
    @Test
    public void ratePromptClosesOnlyThroughItsAnswers() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            FragmentActivity host = (FragmentActivity) AppStart.launch();
            RateDialog rate = new RateDialog();
            Bundle args = new Bundle();
            // The source argument the prompt is opened with, as a screen that offers it would pass
            // it.
            args.putString("arg_from", "free-stock-upload");
            rate.setArguments(args);
            rate.show(host.getSupportFragmentManager(), "");
            ShadowLooper.idleMainLooper();
            // The prompt cannot be closed by back or an outside tap, only by its buttons.
            assertFalse(rate.isCancelable());
            // One answer is enough to close it. The dialog counts as gone once it is no longer
            // added to the manager.
            rate.requireView().findViewById(R.id.button_accent).performClick();
            assertTrue(runUntil(() -> dialogOf(host, RateDialog.class) == null));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Play's in-app review: a flow that ends within 500 ms counts as not shown, so the store listing opens. */
    @Test
    public void reviewFlowEndedAtOnceOpensTheStoreListing() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity host = AppStart.launch();
            // Drains the activities the launch started, so the next intent read is the one the
            // review flow causes.
            while (shadowOf(host).getNextStartedActivity() != null) { }
            // The fake review manager from Play's testing library completes its flow at once. That
            // makes the flow end well inside the 500 ms window.
            FakeReviewManager manager = new FakeReviewManager(host);
            boolean[] done = {false};
            // The done flag is set in the callback's completion lambda. A one-element array lets
            // the lambda change it while runUntil polls it.
            manager.requestReviewFlow().addOnSuccessListener(new SuccessCallbackListener(new ReviewFlowInfoCallback(
                    manager, host, () -> { done[0] = true; return kotlin.Unit.INSTANCE; }), 0));
            assertTrue(runUntil(() -> done[0]));
            // The store listing's URI is built from the app's package name, so it must match
            // exactly.
            assertEquals(Uri.parse("market://details?id=" + host.getPackageName()),
                    shadowOf(host).getNextStartedActivity().getData());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The Linktree upgrade prompt gets its view model from the application's graph; it reads the
     * signed-in owner's workspace plan (a plan of this app, not a Linktree one) and offers Premium over it; the owner's buy
     * opens the billing page of the feature.
     */
    @Test
    public void linktreeUpgradeOffersPremiumAndOpensBillingForTheOwner() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            MainActivity main = signedUpMain("lin@example.com");
            UpgradeLinktreeDialog upgrade = new UpgradeLinktreeDialog();
            Bundle args = new Bundle();
            // The feature name with a space is later sent in the billing link with the space
            // turned into an underscore.
            args.putString("title_res", "Limit reached");
            args.putString("arg_feature_name", "team members");
            upgrade.setArguments(args);
            upgrade.show(main.getSupportFragmentManager(), "");
            ShadowLooper.idleMainLooper();
            // Filled in from the owner's plan once the dialog's view model has loaded it from the
            // server.
            TextView current = (TextView) upgrade.requireView().findViewById(R.id.tv_continue_current_plan);
            // Empty until the load ends, so waiting for any text means the plan has arrived.
            assertTrue(runUntil(() -> current.getText().length() > 0));
            assertEquals("Unlock more with Premium",
                    ((TextView) upgrade.requireView().findViewById(R.id.tv_unlock_plann)).getText().toString());
            // Drains what the main screen started, so the buy's intent is the next one read.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // what the main screen opened on its own start
            }
            upgrade.requireView().findViewById(R.id.button_buy).performClick();
            // peek leaves the intent queued, so the get below still reads it.
            assertTrue(runUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
            // The feature name "team members" becomes utm_content=team_members in the billing
            // page's address.
            assertEquals("https://linktree.example/admin/billing?utm_content=team_members",
                    shadowOf(main).getNextStartedActivity().getDataString());
            // The buy also dismisses the prompt, so it is no longer added.
            assertTrue(runUntil(() -> dialogOf(main, UpgradeLinktreeDialog.class) == null));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The upload sheet, opened as a screen's delegate opens it: the media permission prompt while the
     * device's media can't be read, then the sheet, injected from the graph, capped at the uploads the plan has
     * left, with the camera preview in it.
     */
    @Test
    public void uploadSheetAsksForMediaAccessThenOpensWithTheCameraPreview() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            MainActivity main = signedUpMain("up@example.com");
            // the screen that offers the sheet (the home grid)
            Fragment screen = new Fragment();
            // commitNow attaches the fragment at once, so its child fragment manager and view
            // model scope can be used on the next line.
            main.getSupportFragmentManager().beginTransaction().add(screen, "grid").commitNow();
            // The view model is scoped to the host fragment and built by the main screen's
            // factory, so its dependencies come from the app's graph.
            UploadViewModel viewModel = new ViewModelProvider(screen, main.viewModelFactory).get(UploadViewModel.class);
            UploadDialogDelegate delegate = new UploadDialogDelegate(screen, main, screen.getChildFragmentManager(), viewModel);
            // A condition that is never true makes runUntil use all its passes, which lets the
            // view model's plan loads finish before the sheet is opened.
            runUntil(() -> false);

            // Without media permission the delegate opens the permission prompt, not the sheet.
            delegate.show();
            ShadowLooper.idleMainLooper();
            // The prompt is the only fragment in the host's child manager, so index 0 is it.
            PermissionUploadDialog prompt = (PermissionUploadDialog) screen.getChildFragmentManager().getFragments().get(0);
            // Choosing not to allow removes the prompt without opening the sheet.
            prompt.requireView().findViewById(R.id.tv_dont_allow).performClick();
            assertTrue(runUntil(() -> !prompt.isAdded()));

            // With both media permissions granted, the next show skips the prompt and opens the
            // sheet.
            shadowOf(main.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            delegate.show();
            ShadowLooper.idleMainLooper();
            // The prompt has been removed, so the sheet is now the child manager's only fragment.
            UploadDialog sheet = (UploadDialog) screen.getChildFragmentManager().getFragments().get(0);
            UploadConfig config = sheet.requireArguments().getParcelable("UPLOAD_CONFIG_KEY");
            // The sheet's cap is the plan's remaining uploads, but never more than 100. For
            // example, 30 left gives 30, and 500 left gives 100.
            assertEquals(Math.min(viewModel.getRemainingUploads(), 100), config.getUploadLimit());
            // The sheet's first child fragment is the camera preview.
            assertTrue(sheet.getChildFragmentManager().getFragments().get(0) instanceof CameraPreviewFragment);
            // The carousel of picked media stays hidden while nothing is picked.
            assertEquals(android.view.View.GONE, sheet.requireView().findViewById(R.id.group_carousel).getVisibility());

            // media access taken back while the sheet is open: its row of media asks for it again
            shadowOf(main.getApplication()).denyPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            // Called directly, as a content change would call it, so the sheet reads media access
            // again.
            sheet.uploadHelper.onChange();
            RecyclerView previews = sheet.requireView().findViewById(R.id.rv_preview);
            // With access gone the row holds a single item, the request for access.
            assertTrue(runUntil(() -> previews.getAdapter().getItemCount() == 1));
            // A real measure and layout are needed so the RecyclerView creates view holders.
            // Without them findViewHolderForAdapterPosition returns null.
            previews.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            previews.layout(0, 0, 1080, 300);
            previews.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The tap requests both media permissions together, in this order.
            assertEquals("[android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO]",
                    java.util.Arrays.toString(shadowOf(main).getLastRequestedPermission().requestedPermissions));

            // a tap on the camera preview takes a photo into the app's pictures (shared through the file provider); the
            // photo goes to the container service, and the sheet closes
            while (shadowOf(main).getNextStartedService() != null || shadowOf(main).getNextStartedActivity() != null) {
                // what the main screen started on its own resume
            }
            // Camera permission is granted before the tap, so the tap sends the capture intent
            // instead of asking for it.
            shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA");
            // The preview fragment's root view takes the tap.
            sheet.getChildFragmentManager().getFragments().get(0).requireView().performClick();
            assertTrue(runUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
            Intent capture = shadowOf(main).getNextStartedActivity();
            // The capture intent names an output URI from the app's own file provider, so the
            // camera writes into the app's files.
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            assertEquals("com.symero.planyourgramScheduler.fileprovider", output.getAuthority());
            // Delivers an OK result for the capture intent to the main screen, as the camera app
            // would on return.
            shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
            ShadowLooper.idleMainLooper();
            // Taking the next service only works because any services started earlier were drained
            // above.
            Intent started = shadowOf(main).getNextStartedService();
            assertEquals(ContainerService.class.getName(), started.getComponent().getClassName());
            String shot = started.getStringArrayListExtra("paths").get(0);
            // The shot's path is passed as the message, so a failure shows where the photo went.
            assertTrue(shot, shot.startsWith(main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) + "/Camera/"));
            // Handing the photo on also closes the sheet.
            assertTrue(runUntil(() -> !sheet.isAdded()));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The upload sheet's device media: opened by the main screen's create button, it lists the device's
     * newest photos and videos from the media store; the photo tapped is picked, and "upload" hands it to the container
     * service (a video past the free plan's minute that is not picked holds nothing back), and the sheet closes.
     */
    @Test
    public void uploadSheetUploadsAPhotoPickedFromTheDevice() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            // Registers the provider under the authority that media store URIs use, so the sheet's
            // media queries reach it.
            Robolectric.setupContentProvider(DeviceMedia.class, "media");
            MainActivity main = signedUpMain("pick@example.com");
            // The sheet is offered only once the main state marks the user as an editor.
            assertTrue(runUntil(() -> main.getMainViewModel().getUiState().isEditor));
            shadowOf(main.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            main.findViewById(R.id.floating_action_menu).performClick();
            // The create button opens the sheet inside the home fragment's child manager, not the
            // activity's.
            assertTrue(runUntil(() -> inManager(main.homeFragment.getChildFragmentManager(), UploadDialog.class) != null));
            UploadDialog sheet = inManager(main.homeFragment.getChildFragmentManager(), UploadDialog.class);
            RecyclerView previews = sheet.requireView().findViewById(R.id.rv_preview);
            // Two items: the provider's photo and its video.
            assertTrue(runUntil(() -> previews.getAdapter().getItemCount() == 2));
            UploadViewModel plan = new ViewModelProvider(main.homeFragment, main.viewModelFactory).get(UploadViewModel.class);
            // The free plan's video length limit, in milliseconds, is 60000, a minute.
            assertTrue(runUntil(() -> Long.valueOf(60000L).equals(plan.getUploadState().getVideoLengthLimit())));
            // the free plan's stored media against its cap
            TextView stored = sheet.requireView().findViewById(R.id.tv_media_limit_title);
            // No media has been stored yet, so the count reads 0 against the free plan's 30.
            assertTrue(runUntil(() -> "0 of 30 media stored".contentEquals(stored.getText())));
            assertEquals(View.VISIBLE, stored.getVisibility());
            View upload = sheet.requireView().findViewById(R.id.tv_upload);
            // The upload button stays hidden until something is picked.
            assertEquals(View.GONE, upload.getVisibility());

            // Measured and laid out so the first row's holder exists and can be tapped.
            previews.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            previews.layout(0, 0, 1080, 300);
            // Row 0 is the newest item, the photo, since its date value is larger than the
            // video's.
            previews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_click).performClick();
            assertTrue(runUntil(() -> upload.getVisibility() == View.VISIBLE));
            // One pick makes the button read for a single item.
            assertEquals("Upload 1 item", ((TextView) sheet.requireView().findViewById(R.id.tv_upload_item)).getText().toString());

            // Drains services the main screen started, so the next one read is the upload.
            while (shadowOf(main).getNextStartedService() != null) {
                // what the main screen started on its own
            }
            upload.performClick();
            assertTrue(runUntil(() -> !sheet.isAdded()));
            Intent started = shadowOf(main).getNextStartedService();
            assertEquals(ContainerService.class.getName(), started.getComponent().getClassName());
            // The path is the provider's photo row's path column, handed on unchanged.
            assertEquals("[/sdcard/DCIM/beach.jpg]", started.getStringArrayListExtra("paths").toString());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The device's media store: a photo, and an older video of a minute and a half. */
    public static class DeviceMedia extends android.content.ContentProvider {
        /**
         * Returning true reports the provider as loaded, so queries are sent to it.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor takes the caller's projection as its columns and the rows fill them by
         * position. A projection whose column count differs from a row's values makes addRow
         * throw.
         */
        @Override public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            // Image queries get the photo row. Any other URI, such as the video table's, gets the
            // video row, which has a fifth value.
            if (uri.getPath().contains("images")) {
                cursor.addRow(new Object[] {7L, "/sdcard/DCIM/beach.jpg", 2048L, 1700000000L});
            } else {
                cursor.addRow(new Object[] {8L, "/sdcard/DCIM/surf.mp4", 4096L, 1690000000L, 90000L});
            }
            return cursor;
        }
        /**
         * The sheet only reads media, so the other operations do nothing and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The plan limits' upgrade prompt, from the upload sheet's upgrade: for a free plan it offers Power User,
     * then Build (an unlimited plan counts 100 users), at the default prices while Play gives none; with no Play here
     * the claim buys nothing, and a purchase Play reports goes to the server's validation.
     */
    @Test
    public void uploadSheetUpgradeOffersThePlansAndBuysNothingWithoutPlay() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            MainActivity main = signedUpMain("upg@example.com");
            shadowOf(main.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            Fragment screen = new Fragment();
            main.getSupportFragmentManager().beginTransaction().add(screen, "grid").commitNow();
            UploadViewModel uploadViewModel = new ViewModelProvider(screen, main.viewModelFactory).get(UploadViewModel.class);
            // Media access is already granted, so the delegate opens the sheet directly.
            new UploadDialogDelegate(screen, main, screen.getChildFragmentManager(), uploadViewModel).show();
            ShadowLooper.idleMainLooper();
            UploadDialog sheet = (UploadDialog) screen.getChildFragmentManager().getFragments().get(0);
            // The sheet's upgrade link opens the upgrade dialog in the sheet's own child manager.
            sheet.requireView().findViewById(R.id.tv_upgrade).performClick();
            assertTrue(runUntil(() -> inManager(sheet.getChildFragmentManager(), UpgradeDialog.class) != null));
            UpgradeDialog upgrade = inManager(sheet.getChildFragmentManager(), UpgradeDialog.class);
            UpgradeLimitsViewModel viewModel = new ViewModelProvider(upgrade, main.viewModelFactory).get(UpgradeLimitsViewModel.class);
            // The view data stays without a user until the server's reply is in. The owner check
            // is only meaningful after that.
            assertTrue(runUntil(() -> viewModel.viewData.user != null));
            assertTrue(viewModel.viewData.isOwner);
            assertEquals("Upload unlimited media", textOf(upgrade, R.id.tv_title));
            assertEquals("Power User", textOf(upgrade, R.id.tv_plan_name));
            // No price comes from Play here, so the dialog shows its default monthly price.
            assertEquals("$15 / month", textOf(upgrade, R.id.text_view_per_month));
            // The first plan has no plan before it, so the left arrow is hidden.
            assertEquals(android.view.View.GONE, upgrade.requireView().findViewById(R.id.iv_arrow_left).getVisibility());

            // The right arrow moves to the next plan. The test waits for the plan name to change.
            upgrade.requireView().findViewById(R.id.iv_arrow_right).performClick();
            assertTrue(runUntil(() -> "Build".equals(textOf(upgrade, R.id.tv_plan_name))));
            // Build's member count is unlimited and is shown as 100 users.
            assertEquals("100 users", textOf(upgrade, R.id.tv_members_count));
            // Drains what the main screen started, so a later null means the claim started
            // nothing.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // what the main screen opened on its own start
            }
            upgrade.requireView().findViewById(R.id.tv_claim).performClick();
            // Runs every pass so any late effect of the claim would have shown up before the
            // checks.
            runUntil(() -> false);
            assertEquals(null, shadowOf(main).getNextStartedActivity());
            assertTrue(backend.receipts().isEmpty());
            assertTrue(upgrade.isAdded());
            // a plan that Play reports bought (the test plays Play) goes to validation, which the stand-in refuses
            // (Play is not rebuilt): no plan change, no purchase notes, the prompt stays open
            upgrade.getBillingHelper().purchasesUpdatedListener.onPurchasesUpdated(
                    com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                    java.util.Collections.singletonList(new com.android.billingclient.api.Purchase(
                            "{\"productId\":\"com.planyourgramscheduler.build.p1m.v2\",\"purchaseToken\":\"token-9\"}", "s")));
            // The purchase is sent once to the server's receipt check, which records it with its
            // token.
            assertTrue(runUntil(() -> backend.receipts().size() == 1));
            assertEquals("token-9", backend.receipts().get(0).get("purchaseToken").getAsString());
            runUntil(() -> false);
            // The refused validation sets no new plan, and the prompt stays open with nothing
            // started.
            assertNull(viewModel.viewData.newSubscriptionPlan);
            assertEquals(null, shadowOf(main).getNextStartedActivity());
            assertTrue(upgrade.isAdded());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The AI credits offer, as the caption generator opens it for the owner on Generate once no credit is left: with no
     * Play here it shows no price and its buy buys nothing; cancel closes it.
     */
    @Test
    public void creditsOfferOpensWhenNoCreditIsLeftAndBuysNothingWithoutPlay() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "cred@example.com");
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
            // the month's 10 credits spent on post ideas for an image, through the AI API
            java.net.HttpURLConnection ideas = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "/api/generate/post_ideas").openConnection();
            ideas.setRequestMethod("POST");
            ideas.setRequestProperty("Authorization", "Bearer " + token);
            ideas.setRequestProperty("Content-Type", "application/json");
            ideas.setDoOutput(true);
            // The workspace uuid in the body is read from the user's first business in the user
            // endpoint's reply.
            ideas.getOutputStream().write(("{\"post_idea_prompt\":\"bike.jpg\",\"count\":10,\"business_uuid\":\"" + HomeGridTest.call(backend, token, "GET",
                    "user", null).getAsJsonObject("data").getAsJsonArray("businesses").get(0).getAsJsonObject().get("uuid").getAsString() + "\"}").getBytes("UTF-8"));
            // A 200 reply confirms the ten ideas were made and the credits spent before the screen
            // loads.
            assertEquals(200, ideas.getResponseCode());
            Activity main = AppStart.launch();
            // The screen is built from the intent its activity contract creates, as a caller would
            // open it.
            AICaptionActivity screen = Robolectric.buildActivity(AICaptionActivity.class,
                    new AICaptionActivityContract().createIntent(main, new Bundle())).setup().get();
            CaptionGeneratorViewModel generator = new ViewModelProvider(screen, screen.viewModelFactory).get(CaptionGeneratorViewModel.class);
            // The offer opens only for an owner with no credits, so both must have loaded.
            assertTrue(runUntil(() -> generator.state.creditsRemaining == 0 && generator.state.isOwner));
            // Generate, with none left
            screen.findViewById(R.id.button_generate).performClick();
            // The offer sits in a page fragment's child manager, which creditsOffer searches.
            assertTrue(runUntil(() -> creditsOffer(screen) != null));
            AICreditsOfferDialog offer = creditsOffer(screen);
            // No price comes from Play, so the price view is hidden.
            assertEquals(android.view.View.GONE, offer.requireView().findViewById(R.id.tv_price).getVisibility());
            // Drains what the screen started on its own, so a later null means the buy started
            // nothing.
            while (shadowOf(screen).getNextStartedActivity() != null) {
                // what the screen asked for on its own start
            }
            offer.requireView().findViewById(R.id.button_buy).performClick();
            runUntil(() -> false);
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
            assertTrue(backend.receipts().isEmpty());
            // credits that Play reports bought (the test plays Play) go to validation once
            offer.billingHelper.purchasesUpdatedListener.onPurchasesUpdated(
                    com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                    java.util.Collections.singletonList(new com.android.billingclient.api.Purchase(
                            "{\"productId\":\"com.planyourgramscheduler.ai.credits\",\"purchaseToken\":\"token-7\"}", "s")));
            assertTrue(runUntil(() -> backend.receipts().size() == 1));
            assertEquals("token-7", backend.receipts().get(0).get("purchaseToken").getAsString());
            // Cancel dismisses the offer, so it is no longer added.
            offer.requireView().findViewById(R.id.button_cancel).performClick();
            assertTrue(runUntil(() -> !offer.isAdded()));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Searches the child manager of each fragment the activity holds, one level deep. It returns
     * null when none holds an added offer.
     */
    private static AICreditsOfferDialog creditsOffer(FragmentActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            AICreditsOfferDialog offer = inManager(page.getChildFragmentManager(), AICreditsOfferDialog.class);
            if (offer != null) {
                return offer;
            }
        }
        return null;
    }

    /**
     * The trial's details, shown full screen over the main screen once the plan check finds the trial's
     * first days; its ready button closes them.
     */
    @Test
    public void trialDetailsShowFullScreenAndCloseOnReady() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "trial@example.com");
            // The server puts the new user's workspace into a trial, so the plan check finds it
            // running.
            backend.startTrial("trial@example.com", 7);
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
            MainActivity main = (MainActivity) AppStart.launch();
            // The billing helper is set up after the main screen starts, so the test waits for it
            // before using its listener.
            assertTrue(runUntil(() -> main.billingHelper != null));
            // Hands over a purchase history record as if Play had returned it, which starts the
            // plan check that opens the trial details.
            main.billingHelper.purchaseListener.invoke(false, new PurchaseHistoryRecord(
                    "{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"t\",\"purchaseTime\":1}", "s"));
            assertTrue(runUntil(() -> dialogOf(main, TrialPlanDetailsDialog.class) != null));
            TrialPlanDetailsDialog trial = dialogOf(main, TrialPlanDetailsDialog.class);
            // Full-screen display is checked through the dialog window's width being MATCH_PARENT.
            assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, trial.requireDialog().getWindow().getAttributes().width);
            // The ready button dismisses the details.
            trial.requireView().findViewById(R.id.tv_ready).performClick();
            assertTrue(runUntil(() -> dialogOf(main, TrialPlanDetailsDialog.class) == null));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The end of the trial: once Play's purchase history is in, an owner whose trial has ended gets the
     * offer of the plans; without Play nothing is bought, a purchase Play reports goes to the server's validation, and
     * going on with the free plan closes it.
     */
    @Test
    public void anEndedTrialOffersThePlansAndGoesOnWithTheFreePlan() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "end@example.com");
            // The server ends the user's trial before launch, so the plan check finds it over.
            backend.endTrial("end@example.com");
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
            MainActivity main = (MainActivity) AppStart.launch();
            assertTrue(runUntil(() -> main.billingHelper != null));
            // The history record starts the plan check, which opens the end-of-trial offer.
            main.billingHelper.purchaseListener.invoke(false, new PurchaseHistoryRecord(
                    "{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"t\",\"purchaseTime\":1}", "s"));
            assertTrue(runUntil(() -> dialogOf(main, DialogEndFreeTrialFirstStep.class) != null));
            DialogEndFreeTrialFirstStep offer = dialogOf(main, DialogEndFreeTrialFirstStep.class);
            // Subscribing buys nothing without Play, and the offer stays open.
            offer.requireView().findViewById(R.id.tv_subscribe_plan).performClick();
            assertTrue(dialogOf(main, DialogEndFreeTrialFirstStep.class) != null);
            // a plan that Play reports bought (the test plays Play) goes to validation, which the stand-in refuses
            int sent = backend.receipts().size();
            offer.getBillingHelper().purchasesUpdatedListener.onPurchasesUpdated(
                    com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                    java.util.Collections.singletonList(new com.android.billingclient.api.Purchase(
                            "{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"token-3\"}", "s")));
            assertTrue(runUntil(() -> backend.receipts().size() == sent + 1));
            assertEquals("token-3", backend.receipts().get(sent).get("purchaseToken").getAsString());
            // Validation is refused, so the offer is still open.
            assertTrue(dialogOf(main, DialogEndFreeTrialFirstStep.class) != null);
            // Going on with the free plan is what closes the offer.
            offer.requireView().findViewById(R.id.tv_continue_with_free).performClick();
            assertTrue(runUntil(() -> dialogOf(main, DialogEndFreeTrialFirstStep.class) == null));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Offline mode: gone offline, BaseActivity's connection check has the main screen show the offline mode's
     * notice, once; closed, it does not come back within the week.
     */
    @Test
    public void offlineTheMainScreenShowsTheOfflineNotice() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "off@example.com"));
            MainActivity main = (MainActivity) AppStart.launch();
            // Started online (offline, a user never fetched is logged out, which clears the week's mark).
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            // The connection check is called directly with a callback bound to the main screen, as
            // BaseActivity runs it.
            BaseActivity.Companion.checkConnection(main, new NetworkAvailableCallback(main));
            assertTrue(runUntil(() -> dialogOf(main, OfflineModeDialog.class) != null));
            // Exactly one notice is added, even if the check ran more than once.
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OfflineModeDialog).count());
            dialogOf(main, OfflineModeDialog.class).dismiss();
            assertTrue(runUntil(() -> dialogOf(main, OfflineModeDialog.class) == null));
            // A second check within the week after the notice was closed must not show it again.
            BaseActivity.Companion.checkConnection(main, new NetworkAvailableCallback(main));
            // Advances the looper 500 ms, so a notice posted with a delay would have appeared
            // before the check.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertNull(dialogOf(main, OfflineModeDialog.class));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The downgrade's choice: after the plan check, a free workspace with more brands than its plan holds
     * chooses the brands to keep; a pick past the plan's count is refused, and continuing disconnects the others,
     * which closes the dialog.
     */
    @Test
    public void aWorkspacePastItsPlansBrandsKeepsTheBrandChosen() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "down@example.com");
            // After this account is connected, the downgrade dialog lists two brands against a
            // plan that allows one.
            backend.connectAccount("down@example.com", "PINTEREST", new JsonObject());
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
            MainActivity main = (MainActivity) AppStart.launch();
            assertTrue(runUntil(() -> main.billingHelper != null));
            main.billingHelper.purchaseListener.invoke(false, new PurchaseHistoryRecord(
                    "{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"t\",\"purchaseTime\":1}", "s"));
            assertTrue(runUntil(() -> dialogOf(main, DisconnectDialog.class) != null));
            DisconnectDialog dialog = dialogOf(main, DisconnectDialog.class);
            // The dialog cannot be cancelled, so the user must choose.
            assertFalse(dialog.isCancelable());
            // The view model comes from the dialog's own factory and scope, so it is the instance
            // the dialog uses.
            DisconnectViewModel viewModel = new ViewModelProvider(dialog, dialog.viewModelFactory).get(DisconnectViewModel.class);
            assertTrue(runUntil(() -> viewModel.getUiState().getValue().items.size() == 2));
            DisconnectAccountsUiState state = viewModel.getUiState().getValue();
            assertEquals(DisconnectState.BRANDS, state.disconnectState);
            assertEquals(1, state.allowedItemsCount);
            // Continuing is not allowed before anything is chosen.
            assertFalse(state.allowedContinueAction);
            DisconnectItem kept = state.items.get(0);
            // The first brand is picked. Picking the second would pass the allowed count of 1, so
            // it is refused and the limitation effect is emitted.
            viewModel.onAction(new OnItemSelected(kept.getId()));
            viewModel.onAction(new OnItemSelected(state.items.get(1).getId()));
            // The effect may be emitted before this line runs, so the replay cache is searched
            // instead of collecting the flow.
            assertTrue(runUntil(() -> viewModel.getEffects().getReplayCache().contains(new SelectLimitation(DisconnectState.BRANDS, 1))));
            // With one brand picked out of the one allowed, continuing is now allowed.
            assertTrue(viewModel.getUiState().getValue().allowedContinueAction);

            // Continuing disconnects the brand that was not chosen and closes the dialog.
            viewModel.onAction(OnRemoveAccounts.INSTANCE);
            assertTrue(runUntil(() -> dialogOf(main, DisconnectDialog.class) == null));
            // A one-element array holds the observed list, since the observer lambda cannot assign
            // a local variable.
            List<BusinessesWithAccounts>[] workspaces = new List[1];
            // observeForever needs no lifecycle owner, so every update lands in the holder.
            main.getMainViewModel().getDataSource().getWorkspacesLive().observeForever(list -> workspaces[0] = list);
            assertTrue(runUntil(() -> workspaces[0] != null));
            assertEquals(1, workspaces[0].get(0).getBrands().size());
            // The brand left is the one picked, matched by name.
            assertEquals(kept.getName(), workspaces[0].get(0).getBrands().get(0).getBrand().getName());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The downgrade's choice for the team: a free workspace with more members than its plan holds keeps
     * the user (checked, and no one else may be with a plan for one), and continuing takes the others out of the
     * workspace, which closes the dialog.
     */
    @Test
    public void aWorkspacePastItsPlansMembersKeepsTheUserAndRemovesTheOthers() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            String token = MainScreenTest.register(backend, "crew@example.com");
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
            MainActivity main = (MainActivity) AppStart.launch();
            DataSource data = main.getMainViewModel().getDataSource();
            List<BusinessesWithAccounts>[] workspaces = new List[1];
            data.getWorkspacesLive().observeForever(list -> workspaces[0] = list);
            // Waits until the workspace has a brand and a single member, the user.
            assertTrue(runUntil(() -> workspaces[0] != null && !workspaces[0].get(0).getBrands().isEmpty()
                    && workspaces[0].get(0).getTeamMembers().size() == 1));
            int businessId = workspaces[0].get(0).getBusiness().getId();
            int brandId = workspaces[0].get(0).getBrands().get(0).getBrand().getId();
            // A member invited and given the brand, as the team settings' invite does.
            TeamMember invited = ((RequestResult<BaseDataModel<TeamMember>>) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, next) -> data.inviteUserToWorkspace("mo@example.com", "Editor", businessId, next))).getSuccess().getData();
            // Gives the invited member the brand, which makes them count as a second team member.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, next) -> data.attachBrandAccounts(businessId, invited, brandId, "Editor", next));
            assertTrue(runUntil(() -> workspaces[0].get(0).getTeamMembers().size() == 2));

            assertTrue(runUntil(() -> main.billingHelper != null));
            main.billingHelper.purchaseListener.invoke(false, new PurchaseHistoryRecord(
                    "{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"t\",\"purchaseTime\":1}", "s"));
            // The history record starts the plan check, which finds two members on a plan for one.
            assertTrue(runUntil(() -> dialogOf(main, DisconnectDialog.class) != null));
            DisconnectDialog dialog = dialogOf(main, DisconnectDialog.class);
            DisconnectViewModel viewModel = new ViewModelProvider(dialog, dialog.viewModelFactory).get(DisconnectViewModel.class);
            assertTrue(runUntil(() -> viewModel.getUiState().getValue().items.size() == 2));
            DisconnectAccountsUiState state = viewModel.getUiState().getValue();
            assertEquals(DisconnectState.MEMBERS, state.disconnectState);
            assertEquals(1, state.allowedItemsCount);
            // Continuing is allowed at once because the user is already checked, which fills the
            // one allowed place.
            assertTrue(state.allowedContinueAction);
            // Picking the invited member would pass the limit of 1, so the limitation effect for
            // members is emitted.
            viewModel.onAction(new OnItemSelected(invited.getId()));
            assertTrue(runUntil(() -> viewModel.getEffects().getReplayCache().contains(new SelectLimitation(DisconnectState.MEMBERS, 1))));

            viewModel.onAction(OnRemoveAccounts.INSTANCE);
            assertTrue(runUntil(() -> dialogOf(main, DisconnectDialog.class) == null));
            // Continuing removes the others, leaving one member.
            assertTrue(runUntil(() -> workspaces[0].get(0).getTeamMembers().size() == 1));
            // The member left is not the invited one.
            assertFalse(invited.getId() == workspaces[0].get(0).getTeamMembers().get(0).getId());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The Instagram migration dialog, as the main screen opens it for a migrating account: it polls the
     * migration, shows the parts ended, and closes when the migration has ended.
     */
    @Test
    public void migrationDialogShowsThePartsDoneAndClosesWhenTheMigrationEnds() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            MainActivity main = signedUpMain("mig@example.com");
            // A migration with two parts. The status counts them out of 5.
            String id = backend.startMigration("lin.ig", "hashtags", "posts");
            backend.completeMigrationPart(id, "hashtags");
            InstaMigrationDialog dialog = new InstaMigrationDialog();
            Bundle args = new Bundle();
            args.putString("MIGRATION_ID", id);
            dialog.setArguments(args);
            dialog.show(main.getSupportFragmentManager(), "");
            ShadowLooper.idleMainLooper();
            TextView status = (TextView) dialog.requireView().findViewById(R.id.status_text);
            // One finished part out of 5 shows as 1/5, which is 20%.
            assertTrue(runUntil(() -> status.getText().toString().startsWith("(1/5)")));
            assertEquals("(1/5) @lin.ig : 20%", status.getText().toString());
            // The dialog cannot be cancelled while the migration runs.
            assertFalse(dialog.isCancelable());

            // Finishing the last part ends the migration, so the next poll closes the dialog.
            backend.completeMigrationPart(id, "posts");
            // the dialog asks again two seconds after it resumed
            assertTrue(runUntil(() -> dialogOf(main, InstaMigrationDialog.class) == null));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The workspaces' top sheet, opened by the home screen's user name: it lists the user's workspace
     * with its brand, a tap on the workspace folds it to its header, and a tap outside the sheet closes it.
     */
    @Test
    public void workspacesTopSheetListsTheWorkspaceFoldsItAndCloses() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            MainActivity main = signedUpMain("ws@example.com");
            // The user name view on the home screen opens the workspaces sheet.
            main.findViewById(R.id.text_view_user).performClick();
            assertTrue(runUntil(() -> dialogOf(main, TopSheetDialog.class) != null));
            TopSheetDialog sheet = dialogOf(main, TopSheetDialog.class);
            RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view_workspaces);
            // Waits until the list has more than two items and row 1 has a view holder, so its
            // text can be read.
            assertTrue(runUntil(() -> list.getAdapter().getItemCount() > 2 && list.findViewHolderForAdapterPosition(1) != null));
            // Row 1 is the brand, which carries the name given at sign-up.
            assertEquals("Lin", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_view_name)).getText().toString());
            // its header names the user as the home screen does
            CharSequence handle = ((TextView) main.findViewById(R.id.text_view_user)).getText();
            TextView header = sheet.requireView().findViewById(R.id.dialog_text_view_user);
            assertTrue(handle.length() > 0);
            assertTrue(runUntil(() -> handle.toString().contentEquals(header.getText())));

            // Tapping the workspace's header row folds it, leaving that single row.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 1));
            // The outside-touch view covers the area around the sheet, and its click dismisses the
            // sheet.
            sheet.requireView().findViewById(R.id.top_sheet_touch_outside).performClick();
            assertTrue(runUntil(() -> dialogOf(main, TopSheetDialog.class) == null));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The sheet's footer checks the workspace's brand limit: a full free workspace is offered the Build plan. */
    @Test
    public void workspacesTopSheetFooterChecksTheBrandLimit() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            MainActivity main = signedUpMain("foot@example.com");
            main.findViewById(R.id.text_view_user).performClick();
            assertTrue(runUntil(() -> dialogOf(main, TopSheetDialog.class) != null));
            TopSheetDialog sheet = dialogOf(main, TopSheetDialog.class);
            RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view_workspaces);
            assertTrue(runUntil(() -> list.getAdapter().getItemCount() > 2));
            // The footer is the last item. Scrolling to it creates its view holder.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(runUntil(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null));
            list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
            // A full free workspace makes the footer's check propose a plan upgrade, with Build as
            // the target.
            assertTrue(runUntil(() -> sheet.getAccountLimitationViewModel().getConnectState().getValue() instanceof Plann));
            assertEquals(SubscriptionType.plann_build, ((Plann) sheet.getAccountLimitationViewModel().getConnectState().getValue()).targetSubscriptionType);
            // The upgrade dialog opens in the sheet's child manager.
            assertTrue(runUntil(() -> inManager(sheet.getChildFragmentManager(), UpgradeDialog.class) != null));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** A brand's empty Instagram row in the sheet opens Instagram's connect dialog, whose sign-in is for that brand. */
    @Test
    public void workspacesTopSheetEmptyPlatformRowOpensItsConnectDialog() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            MainActivity main = signedUpMain("row@example.com");
            TopSheetDialog sheet = openTopSheet(main);
            RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view_workspaces);
            // Matches the empty row for a brand's Instagram business account.
            Predicate<DelegateItem> instagram = item -> item instanceof EmptyAccountItem && "IG_BUSINESS".equals(((EmptyAccountItem) item).platform);
            assertTrue(runUntil(() -> rowOf(list, instagram) != null));
            // rowOf scrolls the row into view before the click.
            rowOf(list, instagram).performClick();
            assertTrue(runUntil(() -> inManager(sheet.getChildFragmentManager(), ConnectInstagramAccountDialog.class) != null));
            // Calls the dialog's through-Instagram action directly instead of tapping its view.
            inManager(sheet.getChildFragmentManager(), ConnectInstagramAccountDialog.class).getOnConnectBusinessAccountThroughIG().invoke();
            // The brand id is read from the same matched item, so it names the brand whose row was
            // tapped.
            int brand = ((RecyclerDelegationAdapter) list.getAdapter()).getItems().stream().filter(instagram)
                    .map(item -> ((EmptyAccountItem) item).brandId).findFirst().get();
            assertEquals(Integer.valueOf(brand), main.getConnectAccountViewModel().getBrandId());
            // The connect flow records which brand it is for and that it started from the
            // workspace dropdown.
            assertEquals("workspace-dropdown", main.getConnectAccountViewModel().getSource());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** An account's disconnect in the sheet asks first; the confirmation takes it out of its brand, whose row is empty again. */
    @Test
    public void workspacesTopSheetDisconnectsAnAccountAfterItsConfirmation() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "cut@example.com"));
            // The account is connected before launch, so the sheet lists it on opening.
            backend.connectAccount("cut@example.com", "TIKTOK", new JsonObject());
            MainActivity main = (MainActivity) AppStart.launch();
            TopSheetDialog sheet = openTopSheet(main);
            RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view_workspaces);
            Predicate<DelegateItem> account = AccountItem.class::isInstance;
            Predicate<DelegateItem> emptyTiktok = item -> item instanceof EmptyAccountItem && "TIKTOK".equals(((EmptyAccountItem) item).platform);
            assertTrue(runUntil(() -> rowOf(list, account) != null));
            // The item is kept so its ids can be reused after its row has gone.
            AccountItem item = (AccountItem) ((RecyclerDelegationAdapter) list.getAdapter()).getItems().stream().filter(account).findFirst().get();
            // The account's avatar (its placeholder until the image loads).
            assertTrue(runUntil(() -> ((ImageView) rowOf(list, account).findViewById(R.id.image_view_user)).getDrawable() != null));
            rowOf(list, account).findViewById(R.id.text_view_disconnect).performClick();
            // Waits for the confirmation's view too, since requireView throws
            // IllegalStateException before the view exists.
            assertTrue(runUntil(() -> dialogOf(main, RegularWarningBottomTwoOptionsDialog.class) != null
                    && dialogOf(main, RegularWarningBottomTwoOptionsDialog.class).getView() != null));
            dialogOf(main, RegularWarningBottomTwoOptionsDialog.class).requireView().findViewById(R.id.button_accent).performClick();
            // Once disconnected, the account's row is replaced by the brand's empty TikTok row.
            assertTrue(runUntil(() -> rowOf(list, account) == null && rowOf(list, emptyTiktok) != null));
            // a call the server refuses (the account is gone) says why
            sheet.getWorkspaceViewModel().deleteAccountFromBusiness(item.accountId, item.businessId);
            assertTrue(runUntil(() -> "Not found".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Offline (the main screen's connection check), the sheet says so above its list. */
    @Test
    public void workspacesTopSheetSaysWhenOffline() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "off@example.com"));
            MainActivity main = (MainActivity) AppStart.launch();
            View offline = openTopSheet(main).requireView().findViewById(R.id.text_view_offline);
            // Online, the sheet's offline notice is hidden.
            assertEquals(View.GONE, offline.getVisibility());
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            BaseActivity.Companion.checkConnection(main, new NetworkAvailableCallback(main));
            // The connection check after going offline makes the sheet show the notice above its
            // list.
            assertTrue(runUntil(() -> offline.getVisibility() == View.VISIBLE));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Opens the sheet the way the home screen's user name does and waits until it is added.
     */
    private static TopSheetDialog openTopSheet(MainActivity main) throws Exception {
        main.findViewById(R.id.text_view_user).performClick();
        assertTrue(runUntil(() -> dialogOf(main, TopSheetDialog.class) != null));
        return dialogOf(main, TopSheetDialog.class);
    }

    /** The view of the sheet's first row whose item matches (scrolled to), or null. */
    private static View rowOf(RecyclerView list, Predicate<DelegateItem> match) {
        // Reads the adapter's items, so rows not yet laid out can still be matched.
        List<DelegateItem> items = ((RecyclerDelegationAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (match.test(items.get(i))) {
                // Scrolling and then idling lets the RecyclerView create and bind the row. If it
                // is still not laid out, the holder is null and so is the result.
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                return row == null ? null : row.itemView;
            }
        }
        return null;
    }

    /**
     * A workspace with room for a brand (its first brand gone) opens the create-brand dialog from the sheet's footer:
     * without an industry it says so; with one, the brand is created and the dialog closes.
     */
    @Test
    public void workspacesTopSheetFooterCreatesABrand() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            MainActivity main = signedUpMain("brand@example.com");
            DataSource data = main.getMainViewModel().getDataSource();
            List<BusinessesWithAccounts>[] workspaces = new List[1];
            data.getWorkspacesLive().observeForever(list -> workspaces[0] = list);
            assertTrue(runUntil(() -> workspaces[0] != null && !workspaces[0].get(0).getBrands().isEmpty()));
            int businessId = workspaces[0].get(0).getBusiness().getId();
            int brandId = workspaces[0].get(0).getBrands().get(0).getBrand().getId();
            // Deleting the workspace's only brand frees room, so the footer offers to create one
            // instead of an upgrade.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, next) -> data.deleteBrand(businessId, brandId, next));

            main.findViewById(R.id.text_view_user).performClick();
            assertTrue(runUntil(() -> dialogOf(main, TopSheetDialog.class) != null));
            TopSheetDialog sheet = dialogOf(main, TopSheetDialog.class);
            RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view_workspaces);
            assertTrue(runUntil(() -> list.getAdapter().getItemCount() > 1));
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(runUntil(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null));
            // The footer is the last item. With room for a brand it opens the create-brand dialog.
            list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
            assertTrue(runUntil(() -> inManager(sheet.getChildFragmentManager(), CreateBrandDialog.class) != null));
            CreateBrandDialog create = inManager(sheet.getChildFragmentManager(), CreateBrandDialog.class);
            DialogCreateBrandBinding binding = create.getBinding();
            // The team size field starts as just the user.
            assertTrue(runUntil(() -> "Just me".equals(binding.viewPeople.getBinding().tvValue.getText().toString())));

            binding.etBrandName.setText("Cafe");
            binding.buttonNext.performClick();
            // Next with a name but no industry shows the industry error and creates nothing.
            assertTrue(runUntil(() -> binding.viewIndustry.getBinding().tvError.getVisibility() == View.VISIBLE));
            assertEquals("Choose an industry", binding.viewIndustry.getBinding().tvError.getText().toString());

            // The industry picker: a new industry is created from the search, then chosen.
            binding.viewIndustry.getBinding().tvValue.performClick();
            assertTrue(runUntil(() -> inManager(create.getChildFragmentManager(), BrandIndustriesDialog.class) != null));
            BrandIndustriesDialog picker = inManager(create.getChildFragmentManager(), BrandIndustriesDialog.class);
            ((TextView) picker.requireView().findViewById(R.id.et_search)).setText("Food");
            // The picker's list of industries, filtered by the search text.
            RecyclerView industries = picker.requireView().findViewById(R.id.rv_list);
            // No industry matches "Food", so the only row offers to create it.
            assertTrue(runUntil(() -> industries.getChildCount() == 1 && textOf(industries.getChildAt(0)).contains("Create Food")));
            TextView createRow = (TextView) industries.getChildAt(0);
            ((Spanned) createRow.getText()).getSpans(0, createRow.length(), ClickableSpan.class)[0].onClick(createRow);
            // The clickable span in the create row creates the industry, which then appears as the
            // only row.
            assertTrue(runUntil(() -> industries.getChildCount() == 1 && "Food".equals(textOf(industries.getChildAt(0)))));
            // Choosing the industry fills the field and closes the picker.
            industries.getChildAt(0).performClick();
            assertTrue(runUntil(() -> inManager(create.getChildFragmentManager(), BrandIndustriesDialog.class) == null));
            assertEquals("Food", binding.viewIndustry.getBinding().tvValue.getText().toString());
            // With a name and an industry, Next creates the brand and closes the dialog.
            binding.buttonNext.performClick();
            assertTrue(runUntil(() -> inManager(sheet.getChildFragmentManager(), CreateBrandDialog.class) == null));
            // The workspace's observed list now holds the new brand.
            assertTrue(runUntil(() -> workspaces[0].get(0).getBrands().size() == 1
                    && "Cafe".equals(workspaces[0].get(0).getBrands().get(0).getBrand().getName())));

            // The new brand's accounts step: a slot for each platform; Instagram's connects through Instagram's sign-in.
            assertTrue(runUntil(() -> dialogOf(main, ConnectSocialAccountsDialog.class) != null));
            ConnectSocialAccountsDialog accounts = dialogOf(main, ConnectSocialAccountsDialog.class);
            RecyclerView slots = accounts.requireView().findViewById(R.id.rv_accounts);
            // One slot per platform gives six.
            assertTrue(runUntil(() -> slots.getChildCount() == 6));
            assertEquals("Instagram", textOf(slots.getChildAt(0).findViewById(R.id.text_view_name)));
            slots.getChildAt(0).performClick();
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), ConnectInstagramAccountDialog.class) != null));
            // A browser that can open https links is registered, so the connect step finds one to
            // hand the sign-in to.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "com.android.chrome";
            browser.activityInfo.name = "Main";
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser);
            inManager(accounts.getChildFragmentManager(), ConnectInstagramAccountDialog.class).requireView()
                    .findViewById(R.id.block_login_with_instagram).performClick();
            // Choosing to log in with Instagram closes the dialog and starts the browser connect
            // screen.
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), ConnectInstagramAccountDialog.class) == null));
            Intent connect = shadowOf(main).getNextStartedActivity();
            assertEquals("IG_BUSINESS", connect.getStringExtra("ACCOUNT_PLATFORM"));
            // The connect screen is built from the main screen's intent and opens the sign-in page
            // in the browser.
            ActivityController<ConnectAccountWithBrowserActivity> signIn = Robolectric.buildActivity(ConnectAccountWithBrowserActivity.class, connect).setup();
            // The browser shows the backend's Instagram sign-in page; the user's email sent, it returns to the app with the code.
            String page = shadowOf(signIn.get()).getNextStartedActivity().getDataString();
            assertEquals(backend.url() + "/mobile/instagram/ig_authorize", page);
            // The sign-in is sent with the user's email. Redirects are not followed, so the 302's
            // Location header holds the return address with the code.
            HttpURLConnection login = (HttpURLConnection) new URL(page + "?email=brand%40example.com").openConnection();
            login.setInstanceFollowRedirects(false);
            assertEquals(302, login.getResponseCode());
            // Delivers the return address to the connect screen as a new intent, as the browser's
            // return would.
            signIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(login.getHeaderField("Location"))));
            // The connect screen's result is passed back to the main screen as its activity
            // result.
            shadowOf(main).receiveResult(connect, shadowOf(signIn.get()).getResultCode(), shadowOf(signIn.get()).getResultIntent());
            // The Instagram slot then shows the connected account's name.
            assertTrue(runUntil(() -> "Lin".equals(textOf(slots.getChildAt(0).findViewById(R.id.text_view_name)))));

            // LinkedIn: without a LinkedIn token the dialog asks to sign in; the sign-in lists the member's pages, and the page
            // tapped becomes the brand's LinkedIn account.
            backend.addLinkedinPage("brand@example.com", "Cafe Page");
            // Slot 2 is LinkedIn's.
            slots.getChildAt(2).performClick();
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), ConnectLinkedinAccountDialog.class) != null));
            ConnectLinkedinAccountDialog linkedin = inManager(accounts.getChildFragmentManager(), ConnectLinkedinAccountDialog.class);
            // With no LinkedIn token yet, the dialog asks the user to sign in first.
            assertTrue(runUntil(() -> inManager(linkedin.getChildFragmentManager(), RegularBottomOneButtonDialog.class) != null));
            // The gray button starts the LinkedIn sign-in.
            inManager(linkedin.getChildFragmentManager(), RegularBottomOneButtonDialog.class).requireView().findViewById(R.id.button_gray).performClick();
            Intent linkedinConnect = shadowOf(main).getNextStartedActivity();
            ActivityController<ConnectAccountWithBrowserActivity> linkedinSignIn = Robolectric.buildActivity(ConnectAccountWithBrowserActivity.class, linkedinConnect).setup();
            // The server hands out a sign-in code for the user's LinkedIn pages, which the return
            // address then carries.
            String linkedinCode = backend.signInOnPlatform("brand@example.com", "LINKEDIN_PAGES");
            linkedinSignIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.service.example/linkedin-auth?code=" + linkedinCode)));
            shadowOf(main).receiveResult(linkedinConnect, shadowOf(linkedinSignIn.get()).getResultCode(), shadowOf(linkedinSignIn.get()).getResultIntent());
            RecyclerView pages = linkedin.requireView().findViewById(R.id.recycler_view_accounts);
            // The sign-in lists the one page added for the user.
            assertTrue(runUntil(() -> pages.getChildCount() == 1));
            assertEquals("Cafe Page", textOf(pages.getChildAt(0).findViewById(R.id.tv_name)));
            // Connecting the page closes the dialog and fills LinkedIn's slot.
            pages.getChildAt(0).findViewById(R.id.tv_connect).performClick();
            assertTrue(runUntil(() -> inManager(accounts.getChildFragmentManager(), ConnectLinkedinAccountDialog.class) == null));
            assertTrue(runUntil(() -> "Cafe Page".equals(textOf(slots.getChildAt(2).findViewById(R.id.text_view_name)))));
            InstagramConnectTest.assertCelebrated(accounts, R.string.celebration_account_connected_title_linkedin);
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Signs a new user up from the dashboard, as the start command starts the app, and opens the main screen. */
    static MainActivity signedUpMain(String email) throws Exception {
        // The app is launched fresh, and the sign-up link's intent is read from the dashboard's
        // shadow.
        Activity dashboard = AppStart.launch();
        dashboard.findViewById(R.id.text_view_dashboard_signup).performClick();
        LoginActivity signUp = Robolectric.buildActivity(LoginActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // Idling shows the sign-up form before its fields are filled.
        ShadowLooper.idleMainLooper();
        ((TextView) signUp.findViewById(R.id.edit_text_name)).setText("Lin");
        ((TextView) signUp.findViewById(R.id.edit_text_email)).setText(email);
        ((TextView) signUp.findViewById(R.id.edit_text_password)).setText("s3cret-pass");
        // Submitting signs the user up on the server. The login screen finishes once that
        // succeeds.
        signUp.findViewById(R.id.button_login).performClick();
        assertTrue(runUntil(signUp::isFinishing));
        // Answered before: the main screen asks for the notification permission only when it lacks it.
        shadowOf(signUp.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The sign-up goes on to the onboarding; the main screen is opened as the launcher would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(signUp, MainActivity.class)).setup().get();
        // Runs every pass so the main screen's first loads from the server finish before the
        // screen is returned.
        runUntil(() -> false);
        return main;
    }

    static <T extends Fragment> T dialogOf(FragmentActivity activity, Class<T> type) {
        return inManager(activity.getSupportFragmentManager(), type);
    }

    /**
     * Casts the view, so a view that is not a TextView throws ClassCastException.
     */
    static String textOf(View row) {
        return ((TextView) row).getText().toString();
    }

    static String textOf(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the first added fragment of the type in that manager only, not in its child
     * managers. Fragments still listed but no longer added are skipped.
     */
    static <T extends Fragment> T inManager(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Runs the main looper for up to 3 s, while requests go to the stand-in and back, or until done. */
    static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // Each pass first checks the condition, then advances the looper's clock 10 ms and sleeps
        // 10 ms of real time, for at most 3000 passes. The result is the condition checked once
        // more at the end.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}

package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.block.BlockDialog;
import backend.BackendStandIn;

import com.android.billingclient.api.BillingResult;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.android.billingclient.api.PurchaseHistoryRecord;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.ConnectInstagramAccountDialog;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialSecondStep;
import com.symero.planyourgramScheduler.screens.dialogs.trial.TrialPlanDetailsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RateDialog;
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.UpdateAppListener;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.grid.StrategiesGridBaseViewModel;
import com.symero.planyourgramScheduler.screens.main.strategies.grid.StrategiesGridFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity;
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordDialog;
import com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidDialog;
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewType;
import com.symero.planyourgramScheduler.services.productTaggingMedia.ProductTagUpdateMediaService;
import com.symero.planyourgramScheduler.utils.paymentHelper.MultiCallback;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import kotlin.LazyKt;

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

/**
 * From the program's start with a stored token (a user who signed up before): the session is
 * restored on the main screen, the side navigation's Log out ends it and its Help opens the help page; a workspace whose Stripe
 * payment failed is held behind the unpaid dialog until the payment goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private BackendStandIn backend;
    private final PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();

    @Before
    public void signedUpBefore() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences(app).setToken(register(backend, "ann@example.com"));
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theStoredTokenRestoresTheSessionOnTheMainScreen() throws Exception {
        Activity screen = AppStart.launch();
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(screen.findViewById(R.id.container).isShown());
        // The user the token stands for is fetched and kept.
        assertTrue(waitFor(() -> localUser() != null));
        assertEquals("ann@example.com", localUser().getEmail());
        // Signed in, the main screen asks for the notification permission (API 33 and up).
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void logOutInTheSideNavigationEndsTheSession() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> localUser() != null));
        // Facebook's SDK is set up at the start; a Facebook sign-in ends with the session.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", FacebookSdk.getApplicationId(), "1001", null, null, null, null, null, null, null));
        screen.findViewById(R.id.navigation_more).performClick();
        screen.findViewById(R.id.text_view_logout).performClick();
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(LoginDashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waitFor(() -> localUser() == null && TextUtils.isEmpty(new ClearablePreferences(app).getToken())));
        assertNull(localUser());
    }

    @Test
    public void aTouchWhileTheKeyboardShowsHidesItAndDropsTheFocus() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> localUser() != null));
        // The hashtags page's search field, typed in with the keyboard shown.
        screen.findViewById(R.id.navigation_hashtags).performClick();
        View decor = screen.getWindow().getDecorView();
        assertTrue(waitFor(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1000, 2000);
            return screen.findViewById(R.id.input_search) != null;
        }));
        View search = screen.findViewById(R.id.input_search);
        assertTrue(search.requestFocus());
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), true).build());
        decor.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1000, 2000);
        // A touch on the screen (not on the field) hides the keyboard and the field loses its focus.
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        assertFalse(search.hasFocus());
        // With the keyboard hidden again the touch catcher is gone.
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), false).build());
        assertEquals(View.GONE, screen.findViewById(R.id.view_touch_catcher).getVisibility());
    }

    @Test
    public void helpInTheSideNavigationOpensTheHelpPage() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.findViewById(R.id.navigation_more).performClick();
        screen.findViewById(R.id.text_view_help).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(screen.getString(R.string.plann_help), opened.getDataString());
        // Its Growth row opens the blog.
        screen.findViewById(R.id.text_view_growth).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.plann_blog), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * The free stock screen the upload sheet opens hands its answer to the main screen: media it added while offline
     * are said to be saved for later, and when it asks for a review the rate prompt shows; its yes marks the app reviewed.
     */
    @Test
    public void theFreeStockScreensAnswerMayAskForTheRatePrompt() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.homeFragment.startFreeContent(new Intent(screen, FreeContentActivity.class));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_HAS_UPLOADED_MEDIAS", true).putExtra("SHOULD_REVIEW", true));
        assertEquals(screen.getString(R.string.main_offline_upload_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> SharedDialogsTest.dialogOf(screen, RateDialog.class) != null
                && SharedDialogsTest.dialogOf(screen, RateDialog.class).getView() != null));
        SharedDialogsTest.dialogOf(screen, RateDialog.class).requireView().findViewById(R.id.button_accent).performClick();
        assertTrue(waitFor(() -> new PersistentPreferences(app).isAppReviewed()));
    }

    /** A collection the upload sheet opens as the media source hands its answer to the main screen: media it added offline are kept. */
    @Test
    public void theMediaSourcesAnswerSaysOfflineMediaAreKept() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.homeFragment.startMediaSource(new Intent(screen, MediaSourceActivity.class));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaSourceActivity.class.getName(), opened.getComponent().getClassName());
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("EXTRA_HAS_UPLOADED_MEDIAS", true));
        assertEquals(screen.getString(R.string.main_offline_upload_saved), ShadowToast.getTextOfLatestToast());
    }

    /** The side navigation's auto-post row opens the auto-post help page of the active account's platform. */
    @Test
    public void autoPostInTheSideNavigationOpensThePlatformsHelpPage() throws Exception {
        backend.connectAccount("ann@example.com", "TIKTOK", new JsonObject());
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> "TIKTOK".equals(screen.getMainViewModel().getUiState().platform)));
        screen.findViewById(R.id.navigation_more).performClick();
        screen.findViewById(R.id.text_view_auto_post).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.plann_auto_post_tiktok), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * The side navigation's header shows the signed-in user's account (a TikTok handle), the plan and the posts left of
     * its month's limit; TikTok has no results page, so the bottom navigation offers none.
     */
    @Test
    public void theSideNavigationShowsTheUsersNameAndPlan() throws Exception {
        backend.connectAccount("ann@example.com", "TIKTOK", new JsonObject());
        MainActivity screen = (MainActivity) AppStart.launch();
        TextView name = screen.findViewById(R.id.text_view_user_navigation);
        TextView limits = screen.findViewById(R.id.text_view_posted_count);
        // The free plan allows 30 posts a month and 5 videos; none is used yet.
        String left = screen.getString(R.string.navigation_your_plan_limitation, "30/30", "5/5");
        waitFor(() -> "@Ann".contentEquals(name.getText()) && left.contentEquals(limits.getText()));
        assertEquals("@Ann", name.getText().toString());
        assertEquals(left, limits.getText().toString());
        assertEquals(screen.getString(R.string.navigation_drawer_plan, "Free"),
                ((TextView) screen.findViewById(R.id.text_view_subscription)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.navigation_results).getVisibility());
    }

    /** An app version the server blocks gets its block from the main screen: its title and text, and its link opens the page given. */
    @Test
    public void aBlockedAppVersionShowsTheServersBlock() throws Exception {
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        backend.blockAppVersion("Update needed", "This version is no longer supported.", "https://example.com/update");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> SharedDialogsTest.dialogOf(screen, BlockDialog.class) != null
                && SharedDialogsTest.dialogOf(screen, BlockDialog.class).getView() != null));
        View block = SharedDialogsTest.dialogOf(screen, BlockDialog.class).requireView();
        assertEquals("Update needed", ((TextView) block.findViewById(R.id.text_view_title)).getText().toString());
        assertEquals("This version is no longer supported.", ((TextView) block.findViewById(R.id.text_view_description)).getText().toString());
        block.findViewById(R.id.text_view_link).performClick();
        assertTrue(started(screen, opened -> "https://example.com/update".equals(opened.getDataString())));
    }

    /** A free plan's limits from the bundled feature list (30 posts a month, 30 uploads) reach the main screen's state beside the user's. */
    @Test
    public void theFreePlansLimitsReachTheMainScreensState() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> screen.getMainViewModel().getUiState().user != null
                && Integer.valueOf(30).equals(screen.getMainViewModel().getUiState().mediaPostedLimit)
                && Integer.valueOf(30).equals(screen.getMainViewModel().getUiState().mediaUploadsLimit)));
    }

    /** A new account's main screen walks it through its tooltips once its plan is checked (Play's answer played here); then it is not new. */
    @Test
    public void aNewAccountIsWalkedThroughTheMainScreensTooltips() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(HomeGridTest.waitFor(() -> screen.billingHelper != null && screen.getMainViewModel().getUiState().isNude));
        new MultiCallback(screen.billingHelper, 0).onPurchaseHistoryResponse(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(new PurchaseHistoryRecord("{\"productId\":\"p1m\",\"purchaseToken\":\"t\"}", "s")));
        View tooltip = screen.findViewById(R.id.mainTooltipView);
        for (String step : new String[] {"1/4", "2/4", "3/4"}) {
            assertTrue(HomeGridTest.waitFor(() -> tooltip.isShown() && step.contentEquals(((TextView) tooltip.findViewById(R.id.tooltip_step)).getText())));
            tooltip.findViewById(R.id.tooltip_got_it).performClick();
        }
        assertTrue(HomeGridTest.waitFor(() -> !tooltip.isShown() && !new PersistentPreferences(app).isNew()));
    }

    /**
     * A user signed in through Google without a real e-mail is asked for one when the session is restored; a
     * wrong one is refused in the field, a right one is saved for the user and closes the dialog.
     */
    @Test
    public void aUserWithoutARealEmailIsAskedForOne() throws Exception {
        new ClearablePreferences(app).setToken(register(backend, "ann_glogin@mail.example"));
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(HomeGridTest.waitFor(() -> emailDialog(screen) != null && emailDialog(screen).getView() != null));
        View dialog = emailDialog(screen).requireView();
        assertFalse(dialog.findViewById(R.id.password_input).isShown());
        TextView email = dialog.findViewById(R.id.email_input).findViewById(R.id.et_input);
        email.setText("ann.example.org");
        dialog.findViewById(R.id.tv_done).performClick();
        TextView error = dialog.findViewById(R.id.email_input).findViewById(R.id.tv_error_title);
        assertTrue(HomeGridTest.waitFor(() -> error.isShown()
                && screen.getString(R.string.please_enter_valid_email_address).contentEquals(error.getText())));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        email.setText("ann@example.org");
        dialog.findViewById(R.id.tv_done).performClick();
        assertTrue(HomeGridTest.waitFor(() -> emailDialog(screen) == null && "ann@example.org".equals(localUser().getEmail())));
    }

    private static DialogFragment emailDialog(MainActivity screen) {
        return (DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddEmailAndPasswordDialog).findFirst().orElse(null);
    }

    /** A new account at the start of its trial gets the trial's details once its plan is checked. */
    @Test
    public void aNewAccountOnItsTrialGetsTheTrialsDetails() throws Exception {
        backend.startTrial("ann@example.com", 7);
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(HomeGridTest.waitFor(() -> screen.billingHelper != null));
        new MultiCallback(screen.billingHelper, 0).onPurchaseHistoryResponse(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(new PurchaseHistoryRecord("{\"productId\":\"p1m\",\"purchaseToken\":\"t\"}", "s")));
        assertTrue(HomeGridTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TrialPlanDetailsDialog.class.getSimpleName()) != null));
    }

    /**
     * At the end of the trial, going on with the free plan (asked once more in a second step) puts the
     * workspace on the free plan, at the server and in the app.
     */
    @Test
    public void atTheTrialsEndTheWorkspaceGoesOnWithTheFreePlan() throws Exception {
        backend.endTrial("ann@example.com");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> screen.billingHelper != null));
        screen.billingHelper.purchaseListener.invoke(false, new PurchaseHistoryRecord(
                "{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"t\",\"purchaseTime\":1}", "s"));
        assertTrue(waitFor(() -> SharedDialogsTest.dialogOf(screen, DialogEndFreeTrialFirstStep.class) != null));
        SharedDialogsTest.dialogOf(screen, DialogEndFreeTrialFirstStep.class).requireView().findViewById(R.id.tv_continue_with_free).performClick();
        assertTrue(waitFor(() -> SharedDialogsTest.dialogOf(screen, DialogEndFreeTrialSecondStep.class) != null
                && SharedDialogsTest.dialogOf(screen, DialogEndFreeTrialSecondStep.class).getView() != null));
        SharedDialogsTest.dialogOf(screen, DialogEndFreeTrialSecondStep.class).requireView().findViewById(R.id.tv_continue_free).performClick();
        assertTrue(waitFor(() -> SharedDialogsTest.dialogOf(screen, DialogEndFreeTrialSecondStep.class) == null
                && !screen.getMainViewModel().getUiState().subscriptionPlan.isTrial()));
    }

    /** A user without an account on a platform the app plans for is told so (the view model's error text), and signed out. */
    @Test
    public void aUserWithoutAnAccountIsToldItsPlatformIsNotSupported() throws Exception {
        new ClearablePreferences(app).setToken(register(backend, "bob@example.com", false));
        AppStart.launch();
        assertTrue(waitFor(() -> "Sorry, this platform is not supported on Android".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> localUser() == null));
    }

    /** News newer than the user last saw dots the bottom navigation's More and the side navigation's Notifications. */
    @Test
    public void newsNotSeenYetDotsMoreAndTheNotificationsRow() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(HomeGridTest.waitFor(() -> screen.findViewById(R.id.image_view_dot).getVisibility() == View.GONE
                && screen.findViewById(R.id.image_view_notification_dot).getVisibility() == View.GONE));
        String tomorrow = java.time.LocalDateTime.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        backend.publishCmsPost("news", JsonParser.parseString("{\"id\":5,\"date\":\"" + tomorrow + "\",\"link\":\"https://www.app.example/news/5\","
                + "\"title\":{\"rendered\":\"New\"},\"excerpt\":{\"rendered\":\"<p>New</p>\"}}").getAsJsonObject());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(HomeGridTest.waitFor(() -> next.findViewById(R.id.image_view_dot).isShown()
                && next.findViewById(R.id.image_view_notification_dot).getVisibility() == View.VISIBLE));
    }

    /** A user who has not verified the e-mail is told so on the home screen; its Resend asks for one more mail. */
    @Test
    public void anUnverifiedUsersResendAsksForAVerificationMail() throws Exception {
        backend.setUnverified("ann@example.com");
        MainActivity screen = (MainActivity) AppStart.launch();
        TextView banner = screen.findViewById(R.id.tv_verify_email);
        String resend = " " + screen.getString(R.string.resend_verification_email);
        assertTrue(HomeGridTest.waitFor(() -> banner.isShown() && banner.getText().toString().endsWith(resend)));
        ((android.text.Spanned) banner.getText()).getSpans(0, banner.length(), android.text.style.ClickableSpan.class)[0].onClick(banner);
        assertTrue(HomeGridTest.waitFor(() -> backend.verificationMailsSent("ann@example.com") == 1 && banner.getText().toString().endsWith(resend)));
    }

    /** An upgrade asked for on a page of the main screen (here the home page's logo, then the strategies') opens the plans. */
    @Test
    public void theLogosOfTheMainPagesOpenThePlans() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.homeFragment.requireView().findViewById(R.id.layout_logo).performClick();
        assertTrue(opensThePlans(screen));
        screen.findViewById(R.id.navigation_strategy).performClick();
        assertTrue(HomeGridTest.waitFor(() -> screen.getCurrentFragment() instanceof StrategiesFragment && screen.getCurrentFragment().getView() != null));
        screen.getCurrentFragment().requireView().findViewById(R.id.image_button_logo).performClick();
        assertTrue(opensThePlans(screen));
    }

    /** Whether the main screen opens the plans, passing over what it opened before (its permission prompts). */
    static boolean opensThePlans(MainActivity screen) throws Exception {
        boolean[] plans = new boolean[1];
        return HomeGridTest.waitFor(() -> {
            Intent opened = shadowOf(screen).getNextStartedActivity();
            plans[0] |= opened != null && opened.getComponent() != null && PlansActivity.class.getName().equals(opened.getComponent().getClassName());
            return plans[0];
        });
    }

    /** The strategies' Select slides in their option panel; a strategy selected can be deleted (the strategies screen asks first) or put on the home grid. */
    @Test
    public void selectedStrategiesGetTheirOptionPanel() throws Exception {
        String token = new ClearablePreferences(app).getToken();
        String account = HomeGridTest.activeAccountUuid(backend, token);
        int strategy = HomeGridTest.call(backend, token, "POST", "strategies", "{\"account_uuid\":\"" + account
                + "\",\"label\":\"Quote\",\"color\":\"purple\",\"color_hex\":\"#7B1FA2\"}").getAsJsonObject("data").get("id").getAsInt();
        HomeGridTest.call(backend, token, "POST", "sequences/" + account + "/strategy/" + strategy, "{\"account_uuid\":\"" + account + "\",\"type\":\"post\"}");
        MainActivity screen = (MainActivity) AppStart.launch();
        screen.findViewById(R.id.navigation_strategy).performClick();
        assertTrue(HomeGridTest.waitFor(() -> screen.getCurrentFragment() instanceof StrategiesFragment && screen.getCurrentFragment().getView() != null
                && !screen.getCurrentFragment().getChildFragmentManager().getFragments().isEmpty()
                && screen.getCurrentFragment().getChildFragmentManager().getFragments().get(0).getView() != null));
        StrategiesFragment strategies = (StrategiesFragment) screen.getCurrentFragment();
        RecyclerView grid = strategies.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler_view);
        assertTrue(HomeGridTest.waitFor(() -> grid.getChildCount() > 0 && "Quote".contentEquals(((TextView) grid.getChildAt(0).findViewById(R.id.text_view_strategy)).getText())));
        // The main screen's progress shows while the strategies' work runs (their loading flag, which delete, clear and add set).
        View progress = screen.findViewById(R.id.progress);
        StrategiesGridBaseViewModel work = (StrategiesGridBaseViewModel) ((StrategiesGridFragment) strategies.getChildFragmentManager().getFragments().get(0)).getViewModel();
        work.addItemsLive.setValue(true);
        assertEquals(View.VISIBLE, progress.getVisibility());
        work.addItemsLive.setValue(false);
        assertEquals(View.GONE, progress.getVisibility());
        View panel = screen.findViewById(R.id.content_strategies_options);
        View delete = screen.findViewById(R.id.option_delete_strategies);
        strategies.requireView().findViewById(R.id.text_view_select).performClick();
        assertTrue(HomeGridTest.waitFor(() -> panel.getTranslationY() == 0f && !delete.isEnabled()));
        grid.getChildAt(0).performClick();
        assertTrue(HomeGridTest.waitFor(delete::isEnabled));
        delete.performClick();
        assertTrue(HomeGridTest.waitFor(() -> strategies.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RegularWarningBottomTwoOptionsDialog)));
        // Its add puts the selected strategy on the home grid of posts.
        screen.findViewById(R.id.option_add_to_grid_strategies).performClick();
        assertTrue(HomeGridTest.waitFor(() -> HomeGridTest.call(backend, token, "GET", "grid/" + account + "/post", null).getAsJsonArray("data").size() == 1));
        // The main screen's progress, shown while the add ran, is hidden once it ended.
        assertTrue(HomeGridTest.waitFor(() -> progress.getVisibility() == View.GONE));
    }

    @Test
    public void aFailedStripePaymentShowsTheBlockingUnpaidDialog() throws Exception {
        backend.setStripeStatus("ann@example.com", "unpaid");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> unpaidDialog(screen) != null && unpaidDialog(screen).isResumed()));
        assertFalse(unpaidDialog(screen).isCancelable());
        // Its continue opens the web pricing page in the browser, where the payment is settled.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.chrome";
        browser.activityInfo.name = "Main";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser);
        unpaidDialog(screen).requireView().findViewById(R.id.button_continue).performClick();
        assertTrue(started(screen, opened -> screen.getString(R.string.link_web_pricing_unpaid).equals(opened.getDataString())));
    }

    /** A free-plan user the server offers the trial once more is welcomed back to it by name, and the trial starts. */
    @Test
    public void aFreeUserOfferedTheTrialAgainIsWelcomedBackToIt() throws Exception {
        backend.offerTrialReactivation("ann@example.com");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(started(screen, opened -> WhatsNewType.REACTIVATE_TRIAL.name().equals(opened.getStringExtra("whats_new_type"))
                && "Ann".equals(opened.getStringExtra("username"))));
        String token = new ClearablePreferences(app).getToken();
        assertTrue(waitFor(() -> HomeGridTest.call(backend, token, "GET", "user", null).getAsJsonObject("data").getAsJsonArray("businesses")
                .get(0).getAsJsonObject().getAsJsonObject("subscription_plan").has("trial_ends_at")));
    }

    /** Only the free plan is offered its trial again: a workspace on its trial gets no welcome back. */
    @Test
    public void aUserOnItsTrialIsNotWelcomedBackToIt() throws Exception {
        backend.startTrial("ann@example.com", 7);
        backend.offerTrialReactivation("ann@example.com");
        MainActivity screen = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> screen.billingHelper != null));
        assertFalse(started(screen, opened -> WhatsNewType.REACTIVATE_TRIAL.name().equals(opened.getStringExtra("whats_new_type"))));
    }

    /** A Facebook Page just attached: its first home grid points out the create button, once; its "got it" closes the tooltip for good. */
    @Test
    public void aFacebookAccountsFirstHomeGridPointsOutTheCreateButton() throws Exception {
        backend.connectAccount("ann@example.com", "FB", new JsonObject());
        // As the attach of a Facebook Page (AttachFbAccount) leaves it.
        new PersistentPreferences(app).setFacebookHomeTooltipShouldBeShown(true);
        MainActivity screen = (MainActivity) AppStart.launch();
        View tooltip = screen.findViewById(R.id.mainTooltipView);
        assertTrue(waitFor(() -> tooltip.isShown()
                && screen.getString(R.string.tooltip_facebook_title).contentEquals(((TextView) tooltip.findViewById(R.id.tooltip_title)).getText())));
        tooltip.findViewById(R.id.tooltip_got_it).performClick();
        assertTrue(waitFor(() -> !tooltip.isShown() && !new PersistentPreferences(app).shouldShowFacebookHomeTooltip()));
    }

    /** Online, the main screen has the product tags of the active account's media updated (the service, with its id). */
    @Test
    public void theMainScreenUpdatesTheActiveAccountsProductTags() throws Exception {
        AppStart.launch();
        assertTrue(waitFor(() -> localUser() != null && localUser().getActiveAccountId() != null));
        Intent[] update = {null};
        assertTrue(waitFor(() -> {
            for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
                if (ProductTagUpdateMediaService.class.getName().equals(next.getComponent().getClassName())) update[0] = next;
            }
            return update[0] != null;
        }));
        assertEquals((int) localUser().getActiveAccountId(), update[0].getIntExtra("ACCOUNT_ID", -1));
    }

    /**
     * The main screen's update check, answered by Play (outside; its own fake here) with an update, starts the
     * flexible flow; once the update is downloaded, the install listener has it installed.
     */
    @Test
    public void anUpdatePlayOffersIsDownloadedAndInstalled() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        UpdateAppListener update = screen.getOrientationListener();
        FakeAppUpdateManager play = new FakeAppUpdateManager(screen);
        play.setUpdateAvailable(2);
        java.lang.reflect.Field manager = UpdateAppListener.class.getField("appUpdateManagerLazy");
        manager.setAccessible(true);
        manager.set(update, LazyKt.lazyOf(play));
        update.checkAppUpdate();
        assertTrue(waitFor(play::isConfirmationDialogVisible));
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        assertTrue(waitFor(play::isInstallSplashScreenVisible));
    }

    /** The home page's Connect Instagram (the brand has no account yet) opens Instagram's connect dialog; its Instagram log-in, the sign-in. */
    @Test
    public void theHomePagesConnectButtonOpensInstagramsSignIn() throws Exception {
        MainActivity screen = (MainActivity) AppStart.launch();
        View connect = screen.findViewById(R.id.text_view_connect_instagram);
        assertTrue(waitFor(connect::isShown));
        connect.performClick();
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ConnectInstagramAccountDialog && f.getView() != null)));
        screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConnectInstagramAccountDialog)
                .findFirst().get().requireView().findViewById(R.id.block_login_with_instagram).performClick();
        assertTrue(started(screen, next -> "IG_BUSINESS".equals(next.getStringExtra("ACCOUNT_PLATFORM"))));
    }

    /** Runs the main looper until the screen starts an activity that test accepts (3 s at most); whether it did. */
    private static boolean started(Activity screen, Predicate<Intent> test) throws Exception {
        boolean[] seen = {false};
        return waitFor(() -> {
            for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
                seen[0] |= test.test(next);
            }
            return seen[0];
        });
    }

    @Test
    public void theUnpaidDialogClosesOnReturnOnceThePaymentWentThrough() throws Exception {
        backend.setStripeStatus("ann@example.com", "unpaid");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = controller.get();
        assertTrue(waitFor(() -> unpaidDialog(screen) != null));
        // Still unpaid on return: the dialog stays.
        controller.pause().resume();
        assertFalse(waitFor(() -> unpaidDialog(screen) == null));
        backend.setStripeStatus("ann@example.com", "active");
        controller.pause().resume();
        assertTrue(waitFor(() -> unpaidDialog(screen) == null));
    }

    private static DialogFragment unpaidDialog(MainActivity screen) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(StripeIsUnpaidDialog.class.getSimpleName());
    }

    private User localUser() throws Exception {
        LocalDataSource local = new RepositoryDataModule().provideLocalDateSource(app);
        // Room refuses the main thread.
        return Executors.newSingleThreadExecutor().submit(local::getUser).get();
    }

    /** Registers a user at the stand-in, as the app's sign-up does, and gives its token. */
    static String register(BackendStandIn backend, String email) throws Exception {
        return register(backend, email, true);
    }

    /** Registers a user, planning on a "Nude" account or (not nude) with no account yet. */
    static String register(BackendStandIn backend, String email, boolean nude) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/register").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"s3cret\",\"first_name\":\"Ann\",\"is_nude\":\"" + (nude ? 1 : 0) + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        JsonObject body = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return body.getAsJsonObject("data").get("access_token").getAsString();
    }

    /** Runs the main looper for up to 3 s, while requests go to the stand-in and back, or until done. */
    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 3000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.call();
    }
}

/*
 * Drives, under Robolectric, the reconnect flow of an expired account from the main screen's
 * prompt to a valid token on the backend. Each platform test starts a BackendStandIn and registers
 * a user whose account on that platform is created with token_is_valid false. It launches the app,
 * waits for TokenDebugActivityHelper and taps its reconnect button and then the platform's connect
 * row. The connect activity the helper starts is built by hand, its sign-in intent is checked, and
 * a redirect carrying the code from signInOnPlatform is delivered through newIntent.
 * assertReconnected hands the connect activity's result back to the helper and checks that the
 * backend now holds a valid token.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import android.view.View;

import androidx.fragment.app.Fragment;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountResultContract;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.ConnectTikTokAccountActivity;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Connecting an account through the platform's sign-in: the reconnect prompt of an
 * expired account opens the platform's sign-in in the browser; its redirect back brings the code, which
 * the backend trades for the account's new token.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectAccountTest {

    @Test
    public void anExpiredPinterestAccountIsReconnectedThroughTheBrowser() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            TokenDebugActivityHelper helper = reconnectPrompt(backend, "PINTEREST");
            // The Pinterest notes' "Continue with Pinterest".
            click(helper, R.id.tv_connect_pinterest);
            // getNextStartedActivity pops the intent the click recorded; Robolectric does not
            // start it, so the next line builds the connect activity from that same intent so that
            // its extras reach it.
            Intent connect = shadowOf(helper).getNextStartedActivity();
            assertEquals(ConnectAccountWithBrowserActivity.class.getName(), connect.getComponent().getClassName());
            ActivityController<ConnectAccountWithBrowserActivity> controller =
                    Robolectric.buildActivity(ConnectAccountWithBrowserActivity.class, connect).setup();
            // setup runs the lifecycle through onResume, during which the connect activity starts
            // the sign-in page; the host and redirect_uri checks pin which platform's URL it
            // built.
            Intent signIn = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals("www.pinterest.com", signIn.getData().getHost());
            assertEquals("https://links.service.example/pinterest", signIn.getData().getQueryParameter("redirect_uri"));

            // Ann signs in on Pinterest and agrees; Pinterest sends the browser back to the app with the code.
            String code = backend.signInOnPlatform("ann@example.com", "PINTEREST");
            // newIntent delivers the redirect the way a browser returns to an already running
            // activity; the code query parameter carries what the backend trades for the token.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.service.example/pinterest?code=" + code)));
            // The connect intent is passed so the result can be routed to the helper as the reply
            // to that request.
            assertReconnected(backend, helper, connect, controller.get(), "PINTEREST");
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the backend running for
            // the next test.
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Same flow as Pinterest, but the sign-in page must be Google's and the redirect path is
     * youtube; the connect activity's class is not checked here.
     */
    @Test
    public void anExpiredYouTubeChannelIsReconnectedThroughGoogle() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            TokenDebugActivityHelper helper = reconnectPrompt(backend, "YOUTUBE");
            click(helper, R.id.tv_connect_youtube);
            Intent connect = shadowOf(helper).getNextStartedActivity();
            ActivityController<ConnectAccountWithBrowserActivity> controller =
                    Robolectric.buildActivity(ConnectAccountWithBrowserActivity.class, connect).setup();
            Intent signIn = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals("accounts.google.com", signIn.getData().getHost());
            assertEquals("https://links.service.example/youtube", signIn.getData().getQueryParameter("redirect_uri"));

            // Google sends the browser back with the code, which youtube/authorize_android trades for the channel's token.
            String code = backend.signInOnPlatform("ann@example.com", "YOUTUBE");
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.service.example/youtube?code=" + code)));
            assertReconnected(backend, helper, connect, controller.get(), "YOUTUBE");
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * TikTok uses its own connect activity, needs the TikTok app to resolve, and its redirect must
     * echo the request's state.
     */
    @Test
    public void anExpiredTikTokAccountIsReconnectedThroughTikTok() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            // The TikTok app is installed.
            ResolveInfo tiktok = new ResolveInfo();
            tiktok.activityInfo = new ActivityInfo();
            tiktok.activityInfo.packageName = "com.zhiliaoapp.musically";
            tiktok.activityInfo.name = "Main";
            // Registered before the prompt opens, so a launcher query for that package finds an
            // activity when the TikTok row is tapped.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.zhiliaoapp.musically"), tiktok);
            TokenDebugActivityHelper helper = reconnectPrompt(backend, "TIKTOK");
            click(helper, R.id.tv_connect_tiktok);
            Intent connect = shadowOf(helper).getNextStartedActivity();
            assertEquals(ConnectTikTokAccountActivity.class.getName(), connect.getComponent().getClassName());
            ActivityController<ConnectTikTokAccountActivity> controller = Robolectric.buildActivity(ConnectTikTokAccountActivity.class, connect).setup();
            // This sign-in URI is kept so that its state parameter can be copied into the redirect
            // below.
            Uri signIn = shadowOf(controller.get()).getNextStartedActivity().getData();
            assertEquals("https://links.example/tiktok-auth/", signIn.getQueryParameter("redirect_uri"));

            // TikTok returns the code with the state the request carried.
            String code = backend.signInOnPlatform("ann@example.com", "TIKTOK");
            // The redirect base differs from the browser flow's, and state is copied unchanged
            // from the sign-in request, as TikTok would return it.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/tiktok-auth/?code=" + code
                    + "&state=" + signIn.getQueryParameter("state"))));
            assertReconnected(backend, helper, connect, controller.get(), "TIKTOK");
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Ann's account on platform has expired: the main screen's prompt, and its "Reconnect account" tapped. */
    private static TokenDebugActivityHelper reconnectPrompt(BackendStandIn backend, String platform) throws Exception {
        // Storing the registered user's token before launch makes the app start signed in as that
        // user.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(ReconnectPromptTest.register(backend));
        // An account created with token_is_valid false is what makes the main screen raise the
        // reconnect prompt.
        JsonObject expired = new JsonObject();
        expired.addProperty("token_is_valid", false);
        backend.connectAccount("ann@example.com", platform, expired);
        // A browser is installed.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.chrome";
        browser.activityInfo.name = "Main";
        // Any https VIEW intent resolves to this browser entry, so the sign-in page the connect
        // activity opens has a handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser);

        Activity screen = AppStart.launch();
        Intent prompt = null;
        // Polls up to 3000 times at 10 ms, about 30 seconds, idling the main looper so posted work
        // and callbacks run; other started activities are popped and skipped until the helper's
        // intent appears.
        for (int i = 0; i < 3000 && prompt == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null && TokenDebugActivityHelper.class.getName().equals(next.getComponent().getClassName())) {
                prompt = next;
            }
        }
        TokenDebugActivityHelper helper = Robolectric.buildActivity(TokenDebugActivityHelper.class, prompt).setup().get();
        // button_gray is the prompt's "Reconnect account" button, which opens the dialog holding
        // the platform rows.
        click(helper, R.id.button_gray);
        return helper;
    }

    /** Taps the view id of the helper's dialogs once it shows. */
    private static void click(TokenDebugActivityHelper helper, int id) throws InterruptedException {
        // The dialogs are fragments, so their views exist only after their transactions run on the
        // main looper; this polls up to 3000 times at 10 ms, and when several fragments contain
        // the id, the last in getFragments order wins.
        View view = null;
        for (int i = 0; i < 3000 && view == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            for (Fragment fragment : helper.getSupportFragmentManager().getFragments()) {
                if (fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                    view = fragment.getView().findViewById(id);
                }
            }
        }
        view.performClick();
        // Twenty more idles of 10 ms, about 200 ms, let the click's posted work, such as starting
        // an activity or showing the next dialog, run before the caller inspects the helper.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** The sign-in screen hands its code back to the helper, which connects the account and closes. */
    private static void assertReconnected(BackendStandIn backend, TokenDebugActivityHelper helper, Intent connect, Activity signIn, String platform)
            throws InterruptedException {
        // The connect activity finishes itself once it has the code, so its result code and result
        // intent are already set.
        assertTrue(signIn.isFinishing());
        // Results are not delivered between hand-built activities, so receiveResult hands the
        // connect activity's result to the helper as the reply to the connect intent.
        shadowOf(helper).receiveResult(connect, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        // The helper finishes only after it has passed the code to the backend, so up to about 30
        // seconds of polling is allowed for that round trip.
        for (int i = 0; i < 3000 && !helper.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(helper).getResultCode());
        // The backend has the account's new token: the brand's account is valid again.
        assertTrue(backend.tokenValid("ann@example.com", platform));
    }

    @Test
    public void aRedirectWithoutACodeConnectsNothing() {
        // The intent comes from ConnectAccountResultContract for PINTEREST, exactly as the app
        // would create it, so the activity sees a real connect request.
        ActivityController<ConnectAccountWithBrowserActivity> controller = Robolectric.buildActivity(ConnectAccountWithBrowserActivity.class,
                new ConnectAccountResultContract().createIntent(RuntimeEnvironment.getApplication(), ConnectAccountResultContract.createInput("PINTEREST"))).setup();
        // The user turned the request down on the platform's page.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.service.example/pinterest?error=access_denied")));
        assertTrue(controller.get().isFinishing());
        // parseResult yields null for the result of a redirect that carried an error and no code,
        // so nothing is connected.
        assertNull(new ConnectAccountResultContract().parseResult(shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent()));
    }
}

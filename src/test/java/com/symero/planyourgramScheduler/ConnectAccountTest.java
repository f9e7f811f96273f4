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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountResultContract;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 10 and 11 (connecting an account through the platform's sign-in): the reconnect prompt of an
 * expired account opens the platform's sign-in in the browser; its redirect back brings the code, which
 * the backend trades for the account's new token.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectAccountTest {

    @Test
    public void anExpiredPinterestAccountIsReconnectedThroughTheBrowser() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(ReconnectPromptTest.register(backend));
            JsonObject expired = new JsonObject();
            expired.addProperty("token_is_valid", false);
            backend.connectAccount("ann@example.com", "PINTEREST", expired);
            // A browser is installed.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "com.android.chrome";
            browser.activityInfo.name = "Main";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser);

            Activity screen = AppStart.launch();
            Intent prompt = null;
            for (int i = 0; i < 300 && prompt == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() != null && TokenDebugActivityHelper.class.getName().equals(next.getComponent().getClassName())) {
                    prompt = next;
                }
            }
            TokenDebugActivityHelper helper = Robolectric.buildActivity(TokenDebugActivityHelper.class, prompt).setup().get();
            DialogFragment dialog = null;
            for (int i = 0; i < 300 && dialog == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                dialog = (DialogFragment) helper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG");
            }
            // "Reconnect account", then the Pinterest notes' "Continue with Pinterest".
            dialog.requireView().findViewById(R.id.button_gray).performClick();
            Fragment info = null;
            for (int i = 0; i < 300 && info == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                for (Fragment fragment : helper.getSupportFragmentManager().getFragments()) {
                    if (fragment.getView() != null && fragment.getView().findViewById(R.id.tv_connect_pinterest) != null) {
                        info = fragment;
                    }
                }
            }
            info.requireView().findViewById(R.id.tv_connect_pinterest).performClick();
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }

            Intent connect = shadowOf(helper).getNextStartedActivity();
            assertEquals(ConnectAccountWithBrowserActivity.class.getName(), connect.getComponent().getClassName());
            ActivityController<ConnectAccountWithBrowserActivity> controller =
                    Robolectric.buildActivity(ConnectAccountWithBrowserActivity.class, connect).setup();
            Intent signIn = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, signIn.getAction());
            assertEquals("www.pinterest.com", signIn.getData().getHost());
            assertEquals("https://links.service.example/pinterest", signIn.getData().getQueryParameter("redirect_uri"));

            // Ann signs in on Pinterest and agrees; Pinterest sends the browser back to the app with the code.
            String code = backend.signInOnPlatform("ann@example.com", "PINTEREST");
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.service.example/pinterest?code=" + code)));
            assertTrue(controller.get().isFinishing());
            shadowOf(helper).receiveResult(connect, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
            for (int i = 0; i < 300 && !helper.isFinishing(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertEquals(Activity.RESULT_OK, shadowOf(helper).getResultCode());
            // The backend has the account's new token: the brand's Pinterest account is valid again.
            assertEquals(true, backend.tokenValid("ann@example.com", "PINTEREST"));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void aRedirectWithoutACodeConnectsNothing() {
        ActivityController<ConnectAccountWithBrowserActivity> controller = Robolectric.buildActivity(ConnectAccountWithBrowserActivity.class,
                new ConnectAccountResultContract().createIntent(RuntimeEnvironment.getApplication(), ConnectAccountResultContract.createInput("PINTEREST"))).setup();
        // The user turned the request down on the platform's page.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.service.example/pinterest?error=access_denied")));
        assertTrue(controller.get().isFinishing());
        assertNull(new ConnectAccountResultContract().parseResult(shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent()));
    }
}

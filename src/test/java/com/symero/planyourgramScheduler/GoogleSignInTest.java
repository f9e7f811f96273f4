/*
 * Tests the login screen's Google button under Robolectric. Each test launches the app, follows
 * the dashboard's login link into LoginActivity, and answers the Google sign-in request the button
 * starts by injecting results with receiveResult. Three outcomes are tried: a cancel, a success
 * carrying an account, and an OK result with no account. A success is read back from the
 * preference stores the app builds its account from; failures are read from the toast, the loading
 * overlay and whether the screen finishes.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import backend.BackendStandIn;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Google path, from the start: the sign-in screen's Google button opens Google's sign-in (played here by
 * the test, as Google's app would answer), whose account signs in at the stand-in (its first time, registering it);
 * a sign-in cancelled there leaves the screen usable.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @Test
    public void aGoogleAccountSignsInFromTheSignInScreen() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity dashboard = AppStart.launch();
            dashboard.findViewById(R.id.text_view_dashboard_login).performClick();
            // The login screen is built from the intent the dashboard started, because Robolectric
            // records started activities instead of launching them.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(dashboard).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();

            // Cancelled in Google's screen: the loading overlay that the button showed goes away.
            login.findViewById(R.id.login_with_google_container).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult cancelled = shadowOf(login).getNextStartedActivityForResult();
            // A start for a result is also queued as a plain started activity. Popping it here
            // means the check below compares against the second click's intent.
            shadowOf(login).getNextStartedActivity();
            shadowOf(login).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, login.getBinding().loadingLayout.rootView.getVisibility());

            login.findViewById(R.id.login_with_google_container).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
            // The plain start must be the same intent as the for-result one, which is why the pop
            // above is needed.
            assertEquals(google.intent, shadowOf(login).getNextStartedActivity());
            Intent answer = new Intent().putExtra("googleSignInAccount",
                    GoogleSignInAccount.fromAccount(new android.accounts.Account("gina@example.com", "com.google")));
            shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, answer);

            // Loops up to 3000 rounds, each idling the main looper by 10 ms and sleeping 10 ms
            // (about 30 seconds of sleep at most), until the screen finishes. The sleep gives
            // threads off the main looper real time to run.
            for (int i = 0; i < 3000 && !login.isFinishing(); i++) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            // A first Google sign-in registers the account (onboarding, not in the build, would follow).
            assertTrue(login.isFinishing());
            PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
            // Rebuilds the account the way the app's module provides it, from its three preference
            // stores, to read the stored token.
            Account account = new AccountModule().provideAccount(new ClearablePreferences(app),
                    new PersistentPreferences(app), new EncryptedPreferences(app));
            // A non-empty token shows the backend accepted the Google account.
            assertFalse(TextUtils.isEmpty(account.getToken()));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** Google's answer without an account (its sign-in failed): the failure's text is shown, the screen usable again. */
    @Test
    public void aFailedGoogleSignInShowsItsFailure() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity dashboard = AppStart.launch();
            dashboard.findViewById(R.id.text_view_dashboard_login).performClick();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(dashboard).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            login.findViewById(R.id.login_with_google_container).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
            // An OK result carrying an empty intent holds no account, so Google's parser yields a
            // failed task.
            shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, new Intent());
            ShadowLooper.idleMainLooper();
            // The expected text comes from the same library call on an empty intent rather than
            // being written out, so the check follows whatever message the library gives.
            assertEquals(GoogleSignIn.getSignedInAccountFromIntent(new Intent()).getException().getMessage(),
                    ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, login.getBinding().loadingLayout.rootView.getVisibility());
            // The screen not finishing means it stays open for another attempt.
            assertFalse(login.isFinishing());
        } finally {
            AppStart.stopBackend(backend);
        }
    }
}

/*
 * Walks the Facebook sign-in from the dashboard into LoginActivity's SignInFragment and calls the
 * fragment's Facebook callbacks directly instead of running Facebook's own activity. A cancel is
 * played first and must hide the loading overlay that the button showed. Then a success, carrying
 * an AccessToken built from the server's facebookToken for a new email, must finish the login
 * screen and leave a non-empty account token stored.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import backend.BackendStandIn;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Facebook path, from the start: the sign-in screen's Facebook button opens Facebook's login (its answer
 * played by the test with its own Facebook token), whose user signs in at the stand-in (its first time,
 * registering them); a login cancelled there leaves the screen usable.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    @Test
    public void aFacebookUserSignsInFromTheSignInScreen() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            // With no app token stored, launch opens the dashboard, whose login link starts
            // LoginActivity.
            Activity dashboard = AppStart.launch();
            dashboard.findViewById(R.id.text_view_dashboard_login).performClick();
            // LoginActivity is built from the intent the dashboard queued, so it receives the
            // extras the dashboard set.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(dashboard).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            // The last SignInFragment found is kept; if none is found it stays null and the
            // callback calls below throw.
            SignInFragment signIn = null;
            for (androidx.fragment.app.Fragment fragment : login.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SignInFragment) {
                    signIn = (SignInFragment) fragment;
                }
            }

            // Cancelled in Facebook's login: the loading overlay that the button showed goes away.
            login.findViewById(R.id.login_with_facebook_container).performClick();
            ShadowLooper.idleMainLooper();
            // Facebook's SDK starts FacebookActivity for a result; only that the activity was
            // started is checked, and it is never run.
            assertEquals("com.facebook.FacebookActivity",
                    shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
            assertEquals(View.VISIBLE, login.getBinding().loadingLayout.rootView.getVisibility());
            signIn.onFacebookCancel();
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, login.getBinding().loadingLayout.rootView.getVisibility());

            login.findViewById(R.id.login_with_facebook_container).performClick();
            ShadowLooper.idleMainLooper();
            // The token string is issued by BackendStandIn for this email; the remaining arguments
            // are the constructor's user id and optional fields.
            AccessToken token = new AccessToken(backend.facebookToken("fiona@example.com"), FacebookSdk.getApplicationId(),
                    "1001", null, null, null, null, null, null, null);
            // Grants only the email permission and declines none.
            signIn.onFacebookLoginSuccess(new LoginResult(token, null, Collections.singleton("email"), Collections.emptySet()));

            // Polls at most 3000 times, each time advancing the main looper by 10 ms and sleeping
            // 10 ms of real time, which is about 30 seconds at most; it stops as soon as the
            // screen finishes.
            for (int i = 0; i < 3000 && !login.isFinishing(); i++) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            // A first Facebook sign-in registers the user.
            assertTrue(login.isFinishing());
            PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
            // Builds the account from the three preference stores the way AccountModule provides
            // it, so the check reads the token that sign-in saved.
            Account account = new AccountModule().provideAccount(new ClearablePreferences(app),
                    new PersistentPreferences(app), new EncryptedPreferences(app));
            assertFalse(TextUtils.isEmpty(account.getToken()));
        } finally {
            AppStart.stopBackend(backend);
        }
    }
}

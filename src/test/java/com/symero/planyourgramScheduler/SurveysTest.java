/*
 * Drives an email sign-up and a sign-in through LoginActivity against a backend started for each
 * flow, then checks the survey SDK's recorded events and the latest dialog. UserLeap's event lists
 * are static and shared across tests, so they are cleared around each test. The signUp helper
 * starts and stops the backend around one sign-up and idles the main looper so that a survey sheet
 * can appear before it is checked.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import backend.BackendStandIn;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.userleap.UserLeap;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The surveys: an email sign-up from the dashboard reports "Sign Up" to the survey SDK (its stand-in,
 * UserLeap) through MessagingAnalyticsHelper and UserLeapHelper, a sign-in does not; only a ready survey is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveysTest {

    /**
     * Runs both before and after each test because surveyEvents and trackedEvents are static
     * lists. Without clearing them, an earlier test's "Sign Up" would break the counts of exactly
     * one, and a queued survey event would leak into the next test.
     */
    @Before
    @After
    public void forgetSurveys() {
        UserLeap.surveyEvents.clear();
        UserLeap.trackedEvents.clear();
    }

    @Test
    public void anEmailSignUpIsTrackedAndWithoutASurveyNoneShows() throws Exception {
        signUp("ann@example.com");
        // Exactly one "Sign Up" event is expected: zero means the sign-up did not report, and two
        // means it reported twice.
        assertEquals(1, Collections.frequency(UserLeap.trackedEvents, "Sign Up"));
        // Nothing was added to surveyEvents in this test, so no dialog should have been created at
        // all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSignInIsNoSignUpForTheSurveys() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            LoginActivity signUp = SignUpSignInTest.open(R.id.text_view_dashboard_signup);
            SignUpSignInTest.type(signUp, R.id.edit_text_name, "Cid");
            SignUpSignInTest.submit(signUp, "cid@example.com", "s3cret-pass");
            assertTrue(SignUpSignInTest.runUntil(signUp::isFinishing));
            PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
            // Logs out through an account provided by AccountModule over the application's three
            // preference stores, so the following login starts without the sign-up's session.
            new AccountModule().provideAccount(new ClearablePreferences(app), new PersistentPreferences(app),
                    new EncryptedPreferences(app)).logOut();

            LoginActivity signIn = SignUpSignInTest.open(R.id.text_view_dashboard_login);
            SignUpSignInTest.submit(signIn, "cid@example.com", "s3cret-pass");
            assertTrue(SignUpSignInTest.runUntil(signIn::isFinishing));
            // Still one: the sign-up above counted once and the sign-in must add none, because the
            // lists were cleared only before the test.
            assertEquals(1, Collections.frequency(UserLeap.trackedEvents, "Sign Up"));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void aReadySurveyOpensItsSheetAtFullHeight() throws Exception {
        // Queues "Sign Up" as an event with a ready survey before signing up, so the tracked event
        // finds a survey to show.
        UserLeap.surveyEvents.add("Sign Up");
        signUp("bob@example.com");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // The sheet must open fully expanded rather than at its collapsed peek height.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ((BottomSheetDialog) sheet).getBehavior().getState());
    }

    /**
     * Signs up with the given email, a fixed name and a fixed password, then waits until the login
     * activity finishes. The main looper is idled afterwards so that posted work, such as showing
     * a survey sheet, runs before the caller inspects dialogs. The backend is stopped in finally
     * even when an assertion fails.
     */
    private static void signUp(String email) throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            LoginActivity signUp = SignUpSignInTest.open(R.id.text_view_dashboard_signup);
            SignUpSignInTest.type(signUp, R.id.edit_text_name, "Ann");
            SignUpSignInTest.submit(signUp, email, "s3cret-pass");
            assertTrue(SignUpSignInTest.runUntil(signUp::isFinishing));
            ShadowLooper.idleMainLooper();
        } finally {
            AppStart.stopBackend(backend);
        }
    }
}

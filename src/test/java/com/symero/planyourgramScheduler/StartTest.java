/*
 * Runs the launcher against a backend started in each test and checks where it lands. Without a
 * stored token it lands on the login dashboard; with one it lands on the main screen, and signing
 * out leads back to the dashboard. Each test stops its backend in a finally block, so a failed
 * assertion still stops it. The third test swaps the main thread's uncaught-exception handler for
 * one that collects throwables. It then signs up through SignUpSignInTest's helpers, launches
 * again and restores the old handler at the end.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendStandIn;

import org.robolectric.RuntimeEnvironment;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.SignOutActionKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher sends a user without a token to the login dashboard and keeps a signed-in user until they sign out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aUserWithoutTokenGoesFromTheLauncherToTheLoginDashboard() throws Exception {
        // The manifest's launcher entry is MainActivity, yet launching without a token ends on the
        // dashboard.
        assertEquals(MainActivity.class.getName(), AppStart.launcherActivity());
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity screen = AppStart.launch();
            assertEquals(PlannApplication.class, screen.getApplication().getClass());
            assertEquals(LoginDashboardActivity.class, screen.getClass());
            // The pager keeps its pages laid out, the plan page among them; the buttons come last.
            List<String> text = AppStart.visibleText(screen);
            // Only the last two visible strings are compared, so pager text above them can change
            // without failing the test.
            assertEquals(Arrays.asList("Log in", "Sign up"), text.subList(text.size() - 2, text.size()));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void aUserWithTokenStaysOnTheMainScreenUntilSigningOut() throws Exception {
        // An arbitrary token, never registered with the backend, is stored before launch, and the
        // launch still lands on the main screen.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken("a token");
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity screen = AppStart.launch();
            assertEquals(MainActivity.class, screen.getClass());
            assertTrue(screen.findViewById(R.id.content_navigation).isShown());
            // Sign-out starts the dashboard; Robolectric records the started intent instead of
            // launching it, so it is read from the shadow.
            SignOutActionKt.signOutAction((MainActivity) screen, screen.getWindow().getDecorView());
            assertEquals(LoginDashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** A user who signed up starts again from the launcher; nothing is thrown uncaught on the main thread, as a device would crash on it. */
    @Test
    public void aSignedUpUserStartsFromTheLauncherWithoutAnUncaughtException() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // Throwables are collected, not rethrown, so the check below fails with the list instead
        // of the test crashing.
        main.setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        BackendStandIn backend = AppStart.startBackend();
        try {
            LoginActivity signUp = SignUpSignInTest.open(R.id.text_view_dashboard_signup);
            SignUpSignInTest.type(signUp, R.id.edit_text_name, "Ann");
            SignUpSignInTest.submit(signUp, "ann@example.com", "s3cret-pass");
            // The sign-up screen finishes once the account exists; only then is the launcher run
            // again.
            assertTrue(SignUpSignInTest.runUntil(signUp::isFinishing));
            Activity screen = AppStart.launch();
            assertEquals(MainActivity.class, screen.getClass());
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            // Restores the saved handler, so later tests on this thread get the original
            // behaviour.
            main.setUncaughtExceptionHandler(before);
            AppStart.stopBackend(backend);
        }
    }
}

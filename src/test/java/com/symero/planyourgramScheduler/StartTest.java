package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendStandIn;

import org.robolectric.RuntimeEnvironment;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.SignOutActionKt;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher sends a user without a token to the login dashboard and keeps a signed-in user until they sign out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aUserWithoutTokenGoesFromTheLauncherToTheLoginDashboard() throws Exception {
        assertEquals(MainActivity.class.getName(), AppStart.launcherActivity());
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity screen = AppStart.launch();
            assertEquals(PlannApplication.class, screen.getApplication().getClass());
            assertEquals(LoginDashboardActivity.class, screen.getClass());
            assertEquals(Arrays.asList("Log in", "Sign up"), AppStart.visibleText(screen));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    @Test
    public void aUserWithTokenStaysOnTheMainScreenUntilSigningOut() throws Exception {
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken("a token");
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity screen = AppStart.launch();
            assertEquals(MainActivity.class, screen.getClass());
            assertTrue(screen.findViewById(R.id.content_navigation).isShown());
            SignOutActionKt.signOutAction((MainActivity) screen, screen.getWindow().getDecorView());
            assertEquals(LoginDashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppStart.stopBackend(backend);
        }
    }
}

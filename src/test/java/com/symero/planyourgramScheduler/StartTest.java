package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import backend.BackendStandIn;

import org.robolectric.RuntimeEnvironment;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher sends a user without a token to the login dashboard and keeps a signed-in user. */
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
    public void aUserWithTokenStaysOnTheMainScreen() throws Exception {
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken("a token");
        assertEquals(MainActivity.class, AppStart.launch().getClass());
    }
}

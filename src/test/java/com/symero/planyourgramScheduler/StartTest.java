package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user starts the app from its launcher and lands on the login dashboard. */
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
            backend.stop();
        }
    }
}

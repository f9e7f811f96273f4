package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.LimitState;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreViewModel;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the program's start, signed in: the notification centre's view model, from the main
 * screen's factory, loads the first page from the backend and, on a plan for one user, shows the
 * team-plan limit.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    private final BackendStandIn backend = AppStart.startBackend();

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theCentreLoadsAndShowsTheLimitOfAOneUserPlan() throws Exception {
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity screen = (MainActivity) AppStart.launch();
        NotificationCentreViewModel centre = new ViewModelProvider(screen, screen.viewModelFactory).get(NotificationCentreViewModel.class);
        for (int i = 0; i < 3000 && !(centre.getMembersFlow().getValue() instanceof LimitState); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(centre.getMembersFlow().getValue()), centre.getMembersFlow().getValue() instanceof LimitState);
        assertEquals(SubscriptionType.plann_free, ((LimitState) centre.getMembersFlow().getValue()).subscriptionType);
    }
}

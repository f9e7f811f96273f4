package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.plans.PlansActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 42, the plans' view model as the main screen's factory hands it: it loads the active account, a free
 * plan allows one user and one brand, and a purchase sent for validation is refused by the server, which
 * verifies none; the refusal reaches the screen and nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theActiveAccountIsLoadedAndAnUnverifiedPurchaseIsRefused() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity screen = (MainActivity) AppStart.launch();
        PlansActivityViewModel plans = new ViewModelProvider(screen, screen.viewModelFactory).get(PlansActivityViewModel.class);
        assertTrue(HomeGridTest.waitFor(() -> plans.getCurrentPlan().getValue() != null));
        UserAccount account = (UserAccount) plans.getCurrentPlan().getValue();

        assertEquals(new Pair<>(1, 1), plans.getSubscriptionLimits(SubscriptionType.plann_free));
        assertEquals(new Pair<>(100, 100), plans.getSubscriptionLimits(SubscriptionType.plann_grow));

        List<Object> validating = new ArrayList<>();
        plans.getValidationResult().observeForever(validating::add);
        plans.validatePurchase(account.getBusinessId(), "com.planyourgramscheduler.power.p1m.v2", "token-1", false);
        assertTrue(HomeGridTest.waitFor(() -> plans.getPlanFeatures().getValue() != null));
        assertEquals(false, validating.get(validating.size() - 1));
        assertEquals("token-1", backend.receipts().get(0).get("purchaseToken").getAsString());
        Pair<?, ?> refusal = (Pair<?, ?>) plans.getPlanFeatures().getValue();
        assertEquals("The purchase could not be verified with Google Play.", refusal.getFirst());
        assertTrue(refusal.getSecond() instanceof RequestResult.FailureType);
        assertEquals(Boolean.FALSE, plans.getLoading().getValue());
    }
}

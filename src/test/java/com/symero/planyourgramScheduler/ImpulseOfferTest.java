/*
 * Takes the impulse offer's view model from the main activity's own factory and records every
 * effect it emits through a coroutine on the unconfined dispatcher. The purchase event reaches the
 * backend, whose first receipt holds the token, and comes back as an error effect with loading
 * off. The close event then yields a close effect. The backend is kept in a field so the After
 * method can stop it whatever the test's outcome.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.CloseScreenEffect;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.CloseScreenEvent;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferUiState;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferViewModel;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ShowErrorEffect;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ValidatePurchaseEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The impulse offer's view model as the main screen's factory hands it: a purchase of the offer is
 * sent for validation and refused by the server, which verifies none, so the screen shows the refusal and
 * nothing is bought; closing is passed on to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImpulseOfferTest {

    /**
     * Assigned by the test, then stopped after it.
     */
    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void anUnverifiedOfferPurchaseIsRefused() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity main = (MainActivity) AppStart.launch();
        // Uses the factory the screen itself uses, so the view model gets the same dependencies
        // the screen would.
        ImpulseOfferViewModel offer = new ViewModelProvider(main, main.viewModelFactory).get(ImpulseOfferViewModel.class);
        // A copy-on-write list, because the collector may add effects on another thread while the
        // test thread polls the list.
        List<Object> effects = new CopyOnWriteArrayList<>();
        // Unconfined dispatch runs the collector on whichever thread emits, so effects are
        // recorded without waiting for a looper turn. GlobalScope keeps it collecting after this
        // call returns.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> offer.effects.collect((effect, next) -> {
                    effects.add(effect);
                    return Unit.INSTANCE;
                }, continuation));

        offer.handleEvent(new ValidatePurchaseEvent("com.planyourgramscheduler.power.p1m.v2", "token-9"));
        assertTrue(waitFor(() -> !effects.isEmpty()));
        // The first effect must be the error; a ClassCastException here would mean some other
        // effect came first.
        assertEquals("The purchase could not be verified with Google Play.", ((ShowErrorEffect) effects.get(0)).errorMessage);
        // The backend's first receipt holds the token the view model sent for validation.
        assertEquals("token-9", backend.receipts().get(0).get("purchaseToken").getAsString());
        // Loading is switched off again after the refusal.
        assertFalse(offer.uiState.getValue().isLoading);

        offer.handleEvent(CloseScreenEvent.INSTANCE);
        // Closing adds exactly one more effect after the error.
        assertTrue(waitFor(() -> effects.size() == 2));
        assertEquals(CloseScreenEffect.INSTANCE, effects.get(1));
    }
}

/*
 * Checks two special-offer dialogs on the main screen, each in its own test. Each test starts its
 * own backend, registers a user, stores the token and tells the backend the offer runs from a day
 * ago to a day ahead. It then launches the main activity and waits until the activity's billing
 * helper and the account's plan are ready. Because no store answers, the test hands the helper's
 * query handler a product built by playProduct. The shown dialog is found by scanning the
 * activity's fragments. Purchases are fed straight to that dialog's billing helper listener and
 * checked as receipts at the backend.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferDialog;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.CloseScreenEvent;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferDialog;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferViewModel;

import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The weekly impulse offer: when Play offers the monthly plan's impulse offer (the test plays Play's
 * answer, as no store runs here) and the server runs the offer now, a free workspace's owner gets the offer's
 * dialog on the main screen, once a week; its close closes it. Nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialOfferTest {

    /**
     * Set at the start of each test; stopBackend stops whichever backend that test started.
     */
    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void anImpulseOfferOpensOnTheMainScreenAndCloses() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        // Formats the offer times sent to the backend, in the JVM's default time zone, since no
        // zone is set.
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // Start is one day (86,400,000 ms) before now and end one day after, so the offer runs at
        // launch; the third time is twelve hours (43,200,000 ms) ahead.
        backend.setOffer("impulse_offer", server.format(new Date(now - 86_400_000L)), server.format(new Date(now + 86_400_000L)),
                server.format(new Date(now + 43_200_000L)));
        MainActivity main = (MainActivity) AppStart.launch();
        // The product answer is delivered through queryHandler, so the helper and its handler must
        // exist before it is called.
        assertTrue(waitFor(() -> main.billingHelper != null && main.billingHelper.queryHandler != null));
        assertTrue(waitFor(() -> main.getMainViewModel().getUiState().subscriptionPlan != null));

        // Response code 0 is Play Billing's OK; the one product is the monthly plan carrying offer
        // id impulse-offer.
        main.billingHelper.queryHandler.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(playProduct("com.planyourgramscheduler.power.p1m.v2", "impulse-offer")));
        // Waits until the dialog fragment is attached and its view, a ComposeView, has been
        // created.
        assertTrue(waitFor(() -> offer(main) != null && offer(main).getView() instanceof ComposeView));
        assertTrue(((ImpulseOfferDialog) offer(main)).getDialog().isShowing());
        // Showing the offer stores a last-shown time on the account at or after now, which was
        // taken before launch.
        assertTrue(main.getMainViewModel().getAccount().getLastImpulseOfferShownTimestamp() >= now);

        ImpulseOfferDialog dialog = (ImpulseOfferDialog) offer(main);
        // A purchase Play reports (played by the test) goes to validation once; a cancelled flow's goes nowhere.
        Purchase bought = new Purchase("{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"token-5\","
                + "\"purchaseState\":1}", "signature");
        // Response code 1 is Play Billing's USER_CANCELED; its purchase must not reach the
        // backend, which the receipt count of one checks.
        dialog.getBillingHelper().purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"p\",\"purchaseToken\":\"token-4\"}", "s")));
        // With code 0 the purchase carrying token-5 goes to validation; waitFor then polls the
        // backend's receipts.
        dialog.getBillingHelper().purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(bought));
        assertTrue(waitFor(() -> backend.receipts().size() == 1));
        assertEquals("token-5", backend.receipts().get(0).get("purchaseToken").getAsString());
        // Built with the dialog as owner and its own factory, this returns the same
        // ImpulseOfferViewModel instance the dialog uses, so the close event reaches the dialog.
        new ViewModelProvider(dialog, dialog.viewModelFactory).get(ImpulseOfferViewModel.class).handleEvent(CloseScreenEvent.INSTANCE);
        assertTrue(waitFor(() -> offer(main) == null));
        // Still one receipt after the close, so closing sends nothing further.
        assertEquals(1, backend.receipts().size());
    }

    /** The Black Friday offer (the annual plan's, for a free or trial workspace): a purchase Play reports goes to validation. */
    @Test
    public void aBlackFridayOfferPurchaseGoesToValidation() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "bea@example.com"));
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // Same window as the impulse test: opened a day ago, ending a day ahead.
        backend.setOffer("black_friday_offer", server.format(new Date(now - 86_400_000L)), server.format(new Date(now + 86_400_000L)),
                server.format(new Date(now + 43_200_000L)));
        MainActivity main = (MainActivity) AppStart.launch();
        assertTrue(waitFor(() -> main.billingHelper != null && main.billingHelper.queryHandler != null));
        assertTrue(waitFor(() -> main.getMainViewModel().getUiState().subscriptionPlan != null));
        // Here the product is the annual one, with offer id black-friday, answered through the
        // same query handler.
        main.billingHelper.queryHandler.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(playProduct("com.planyourgramscheduler.power.p1y.v2", "black-friday")));
        assertTrue(waitFor(() -> blackFriday(main) != null && blackFriday(main).getView() instanceof ComposeView));

        // The dialog's billingHelper field is read by reflection with setAccessible to reach its
        // purchases listener.
        Field helper = BlackFridayOfferDialog.class.getDeclaredField("billingHelper");
        helper.setAccessible(true);
        Purchase bought = new Purchase("{\"productId\":\"com.planyourgramscheduler.power.p1y.v2\",\"purchaseToken\":\"token-7\","
                + "\"purchaseState\":1}", "signature");
        ((SubscriptionBillingHelper) helper.get(blackFriday(main))).purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(bought));
        // Polls until exactly one receipt has reached the backend.
        assertTrue(waitFor(() -> backend.receipts().size() == 1));
        assertEquals("token-7", backend.receipts().get(0).get("purchaseToken").getAsString());
        // The offer is closed and its last frame drawn, so no Compose frame stays pending into the next test.
        main.getSupportFragmentManager().beginTransaction().remove(blackFriday(main)).commitNow();
        // Advances the main looper 100 ms after the removal, so the frame left pending is
        // processed before teardown.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the first BlackFridayOfferDialog among the activity's top-level fragments, or null
     * if none is attached; child fragments are not searched.
     */
    private static Fragment blackFriday(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BlackFridayOfferDialog) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The same lookup for ImpulseOfferDialog; it returns null once the dialog is dismissed, which
     * the close check waits for.
     */
    private static Fragment offer(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImpulseOfferDialog) {
                return fragment;
            }
        }
        return null;
    }

    /** A subscription as Play describes it, with one offer on its base plan. */
    static ProductDetails playProduct(String productId, String offerId) throws Exception {
        // The constructor taking a JSON string is reached by reflection with setAccessible;
        // newInstance wraps any exception it throws in an InvocationTargetException.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        // Describes one recurring monthly offer on base plan p1m at 9,990,000 micros (9.99 USD);
        // productId and offerId are pasted raw into the JSON, so they must hold no quote
        // characters.
        return constructor.newInstance("{\"productId\":\"" + productId + "\",\"type\":\"subs\",\"title\":\"Power\",\"name\":\"Power\","
                + "\"description\":\"\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"p1m\",\"offerId\":\"" + offerId + "\","
                + "\"offerIdToken\":\"token\",\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":9990000,"
                + "\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$9.99\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1,"
                + "\"billingCycleCount\":0}]}]}");
    }
}

package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.utils.paymentHelper.MultiCallback;
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 42, its billing: the main screen gives a workspace's owner the billing helpers. No Play Store runs here,
 * so nothing is bought; a purchase that Play would report (the test plays Play's answer) is sent to the server,
 * which cannot verify it, and the plan stays free.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void ownerOnTheMainScreen() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        main = (MainActivity) AppStart.launch();
        assertTrue(HomeGridTest.waitFor(() -> main.billingHelper != null && main.billingPurchaseHelper != null));
    }

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void withoutPlayNothingIsBoughtAndAReportedPurchaseIsSentUnverified() throws Exception {
        SubscriptionBillingHelper billing = main.billingHelper;
        assertFalse(billing.billingClient.isReady());
        assertTrue(backend.receipts().isEmpty());

        PurchaseHistoryRecord bought = new PurchaseHistoryRecord("{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\","
                + "\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "signature");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        new MultiCallback(billing, 0).onPurchaseHistoryResponse(ok, Collections.singletonList(bought));
        assertTrue(HomeGridTest.waitFor(() -> backend.receipts().size() == 1));
        JsonObject receipt = backend.receipts().get(0);
        assertEquals("com.planyourgramscheduler.power.p1m.v2", receipt.get("subscriptionId").getAsString());
        assertEquals("token-1", receipt.get("purchaseToken").getAsString());
        assertFalse(receipt.has("packageName"));

        // Only the first record Play reports is validated; the AI credits go to their own endpoint.
        new MultiCallback(billing, 0).onPurchaseHistoryResponse(ok, Collections.singletonList(bought));
        new MultiCallback(main.billingPurchaseHelper, 1).onPurchaseHistoryResponse(ok, Collections.singletonList(
                new PurchaseHistoryRecord("{\"productId\":\"com.planyourgramscheduler.ai.credits\",\"purchaseToken\":\"token-2\"}", "s")));
        assertTrue(HomeGridTest.waitFor(() -> backend.receipts().size() == 2));
        assertEquals("com.symero.planyourgramScheduler", backend.receipts().get(1).get("packageName").getAsString());
        assertEquals("plann_free", main.getMainViewModel().getUiState().subscriptionPlan.getType());
    }
}

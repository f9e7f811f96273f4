package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivityContract;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.utils.paymentHelper.MultiCallback;
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Billing: the main screen gives a workspace's owner the billing helpers. No Play Store runs here,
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
        // The token is stored before AppStart.launch so the app starts signed in as the registered
        // user; the cast below holds only if the launch settles on MainActivity.
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        main = (MainActivity) AppStart.launch();
        // Both helpers are polled until they are non-null, because each test reads them straight
        // from the activity's fields.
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

        // The first argument is the record's JSON as Play reports it (product id, purchase token,
        // purchase time); the second is its signature.
        PurchaseHistoryRecord bought = new PurchaseHistoryRecord("{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\","
                + "\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "signature");
        // Response code 0 is the Play Billing library's OK code, so the callback handles the list
        // as a successful history.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // Calling the callback directly plays Play's answer to a history query on the subscription
        // helper.
        new MultiCallback(billing, 0).onPurchaseHistoryResponse(ok, Collections.singletonList(bought));
        assertTrue(HomeGridTest.waitFor(() -> backend.receipts().size() == 1));
        JsonObject receipt = backend.receipts().get(0);
        assertEquals("com.planyourgramscheduler.power.p1m.v2", receipt.get("subscriptionId").getAsString());
        assertEquals("token-1", receipt.get("purchaseToken").getAsString());
        // The subscription receipt has no packageName field; the AI credits receipt checked below
        // has one.
        assertFalse(receipt.has("packageName"));

        // Only the first record Play reports is validated; the AI credits go to their own endpoint.
        new MultiCallback(billing, 0).onPurchaseHistoryResponse(ok, Collections.singletonList(bought));
        new MultiCallback(main.billingPurchaseHelper, 1).onPurchaseHistoryResponse(ok, Collections.singletonList(
                new PurchaseHistoryRecord("{\"productId\":\"com.planyourgramscheduler.ai.credits\",\"purchaseToken\":\"token-2\"}", "s")));
        // Two receipts in total: the repeated subscription report added none, and the credits
        // purchase added the second.
        assertTrue(HomeGridTest.waitFor(() -> backend.receipts().size() == 2));
        assertEquals("com.symero.planyourgramScheduler", backend.receipts().get(1).get("packageName").getAsString());
        // The server could not verify the purchase, so the plan the main view model reads back is
        // still plann_free.
        assertEquals("plann_free", main.getMainViewModel().getUiState().subscriptionPlan.getType());
    }

    @Test
    public void ofTheHistoryPlayReportsTheNewestPurchaseIsTheOneValidated() throws Exception {
        // Two records for the same product, the older first (purchase times 1600000000000 and
        // 1700000000000 ms), so the newest purchase comes last in the list.
        java.util.List<PurchaseHistoryRecord> history = new java.util.ArrayList<>();
        for (String[] each : new String[][] {{"token-old", "1600000000000"}, {"token-new", "1700000000000"}}) {
            history.add(new PurchaseHistoryRecord("{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\""
                    + each[0] + "\",\"purchaseTime\":" + each[1] + "}", "signature"));
        }
        new MultiCallback(main.billingHelper, 0).onPurchaseHistoryResponse(BillingResult.newBuilder().setResponseCode(0).build(), history);
        assertTrue(HomeGridTest.waitFor(() -> backend.receipts().size() == 1));
        // The newer token is the one sent, even though it was last in the reported list.
        assertEquals("token-new", backend.receipts().get(0).get("purchaseToken").getAsString());
    }

    /**
     * The AI credits on a Linktree plan (sold on Linktree's web, not in the app): with the month's credits spent,
     * Generate in the AI caption screen offers Linktree's upgrade; on Linktree's top plan, with no plan above it, a
     * snackbar tells the credits are short instead.
     */
    @Test
    public void spentAiCreditsOnALinktreePlanOfferItsUpgradeOrOnTheTopPlanSaySo() throws Exception {
        backend.setLinktreePlan("ann@example.com", "linktree_free", 10);
        AICaptionActivity screen = generator(SubscriptionType.linktree_free);
        screen.findViewById(R.id.button_generate).performClick();
        // The dialog is added as a child of one of the screen's pages and has a view only once it
        // is created, so both are waited for.
        assertTrue(HomeGridTest.waitFor(() -> upgrade(screen) != null && upgrade(screen).getView() != null));
        assertEquals(screen.getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                ((TextView) upgrade(screen).requireView().findViewById(R.id.tv_title)).getText().toString());

        backend.setLinktreePlan("ann@example.com", "linktree_premium", 0);
        AICaptionActivity premium = generator(SubscriptionType.linktree_premium);
        premium.findViewById(R.id.button_generate).performClick();
        // The snackbar's description is looked up through the window's decor view and waited for,
        // since it appears only after Generate's request returns.
        assertTrue(HomeGridTest.waitFor(() -> premium.getWindow().getDecorView().findViewById(R.id.snack_bar_description) != null));
        assertEquals(premium.getString(R.string.linktree_not_enough_credits),
                ((TextView) premium.getWindow().getDecorView().findViewById(R.id.snack_bar_description)).getText().toString());
        // On the top plan no upgrade dialog is shown beside the snackbar.
        assertNull(upgrade(premium));
    }

    /** The AI caption screen, opened after a new start, once it has read the workspace's plan and its spent credits. */
    private static AICaptionActivity generator(SubscriptionType plan) throws Exception {
        // AppStart.launch starts the app again; the activity it settles on serves only as the
        // context for the contract's intent, built with an empty Bundle.
        AICaptionActivity screen = Robolectric.buildActivity(AICaptionActivity.class,
                new AICaptionActivityContract().createIntent(AppStart.launch(), new Bundle())).setup().get();
        // Given the screen as owner, the provider returns the screen's own view model, so its
        // state can be polled.
        CaptionGeneratorViewModel model = new ViewModelProvider(screen, screen.viewModelFactory).get(CaptionGeneratorViewModel.class);
        // All three must hold before the screen is returned: the expected plan, the user as owner,
        // and zero credits left.
        assertTrue(HomeGridTest.waitFor(() -> model.state.subscriptionType == plan && model.state.isOwner && model.state.creditsRemaining == 0));
        return screen;
    }

    /** Linktree's upgrade offer over a page of the screen, once shown. */
    private static UpgradeLinktreeDialog upgrade(AICaptionActivity screen) {
        // Searches one level down only: each fragment of the screen, then its child fragments.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof UpgradeLinktreeDialog) {
                    return (UpgradeLinktreeDialog) child;
                }
            }
        }
        // Null when no page holds the dialog yet, which the callers' polling relies on.
        return null;
    }
}

package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import backend.BackendStandIn;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.databinding.ActivityPlans2Binding;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * From the side navigation's Pricing row: the plans open on the Power page for a free workspace,
 * each plan shows its members and brands limits, no store answers so nothing can be bought, a restore
 * with no purchase is refused, and a purchase the store would report (the test's own call) goes to the
 * server, which verifies none: the refusal is shown and the plan stays free; so does a purchase the store reports. A plan
 * changed meanwhile is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void thePricingRowOpensThePlansWhereNothingIsBoughtUnverified() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.text_view_pricing).performClick();
        Intent[] next = new Intent[1];
        // What the main screen opened before (its permission prompts) is passed over.
        assertTrue(waitFor(() -> {
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (opened != null && opened.getComponent() != null && PlansActivity.class.getName().equals(opened.getComponent().getClassName())) {
                next[0] = opened;
            }
            return next[0] != null;
        }));
        PlansActivity screen = Robolectric.buildActivity(PlansActivity.class, next[0]).setup().get();
        ActivityPlans2Binding binding = ActivityPlans2Binding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(waitFor(() -> binding.viewPagerPlans.getCurrentItem() == 1));
        assertEquals("Power User", binding.layoutPlanInfo.textViewPlanName.getText().toString());
        assertFalse(binding.cardCta.isEnabled());
        // Each FAQ row shows its question as the title.
        assertTrue(waitFor(() -> binding.recyclerViewFaq.getChildCount() > 0));
        assertEquals("Can I change my plan later?", ((android.widget.TextView) binding.recyclerViewFaq.getChildAt(0)
                .findViewById(R.id.text_view_title)).getText().toString());

        binding.layoutPlanInfo.buttonPrev.performClick();
        assertTrue(waitFor(() -> "Free".equals(binding.layoutPlanInfo.textViewPlanName.getText().toString())));
        assertEquals("1 team member", binding.layoutPlanInfo.textViewMembersLimit.getText().toString());
        assertEquals("1 brand", binding.layoutPlanInfo.textViewBrandsLimit.getText().toString());

        binding.buttonRestore.performClick();
        assertTrue(waitFor(() -> screen.getString(R.string.plans_error_nothing_restore).equals(ShadowToast.getTextOfLatestToast())));

        screen.billingHelper.purchaseListener.invoke(false, new PurchaseHistoryRecord(
                "{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"token-1\"}", "s"));
        binding.buttonRestore.performClick();
        assertTrue(waitFor(() -> "The purchase could not be verified with Google Play.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("token-1", backend.receipts().get(0).get("purchaseToken").getAsString());
        assertEquals(1, backend.receipts().size());
        assertTrue(screen.getSubscriptionPlan().isFreePlan());
    }

    /**
     * Once the store offers the plans' products (the test's own call, as no store runs here), a free workspace's
     * owner lands on Power with its monthly period chosen and may buy it; the purchase starts a store connection,
     * which fails, so nothing is bought; a purchase Play reports goes to validation and ChartMogul. Moving to another
     * plan drops the choice and turns the purchase off.
     */
    @Test
    public void aPlanOfferedByTheStoreIsChosenButNothingIsBought() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        AppStart.launch();
        PlansActivity screen = Robolectric.buildActivity(PlansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlansActivity.class)).setup().get();
        ActivityPlans2Binding binding = ActivityPlans2Binding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(waitFor(() -> screen.getSubscriptionPlan() != null && screen.isFirstLoad()));
        screen.billingHelper.queryHandler.onProductDetailsResponse(com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(), java.util.Arrays.asList(
                product("com.planyourgramscheduler.power.p1m.v2", "$9.99", 9990000L),
                product("com.planyourgramscheduler.power.p1y.v2", "$99.99", 99990000L)));
        assertTrue(waitFor(() -> binding.cardCta.isEnabled()));
        assertEquals(1, binding.viewPagerPlans.getCurrentItem());
        assertTrue(screen.getSelectedPlan() instanceof app.subscription2.Subscription);
        app.subscription2.Subscription power = (app.subscription2.Subscription) screen.getSelectedPlan();
        assertTrue(power.selection.isMonthlySelected);
        assertEquals("$9.99", power.pricePerMonth);
        assertEquals("USD 8.3325", power.priceAnnuallyPerMonth);

        binding.cardCta.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(screen.getSubscriptionPlan().isFreePlan());
        assertEquals(0, backend.receipts().size());
        // A purchase Play would report (the test's own call) goes to validation, which verifies none.
        screen.billingHelper.purchasesUpdatedListener.onPurchasesUpdated(com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                java.util.Collections.singletonList(new com.android.billingclient.api.Purchase(
                        "{\"productId\":\"com.planyourgramscheduler.power.p1m.v2\",\"purchaseToken\":\"token-2\",\"purchaseState\":1}", "s")));
        assertTrue(waitFor(() -> backend.receipts().size() == 1));
        assertEquals("token-2", backend.receipts().get(0).get("purchaseToken").getAsString());
        assertEquals("token-2", screen.getPendingRestoreCode());
        // The user and plan loaded, the purchase is passed on to ChartMogul as the user's.
        assertTrue(waitFor(() -> backend.chartMogul().size() == 1));
        assertEquals("ann@example.com", backend.chartMogul().get(0).getAsJsonObject("customer").get("email").getAsString());
        assertEquals("token-2", backend.chartMogul().get(0).getAsJsonObject("purchase_data").get("purchase_token").getAsString());

        binding.layoutPlanInfo.buttonNext.performClick();
        assertTrue(waitFor(() -> !binding.cardCta.isEnabled()));
        assertEquals(null, screen.getSelectedPlan());
    }

    /**
     * The plan changed while the plans are open (a trial started on the server, the test's own call) reaches the
     * screen once the app reloads the user: the change is tracked and reported to the surveys; the first load is not.
     */
    @Test
    public void aPlanChangedWhileThePlansAreOpenIsReportedToTheSurveys() throws Exception {
        com.userleap.UserLeap.trackedEvents.clear();
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        AppStart.launch();
        PlansActivity screen = Robolectric.buildActivity(PlansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlansActivity.class)).setup().get();
        assertTrue(waitFor(() -> screen.getSubscriptionPlan() != null && screen.isFirstLoad()));
        assertEquals(0, java.util.Collections.frequency(com.userleap.UserLeap.trackedEvents, "Subscription Started"));

        backend.startTrial("ann@example.com", 7);
        com.symero.planyourgramScheduler.data.source.DataSource data =
                ((com.symero.planyourgramScheduler.screens.plans.PlansActivityViewModelImpl) screen.viewModel).repository;
        kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, next) -> data.getAuthorizedUser(next));
        assertTrue(waitFor(() -> screen.getSubscriptionPlan().isTrial()));
        assertEquals(1, java.util.Collections.frequency(com.userleap.UserLeap.trackedEvents, "Subscription Started"));
    }

    /** A subscription product as the store describes it, with one base plan at [price]. */
    private static com.android.billingclient.api.ProductDetails product(String id, String price, long micros) throws Exception {
        java.lang.reflect.Constructor<com.android.billingclient.api.ProductDetails> details =
                com.android.billingclient.api.ProductDetails.class.getDeclaredConstructor(String.class);
        details.setAccessible(true);
        return details.newInstance("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"Plann\",\"name\":\"Plann\","
                + "\"description\":\"\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"base\",\"offerIdToken\":\"token\","
                + "\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\","
                + "\"formattedPrice\":\"" + price + "\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]}");
    }
}

package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendStandIn;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardPlanPlusFragment;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The pre-login paywall: the login dashboard's last page offers Plann Plus with the yearly
 * plan chosen. No Play Store runs here, so no price loads and subscribing buys nothing: the user
 * stays on the dashboard, not signed up. A trial that Play reports bought opens the sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void thePlanPageBuysNothingWithoutPlay() throws Exception {
        backend = AppStart.startBackend();
        LoginDashboardActivity dashboard = (LoginDashboardActivity) AppStart.launch();
        ((ViewPager) dashboard.findViewById(R.id.view_pager_dashboard)).setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        View page = dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DashboardPlanPlusFragment).findFirst().get().requireView();
        assertTrue(page.isShown());
        assertEquals("$108 / year", ((TextView) page.findViewById(R.id.text_view_per_year)).getText().toString());
        assertTrue(((RadioButton) page.findViewById(R.id.year_radio_button)).isChecked());
        // the radio buttons take the plans prompt's style: the accent when checked
        assertEquals(page.getContext().getColor(R.color.dialog_button_accent), ((RadioButton) page.findViewById(R.id.year_radio_button))
                .getButtonTintList().getColorForState(new int[] {android.R.attr.state_checked}, 0));

        page.findViewById(R.id.text_view_subscribe).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dashboard.billingHelper.billingClient.isReady());
        assertFalse(dashboard.isFinishing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void aTrialStartedOnPlayOpensTheSignUp() throws Exception {
        backend = AppStart.startBackend();
        LoginDashboardActivity dashboard = (LoginDashboardActivity) AppStart.launch();
        // A purchase Play would report (the test's own call) for the intro offer.
        dashboard.billingHelper.purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"com.planyourgramscheduler.power.p1y.v2\",\"purchaseToken\":\"t-1\",\"purchaseState\":1}", "s")));
        ShadowLooper.idleMainLooper();
        Intent signUp = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(LoginActivity.EnterType.SIGN_UP, signUp.getSerializableExtra("ENTER_TYPE"));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void swipingTowardsThePlanPageMovesTheButtonsAndIndicatorAside() throws Exception {
        backend = AppStart.startBackend();
        LoginDashboardActivity dashboard = (LoginDashboardActivity) AppStart.launch();
        ViewPager pager = dashboard.findViewById(R.id.view_pager_dashboard);
        View buttons = dashboard.findViewById(R.id.linear_buttons_container);
        View indicator = dashboard.findViewById(R.id.page_indicator_dashboard);
        pager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        assertTrue(pager.getWidth() > 0);
        // halfway from the fifth page to the plan page: the buttons slide left by half the screen, the indicator up
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        assertEquals(-pager.getWidth() / 2f, buttons.getX(), 2f);
        assertTrue(indicator.getTranslationY() < 0);
        // back on an earlier page they return
        pager.endFakeDrag();
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0f, buttons.getX(), 0f);
        assertEquals(0f, indicator.getTranslationY(), 0f);
    }
}

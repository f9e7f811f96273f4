package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardPlanPlusFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 3, the pre-login paywall: the login dashboard's last page offers Plann Plus with the yearly
 * plan chosen. No Play Store runs here, so no price loads and subscribing buys nothing: the user
 * stays on the dashboard, not signed up.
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
}

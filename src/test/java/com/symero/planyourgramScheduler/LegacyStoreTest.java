package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import android.content.Intent;

import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.StrategyActivity;
import com.symero.planyourgramScheduler.views.Fragments.GridBottomBarFragment;
import com.symero.planyourgramScheduler.views.Fragments.PremiumFragment;
import com.symero.planyourgramScheduler.views.Fragments.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The old generation's store and strategy grids (job 55, reached by no route): the store opens on the premium plan of
 * its four, and its back button takes it off the screen; the plan grid's strategy section opens the current account's
 * strategies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegacyAccountsTest.NewInstall.class)
public class LegacyStoreTest {
    @Test
    public void theStoreOpensOnPremiumAndBackClosesIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Store store = new Store();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        ViewPager plans = store.getView().findViewById(R.id.store_preview);
        assertEquals(4, plans.getAdapter().getCount());
        assertEquals(2, plans.getCurrentItem());
        assertEquals(PremiumFragment.class, ((android.support.v4.app.FragmentStatePagerAdapter) plans.getAdapter())
                .getItem(plans.getCurrentItem()).getClass());

        store.getView().findViewById(R.id.backStore).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(host.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void theGridsStrategySectionOpensTheCurrentAccountsStrategies() throws Exception {
        LegacyAccountsTest.signIn("grid.planner", "2002", "token");
        PlanGridActivity grid = LegacyAccountsTest.openGrid(LegacyAccountsTest.splash());
        LegacyAccountsTest.fragment(grid, GridBottomBarFragment.class).getView().findViewById(R.id.strategySection)
                .performClick();
        Intent strategies = LegacyAccountsTest.started(grid, StrategyActivity.class);
        assertEquals("2002", strategies.getStringExtra("CurrentUserID"));
        assertEquals("grid.planner", strategies.getStringExtra("CurrentUserName"));
    }
}

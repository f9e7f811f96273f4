package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;

import android.content.Intent;
import android.widget.TextView;

import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.StrategyActivity;
import com.symero.planyourgramScheduler.views.Fragments.GridBottomBarFragment;
import com.symero.planyourgramScheduler.views.Fragments.PremiumFragment;
import com.symero.planyourgramScheduler.views.Fragments.Store;
import com.symero.planyourgramScheduler.views.Fragments.UpgradeNowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The old generation's store and strategy grids (reached by no route): a new install is on the free Little
 * plan, so the plan grid's bottom bar leads with the upgrade page, whose upgrade opens the store over the grid on the
 * premium plan of its four, and the store's back button takes it off; the grid's menu drawer asks it to upgrade too;
 * the grid's strategy section opens the current account's strategies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegacyAccountsTest.NewInstall.class)
public class LegacyStoreTest {
    @Test
    public void theGridsUpgradePageOpensTheStoreOnPremiumAndBackClosesIt() throws Exception {
        LegacyAccountsTest.signIn("store.planner", "6006", "token");
        PlanGridActivity grid = LegacyAccountsTest.openGrid(LegacyAccountsTest.splash());
        LegacyAccountsTest.fragment(grid, UpgradeNowFragment.class).getView().findViewById(R.id.upgradeNow).performClick();
        ShadowLooper.idleMainLooper();
        Store store = (Store) grid.getSupportFragmentManager().findFragmentByTag("Store");
        ViewPager plans = store.getView().findViewById(R.id.store_preview);
        assertEquals(4, plans.getAdapter().getCount());
        assertEquals(2, plans.getCurrentItem());
        assertEquals(PremiumFragment.class, ((android.support.v4.app.FragmentStatePagerAdapter) plans.getAdapter())
                .getItem(plans.getCurrentItem()).getClass());

        store.getView().findViewById(R.id.backStore).performClick();
        grid.getSupportFragmentManager().executePendingTransactions();
        assertNull(grid.getSupportFragmentManager().findFragmentByTag("Store"));
    }

    @Test
    public void theGridsMenuDrawerAsksTheLittlePlanToUpgradeAndOpensTheStore() throws Exception {
        LegacyAccountsTest.signIn("menu.planner", "6116", "token");
        PlanGridActivity grid = LegacyAccountsTest.openGrid(LegacyAccountsTest.splash());
        LegacyAccountsTest.fragment(grid, GridBottomBarFragment.class).getView().findViewById(R.id.menuSection).performClick();
        ShadowLooper.idleMainLooper();
        TextView upgrade = grid.findViewById(R.id.viewPlann);
        // the free Little plan a new install is on is asked to upgrade
        assertEquals("UPGRADE NOW", upgrade.getText().toString());
        upgrade.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(grid.getSupportFragmentManager().findFragmentByTag("Store"));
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

package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountHandler;
import com.symero.planyourgramScheduler.screens.connectAccount.Plann;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The brand limit that connecting and new brands rest on (ConnectAccountHandler): a free workspace
 * whose brands fill its plan's count is offered the Build plan instead of a new brand.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandLimitTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void aFullFreeWorkspaceIsOfferedTheBuildPlan() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication())
                .setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity main = (MainActivity) AppStart.launch();
        ConnectAccountHandler handler = new ViewModelProvider(main, main.viewModelFactory).get(ConnectAccountHandler.class);
        // A one-slot array lets the observer lambda keep the latest list, since a lambda cannot
        // assign a local variable.
        List<BusinessesWithAccounts>[] workspaces = new List[1];
        // An observer that does nothing keeps the connect state observed while the check runs.
        handler.getConnectState().observeForever(event -> { });
        main.getMainViewModel().getDataSource().getWorkspacesLive().observeForever(list -> workspaces[0] = list);
        assertTrue(HomeGridTest.waitFor(() -> workspaces[0] != null && !workspaces[0].isEmpty()
                && workspaces[0].get(0).getBrands() != null && !workspaces[0].get(0).getBrands().isEmpty()));
        // The first workspace's business id; the offer must carry it back.
        int businessId = workspaces[0].get(0).getBusiness().getId();

        handler.checkBrandsLimit(businessId);
        // The check answers later, so the connect state is polled until it holds a value.
        assertTrue(HomeGridTest.waitFor(() -> handler.getConnectState().getValue() != null));
        Plann offer = (Plann) handler.getConnectState().getValue();
        assertEquals(businessId, offer.businessId);
        // A free workspace whose brands fill its plan is offered plann_build.
        assertEquals(SubscriptionType.plann_build, offer.targetSubscriptionType);
    }
}

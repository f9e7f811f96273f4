package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamViewModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.AddNewMemberItemModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel$Status;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.PlannSubscriptionLimitType;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 48, the team page's view model as the main screen's factory hands it: each workspace lists its
 * members (the owner marked, an add row for an owner), a workspace folds and unfolds, and adding a member
 * to a full free plan is answered with the plan to upgrade to.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamSettingsTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void membersAreListedAndAFullFreePlanAsksForAnUpgrade() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity main = (MainActivity) AppStart.launch();
        SettingsTeamViewModel team = new ViewModelProvider(main, main.viewModelFactory).get(SettingsTeamViewModel.class);
        assertTrue(waitFor(() -> team.getTeamItems().getValue() != null && !((List<?>) team.getTeamItems().getValue()).isEmpty()));
        TeamItemModel workspace = (TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0);
        assertEquals("Ann", workspace.workspaceName);
        assertEquals(1, workspace.teamCount);
        MemberItemModel owner = (MemberItemModel) workspace.members.get(0);
        assertEquals(MemberItemModel$Status.OWNER, owner.status);
        assertEquals("Ann", owner.fullName.trim());
        assertTrue(workspace.members.get(1) instanceof AddNewMemberItemModel);

        team.toggleWorkspace(workspace.teamId);
        assertTrue(waitFor(() -> ((TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0)).isCollapsed));
        team.toggleWorkspace(workspace.teamId);
        assertTrue(waitFor(() -> !((TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0)).isCollapsed));

        team.checkHasLimitType(workspace.teamId);
        assertTrue(waitFor(() -> team.getLimitEvents().getValue() != null));
        PlannSubscriptionLimitType limit = (PlannSubscriptionLimitType) team.getLimitEvents().getValue();
        assertEquals(workspace.teamId, limit.businessId);
        assertEquals(SubscriptionType.plann_build, limit.targetSubscriptionType);
    }
}

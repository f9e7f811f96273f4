package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.brand.model.BrandItemModel;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.TeamDetailsViewModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.TeamMemberHeader;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamViewModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 48, a member's details as the team page's details view model shows them: the owner looking at
 * themselves sees their name and their role on each brand, may edit the workspace's roles, and is offered
 * no removal of themselves nor a change of their own brand role.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberDetailsTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void theOwnersDetailsShowTheirBrandRoles() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity main = (MainActivity) AppStart.launch();
        ViewModelProvider models = new ViewModelProvider(main, main.viewModelFactory);
        SettingsTeamViewModel team = models.get(SettingsTeamViewModel.class);
        assertTrue(waitFor(() -> team.getTeamItems().getValue() != null && !((List<?>) team.getTeamItems().getValue()).isEmpty()));
        TeamItemModel workspace = (TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0);
        MemberItemModel owner = (MemberItemModel) workspace.members.get(0);

        TeamDetailsViewModel details = models.get(TeamDetailsViewModel.class);
        details.subscribeData(workspace.teamId, owner.memberId);
        assertTrue(waitFor(() -> details.rensaLix().getValue() != null && details.headerData().getValue() != null));
        assertEquals("Ann", ((TeamMemberHeader) details.headerData().getValue()).fullName.trim());
        BrandItemModel brand = (BrandItemModel) ((List<?>) details.rensaLix().getValue()).get(0);
        assertEquals("Ann", brand.brandName);
        assertEquals("Admin", brand.role);
        assertFalse(brand.canEdit);
        assertTrue(details.canEditRole());
        assertEquals(Boolean.FALSE, details.langAndOrCompanySetting().getValue());
    }
}

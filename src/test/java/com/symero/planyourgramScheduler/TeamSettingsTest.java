package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendStandIn;

import com.google.gson.JsonObject;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsPages;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamViewModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.AddNewMemberItemModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel$Status;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.PlannSubscriptionLimitType;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The team page's view model as the main screen's factory hands it: each workspace lists its
 * members (the owner marked, an add row for an owner), a workspace folds and unfolds, and adding a member
 * to a full free plan is answered with the plan to upgrade to. On the settings' team page, a member opened from
 * the list is removed from the workspace once the removal is confirmed.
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
        // The token from registering is stored before launch, so the app starts already signed in
        // as the new user.
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity main = (MainActivity) AppStart.launch();
        // The provider is scoped to the activity and uses the factory the activity exposes, so the
        // view model gets the app's own dependencies.
        SettingsTeamViewModel team = new ViewModelProvider(main, main.viewModelFactory).get(SettingsTeamViewModel.class);
        // The list loads asynchronously, and the wait needs both a non-null value and at least one
        // workspace so that get(0) below cannot fail.
        assertTrue(waitFor(() -> team.getTeamItems().getValue() != null && !((List<?>) team.getTeamItems().getValue()).isEmpty()));
        TeamItemModel workspace = (TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0);
        assertEquals("Ann", workspace.workspaceName);
        // A fresh registration gives one workspace with one member, the owner, so the rows are the
        // owner at index 0 and the add row at index 1.
        assertEquals(1, workspace.teamCount);
        MemberItemModel owner = (MemberItemModel) workspace.members.get(0);
        assertEquals(MemberItemModel$Status.OWNER, owner.status);
        assertEquals("Ann", owner.fullName.trim());
        assertTrue(workspace.members.get(1) instanceof AddNewMemberItemModel);

        // Each toggle is awaited by rereading the current list's first workspace rather than the
        // earlier workspace reference, and two toggles must flip isCollapsed to true and back.
        team.toggleWorkspace(workspace.teamId);
        assertTrue(waitFor(() -> ((TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0)).isCollapsed));
        team.toggleWorkspace(workspace.teamId);
        assertTrue(waitFor(() -> !((TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0)).isCollapsed));

        // With the free plan's member limit already reached, the check publishes a limit event
        // carrying this workspace's id and the subscription type the test expects as the upgrade
        // target.
        team.checkHasLimitType(workspace.teamId);
        assertTrue(waitFor(() -> team.getLimitEvents().getValue() != null));
        PlannSubscriptionLimitType limit = (PlannSubscriptionLimitType) team.getLimitEvents().getValue();
        assertEquals(workspace.teamId, limit.businessId);
        assertEquals(SubscriptionType.plann_build, limit.targetSubscriptionType);
    }

    @Test
    public void aMemberOpenedFromTheTeamPageIsRemoved() throws Exception {
        backend = AppStart.startBackend();
        String token = MainScreenTest.register(backend, "ann@example.com");
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(token);
        // Connecting an account gives the business an account, whose uuid the brand attach call
        // below sends.
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        // Bob is invited to the workspace and given a role on its brand, as the invite dialog does.
        JsonObject business = HomeGridTest.call(backend, token, "GET", "user", null).getAsJsonObject("data")
                .getAsJsonArray("businesses").get(0).getAsJsonObject();
        // Creating the user with the business uuid returns the new member's uuid, which the attach
        // call needs.
        String bob = HomeGridTest.call(backend, token, "POST", "users", "{\"business_uuid\":\"" + business.get("uuid").getAsString()
                + "\",\"email\":\"bob@example.com\",\"first_name\":\"Bob\",\"password\":\"pw-12345\"}")
                .getAsJsonObject("data").get("uuid").getAsString();
        JsonObject brand = business.getAsJsonArray("business_brands").get(0).getAsJsonObject();
        // The attach call names the first brand, the new member's uuid, an Editor role and the
        // first account's uuid.
        HomeGridTest.call(backend, token, "POST", "business/" + business.get("uuid").getAsString() + "/brands/attach_user",
                "{\"brand_uuid\":\"" + brand.get("uuid").getAsString() + "\",\"user_uuid\":\"" + bob + "\",\"role\":\"Editor\",\"account_uuids\":[\""
                + business.getAsJsonArray("accounts").get(0).getAsJsonObject().get("uuid").getAsString() + "\"]}");
        MainActivity main = (MainActivity) AppStart.launch();
        // Under Robolectric the click only records the started intent, so the settings activity is
        // built from that recorded intent with its extras intact.
        main.findViewById(R.id.text_view_account_settings).performClick();
        // The pager then jumps to the team page by its enum ordinal with no smooth scroll, so the
        // page's position must match the SettingsPages declaration order.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager2) screen.findViewById(R.id.view_pager_grids)).setCurrentItem(SettingsPages.team.ordinal(), false);
        // member() stays null until the fragment, its list and the first workspace's member rows
        // all exist, so this single wait covers loading and layout.
        assertTrue(waitFor(() -> member(screen, "Bob") != null));

        member(screen, "Bob").performClick();
        // The dialog lives in the team fragment's child manager, and waiting for the remove button
        // to be visible also ensures its view is inflated.
        assertTrue(waitFor(() -> details(screen) != null && details(screen).getView() != null
                && details(screen).getView().findViewById(R.id.tv_remove_member).getVisibility() == View.VISIBLE));
        assertEquals("Bob", ((TextView) details(screen).getView().findViewById(R.id.tv_member)).getText().toString().trim());
        details(screen).getView().findViewById(R.id.tv_remove_member).performClick();
        // The warning is a child of the dialog, so it is looked up in the dialog's child manager
        // and not in the activity's.
        assertTrue(waitFor(() -> confirmation(details(screen).getChildFragmentManager()) != null
                && confirmation(details(screen).getChildFragmentManager()).getView() != null));
        // The test confirms the removal by clicking the warning's accent button.
        confirmation(details(screen).getChildFragmentManager()).getView().findViewById(R.id.button_accent).performClick();
        // Three conditions must hold together: the dialog is gone, the removed member's row is
        // gone, and the owner's row is still shown, so an empty or unloaded list cannot pass as a
        // removal.
        assertTrue(waitFor(() -> details(screen) == null && member(screen, "Bob") == null && member(screen, "Ann") != null));
        // The server is checked as well. The owner is still listed on screen, so this members
        // array leaves out the owner and must be empty once the invited member is removed.
        assertEquals(0, HomeGridTest.call(backend, token, "GET", "user", null).getAsJsonObject("data").getAsJsonArray("businesses")
                .get(0).getAsJsonObject().getAsJsonArray("members").size());
    }

    /**
     * Returns the first team page fragment among the activity's top-level fragments, or null
     * before the pager has added it.
     */
    private static SettingsTeamFragment team(SettingsActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsTeamFragment) {
                return (SettingsTeamFragment) fragment;
            }
        }
        return null;
    }

    /** The row of the member named in the team page's first workspace, or null. */
    private static View member(SettingsActivity screen, String name) {
        if (team(screen) == null || team(screen).getView() == null) {
            return null;
        }
        // The team fragment's root view is cast directly to a RecyclerView, and a null holder at
        // position 0 means the first workspace is not laid out yet.
        RecyclerView.ViewHolder workspace = ((RecyclerView) team(screen).getView()).findViewHolderForAdapterPosition(0);
        RecyclerView members = workspace == null ? null : workspace.itemView.findViewById(R.id.rv_members);
        // Only attached child rows are scanned, so a row scrolled off screen is not found. The
        // loop condition also ends at once when rv_members is missing.
        for (int i = 0; members != null && i < members.getChildCount(); i++) {
            TextView row = members.getChildAt(i).findViewById(R.id.tv_name);
            // Names are trimmed before comparing, as the owner's full name is in the first test.
            if (row != null && name.equals(row.getText().toString().trim())) {
                return members.getChildAt(i);
            }
        }
        return null;
    }

    private static SettingsTeamDetailsDialogFragment details(SettingsActivity screen) {
        // Precondition: team(screen) must be non-null. The callers reach this only after the team
        // page has shown the member's row.
        for (Fragment fragment : team(screen).getChildFragmentManager().getFragments()) {
            if (fragment instanceof SettingsTeamDetailsDialogFragment) {
                return (SettingsTeamDetailsDialogFragment) fragment;
            }
        }
        return null;
    }

    private static RegularWarningBottomTwoOptionsDialog confirmation(FragmentManager manager) {
        // Searches whichever manager it is given, so the caller decides where the warning lives.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof RegularWarningBottomTwoOptionsDialog) {
                return (RegularWarningBottomTwoOptionsDialog) fragment;
            }
        }
        return null;
    }
}

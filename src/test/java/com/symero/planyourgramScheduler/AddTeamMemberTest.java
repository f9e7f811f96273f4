/*
 * Robolectric tests of the team-invite dialog. Each test starts a backend, registers a user with
 * one IG_BUSINESS account and launches the main screen. The settings-team view model, taken with
 * the main activity's factory, supplies the workspace id, which is passed to the dialog as
 * "arg_business_id", and later the team's member count. The test shows the dialog directly on the
 * activity's fragment manager, and picker finds the brand and role pickers the dialog opens as
 * child fragments. click adds the waiting that debounced taps need, and row finds a list row by
 * its name text.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamViewModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.widgets.SettingsUserInfoInputView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Inviting a team member: the invite dialog as its openers show it for a workspace refuses an empty
 * form field by field; a brand without social accounts cannot be given; the invitee, with a brand and a role
 * chosen in their pickers, is invited and attached on the server and joins the workspace's team.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTeamMemberTest {

    /**
     * Assigned inside each test, so stopBackend has a backend to stop after any test that started
     * one.
     */
    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void anInviteeIsAddedWithABrandAndARole() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        backend.connectAccount("ann@example.com", "IG_BUSINESS", new JsonObject());
        MainActivity main = (MainActivity) AppStart.launch();
        // Scoped to the main activity; its team list must be loaded and non-empty before the
        // workspace id is read from it.
        SettingsTeamViewModel team = new ViewModelProvider(main, main.viewModelFactory).get(SettingsTeamViewModel.class);
        assertTrue(waitFor(() -> team.getTeamItems().getValue() != null && !((List<?>) team.getTeamItems().getValue()).isEmpty()));
        // The first team item's id is the workspace the invite is sent for.
        int workspace = ((TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0)).teamId;

        AddTeamMemberDialog invite = AddTeamMemberDialog.Companion.newInstance();
        Bundle arguments = new Bundle();
        arguments.putInt("arg_business_id", workspace);
        invite.setArguments(arguments);
        // The test shows the dialog itself, with the workspace id in its arguments.
        invite.show(main.getSupportFragmentManager(), "");
        assertTrue(waitFor(() -> invite.getView() != null));
        View form = invite.getView();
        TextView brandBox = form.findViewById(R.id.tv_brand_box);
        TextView roleBox = form.findViewById(R.id.tv_role_box);

        // Sending the empty form must show both field errors, for brand and for role.
        click(form.findViewById(R.id.button_sent_invite));
        TextView brandError = form.findViewById(R.id.tv_error_brand);
        assertTrue(waitFor(() -> brandError.getVisibility() == View.VISIBLE));
        assertEquals(main.getString(R.string.settings_error_fill_brands), brandError.getText().toString());
        // The role error is checked without waiting, because the same send that set the brand
        // error sets it.
        assertEquals(main.getString(R.string.settings_error_fill_role), ((TextView) form.findViewById(R.id.tv_error_role)).getText().toString());

        ((SettingsUserInfoInputView) form.findViewById(R.id.block_name)).setValue("Bob");
        ((SettingsUserInfoInputView) form.findViewById(R.id.block_email)).setValue("bob@example.com");
        click(brandBox);
        RecyclerView brands = picker(invite.getChildFragmentManager()).getView().findViewById(R.id.recycler_view);
        // Two rows are expected in the brand picker, one named Ann and one named IG_BUSINESS.
        assertTrue(waitFor(() -> brands.getChildCount() == 2));
        click(row(brands, "Ann"));
        // Picking Ann is refused, and the latest toast must be the no-member warning.
        assertEquals(main.getString(R.string.settings_add_brand_no_member_warning), ShadowToast.getTextOfLatestToast());
        click(row(brands, "IG_BUSINESS"));
        ((androidx.fragment.app.DialogFragment) picker(invite.getChildFragmentManager())).dismiss();
        // Once the picker is dismissed, the brand box shows the brand that was picked.
        assertTrue(waitFor(() -> "IG_BUSINESS".equals(brandBox.getText().toString())));

        click(roleBox);
        RecyclerView roles = picker(invite.getChildFragmentManager()).getView().findViewById(R.id.rv_options);
        // The role picker offers exactly 3 options.
        assertTrue(waitFor(() -> roles.getChildCount() == 3));
        click(row(roles, "Editor"));
        assertTrue(waitFor(() -> "Editor".equals(roleBox.getText().toString())));

        click(form.findViewById(R.id.button_sent_invite));
        // getDialog returning null means the invite was dismissed after the send.
        assertTrue(waitFor(() -> invite.getDialog() == null));
        // The first team item's member count must reach 2 once the invitee joins.
        assertTrue(waitFor(() -> members(team) == 2));
    }

    /** The invite's brand picker, open as the screen turns, still hands the brands chosen to the invite. */
    @Test
    public void aTurnedScreensBrandPickerStillFillsTheInvite() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "cy@example.com"));
        backend.connectAccount("cy@example.com", "IG_BUSINESS", new JsonObject());
        // This activity only loads the team list and provides the intent; the screen that is
        // turned is a second activity built from that intent.
        MainActivity first = (MainActivity) AppStart.launch();
        SettingsTeamViewModel team = new ViewModelProvider(first, first.viewModelFactory).get(SettingsTeamViewModel.class);
        assertTrue(waitFor(() -> team.getTeamItems().getValue() != null && !((List<?>) team.getTeamItems().getValue()).isEmpty()));
        // Kept as a controller so that recreate can be called on it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        AddTeamMemberDialog invite = AddTeamMemberDialog.Companion.newInstance();
        Bundle arguments = new Bundle();
        arguments.putInt("arg_business_id", ((TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0)).teamId);
        invite.setArguments(arguments);
        // Given the "invite" tag so it can be found again after the activity is recreated.
        invite.show(main.get().getSupportFragmentManager(), "invite");
        assertTrue(waitFor(() -> invite.getView() != null));
        click(invite.getView().findViewById(R.id.tv_brand_box));
        // Only waits until the brand picker is open with a view before the screen is turned.
        picker(invite.getChildFragmentManager());

        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // invite together with its child picker.
        main.recreate();
        assertTrue(waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("invite") != null
                && main.get().getSupportFragmentManager().findFragmentByTag("invite").getView() != null));
        // The restored invite is a new fragment instance, so the earlier invite reference is not
        // used from here on.
        Fragment turned = main.get().getSupportFragmentManager().findFragmentByTag("invite");
        // The picker is looked up in the restored invite's child manager, not the old one.
        RecyclerView brands = picker(turned.getChildFragmentManager()).getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> brands.getChildCount() == 2));
        click(row(brands, "IG_BUSINESS"));
        ((androidx.fragment.app.DialogFragment) picker(turned.getChildFragmentManager())).dismiss();
        TextView brandBox = turned.getView().findViewById(R.id.tv_brand_box);
        // The brand picked in the restored picker must reach the restored invite's brand box.
        assertTrue(waitFor(() -> "IG_BUSINESS".equals(brandBox.getText().toString())));
    }

    /**
     * The member count of the first team item, which is the workspace the invite was sent for.
     */
    private static int members(SettingsTeamViewModel team) {
        return ((TeamItemModel) ((List<?>) team.getTeamItems().getValue()).get(0)).teamCount;
    }

    /** A tap, and the 300 ms the screens' debounced clicks wait. */
    private static void click(View view) throws Exception {
        // Each of the 40 rounds advances the main looper by 10 ms, 400 ms in total, which is past
        // the 300 ms debounce; the sleep lets wall-clock time pass as well.
        view.performClick();
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The picker the invite dialog opened last. */
    private static Fragment picker(FragmentManager manager) throws Exception {
        // Waits until the last fragment has a view, so the caller can search it at once; an empty
        // manager keeps the wait going.
        assertTrue(waitFor(() -> !manager.getFragments().isEmpty() && manager.getFragments().get(manager.getFragments().size() - 1).getView() != null));
        return manager.getFragments().get(manager.getFragments().size() - 1);
    }

    /**
     * Scans only the rows that are laid out, comparing tv_name exactly; a row that is not laid out
     * fails as missing.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}

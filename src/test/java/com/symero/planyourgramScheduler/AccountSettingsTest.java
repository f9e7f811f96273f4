/*
 * Runs the account settings screen under Robolectric against a local backend. Each test starts the
 * backend, registers a user, saves the token and launches MainActivity, then builds
 * SettingsActivity from the intent the side navigation started. The first test edits name and
 * email through the overview's dialog and changes the password through SettingsOverviewViewModel,
 * then checks the new and old passwords by posting to the backend's authorize endpoint directly
 * through signIn. The second sets a Linktree plan before launch and checks the upgrade dialog's
 * feature argument.
 */
package com.symero.planyourgramScheduler;

import static com.symero.planyourgramScheduler.HomeGridTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsViewModel;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewViewModel;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.widgets.SettingsUserInfoInputView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the side navigation's Account settings: the overview shows the signed-in user and the plan's
 * limits; the personal info dialog refuses a bad email in its field, then saves name and email on the server;
 * the password changes only with the right old one.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void personalInfoAndPasswordAreEditedOnTheServer() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.text_view_account_settings).performClick();
        // The click only records an intent; the settings screen is built from that intent so it
        // receives the same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        // The overview loads the user after setup, so the test polls for the email and checks the
        // other texts once it shows.
        assertTrue(waitFor(() -> AppStart.visibleText(screen).contains("ann@example.com")));
        assertTrue(AppStart.visibleText(screen).containsAll(java.util.Arrays.asList("Ann", "Free", "1")));

        screen.findViewById(R.id.tv_edit_personal_info).performClick();
        // The dialog is a child fragment of the overview page, and it needs its view before its
        // fields can be set.
        assertTrue(waitFor(() -> dialog(screen) != null && dialog(screen).getView() != null));
        View dialog = dialog(screen).getView();
        ((SettingsUserInfoInputView) dialog.findViewById(R.id.block_name)).setValue("Ann Lee");
        SettingsUserInfoInputView email = dialog.findViewById(R.id.block_email);
        // A field whose layout gives no input type still takes typing.
        assertTrue(((TextView) email.findViewById(R.id.et_value)).onCheckIsTextEditor());
        // An invalid email is refused in the dialog: the field's error shows the email error
        // string and the dialog stays open.
        email.setValue("not-an-email");
        dialog.findViewById(R.id.button_save).performClick();
        TextView emailError = email.findViewById(R.id.tv_error);
        assertTrue(waitFor(() -> emailError.getVisibility() == View.VISIBLE));
        assertEquals(screen.getString(R.string.account_settings_error_email), emailError.getText().toString());
        email.setValue("ann.lee@example.com");
        dialog.findViewById(R.id.button_save).performClick();
        // With a valid email the save goes through and the dialog closes, after which the overview
        // shows the saved name and email.
        assertTrue(waitFor(() -> dialog(screen) == null));
        assertTrue(waitFor(() -> AppStart.visibleText(screen).contains("ann.lee@example.com")));
        assertTrue(AppStart.visibleText(screen).contains("Ann Lee"));

        // Using the screen as owner with its own factory returns the view model instance the
        // screen already holds, so calls here act on the live screen.
        SettingsOverviewViewModel settings = new ViewModelProvider(screen, screen.viewModelFactory).get(SettingsOverviewViewModel.class);
        settings.updatePassword("wrong-one", "n3w-secret", "n3w-secret");
        assertTrue(waitFor(() -> settings.getPasswordState().getValue() != null));
        // A wrong old password puts the server's message into passwordState.
        assertEquals("The existing password is incorrect.", settings.getPasswordState().getValue());
        settings.updatePassword("s3cret", "n3w-secret", "n3w-secret");
        // Success is reported through the error event as a string resource id, not through
        // passwordState.
        assertTrue(waitFor(() -> Integer.valueOf(R.string.success_settings_personal_password_updated).equals(settings.getErrorEvent().getValue())));
        // Signing in directly shows the change reached the server: the new password gets 200 and
        // the old one 422.
        assertEquals(200, signIn("ann.lee@example.com", "n3w-secret"));
        assertEquals(422, signIn("ann.lee@example.com", "s3cret"));
    }

    /** On a Linktree plan the settings' upgrade offers Linktree's plans, its billing link tagged by the page. */
    @Test
    public void onALinktreePlanTheSettingsUpgradeOffersLinktreesPlans() throws Exception {
        backend = AppStart.startBackend();
        new ClearablePreferences((PlannApplication) RuntimeEnvironment.getApplication()).setToken(MainScreenTest.register(backend, "ann@example.com"));
        // The plan is set at the backend before launch, so the app's first load already sees the
        // Linktree plan.
        backend.setLinktreePlan("ann@example.com", "linktree_free", 0);
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.text_view_account_settings).performClick();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SettingsViewModel settings = new ViewModelProvider(screen, screen.viewModelFactory).get(SettingsViewModel.class);
        // The test waits until the view model reports linktree_free before tapping upgrade.
        assertTrue(waitFor(() -> settings.getSubscriptionType() == SubscriptionType.linktree_free));
        screen.findViewById(R.id.tv_upgrade).performClick();
        // The newest fragment in the screen's manager must be the Linktree upgrade dialog.
        assertTrue(waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1) instanceof UpgradeLinktreeDialog));
        Fragment upgrade = screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
        // The argument tags where the upgrade came from, here "settings-header".
        assertEquals("settings-header", upgrade.requireArguments().getString("arg_feature_name"));
    }

    /** The edit dialog the overview page opened, or null. */
    private static Fragment dialog(SettingsActivity screen) {
        // The overview is taken to be the first top-level fragment, and its first child fragment
        // to be the dialog; no children means the dialog is closed.
        Fragment overview = screen.getSupportFragmentManager().getFragments().get(0);
        return overview.getChildFragmentManager().getFragments().isEmpty() ? null : overview.getChildFragmentManager().getFragments().get(0);
    }

    private int signIn(String email, String password) throws Exception {
        // Sign-in goes straight to the backend's authorize endpoint over HTTP, without going
        // through the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/authorize").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON is concatenated, so the email and password must contain no quotes.
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Only the status code is read; the response body is ignored.
        return connection.getResponseCode();
    }
}

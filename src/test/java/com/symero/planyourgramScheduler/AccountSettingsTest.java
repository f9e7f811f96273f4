package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.FieldErrorPersonalInfoData;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.PlanState;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewViewModel;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.UserState;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5, the account overview's view model as the main screen's factory hands it: the signed-in user and the
 * plan's limits are shown, a bad email is refused before any request, name and email are saved, and the
 * password changes only with the right old one.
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
        MainActivity screen = (MainActivity) AppStart.launch();
        SettingsOverviewViewModel settings = new ViewModelProvider(screen, screen.viewModelFactory).get(SettingsOverviewViewModel.class);
        settings.loadAccountData();
        assertTrue(HomeGridTest.waitFor(() -> settings.getSignInState().getValue() != null && settings.getUserState().getValue() != null));
        UserState user = (UserState) settings.getSignInState().getValue();
        assertEquals("Ann", user.username);
        assertEquals("ann@example.com", user.email);
        PlanState plan = (PlanState) settings.getUserState().getValue();
        assertEquals("Free", plan.planName);
        assertEquals(1, plan.allowedBrands);

        settings.updateUserNameAndEmail("Ann Lee", "not-an-email");
        assertTrue(HomeGridTest.waitFor(() -> settings.getSubscriptionEvent().getValue() instanceof FieldErrorPersonalInfoData));
        FieldErrorPersonalInfoData fields = (FieldErrorPersonalInfoData) settings.getSubscriptionEvent().getValue();
        assertEquals(Integer.valueOf(R.string.account_settings_error_email), fields.emailErrorRes);
        assertNull(fields.nameErrorRes);

        settings.updateUserNameAndEmail("Ann Lee", "ann.lee@example.com");
        assertTrue(HomeGridTest.waitFor(() -> Integer.valueOf(R.string.success_settings_personal_info_updated).equals(settings.getErrorEvent().getValue())));
        assertTrue(HomeGridTest.waitFor(() -> "ann.lee@example.com".equals(((UserState) settings.getSignInState().getValue()).email)));
        assertEquals("Ann Lee", ((UserState) settings.getSignInState().getValue()).username);

        settings.updatePassword("wrong-one", "n3w-secret", "n3w-secret");
        assertTrue(HomeGridTest.waitFor(() -> settings.getPasswordState().getValue() != null));
        assertEquals("The existing password is incorrect.", settings.getPasswordState().getValue());
        settings.updatePassword("s3cret", "n3w-secret", "n3w-secret");
        assertTrue(HomeGridTest.waitFor(() -> Integer.valueOf(R.string.success_settings_personal_password_updated).equals(settings.getErrorEvent().getValue())));
        assertEquals(200, signIn("ann.lee@example.com", "n3w-secret"));
        assertEquals(422, signIn("ann.lee@example.com", "s3cret"));
    }

    private int signIn(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/authorize").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }
}

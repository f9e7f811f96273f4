package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Started as the start command starts the app (stand-in running, plann.server set, launcher under
 * PlannApplication): a new user signs up through the login form, signs out, then signs in; a wrong
 * password is refused by the stand-in and the refusal shown, the right one reaches MainActivity logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpSignInTest {

    @Test
    public void aNewUserSignsUpThenOnlyItsOwnPasswordSignsItIn() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            LoginActivity signUp = open(R.id.text_view_dashboard_signup);
            type(signUp, R.id.edit_text_name, "Ann");
            submit(signUp, "ann@example.com", "s3cret-pass");
            assertTrue(runUntil(signUp::isFinishing));

            PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
            Account account = new AccountModule().provideAccount(new ClearablePreferences(app),
                    new PersistentPreferences(app), new EncryptedPreferences(app));
            account.logOut();

            LoginActivity signIn = open(R.id.text_view_dashboard_login);
            submit(signIn, "ann@example.com", "wrong-pass");
            assertTrue(runUntil(() -> "These credentials do not match our records.".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(signIn.isFinishing());

            submit(signIn, "ann@example.com", "s3cret-pass");
            assertTrue(runUntil(signIn::isFinishing));
            Intent next = shadowOf(signIn).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The main screen's start (the user, the Nude account's grid) keeps the user signed in.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            assertFalse(runUntil(main::isFinishing));
            assertFalse(TextUtils.isEmpty(account.getToken()));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * Password recovery: the recovery form's button asks the stand-in for a reset mail; its link opens the
     * set-new-password screen, which checks the two fields, refuses a link the stand-in does not know, and with
     * the mail's link sets the new password and signs the user in with it.
     */
    @Test
    public void theResetMailsLinkSetsANewPasswordThatSignsTheUserIn() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            LoginActivity signUp = open(R.id.text_view_dashboard_signup);
            type(signUp, R.id.edit_text_name, "Bo");
            submit(signUp, "bo@example.com", "old-password");
            assertTrue(runUntil(signUp::isFinishing));
            PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
            new AccountModule().provideAccount(new ClearablePreferences(app), new PersistentPreferences(app),
                    new EncryptedPreferences(app)).logOut();

            LoginActivity recovery = open(R.id.text_view_dashboard_login);
            recovery.getViewModel().setEnterType(LoginActivity.EnterType.RECOVER_PASSWORD);
            ShadowLooper.idleMainLooper();
            type(recovery, R.id.edit_text_email, "bo@example.com");
            recovery.findViewById(R.id.button_login).performClick();
            assertTrue(runUntil(() -> backend.passwordResetLink("bo@example.com") != null));
            String link = backend.passwordResetLink("bo@example.com");

            LoginActivity forged = openLink(link.replaceAll("hash=.*", "hash=forged"));
            setNewPassword(forged, "new-password", "new-password");
            assertTrue(runUntil(() -> "This password reset link is invalid.".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(forged.isFinishing());

            LoginActivity reset = openLink(link);
            setNewPassword(reset, "new-password", "other-password");
            TextView error = reset.findViewById(R.id.error_text);
            assertEquals(reset.getString(R.string.login_new_password_and_confirmed), error.getText().toString());
            setNewPassword(reset, "short", "short");
            assertEquals(reset.getString(R.string.login_new_password_too_short), error.getText().toString());

            setNewPassword(reset, "new-password", "new-password");
            assertTrue(runUntil(reset::isFinishing));
            assertEquals(MainActivity.class.getName(),
                    shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** The mail's link as it reaches the login screen. */
    private static LoginActivity openLink(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_REDIRECT_LINK, link);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return login;
    }

    private static void setNewPassword(Activity login, String password, String confirmation) {
        type(login, R.id.password_input, password);
        type(login, R.id.edit_text_confirm_password, confirmation);
        login.findViewById(R.id.button_set_password).performClick();
    }

    /** The sign-up form's "Privacy Policy" opens the policy's page. */
    @Test
    public void theSignUpFormsPolicyLinkOpensThePolicy() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            LoginActivity signUp = open(R.id.text_view_dashboard_signup);
            TextView privacy = signUp.findViewById(R.id.text_view_privacy);
            int start = privacy.getText().toString().indexOf(signUp.getString(R.string.dashboard_privacy));
            ((Spanned) privacy.getText()).getSpans(start, start + 1, ClickableSpan.class)[0].onClick(privacy);
            Intent opened = shadowOf(signUp).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(signUp.getString(R.string.plann_privacy_policy), opened.getDataString());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /**
     * The Linktree path: the sign-in form's Linktree row opens the web sign-in; its redirect's token signs the
     * user in, a user the web has just registered going on to the onboarding.
     */
    @Test
    public void aLinktreeRedirectsTokenSignsTheUserIn() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            LoginActivity signIn = open(R.id.text_view_dashboard_login);
            signIn.findViewById(R.id.login_with_linktree_container).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("https://app.example/linktree/authorize-app",
                    shadowOf(signIn).getNextStartedActivity().getDataString());

            LoginActivity back = openLink(backend.linktreeSignIn("lin@example.com"));
            assertTrue(runUntil(back::isFinishing));
            assertEquals(OnboardingActivity.class.getName(),
                    shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    /** From the launcher (a user without a token lands on the dashboard), the dashboard button's LoginActivity. */
    static LoginActivity open(int button) throws Exception {
        Activity dashboard = AppStart.launch();
        dashboard.findViewById(button).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return login;
    }

    static void submit(Activity login, String email, String password) {
        type(login, R.id.edit_text_email, email);
        type(login, R.id.edit_text_password, password);
        login.findViewById(R.id.button_login).performClick();
    }

    static void type(Activity login, int field, String text) {
        ((TextView) login.findViewById(field)).setText(text);
    }

    /** Runs the main looper for up to 3 s, while requests go to the stand-in and back, or until done. */
    static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}

/*
 * Launches the login dashboard with Robolectric, presses each of its two buttons and reads the
 * started intent from the activity's shadow. It then injects the four login fragments directly
 * from the application's androidInjector, without attaching them, and checks the fields that
 * injection fills.
 */
package com.symero.planyourgramScheduler.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.ScreenState;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login dashboard's two buttons open LoginActivity on sign-up and on sign-in, and close the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginRouteTest {

    /**
     * Builds a fresh dashboard for every press, so the two button checks never share a finished
     * activity. It asserts that the dashboard finishes and that the next intent targets
     * LoginActivity, then returns that intent so the caller can read its extra.
     */
    private static Intent press(int buttonId) {
        LoginDashboardActivity dashboard = Robolectric.setupActivity(LoginDashboardActivity.class);
        dashboard.findViewById(buttonId).performClick();
        assertTrue(dashboard.isFinishing());
        // The shadow returns the earliest intent the dashboard started; if none was started,
        // getComponent fails on null.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theDashboardButtonsOpenLoginOnTheirScreen() {
        // The enter type travels as a serializable extra under LoginActivity.ENTER_TYPE.
        assertEquals(LoginActivity.EnterType.SIGN_UP,
                press(R.id.text_view_dashboard_signup).getSerializableExtra(LoginActivity.ENTER_TYPE));
        assertEquals(LoginActivity.EnterType.SIGN_IN,
                press(R.id.text_view_dashboard_login).getSerializableExtra(LoginActivity.ENTER_TYPE));
    }

    /** What each login fragment's onAttach asks of the application's injector: its injector and view-model factory. */
    @Test
    public void theApplicationInjectsTheFourLoginFragments() {
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        SignInFragment signIn = new SignInFragment();
        SignUpFragment signUp = new SignUpFragment();
        RecoveryFragment recovery = new RecoveryFragment();
        SetNewPassFragment setNewPass = new SetNewPassFragment();
        // The loop sees each fragment only as ScreenState, so it checks the shared androidInjector
        // field. viewModelFactory is then read through each concrete type below.
        for (ScreenState fragment : new ScreenState[] {signIn, signUp, recovery, setNewPass}) {
            // inject fills the fields directly, without attaching the fragment to any activity.
            app.androidInjector().inject(fragment);
            assertNotNull(fragment.androidInjector);
        }
        assertNotNull(signIn.viewModelFactory);
        assertNotNull(signUp.viewModelFactory);
        assertNotNull(recovery.viewModelFactory);
        assertNotNull(setNewPass.viewModelFactory);
    }
}

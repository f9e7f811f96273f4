package com.symero.planyourgramScheduler.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login dashboard's two buttons open LoginActivity on sign-up and on sign-in, and close the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginRouteTest {

    private static Intent press(int buttonId) {
        LoginDashboardActivity dashboard = Robolectric.setupActivity(LoginDashboardActivity.class);
        dashboard.findViewById(buttonId).performClick();
        assertTrue(dashboard.isFinishing());
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theDashboardButtonsOpenLoginOnTheirScreen() {
        assertEquals(LoginActivity.EnterType.SIGN_UP,
                press(R.id.text_view_dashboard_signup).getSerializableExtra(LoginActivity.ENTER_TYPE));
        assertEquals(LoginActivity.EnterType.SIGN_IN,
                press(R.id.text_view_dashboard_login).getSerializableExtra(LoginActivity.ENTER_TYPE));
    }
}

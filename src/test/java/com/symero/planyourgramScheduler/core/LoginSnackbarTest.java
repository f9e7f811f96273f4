package com.symero.planyourgramScheduler.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Linktree redirect that carries an error message opens the login screen with the error in the top
 * snackbar (core's showSnackbar, TopSnackBar and SnackBarView over the activity's bound root); a message
 * of no known kind shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSnackbarTest {

    private static TextView snackbarText(String redirect) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_REDIRECT_LINK, redirect);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login.getWindow().getDecorView().findViewById(R.id.snack_bar_description);
    }

    /**
     * Material's snackbar queue is one static object that outlives each test's looper: a snackbar an earlier test
     * left showing would hold this one back for good.
     */
    @Before
    public void forgetEarlierTestsSnackbars() throws ReflectiveOperationException {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @Test
    public void aLinktreeErrorRedirectShowsItsMessageInTheTopSnackbar() {
        TextView description = snackbarText("plann://login?message=auth0_error");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.linktree_auth_error),
                description.getText().toString());

        assertNull(snackbarText("plann://login?message=unknown"));
    }
}

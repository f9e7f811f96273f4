package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendStandIn;

import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The shared dialogs (P10), each reached from the app's start as the start command starts it. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    /** The recovery screen shows the stand-in's refusal in the one-button dialog; its button goes back to sign-in. */
    @Test
    public void recoveryErrorShowsTheOneButtonDialogWhoseButtonReturnsToSignIn() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity dashboard = AppStart.launch();
            dashboard.findViewById(R.id.text_view_dashboard_login).performClick();
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            login.getViewModel().setEnterType(LoginActivity.EnterType.RECOVER_PASSWORD);
            ShadowLooper.idleMainLooper();
            login.getViewModel().sendRecoverLink("nobody@example.com");
            assertTrue(runUntil(() -> dialogOf(login, RegularBottomOneButtonDialog.class) != null));

            RegularBottomOneButtonDialog dialog = dialogOf(login, RegularBottomOneButtonDialog.class);
            assertEquals("We can't find a user with that email address.",
                    ((TextView) dialog.requireView().findViewById(R.id.tv_subtitle)).getText().toString());
            dialog.requireView().findViewById(R.id.button_gray).performClick();
            assertTrue(runUntil(() -> login.getCurrentFragment() instanceof SignInFragment));
            assertEquals(null, dialogOf(login, RegularBottomOneButtonDialog.class));
        } finally {
            AppStart.stopBackend(backend);
        }
    }

    static <T extends Fragment> T dialogOf(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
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

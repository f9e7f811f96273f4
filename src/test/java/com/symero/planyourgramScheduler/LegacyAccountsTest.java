package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.FacebookSdk;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.SplashActivity;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The old generation's start (reached by no route): an account the login stores is read back on the next
 * start, a personal account apart from a business page, and the splash of a signed-in install opens its plan grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegacyAccountsTest.NewInstall.class)
public class LegacyAccountsTest {
    /** The old application on a new install: the process's one database helper and Room database go with the last test's. */
    public static class NewInstall extends AppManager {
        @Override
        public void onCreate() {
            try {
                Field instance = DataBaseOperations.class.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
                FacebookApiDatabase.destroyInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    /**
     * The account the login stores, in the user table the splash checks as it opens the database; the login marks
     * the older posts backed up (the splash moves an older install's posts to time-stamp ids once).
     */
    static void signIn(String userName, String userId, String token) {
        DataBaseOperations dop = DataBaseOperations.getInstance(RuntimeEnvironment.getApplication());
        dop.getTableInfo("User_Table").close();
        dop.saveUserformation(dop, userName, "https://pics.example/p.jpg", "Plan Ner", userId, token);
        DataHandler.getInstance().setPreviousDataBackedUp(RuntimeEnvironment.getApplication());
    }

    /** The first activity the screen started of the given class, or null. */
    static Intent started(Activity screen, Class<?> type) {
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The last fragment of the given class the screen added, or null. */
    static <T> T fragment(FragmentActivity screen, Class<T> type) {
        T last = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                last = type.cast(fragment);
            }
        }
        return last;
    }

    /** The old launcher: the splash of a signed-in install opens the plan grid once its logo has shrunk. */
    static Intent splash() throws Exception {
        AppStart.startProviders();
        // what the Facebook SDK's init provider does at start (its library manifest is not merged here)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return started(splash, PlanGridActivity.class);
    }

    /**
     * The plan grid, once the first run's tutorial over it is closed by a tap. The bottom bar's timer, which flips its
     * pages in real time, is stopped, so that no flip falls into a later test.
     */
    static PlanGridActivity openGrid(Intent intent) {
        PlanGridActivity grid = Robolectric.buildActivity(PlanGridActivity.class, intent).setup().get();
        if (PlanGridFragment3.timer != null) {
            PlanGridFragment3.timer.cancel();
        }
        ShadowLooper.idleMainLooper();
        grid.getSupportFragmentManager().findFragmentByTag("PlannTutorialFragment").getView().performClick();
        ShadowLooper.idleMainLooper();
        return grid;
    }

    @Test
    public void aStoredAccountIsReadBackAndTheSplashOpensItsGrid() throws Exception {
        AppManager app = (AppManager) RuntimeEnvironment.getApplication();
        signIn("planner", "5005", "token-1");

        assertEquals(1, app.getUsersNameInApp().size());
        assertEquals("planner", DataHandler.userDetailsHashmap.get("5005").userName);
        assertEquals("token-1", DataHandler.userDetailsHashmap.get("5005").accessToken);
        assertEquals(1, DataHandler.getInstance().personalInstaAccounts.size());
        assertTrue(openGrid(splash()).getSupportFragmentManager().getFragments().size() > 0);
    }
}

/*
 * Builds the Account the way AccountModule provides it, over the app's three preference stores,
 * and checks what logging out removes. Afterwards the token and the saved email read back as null.
 * The first-run flag, set to false beforehand, still reads false.
 */
package com.symero.planyourgramScheduler.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountImplTest {

    @Test
    public void logOutDropsTokenAndLoginButKeepsDeviceState() {
        PlannApplication app = (PlannApplication) RuntimeEnvironment.getApplication();
        Account account = new AccountModule().provideAccount(new ClearablePreferences(app),
                new PersistentPreferences(app), new EncryptedPreferences(app));
        // All three values are set first so that each assertion after logOut can tell a cleared
        // value from one that was never set.
        account.setToken("bearer");
        account.saveLoginData("a@b.c", "pw");
        account.setIsFirstRun(false);
        assertEquals("bearer", account.getToken());

        // The token and email are expected to go, while the first-run flag, a device-level
        // setting, is expected to survive.
        account.logOut();

        assertNull(account.getToken());
        assertNull(account.getEmail());
        assertFalse(account.isFirstRun());
    }
}

package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;

import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The old generation's signed-in accounts (job 51's login, reached by no route): an account the login stores is read
 * back on the next start, a personal account apart from a business page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppManager.class)
public class LegacyAccountsTest {
    @Test
    public void aStoredAccountIsReadBackOnTheNextStart() {
        AppManager app = (AppManager) RuntimeEnvironment.getApplication();
        DataBaseOperations dop = DataBaseOperations.getInstance(app);
        dop.getTableInfo("User_Table").close(); // the splash's check of its user table, as it opens the database
        dop.saveUserformation(dop, "planner", "https://pics.example/p.jpg", "Plan Ner", "5005", "token-1");

        assertEquals(1, app.getUsersNameInApp().size());
        assertEquals("planner", DataHandler.userDetailsHashmap.get("5005").userName);
        assertEquals("token-1", DataHandler.userDetailsHashmap.get("5005").accessToken);
        assertEquals(1, DataHandler.getInstance().personalInstaAccounts.size());
    }
}

package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The old generation's plan grid (job 52, reached by no route): an account's page shows the posts the schedule table
 * keeps for it, in the order its order file gives; a post the order file does not name stays off the grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppManager.class)
public class LegacyPlanGridTest {
    private static void store(String id, String user) {
        ImageItem item = new ImageItem();
        item.imageId = id;
        item.userId = user;
        item.caption = "post " + id;
        item.postDate = "";
        item.isVideo = "0";
        item.isCarousel = "0";
        item.isStory = "0";
        DataBaseOperations dop = DataBaseOperations.getInstance(RuntimeEnvironment.getApplication());
        dop.saveMediaAndTextFileInfoInUpdatedTable(dop, RuntimeEnvironment.getApplication(), item);
    }

    @Test
    public void theAccountsGridShowsItsStoredPostsInTheSavedOrder() throws Exception {
        AppStart.startProviders();
        store("11", "3003");
        store("12", "3003");
        store("13", "3003");
        store("14", "3003");
        store("21", "4004");
        DataHandler.getInstance().writeToFile("13,11,12", RuntimeEnvironment.getApplication(), "3003");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountPagerFragment page = new AccountPagerFragment();
        Bundle args = new Bundle();
        args.putString("user_name", "planner");
        args.putString("user_id", "3003");
        args.putString("access_token", "token");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals(3, page.mDynView.getAdapter().getCount());
        assertEquals(Arrays.asList("13", "11", "12"), DataHandler.getInstance().userDataMap.get("3003").ids);
    }
}

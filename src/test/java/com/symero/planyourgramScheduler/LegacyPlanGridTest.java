package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.SingleImageActivity2;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The old generation's plan grid (reached by no route): the grid the splash opens shows the posts the
 * schedule table keeps for the account, in the order its order file gives (a post the file does not name stays off
 * the grid), and a tap on one opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegacyAccountsTest.NewInstall.class)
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
        item.isStrategy = "0";
        DataBaseOperations dop = DataBaseOperations.getInstance(RuntimeEnvironment.getApplication());
        dop.saveMediaAndTextFileInfoInUpdatedTable(dop, RuntimeEnvironment.getApplication(), item);
    }

    @Test
    public void theAccountsGridShowsItsStoredPostsInTheSavedOrderAndATapOpensOne() throws Exception {
        LegacyAccountsTest.signIn("planner", "3003", "token");
        Intent toGrid = LegacyAccountsTest.splash(); // which sets the media folder the order files are kept in
        store("11", "3003");
        store("12", "3003");
        store("13", "3003");
        store("14", "3003");
        store("21", "4004");
        // the media folder, which the first media saved into it makes
        new File(DataHandler.getImageData_Pref(RuntimeEnvironment.getApplication(), "PlannImagePath")).mkdirs();
        DataHandler.getInstance().writeToFile("13,11,12", RuntimeEnvironment.getApplication(), "3003");

        PlanGridActivity grid = LegacyAccountsTest.openGrid(toGrid);
        AccountPagerFragment page = LegacyAccountsTest.fragment(grid, AccountPagerFragment.class);
        assertEquals(3, page.mDynView.getAdapter().getCount());
        assertEquals(Arrays.asList("13", "11", "12"), DataHandler.getInstance().userDataMap.get("3003").ids);

        page.mDynView.performItemClick(page.mDynView.getAdapter().getView(0, null, page.mDynView), 0, 0);
        SingleImageActivity2 post = Robolectric.buildActivity(SingleImageActivity2.class,
                LegacyAccountsTest.started(grid, SingleImageActivity2.class)).setup().get();
        assertFalse(post.isFinishing());
        assertEquals("post 13", ((EditText) post.findViewById(R.id.image_caption)).getText().toString());
    }
}

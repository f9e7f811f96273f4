/*
 * Hosts ManageAnalyticsFragment and lets a hashtag set found there be copied to one of the
 * logged-in accounts. setUserNametoChoose lists the accounts' user names in a dialog. The pick
 * stamps the set with that account's id and writes the category and each of its hashtags to the
 * database. uploadSingleHashTagCategory hands an upload to PerformanceActivity's static method.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.ManageAnalyticsFragment;

import java.util.ArrayList;

/**
 * The competitor ("sneak peek") analytics screen: ManageAnalyticsFragment on another account's public
 * data. A hashtag set found there can be copied into one of the user's own accounts.
 */
public class SpyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        // Adding the fragment only on a fresh start avoids a second copy after recreation, when
        // the fragment manager restores the old one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.performanceContainer, new ManageAnalyticsFragment()).commit();
        }
    }

    /** Asks which logged-in account gets the set, then stores the set and its hashtags for it. */
    public void setUserNametoChoose(final HashtagItem hashtagItem, final String[] hashtags) {
        final ArrayList<UserDetails> users = DataHandler.getInstance().usersLogedInn;
        // The names follow the order of usersLogedInn, so the dialog's index "which" maps straight
        // back to the same user.
        String[] names = new String[users.size()];
        for (int i = 0; i < users.size(); i++) {
            names[i] = users.get(i).userName;
        }
        new AlertDialog.Builder(this).setTitle("Copy the set to").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hashtagItem.userInstaID = users.get(which).userIGId;
                DataBaseOperations dop = new DataBaseOperations(SpyActivity.this);
                // Reduces the long id modulo Integer.MAX_VALUE so it fits an int. For example,
                // 2147483650 becomes 3, while ids from 0 to 2147483646 stay as they are.
                int categoryId = (int) (Long.parseLong(hashtagItem.hashTagCatId) % Integer.MAX_VALUE);
                dop.saveSingleHashTagCategoryInformation(dop, categoryId, hashtagItem.hashTagCategoryName);
                // Each hashtag is saved with its position in the array as its index, starting at
                // 0.
                for (int i = 0; i < hashtags.length; i++) {
                    dop.saveHashTagInHashTagTAble(dop, categoryId, i, hashtags[i]);
                }
                // Closed only after the category and all hashtags are written.
                dop.close();
                Toast.makeText(SpyActivity.this, "Hashtags copied", Toast.LENGTH_SHORT).show();
            }
        }).show();
    }

    public void uploadSingleHashTagCategory(String userInstaId, String categoryId) {
        PerformanceActivity.uploadHashTagCategory(this, userInstaId, categoryId);
    }
}

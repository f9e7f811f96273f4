/*
 * Binds a list of UserDetails into rows that show "@" plus the user name, a profile picture and an
 * indicator for the account kind, and turns a chosen row into the performance screen for that
 * account. Pictures come from a cached file named by the account id under the app's external data
 * folder, or from profilePicUrl through Picasso when no such file exists.
 * setCurrentUserPerformanceAnalytics draws into PerformanceActivity's static views, hides its
 * account list and swaps in a PerformanceAnalyticsFragment that carries the account's name, id and
 * access token.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.PerformanceActivity;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.PerformanceAnalyticsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsUsersAdapter extends RecyclerView.Adapter<AnalyticsUsersAdapter.MyViewHolder> {

    /**
     * Held by reference, so the row count and the rows shown follow this list.
     */
    private List<UserDetails> userDetailsList;

    private DataHandler dataHandler;
    private boolean onSplashActivity;
    private Activity activity;
    /**
     * The child views below are adapter fields, not holder fields; binding points them at the
     * views of the holder being bound.
     */
    private AnalyticsUsersAdapter analyticsUsersAdapter;
    private TextView userName;
    private LinearLayout cancelBtn;
    private LinearLayout usersRowView;
    private RoundedImageView profilePic;
    private LinearLayout usersRowContainer;
    private ImageView shadow;
    private ImageView deleteImageBtn;
    private Bundle bundle;
    private UserDetails userDetails;
    private AppManager appManager;
    private ImageView accountIndicator;
    private Picasso mPicasso;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.users_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Keeps no fields of its own. Its constructor looks up the row's views and leaves the name and
     * picture visible and the delete button and image hidden, because cancelBtn is first shown and
     * then set INVISIBLE.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);

            // Each new holder overwrites the adapter's shared view fields; binding points them
            // back at the views of the holder passed in.
            userName = (TextView) view.findViewById(R.id.userName);
            userName.setVisibility(View.VISIBLE);
            cancelBtn = (LinearLayout) view.findViewById(R.id.deleteBtn);
            usersRowView = (LinearLayout) view.findViewById(R.id.usersRow);
            usersRowContainer = (LinearLayout) view.findViewById(R.id.usersRowContainer);
            shadow = (ImageView) view.findViewById(R.id.shadow);
            deleteImageBtn = (ImageView) view.findViewById(R.id.deleteBtnImage);

            cancelBtn.setVisibility(View.VISIBLE);
            profilePic = (RoundedImageView) view.findViewById(R.id.profilePic);
            accountIndicator = (ImageView) view.findViewById(R.id.accountIndicator);
            profilePic.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.INVISIBLE);
            deleteImageBtn.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * The application object must be an AppManager or the cast throws; Picasso.get() returns the
     * shared Picasso instance.
     */
    public AnalyticsUsersAdapter(Activity activity, boolean onSplashActivity, ArrayList<UserDetails> userDetailsList, AnalyticsUsersAdapter analyticsUsersAdapter) {
        this.userDetailsList = userDetailsList;
        this.activity = activity;
        this.analyticsUsersAdapter = analyticsUsersAdapter;
        this.onSplashActivity = onSplashActivity;
        mPicasso = Picasso.get();
        appManager = ((AppManager) activity.getApplication());
        dataHandler = DataHandler.getInstance();

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Only these four fields are reassigned here; cancelBtn, usersRowView and the other shared
        // fields keep pointing at whichever holder was created last.
        userName = (TextView) holder.itemView.findViewById(R.id.userName);
        shadow = (ImageView) holder.itemView.findViewById(R.id.shadow);
        profilePic = (RoundedImageView) holder.itemView.findViewById(R.id.profilePic);
        accountIndicator = (ImageView) holder.itemView.findViewById(R.id.accountIndicator);

        userDetails = new UserDetails();
        userDetails = userDetailsList.get(position);


        // A user name of sample shows as @sample, and a null name shows as @null.
        userName.setText("@" + userDetails.userName);


        /**
         * The shadow is a gradient image hinting that the list continues; it is hidden on the
         * last item.
         */
        if (getItemCount() - 1 == position) {
            // For a list of 5 rows, only position 4 hides it.
            shadow.setVisibility(View.GONE);
        }


        // Setting this empty listener makes the name clickable, so it consumes taps and does
        // nothing with them.
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Any exception while finding the picture or indicator is printed, and the row keeps its
        // name text.
        try{

            // The cached picture is a file named by the account id alone, with no extension, under
            // .Plann_That/users_dp in the app's folder on external storage.
            File imgFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName() + "/" + ".Plann_That" + "/" + "users_dp" + "/" + userDetails.userIGId);

            // Accounts that AppManager reports as business pages get the fb_indicator drawable;
            // all others get instagram_indicator.
            if(appManager.isBusinessPage(userDetails.userIGId)) {
                accountIndicator.setImageDrawable(activity.getDrawable(R.drawable.fb_indicator));
            } else {
                accountIndicator.setImageDrawable(activity.getDrawable(R.drawable.instagram_indicator));
            }
            //Load the cached profile picture if present, otherwise load it from its URL
            if(imgFile.exists()) {
                // Prefixing "file:" turns the absolute path into a URI string Picasso can load;
                // both callbacks are empty, so a failed load is not reported.
                mPicasso.load("file:" + imgFile).into(profilePic, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            } else {
                mPicasso.load(userDetails.profilePicUrl).into(profilePic, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return userDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so row 3 has id 3, and an id stays with the slot, not with the
        // account.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position and creates a new holder for each distinct position.
        return position;
    }

    /**
     * Reads the account before the try block, so a position outside the list throws
     * IndexOutOfBoundsException to the caller. The indicator set here is the adapter's shared
     * field, which points at the row last bound or created. Before any row exists that field is
     * null: the exception is caught and printed, the picture is skipped, and the fragment switch
     * below still runs.
     */
    public void setCurrentUserPerformanceAnalytics(int position) {

        UserDetails selectedUser = userDetailsList.get(position);
        try{

            File imgFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName() + "/" + ".Plann_That" + "/" + "users_dp" + "/" + selectedUser.userIGId);

            // The indicator check reads the selected account.
            if(appManager.isBusinessPage(selectedUser.userIGId)) {
                accountIndicator.setImageDrawable(activity.getDrawable(R.drawable.fb_indicator));
            } else {
                accountIndicator.setImageDrawable(activity.getDrawable(R.drawable.instagram_indicator));
            }
            //Load the cached profile picture if present, otherwise load it from its URL
            if(imgFile.exists()) {
                // The picture goes into the static PerformanceActivity.currentUserPic, using the
                // same file-then-URL order as onBindViewHolder.
                mPicasso.load("file:" + imgFile).into(PerformanceActivity.currentUserPic, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            } else {
                mPicasso.load(selectedUser.profilePicUrl).into(PerformanceActivity.currentUserPic, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Runs outside the try, so a null user_Names_View_Analytics throws to the caller before
        // the fragment switch.
        PerformanceActivity.user_Names_View_Analytics.setVisibility(View.GONE);

        goToAnalyticsFragment(selectedUser.userIGId, selectedUser.userName, selectedUser.accessToken);
    }

    /**
     * The old fragment is removed and the new one added in two separate commits; both are queued
     * and run in order on the main thread after this method returns. The activity must be a
     * FragmentActivity, otherwise the cast throws and the exception is caught and printed.
     */
    public void goToAnalyticsFragment(String userId, String userName, String accessToken) {
        try{

            Fragment fragment = ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag("PerformanceAnalyticsFragment");
            if (fragment != null) {
                ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            FragmentManager fragmentManager =  ((FragmentActivity)activity).getSupportFragmentManager();

            fragment = new PerformanceAnalyticsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CurrentUserName", userName);
            bundle.putString("CurrentUserID", userId);
            bundle.putString("CurrentUsersAccessToken", accessToken);
            fragment.setArguments(bundle);

            // replace also clears any other fragment in performanceContainer, and the tag lets the
            // next call find this fragment so it can remove it.
            fragmentManager.beginTransaction().replace(R.id.performanceContainer, fragment, "PerformanceAnalyticsFragment").commit();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

}

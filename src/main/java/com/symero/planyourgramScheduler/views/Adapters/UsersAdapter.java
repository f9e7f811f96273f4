/*
 * Shows one row per UserDetails entry, with its "@" name and a profile picture, and lets the user
 * switch to or remove that account. Tapping a name stores the account's token, name and id as
 * preferences through DataHandler, clears the Picasso cache, updates views held in static fields
 * of PlanGridFragment3 and reloads that account's data through AppManager. Tapping the delete
 * control opens a confirmation dialog. Confirming it removes the account from
 * PlanGridFragment3.fragmentList and from DataHandler, then either retitles the feed with a
 * neighbouring account or, for the last remaining account, closes both activities. The adapter and
 * the grid fragment share state through those static fields, and the adapter reads DataHandler's
 * logged-in list by the same positions as its own list.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.content.Context;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.MyViewHolder> {
    AppManager appManager;
    DataHandler dataHandler;
    @Override
    public UsersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent inflates the row with the parent's layout params but
        // leaves attaching it to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.users_item_row, parent, false);

        return new UsersAdapter.MyViewHolder(itemView);
    }

   /**
    * The holder writes its views into adapter fields, not its own, so those fields point at the
    * most recently created row until onBindViewHolder points them at the bound row.
    */
   public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            userName = (TextView) view.findViewById(R.id.userName);
            userName.setVisibility(View.VISIBLE);
            cancelBtn = (LinearLayout) view.findViewById(R.id.deleteBtn);
            usersRowView = (LinearLayout) view.findViewById(R.id.usersRow);
            usersRowContainer = (LinearLayout) view.findViewById(R.id.usersRowContainer);
            shadow = (ImageView) view.findViewById(R.id.shadow);
            deleteImageBtn = (ImageView) view.findViewById(R.id.deleteBtnImage);
            cancelBtn.setVisibility(View.VISIBLE);
            profilePic = (RoundedImageView) view.findViewById(R.id.profilePic);
            profilePic.setVisibility(View.VISIBLE);
            // On the splash screen the delete control and its image turn invisible, so they keep
            // their space, while the shadow is removed entirely.
            if(onSplashActivity){
                cancelBtn.setVisibility(View.INVISIBLE);
                shadow.setVisibility(View.GONE);
                deleteImageBtn.setVisibility(View.INVISIBLE);}
        }
    }
    Activity activity;
    UsersAdapter usersAdapter;
    private List<UserDetails> userDetailsList;
    LinearLayout usersRowView;
    public TextView userName;
    Bundle bundle;
    LinearLayout cancelBtn ;
    UserDetails userDetails;
    RoundedImageView profilePic;
    /**
     * When true, rows hide their delete controls and name taps are ignored.
     */
    boolean onSplashActivity;
    LinearLayout usersRowContainer;
    ImageView deleteImageBtn;
    ImageView shadow;
    Picasso  mPicasso;
    /**
     * One builder is reused for every confirmation dialog, so each call to confirmLogoutAlert
     * replaces the previous title, message and buttons.
     */
    AlertDialog.Builder confirmLogout;
    /** The accounts list of the grid's (fromStories NO) or the stories' (YES) drawer. */
    public UsersAdapter(String fromStories, Activity activity, Context context, boolean onSplashActivity, ArrayList<UserDetails> userDetailsList) {
        this(activity, onSplashActivity, userDetailsList, null);
    }

    /**
     * The list is held by reference, so getItemCount reflects later changes made to that same list
     * object.
     */
    public UsersAdapter(Activity activity, boolean onSplashActivity, ArrayList<UserDetails> userDetailsList, UsersAdapter usersAdapter) {
        this.userDetailsList = userDetailsList;
        this.activity = activity;
        this.usersAdapter = usersAdapter;
        this.onSplashActivity = onSplashActivity;
        // Picasso.get returns the shared instance, so every adapter uses one loader and one memory
        // cache.
        mPicasso = Picasso.get();
        // The cast requires the application class declared for the app to be AppManager, otherwise
        // construction throws ClassCastException.
        appManager = (AppManager) activity.getApplication();
        dataHandler = DataHandler.getInstance();
        confirmLogout = new AlertDialog.Builder(activity);
    }

    @Override
    public void onBindViewHolder(final UsersAdapter.MyViewHolder holder, final int position) {
        userDetails = new UserDetails();
        userDetails = userDetailsList.get(position);
        // userName, cancelBtn and profilePic are adapter fields, so they are pointed at holder's
        // views before the text, listeners and picture are set.
        userName = (TextView) holder.itemView.findViewById(R.id.userName);
        cancelBtn = (LinearLayout) holder.itemView.findViewById(R.id.deleteBtn);
        profilePic = (RoundedImageView) holder.itemView.findViewById(R.id.profilePic);
        userName.setText("@"+userDetails.userName);
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners capture the position passed to this bind, not the row's current
                // adapter position.
                if(!onSplashActivity) {
                    if (position >= 0) {
                        setCurrentUserName(position);
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account name panel is hidden before the dialog appears, whether or not
                // removal is then confirmed.
                PlanGridFragment3.usersNameView.setVisibility(View.GONE);
                confirmLogoutAlert(position);
            }
        });
        try{
            // Pictures are looked up under the app's external data folder, as users_dp/<userIGId>.
            String root = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/"+activity.getPackageName()+"/.Plann_That/users_dp";
            File myDir = new File (root+"/"+userDetails.userIGId);

            // A local copy takes precedence, and the URL is used only when no such path exists.
            if (myDir.exists() ) {
                mPicasso.load("file:" + myDir).into(profilePic, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            else{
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
            // Any failure while building the path or starting a load is only logged, so the row
            // keeps whatever picture it already showed.
            e.printStackTrace();
        }
    }
    public void confirmLogoutAlert(final int position){
        confirmLogout.setTitle("Alert")
                .setTitle("Are you sure")
                .setMessage("you want to remove this account?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // For a later row, the feed is retitled with the account just before it.
                        // Example: removing index 2 of three accounts shows index 1's name, read
                        // after deleteAccountsFromPlann has run.
                        if(position > 0) {
                            UserDetails userDetails = dataHandler.usersLogedInn.get(position);
                            PlanGridFragment3.fragmentList.remove(position);
                            dataHandler.deleteAccountsFromPlann(activity, position, userDetails.userName, userDetails.userIGId);
                            PlanGridFragment3.feedTitle.setText("@" + dataHandler.usersLogedInn.get(position - 1).userName);
                            if (PlanGridFragment3.accountSwipeView != null)
                                PlanGridFragment3.accountSwipeView.getAdapter().notifyDataSetChanged();
                        }else if(position == 0) {
                            // The last-account check uses this adapter's list, while the removed
                            // entry is read from dataHandler.usersLogedInn at the same index.
                            if (userDetailsList.size() == 1) {
                                UserDetails userDetails = dataHandler.usersLogedInn.get(position);
                                PlanGridFragment3.fragmentList.remove(position);
                                dataHandler.deleteAccountsFromPlann(activity, position, userDetails.userName, userDetails.userIGId);
                                dataHandler.picassoLruCache.clear();
                                // With no accounts left, the cache is cleared and the splash flag
                                // is reset before both the grid activity and this activity are
                                // finished.
                                dataHandler.isFirstTimeSplashLOaded = true;
                                PlanGridActivity.gactivity.finish();
                                activity.finish();
                            } else {
                                // For the first of several accounts, the title is read from index
                                // 1 before the deletion runs.
                                PlanGridFragment3.feedTitle.setText("@" + dataHandler.usersLogedInn.get(position + 1).userName);
                                UserDetails userDetails = dataHandler.usersLogedInn.get(position);
                                PlanGridFragment3.fragmentList.remove(position);
                                dataHandler.deleteAccountsFromPlann(activity, position, userDetails.userName, userDetails.userIGId);

                                if (PlanGridFragment3.accountSwipeView != null)
                                    PlanGridFragment3.accountSwipeView.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .create()
                .show();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because each position gets its own view type, a holder is only ever reused for the
        // position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return userDetailsList.size();
    }
    public void setCurrentUserName(int  positon){
        UserDetails userDetails1 = userDetailsList.get(positon);
        // The prompt depends only on the list size. Example: two accounts show "+ Add more", and
        // three or more show "Need more?".
        if(userDetailsList.size() >= 3){
            PlanGridFragment3.needMoreText.setText("Need more?");
        }else{
            PlanGridFragment3.needMoreText.setText("+ Add more");
        }
        // Storing the token, user name and id together makes the tapped account the current one
        // for later reads of these preferences.
        dataHandler.setImageData_Pref(activity,"User_AccessToken",userDetails1.accessToken);
        dataHandler.setImageData_Pref(activity,"User_UserName",userDetails1.userName);
        dataHandler.setImageData_Pref(activity,"User_UserIGId",userDetails1.userIGId);
        // The image cache is cleared so pictures from the previous account are not shown for the
        // new one.
        dataHandler.picassoLruCache.clear();
        PlanGridFragment3.feedTitle.setText("@"+userDetails1.userName);
        appManager.getAllDataFromDB(activity,userDetails1.userIGId);
        PlanGridFragment3.usersNameView.setVisibility(View.GONE);
        // The swipe view is moved to the same index, so its pages must keep the order of this
        // adapter's list.
        if (PlanGridFragment3.accountSwipeView != null)
            PlanGridFragment3.accountSwipeView.setCurrentItem(positon);


    }



}

/*
 * Lists users in a RecyclerView, showing each name in upper case in two text views of the row's
 * ViewSwitcher. Binding fills both views from the UserDetails at that position. The row container
 * gets a click listener that does nothing, so it takes the click and no action follows.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;

import java.util.ArrayList;
import java.util.List;

public class HashtagsUserAdapter extends RecyclerView.Adapter<HashtagsUserAdapter.MyViewHolder> {

    /**
     * Must not be null, because both the constructor and getItemCount read its size.
     */
    private List<UserDetails> userDetailsList;
    private int midPosition = 0;
    private Activity activity;
    private UserDetails userDetails;
    private RoundedImageView profilePic;
    private CustomFontTextView userName, userNameOnClick;
    private LinearLayout hashTagContainer, usersRowContainer, usersRowView;
    private ImageView shadow, deleteImageBtn;
    private Picasso mPicasso;
    private AppManager appManager;
    private LinearLayout cancelBtn;
    private HashtagsUserAdapter hashtagsUserAdapter;
    private Bundle bundle;
    private AlertDialog.Builder confirmLogout;
    private DataHandler dataHandler;
    private ViewSwitcher viewSwitcher;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            // These views are saved into adapter fields, not into the holder. Each bind looks them
            // up again from the holder that was passed in.
            hashTagContainer = (LinearLayout) view.findViewById(R.id.hashTagUserNameView);
            viewSwitcher = (ViewSwitcher) view.findViewById(R.id.hashtag_user_name_switcher);
            userName = (CustomFontTextView) view.findViewById(R.id.userNameTextViewHashtags);
            userNameOnClick = (CustomFontTextView) view.findViewById(R.id.selectedUserNameTextViewHashtags);

        }
    }


    public HashtagsUserAdapter(Activity activity, ArrayList<UserDetails> userDetailsList, HashtagsUserAdapter hashtagsUserAdapter) {
        this.userDetailsList = userDetailsList;
        this.activity = activity;
        this.hashtagsUserAdapter=hashtagsUserAdapter;
        mPicasso = Picasso.get();
        // Integer division, so five users give a midPosition of 2.
        midPosition = this.userDetailsList.size() / 2;
        appManager = (AppManager) activity.getApplication();
        dataHandler = DataHandler.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hashtags_users_row_xml, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The field is reassigned on each bind and holds only the last bound user.
        userDetails = new UserDetails();
        userDetails = userDetailsList.get(position);
        hashTagContainer = (LinearLayout) holder.itemView.findViewById(R.id.hashTagUserNameView);
        userName = (CustomFontTextView) holder.itemView.findViewById(R.id.userNameTextViewHashtags);
        userNameOnClick = (CustomFontTextView) holder.itemView.findViewById(R.id.selectedUserNameTextViewHashtags);
        // userName must not be null; toUpperCase uses the device's default locale.
        userName.setText("" + userDetails.userName.toUpperCase());
        userNameOnClick.setText("" + userDetails.userName.toUpperCase());
        // An empty listener still makes the container clickable, so the tap is used here and goes
        // no further.
        hashTagContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });


    }

    @Override
    public int getItemCount() {
        return userDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change when rows shift.
        return position;
    }

    /**
     * Each position is its own view type, and RecyclerView pools holders by type. A holder is
     * therefore reused only for the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

}

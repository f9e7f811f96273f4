/*
 * Shows one image per post of a single user, the name given at construction. Posts are read from
 * DataHandler.AllUserPost rather than from the map passed in. getItemCount gives 0 when
 * AllUserPost has no entry for that name, and otherwise the size of that user's
 * current_User_POSTs. onBindViewHolder loads the low-resolution URL of the post at the bound
 * position through Picasso, with a "file:" prefix. Each position is its own view type, so a holder
 * is only ever reused for the same position.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.model.UserPostDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class UsersPostAdapter extends RecyclerView.Adapter<UsersPostAdapter.MyViewHolder> {

    /**
     * Kept from the constructor; row counts and binding read DataHandler.AllUserPost instead.
     */
    private HashMap<String, ArrayList<PostDetails>> userDetailsList;
    private UsersAdapter usersAdapter;
    private LinearLayout usersRowContainer;
    private LinearLayout usersRowView;
    private UserDetails userDetails;
    /**
     * Shared by every bind and overwritten each time, so it holds only the post bound last.
     */
    private UserPostDetails postDetails;
    private RoundedImageView profilePic;
    private String userName;
    private LinearLayout cancelBtn;
    private ImageView shadow, deleteImageBtn;
    private Picasso mPicasso;
    private Bundle bundle;
    private AppManager appManager;
    private Activity activity;
    private DataHandler dataHandler;

    public UsersPostAdapter(Activity activity, String current_user, HashMap<String, ArrayList<PostDetails>> userDetailsList) {

        this.userDetailsList = userDetailsList;
        this.activity = activity;
        this.usersAdapter = usersAdapter;
        this.userName = current_user;
        mPicasso = Picasso.get();
        appManager = ((AppManager) activity.getApplication());
        this.dataHandler = DataHandler.getInstance();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_post_adapter, parent, false);

        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        postDetails = new UserPostDetails();
        // getItemCount bounds position by the size of this user's post list.
        postDetails = dataHandler.AllUserPost.get(userName).current_User_POSTs.get(position);

        // Logs the same low-resolution URL that is loaded below.
        Log.d("Post url", "url : " + postDetails.getImages().getLow_resolution().getUrl());

        // Loads into the image view of the holder being bound.
        mPicasso.load("file:" + postDetails.getImages().getLow_resolution().getUrl()).into(holder.rowImage, new com.squareup.picasso.Callback()

        {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public int getItemCount() {

        // Row count is the size of the post list read in onBindViewHolder.
        if (dataHandler.AllUserPost.get(userName) == null) {
            return 0;
        }
        return dataHandler.AllUserPost.get(userName).current_User_POSTs.size();
    }

    @Override
    public long getItemId(int position) {

        // The id is the position itself, so an item's id changes if the posts shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets a distinct view type, so onCreateViewHolder runs for every new
        // position and holders are recycled only within that position.
        return position;
    }

    /**
     * Holder keeps its own image view and also writes it into the adapter's shadow field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView rowImage;

        public MyViewHolder(View v) {

            super(v);

            // Every holder writes the same adapter field, so shadow ends up pointing at the image
            // view of the most recently created holder only.
            shadow = (ImageView) v.findViewById(R.id.imageTest);
            rowImage = shadow;


        }
    }
}

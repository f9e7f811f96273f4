/*
 * Lists the posts stored in the local database behind FacebookApiDatabase, one row per post with a
 * thumbnail, the account name, counts and the number of unread comments. onViewCreated attaches
 * CommentsAdapter to the RecyclerView and then fills commentList from the database; the adapter
 * and the row click handlers all read that one list. Tapping a row opens ManageComment for that
 * post. getComments separately requests a post's comments from the Graph API and only logs the
 * reply.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.ManageComment;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.model.MediaData;

import java.util.ArrayList;
import java.util.List;

public class CommentsTab extends Fragment {

    RecyclerView postList;
    /**
     * Backing list for the adapter, filled once in onViewCreated; adapter positions index straight
     * into it.
     */
    List<MediaData> commentList;
    CommentsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comments_tab, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commentList = new ArrayList<>();
        postList = view.findViewById(R.id.commentsListView);
        adapter = new CommentsAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        postList.setLayoutManager(mLayoutManager);
        postList.setAdapter(adapter);

        FacebookApiDatabase db = FacebookApiDatabase.getRoomDatabase(getContext());
        // Loads every stored media row into the list the adapter already reads.
        commentList.addAll(db.fbMediaDataDAO().getAllFbMediaData());
    }

    /**
     * Sends an asynchronous GET to /{mediaId}/comments with the current Facebook access token,
     * asking for timestamp, text, id, replies and username. The callback only logs the response;
     * nothing is stored or shown.
     */
    public void getComments(String mediaId) {
        Bundle params = new Bundle();
        params.putString("fields", "timestamp,text,id,replies,username");
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + mediaId + "/comments",
                params,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        Log.e("comments", "resp: " + response.toString());
                    }
                }
        ).executeAsync();
    }

    /**
     * Binds each row straight from commentList; its item count is that list's size.
     */
    public class CommentsAdapter extends RecyclerView.Adapter<PostViewHolder> {

        @NonNull
        @Override
        public PostViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.comments_item, viewGroup, false);
            return new PostViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PostViewHolder postViewHolder, int i) {
            MediaData data = commentList.get(i);

            // The account name comes from the static ManageAnalyticsFragment.userDetails and is
            // the same on every row.
            postViewHolder.userName.setText("@" + ManageAnalyticsFragment.userDetails.getUserName());
            Glide.with(getActivity()).load(data.getMediaUrl()).into(postViewHolder.postThumb);
            postViewHolder.commentCount.setText(data.getCommentCount() + "");
            postViewHolder.likeCount.setText(data.getLikeCount() + "");
            postViewHolder.dateTime.setText(data.getCommentsDate() + "");
            // Unread count is commentCount minus readCommentCount; 12 and 9 show "3".
            postViewHolder.unreadCount.setText("" + (data.getCommentCount() - data.getReadCommentCount()));
        }

        @Override
        public int getItemCount() {
            return commentList.size();
        }
    }

    /**
     * Holds the six views of one comments_item row. It is an inner class, so its click handler can
     * read commentList and start activities.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {

        ImageView postThumb;
        CustomFontTextView userName, dateTime, likeCount, commentCount, unreadCount;


        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            postThumb = itemView.findViewById(R.id.comment_post_thumb);
            userName = itemView.findViewById(R.id.comment_user_name);
            dateTime = itemView.findViewById(R.id.comment_dates);
            likeCount = itemView.findViewById(R.id.comment_like_counts);
            commentCount = itemView.findViewById(R.id.comment_comment_counts);
            unreadCount = itemView.findViewById(R.id.comments_unread_count);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at the holder's current adapter position and passes its id,
                    // media URL, date, the account name and is_from_comment=true to ManageComment.
                    MediaData data = commentList.get(getAdapterPosition());
                    Intent intent = new Intent(getActivity(), ManageComment.class);
                    intent.putExtra("media_id", data.getId() + "");
                    intent.putExtra("url", data.getMediaUrl());
                    intent.putExtra("date_time", data.getCommentsDate());
                    intent.putExtra("is_from_comment", true);
                    intent.putExtra("user_name", ManageAnalyticsFragment.userDetails.getUserName());

                    startActivity(intent);
                }
            });
        }
    }
}

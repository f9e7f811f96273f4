/*
 * Lists posts in which the selected page was mentioned in a comment, and opens that comment in
 * ManageComment when a row is tapped. The fragment joins the global event bus when constructed.
 * onViewCreated starts the mentions request for the page in ManageAnalyticsFragment.userDetails,
 * and onMentionedData later rebuilds the list from ApiCalls.ManagePerformance.mentionMediaList.
 * Row positions link commentList to commentIds, which the view holder reads on click.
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
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.ManageComment;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.model.MediaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MentionTab extends Fragment {

    RecyclerView postList;
    List<MediaData> commentList;
    CommentsAdapter adapter;
    /**
     * Keys are list positions as strings and values are mentioning comment ids. Each reload
     * overwrites keys from "0" upward but never clears the map.
     */
    HashMap<String, String> commentIds;

    /**
     * Registering in the constructor lets the fragment receive events from creation until
     * onDestroy unregisters it, even while it has no view.
     */
    public MentionTab(){
        if(!GlobalBus.getBus().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(GlobalBus.getBus().isRegistered(this))
            GlobalBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mention_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commentList = new ArrayList<>();
        commentIds = new HashMap<>();
        // Nothing is returned here; the result arrives as a MentionMediaData event handled by
        // onMentionedData. ManageAnalyticsFragment.userDetails must already be set when this runs.
        ApiCalls.ManagePerformance.getMentionsMediaList(
                ManageAnalyticsFragment.userDetails.getAccessToken(),
                ManageAnalyticsFragment.userDetails.getUserId(),
                50,1);
        postList = view.findViewById(R.id.mentionListView);
    }

    @Subscribe
    public void onMentionedData(EventClass.MentionMediaData data){
        // Events that arrive while the list or the RecyclerView is still null are dropped.
        if (commentList == null || postList == null)
            return;
        Log.e("MentionedMedia", "data onPage: "+ApiCalls.ManagePerformance.mentionMediaList.size());
        commentList.clear();
        // Reads the shared static list directly; the event object itself is not used.
        for (JSONObject x: ApiCalls.ManagePerformance.mentionMediaList) {
            try {
                // Maps the list position to the mentioning comment id so the click handler can
                // open that comment for each row.
                String commentId = x.getJSONObject("mentioned_comment").getString("id");
                // An entry missing mentioned_comment or its media throws JSONException and gets no
                // row. Because keys come from the size after adding, entries A, bad B and C map
                // "0" to A's comment and "1" to C's.
                JSONObject json = x.getJSONObject("mentioned_comment").getJSONObject("media");
                MediaData mediaData = new MediaData(json);
                commentList.add(mediaData);
                commentIds.put(String.valueOf(commentList.size() - 1), commentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new adapter and layout manager are installed on each event instead of notifying the
        // old adapter.
        adapter = new CommentsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postList.setLayoutManager(layoutManager);
        postList.setAdapter(adapter);
    }

    /**
     * Requests the listed fields for a media item's comments through GET /{mediaId}/comments; the
     * response is only logged.
     */
    public void getComments(String mediaId){
        Bundle bundle = new Bundle();
        bundle.putString("fields", "timestamp,text,id,replies,username");

        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(),
                "/"+mediaId+"/comments",
                bundle, HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        Log.e("comments","resp: "+response.toString());
                    }
                });
        request.executeAsync();
    }

    public class CommentsAdapter extends RecyclerView.Adapter<PostViewHolder>{

        @NonNull
        @Override
        public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.comments_item, parent, false);
            return new PostViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
            MediaData data = commentList.get(position);
            holder.userName.setText(data.getUserName());
            Glide.with(getActivity()).load(data.getMediaUrl()).into(holder.postThumb);
            holder.commentCount.setText(""+data.getCommentCount());
            holder.likeCount.setText(""+data.getLikeCount());
            holder.dateTime.setText(""+data.getCommentsDate());
            // The unread count is total comments minus read ones; for example, 10 and 7 give 3.
            holder.unreadCount.setText(""+(data.getCommentCount()-data.getReadCommentCount()));
        }

        @Override
        public int getItemCount() {
            return commentList.size();
        }
    }

    public class PostViewHolder extends RecyclerView.ViewHolder{
        ImageView postThumb;
        CustomFontTextView userName, commentCount, likeCount, dateTime, unreadCount;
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
                    // getAdapterPosition picks both the media item and the commentIds key, so each
                    // row stays paired with its mentioning comment.
                    MediaData mediaData = commentList.get(getAdapterPosition());
                    Intent intent = new Intent(getActivity(), ManageComment.class);
                    intent.putExtra("media_id", ""+mediaData.getId());
                    intent.putExtra("comment_id", commentIds.get(String.valueOf(getAdapterPosition())));
                    intent.putExtra("url", mediaData.getMediaUrl());
                    intent.putExtra("date_time", mediaData.getCommentsDate());
                    intent.putExtra("is_from_comment", false);
                    // The user name comes from the shared page, not from the tapped row.
                    intent.putExtra("user_name", ManageAnalyticsFragment.userDetails.getUserName());
                    startActivity(intent);
                }
            });
        }
    }

}

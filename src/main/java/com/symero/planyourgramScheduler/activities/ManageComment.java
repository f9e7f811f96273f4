/*
 * Shows one Instagram media post (owner name, date and thumbnail, all taken from intent extras)
 * above a list of its comments, which it loads and replies to through the Facebook Graph API. The
 * boolean extra "is_from_comment" picks the mode. When true, the media's own comments are fetched
 * and each row's reply button opens an inline edit field; submitting it posts a reply and then
 * reloads the whole list. When false, the comments of a media where the user was mentioned are
 * fetched through the user's node, and the reply button opens that post's permalink in the
 * Instagram app. The async response callbacks fill commentList, the same list ReplayAdapter reads,
 * and then notify the adapter.
 */
package com.symero.planyourgramScheduler.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.model.CommentData;
import com.symero.planyourgramScheduler.views.Fragments.ManageAnalyticsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageComment extends AppCompatActivity {


    RecyclerView commentListView;
    List<CommentData> commentList;

    String mediaId = "";
    String userName = "";
    String mediaUrl = "";
    String formattedDateTime = "";
    /**
     * Mode switch read once in onCreate: true means direct comments with inline replies, false
     * means mention mode.
     */
    Boolean isFromComments = false;
    /**
     * Only read from the intent in mention mode; otherwise it stays "" and is never used.
     */
    String commentId = "";

    View includedHeaderLayout;
    CustomFontTextView headerPostUserName;
    CustomFontTextView hearderPostDate;
    CustomFontTextView headerPostUnreadCommentCount;
    ImageView headerPostImage;
    LinearLayout backButton;

    List<View> repliesHolders;

    ReplayAdapter adapter;

    /**
     * Filled from the mention response's media permalink; it stays "" until that response has been
     * parsed.
     */
    public String paramLink = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_comment);

        commentList = new ArrayList<>();
        repliesHolders = new ArrayList<>();
        // The intent must carry extras, because getExtras() returning null would throw here.
        mediaId = getIntent().getExtras().getString("media_id");
        mediaUrl = getIntent().getExtras().getString("url");
        formattedDateTime = getIntent().getExtras().getString("date_time");
        userName = getIntent().getExtras().getString("user_name");
        isFromComments = getIntent().getExtras().getBoolean("is_from_comment");

        if (!isFromComments) {
            commentId = getIntent().getExtras().getString("comment_id");
        }

        includedHeaderLayout = findViewById(R.id.postHeader);
        headerPostUserName = includedHeaderLayout.findViewById(R.id.comment_user_name);
        hearderPostDate = includedHeaderLayout.findViewById(R.id.comment_dates);
        headerPostUnreadCommentCount = includedHeaderLayout.findViewById(R.id.comments_unread_count);
        headerPostImage = includedHeaderLayout.findViewById(R.id.comment_post_thumb);

        backButton = findViewById(R.id.back_performance);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        headerPostUserName.setText(userName);
        hearderPostDate.setText(formattedDateTime);
        // The unread count is always shown as "0"; nothing in this class updates it.
        headerPostUnreadCommentCount.setText("0");
        Glide.with(this).load(mediaUrl).into(headerPostImage);
        commentListView = findViewById(R.id.replyList);

        // The adapter is attached before either fetch starts, so the callbacks have something to
        // notify.
        adapter = new ReplayAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        commentListView.setLayoutManager(manager);
        commentListView.setAdapter(adapter);
        if (!isFromComments) {
            commentList.clear();
            // An empty cursor asks for the first page of comments.
            getMentionedComments("");
        } else {
            getComments(mediaId);
        }
    }

    /**
     * Builds one nested field expression that reaches from the user's mentioned_comment to its
     * media and that media's comments and replies, then requests it on the current user's id node.
     * An empty afterCursor gets the first page, and a non-empty one adds comments.after(cursor) to
     * ask for the page after it. Parsed comments are appended to commentList without clearing it,
     * so clearing is the caller's job.
     */
    private void getMentionedComments(String afterCursor) {
        Bundle postParams = new Bundle();

        if (afterCursor.equals("")) {
            // For a commentId of 17 the expression starts
            // "mentioned_comment.comment_id(17){id,media{...". The id is inserted as-is.
            postParams.putString("fields", "mentioned_comment.comment_id(" + commentId + "){id,media{caption,comments_count,id,like_count,media_type,media_url,owner,permalink,timestamp,username,comments{timestamp,username,text,replies{username,text,timestamp}}}}");

        } else {
            postParams.putString("fields", "mentioned_comment.comment_id(" + commentId + "){id,media{caption,comments_count,id,like_count,media_type,media_url,owner,permalink,timestamp,username,comments.after(" + afterCursor + "){timestamp,username,text,replies{username,text,timestamp}}}}");

        }

        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + ManageAnalyticsFragment.userDetails.getUserId(),
                postParams, HttpMethod.GET,
                new GraphRequest.Callback() {

                    @Override
                    public void onCompleted(GraphResponse response) {
                        // A response without a JSON body is logged and skipped before parsing.
                        Log.e("mention media comment", "resp: " + response.getJSONObject());
                        if (response.getJSONObject() == null) {
                            return;
                        }

                        try {

                            // The permalink is read before the comments. If it is absent, a
                            // JSONException skips the comment parsing too.
                            paramLink = response.getJSONObject().getJSONObject("mentioned_comment").getJSONObject("media").getString("permalink");
                            JSONArray array = response.getJSONObject().getJSONObject("mentioned_comment").getJSONObject("media").getJSONObject("comments").getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                CommentData data = new CommentData(obj);
                                commentList.add(data);
                            }
                            // Reverses the entire list, so a response ordered a,b,c is displayed
                            // c,b,a.
                            Collections.reverse(commentList);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // On a parse failure, any entries added before the exception stay in
                            // the list, and no message is shown.
                            e.printStackTrace();
                        }


                    }
                });
        request.executeAsync();


    }

    /**
     * Tries the Instagram app first. ActivityNotFoundException means the app is not installed, so
     * the generic instagram.com page is opened with any handler instead.
     */
    public void goToInstagramApp() {
        Uri uri = Uri.parse("" + paramLink);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.setPackage("com.instagram.android");
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/")));
        }
    }

    /**
     * Clears the list and notifies the adapter before the request, so old rows vanish while the
     * new ones load. Only these fields are asked for per comment; the response's "data" array
     * becomes the list.
     */
    public void getComments(String postId) {

        commentList.clear();
        adapter.notifyDataSetChanged();

        Bundle postParams = new Bundle();
        postParams.putString("fields", "timestamp,text,id,replies,username");

        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + postId + "/comments",
                postParams, HttpMethod.GET,
                new GraphRequest.Callback() {

                    @Override
                    public void onCompleted(GraphResponse response) {
                        Log.e("comments", "resp: " + response.getJSONObject());
                        // With no JSON body, the list stays empty after the clear above.
                        if (response.getJSONObject() == null) {
                            return;
                        }

                        try {

                            JSONArray array = response.getJSONObject().getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                CommentData data = new CommentData(obj);
                                commentList.add(data);
                            }
                            // The same reversal as in mention mode, so both modes show rows in the
                            // same order relative to the response.
                            Collections.reverse(commentList);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ManageComment.this, "Could not load comments", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
        request.executeAsync();
    }

    /**
     * Posting a reply refreshes the whole comment list for mediaId once the POST succeeds, so a
     * new reply shows only after the refetch.
     */
    public void sendReply(String parentId, String message) {

        // The reply text is sent as the "message" parameter of a POST to the parent comment's
        // replies edge.
        Bundle params = new Bundle();
        params.putString("message", message);
        GraphRequest createPost = new GraphRequest(AccessToken.getCurrentAccessToken(),
                "/" + parentId + "/replies", params, HttpMethod.POST,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        Log.e("create comments", "resp: " + response.getJSONObject());
                        // Either an error or a missing body counts as failure. The user gets a
                        // toast, no reload happens, and the edit field stays where it is.
                        if (response.getError() != null || response.getJSONObject() == null) {
                            Toast.makeText(ManageComment.this, "Could not send reply", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Reloads by mediaId, not parentId, because the list shows every comment
                        // of the media.
                        getComments(mediaId);

                    }
                });
        createPost.executeAsync();


    }

    /**
     * Reads the activity's commentList directly, so the item count always follows that list's
     * current size.
     */
    public class ReplayAdapter extends RecyclerView.Adapter<CommentHolder> {


        @NonNull
        @Override
        public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = getLayoutInflater().inflate(R.layout.reply_item, parent, false);
            return new CommentHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CommentHolder commentHolder, final int i) {
            final CommentData cd = commentList.get(i);
            // Each row shows "@" plus the username and the comment text. String concatenation
            // turns a null text into "null".
            commentHolder.userName.setText("@" + cd.username);
            commentHolder.msg.setText("" + cd.text);

            commentHolder.replayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In mention mode no inline reply is possible; the row's button only opens the
                    // post.
                    if (!isFromComments) {
                        goToInstagramApp();
                    } else {
                        // Adds the edit field only if the row lacks one, so tapping again while a
                        // field is open does nothing.
                        if (commentHolder.replayContainer.findViewById(R.id.sub_reply_editText) == null) {
                            View view = LayoutInflater.from(ManageComment.this).inflate(R.layout.sub_reply_edit_item, null);
                            final EditText reply = view.findViewById(R.id.sub_reply_editText);

                            // Losing focus removes the field, which discards an unsent reply.
                            reply.setOnFocusChangeListener((v1, hasFocus) -> {
                                if (!hasFocus) {
                                    commentHolder.replayContainer.removeView(view);
                                }
                            });

                            commentHolder.replayContainer.addView(view);
                            repliesHolders.add(commentHolder.replayContainer);
                            reply.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        if (!reply.getText().toString().trim().equals("")) {
                                            String rep = reply.getText().toString().trim();
                                            // The focus listener is detached before sending. From
                                            // then on, losing focus no longer removes the field,
                                            // and it stays until the list reloads and rebinds.
                                            reply.setOnFocusChangeListener(null);
                                            sendReply(cd.id, rep);

                                        }

                                    }
                                    // Returning false leaves the action unconsumed, so the default
                                    // editor handling still runs after a send.
                                    return false;
                                }
                            });
                        }
                    }


                }
            });


            // The container is cleared on every bind, so a recycled row shows only this
            // comment's replies.
            commentHolder.replayContainer.removeAllViews();
            // cd.replies must be non-null, because size() is called on it directly.
            if (cd.replies.size() > 0) {
                // A copy is reversed so the stored list keeps its order across rebinds.
                List<HashMap> reversedReplies = new ArrayList<>(cd.replies);
                Collections.reverse(reversedReplies);
                for (HashMap map : reversedReplies) {
                    // Only each reply map's "text" value is shown. Inflating with a null parent
                    // drops the layout root's own layout params, so the container applies its
                    // defaults.
                    View view = LayoutInflater.from(ManageComment.this).inflate(R.layout.sub_reply_item, null);
                    ((TextView) view.findViewById(R.id.sub_reply_msg)).setText((CharSequence) map.get("text"));
                    commentHolder.replayContainer.addView(view);
                }

            }


        }

        @Override
        public int getItemCount() {
            return commentList.size();
        }
    }

    /**
     * Caches the four views looked up once per inflated row. replayContainer holds both the reply
     * rows and any inline edit field.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {
        TextView userName, msg;
        LinearLayout replayContainer, replayButton;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);

            userName = itemView.findViewById(R.id.reply_userName);
            msg = itemView.findViewById(R.id.reply_msg);
            replayButton = itemView.findViewById(R.id.replyButton);
            replayContainer = itemView.findViewById(R.id.reply_container);

        }
    }
}

/*
 * Lets the user search for posts to repost in three modes (a user, a hashtag or a pasted video
 * link), each shown in its own fragment in repostContainer. The search key on the keyboard turns
 * the typed text into a request URL, or passes a video link through as typed, and hands it with
 * the mode to AsyncTaskForGettingRepost while the progress bar shows. The public result lists and
 * reload flags live on the activity, where code holding the activity can reach them. Opening the
 * screen empties DataHandler's list of posts to add, so each visit starts with no picks.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.asyncTask.AsyncTaskForGettingRepost;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dialogs.ViewSearchResponseDialog;
import com.symero.planyourgramScheduler.views.Fragments.RepostHashtag;
import com.symero.planyourgramScheduler.views.Fragments.RepostUser;
import com.symero.planyourgramScheduler.views.Fragments.RepostVideo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The repost screen: finds an Instagram user's or a hashtag's posts (or a video by its link) for the
 * search typed, lists them in its fragment, and counts the posts picked to add to the plan. Opened from
 * the plan grid, the stories and the add-media sheet with GridActivity, StoryActivity and FromStrategy.
 */
public class Repost extends AppCompatActivity {

    public HashMap<String, PostDetails> userPostList = new HashMap<String, PostDetails>();
    public ArrayList<PostDetails> userPostListArray = new ArrayList<PostDetails>();
    public HashMap<String, PostDetails> hashtagPostList = new HashMap<String, PostDetails>();
    public ArrayList<PostDetails> hashtagPostListArray = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> videoPostList = new ArrayList<PostDetails>();
    public boolean reloadingUserFeed, reloadingHashtagFeed;
    public EditText searchTextBox;
    public ImageView mProgress;
    public View progressbar, repostRootView, videoHelpBtn, openInstagramButton, repostCancelbtn;
    private View videoTutorial;
    private TextView imageCount;
    /**
     * The current search mode: "user", "hashtag" or "video". It starts as "user", and
     * showSearch("user") in onCreate sets it again.
     */
    private String searchType = "user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repost);
        repostRootView = findViewById(R.id.repostRootView);
        searchTextBox = (EditText) findViewById(R.id.searchTextBox);
        mProgress = (ImageView) findViewById(R.id.mProgress);
        progressbar = findViewById(R.id.progressbar);
        videoHelpBtn = findViewById(R.id.videoHelpBtn);
        openInstagramButton = findViewById(R.id.openInstagramButton);
        repostCancelbtn = findViewById(R.id.repostCancelbtn);
        videoTutorial = findViewById(R.id.repostVideoTutorial);
        imageCount = (TextView) findViewById(R.id.imageCount);
        // Emptied before any fragment shows, so posts picked on an earlier visit are not added
        // again.
        DataHandler.getInstance().repostArrayListToAddPosts.clear();
        // Starts on the user search. This also clears the box and sets its hint before the
        // listener below is attached.
        showSearch("user");
        searchTextBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trims the spaces and strips every '#' and '@', so " @nasa " becomes "nasa" and
                // "#sun#set" becomes "sunset". The result names the user or tag in the URL.
                String text = v.getText().toString().trim().replace("#", "").replace("@", "");
                // Returning false for other keyboard actions, or for an empty search, leaves the
                // key to default handling. A box holding only "#" counts as empty here.
                if (actionId != EditorInfo.IME_ACTION_SEARCH || text.isEmpty()) {
                    return false;
                }
                // A video link may contain '@' or '#', so the raw trimmed text is sent as the URL
                // and the cleaned text only as the name.
                if (searchType.equals("video")) {
                    sendGetRequest(v.getText().toString().trim(), "video", text);
                } else {
                    sendGetRequest(getRepostUrls(text, searchType), searchType, text);
                }
                return true;
            }
        });
        findViewById(R.id.userTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch("user");
            }
        });
        findViewById(R.id.hashtagTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch("hashtag");
            }
        });
        findViewById(R.id.videoTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch("video");
            }
        });
    }

    /** Shows the fragment of the search kind: user, hashtag or video. */
    private void showSearch(String type) {
        searchType = type;
        searchTextBox.setText("");
        // The hint follows the mode, and any type other than "user" or "hashtag" gets the video
        // hint.
        searchTextBox.setHint(type.equals("user") ? "Search user" : type.equals("hashtag") ? "Search hashtag" : "Paste a video link");
        // The help button for video links shows only on the video tab.
        videoHelpBtn.setVisibility(type.equals("video") ? View.VISIBLE : View.GONE);
        // commitAllowingStateLoss lets a tab switch go through even after the state was saved,
        // where commit would throw. Each fragment comes from its class's getInstance.
        getSupportFragmentManager().beginTransaction().replace(R.id.repostContainer,
                type.equals("user") ? RepostUser.getInstance() : type.equals("hashtag") ? RepostHashtag.getInstance() : RepostVideo.getInstance())
                .commitAllowingStateLoss();
    }

    /** The page listing the posts of a user or of a hashtag. */
    public String getRepostUrls(String name, String type) {
        // "hashtag" gives the tags path with the name, and every other type gives the profile path
        // with the name. Both end in the "?__a=1" query.
        return type.equals("hashtag") ? "https://www.instagram.com/explore/tags/" + name + "/?__a=1"
                : "https://www.instagram.com/" + name + "/?__a=1";
    }

    /** The next page of a hashtag's (or a user's) posts, after the cursor of the last page. */
    public String getHashtagRepostUrlWithEndCursor(Context context, String userId, String name, String endCursor, String type) {
        // The cursor is joined with "&max_id=", which works because both base URLs already carry a
        // query. For example, cursor "abc" appends "&max_id=abc".
        return getRepostUrls(name, type) + "&max_id=" + endCursor;
    }

    /** Fetches the URL in the background; the fragment of the type gets the answer. */
    public void sendGetRequest(String url, String type, String name) {
        // The bar shows before the task starts, and showSearchDialog hides it when nothing is
        // found.
        progressbar.setVisibility(View.VISIBLE);
        // The task receives the URL and the type as its two parameters.
        new AsyncTaskForGettingRepost(this).execute(url, type);
    }

    /** Told when the search found nothing (the page answered 404). */
    public void showSearchDialog(final Activity activity) {
        // runOnUiThread lets this be called from any thread, since views and dialogs must be
        // touched on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressbar.setVisibility(View.GONE);
                new ViewSearchResponseDialog().showDialog(activity, "Alert!", "No results found.");
            }
        });
    }

    public void refreshImageCount(int count) {
        // A count of 0 clears and hides the badge. A count of 3 shows "3".
        imageCount.setText(count == 0 ? "" : String.valueOf(count));
        imageCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The video tutorial overlay shows with VISIBLE, and the method below takes it out of the
     * layout again with GONE.
     */
    public void showRepostVideoTutorial() {
        videoTutorial.setVisibility(View.VISIBLE);
    }

    public void hideRepostVideoTutorial() {
        videoTutorial.setVisibility(View.GONE);
    }
}

/*
 * Base screen for Dropbox browsing. On every resume it makes sure an access token exists, taking
 * it from private preferences or from a just-finished OAuth flow, and otherwise asks the user to
 * log in through a two-button dialog. Once a token is known, initAndLoadData stores it in
 * DropboxSessionStore, initializes PicassoClient with that session and hands off to the subclass's
 * loadData. searchAndLoadData does the same but calls loadSearchData. The current instance and the
 * originating StoryActivity extra are kept in static fields so the dialog and other code can reach
 * them.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dropbox.core.android.Auth;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import dropboxclient.DropboxSessionStore;
import com.symero.planyourgramScheduler.dropbox.PicassoClient;

public abstract class DropboxActivity extends AppCompatActivity {
    /**
     * Static reference to the most recently created instance; the login dialog's cancel button
     * finishes the activity through it.
     */
    public static Activity dropboxActivity;
    /**
     * fromStoryActivityDropbox holds the non-empty StoryActivity extra of the latest launch;
     * because it is static, it keeps the earlier value when a later launch carries no such extra.
     */
    public static String fromStrategyDropbox, fromStoryActivityDropbox;


    /**
     * The platform calls this overload only for activities declared persistable; it does the same
     * bookkeeping as the single-argument onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        dropboxActivity = this;
        if (getIntent() != null) {
            if (getIntent().getStringExtra("StoryActivity") != null && !getIntent().getStringExtra("StoryActivity").equalsIgnoreCase("")) {
                fromStoryActivityDropbox = getIntent().getStringExtra("StoryActivity");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dropboxActivity = this;
        if (getIntent() != null) {
            if (getIntent().getStringExtra("StoryActivity") != null && !getIntent().getStringExtra("StoryActivity").equalsIgnoreCase("")) {
                fromStoryActivityDropbox = getIntent().getStringExtra("StoryActivity");
            }
        }
    }

    protected abstract void loadData();
    protected abstract void loadSearchData(String text);

    @Override
    protected void onResume() {
        super.onResume();

        // The token and the user id share the dropbox-sample preferences file, which hasToken also
        // reads.
        SharedPreferences prefs = getSharedPreferences("dropbox-sample", MODE_PRIVATE);
        String accessToken = prefs.getString("access-token", null);
        if (accessToken == null) {
            // After the login dialog starts OAuth and the user comes back, this resume finds the
            // new token here; saving it lets later resumes skip this branch.
            accessToken = Auth.getOAuth2Token();
            if (accessToken != null) {
                prefs.edit().putString("access-token", accessToken).apply();
                initAndLoadData(accessToken);
            } else {
                try {
                    // With no token anywhere, the dialog offers a login; any exception while
                    // building it is only printed, and the screen is left without data.
                    new DropboxLoginAlert().showDialog(DropboxActivity.this, "Login to Dropbox", "Plann is not linked to your Dropbox. Would you like to login now and allow access?");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            initAndLoadData(accessToken);
        }

        // The Dropbox uid is written whenever it differs from the stored one, including the first
        // time, when nothing is stored.
        String uid = Auth.getUid();
        String storedUid = prefs.getString("user-id", null);
        if (uid != null && !uid.equals(storedUid)) {
            prefs.edit().putString("user-id", uid).apply();
        }
    }

    public class DropboxLoginAlert {

        /**
         * Fills the two-button popup layout, gives its window a transparent background and returns
         * true once it is shown; because it is not cancelable, the user must press one of the two
         * buttons to close it.
         */
        public boolean showDialog(final Activity activity, String title, String msg) {
            final Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.two_btn_popus);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ProximaNovaBold headText = (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView bodyText = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular okBtn = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
            ProximaNovaRegular cancelBtn = (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);
            okBtn.setText("Login");
            headText.setText(title);
            bodyText.setText(msg);

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the Dropbox OAuth flow with the app key; the resulting token is
                    // picked up in the next onResume.
                    Auth.startOAuth2Authentication(getBaseContext(), getString(R.string.app_key));
                    dialog.dismiss();
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Cancel also finishes the current Dropbox activity, unless it is already
                    // finishing.
                    if(dropboxActivity !=null && !dropboxActivity.isFinishing()) {
                        dropboxActivity.finish();
                    }
                }
            });

            dialog.show();

            return true;
        }

    }

    /**
     * The session must hold the token before PicassoClient is initialized from it and before the
     * subclass loads data.
     */
    public void initAndLoadData(String accessToken) {
        DropboxSessionStore.setToken(accessToken);
        PicassoClient.init(getApplicationContext(), DropboxSessionStore.getSession());
        loadData();
    }

    /**
     * Same setup as initAndLoadData, but only text1 is passed on, to loadSearchData; line1 is not
     * read here.
     */
    public void searchAndLoadData(String accessToken,String line1, String text1) {
        DropboxSessionStore.setToken(accessToken);
        PicassoClient.init(getApplicationContext(), DropboxSessionStore.getSession());
        loadSearchData(text1);
    }

    /**
     * Check to see if a token is stored and returns true or false
     *
     * @return boolean
     */
    protected boolean hasToken() {
        SharedPreferences prefs = getSharedPreferences("dropbox-sample", MODE_PRIVATE);
        String accessToken = prefs.getString("access-token", null);
        return accessToken != null;
    }
}

/*
 * Shows a sized pop-up that closes when tapped outside its rows and offers three actions: rating
 * the app on the store, opening a fixed Instagram profile, and opening the Instagram root page.
 * onCreate sizes the pop-up from the display and wires the row listeners. Each row calls
 * launchMarket or followOnInstagram and then finishes the activity. showRatePlann builds a
 * separate dialog on whichever activity is passed in, which either opens Instabug or the store
 * listing. Both link helpers try an app-specific intent first and fall back to a web URL when no
 * activity can handle it.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.instabug.library.Instabug;
import com.symero.planyourgramScheduler.R;

public class WinPlannPopUpActivity extends AppCompatActivity {

    private LinearLayout popWindow,popWindowContainer,rateRow, followRow, shareRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Orientation is locked inside a try block so that an exception here is only logged
            // and the layout is still set up.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_win_plann_pop_up);


        popWindow = (LinearLayout)findViewById(R.id.popWindow);
        popWindowContainer = (LinearLayout)findViewById(R.id.popWindowContainer);


        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // The pop-up is the display size minus two dimension resources. For example, a 1080x1920
        // display with reductions of 120 and 400 pixels gives a 960x1520 window. getDimension
        // returns pixels as a float, which the cast truncates.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - (int) getResources().getDimension(R.dimen.reduce_win_plann_popup_width), height - (int) getResources().getDimension(R.dimen.reduce_win_plann_popup_height));

        popWindow.setLayoutParams(params);

            // Tapping the pop-up body or its outer container closes the activity; the clickable
            // rows below take taps on their own area instead.
            popWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            popWindowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });


        rateRow = (LinearLayout)findViewById(R.id.ratePlann);
        rateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //rate google play

                launchMarket();
                // finish runs as soon as startActivity returns, so the pop-up is already gone when
                // the user comes back from the store.
                finish();
            }
        });

        followRow = (LinearLayout)findViewById(R.id.followPlann);
        followRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //follow on instagram
                followOnInstagram("_u/exampleaccount");
                finish();


            }
        });


        shareRow = (LinearLayout)findViewById(R.id.sharePlann);
        shareRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty profile name makes followOnInstagram open the bare instagram.com root
                // rather than a profile page.
                followOnInstagram("");
                finish();

            }
        });

    }

    /**
     * The builder uses the passed activity as its context, so the dialog appears there, but both
     * buttons finish this pop-up activity. Cancelling the dialog dismisses it without calling
     * finish.
     */
    public void showRatePlann(final Activity activity){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Hello!");
        alertDialog.setMessage("If you're having issues,\nplease send us a note first\nso we can help.");

        alertDialog.setNegativeButton("talk to us", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                Instabug.show();
                dialog.dismiss();
                finish();
            }
        });

        alertDialog.setPositiveButton("rate Plann", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                launchMarket();
                dialog.dismiss();
                finish();
            }
        });

        alertDialog.setCancelable(true);
        alertDialog.setIcon(R.drawable.ic_launcher);
        alertDialog.show();
    }

    private void launchMarket() {
        // The market: scheme targets an installed store app. If none handles it, startActivity
        // throws ActivityNotFoundException and the same package id is opened as a Play Store web
        // page instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    public void followOnInstagram(String profileName){
        Uri uri = Uri.parse("http://instagram.com/"+profileName);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Restricting the intent to the Instagram app package makes startActivity throw
        // ActivityNotFoundException when that app is absent. The catch then resends the same URL
        // with no package, so any browser can take it.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/"+profileName)));
        }
    }


}

/*
 * Shows a portrait contact screen as a popup sized to the display, with an OK button that passes
 * the page's views to DataHandler.callInstabugAfterHidingView, a cancel button that closes the
 * activity, and a tappable FAQ link. All wiring happens in onCreate after setContentView, because
 * every findViewById lookup depends on the inflated layout. goToNextFragment opens WebViewActivity
 * with a given address.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

public class ContactUsActivity extends Activity {

    private CustomFontTextView contactUsCancelbtn, pleaseVisit;
    private Typeface proximaNovaBold;
    private ProximaNovaRegular visitOurFAQ;
    private ProximaNovaBold needToReportABug, contactUsOk;
    private DataHandler dataHandler;
    private LinearLayout contactUsPageRoot;
    /**
     * rl and contactUsPage are both looked up from R.id.contactUsPage, so they hold the same view.
     */
    private RelativeLayout contactUsPage, rl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the orientation lock throws, only the stack trace is printed and onCreate carries on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_contact_us);
        rl = (RelativeLayout)findViewById(R.id.contactUsPage);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // Size the popup to the screen minus the configured margins
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - (int)getResources().getDimension(R.dimen.reduce_win_plann_popup_width), height - (int)getResources().getDimension(R.dimen.reduce_win_plann_popup_height));
        // The popup is the display size minus the two dimension margins, each truncated to whole
        // pixels; for example, a 1080x1920 display with margins of 100 and 400 px gives a 980x1520
        // popup.
        rl.setLayoutParams(params);

        proximaNovaBold = Typeface.createFromAsset(getAssets(),
                "fonts/Proxima Nova Bold.otf");

        dataHandler = DataHandler.getInstance();
        contactUsCancelbtn = (CustomFontTextView) findViewById(R.id.contactUsCancelbtn);

        visitOurFAQ = (ProximaNovaRegular) findViewById(R.id.visitOurFAQ);

        needToReportABug = (ProximaNovaBold) findViewById(R.id.needToReportABug);

        contactUsOk = (ProximaNovaBold) findViewById(R.id.contactUsOk);

        contactUsPageRoot = (LinearLayout) findViewById(R.id.contactUsPageRoot);
        contactUsPage = (RelativeLayout) findViewById(R.id.contactUsPage);

        contactUsOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Any exception is caught and printed, so a failing call leaves this screen
                    // open and responsive.
                    DataHandler.callInstabugAfterHidingView(contactUsPageRoot, contactUsPage, ContactUsActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        contactUsCancelbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result.
                ContactUsActivity.this.finish();
            }
        });

        visitOurFAQ.setLinkTextColor(getResources().getColor(R.color.dark_blue));
        // Html.fromHtml turns the anchor into a clickable link span.
        visitOurFAQ.setText(Html
                .fromHtml("<a href=https://help.example/?NoHeader=true>VISIT OUR FAQ</a></html>"));
        // Without LinkMovementMethod, the link is drawn but taps on it do nothing.
        visitOurFAQ.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void goToNextFragment(String link) {
        Intent intent = new Intent(ContactUsActivity.this,
                WebViewActivity.class);
        // The link is passed under the "URL" extra key.
        intent.putExtra("URL", link);
        startActivity(intent);
    }
}

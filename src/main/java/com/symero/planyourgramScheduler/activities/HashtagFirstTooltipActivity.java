/*
 * Full-screen hashtag tooltip whose only control, a back area, closes it.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.R;

public class HashtagFirstTooltipActivity extends Activity {

    private LinearLayout backBtnFirstHashtag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag_first_tooltip);

        backBtnFirstHashtag=(LinearLayout) findViewById(R.id.backBtnFirstHashtag);

        backBtnFirstHashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen launched the tooltip.
                finish();
            }
        });
    }
}

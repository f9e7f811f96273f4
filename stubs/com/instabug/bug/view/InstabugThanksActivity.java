/*
 * Stand-in for com.instabug.bug.view.InstabugThanksActivity (in neither copy), the bug-report SDK's success
 * screen, opened when a report is sent: its header and note are the texts an app set for the SUCCESS_DIALOG_HEADER
 * and REPORT_SUCCESSFULLY_SENT placeholders, else the SDK's own in its language. A tap on it closes it (the tree's
 * ui.results.DialogClickDispatcher, kind 9).
 */
package com.instabug.bug.view;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.instabug.bug.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.h_2;
import ui.results.DialogClickDispatcher;

public class InstabugThanksActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ibg_bug_activity_thanks);
        ((TextView) findViewById(R.id.instabug_success_header)).setText(h_2.G(
                InstabugCustomTextPlaceHolder.Key.SUCCESS_DIALOG_HEADER, localized(R.string.instabug_str_thank_you)));
        ((TextView) findViewById(R.id.instabug_success_note)).setText(h_2.G(
                InstabugCustomTextPlaceHolder.Key.REPORT_SUCCESSFULLY_SENT, localized(R.string.instabug_str_success_note)));
        findViewById(R.id.instabug_success_container).setOnClickListener(new DialogClickDispatcher(this, 9));
    }

    private String localized(int resId) {
        return h_2.C(resId, this, com.instabug.library.core.g_2.j(this), null);
    }
}

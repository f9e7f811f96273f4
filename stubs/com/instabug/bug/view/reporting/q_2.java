/*
 * Stand-in for R8's merged name com.instabug.bug.view.reporting.q_2 (in no file): the bug-report SDK's base
 * report screen, which the copy's ReportBugFragment and SuggestImprovementFragment extend with their texts and
 * prompt provider. It shows the provider's title and hint over a message field, a send and a close button (their
 * descriptions the screen's own). Sending keeps the report being written (o_2's) with the message typed in the
 * SDK's own storage (app.bug.storage.BugReportsDbHelper), opens the SDK's success screen (InstabugThanksActivity)
 * and closes the report's: the SDK's server is outside, so no report leaves the device. Closing keeps nothing.
 * The report's screenshot, when it has one, shows under the message (g).
 */
package com.instabug.bug.view.reporting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.bug.storage.BugReportsDbHelper;
import app.bugreport.ui.ReportPromptProvider;
import com.instabug.bug.R;
import com.instabug.bug.o_2;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.bug.model.a;
import ui.base.BaseFragment;

public abstract class q_2 extends BaseFragment<w_2> implements a0_2 {
    /** The report's screenshot under the message, shown when the report has one. */
    public ImageView g;

    /** The send button's content description. */
    public abstract int p0();

    /** The close button's content description. */
    public abstract int k0();

    /** The screen's prompt provider (its presenter). */
    public abstract ReportPromptProvider i0();

    /** A string of the SDK in its language. */
    public final String e0(int resId) {
        return getLocalizedString(resId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ibg_bug_fragment_reporting;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        g0(rootView, savedInstanceState);
    }

    public void g0(View view, Bundle savedInstanceState) {
        ReportPromptProvider provider = i0();
        presenter = provider;
        ((TextView) view.findViewById(R.id.instabug_fragment_title)).setText(provider.y());
        EditText message = view.findViewById(R.id.instabug_edit_text_message);
        message.setHint(provider.z());
        g = view.findViewById(R.id.instabug_img_attachment);
        a shown = o_2.e().a_3;
        if (shown != null && shown.screenshotPath != null) {
            g.setImageURI(Uri.fromFile(new java.io.File(shown.screenshotPath)));
        } else {
            g.setVisibility(View.GONE);
        }
        View send = view.findViewById(R.id.instabug_btn_send_report);
        send.setContentDescription(e0(p0()));
        send.setOnClickListener(v -> {
            a report = o_2.e().a_3;
            report.message = message.getText().toString();
            new BugReportsDbHelper(requireContext()).insert(report);
            startActivity(new Intent(requireContext(), InstabugThanksActivity.class));
            closeActivity();
        });
        View close = view.findViewById(R.id.instabug_btn_close_report);
        close.setContentDescription(e0(k0()));
        close.setOnClickListener(v -> closeActivity());
    }
}

/*
 * Stand-in for com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity (in neither copy), the
 * bug-report SDK's proactive reporting prompt: opened over the app's screen for a frustrating experience (its type
 * and id in the extras), it asks whether to report it. Its presenter (c, the copy's BeldaNorPresenter) records the
 * prompt shown; "not now" and "report" go to the copy's ProactiveDialogClickListener (kinds 0 and 1); c0 closes it.
 * The screen it was opened over (the SDK's current activity then) is kept for the report's screenshot.
 */
package com.instabug.bug.proactivereporting.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.proactive.BeldaNorPresenter;
import app.proactive.BeldaNorView;
import app.proactive.ProactiveDialogClickListener;
import com.instabug.bug.R;
import com.instabug.library.u_2;
import java.lang.ref.WeakReference;

public class ProactiveReportingDialogActivity extends AppCompatActivity implements BeldaNorView, u_2 {
    public static int g;

    public BeldaNorPresenter c;
    public String d;
    public Long e;
    public WeakReference<Activity> underneath = new WeakReference<>(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        underneath = new WeakReference<>(com.instabug.library.tracking.m_2.i.a());
        d = getIntent().getStringExtra("frustrating_experience_type");
        e = getIntent().hasExtra("frustrating_experience_id")
                ? getIntent().getLongExtra("frustrating_experience_id", 0L) : null;
        c = new BeldaNorPresenter(this);
        Integer title = BeldaNorPresenter.getForceRestartTitleRes(d);
        new AlertDialog.Builder(this)
                .setTitle(title != null ? title : R.string.ib_frustrating_experience_dialog_title)
                .setMessage(R.string.ib_frustrating_experience_dialog_message)
                .setNegativeButton(R.string.ib_frustrating_experience_dialog_ignore, new ProactiveDialogClickListener(this, 0))
                .setPositiveButton(R.string.ib_frustrating_experience_dialog_report, new ProactiveDialogClickListener(this, 1))
                .setCancelable(false)
                .show();
        if (savedInstanceState == null) {
            c.markIgnored();
        }
    }

    /** Closes the prompt. */
    public void c0() {
        finish();
    }
}

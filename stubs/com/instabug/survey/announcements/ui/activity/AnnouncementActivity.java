/*
 * Stand-in for com.instabug.survey.announcements.ui.activity.AnnouncementActivity (in no file), the bug-report
 * SDK's announcement screen: the announcement its intent carries ("announcement", read by its fragments,
 * app.announcement.ui.AnnouncementFragment), the container its fragments show in, and the closing step
 * (app.survey5.FragmentSwapTask: the fragment slides out, then the pending step runs unless the screen went first);
 * itself as the host activity of app.survey5.AnnouncementLayoutHelper, which sizes its container. It shows the
 * announcement's screen on creation (app.survey5.AnnouncementFragments).
 * Nothing opens it: no server of the SDK hands out announcements.
 */
package com.instabug.survey.announcements.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.instabug.survey.R;
import com.instabug.survey.announcements.models.a;

import app.survey5.AnnouncementFragments;
import app.survey5.AnnouncementScreen;
import ui.base.ActivityHost;

public class AnnouncementActivity extends AppCompatActivity implements AnnouncementScreen, ActivityHost {
    /** The container of the announcement's fragments. */
    public FrameLayout e;
    /** The announcement shown. */
    public a f;
    /** Whether the shown fragment slides out when the screen closes. */
    public boolean d = true;
    /** The closing step pending after the slide-out, and the handler that holds it. */
    public Handler g;
    public Runnable h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        f = (a) getIntent().getSerializableExtra("announcement");
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        e = new FrameLayout(this);
        e.setId(R.id.instabug_fragment_container);
        root.addView(e, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        if (savedInstanceState == null && f != null) {
            AnnouncementFragments.showAnnouncementFragment(getSupportFragmentManager(), f);
        }
    }

    @Override
    protected void onDestroy() {
        if (g != null && h != null) {
            g.removeCallbacks(h);
        }
        super.onDestroy();
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return isFinishing() ? null : this;
    }
}

/*
 * Base fragment for announcement screens. When the host is an AnnouncementActivity, it takes the
 * host's announcement object during creation and sets the window background to the dialog colour
 * during view setup. On resume it sets d_2.d and d_2.c to -1. On destroy it drops the root layout
 * reference and clears d_2.g when that is set.
 */
package app.announcement.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.d_2;
import com.instabug.survey.R;
import com.instabug.survey.announcements.models.a;
import com.instabug.survey.announcements.models.c_2;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import ui.base.BaseFragment;
import androidx.core.content.ContextCompat;

/**
 * Base class of announcement fragments.
 *
 */
public abstract class AnnouncementFragment extends BaseFragment {

    public c_2 announcementItem;
    public a INSTANCE;
    public RelativeLayout rootLayout;

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        if (getActivity() instanceof AnnouncementActivity) {
            AnnouncementActivity activity = (AnnouncementActivity) getActivity();
            activity.getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(activity, R.color.instabug_dialog_bg_color));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() instanceof AnnouncementActivity) {
            // This is read before super.onCreate runs, and it stays null under any other host
            // activity.
            INSTANCE = ((AnnouncementActivity) getActivity()).f;
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        rootLayout = null;
        if (d_2.g != null) {
            d_2.g.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        d_2.d = -1;
        d_2.c = -1;
    }
}

/*
 * Resizes part of the announcement screen's layout. The screen passed to the constructor is read
 * back from b_4 as a WeakReference. adjustLayoutHeight does nothing once that reference is cleared
 * or the screen has no host activity. Otherwise it resolves a height from the host activity and
 * writes it into the layout params of the activity's field e.
 */
package app.survey5;

import android.widget.RelativeLayout;

import androidx.appcompat.app.h0_2;
import androidx.appcompat.app.AppCompatActivity;

import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.ui.g_2;

import java.lang.ref.WeakReference;

import ui.base.ActivityHost;
import ui.theme.ThemeDimensions;

public final class AnnouncementLayoutHelper extends h0_2 {
    public AnnouncementLayoutHelper(AnnouncementScreen announcementScreen) {
        super(announcementScreen);
    }

    public final void adjustLayoutHeight(boolean flag) {
        // get() returns null once the screen has been collected, which is why each step below is
        // guarded.
        AnnouncementScreen announcementScreen = (AnnouncementScreen) ((WeakReference) b_4).get();
        if (announcementScreen != null) {
            ActivityHost host = (ActivityHost) announcementScreen;
            if (host.getHostActivity() != null) {
                AppCompatActivity hostActivity = host.getHostActivity();
                if (hostActivity != null) {
                    int height = ThemeDimensions.resolveHeight(hostActivity, g_2.SECONDARY);
                    AnnouncementActivity announcementActivity = (AnnouncementActivity) announcementScreen;
                    // The casts assume the screen is an AnnouncementActivity that is also an
                    // ActivityHost, and that e carries RelativeLayout params. Setting the params
                    // again applies the new height.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) announcementActivity.e.getLayoutParams();
                    layoutParams.height = height;
                    announcementActivity.e.setLayoutParams(layoutParams);
                }
            }
        }
    }
}

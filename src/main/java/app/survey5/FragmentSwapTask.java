/*
 * Runnable that removes the fragment in the announcement container, animating its exit, then
 * queues a TouchRunnable to run 300 ms later. The removal happens only when a fragment is present
 * and the activity's flag d is true. The delayed step is scheduled whenever the fragment manager
 * exists.
 */
package app.survey5;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import app.capture.TouchRunnable;

public final class FragmentSwapTask implements Runnable {
    public final AnnouncementActivity activity;

    public FragmentSwapTask(AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnnouncementActivity announcementActivity = this.activity;
        // A null fragment manager ends the task early, so nothing is removed and no delayed step
        // is queued.
        if (announcementActivity.getSupportFragmentManager() == null) {
            return;
        }
        Fragment fragment = announcementActivity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (fragment != null && announcementActivity.d) {
            FragmentManager supportFragmentManager = announcementActivity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(0, R.anim.instabug_anim_flyout_to_bottom);
            transaction.remove(fragment);
            transaction.commit();
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The handler and runnable are stored on the activity's
        // g and h.
        Handler handler = new Handler();
        announcementActivity.g = handler;
        announcementActivity.h = new TouchRunnable(this, 21);
        handler.postDelayed(announcementActivity.h, 300L);
    }
}

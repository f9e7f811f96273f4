/*
 * Picks and shows a fragment for an announcement, choosing by the integer p() returns. For 100 it
 * shows AnimatedAnnouncementFragment with enter and exit animations. For 101 it shows
 * PlainAnnouncementFragment with none, and for any other value it does nothing. Either way the
 * first entry of c() is serialized into the arguments under announcement_item, and the fragment
 * replaces whatever fills the container.
 */
package app.survey5;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

import app.survey.announcement.AnimatedAnnouncementFragment;
import app.survey.plain.PlainAnnouncementFragment;

public abstract class AnnouncementFragments {

    public static void showAnnouncementFragment(FragmentManager fragmentManager, com.instabug.survey.announcements.models.a announcement) {
        int type = announcement.p();
        if (type != 100) {
            // When c() is null, nothing is shown for this type.
            if (type == 101 && announcement.c() != null) {
                com.instabug.survey.announcements.models.c_2 item = announcement.c()
                        .get(0);
                int initMarker = PlainAnnouncementFragment.INIT_MARKER;
                Bundle bundle = new Bundle();
                bundle.putSerializable("announcement_item", item);
                Fragment fragment = new PlainAnnouncementFragment();
                fragment.setArguments(bundle);
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                // All four animations are 0, so the swap happens without animation.
                beginTransaction.setCustomAnimations(0, 0, 0, 0);
                beginTransaction.replace(R.id.instabug_fragment_container, fragment, null);
                // commit schedules the transaction on the fragment manager rather than running it
                // at once.
                beginTransaction.commit();
            }
        } else {
            int instabug_anim_flyin_from_bottom = R.anim.instabug_anim_flyin_from_bottom;
            int instabug_anim_flyout_to_bottom = R.anim.instabug_anim_flyout_to_bottom;
            if (announcement.c() != null) {
                com.instabug.survey.announcements.models.c_2 item = announcement.c()
                        .get(0);
                int initMarker = AnimatedAnnouncementFragment.INIT_MARKER;
                Bundle bundle = new Bundle();
                bundle.putSerializable("announcement_item", item);
                Fragment fragment = new AnimatedAnnouncementFragment();
                fragment.setArguments(bundle);
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                // Enter and exit animate; both pop animations are 0.
                beginTransaction.setCustomAnimations(instabug_anim_flyin_from_bottom, instabug_anim_flyout_to_bottom, 0, 0);
                beginTransaction.replace(R.id.instabug_fragment_container, fragment, null);
                beginTransaction.commit();
            }
        }
    }
}

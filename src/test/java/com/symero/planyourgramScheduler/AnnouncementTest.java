package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.instabug.library.datahub.e_2;
import com.instabug.survey.R;
import com.instabug.survey.announcements.models.a;
import com.instabug.survey.announcements.models.c_2;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.announcements.ui.custom.DynamicRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.survey.announcement.AnimatedAnnouncementFragment;
import app.survey.announcement.AnnouncementDialog;
import app.survey.announcement.DynamicLayoutListener;
import app.survey.plain.PlainAnnouncementFragment;

/**
 * The bug-report SDK's announcement screen: the announcement's kind picks its dialog; submitting keeps the answered
 * announcement in the announcements' cache and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    private static AnnouncementActivity open(int type) {
        a announcement = new a();
        announcement.setType(type);
        announcement.c().add(new c_2());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)
                .putExtra("announcement", announcement);
        return Robolectric.buildActivity(AnnouncementActivity.class, intent).setup().get();
    }

    private static Fragment shown(AnnouncementActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
    }

    @Test
    public void submittingKeepsTheAnsweredAnnouncementAndClosesTheScreen() throws Exception {
        AnnouncementActivity activity = open(100);
        AnnouncementDialog dialog = (AnnouncementDialog) shown(activity);
        assertTrue(dialog instanceof AnimatedAnnouncementFragment);

        dialog.footerView.performClick();
        long deadline = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        synchronized (e_2.ANNOUNCEMENTS) {
            assertTrue(e_2.ANNOUNCEMENTS.contains(dialog.session));
        }
    }

    @Test
    public void theKindPicksThePlainDialogOrNone() {
        assertTrue(shown(open(101)) instanceof PlainAnnouncementFragment);
        assertNull(shown(open(7)));
    }

    @Test
    public void anOverflowingDialogPinsItsTitleAndButtonToTheEdges() {
        AnnouncementDialog dialog = (AnnouncementDialog) shown(open(100));
        new DynamicLayoutListener(dialog).onGlobalLayout();
        RelativeLayout.LayoutParams button = (RelativeLayout.LayoutParams) dialog.footerView.getLayoutParams();
        assertEquals(0, button.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        ((DynamicRelativeLayout) dialog.rootLayout).b = true;
        new DynamicLayoutListener(dialog).onGlobalLayout();
        button = (RelativeLayout.LayoutParams) dialog.footerView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, button.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(0, button.getRule(RelativeLayout.BELOW));
        RelativeLayout.LayoutParams title = (RelativeLayout.LayoutParams) dialog.headerView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, title.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        RelativeLayout.LayoutParams features = (RelativeLayout.LayoutParams) dialog.submitButton.getLayoutParams();
        assertEquals(R.id.instabug_btn_submit, features.getRule(RelativeLayout.ABOVE));
    }
}

/*
 * Dialog click listener that, depending on kind, either closes an announcement or answers it and
 * passes it on; the clicked button index, which, is never read. Kind 1 sets each item's answer.
 * Then, through the click listener's activity cast to AnnouncementLayoutHelper, it calls x() on
 * the announcement, refreshes SurveyStore and hands d_2.m an e_2 built from 24, that activity and
 * the announcement. Every other kind calls closeAnnouncement.
 */
package surveys;

import android.content.DialogInterface;

import androidx.appcompat.app.h0_2;

import com.instabug.library.datahub.e_2;
import com.instabug.library.util.threading.d_2;
import com.instabug.survey.announcements.models.a;
import com.instabug.survey.announcements.models.c_2;

import java.util.ArrayList;

import app.survey5.AnnouncementLayoutHelper;
import surveystore.SurveyStore;
import settings.CollectionClickListener;

public final class AnnouncementClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final CaptionViewHolder listener;

    public AnnouncementClickListener(CaptionViewHolder captionViewHolder, int kind) {
        this.kind = kind;
        this.listener = captionViewHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                this.listener.closeAnnouncement();
                return;
            case 1:
                CaptionViewHolder captionViewHolder = this.listener;
                a announcement = captionViewHolder.announcement;
                // Nothing happens unless the announcement, its item list from c() and the click
                // listener are all non-null.
                if (announcement != null && announcement.c() != null && captionViewHolder.clickListener != null) {
                    if (captionViewHolder.announcement.c() != null) {
                        // Each item takes the option at index 1 as its answer.
                        for (c_2 item : captionViewHolder.announcement.c()) {
                            if (item.f() != null) {
                                // Items whose f() is null keep their answer unchanged.
                                item.a(item.f().get(1));
                            }
                        }
                    }
                    CollectionClickListener collectionClickListener = captionViewHolder.clickListener;
                    a currentAnnouncement = captionViewHolder.announcement;
                    h0_2 activity = collectionClickListener.activity;
                    // With no activity, or a null announcement, the answers stay set on the items,
                    // but x(), the refresh and d_2.m are skipped.
                    if (activity != null) {
                        // The activity must be an AnnouncementLayoutHelper, otherwise the cast
                        // throws ClassCastException.
                        AnnouncementLayoutHelper announcementLayoutHelper = (AnnouncementLayoutHelper) activity;
                        if (currentAnnouncement != null) {
                            currentAnnouncement.x();
                            SurveyStore.refresh();
                            d_2.m(new e_2(24, announcementLayoutHelper, currentAnnouncement));
                        }
                    }
                }
                return;
            default:
                this.listener.closeAnnouncement();
                return;
        }
    }
}

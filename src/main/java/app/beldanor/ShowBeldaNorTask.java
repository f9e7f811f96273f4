/*
 * Runnable that opens the proactive reporting dialog for a frustrating-experience event. Kind 0
 * does no UI work itself: it builds a kind-1 task for the same event and passes it to m_2.a().b.
 * Kind 1, and any other kind, looks up the current activity and, if there is one, starts the
 * dialog activity with the event's type and id as extras.
 */
package app.beldanor;

import android.app.Activity;
import android.content.Intent;

import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity;
import com.instabug.library.m_2;

import events.FrustratingExperienceEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBeldaNorTask implements Runnable {
    public final int kind;
    public final FrustratingExperienceEvent event;

    public ShowBeldaNorTask(FrustratingExperienceEvent event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FrustratingExperienceEvent event = this.event;
                Intrinsics.checkNotNullParameter(event, "$event");
                m_2.a().b(new ShowBeldaNorTask(event, 1));
                return;
            }
            default: {
                FrustratingExperienceEvent event = this.event;
                Intrinsics.checkNotNullParameter(event, "$event");
                Activity activity = com.instabug.library.tracking.m_2.i.a();
                // With no current activity nothing is shown and the event is dropped without any
                // error.
                if (activity != null) {
                    int type = ProactiveReportingDialogActivity.g;
                    String experienceType = event.type;
                    long experienceId = event.id;
                    // Throws if the event's type is null, before any Intent is built.
                    Intrinsics.checkNotNullParameter(experienceType, "type");
                    Intent intent = new Intent(activity, (Class<?>) ProactiveReportingDialogActivity.class);
                    intent.putExtra("frustrating_experience_type", experienceType);
                    intent.putExtra("frustrating_experience_id", experienceId);
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
        }
    }
}

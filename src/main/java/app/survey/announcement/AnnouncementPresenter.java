/*
 * Presenter for the announcement dialog, where onHide and onCancel run the same close-out and the
 * other callbacks do nothing. Both read the view back through the superclass's weak reference and
 * cast it to AnnouncementDialog. Only when the dialog's presenterContainer, its helper and the
 * dialog's session are all present do they act. In that case they call x() on the session, then
 * SessionTracker.track(), then pass a new e_2 built from 24, the helper and the session to d_2.m.
 */
package app.survey.announcement;

import android.view.GestureDetector;

import androidx.appcompat.app.h0_2;

import base.PresenterContainer;
import app.callbacks.ProgressListener;
import app.callbacks.ViewLifecycleListener;
import com.instabug.library.datahub.e_2;
import com.instabug.library.util.threading.d_2;
import com.instabug.survey.announcements.models.a;
import app.survey5.AnnouncementLayoutHelper;
import session.SessionTracker;

import java.lang.ref.WeakReference;

public final class AnnouncementPresenter extends h0_2 implements ProgressListener, ViewLifecycleListener {
    public GestureDetector gestureDetector;

    @Override
    public final void onComplete() {
    }

    /**
     * The view is handed to the superclass, and the hide and cancel handlers later read it back as
     * a weak reference.
     */
    public AnnouncementPresenter(AnnouncementView announcementView) {
        super(announcementView);
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
        // A cleared reference yields null, and the handler then does nothing; the cast below
        // requires the AnnouncementView given to the constructor to be an AnnouncementDialog.
        AnnouncementView announcementView = (AnnouncementView) ((WeakReference) this.b_4).get();
        if (announcementView != null) {
            AnnouncementDialog announcementDialog = (AnnouncementDialog) announcementView;
            PresenterContainer presenterContainer = announcementDialog.presenterContainer;
            if (presenterContainer != null) {
                AnnouncementLayoutHelper announcementLayoutHelper = (AnnouncementLayoutHelper) presenterContainer.helper;
                a announcementSession = announcementDialog.session;
                // If either the helper or the session is missing, none of the three calls runs, so
                // no partial close-out happens.
                if (announcementLayoutHelper != null && announcementSession != null) {
                    announcementSession.x();
                    SessionTracker.track();
                    d_2.m(new e_2(24, announcementLayoutHelper, announcementSession));
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        // Repeats onHide step for step, so a change to one handler's close-out needs the same
        // change here.
        AnnouncementView announcementView = (AnnouncementView) ((WeakReference) this.b_4).get();
        if (announcementView != null) {
            AnnouncementDialog announcementDialog = (AnnouncementDialog) announcementView;
            PresenterContainer presenterContainer = announcementDialog.presenterContainer;
            if (presenterContainer != null) {
                AnnouncementLayoutHelper announcementLayoutHelper = (AnnouncementLayoutHelper) presenterContainer.helper;
                a announcementSession = announcementDialog.session;
                if (announcementLayoutHelper != null && announcementSession != null) {
                    announcementSession.x();
                    SessionTracker.track();
                    d_2.m(new e_2(24, announcementLayoutHelper, announcementSession));
                }
            }
        }
    }
}

package app.tasks;

import app.survey.ui3.BaseTextQuestionFragment;
import database.DatabaseManager;
import screenshot.BitmapListener;
import screenshot.ScreenshotCaptureHandler;

/**
 * The bug-report SDK's database work merged under one name: kind 9 runs a statement on the
 * diagnostics database (nothing when it can't be opened); kind 14 starts a screenshot capture for its listener
 * (screenshot/ScreenshotCaptureHandler, once the media projection's permission is back); kind 23 readies a survey's text question once its view
 * shows: its answer field's edits go to the question, and the keyboard shows; kind 18 shows an announcement (its
 * presenter's pending task): its screen opened over the app, the announcement kept as shown now.
 */
public final class DispatchTask implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object target;

    public DispatchTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 9) {
            DatabaseManager database = (DatabaseManager) owner;
            database.openDatabase();
            if (database.isDatabaseOpen()) {
                database.database.execSQL((String) target);
            }
        } else if (kind == 14) {
            ((ScreenshotCaptureHandler) owner).startCapture((BitmapListener) target);
        } else if (kind == 18) {
            com.instabug.survey.announcements.models.a announcement = (com.instabug.survey.announcements.models.a) target;
            android.content.Context context = com.instabug.library.f_2.b();
            if (context != null) {
                announcement.a(true);
                announcement.c((int) (System.currentTimeMillis() / 1000L));
                announcementstore.AnnouncementsDbHelper.update(announcement);
                context.startActivity(new android.content.Intent(context,
                        com.instabug.survey.announcements.ui.activity.AnnouncementActivity.class)
                        .putExtra("announcement", announcement).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (kind == 23) {
            BaseTextQuestionFragment question = (BaseTextQuestionFragment) owner;
            ((android.widget.EditText) target).addTextChangedListener(question);
            question.showKeyboard();
        }
    }
}

package app.tasks;

import app.survey.ui3.BaseTextQuestionFragment;
import database.DatabaseManager;
import screenshot.BitmapListener;
import screenshot.ScreenshotCaptureHandler;

/**
 * The bug-report SDK's database work merged under one name: kind 9 runs a statement on the
 * diagnostics database (nothing when it can't be opened); kind 14 starts a screenshot capture for its listener
 * (screenshot/ScreenshotCaptureHandler, once the media projection's permission is back); kind 23 readies a survey's text question once its view
 * shows: its answer field's edits go to the question, and the keyboard shows.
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
        } else if (kind == 23) {
            BaseTextQuestionFragment question = (BaseTextQuestionFragment) owner;
            ((android.widget.EditText) target).addTextChangedListener(question);
            question.showKeyboard();
        }
    }
}

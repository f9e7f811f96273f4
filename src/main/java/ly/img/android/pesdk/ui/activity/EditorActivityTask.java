/*
 * Main-thread runnable that invokes one EditorActivity action chosen by its action code.
 */
package ly.img.android.pesdk.ui.activity;

import ly.img.android.pesdk.utils.MainThreadRunnable;

public final class EditorActivityTask extends MainThreadRunnable {
    public final int action;
    public final EditorActivity activity;

    public EditorActivityTask(EditorActivity editorActivity, int i) {
        this.action = i;
        this.activity = editorActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        EditorActivity editorActivity = this.activity;
        // The order of the cases does not matter. Code 0 shows the loading-error dialog if needed,
        // 1 shows the content-too-short error, 2 opens the next initial tool, and any other code,
        // such as 3, finishes the activity.
        switch (i){
            default:
                editorActivity.finish();
                return;
            case 1:
                editorActivity.showContentToShortError();
                return;
            case 2:
                editorActivity.openNextInitialTool();
                return;
            case 0:
                editorActivity.showLoadingErrorDialogIfNecessary();
                return;
        }
    }
}

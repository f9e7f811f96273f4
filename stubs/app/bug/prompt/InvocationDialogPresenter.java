/*
 * Stand-in for the bug-report SDK's InvocationDialogPresenter (in no file): the prompt host's presenter, its
 * view held weakly; a click on an option of the prompt is logged with the options path it was made on.
 */
package app.bug.prompt;

import android.util.Log;
import java.lang.ref.WeakReference;
import ui.base.BaseListener;

public class InvocationDialogPresenter extends DialogActivityPresenter {
    public final Object viewReference;

    public InvocationDialogPresenter(BaseListener view) {
        super(view);
        viewReference = new WeakReference<>(view);
    }

    public static void onItemClicked(Object optionsPath) {
        Log.d("IBG-BR", "Prompt option clicked on " + optionsPath);
    }
}

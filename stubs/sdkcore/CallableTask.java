/*
 * Stand-in for the bug-report SDK's merged callable sdkcore.CallableTask (in no file): only the kind called, 1,
 * whether the floating button shows on the current activity (a floating-button layer holding a button in its
 * decor view).
 */
package sdkcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButtonFrameLayout;
import com.instabug.library.tracking.m_2;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable<Object> {
    private final int kind;

    public CallableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            return null;
        }
        Activity activity = m_2.i.a();
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int index = 0; index < decor.getChildCount(); index++) {
            View child = decor.getChildAt(index);
            if (child instanceof FloatingButtonInvoker$FloatingButtonFrameLayout
                    && ((ViewGroup) child).getChildCount() > 0) {
                return true;
            }
        }
        return false;
    }
}

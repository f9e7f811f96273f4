/*
 * Stand-in for the bug-report SDK's FloatingButtonInvoker$FloatingButtonFrameLayout (in no file): the full-window
 * layer laid over an activity's decor view that holds the floating button.
 */
package com.instabug.bug.invocation.invoker;

import android.content.Context;
import android.widget.FrameLayout;

public class FloatingButtonInvoker$FloatingButtonFrameLayout extends FrameLayout {
    public FloatingButtonInvoker$FloatingButtonFrameLayout(Context context) {
        super(context);
    }
}

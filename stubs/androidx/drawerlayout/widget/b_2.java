/*
 * Stand-in for R8's merged name androidx.drawerlayout.widget.b_2 as the bug-report SDK uses it (no real
 * library has it): kind 1, the accessibility of a prompt option's description, read as the option's title
 * followed by its description.
 */
package androidx.drawerlayout.widget;

import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.instabug.bug.invocation.invocationdialog.i_2;

public final class b_2 extends AccessibilityDelegateCompat {
    private final int kind;
    private final i_2 option;

    public b_2(int kind, Object owner, i_2 option) {
        this.kind = kind;
        this.option = option;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (kind == 1) {
            info.setContentDescription(option.h() + ", " + option.b());
        }
    }
}

/*
 * Stand-in for R8's merged runnable com.instabug.bug.DelayedAction (in no file): only the kind called: 11, the chats
 * list (chats.ChatsFragment) shown with a screen reader on: its view takes the reader's focus once laid out.
 */
package com.instabug.bug;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;

public final class DelayedAction implements Runnable {
    private final Object owner;
    private final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            View view = ((Fragment) owner).getView();
            if (view != null) {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }
        }
    }
}

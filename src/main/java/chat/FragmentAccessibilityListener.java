/*
 * Whenever a ChatActivity's back stack changes, accessibility focus moves to the last fragment in
 * its manager's list that has a view. That fragment is marked important and sent a focus event.
 * Every earlier fragment with a view is hidden from accessibility together with its descendants.
 */
package chat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.chat.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public final class FragmentAccessibilityListener implements FragmentManager.OnBackStackChangedListener {

    public final ChatActivity activity;

    public FragmentAccessibilityListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List fragmentList = fragmentManager.getFragments();
        // Skipping view-less fragments makes the last index one with a view. For example, with [A,
        // B] where B has no view, A gets focus.
        ArrayList validFragmentList = new ArrayList<>();
        for (Object _fragment : fragmentList) {
            Fragment f = (Fragment) _fragment;
            if (f.getView() != null) {
                validFragmentList.add(f);
            }
        }
        // Only the top-most fragment stays visible to accessibility services
        for (int i = 0; i < validFragmentList.size(); i++) {
            Fragment f = (Fragment) validFragmentList.get(i);
            View view = f.getView();
            if (view != null) {
                // With three valid fragments, index 2 is focused while 0 and 1 are hidden; an
                // empty list changes nothing.
                if (i == validFragmentList.size() - 1) {
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                } else {
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        }
    }
}

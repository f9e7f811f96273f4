/*
 * Accessibility delegate that advertises a scroll action on its host, with a localized description
 * read from the fragment each time node info is built.
 */
package app.bug.prompt;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

import com.instabug.bug.R;

public final class OptionsAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final InvocationDialogFragment fragment;

    public OptionsAccessibilityDelegate(InvocationDialogFragment invocationDialogFragment) {
        this.fragment = invocationDialogFragment;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The super call comes first so the default node info is filled in before the action is
        // added.
        super.onInitializeAccessibilityNodeInfo(host, info);
        int i = InvocationDialogFragment.DEFAULT_INDEX;
        String localizedString = this.fragment.getLocalizedString(R.string.ibg_prompt_options_list_view_scroll_description);
        // 4096 is the platform's scroll-forward action id, so this attaches the localized label to
        // that standard action.
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(4096, localizedString));
    }
}

/*
 * Gives a multiple-choice row a spoken description. The description is built from the row's
 * one-based position, the row count, its answer text and a selected or unselected label. It also
 * labels the click action with a select string.
 */
package app.survey3;

import android.content.res.Resources;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.library.util.SelectionStrings;
import com.instabug.survey.R;

public final class McqItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final McqAdapter adapter;
    public final int position;
    public final boolean selected;

    public McqItemAccessibilityDelegate(McqAdapter adapter, int position, boolean selected) {
        this.adapter = adapter;
        this.position = position;
        this.selected = selected;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        McqAdapter mcqAdapter = this.adapter;
        Resources resources = host.getResources();
        String item = mcqAdapter.getItem(this.position);
        int i = this.position;
        String selectionLabel = SelectionStrings.selectionLabel(resources, this.selected);
        int count = mcqAdapter.getCount();
        // Positions are zero-based, so position 0 of 4 rows is read as 1 of 4.
        String string = resources.getString(R.string.ib_msq_item_description, Integer.valueOf(i + 1), Integer.valueOf(count), item, selectionLabel);
        // The row is marked important so it is announced, while the adapter hides its text and
        // icon children.
        info.unwrap().setImportantForAccessibility(true);
        info.setContentDescription(string);
        // 16 is the click action id
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, resources.getString(R.string.ib_action_select)));
    }
}

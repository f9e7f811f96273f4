package app.survey3;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.content.res.Resources;
import android.view.View;

import androidx.core.view.b_2;

import com.instabug.library.util.w_2;
import com.instabug.survey.R;

/**
 * Accessibility delegate for one option row, describing its position in the list, its text and
 * whether it is selected.
 */
public final class McqItemAccessibilityDelegate extends b_2 {
    public final McqAdapter adapter;
    public final int position;
    public final boolean selected;

    public McqItemAccessibilityDelegate(McqAdapter adapter, int position, boolean selected) {
        this.adapter = adapter;
        this.position = position;
        this.selected = selected;
    }

    @Override // androidx.core.view.b_2
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        McqAdapter mcqAdapter = this.adapter;
        Resources resources = host.getResources();
        String item = mcqAdapter.getItem(this.position);
        int i = this.position;
        String selectionLabel = w_2.a(resources, this.selected);
        int count = mcqAdapter.getCount();
        // Position is 1-based in the description; example: the third of five options reads as 3
        // and 5.
        String string = resources.getString(R.string.ib_msq_item_description, Integer.valueOf(i + 1), Integer.valueOf(count), item, selectionLabel);
        info.node.setImportantForAccessibility(true);
        info.setDescription(string);
        // 16 is the click action id
        info.addAction(new NodeAction(16, resources.getString(R.string.ib_action_select)));
    }
}

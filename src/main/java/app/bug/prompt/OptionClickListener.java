/*
 * Click listener that turns a click on a row's container into the list's own item click, passing
 * the stored row view and position, with the position doubling as the item id to match the
 * adapter's position-based ids.
 */
package app.bug.prompt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public final class OptionClickListener implements View.OnClickListener {
    public final InvocationOptionsAdapter adapter;
    public final ViewGroup parent;
    public final View view;
    public final int position;

    public OptionClickListener(InvocationOptionsAdapter adapter, ViewGroup viewGroup, View view, int adapterPosition) {
        this.adapter = adapter;
        this.parent = viewGroup;
        this.view = view;
        this.position = adapterPosition;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ((AbsListView) this.parent).performItemClick(this.view, this.position, this.position);
    }
}

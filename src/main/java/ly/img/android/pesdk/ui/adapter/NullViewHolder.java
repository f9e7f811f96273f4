/*
 * A view holder that keeps only the given view, ignores the view type and prints as "null".
 */
package ly.img.android.pesdk.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NullViewHolder extends RecyclerView.ViewHolder
{
    public NullViewHolder(final View view, final int viewType) {
        super(view);
    }

    @Override
    public final String toString() {
        return "null";
    }
}

/*
 * A RecyclerView adapter that always reports zero items, so nothing is bound; a requested holder
 * is a NullViewHolder wrapping the parent view group itself.
 */
package ly.img.android.pesdk.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyAdapter extends RecyclerView.Adapter
{
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new NullViewHolder(viewGroup, 0);
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    }
}

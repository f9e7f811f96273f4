/*
 * View holder whose item view is the binding's root, cast to FixedAspectRatioFrameLayout. The
 * binding is kept so the delegate can set that root's aspect ratio.
 */
package app.grid;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.databinding.SingleViewBinding;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final SingleViewBinding binding;

    public PlaceholderViewHolder(SingleViewBinding singleViewBinding) {
        super((FixedAspectRatioFrameLayout) singleViewBinding.rootView);
        this.binding = singleViewBinding;
    }
}

/*
 * Holds a ChartCardBinding card and shows a pin indicator for a SocialNetworkItemModel. Which view
 * acts as the indicator depends on the platform type's ordinal. bindItem also records the pin
 * state, which isSelectable then reports.
 */
package app.grid;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChartCardBinding;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

public final class PinnedViewHolder extends RecyclerView.ViewHolder implements Selectable {
    /**
     * False until bindItem runs and updated on every bind, so after recycling it reflects the
     * current item.
     */
    public boolean pinned;
    public final SocialNetworkDelegate adapter;
    public final ChartCardBinding binding;

    public PinnedViewHolder(SocialNetworkDelegate socialNetworkDelegate, ChartCardBinding chartCardBinding) {
        super((FixedAspectRatioFrameLayout) chartCardBinding.rootView);
        this.adapter = socialNetworkDelegate;
        this.binding = chartCardBinding;
    }

    @Override
    public final boolean isSelectable() {
        return this.pinned;
    }

    public final void bindItem(SocialNetworkItemModel socialNetworkItemModel) {
        boolean isPinned = socialNetworkItemModel.isPinned;
        this.pinned = isPinned;
        // Ordinals 0 and 1 toggle secondView and ordinal 2 toggles textView. Any other ordinal
        // changes no view, though pinned is still stored.
        int ordinal = socialNetworkItemModel.platformType.ordinal();
        int visibility = View.VISIBLE;
        ChartCardBinding chartCardBinding = this.binding;
        if (ordinal == 0 || ordinal == 1) {
            View view = chartCardBinding.secondView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view;
            if (!isPinned) {
                visibility = View.GONE;
            }
            appCompatImageView.setVisibility(visibility);
        } else if (ordinal == 2) {
            View pinnedLabel = chartCardBinding.textView;
            if (!isPinned) {
                visibility = View.GONE;
            }
            pinnedLabel.setVisibility(visibility);
        }
    }
}

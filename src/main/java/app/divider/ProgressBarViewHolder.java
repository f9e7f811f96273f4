/*
 * Holds the dialog callback for a loading row, with the progress binding's rootView as the item
 * view. ProgressBarDelegate reads the callback back from this holder on bind.
 */
package app.divider;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBarMediaBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBarCallback callback;

    public ProgressBarViewHolder(ProgressBarMediaBinding binding, ProgressBarCallback progressBarCallback) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(progressBarCallback, "callback");
        this.callback = progressBarCallback;
    }
}

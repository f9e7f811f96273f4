package app.divider;

import androidx.recyclerview.widget.p2_2;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holder for the loading row; it keeps only the callback that the delegate uses to request more
 * data.
 */
public final class ProgressBarViewHolder extends p2_2 {
    public final ProgressBarCallback callback;

    public ProgressBarViewHolder(ProgressBarMediaBinding binding, ProgressBarCallback progressBarCallback) {
        super(binding.rootView);
        // A null callback is rejected here.
        io.sentry.util.a.p(progressBarCallback, "callback");
        this.callback = progressBarCallback;
    }
}

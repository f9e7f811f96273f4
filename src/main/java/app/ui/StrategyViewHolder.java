/*
 * Holds a row's binding and the callback that StrategyClickListener invokes; the binding's root
 * view becomes the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChartCardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyViewHolder extends RecyclerView.ViewHolder {

    public final ChartCardBinding binding;
    public final StrategyCallback callback;

    // Constructor
    public StrategyViewHolder(ChartCardBinding chartCardBinding, StrategyCallback strategyCallback) {

        super(chartCardBinding.rootView);

        // The binding is dereferenced in the super call above, so a null binding fails there
        // first.
        Intrinsics.checkNotNullParameter(strategyCallback, "callback");

        this.binding = chartCardBinding;
        this.callback = strategyCallback;
    }
}

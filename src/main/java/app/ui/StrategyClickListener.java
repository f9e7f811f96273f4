/*
 * One listener class serves a strategy row's three actions, chosen by the action code given at
 * construction: 0 edits, 1 deletes, and anything else selects the strategy. Each click goes to the
 * holder's callback cast to StrategyPlaceholderDialog, so any other callback type throws
 * ClassCastException on click.
 */
package app.ui;

import android.view.View;

import com.symero.planyourgramScheduler.data.model.strategies.Strategy;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyClickListener implements View.OnClickListener {

    public final StrategyViewHolder holder;
    public final Strategy           strategy;
    /**
     * Fixed per instance; it picks the switch branch in onClick.
     */
    public final int                action;

    // Constructor
    public StrategyClickListener(StrategyViewHolder strategyViewHolder, Strategy _strategy, int _action) {

        this.holder = strategyViewHolder;
        this.strategy = _strategy;
        this.action = _action;
    }

    @Override
    public final void onClick(View it) {

        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(strategy, "$item");
                Integer strategyId = strategy.getId();
                // A strategy with no id is reported as -1.
                int id = strategyId != null ? strategyId : -1;
                // The second argument is true only when isDefault is non-null and equals 0; null
                // or any other value passes false.
                Integer isDefault = strategy.isDefault();
                ((StrategyPlaceholderDialog) holder.callback).onEditClick(id, isDefault != null && isDefault == 0 );
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(strategy, "$item");

                Integer strategyId = strategy.getId();
                int id = strategyId != null ? strategyId : -1;
                Integer isDefault = strategy.isDefault();

                ((StrategyPlaceholderDialog) holder.callback).onDeleteClick(id, isDefault != null && isDefault == 0 );
                break;
            }
            // This branch passes the whole Strategy rather than its id.
            default: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(strategy, "$item");

                ((StrategyPlaceholderDialog) holder.callback).selectStrategy(strategy);
                break;
            }
        }
    }
}

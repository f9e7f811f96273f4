/*
 * Sends a click on one strategy row back to its adapter: the action code set at construction picks
 * the edit callback, and any other code picks the delete callback, each getting the row's
 * strategy.
 */
package com.symero.planyourgramScheduler.screens.main.strategies;

import android.view.View;

import com.symero.planyourgramScheduler.data.model.strategies.Strategy;

public final class StrategyClickListener implements View.OnClickListener {
    public final int action;
    public final StrategyAdapter owner;
    public final Strategy item;

    public StrategyClickListener(StrategyAdapter owner, Strategy item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        Strategy item = this.item;
        StrategyAdapter owner = this.owner;
        // Only action 0 means edit; every other value, not just 1, falls through to delete, so a
        // new action code would end up deleting.
        switch (action) {
            case 0:
                owner.onEditClick.invoke(item);
                return;
            default:
                owner.onDeleteClick.invoke(item);
                return;
        }
    }
}

/*
 * Consumes every long press by returning true, so Android delivers no follow-up click for it.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.view.View;

public final class GridLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        int state = GridPhotoViewHolder.DEFAULT_STATE;
        return true;
    }
}

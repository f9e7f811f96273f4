/*
 * Plain holder for one What's New row that keeps only the inflated view; its protected constructor
 * limits creation to this package and subclasses.
 */
package com.symero.planyourgramScheduler.screens.whatsNew;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WhatsNewViewHolder extends RecyclerView.ViewHolder {

    protected WhatsNewViewHolder(View itemView) {
        super(itemView);
    }
}

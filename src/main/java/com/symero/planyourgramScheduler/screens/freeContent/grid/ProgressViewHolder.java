/*
 * Builds the footer row that holds a progress spinner and exposes that spinner so the footer
 * adapter can show or hide it.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public ProgressViewHolder(ViewGroup parent) {
        // Inflated against the parent to get its layout params but not attached, because
        // RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress_bar, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = itemView.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        // The spinner is looked up once here, so each bind only changes its visibility.
        progressBar = (ProgressBar) view;
    }
}

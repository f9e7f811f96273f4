/*
 * Renders the footer row of a paged grid from the load state that Paging hands it: a row is
 * created once, and each bind shows or hides its spinner according to that state.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class FooterLoadStateAdapter extends LoadStateAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
        Intrinsics.checkNotNullParameter(progressHolder, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // Only Loading shows the spinner. An Error state still binds the row but hides the
        // spinner, so a failed load shows neither a spinner nor a message here.
        int visibility = loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE;
        progressHolder.progressBar.setVisibility(visibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // The load state plays no part in creation. Every state gets the same progress row, and
        // its visibility is set only on bind.
        return new ProgressViewHolder(parent);
    }
}

/*
 * Closes a story detail panel on click by setting both its viewHider overlay and its
 * detailsContainer to GONE.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;

import app.databinding.StoryDetailBinding;

public final class ViewHiderClickListener implements View.OnClickListener {
    /**
     * Either value leads to the same two visibility changes.
     */
    public final int handler;
    public final StoryDetailBinding binding;

    public ViewHiderClickListener(StoryDetailBinding storyDetailBinding, int i) {
        this.handler = i;
        this.binding = storyDetailBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handler) {
            case 0:
                // GONE rather than INVISIBLE, so the hidden views also give up their layout space.
                this.binding.viewHider.setVisibility(View.GONE);
                this.binding.detailsContainer.setVisibility(View.GONE);
                return;
            default:
                this.binding.viewHider.setVisibility(View.GONE);
                this.binding.detailsContainer.setVisibility(View.GONE);
                return;
        }
    }
}

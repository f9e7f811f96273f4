/*
 * View holder whose whole root layout is clickable. Clicks go to the given ProductTagListener
 * through a ClickHandler built with the code 3.
 */
package app.tagging;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.ClickHandler;

import app.databinding.ImageTextBinding2;

public final class AddTagViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public AddTagViewHolder(ImageTextBinding2 binding, ProductTagListener callback) {
        // The holder keeps no reference to the binding or the callback; only the click listener
        // holds the callback.
        super(binding.rootLayout);
        binding.rootLayout.setOnClickListener(
                new ClickHandler(
                        callback,
                        3
                )
        );
    }
}

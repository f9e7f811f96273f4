/*
 * Holds one story tile of the results grid and binds a StoryHistoryMedia to it. A real story loads
 * its image and sends taps to the given callback through StoryItemClickListener. A placeholder
 * gets the empty-container drawable and no click handler.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import kotlin.jvm.functions.Function1;

import app.databinding.PostSortBinding;

public final class StoryResultViewHolder extends RecyclerView.ViewHolder {

    /**
     * Single view type 0, set in the static block below.
     */
    public static final int VIEW_TYPE;
    public final PostSortBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public StoryResultViewHolder(PostSortBinding binding) {
        super(binding.getFrameRoot());
        this.binding = binding;
    }

    /**
     * A story shows its image and taps hand it to [listener]; a placeholder (no Instagram id) shows
     * the empty container and takes no taps.
     */
    public final void bind(StoryHistoryMedia story, Function1 listener) {
        if (story.getInstagramId() != null) {
            MediaUtils.loadImageWithDefaultPlaceholder((ImageView) binding.imageView,
                    story.getThumbnailUrl() != null ? story.getThumbnailUrl() : String.valueOf(story.getMediaUrl()));
            // Action code 1 tells StoryItemClickListener how to treat the tap, together with the
            // callback and this story.
            itemView.setOnClickListener(new StoryItemClickListener(listener, story, 1));
        } else {
            ((ImageView) binding.imageView).setImageResource(R.drawable.ic_empty_container);
            // View holders are reused, so clearing the listener stops a placeholder from keeping
            // the click handler of a story it showed before.
            itemView.setOnClickListener(null);
        }
    }
}

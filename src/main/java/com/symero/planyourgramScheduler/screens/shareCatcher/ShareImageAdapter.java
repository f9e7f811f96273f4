/*
 * Shows a list of media path strings as square thumbnails, each with a remove button. It also
 * shows a play icon for anything that is not an image. When a video runs longer than the limit for
 * the current containerType and accountType, a warning appears. setImages replaces the whole list
 * and redraws every row. Binding reads removeListener and the two type fields at the moment each
 * row is bound.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c_2;
import com.picker.view.SquareFrameLayout;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.MediaToUploadKt;
import com.symero.planyourgramScheduler.utils.MediaUtils;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.databinding.StoryCountBinding;

import app.grid.ClickDispatcher;


import java.util.ArrayList;

public final class ShareImageAdapter extends RecyclerView.Adapter {

    /**
     * accountType starts as "IG_BUSINESS" and containerType as POST. Changing either affects only
     * rows bound afterwards, unless the list is notified again.
     */
    public String accountType = "IG_BUSINESS";
    public Function1 removeListener;

    public ContainerType containerType;

    public final ArrayList<String> images;
    public Function1 clickListener;
    public Function2 itemClickHandler;

    public ShareImageAdapter() {
        ArrayList<String> arrayList = new ArrayList<>();
        this.images = arrayList;
        this.containerType = ContainerType.POST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View viewInflate = c_2.l(parent).inflate(R.layout.item_image_imagepicker_share, parent, false);
        int id = R.id.image_view;
        // Children are looked up in order, and id always holds the last id tried. That way the
        // exception below names the first missing view.
        ImageView mediaImageView = (ImageView) ViewBindings.findChildViewById(viewInflate, id);
        if (mediaImageView != null) {
            id = R.id.image_view_play;
            ImageView playImageView = (ImageView) ViewBindings.findChildViewById(viewInflate, id);
            if (playImageView != null) {
                id = R.id.image_view_remove;
                ImageView removeImageView = (ImageView) ViewBindings.findChildViewById(viewInflate, id);
                if (removeImageView != null) {
                    id = R.id.text_view_duration_error;
                    TextView durationErrorView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                    if (durationErrorView != null) {
                        StoryCountBinding storyCountBinding = new StoryCountBinding((SquareFrameLayout) viewInflate, mediaImageView, playImageView, removeImageView, durationErrorView, 3);
                        return new ShareImageViewHolder(this, context, storyCountBinding);
                    }
                }
            }
        }
        // Reached when any of the four required children is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareImageViewHolder viewHolder = (ShareImageViewHolder) holder;
        String mediaPath = this.images.get(position);
        // The listener is captured per bind, so setting it later leaves rows already bound with
        // the old value until they are rebound.
        Function1 removeListener = this.removeListener;
        // In this binding, tvApprovedPosts holds the thumbnail and tvEvriNia the remove button.
        // tvMessagesCount holds the duration warning and tvMessagesUnread the play icon.
        StoryCountBinding binding = viewHolder.binding;
        ImageView imageView = (ImageView) binding.tvApprovedPosts;
        MediaUtils.loadImage(imageView, mediaPath);
        ((ImageView) binding.tvEvriNia).setOnClickListener(new ClickDispatcher(24, removeListener, mediaPath));
        TextView durationError = binding.tvMessagesCount;
        // The warning is hidden on every bind because holders are recycled. Otherwise a warning
        // left from a long video would stay visible on an image row.
        durationError.setVisibility(View.GONE);
        boolean isImage = MediaUtils.isImagePath(mediaPath);
        ShareImageAdapter adapter = viewHolder.adapter;
        View playIcon = binding.tvMessagesUnread;
        if (isImage) {
            ((ImageView) playIcon).setVisibility(View.GONE);
        } else {
            ((ImageView) playIcon).setVisibility(View.VISIBLE);
            // Warn when the video is longer than the upload limit for this container and account
            if (MediaUtils.getVideoDuration(viewHolder.itemView.getContext(), mediaPath)
                    > MediaToUploadKt.getMaxUploadDuration(adapter.containerType, adapter.accountType)) {
                durationError.setVisibility(View.VISIBLE);
                durationError.setText(R.string.ef_msg_limit_video_long);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public final void setImages(ArrayList<String> images) {
        // The list is cleared and refilled in place, so the images reference stays the same
        // object. notifyDataSetChanged then rebinds every visible row.
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }
}

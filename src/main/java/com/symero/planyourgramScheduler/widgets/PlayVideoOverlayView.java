/*
 * Transparent overlay that puts a play button over a media item. The constructor inflates the
 * overlay layout into this view and binds its play image. bindMedia then decides per item whether
 * that button shows: it is visible and wired to a click listener only for video media, and hidden
 * otherwise.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.diff.ProductTagClickListener;
import app.functions.MediaClickCallback;
import app.ui.view.ViewFinder;
import app.databinding.PairViewBinding;
import app.workspace.ScheduleMedia;

import com.symero.planyourgramScheduler.R;

public final class PlayVideoOverlayView extends FrameLayout {
    public static final int DEFAULT_VALUE;
    /**
     * Stored and exposed through getOnPlayClick and setOnPlayClick; it stays null until a caller
     * sets it.
     */
    public MediaClickCallback onPlayClickListener;
    public final PairViewBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public PlayVideoOverlayView(Context context) {
        super(context, null, 0);

        setBackgroundColor(Color.TRANSPARENT);
        com.bumptech.glide.c_2.l(this).inflate(R.layout.overlay_play_video_view, this);

        ImageView playButton = (ImageView) ViewFinder.findChildView(R.id.iv_play, this);
        // A layout without iv_play fails at construction, with the resource name in the message,
        // instead of failing later on a null view.
        if (playButton == null) {
            String resourceName = getResources().getResourceName(R.id.iv_play);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new PairViewBinding(this, playButton);
    }

    public final void bindMedia(ScheduleMedia media) {
        PairViewBinding pairViewBinding = this.binding;
        // Non-video media hides the button and leaves any earlier click listener in place, but a
        // GONE view receives no clicks. Video media shows the button and installs a fresh listener
        // holding this overlay and the media item.
        if (!media.isVideoRes) {
            ((ImageView) pairViewBinding.secondView).setVisibility(View.GONE);
        } else {
            ((ImageView) pairViewBinding.secondView).setVisibility(View.VISIBLE);
            ((ImageView) pairViewBinding.secondView).setOnClickListener(new ProductTagClickListener(3, this, media));
        }
    }

    public final MediaClickCallback getOnPlayClick() {
        return this.onPlayClickListener;
    }

    public final void setOnPlayClick(MediaClickCallback onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }
}

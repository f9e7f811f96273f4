/*
 * A click handler shared by the three tappable views of a media row, where type picks the action.
 * Type 0 selects the tapped media in the view model at the holder's current adapter position, then
 * opens it as a video or an image by its url. Type 1 sends the media id and url to
 * onMediaTextClick, and any other type sends them to onMediaButtonClick. Each branch casts the
 * holder's listener to CreatePageActivity, so that listener must be that activity or a
 * ClassCastException is thrown on the first tap.
 */
package app.createpage.adapter;

import android.view.View;

import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;

import draft.media.DraftMedia;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 selects and opens the media, 1 routes to the text action, and any other value routes to
     * the button action.
     */
    public final int type;

    public final DraftMedia item;
    public final MediaViewHolder holder;

    /**
     * The two-argument form always sets type 0, the open-media action.
     */
    public ItemClickListener(DraftMedia draftMedia, MediaViewHolder mediaViewHolder) {
        this.type = 0;
        this.item = draftMedia;
        this.holder = mediaViewHolder;
    }

    /**
     * MediaViewHolder passes 1 for the info text and 2 for the cross-post image.
     */
    public ItemClickListener(MediaViewHolder mediaViewHolder, DraftMedia draftMedia, int type) {
        this.type = type;
        this.holder = mediaViewHolder;
        this.item = draftMedia;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MediaViewHolder mediaViewHolder = this.holder;
        DraftMedia draftMedia = this.item;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(draftMedia, "$item");
                Intrinsics.checkNotNullParameter(mediaViewHolder, "this$0");
                boolean isVideo = draftMedia.isVideoRes;
                String url = draftMedia.url;
                MediaActionListener mediaActionListener = mediaViewHolder.listener;
                // The media tapped is the selected one: the alt-text, effects and Linktree blocks act on it, the rearrange page marks it.
                ((CreatePageActivity) mediaActionListener).getViewModel().selectMediaAt(mediaViewHolder.getBindingAdapterPosition());
                // The isVideo flag alone decides which opener gets the same url.
                if (isVideo) {
                    ((CreatePageActivity) mediaActionListener).openVideo(url);
                    return;
                } else {
                    ((CreatePageActivity) mediaActionListener).openImage(url);
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(mediaViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(draftMedia, "$item");
                int textMediaId = draftMedia.mediaId;
                ((CreatePageActivity) mediaViewHolder.listener).onMediaTextClick(textMediaId, draftMedia.url);
                return;
            // Reached by type 2 and by any value other than 0 and 1.
            default:
                Intrinsics.checkNotNullParameter(mediaViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(draftMedia, "$item");
                int buttonMediaId = draftMedia.mediaId;
                ((CreatePageActivity) mediaViewHolder.listener).onMediaButtonClick(buttonMediaId, draftMedia.url);
                return;
        }
    }

}

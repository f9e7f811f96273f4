/*
 * Binds one draft media row: its preview image, an error icon and three click targets. bindMedia
 * loads the preview and gives the media image, the info text and the crossPostText image each an
 * ItemClickListener of type 0, 1 and 2. bindError shows or hides the error icon and gives it a
 * ClickDispatcher that carries the error. The binding field names do not match the views' roles:
 * crossPostSwitch is null-checked as ivError, and groupFacebook as ivMedia.
 */
package app.createpage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError;
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.DraftMedia$TransformOptions;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.FacebookCrossPostBinding;

import draft.media.DraftMedia;

import app.crop.PostCropTransformation;
import app.grid.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final FacebookCrossPostBinding binding;
    /**
     * This is the TitleListener given to the constructor; ItemClickListener casts it to
     * CreatePageActivity.
     */
    public final MediaActionListener listener;

    public MediaViewHolder(FacebookCrossPostBinding facebookCrossPostBinding, TitleListener titleListener) {
        super(facebookCrossPostBinding.getRoot());
        this.binding = facebookCrossPostBinding;
        this.listener = titleListener;
    }

    /**
     * A null error hides the icon but still sets a click listener that carries null.
     */
    public final void bindError(MediaMetaDataError mediaMetaDataError) {
        FacebookCrossPostBinding facebookCrossPostBinding = this.binding;
        AppCompatImageView appCompatImageView = (AppCompatImageView) facebookCrossPostBinding.crossPostSwitch;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivError");
        // GONE rather than INVISIBLE, so the icon takes no space when there is no error.
        appCompatImageView.setVisibility(mediaMetaDataError != null ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) facebookCrossPostBinding.crossPostSwitch).setOnClickListener(new ClickDispatcher(16, this, mediaMetaDataError));
    }

    /**
     * The listeners are built again on every bind, so each one captures the item currently shown
     * rather than an item from a recycled row.
     */
    public final void bindMedia(DraftMedia draftMedia) {
        DraftMedia$TransformOptions transformOptions = draftMedia.transformOptions;
        FacebookCrossPostBinding facebookCrossPostBinding = this.binding;
        String previewUrl = draftMedia.urlPreview;
        // With transform options the preview goes through Glide with PostCropTransformation and skips
        // the cached loader; without them it uses the plain cached load.
        if (transformOptions != null) {
            com.bumptech.glide.Glide.with(((AppCompatImageView) facebookCrossPostBinding.groupFacebook).getContext()).load(previewUrl).apply(new com.bumptech.glide.request.RequestOptions().transform(new PostCropTransformation(draftMedia.transformOptions))).into((AppCompatImageView) facebookCrossPostBinding.groupFacebook);
        } else {
            AppCompatImageView appCompatImageView = (AppCompatImageView) facebookCrossPostBinding.groupFacebook;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMedia");
            MediaUtils.loadImageCached(appCompatImageView, previewUrl);
        }
        ((AppCompatImageView) facebookCrossPostBinding.groupFacebook).setOnClickListener(new ItemClickListener(draftMedia, this));
        ((TextView) facebookCrossPostBinding.infoIcon).setOnClickListener(new ItemClickListener(this, draftMedia, 1));
        ((AppCompatImageView) facebookCrossPostBinding.crossPostText).setOnClickListener(new ItemClickListener(this, draftMedia, 2));
    }

}

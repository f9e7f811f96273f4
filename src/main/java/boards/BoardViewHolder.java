/*
 * Draws one board row's selection state and wires its click area: bind swaps the row and icon
 * backgrounds between selected and unselected drawables and installs a click listener carrying
 * this holder, the selection flag and the board id.
 */
package boards;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.MediaPreviewItemBinding;

import teamsettings.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class BoardViewHolder extends RecyclerView.ViewHolder {
    public final MediaPreviewItemBinding binding;
    public final BoardCallback callback;
    public static final int VIEW_TYPE = 0;

    public BoardViewHolder(MediaPreviewItemBinding binding, BoardCallback boardCallback) {
        super(binding.rootLayout);
        Intrinsics.checkNotNullParameter(boardCallback, "callback");
        this.binding = binding;
        this.callback = boardCallback;
    }

    public final void bind(String boardId, boolean isSelected) {
        MediaPreviewItemBinding mediaPreviewItemBinding = this.binding;
        mediaPreviewItemBinding.rootLayout.setBackgroundResource(isSelected ? R.drawable.bg_selected_product_tag : R.drawable.ripple_bg_border_gray_12dp);
        mediaPreviewItemBinding.previewImage.setBackgroundResource(isSelected ? R.drawable.ic_selected_product_tag : R.drawable.ic_add_tag_gray);
        // A new listener is made on every bind and replaces the previous one, so a click always
        // sees the flag and id from the latest bind.
        final ItemClickListener itemClickListener = new ItemClickListener(this, isSelected, boardId);
        mediaPreviewItemBinding.clickArea.setOnClickListener(itemClickListener);
    }
}

/*
 * Row holder for a playlist item that keeps its view binding and the callback, and switches the
 * row between its selected and unselected looks.
 */
package app.ui.youtube;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.IconTextBinding;

import androidx.core.content.ContextCompat;

public final class YoutubePlaylistHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final IconTextBinding binding;
    public final YoutubePlaylistCallback callback;

    public YoutubePlaylistHolder(IconTextBinding binding, YoutubePlaylistCallback callback) {
        super(binding.rootFrame);
        this.binding = binding;
        this.callback = callback;
    }

    public final void setSelected(boolean isSelected) {
        View ivSelected = binding.iconView;
        // Unselected rows hide the icon with GONE and clear the background to null. This is needed
        // because a recycled holder would otherwise keep a previous row's selected look.
        ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        Drawable drawable = null;
        if (isSelected) {
            drawable = ContextCompat.getDrawable(
                    itemView.getContext(),
                    R.drawable.bg_youtube_category_selected
            );
        }
        binding.getRoot().setBackground(drawable);
    }
}

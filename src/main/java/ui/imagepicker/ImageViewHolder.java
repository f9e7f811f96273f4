/*
 * Keeps a grid cell's thumbnail, dimming overlay, selection mark and file type label, found once
 * by id for ImageAdapter to bind.
 */
package ui.imagepicker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

  public final ImageView thumbnail;

  /**
   * Both overlays are plain views that ImageAdapter drives only through alpha: 0.5 and 0.9 when
   * the cell is selected, 0 otherwise.
   */
  public final View alphaOverlay;
  public final View selectOverlay;
  public final TextView fileTypeIndicator;

  public ImageViewHolder(View itemView) {
    super(itemView);
    // The item layout's root is expected to be a FrameLayout
    FrameLayout container = (FrameLayout) itemView;
    // The FrameLayout cast above throws if the row's root is another view type, even though the
    // container is never stored.
    thumbnail = (ImageView) itemView.findViewById(R.id.image_view);
    alphaOverlay = itemView.findViewById(R.id.view_alpha);
    selectOverlay = itemView.findViewById(R.id.image_view_select);
    fileTypeIndicator = (TextView) itemView.findViewById(R.id.ef_item_file_type_indicator);
  }
}

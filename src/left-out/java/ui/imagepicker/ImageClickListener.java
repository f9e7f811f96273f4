/*
 * Handles a tap on one grid cell, using the selection state and position captured when the cell
 * was bound. A video is first checked against the adapter's duration limit. A video that is too
 * long shows a toast, and one whose length can't be read is refused with no message. After that, a
 * selected item is removed, or an unselected one is added if the presenter allows it; either
 * change runs as an ImageUpdateTask through the adapter's runAndRefresh.
 */
package ui.imagepicker;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.picker.model.Image;
import com.symero.planyourgramScheduler.R;

import imagepicker.ImagePickerPresenter;

import java.io.File;

import pickerutils.BasePromptOption;

public final class ImageClickListener implements View.OnClickListener {
  public final ImageViewHolder holder;
  public final Image image;
  public final boolean selected;
  public final int position;
  public final ImageAdapter adapter;

  public ImageClickListener(ImageAdapter imageAdapter, Image image, ImageViewHolder holder, boolean selected, int position) {
    adapter = imageAdapter;
    this.image = image;
    this.holder = holder;
    this.selected = selected;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    boolean shouldProceed = true;

    // Validate Video Duration before allowing selection
    if (BasePromptOption.isVideo(image)) { // Check if the item is a video
      Context context = holder.fileTypeIndicator.getContext();
      // The retriever is released in finally even when reading fails. Any failure, including a
      // missing duration that makes parseLong throw, leaves the tap ignored.
      try {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long videoDurationMs;
        try {
          retriever.setDataSource(context, Uri.fromFile(new File(image.getPath())));
          videoDurationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
          retriever.release();
        }

        long maxAllowed = adapter.maxVideoDurationMs;
        // The limit is inclusive. With a 60000 ms limit, a 60000 ms video passes and a 60001 ms
        // video is refused.
        if (videoDurationMs > maxAllowed) {
          Toast.makeText(context, R.string.ef_msg_limit_video_long, Toast.LENGTH_SHORT).show();
          shouldProceed = false;
        } else if (videoDurationMs <= maxAllowed) {
          shouldProceed = true;
        }
      } catch (Exception e) {
        shouldProceed = false;
      }
    }

    if (!shouldProceed) {
      return;
    }

    ImagePickerPresenter selectionManager = adapter.selectionManager;
    // The presenter is asked on every tap, but its answer only gates adding. Deselecting always
    // goes ahead.
    boolean isSelectEnabled = selectionManager.canAddImage(selected);
    if (selected) {
      adapter.runAndRefresh(new ImageUpdateTask(adapter, image, position, 2));
    } else if (isSelectEnabled) {
      adapter.runAndRefresh(new ImageUpdateTask(adapter, image, position, 1));
    }
  }
}

/*
 * Shows the picker's grid of images and videos and marks each one whose path matches an entry in
 * the selection list. Binding loads each thumbnail and labels GIFs and videos; a video's label is
 * its MM:SS length, read from the file. Binding also dims selected cells and attaches an
 * ImageClickListener. That listener hands an ImageUpdateTask to runAndRefresh, which edits
 * selectedImages and then notifies the picker controller. The controller refreshes its shown
 * selection and, depending on the return mode, may finish the pick at once.
 */
package ui.imagepicker;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.p2_2;

import com.google.firebase.remoteconfig.internal.d_2;
import com.picker.features.ImagePickerConfig;
import com.picker.features.ReturnMode;
import com.picker.features.common.BaseConfig;
import com.picker.features.imageloader.ImageType;
import com.picker.model.Image;
import com.symero.planyourgramScheduler.R;

import imagepicker.ImagePickerController;
import imagepicker.ImagePickerPresenter;
import imagepicker.ImagePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import loaders.ImageLoader;
import pickerutils.BasePromptOption;

public final class ImageAdapter extends BaseImageAdapter {

  /**
   * Items shown in the grid, in display order; RecyclerView positions index straight into this
   * list.
   */
  public final ArrayList images = new ArrayList();
  /**
   * Current selection. Binding checks membership by path, while ImageUpdateTask adds and removes
   * the Image objects themselves.
   */
  public final ArrayList selectedImages = new ArrayList();

  public final ImagePickerPresenter selectionManager;

  public final long maxVideoDurationMs;
  public d_2 pickerRef;

  /**
   * The given selection is copied into this adapter's own list, so adding or removing here leaves
   * the caller's list as it was. The first duration argument becomes the video length limit, in
   * milliseconds, that ImageClickListener checks.
   */
  public ImageAdapter(Context c, ImageLoader imageLoader, ArrayList selectedImages, ImagePickerPresenter imageManager, long maxVideoDurationInMillis, long maxVideoDurationInMillis2) {
    super(c, imageLoader);
    selectionManager = imageManager;
    maxVideoDurationMs = maxVideoDurationInMillis;

    if (selectedImages != null && !selectedImages.isEmpty()) {
      this.selectedImages.addAll(selectedImages);
    }
  }

  @Override
  public final p2_2 onCreateViewHolder(ViewGroup parent, int type) {
    return new ImageViewHolder(inflater.inflate(R.layout.ef_imagepicker_item_image, parent, false));
  }

  @Override
  public final void onBindViewHolder(p2_2 holder, int position) {
    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

    Image image = (Image) images.get(position);

    // A cell counts as selected when any selected entry has the same path, so a different Image
    // object for the same file still matches.
    boolean isSelected = false;
    Iterator iterator = selectedImages.iterator();
    String path = image.getPath();
    Object next;

    while (iterator.hasNext()) {
      next = iterator.next();
      if (((Image) next).getPath().equals(path)) {
        isSelected = true;
        break;
      }
    }

    imageLoader.load(image.getPath(), imageViewHolder.thumbnail, ImageType.GALLERY);
    boolean shouldShowIndicator = false;
    String indicatorText = "";

    // The extension match ignores case, so a file ending in .GIF is labelled as well.
    if (BasePromptOption.getExtension(image.getPath()).equalsIgnoreCase("gif")) {
      shouldShowIndicator = true;
      indicatorText = context.getResources().getString(R.string.ef_gif);
    }

    // Videos get the generic video label first. That label stays if reading the duration fails for
    // any reason, because the exception is swallowed.
    if (BasePromptOption.isVideo(image)) {
      shouldShowIndicator = true;
      indicatorText = context.getResources().getString(R.string.ef_video);

      Context context = imageViewHolder.fileTypeIndicator.getContext();
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
        retriever.setDataSource(context, Uri.fromFile(new File(image.getPath())));

        long videoDurationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

        // Milliseconds become whole seconds, with the remainder dropped. For example, 125900 ms
        // becomes 125 s, which is split into 2 minutes and 5 seconds and shown as 02:05.
        videoDurationMs /= 1000;
        // Format as MM:SS
        long minutes = videoDurationMs / 60;
        long seconds = videoDurationMs % 60;
        String formattedTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);

        indicatorText = formattedTime;
      } catch (Exception e) {
      } finally {
        // Release has its own try, so a failure while freeing the retriever does not escape the
        // bind call.
        try {
          retriever.release();
        } catch (Exception ignored) {
        }
      }
    }

    imageViewHolder.fileTypeIndicator.setText(indicatorText);
    // Only GIFs and videos show the label; other items hide it with GONE.
    imageViewHolder.fileTypeIndicator.setVisibility(shouldShowIndicator ? View.VISIBLE : View.GONE);

    // A selected cell gets a half-opaque dimming layer and a nearly opaque selection mark. An
    // unselected cell hides both by setting their alpha to zero.
    imageViewHolder.alphaOverlay.setAlpha(isSelected ? 0.5F : 0.0F);
    imageViewHolder.selectOverlay.setAlpha(isSelected ? 0.9F : 0.0F);

    // The listener keeps the selection state and position from this bind. A later change therefore
    // needs a rebind, which the notifyItemChanged call in ImageUpdateTask causes.
    imageViewHolder.itemView.setOnClickListener(new ImageClickListener(this, image, imageViewHolder, isSelected, position));
  }

  @Override
  public final int getItemCount() {
    return images.size();
  }

  public final void runAndRefresh(Runnable task) {
    // The selection edit runs first, so the controller and view below see the updated list. With
    // no pickerRef set, only the edit happens.
    task.run();
    d_2 pickerRef = this.pickerRef;
    if (pickerRef != null) {
      ArrayList selectedImages = this.selectedImages;
      // The c and d fields of pickerRef are cast to the controller and the config, so they must
      // hold those types.
      ImagePickerController controller = (ImagePickerController) pickerRef.c;
      BaseConfig config = (ImagePickerConfig) pickerRef.d;
      controller.onSelectionUpdated();
      ImagePickerView pickerView = controller.pickerView;
      ImageAdapter imageAdapter = controller.recyclerViewManager.imageAdapter;
      if (imageAdapter == null) {
        throw new IllegalStateException("Must call setupAdapters first!");
      }
      pickerView.showSelectedImages(imageAdapter.selectedImages);
      ReturnMode returnMode = config.getReturnMode();
      // In ALL or GALLERY_ONLY return mode, any edit that leaves the selection non-empty completes
      // the pick. A single tap on an unselected image therefore returns it at once.
      if ((returnMode == ReturnMode.ALL || returnMode == ReturnMode.GALLERY_ONLY) && !selectedImages.isEmpty()) {
        controller.completeSelection();
      }
    }
  }
}

/*
 * Binds a list of item groups to folder rows. Each row shows its group's first item as the
 * thumbnail, the group's name and its item count, and a tap reports that group to the callback.
 * Rows are inflated from the folder item layout into FolderViewHolder. The row count follows the
 * folders list, which callers fill before the list is shown.
 */
package ui.imagepicker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.p2_2;

import com.google.firebase.remoteconfig.internal.d_2;
import com.picker.features.imageloader.ImageType;
import com.picker.model.Image;
import com.symero.planyourgramScheduler.R;

import app.survey.model.ItemGroup;

import java.util.ArrayList;

import listeners.ActionListener;
import loaders.ImageLoader;

public final class FolderAdapter extends BaseImageAdapter {
  /**
   * Untyped list of ItemGroup entries; the bind step casts each one, so anything else stored here
   * fails only when its row is bound.
   */
  public final ArrayList folders = new ArrayList();

  public final ActionListener callback;

  public FolderAdapter(Context c, ImageLoader imageLoader, d_2 callback) {
    super(c, imageLoader);
    this.callback = callback;
  }

  @Override
  public final p2_2 onCreateViewHolder(ViewGroup parent, int type) {
    return new FolderViewHolder(inflater.inflate(R.layout.ef_imagepicker_item_folder, parent, false));
  }

  @Override
  public final void onBindViewHolder(p2_2 holder, int position) {
    FolderViewHolder folderViewHolder = (FolderViewHolder) holder;

    ItemGroup folder = (ItemGroup) folders.get(position);
    // The first item is the cover, so every group must hold at least one item or get(0) throws
    // during binding.
    Image image = (Image) folder.items.get(0);
    imageLoader.load(image.getPath(), folderViewHolder.thumbnail, ImageType.FOLDER);

    String name = folder.name;
    folderViewHolder.name.setText(name);

    // The count is the group's full item list size, shown as plain digits, e.g. 12 items shows
    // "12".
    int numberOfImages = folder.items.size();
    folderViewHolder.count.setText(String.valueOf(numberOfImages));

    folderViewHolder.itemView.setOnClickListener(v -> callback.onFolderClick(folder));
  }

  @Override
  public final int getItemCount() {
    return folders.size();
  }
}

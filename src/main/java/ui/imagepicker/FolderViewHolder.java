/*
 * Keeps a folder row's thumbnail, name and count views, found once by id so that binding does not
 * search the layout each time.
 */
package ui.imagepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {

  public final ImageView thumbnail;
  public final TextView name;
  public final TextView count;

  public FolderViewHolder(View itemView) {
    super(itemView);
    // These casts fail when the holder is built if the layout's ids point to other view types.
    thumbnail = (ImageView) itemView.findViewById(R.id.image);
    name = (TextView) itemView.findViewById(R.id.tv_name);
    count = (TextView) itemView.findViewById(R.id.tv_number);
  }
}

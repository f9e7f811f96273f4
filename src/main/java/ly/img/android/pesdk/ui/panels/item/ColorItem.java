/*
 * A list item for picking a color, wrapping a ColorAsset that decides equality, hash code and the
 * thumbnail. The thumbnail is built in memory as a one-pixel bitmap of the asset color rather than
 * from an image source. Parcelling appends the asset after the base name and thumbnail fields.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

/**
 * Item for color selection options, holding a ColorAsset.
 */
public class ColorItem extends AbstractItem {

  public static final Parcelable.Creator<ColorItem> CREATOR =
      new ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator(28);
  private ColorAsset data;

  /**
   * Create a new ColorItem with name
   *
   * @param name name of the color
   */
  public ColorItem(String name, ColorAsset data) {
    super(name);
    this.data = data;
  }

  /**
   * Create a new ColorItem with name
   *
   * @param nameRes name of the color
   */
  public ColorItem(int nameRes, ColorAsset data) {
    super(nameRes);
    this.data = data;
  }

  /**
   * Create a ColorItem from parcel
   *
   * @param in source parcel
   */
  public ColorItem(Parcel in) {
    super(in);
    data = in.readParcelable(ColorAsset.class.getClassLoader());
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_color;
  }

  @NonNull
  @Override
  public Class<? extends ly.img.android.pesdk.ui.adapter.c_2> getViewHolderClass() {
    return ColorViewHolder.class;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ColorItem)) {
      return false;
    }
    final ColorAsset inData = ((ColorItem) o).data;
    // Two items are equal exactly when their assets are equal; the name is not compared, matching
    // hashCode below.
    return data.equals(inData);
  }

  @Override
  public boolean hasStaticThumbnail() {
    return false;
  }

  @Override
  public Bitmap getThumbnailBitmap(final int size) {
    final int[] colors = new int[2];
    colors[0] = colors[1] = data.getColor();
    // For example, an opaque red asset gives a 1x1 ARGB_8888 bitmap holding that one pixel,
    // whatever size was requested.
    return Bitmap.createBitmap(colors, 1, 1, Bitmap.Config.ARGB_8888);
  }

  @Override
  public Bitmap getThumbnailBitmap() {
    return getThumbnailBitmap(1);
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public int hashCode() {
    return data.hashCode();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    // Written through getData, so a subclass that overrides it decides which asset is parcelled;
    // the parcel constructor reads it back last, after the base fields.
    dest.writeParcelable(getData(), flags);
  }

  public ColorAsset getData() {
    return data;
  }

}

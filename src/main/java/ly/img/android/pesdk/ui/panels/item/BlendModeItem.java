package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.ui.viewholder.BlendModeViewHolder;

/**
 * Item to hold available blend mode. The id of this item is used to identify the selected option.
 */
public class BlendModeItem extends AbstractIdItem {

  public static final Parcelable.Creator<BlendModeItem> CREATOR =
      new ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator(25);
  protected BlendMode mode;

  /**
   * Create a new BlendModeItem, the ID is generated from the blend mode
   *
   * @param nameRes res id of the display name of this item
   * @param mode    the blend mode represented by this item
   */
  public BlendModeItem(final int nameRes, final BlendMode mode) {
    // The id is the enum constant's name, so two items for the same mode share an id.
    super(mode.name(), nameRes);
    this.mode = mode;
  }

  /**
   * Create a new BlendModeItem with custom ID
   *
   * @param id   the ID of the item
   * @param mode the blend mode represented by this item
   */
  public BlendModeItem(final String id, final BlendMode mode) {
    super(id);
    this.mode = mode;
  }

  /**
   * Create new BlendModeItem from parcel
   *
   * @param in parcel to read data from
   */
  public BlendModeItem(Parcel in) {
    super(in);
    int index = in.readInt();
    // -1 marks a null mode; any other value is an index into BlendMode.values().
    this.mode = index == -1 ? null : BlendMode.values()[index];
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_blend_mode;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @NonNull
  @Override
  public Class<? extends ly.img.android.pesdk.ui.adapter.c_2> getViewHolderClass() {
    return BlendModeViewHolder.class;
  }

  /**
   * Returns the blend mode represented by this item
   *
   * @return the blend mode represented by this item
   */
  public BlendMode getMode() {
    return mode;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    // Equality compares the mode only, so items with the same mode but different ids are equal.
    return mode == ((BlendModeItem) o).mode;
  }

  @Override
  public int hashCode() {
    return mode != null ? mode.hashCode() : 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Written by ordinal, so reordering the BlendMode constants changes what old parcels read back
    // as.
    dest.writeInt(mode == null ? -1 : mode.ordinal());
  }
}

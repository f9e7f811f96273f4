/*
 * Configures which crop aspect choices the crop UI offers and when the crop tool is forced to
 * show. The default list starts with a reset item, then free crop and square. Three
 * ToggleAspectItem pairs follow, each bundling an aspect with its inverse. The list and the
 * force-crop mode are written to a Parcel and read back in the same order, with the mode stored as
 * its enum ordinal.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.R;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;
import ly.img.android.pesdk.ui.panels.item.CropAspectItem;
import ly.img.android.pesdk.ui.panels.item.CropResetItem;
import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class UiConfigAspect extends Settings<UiConfigAspect.Event> {
  public static final Parcelable.Creator<UiConfigAspect> CREATOR = new MultiTypeParcelCreator(11);
  private DataSourceIdItemList<CropAspectItem> aspectList;
  /**
   * Defaults to showing the tool only when the crop is unmatched.
   */
  private ForceCrop forceCropMode = ForceCrop.SHOW_TOOL_WHEN_CROP_UNMATCHED;

  public UiConfigAspect() {
    super(Event.class);
    aspectList = new DataSourceIdItemList<>();
    aspectList.add(new CropResetItem());
    aspectList.add(new CropAspectItem("imgly_crop_free", R.string.pesdk_transform_button_freeCrop, ImageSource.create(R.drawable.imgly_icon_custom_crop)));
    aspectList.add(new CropAspectItem("imgly_crop_1_1", R.string.pesdk_transform_button_squareCrop));
    // Each toggle groups two CropAspectItem entries, such as 16_9 with 9_16, into a single list
    // entry.
    aspectList.add(new ToggleAspectItem(
      new CropAspectItem("imgly_crop_16_9"),
      new CropAspectItem("imgly_crop_9_16"))
    );
    aspectList.add(new ToggleAspectItem(
      new CropAspectItem("imgly_crop_4_3"),
      new CropAspectItem("imgly_crop_3_4"))
    );
    aspectList.add(new ToggleAspectItem(
      new CropAspectItem("imgly_crop_3_2"),
      new CropAspectItem("imgly_crop_2_3"))
    );
  }

  @Override
  public boolean hasChanges() {
    return false;
  }

  @Override
  public boolean hasNonDefaults() {
    return false;
  }

  public DataSourceIdItemList<CropAspectItem> getAspectList() {
    return aspectList;
  }

  public ForceCrop getForceCropMode() {
    return forceCropMode;
  }

  /**
   * Clears first, then appends every given list in argument order, so passing a first and a second
   * list yields the first's items followed by the second's. Calling it with no lists leaves the
   * list empty. Returns this for chaining.
   */
  public UiConfigAspect setAspectList(List<CropAspectItem>... aspectList) {
    this.aspectList.clear();
    for (List<CropAspectItem> list : aspectList) {
      this.aspectList.addAll(list);
    }
    return this;
  }

  public void setForceCropMode(ForceCrop forceCropMode) {
    this.forceCropMode = forceCropMode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeList(this.aspectList);
    // Stored as an ordinal, so reordering the ForceCrop constants would change what existing
    // parcels decode to.
    dest.writeInt(this.forceCropMode.ordinal());
  }

  public UiConfigAspect setAspectList(List<CropAspectItem> items) {
    this.aspectList.set(items);
    return this;
  }

  public UiConfigAspect setAspectList(CropAspectItem... items) {
    this.aspectList.set(Arrays.asList(items));
    return this;
  }

  public UiConfigAspect(Parcel in) {
    super(in);
    this.aspectList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, CropAspectItem.class.getClassLoader());
    int tmpForceCropMode = in.readInt();
    // Indexes values() with the stored ordinal; a value outside 0 to 2 throws
    // ArrayIndexOutOfBoundsException.
    this.forceCropMode = ForceCrop.values()[tmpForceCropMode];
  }

  public static enum Event {
    CONFIG_DIRTY;
  }

  /**
   * Three modes for showing the crop tool; their declaration order is part of the parcel format.
   */
  public static enum ForceCrop {
    SHOW_TOOL_NEVER, SHOW_TOOL_WHEN_CROP_UNMATCHED, SHOW_TOOL_ALWAYS
  }
}

/*
 * Configures the overlay tool's UI with two lists: the overlay images to pick from, which start
 * empty, and the blend modes offered. The blend mode list defaults to nine BlendModeItem entries,
 * each pairing a label string with a BlendMode. Each list has setters that replace its contents
 * through the existing list object, and overlays can also be built by joining several lists.
 * writeToParcel writes overlays before blend modes, and the Parcel constructor reads them in that
 * order.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.R;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class UiConfigOverlay extends Settings<UiConfigOverlay.Event> {
  public static final Parcelable.Creator<UiConfigOverlay> CREATOR = new MultiTypeParcelCreator(17);
  private DataSourceIdItemList<OverlayItem> overlayList;
  private DataSourceIdItemList<BlendModeItem> blendModeList;

  public UiConfigOverlay() {
    super(Event.class);
    overlayList = new DataSourceIdItemList<>();
    blendModeList = new DataSourceIdItemList<>();
    // Default blend modes in insertion order, starting with NORMAL and ending with COLOR_BURN.
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeNormal, BlendMode.NORMAL));
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeMultiply, BlendMode.MULTIPLY));
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeOverlay, BlendMode.OVERLAY));
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeScreen, BlendMode.SCREEN));
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeLighten, BlendMode.LIGHTEN));
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeSoftLight, BlendMode.SOFT_LIGHT));
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeHardLight, BlendMode.HARD_LIGHT));
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeDarken, BlendMode.DARKEN));
    blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeColorBurn, BlendMode.COLOR_BURN));
  }

  @Override
  public boolean hasChanges() {
    return false;
  }

  @Override
  public boolean hasNonDefaults() {
    return false;
  }

  public DataSourceIdItemList<BlendModeItem> getBlendModeList() {
    return blendModeList;
  }

  public DataSourceIdItemList<OverlayItem> getOverlayList() {
    return overlayList;
  }

  /**
   * Replaces the contents through the existing list's set; the field's instance is unchanged.
   */
  public void setBlendModeList(List<BlendModeItem> blendModeList) {
    this.blendModeList.set(blendModeList);
  }

  public void setOverlayList(OverlayItem... overlayList) {
    this.overlayList.set(Arrays.asList(overlayList));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Write order must match the reads in the Parcel constructor: overlays first, then blend
    // modes.
    dest.writeList(this.overlayList);
    dest.writeList(this.blendModeList);
  }

  public void setBlendModeList(BlendModeItem... blendModeList) {
    this.blendModeList.set(Arrays.asList(blendModeList));
  }

  public void setOverlayList(List<OverlayItem> overlayList) {
    this.overlayList.set(overlayList);
  }

  /**
   * Clears first, then appends each list in argument order; with no arguments the overlay list
   * ends up empty.
   */
  public void setOverlayList(List<OverlayItem>... overlayList) {
    this.overlayList.clear();
    for (List<OverlayItem> list : overlayList) {
      this.overlayList.addAll(list);
    }
  }

  public UiConfigOverlay(Parcel in) {
    super(in);
    // Reads overlayList first to match writeToParcel. Swapping these two lines would rebuild each
    // list from the other's data.
    this.overlayList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, OverlayItem.class.getClassLoader());
    this.blendModeList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, BlendModeItem.class.getClassLoader());
  }

  public static enum Event {
    CONFIG_DIRTY;
  }
}

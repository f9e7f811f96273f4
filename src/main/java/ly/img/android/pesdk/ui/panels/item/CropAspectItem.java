package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.viewholder.CropViewHolder;

/**
 * Item to hold crop selection definitions. The ID of the assets are the configuration keys.
 */
public class CropAspectItem extends AbstractIdItem {

  /**
   * Id of the free-crop item, which only the private constructor creates.
   */
  private static final String FREE_CROP_IDENTIFIER = "imgly_crop_free";

  public static final Parcelable.Creator<CropAspectItem> CREATOR
      = new Parcelable.Creator<CropAspectItem>() { // f_2(0), R8-merged, in no file
    @Override public CropAspectItem createFromParcel(Parcel source) { return new CropAspectItem(source); }
    @Override public CropAspectItem[] newArray(int size) { return new CropAspectItem[size]; }
  };

  /**
   * Create crop selection item for free crops.
   */
  private CropAspectItem() {
    super(FREE_CROP_IDENTIFIER, R.string.pesdk_transform_button_freeCrop);
  }

  /**
   * Create a new crop item for a given crop identifier id.
   *
   * @param id id of the crop item
   * @see AbstractIdItem#AbstractIdItem(String)
   */
  public CropAspectItem(final String id) {
    super(id);
  }

  /**
   * Create a new crop item for a given crop identifier id.
   *
   * @param id   id of the crop item
   * @param name name of the item
   * @see AbstractIdItem#AbstractIdItem(String, String)
   */
  public CropAspectItem(final String id, final String name) {
    super(id, name);
  }

  /**
   * Create a new crop item for a given crop identifier id, the display name and the thumbnail
   * bitmap.
   *
   * @param id              id of the crop item
   * @param nameRes         res of the display name of the item
   * @param thumbnailSource source to create a thumbnail preview for the item
   * @see AbstractItem#AbstractItem(String, ImageSource)
   * @see AbstractIdItem#AbstractIdItem(String, String, ImageSource)
   */
  public CropAspectItem(final String id, final int nameRes, final ImageSource thumbnailSource) {
    super(id, nameRes, thumbnailSource);
  }

  public CropAspectItem(final String id, final int nameRes) {
    super(id, nameRes);
  }

  /**
   * Create new CropAspectItem from parcel
   *
   * @param in parcel to read data from
   */
  public CropAspectItem(final Parcel in) {
    super(in);
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_crop;
  }

  @NonNull
  @Override
  public Class<? extends ly.img.android.pesdk.ui.adapter.c_2> getViewHolderClass() {
    return CropViewHolder.class;
  }

   @Override
  public boolean isSelectable() {
    return true;
  }

  /**
   * Returns the given name of the CropAspectAsset for the crop ratio
   *
   * @param cropAspectConfigMap the configuration source containing the free crop data
   * @return given name
   */
  public String getName(ConfigMap<CropAspectAsset> cropAspectConfigMap) {
    final String itemName = getName();
    // With no given name, the name is built from the asset ratio, for example a 16 by 9 asset
    // becomes "16 : 9", and stored for later calls.
    if (itemName == null) {
      CropAspectAsset asset = getData(cropAspectConfigMap);
      if (asset != null) {
        String newName = asset.getCropWidth() + " : " + asset.getCropHeight();
        setName(newName);
      }
    }
    // Still null when the map has no asset for this id.
    return super.getName();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the base data, including the id, is written; the asset is looked up again by id after
    // restore.
    super.writeToParcel(dest, flags);
    // we write the ID, so we may skip the native data
  }
}

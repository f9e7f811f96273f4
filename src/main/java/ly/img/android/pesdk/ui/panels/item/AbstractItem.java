package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * Base class of all item classes
 */
public abstract class AbstractItem implements
    DataSourceInterface {

  /**
   * Original size of the thumbnail bitmap
   */
  protected static final int ORIGINAL_THUMBNAIL_SIZE = -1;

  /**
   * Flavor key of the option list
   */
  public static final String FLAVOR_OPTION_LIST = "FLAVOR_OPTION_LIST";
  /**
   * Flavor key of a folder sub item in the option list
   */
  public static final String FLAVOR_OPTION_LIST_FOLDER_SUBITEM = "FLAVOR_OPTION_LIST_FOLDER_SUBITEM";
  /**
   * Flavor key of the quick option list
   */
  public static final String FLAVOR_QUICK_OPTION_LIST = "FLAVOR_QUICK_OPTION_LIST";
  /**
   * Flavor key of a folder sub item in the quick option list
   */
  public static final String FLAVOR_QUICK_OPTION_LIST_FOLDER_SUBITEM = "FLAVOR_QUICK_OPTION_LIST_FOLDER_SUBITEM";

  private ImageSource thumbnailSource;
  private String name;
  /**
   * Starts true so a new item is drawn on its first bind.
   */
  protected boolean isDirty = true;

  /**
   * Create empty item
   */
  public AbstractItem() {
  }

  /**
   * Create item with name only
   *
   * @param name the name of this item
   */
  public AbstractItem(String name) {
    this(name, null);
  }

  /**
   * Create item with a display name res id and a thumbnail source
   *
   * @param nameRes         res id of the display name of this item
   * @param thumbnailSource source to create thumbnail for this item
   */
  public AbstractItem(int nameRes, ImageSource thumbnailSource) {
    // The string is resolved at construction time, not on each getName call.
    this(editor.img.android.SdkContext.getResources().getString(nameRes), thumbnailSource);
  }

  /**
   * Create item with name res id only
   *
   * @param nameRes res id of the display name of this item
   */
  public AbstractItem(int nameRes) {
    this(editor.img.android.SdkContext.getResources().getString(nameRes), null);
  }

  /**
   * Create item with an optional name and an optional thumbnail source
   *
   * @param name the name of this item, can be null
   * @param thumbnailSource thumbnailSource source to create thumbnail for this item, can be null
   */
  public AbstractItem(String name, ImageSource thumbnailSource) {
    this.name = name;
    this.thumbnailSource = thumbnailSource;
  }

  /**
   * Create new item from parcel
   *
   * @param in parcel to read data from
   */
  public AbstractItem(Parcel in) {
    name = in.readString();
    thumbnailSource = in.readParcelable(ImageSource.class.getClassLoader());
  }

  /**
   * Returns a layout resource id for this item
   *
   * @return layout resource id belongs to the item
   */
  @LayoutRes
  @Override
  public abstract int getLayout();

  /**
   * Get a layout resource id for the given item
   *
   * @param flavor The flavour keyword for special layouts, can be null
   * @return layout resource id belongs to the item and flavour
   */
  @LayoutRes
  @Override
  public int getLayout(final String flavor) {
    return getLayout();
  }

  /**
   * Returns true if the item has a static thumbnail, so it will create thumbnail bitmap by itself
   *
   * @return true if item creates it's own thumbnail
   */
  public boolean hasStaticThumbnail() {
    // True only when a source was set; a resource id found later by getThumbnailSource does not
    // change that.
    return thumbnailSource != null;
  }



  @Override
  public void onBind(final View view) {
  }

  /**
   * The name of this item
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * Set the name of the item
   *
   * @param name name of this item
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   * Set the image source for this item
   *
   * @param imageSource image source to set.
   */
  public void setThumbnailSource(final ImageSource imageSource) {
    this.thumbnailSource = imageSource;
  }

  /**
   * Returns the image source for this item
   *
   * @return image source thumbnail of this item
   */
  public ImageSource getThumbnailSource() {
    // This check only passes with no source set, and getThumbnailResId returns 0 without a source,
    // so nothing is ever created here; it merely returns null.
    if (thumbnailSource == null && getThumbnailResId() != 0) {
      thumbnailSource = ImageSource.create(getThumbnailResId());
    }
    return thumbnailSource;
  }

  /**
   * Create a new thumbnail bitmap with the given size as width and height
   *
   * @param size width and height of the bitmap to create
   * @return created bitmap for the size
   * @see ImageSource#getBitmap(int, int, boolean)
   */
  private Bitmap createThumbnailBitmap(final int size) {
    // Returns null when there is no thumbnail source.
    return thumbnailSource != null ? thumbnailSource.getBitmap(size, size, false) : null;
  }

  /**
   * Returns a thumbnail bitmap with the given size as width and height
   *
   * @param size width and height of the bitmap to create
   * @return created bitmap for the size
   */
  public Bitmap getThumbnailBitmap(final int size) {
    return createThumbnailBitmap(size);
  }

  /**
   * Returns a thumbnail bitmap
   *
   * @return created bitmap
   */
  public Bitmap getThumbnailBitmap() {
    // ORIGINAL_THUMBNAIL_SIZE (-1) is passed as both width and height.
    return getThumbnailBitmap(ORIGINAL_THUMBNAIL_SIZE);
  }

  /**
   * Returns a thumbnail bitmap res id
   *
   * @return created bitmap res id
   */
  public
  @DrawableRes
  int getThumbnailResId() {
    // 0 means no drawable resource.
    if (thumbnailSource != null) {
      return thumbnailSource.getResourceId();
    }
    return 0;
  }

  /**
   * Returns the class of the view holder responsible for the item
   *
   * @return class of the view holder
   */
  @NonNull
  @Override
  public Class<? extends ly.img.android.pesdk.ui.adapter.k_2> getViewHolderClass() {
    return DefaultViewHolder.class;
  }

  /**
   * Returns true if this item component is clickable
   *
   * @return clickable flag
   */
  public boolean isClickable() {
    return true;
  }

  public boolean hasThumbnail() {
    return thumbnailSource != null;
  }

  @Override
  public boolean isDirty() {
    return isDirty;
  }

  @Override
  public void setDirtyFlag(boolean dirty) {
    this.isDirty = dirty;
  }

  /**
   * Redeclared abstract so that every concrete item must define its own equality.
   */
  @Override
  public abstract boolean equals(Object o);

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the parcel constructor: name, then thumbnail source.
    dest.writeString(name);
    dest.writeParcelable(thumbnailSource, flags);
  }

}

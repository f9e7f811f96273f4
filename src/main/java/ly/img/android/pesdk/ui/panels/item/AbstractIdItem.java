package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * Base class of all identifiable option items
 */
public abstract class AbstractIdItem extends AbstractItem {

  /**
   * Original size of the thumbnail bitmap
   */
  protected static final int ORIGINAL_THUMBNAIL_SIZE = -1;

  /**
   * Identity of the item: equals, hashCode and getData all key on this value.
   */
  protected final String id;

  /**
   * Create a new identifiable item with a unique id string only, without a display name
   *
   * @param id the unique id string related to this item
   */
  public AbstractIdItem(String id) {
    this(id, null);
  }

  /**
   * Create a new identifiable item with a unique id string and given display name
   *
   * @param id   the unique id string related to this item
   * @param name name of this item
   */
  public AbstractIdItem(String id, String name) {
    this(id, name, null);
  }

  /**
   * Create a new identifiable item with a unique id string, given display name res id and a
   * thumbnail source
   *
   * @param id              the unique id string related to this item
   * @param nameRes         res id of the display name of this item
   * @param thumbnailSource source to create thumbnail for this item
   */
  public AbstractIdItem(String id, int nameRes, ImageSource thumbnailSource) {
    // The name string is resolved once at construction, so later locale changes do not update it.
    this(id, editor.img.android.SdkContext.getResources().getString(nameRes), thumbnailSource);
  }

  /**
   * Create a new identifiable item with a unique id string and display name
   *
   * @param id      the unique id string related to this item
   * @param nameRes res id of the display name of this item
   */
  public AbstractIdItem(String id, int nameRes) {
    this(id, editor.img.android.SdkContext.getResources().getString(nameRes), null);
  }

  /**
   * Create a new identifiable item with a unique id string, given display name and a thumbnail source
   *
   * @param id              the unique id string related to this item
   * @param name            the display name of this item
   * @param thumbnailSource source to create thumbnail for this item
   */
  public AbstractIdItem(String id, String name, ImageSource thumbnailSource) {
    super(name, thumbnailSource);
    this.id = id;
  }

  /**
   * Create new item from parcel
   *
   * @param in parcel to read data from
   */
  public AbstractIdItem(Parcel in) {
    super(in);
    id = in.readString();
  }

  /**
   * Returns a unique id string for the item
   *
   * @return unique item id string
   */
  public String getId() {
    return id;
  }

  /**
   * Looks the asset up by this item's id; the result can be absent if the map has no entry for the
   * id.
   */
  public <T extends AbstractAsset> T getData(final ConfigMap<T> source) {
    return source.get(getId());
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    // Exact class match, so subclasses with the same id are never equal to each other.
    if (o == null || getClass() != o.getClass()) return false;

    final AbstractIdItem that = (AbstractIdItem) o;

    // Throws if this item's id is null.
    return getId().equals(that.getId());

  }

  @Override
  public int hashCode() {
    return getId().hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // The parent fields are written first, matching the read order of the parcel constructor:
    // name, thumbnail, then id.
    super.writeToParcel(dest, flags);
    dest.writeString(id);
  }

}

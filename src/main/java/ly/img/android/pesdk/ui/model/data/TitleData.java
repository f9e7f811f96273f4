/*
 * Holds a display title for an asset, given either as a string resource id or as literal text.
 * When an id is set, getName reads the string from resources on every call, and the stored name is
 * used only when the id is zero.
 */
package ly.img.android.pesdk.ui.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;

public class TitleData extends AbstractAsset {

  public static final Parcelable.Creator<TitleData> CREATOR = new MultiTypeParcelCreator(8);
  public String name;
  private int titleResId;

  public TitleData(String identifier, int titleResId) {
    super(identifier);
    this.titleResId = titleResId;
    this.name = SdkContext.getResources().getString(titleResId);
  }

  /**
   * Leaves titleResId at 0, so getName returns this literal name.
   */
  public TitleData(String identifier, String name) {
    super(identifier);
    this.name = name;
  }

  @Override
  public Class<? extends AbstractAsset> getConfigType() {
    return TitleData.class;
  }

  public String getName() {
    // Zero means no resource id was given, as with the String constructor.
    if (titleResId != 0 ) {
      return SdkContext.getResources().getString(titleResId);
    }
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Both fields are written so a copy keeps whichever form it had. The Parcel constructor reads
    // them in this order, after the superclass part.
    dest.writeInt(this.titleResId);
    dest.writeString(this.name);
  }

  public TitleData(Parcel in) {
    super(in);
    this.titleResId = in.readInt();
    this.name = in.readString();
  }
}

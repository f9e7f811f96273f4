/*
 * Asset that carries one BlendMode, written after the base fields as its ordinal. equals and
 * hashCode use only the runtime class and the mode, not the id.
 */
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.constant.BlendMode;
import kotlin.jvm.internal.Intrinsics;

public class BlendModeAsset extends AbstractAsset  {

  private final BlendMode blendMode;
  public static final Companion Companion = new Companion();
  // the Kotlin companion the class was compiled with (it has no members)
  public static final class Companion {}

  public BlendModeAsset (final String id,final  BlendMode mode){
    super(id);
    this.blendMode = mode;
  }

  public final BlendMode getBlendMode() {
    return this.blendMode;
  }

  public Class<?extends AbstractAsset> getConfigType() {
    return BlendModeAsset.class;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && Intrinsics.areEqual(this.getClass(), obj.getClass())) {
      BlendModeAsset other = (BlendModeAsset)obj;
      // Two assets with different ids but the same mode are equal.
      return this.blendMode == other.blendMode;
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    return this.blendMode.hashCode();
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);

    // The ordinal depends on the order of the BlendMode constants, so writer and reader must agree
    // on that order.
    dest.writeInt(this.blendMode.ordinal());

  }

  @Override
  public int describeContents() {
    return 0;
  }

  public BlendModeAsset(final Parcel parcel){
    super(parcel);

    final int ordinal = parcel.readInt();
    final BlendMode mode;
    // -1 falls back to NORMAL; any other value indexes values() and must be a valid ordinal, or an
    // ArrayIndexOutOfBoundsException is thrown.
    if(ordinal==-1){
      mode=BlendMode.NORMAL;
    }else{

      mode= BlendMode.values()[ordinal];
    }

    this.blendMode = mode;
  }

  /**
   * Android Parcelable unmarshalling looks up this static CREATOR field.
   */
  public static final Parcelable.Creator<BlendModeAsset> CREATOR = new AssetParcelCreator(0);
}

/*
 * Asset for one ARGB color int, with an id built from its channels so equal colors get equal ids.
 * The other constructors turn channel values into that int. It is written to a Parcel as the base
 * fields and then the color, and equality needs the same class, id and color.
 */
package ly.img.android.pesdk.backend.model.config;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class ColorAsset extends AbstractAsset {
  private final int color;

  /**
   * Channels are expected in the range 0 to 255.
   */
  public ColorAsset(int red, int green, int blue, int alpha) {
    this(Color.argb(alpha, red, green, blue));
  }

  /**
   * Alpha is a fraction scaled to 0 to 255: 0.5 gives Math.round(127.5) = 128.
   */
  public ColorAsset(int red, int green, int blue, float alpha) {
    this(Color.argb(Math.round(alpha * 255f), red, green, blue));
  }

  /**
   * All four channels are fractions from 0 to 1, so 1.0 becomes 255.
   */
  public ColorAsset(float red, float green, float blue, float alpha) {
    this(Color.argb(Math.round(alpha * 255f),
        Math.round(red * 255f),
        Math.round(green * 255f),
        Math.round(blue * 255f)));
  }

  public ColorAsset(int color) {
    // The id lists red, green, blue, then alpha, while the int keeps alpha in its top byte: opaque
    // red gives "color_rgba_255_0_0_255".
    super("color_rgba_" + Color.red(color) + "_" + Color.green(color) + "_" + Color.blue(color) +
        "_" + Color.alpha(color));

    this.color = color;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ColorAsset (final Parcel parcel){
    super(parcel);

    this.color = parcel.readInt();
  }

  public int getColor() {
    return this.color;
  }

  public final Class<?extends AbstractAsset> getConfigType() {
    return (Class<?extends AbstractAsset>)ColorAsset.class;
  }

  public boolean equals(final  Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && this.getClass() == obj.getClass()) {
      if (!super.equals(obj)) {
        return false;
      } else {
        ColorAsset other = (ColorAsset)obj;
        return this.color == other.color;
      }
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    // Combines the id hash and the color, consistent with equals, which compares both.
    return super.hashCode() * 31 + this.color;
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    super.writeToParcel(parcel, flags);
    // Written after the base fields, matching the order in which the Parcel constructor reads
    // them.
    parcel.writeInt(this.color);
  }

  public static final Parcelable.Creator<ColorAsset> CREATOR = new AssetParcelCreator(1);

}

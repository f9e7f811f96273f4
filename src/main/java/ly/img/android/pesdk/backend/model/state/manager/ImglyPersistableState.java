/*
 * An abstract ImglySettings subclass that only forwards both constructors and makes clone public.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

public abstract class ImglyPersistableState extends ImglySettings {
  public ImglyPersistableState() {
    super();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public ImglyPersistableState(Parcel parcel) {
    super(parcel);
  }
}

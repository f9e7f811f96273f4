/*
 * Parcelable creator that rebuilds a StateHandler from a Parcel and allocates StateHandler arrays
 * of the requested size.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateHandlerCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    return new StateHandler(in);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StateHandler[size];
  }
}

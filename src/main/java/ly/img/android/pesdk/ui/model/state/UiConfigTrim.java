/*
 * Settings object for trim with no fields of its own; only the Settings part is parceled, and
 * hasChanges and hasNonDefaults always return false.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;

public class UiConfigTrim extends Settings<UiConfigTrim.Event> {
  public static final Parcelable.Creator<UiConfigTrim> CREATOR = new MultiTypeParcelCreator(22);

  public UiConfigTrim() {
    super(Event.class);
  }

  @Override
  public boolean hasChanges() {
    return false;
  }

  @Override
  public boolean hasNonDefaults() {
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Nothing beyond the superclass state is written, so the Parcel constructor reads only through
    // super.
    super.writeToParcel(dest, flags);
  }

  public UiConfigTrim(Parcel in) {
    super(in);
  }

  public static enum Event {
    CONFIG_DIRTY;
  }
}

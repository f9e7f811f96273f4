/*
 * Captures one layer's settings for a history step: the settings object, its runtime class and,
 * for layers that are neither singletons nor excluded from parceling, a save state. Items can also
 * be rebuilt from a Parcel. Two items are equal when they share the exact class and their save
 * states match or are both absent, and the hash follows the class alone to stay consistent with
 * that.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;

public final class SettingsHistoryItem {
  public final Settings.SaveState saveState;
  public final Class layerClass;

  public AbsLayerSettings layerSettings;

  public SettingsHistoryItem(AbsLayerSettings layerSettings) {
    this.layerClass = layerSettings.getClass();
    this.layerSettings = layerSettings;
    // Singleton and parcel-excluded layers keep a null save state, so equality for them rests on
    // the class alone.
    this.saveState = layerSettings.isSingleton() || layerSettings.excludeInParcel() ? null : layerSettings.createSaveState();
  }

  public SettingsHistoryItem(Parcel in) {
    // Fields come off the parcel in a fixed order: class, settings, then a flag byte.
    layerClass = (Class)in.readSerializable();
    ClassLoader classLoader = AbsLayerSettings.class.getClassLoader();
    layerSettings = in.readParcelable(classLoader);
    // A flag of 1 means a save state follows; any other value leaves saveState null.
    saveState = in.readByte() == 1 ? new Settings.SaveState(in) : null;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SettingsHistoryItem that = (SettingsHistoryItem)o;
    return layerClass == that.layerClass && (
      saveState == null ?
        that.saveState == null :
        !saveState.nonEquals(that.saveState));
  }

  @Override
  public final int hashCode() {
    // The hash uses the layer class only: equals compares save states loosely (ignored keys,
    // numeric tolerance), so their map hash would differ for equal items.
    return layerClass != null ? layerClass.hashCode() : 0;
  }

  @Override
  public final String toString() {
    return "SettingsListHistoryItem{"
      + "layerSettings=" + layerClass
      + ", saveState=" + saveState
      + '}';
  }
}

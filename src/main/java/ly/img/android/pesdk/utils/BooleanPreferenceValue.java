/*
 * Boolean-typed preference value built from the config a ConfigProvider supplies.
 */
package ly.img.android.pesdk.utils;

public final class BooleanPreferenceValue extends PreferenceValue {

  public BooleanPreferenceValue(ConfigProvider configProvider) {
    super(configProvider.getConfig(), PrefManger.TYPE.BOOLEAN);
  }
}

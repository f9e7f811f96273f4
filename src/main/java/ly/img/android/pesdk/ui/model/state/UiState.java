/*
 * Holds a string key plus two static config maps, one for TitleData and one for PanelData assets.
 */
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;

public final class UiState extends ImglyState {
  /**
   * Static, so every UiState instance and every caller share these maps.
   */
  public static final ConfigMap<TitleData> titleConfigMap = new ConfigMap<>(TitleData.class);
  public static final ConfigMap<PanelData> panelConfigMap = new ConfigMap<>(PanelData.class);
  public String key;
}

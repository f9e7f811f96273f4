/*
 * Builds two static tables that turn enum ordinals into fixed case numbers starting at 1, one for
 * FocusUILayer.THUMB_ALIGNMENT and one for FocusSettings.MODE.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.FocusSettings;

// Ordinal lookup tables used by switches over the focus enums
public abstract class UILayerSwitchMaps {

  public static final int[] $SwitchMap$ly$img$android$pesdk$backend$layer$FocusUILayer$THUMB_ALIGNMENT;
  public static final int[] $SwitchMap$ly$img$android$pesdk$backend$model$state$FocusSettings$MODE;

  static {
    // The arrays are sized from values(), so any constant not assigned here maps to 0, which
    // matches no numbered case.
    int[] alignmentMap = new int[FocusUILayer.THUMB_ALIGNMENT.values().length];
    alignmentMap[FocusUILayer.THUMB_ALIGNMENT.BOTTOM.ordinal()] = 1;
    alignmentMap[FocusUILayer.THUMB_ALIGNMENT.CENTER.ordinal()] = 2;
    $SwitchMap$ly$img$android$pesdk$backend$layer$FocusUILayer$THUMB_ALIGNMENT = alignmentMap;

    // Each listed MODE constant gets its own number from 1 to 5.
    int[] modeMap = new int[FocusSettings.MODE.values().length];
    modeMap[FocusSettings.MODE.RADIAL.ordinal()] = 1;
    modeMap[FocusSettings.MODE.MIRRORED.ordinal()] = 2;
    modeMap[FocusSettings.MODE.LINEAR.ordinal()] = 3;
    modeMap[FocusSettings.MODE.NO_FOCUS.ordinal()] = 4;
    modeMap[FocusSettings.MODE.GAUSSIAN.ordinal()] = 5;
    $SwitchMap$ly$img$android$pesdk$backend$model$state$FocusSettings$MODE = modeMap;
  }
}

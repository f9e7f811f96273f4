/*
 * Maps each WatermarkSettings.Alignment ordinal to a case number from 1 to 5, CENTER first and
 * then the four corners, so code can switch on integers.
 */
package ly.img.android.pesdk.backend.operator.operations;

import ly.img.android.pesdk.backend.model.state.WatermarkSettings;

public abstract class WatermarkAlignmentSwitchMap {
  public static final int[] $SwitchMap$ly$img$android$pesdk$backend$model$state$WatermarkSettings$Alignment;

  static {
    // The array length follows the enum, so any alignment not listed reads as 0.
    int[] map = new int[WatermarkSettings.Alignment.values().length];
    map[WatermarkSettings.Alignment.CENTER.ordinal()] = 1;
    map[WatermarkSettings.Alignment.TOP_LEFT.ordinal()] = 2;
    map[WatermarkSettings.Alignment.TOP_RIGHT.ordinal()] = 3;
    map[WatermarkSettings.Alignment.BOTTOM_LEFT.ordinal()] = 4;
    map[WatermarkSettings.Alignment.BOTTOM_RIGHT.ordinal()] = 5;
    $SwitchMap$ly$img$android$pesdk$backend$model$state$WatermarkSettings$Alignment = map;
  }
}

/*
 * Maps each ExportFormat ordinal to a small case number, JPEG to 1 and PNG to 2, so code can
 * switch on integers.
 */
package ly.img.android.pesdk.backend.operator.operations;

import ly.img.android.pesdk.backend.model.constant.ExportFormat;

public abstract class ExportFormatSwitchMap {
  public static final int[] $SwitchMap$ly$img$android$pesdk$backend$model$constant$ExportFormat;

  static {
    // Sized to every constant, so any format not listed reads as 0.
    int[] map = new int[ExportFormat.values().length];
    map[ExportFormat.IMAGE_JPEG.ordinal()] = 1;
    map[ExportFormat.IMAGE_PNG.ordinal()] = 2;
    $SwitchMap$ly$img$android$pesdk$backend$model$constant$ExportFormat = map;
  }
}

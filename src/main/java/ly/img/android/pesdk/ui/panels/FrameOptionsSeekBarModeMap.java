/*
 * Maps each FrameOptionsSeekBarMode ordinal to a case number that a switch can use: WIDTH to 1,
 * OPACITY to 2, NONE to 3. Any other constant keeps the default 0.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.model.constants.FrameOptionsSeekBarMode;

/**
 * Switch table from {@link FrameOptionsSeekBarMode} ordinals to case numbers.
 */
public abstract class FrameOptionsSeekBarModeMap {
  /**
   * The array is sized by the enum's constant count at load time, so indexing by any ordinal stays
   * in bounds.
   */
  public static final int[] $SwitchMap$ly$img$android$pesdk$ui$model$constants$FrameOptionsSeekBarMode = new int[FrameOptionsSeekBarMode.values().length];

  static {
    // Each entry has its own guard. A NoSuchFieldError, raised when the loaded enum lacks that
    // constant, skips only that entry and leaves it at 0.
    try {
      $SwitchMap$ly$img$android$pesdk$ui$model$constants$FrameOptionsSeekBarMode[FrameOptionsSeekBarMode.WIDTH.ordinal()] = 1;
    } catch (NoSuchFieldError e) { }
    try {
      $SwitchMap$ly$img$android$pesdk$ui$model$constants$FrameOptionsSeekBarMode[FrameOptionsSeekBarMode.OPACITY.ordinal()] = 2;
    } catch (NoSuchFieldError e) { }
    try {
      $SwitchMap$ly$img$android$pesdk$ui$model$constants$FrameOptionsSeekBarMode[FrameOptionsSeekBarMode.NONE.ordinal()] = 3;
    } catch (NoSuchFieldError e) { }
  }
}

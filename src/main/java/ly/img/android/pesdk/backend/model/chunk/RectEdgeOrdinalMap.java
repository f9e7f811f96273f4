/*
 * Lookup table from each RectEdge ordinal to a fixed case number from 1 to 8, for switch
 * statements over RectEdge.
 */
package ly.img.android.pesdk.backend.model.chunk;

import ly.img.android.pesdk.backend.model.constant.RectEdge;

public abstract class RectEdgeOrdinalMap {
  /**
   * Indexed by ordinal, so TOP_LEFT.ordinal() gives 1 and BOTTOM gives 8; a constant that is not
   * listed keeps 0, which a switch treats as no listed case.
   */
  public static final int[] $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge = new int[RectEdge.values().length];

  // Constants missing at runtime are skipped.
  static {
    // Each assignment has its own try, so one missing constant leaves only its own slot at 0 and
    // the rest are still filled.
    try {
      $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge[RectEdge.TOP_LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge[RectEdge.TOP_RIGHT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge[RectEdge.BOTTOM_RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge[RectEdge.BOTTOM_LEFT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge[RectEdge.TOP.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge[RectEdge.LEFT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge[RectEdge.RIGHT.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$ly$img$android$pesdk$backend$model$constant$RectEdge[RectEdge.BOTTOM.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}

/*
 * Maps each LoadState.SourceType ordinal to a case number, BROKEN to 1 and VIDEO to 2, so code can
 * switch on integers.
 */
package ly.img.android.pesdk.backend.operator.operations;

import ly.img.android.pesdk.backend.model.state.LoadState;

public abstract class LoadSourceTypeSwitchMap {
  public static final int[] $SwitchMap$ly$img$android$pesdk$backend$model$state$LoadState$SourceType;

  static {
    // Any source type not listed keeps the default 0.
    int[] map = new int[LoadState.SourceType.values().length];
    map[LoadState.SourceType.BROKEN.ordinal()] = 1;
    map[LoadState.SourceType.VIDEO.ordinal()] = 2;
    $SwitchMap$ly$img$android$pesdk$backend$model$state$LoadState$SourceType = map;
  }
}

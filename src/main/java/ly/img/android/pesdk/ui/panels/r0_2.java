/*
 * Runnable that replays the sticker selection held in the panel's UiStateSticker. When
 * stickerIndex lies in [c, d), it clicks that item in the list adapter and then selects the item
 * that dataSource.j returns for the current index. With c = 0 and d = 5, index 5 does nothing.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.model.state.UiStateSticker;

public final class r0_2 implements Runnable {
  public final StickerToolPanel b;
  public final int c;
  public final int d;

  public r0_2(StickerToolPanel panel, int minIndex, int maxIndex) {
    this.b = panel;
    this.c = minIndex;
    d = maxIndex;
  }

  @Override
  public final void run() {
    StickerToolPanel panel = this.b;
    UiStateSticker uiState = panel.uiStateSticker;
    int index = uiState.stickerIndex;
    // The lower bound is inclusive and the upper bound exclusive; an index outside the range
    // leaves the adapter untouched.
    if (index >= c && index < d) {
      ly.img.android.pesdk.ui.adapter.ItemListAdapter adapter = panel.listAdapter;
      adapter.handleItemClick(adapter.getItem(index));

      // panel.listAdapter is read again rather than reusing adapter, so the selection goes to
      // whichever adapter the panel holds after the click.
      ly.img.android.pesdk.ui.adapter.ItemListAdapter currentAdapter = panel.listAdapter;
      // Reads stickerIndex again instead of reusing index, so the second call sees any change made by
      // the first.
      int currentIndex = uiState.stickerIndex;
      currentAdapter.setSelectedItem(currentAdapter.dataSource.j(currentIndex));
    }
  }
}

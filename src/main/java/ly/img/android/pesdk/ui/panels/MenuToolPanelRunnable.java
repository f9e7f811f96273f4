/*
 * Runs one of three actions for MenuToolPanel on the main thread. Mode 0 sets isVisible to true
 * and mode 1 sets it to false. Either one then invalidates the data source list's wrapper list and
 * makes the item adapter check its size again. Any other mode refreshes the panel's options.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Main thread task of {@link MenuToolPanel}: modes 0 and 1 switch the visibility flag and
 * rebuild the item list, any other mode refreshes the options.
 *
 * @see BackgroundRemovalCallRegistry
 */
public final class MenuToolPanelRunnable extends MainThreadRunnable {

  public final MenuToolPanel menuToolPanel;
  public final int runnerMode;

  public MenuToolPanelRunnable(MenuToolPanel menuToolPanel, int runnerMode) {
    this.runnerMode = runnerMode;
    this.menuToolPanel = menuToolPanel;
  }

  @Override
  public void run() {
    // Modes 0 and 1 act only when the flag would change, so posting the same mode twice does
    // nothing the second time.
    switch (runnerMode) {
      case 0:
        if (!menuToolPanel.isVisible) {
          menuToolPanel.isVisible = true;
          // With no data source list, only the flag changes, and the adapter is left untouched
          // too.
          if (menuToolPanel.dataSourceList != null) {
            menuToolPanel.dataSourceList.invalidateWrapperList();

            ItemListAdapter adapter = menuToolPanel.itemAdapter;
            if (adapter != null) {
              // The adapter work runs only when itemAdapter is not null. It resets the space fill
              // items and sets sizeCheckPending so the size is checked again.
              adapter.resetSpaceFillItems();
              adapter.sizeCheckPending = true;
            }
          }
        }
        break;

      case 1:
        // This mirrors mode 0 with the flag reversed and takes the same null guards.
        if (menuToolPanel.isVisible) {
          menuToolPanel.isVisible = false;
          if (menuToolPanel.dataSourceList != null) {
            menuToolPanel.dataSourceList.invalidateWrapperList();

            ItemListAdapter adapter = menuToolPanel.itemAdapter;
            if (adapter != null) {
              adapter.resetSpaceFillItems();
              adapter.sizeCheckPending = true;
            }
          }
        }
        break;

      default:
        // Any mode other than 0 and 1 ends here.
        menuToolPanel.refreshOptions();
        break;
    }
  }
}

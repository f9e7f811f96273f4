/*
 * Turns a clicked option item into an action on MenuToolPanel, chosen by the item id. Id 0 undoes
 * and id 1 redoes. Id 2 toggles video playback, id 3 toggles mute in the trim settings, and id 4
 * toggles background removal and saves a history step. Ids outside 0 to 4 do nothing. onItemClick
 * casts the clicked source and hands it to handleOption.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.panels.item.OptionItem;

/**
 * Click handling of the option items of {@link MenuToolPanel}.
 */
public final class MenuOptionClickListener implements i_2 {
  public final MenuToolPanel menuToolPanel;

  public MenuOptionClickListener(MenuToolPanel menuToolPanel) {
    this.menuToolPanel = menuToolPanel;
  }

  public void handleOption(OptionItem option) {
    switch (option.getId()) {
      case 0: {
        menuToolPanel.undoLocalState();
        break;
      }
      case 1: {
        menuToolPanel.redoLocalState();
        break;
      }
      case 2: {
        // The playing flag is read first, so one click stops a playing video or starts a stopped
        // one.
        if (MenuToolPanel.getVideoState(menuToolPanel).isPlaying()) {
          MenuToolPanel.getVideoState(menuToolPanel).stopVideo();
        } else {
          MenuToolPanel.getVideoState(menuToolPanel).startVideo();
        }

        break;
      }
      case 3: {
        // Reads and writes the muted flag of the same trim settings, flipping it on each click.
        MenuToolPanel.getTrimSettings(menuToolPanel)
            .setMuted(!MenuToolPanel.getTrimSettings(menuToolPanel).isMuted());
        break;
      }
      case 4: {
        // The save runs only after the toggle returns. If the toggle throws NoClassDefFoundError,
        // the save is skipped and the click ends quietly.
        try {
          menuToolPanel.getStateHandler().get(
              BackgroundRemovalSettings.class
          ).toggleRemoveBackground();

          // Save to undo history
          menuToolPanel.getHistoryState().save(
              menuToolPanel.getHistoryLevel(),
              menuToolPanel.historySettings
          );
        } catch (NoClassDefFoundError e) {
          // background removal classes may be missing at runtime
        }
        break;
      }
    }
  }

  @Override
  public void onItemClick(DataSourceInterface sourceInterface) {
    // A source that is not an OptionItem throws ClassCastException here.
    OptionItem option = (OptionItem) sourceInterface;
    handleOption(option);
  }
}

/*
 * Runnable that sends the panel's menu back to the main menu. Both switch branches make the same
 * popToMainMenu call, so the stored index does not change the outcome.
 */
package ly.img.android.pesdk.ui.panels;

public final class s0_2 implements Runnable {
  public final int b;
  public final StickerToolPanel c;

  public s0_2(StickerToolPanel panel, int index) {
    b = index;
    c = panel;
  }

  @Override
  public final void run() {
    int index = this.b;
    StickerToolPanel panel = this.c;
    switch (index) {
      case 0:
        panel.uiStateMenu.popToMainMenu();
        return;
      default:
        panel.uiStateMenu.popToMainMenu();
        return;
    }
  }
}

/*
 * Holds a reference to one StickerToolPanel and has no other members.
 */
package ly.img.android.pesdk.ui.panels;

public final class t0_2 {
  public final StickerToolPanel a;

  public t0_2(StickerToolPanel stickerToolPanel) {
    a = stickerToolPanel;
  }
}

/*
 * Stand-in for the photo editor SDK's sticker panel holder (not served, not in the tree): the tool panel that
 * asked the editor activity for a picked image, kept under its request code until the result comes.
 */
package ly.img.android.pesdk.ui.panels;

public final class StickerPanelHolder {
    public final AbstractToolPanel toolPanel;

    public StickerPanelHolder(AbstractToolPanel toolPanel) {
        this.toolPanel = toolPanel;
    }
}

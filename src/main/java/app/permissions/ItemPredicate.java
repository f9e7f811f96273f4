package app.permissions;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;

/**
 * A filter of a photo editor list: whether an item is shown.
 */
public interface ItemPredicate {
    boolean isAvailable(AbstractIdItem item);
}

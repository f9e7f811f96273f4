/*
 * Delegate list item exposing setSelected, which returns a SelectableItem.
 */
package app.grid;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public interface SelectableItem extends DelegateItem {
    SelectableItem setSelected(boolean selected);
}

/*
 * Delegate item contract adding a name and a selection flag.
 */
package app.industry;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public interface SelectableItem extends DelegateItem {
  String getName();

  boolean isSelected();
}

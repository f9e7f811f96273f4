/*
 * Marker subtype of DelegateItem that adds no members.
 */
package app.grid;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public interface ContainerItem extends DelegateItem {
}

/*
 * Item type that also reports an integer container id.
 */
package app.grid;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public interface ContainerIdentifiable extends DelegateItem {
    int getContainerId();
}

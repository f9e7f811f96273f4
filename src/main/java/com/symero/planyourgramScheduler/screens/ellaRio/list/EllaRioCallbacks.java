/*
 * Callbacks that receive the list screen's container type, its selection and search modes, the
 * selected count and whether delete is enabled.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public interface EllaRioCallbacks {
    void setContainerType(ContainerType containerType);

    void setSelectionMode(boolean isActive);

    void setSearchActive(boolean isSearchMode);

    void setSelectedCount(int count);

    void setDeleteEnabled(boolean isEnabled);
}

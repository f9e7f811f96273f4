/*
 * Callback that receives the MediaBase item of a tapped container.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import ui.collection.MediaBase;

public interface ContainerClickListener {
    void onContainerClick(MediaBase collectionItem);
}

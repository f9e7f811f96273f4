/*
 * Callback that reports a click on a single MediaBase container.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import ui.collection.MediaBase;

public interface MediaCollectionSelectListener {
    void onContainerClick(final MediaBase container);
}

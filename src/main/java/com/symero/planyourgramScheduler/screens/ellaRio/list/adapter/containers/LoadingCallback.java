/*
 * Hook that the loading row's view holder calls back through retry().
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

public interface LoadingCallback {
    void retry();
}

/*
 * Abstract lifecycle-observing ViewModel that declares the connectivity and socket-control
 * operations, which WebSocketViewModelImpl implements on top of the repository.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

public abstract class WebSocketViewModel extends ViewModel implements DefaultLifecycleObserver {
    public abstract void subscribeOnConnectivityChanged();
    public abstract void onInternetConnectivityChanged(boolean hasInternet);
    public abstract void closeForResubscribe();
    public abstract void stopConnection();
}

package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

// Receiver of the move and swipe events of the containers touch callback.
public interface ContainerItemCallback {
}

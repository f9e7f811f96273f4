package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

// Marks view holders that can be dragged and dropped onto.
public interface SwipeableContainer {
}

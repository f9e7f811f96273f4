package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

/**
 * Marker type; the touch callback casts it to EllaRioFragment, so any other
 * implementation fails with ClassCastException.
 */
public interface CollectionDragCallback {}

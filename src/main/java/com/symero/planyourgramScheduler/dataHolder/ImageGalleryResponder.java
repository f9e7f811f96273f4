/*
 * Callback contract that toggles gallery page changes and returns the string at a position.
 */
package com.symero.planyourgramScheduler.dataHolder;

public interface ImageGalleryResponder {
    void setGalleryPageChangeEnabled(boolean isEnanled);
    String getGalleryItemAtPosition(int position);
}

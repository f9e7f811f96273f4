/*
 * Callback contract that toggles gallery page changes and returns the UserDetails at a position.
 */
package com.symero.planyourgramScheduler.dataHolder;

public interface AccountPageResponder {
    void setGalleryPageChangeEnabled(boolean isEnanled);
    UserDetails getGalleryItemAtPosition(int position);
}

/*
 * Callback with a single method, currentPos, that takes no arguments and returns nothing.
 */
package com.symero.planyourgramScheduler.dataHolder;

public interface ImagePostListener {
    void currentPos();
}

package com.symero.planyourgramscheduler.DataHolder;

public interface ImagePostListener {
    /**
     * Called when the current position needs handling.
     */
    void currentPos();
}

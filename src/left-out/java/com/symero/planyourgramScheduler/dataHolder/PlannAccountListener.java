package com.symero.planyourgramscheduler.DataHolder;

public interface PlannAccountListener {
    /**
     * Called when the current account position needs handling.
     */
    void currentPos();
}

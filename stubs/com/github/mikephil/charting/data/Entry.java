/*
 * Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, served by no registry here):
 * one point of a chart's data set.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private final float x;
    private final float y;
    private Object data;
    private Drawable icon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** A point carrying data of its own (the label shown for it). */
    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

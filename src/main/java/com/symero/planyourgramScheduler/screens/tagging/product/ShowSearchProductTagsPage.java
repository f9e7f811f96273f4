/*
 * An action that carries an optional point for the product search page. Either coordinate may be
 * null, and equality and hashing treat null as a value of its own.
 */
package com.symero.planyourgramScheduler.screens.tagging.product;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSearchProductTagsPage extends ProductTagsAction {

    /**
     * Both coordinates are boxed and nullable; this class reads them only in equals, hashCode and
     * toString.
     */
    public final Float x;

    public final Float y;

    public ShowSearchProductTagsPage(Float x, Float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ShowSearchProductTagsPage))
            return false;
        ShowSearchProductTagsPage o = (ShowSearchProductTagsPage) other;

        // Float.equals compares bit patterns, so 0.0f and -0.0f count as different while NaN
        // equals NaN.
        if (!Intrinsics.areEqual(x, o.x))
            return false;
        if (!Intrinsics.areEqual(y, o.y))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null coordinate contributes 0, so x null and y null give 0 * 31 + 0 = 0.
        Float xValue = x;
        int result;
        if (xValue == null) {
            result = 0;
        } else {
            result = xValue.hashCode();
        }
        result *= 31;

        Float yValue = y;
        if (yValue != null) {
            result += yValue.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return "ShowSearchProductTagsPage(x=" + x + ", y=" + y + ")";
    }
}

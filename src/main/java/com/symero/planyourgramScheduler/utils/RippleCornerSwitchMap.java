/*
 * Maps each RippleDrawableUtils$Corner ordinal to case numbers 1 to 4, clockwise from TOP_LEFT,
 * filled once at class load so switches on corners do not depend on declaration order.
 */
package com.symero.planyourgramScheduler.utils;

public abstract class RippleCornerSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$utils$RippleDrawableUtils$Corner;

    static {
        int[] iArr = new int[RippleDrawableUtils$Corner.values().length];
        // Each assignment is guarded separately, so a constant absent at run time only leaves its
        // own slot at 0.
        try {
            iArr[RippleDrawableUtils$Corner.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RippleDrawableUtils$Corner.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RippleDrawableUtils$Corner.BOTTOM_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RippleDrawableUtils$Corner.BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$utils$RippleDrawableUtils$Corner = iArr;
    }
}

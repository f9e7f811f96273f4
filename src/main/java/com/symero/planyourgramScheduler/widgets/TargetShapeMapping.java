/*
 * Table mapping TargetShape ordinals to fixed case numbers: 1 for Rect, 2 for RoundRect and 3 for
 * Circle. Code switches on a shape by indexing this array with the shape's ordinal, and any
 * constant not listed here maps to 0.
 */
package com.symero.planyourgramScheduler.widgets;

public abstract class TargetShapeMapping {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$widgets$MainTooltipView$TargetShape;

    static {
        int[] ordinals = new int[MainTooltipView.TargetShape.values().length];
        // Each entry sits in its own try block, so a constant missing at runtime leaves only its
        // own slot at 0.
        try {
            ordinals[MainTooltipView.TargetShape.Rect.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MainTooltipView.TargetShape.RoundRect.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MainTooltipView.TargetShape.Circle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$widgets$MainTooltipView$TargetShape = ordinals;
    }
}

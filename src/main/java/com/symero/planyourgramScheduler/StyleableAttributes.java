/*
 * Holds eleven static int arrays of attribute resource ids, set once in the static initializer;
 * callers index into them by position. Several arrays begin with the same ids, e.g. 16843088 heads
 * hintAttrs, hintInputAttrs and hintInputGroupAttrs, and 16843121 heads both framework arrays.
 */
package com.symero.planyourgramScheduler;

public abstract class StyleableAttributes {
    public static final int[] hintAttrs;
    public static final int[] pairAttrs;
    public static final int[] groupAttrs;
    public static final int[] hintInputAttrs;
    public static final int[] singleAttrs;
    public static final int[] soloAttrs;
    public static final int[] hintInputGroupAttrs;
    public static final int[] appPairAttrs;
    public static final int[] frameworkGroupAttrs;
    public static final int[] frameworkSingleAttrs;
    public static final int[] trailingPairAttrs;

    static {
        // Every array is in ascending numeric order. An id's index is its position, so inserting
        // an id shifts the later ones, e.g. adding one before 16843296 in hintInputAttrs moves it
        // from index 1 to 2.
        hintAttrs = new int[]{16843088, 2130970503};
        pairAttrs = new int[]{2130968921, 2130968922};
        groupAttrs = new int[]{2130969199, 2130969335, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970193, 2130970369, 2130970370, 2130970371, 2130970372, 2130970373, 2130970374, 2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386};
        hintInputAttrs = new int[]{16843088, 16843296, 2130970507};
        singleAttrs = new int[]{2130968892};
        soloAttrs = new int[]{2130970515};
        hintInputGroupAttrs = new int[]{16843088, 16843296, 2130969573, 2130970517};
        appPairAttrs = new int[]{2130969572, 2130970516};
        frameworkGroupAttrs = new int[]{16843121, 16844093, 16844094, 2130968937, 2130968981, 2130969320};
        frameworkSingleAttrs = new int[]{16843121, 16844093, 16844094, 2130969322};
        trailingPairAttrs = new int[]{2130970575, 2130970576};
    }
}

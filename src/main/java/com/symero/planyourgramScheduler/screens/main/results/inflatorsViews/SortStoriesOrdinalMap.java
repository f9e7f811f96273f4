/*
 * Builds, once at class load, an int table that turns each SortStoriesInflaterSelectionType
 * constant's ordinal into a case number from 1 to 15 for a switch to branch on. Each assignment
 * sits in its own try block catching NoSuchFieldError, so a constant missing from the enum at run
 * time leaves its slot at 0 while the rest of the table still fills. Here MOST_RECENT is 1,
 * HIGHEST_REACH 2 and LOWEST_REACH 3. In SortStoriesSwitchMap the same three are 3, 1 and 2.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

/** Ordinal lookup table for switches over SortStoriesInflater$SelectionType. */
public abstract class SortStoriesOrdinalMap {
    /**
     * Indexed by ordinal(); any constant not listed in the block below reads 0, which matches none
     * of the case numbers starting at 1.
     */
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$main$results$inflatorsViews$SortStoriesInflater$SelectionType;

    static {
        // Sized from values() at run time, so added constants widen the array instead of causing
        // an index error.
        int[] ordinals = new int[SortStoriesInflaterSelectionType.values().length];
        try {
            ordinals[SortStoriesInflaterSelectionType.MOST_RECENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.HIGHEST_REACH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.LOWEST_REACH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.HIGHEST_COMPLETION_RATE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.LOWEST_COMPLETION_RATE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.HIGHEST_EXITS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.LOWEST_EXITS.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.HIGHEST_IMPRESSIONS.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.LOWEST_IMPRESSIONS.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.HIGHEST_REPLIES.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.LOWEST_REPLIES.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.HIGHEST_TAPS_FORWARD.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.LOWEST_TAPS_FORWARD.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.HIGHEST_TAPS_BACKWARD.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.LOWEST_TAPS_BACKWARD.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        // Published only after all fifteen slots have been written.
        $SwitchMap$com$symero$planyourgramScheduler$screens$main$results$inflatorsViews$SortStoriesInflater$SelectionType = ordinals;
    }
}

/*
 * Holds a second ordinal-to-case table for SortStoriesInflaterSelectionType, filled once when the
 * class loads and read by switches that index it with a constant's ordinal(). Its numbering begins
 * HIGHEST_REACH 1, LOWEST_REACH 2, MOST_RECENT 3. The completion rate, exits, impressions, replies
 * and taps pairs then take 4 to 15, as in SortStoriesOrdinalMap. The first three numbers differ
 * between the two tables, so a switch written against one table must not read the other, or
 * MOST_RECENT would take the HIGHEST_REACH branch.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

/** Ordinal lookup table for switches over SortStoriesInflater$SelectionType. */
public abstract class SortStoriesSwitchMap {
    /**
     * Length equals the enum's constant count; unlisted constants keep 0 and so match none of the
     * numbered cases.
     */
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$main$results$inflatorsViews$SortStoriesInflater$SelectionType;

    static {
        int[] ordinals = new int[SortStoriesInflaterSelectionType.values().length];
        // Each try guards one constant; a NoSuchFieldError for a constant absent at run time is
        // swallowed so the remaining entries are still written.
        try {
            ordinals[SortStoriesInflaterSelectionType.HIGHEST_REACH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.LOWEST_REACH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SortStoriesInflaterSelectionType.MOST_RECENT.ordinal()] = 3;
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
        // Assigned once here, after every listed constant has been numbered.
        $SwitchMap$com$symero$planyourgramScheduler$screens$main$results$inflatorsViews$SortStoriesInflater$SelectionType = ordinals;
    }
}

/*
 * Orders lists of several unrelated model types with one Comparator, picking the field and
 * direction by sortKey. Each case casts both arguments to the type it expects, so a list sorted
 * with a key that doesn't match its element type throws ClassCastException. Ascending cases pass
 * first then second to ComparisonUtils.compareValues; descending cases pass second then first,
 * which reverses whatever order that call gives. Keys 0 to 28 have their own case, and any other
 * value, negative ones included, falls to the default.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import app.compat2.ComparisonUtils;
import com.github.mikephil.charting.data.Entry;
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia;
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Map;

/**
 * Raw Comparator, so element types are checked only by the casts inside compare, at run time.
 */
public final class GridSortComparator implements Comparator {
    /**
     * Chooses the case in compare and is fixed at construction.
     */
    public final int sortKey;

    public GridSortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch(this.sortKey) {
            case 0: {
                // Ids in reverse: compare(a, b) equals compareValues(b.id, a.id), the same as
                // comparing b to a.
                return ComparisonUtils.compareValues(((MediaContainer)second).getId(), ((MediaContainer)first).getId());
            }
            case 1: {
                // Cases 1 and 3 are identical: Media by its sort value, first before second.
                return ComparisonUtils.compareValues(((Media)first).getSort(), ((Media)second).getSort());
            }
            case 2: {
                // Both timestamps are parsed as UTC by DateTimeUtils on each call and compared as
                // epoch milliseconds in reverse, so images at 10:00 and 12:00 swap relative to an
                // ascending comparison.
                return ComparisonUtils.compareValues(DateTimeUtils.parseWithPatterns(((InstaGridImage)second).getTimestamp(), DateTimeUtils.getUtcTimeZone()).getTime(), DateTimeUtils.parseWithPatterns(((InstaGridImage)first).getTimestamp(), DateTimeUtils.getUtcTimeZone()).getTime());
            }
            case 3: {
                return ComparisonUtils.compareValues(((Media)first).getSort(), ((Media)second).getSort());
            }
            case 4: {
                // Cases 4 to 7 and 10 all order chart points by x, first before second.
                return ComparisonUtils.compareValues(((Entry)first).getX(), ((Entry)second).getX());
            }
            case 5: {
                return ComparisonUtils.compareValues(((Entry)first).getX(), ((Entry)second).getX());
            }
            case 6: {
                return ComparisonUtils.compareValues(((Entry)first).getX(), ((Entry)second).getX());
            }
            case 7: {
                return ComparisonUtils.compareValues(((Entry)first).getX(), ((Entry)second).getX());
            }
            case 8: {
                // Cases 8 and 9 order map entries by value in reverse; values must be Integers or
                // the cast throws.
                return ComparisonUtils.compareValues((Integer)((Map.Entry)second).getValue(), (Integer)((Map.Entry)first).getValue());
            }
            case 9: {
                return ComparisonUtils.compareValues((Integer)((Map.Entry)second).getValue(), (Integer)((Map.Entry)first).getValue());
            }
            case 10: {
                return ComparisonUtils.compareValues(((Entry)first).getX(), ((Entry)second).getX());
            }
            case 11: {
                // 11 and 13 reverse engagement and engagement rate; 22 repeats 13.
                return ComparisonUtils.compareValues(((PostHistoryMedia)second).getEngagement(), ((PostHistoryMedia)first).getEngagement());
            }
            case 12: {
                // get(7) is Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, so dates
                // are ordered by weekday whatever week they fall in.
                return ComparisonUtils.compareValues(((Calendar)first).get(7), ((Calendar)second).get(7));
            }
            case 13: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)second).getEngagementRate(), ((PostHistoryMedia)first).getEngagementRate());
            }
            case 14: {
                // Cases 14 to 17 are ascending; 18, 19, 21 and 22 are their reversed forms for
                // likes, comments, reach and engagement rate.
                return ComparisonUtils.compareValues(((PostHistoryMedia)first).getLikeCount(), ((PostHistoryMedia)second).getLikeCount());
            }
            case 15: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)first).getCommentsCount(), ((PostHistoryMedia)second).getCommentsCount());
            }
            case 16: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)first).getReach(), ((PostHistoryMedia)second).getReach());
            }
            case 17: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)first).getEngagementRate(), ((PostHistoryMedia)second).getEngagementRate());
            }
            case 18: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)second).getLikeCount(), ((PostHistoryMedia)first).getLikeCount());
            }
            case 19: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)second).getCommentsCount(), ((PostHistoryMedia)first).getCommentsCount());
            }
            case 20: {
                // 20 and 23 are the same: post timestamps as longs, reversed.
                return ComparisonUtils.compareValues(((PostHistoryMedia)second).getTimestampLong(), ((PostHistoryMedia)first).getTimestampLong());
            }
            case 21: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)second).getReach(), ((PostHistoryMedia)first).getReach());
            }
            case 22: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)second).getEngagementRate(), ((PostHistoryMedia)first).getEngagementRate());
            }
            case 23: {
                return ComparisonUtils.compareValues(((PostHistoryMedia)second).getTimestampLong(), ((PostHistoryMedia)first).getTimestampLong());
            }
            case 24: {
                // Story keys 24 to 28 each order by one metric, first before second.
                return ComparisonUtils.compareValues(((StoryHistoryMedia)first).getReach(), ((StoryHistoryMedia)second).getReach());
            }
            case 25: {
                return ComparisonUtils.compareValues(((StoryHistoryMedia)first).getCompletionRate(), ((StoryHistoryMedia)second).getCompletionRate());
            }
            case 26: {
                return ComparisonUtils.compareValues(((StoryHistoryMedia)first).getExits(), ((StoryHistoryMedia)second).getExits());
            }
            case 27: {
                return ComparisonUtils.compareValues(((StoryHistoryMedia)first).getImpressions(), ((StoryHistoryMedia)second).getImpressions());
            }
            case 28: {
                return ComparisonUtils.compareValues(((StoryHistoryMedia)first).getReplies(), ((StoryHistoryMedia)second).getReplies());
            }
            default: {
                // Any key outside 0 to 28 lands here, so a wrong key on a non-story list fails
                // with ClassCastException in this cast.
                return ComparisonUtils.compareValues(((StoryHistoryMedia)first).getTapsForward(), ((StoryHistoryMedia)second).getTapsForward());
            }
        }
    }
}

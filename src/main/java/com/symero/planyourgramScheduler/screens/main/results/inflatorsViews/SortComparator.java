/*
 * Orders objects of several model types by one fixed criterion chosen by the integer given at
 * construction, so one Comparator class serves story history, photos, media containers,
 * collections, notifications, comments and video items. Each case casts both arguments to its type
 * and hands one value from each to ComparisonUtils.compareValues. Values passed as (a, b) give
 * ascending order, while values passed as (b, a) reverse it so larger values come first. An
 * instance must only be used on lists of the type its case casts to.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia;
import com.symero.planyourgramScheduler.data.model.notifications.Notification;
import com.symero.planyourgramScheduler.data.model.reply.CommentWithReplies;
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia;
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid;
import com.symero.planyourgramScheduler.data.model.youtube.YoutubeDataItem;
import com.symero.planyourgramScheduler.screens.models.Photo;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;

import app.compat2.ComparisonUtils;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Fixed for the comparator's life; any value outside 0 to 28 falls to the default, which
     * compares Media sort values ascending.
     */
    public final int handler;

    public SortComparator(int handler) {
        this.handler = handler;
    }

    /**
     * Arguments of a type other than the one the selected case casts to throw ClassCastException.
     */
    @Override
    public final int compare(Object a, Object b) {
        switch (this.handler) {
            // Case 0 is ascending on taps back, the reverse of case 8.
            case 0:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) a).getTapsBack(), ((StoryHistoryMedia) b).getTapsBack());
            // Reversed arguments: for timestamps 100 and 200, compare(a=100, b=200) evaluates
            // compareValues(200, 100), a positive result, so the larger timestamp sorts first.
            case 1:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getTimestampLong(), ((StoryHistoryMedia) a).getTimestampLong());
            // Cases 2 through 8 also compare b against a, giving descending order on reach,
            // completion rate, exits, impressions, replies, taps forward and taps back.
            case 2:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getReach(), ((StoryHistoryMedia) a).getReach());
            case 3:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getCompletionRate(), ((StoryHistoryMedia) a).getCompletionRate());
            case 4:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getExits(), ((StoryHistoryMedia) a).getExits());
            case 5:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getImpressions(), ((StoryHistoryMedia) a).getImpressions());
            case 6:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getReplies(), ((StoryHistoryMedia) a).getReplies());
            case 7:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getTapsForward(), ((StoryHistoryMedia) a).getTapsForward());
            case 8:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getTapsBack(), ((StoryHistoryMedia) a).getTapsBack());
            case 9:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getTimestampLong(), ((StoryHistoryMedia) a).getTimestampLong());
            case 10:
                return ComparisonUtils.compareValues(((StoryHistoryMedia) b).getTimestampLong(), ((StoryHistoryMedia) a).getTimestampLong());
            // Photo positions compare descending, so the highest position comes first.
            case 11:
                return ComparisonUtils.compareValues(((Photo) b).getPosition(), ((Photo) a).getPosition());
            case 12:
                return ComparisonUtils.compareValues(((Photo) b).getPosition(), ((Photo) a).getPosition());
            // A container without a strategy contributes a null sort value, so where such
            // containers land depends on how compareValues ranks null.
            case 13:
                {
                    StrategyGrid firstStrategy = ((MediaContainer) a).getStrategy();
                    Integer firstSort = firstStrategy != null ? firstStrategy.getSort() : null;
                    StrategyGrid secondStrategy = ((MediaContainer) b).getStrategy();
                    return ComparisonUtils.compareValues(firstSort, secondStrategy != null ? secondStrategy.getSort() : null);
                }
            // Cases 14 through 24 compare in (a, b) order, so positions and sort values come out
            // ascending: sorts 3, 1, 2 become 1, 2, 3.
            case 14:
                return ComparisonUtils.compareValues(((MediaContainer) a).getPosition(), ((MediaContainer) b).getPosition());
            case 15:
                return ComparisonUtils.compareValues(((MediaCollectionWithMedia) a).getMediaCollection().getSort(), ((MediaCollectionWithMedia) b).getMediaCollection().getSort());
            case 16:
                return ComparisonUtils.compareValues(((MediaContainerWithMedia) a).getMediaContainer().getSort(), ((MediaContainerWithMedia) b).getMediaContainer().getSort());
            case 17:
                return ComparisonUtils.compareValues(((Media) a).getSort(), ((Media) b).getSort());
            case 18:
                return ComparisonUtils.compareValues(((MediaCollectionWithMedia) a).getMediaCollection().getSort(), ((MediaCollectionWithMedia) b).getMediaCollection().getSort());
            case 19:
                return ComparisonUtils.compareValues(((MediaContainerWithMedia) a).getMediaContainer().getSort(), ((MediaContainerWithMedia) b).getMediaContainer().getSort());
            case 20:
                return ComparisonUtils.compareValues(((Media) a).getSort(), ((Media) b).getSort());
            case 21:
                return ComparisonUtils.compareValues(((MediaCollectionWithMedia) a).getMediaCollection().getSort(), ((MediaCollectionWithMedia) b).getMediaCollection().getSort());
            case 22:
                return ComparisonUtils.compareValues(((MediaContainerWithMedia) a).getMediaContainer().getSort(), ((MediaContainerWithMedia) b).getMediaContainer().getSort());
            case 23:
                return ComparisonUtils.compareValues(((MediaContainerWithMedia) a).getMediaContainer().getSort(), ((MediaContainerWithMedia) b).getMediaContainer().getSort());
            case 24:
                return ComparisonUtils.compareValues(((Media) a).getSort(), ((Media) b).getSort());
            // Notifications are ordered by creation value, descending.
            case 25:
                return ComparisonUtils.compareValues(((Notification) b).getMessageCreated(), ((Notification) a).getMessageCreated());
            // On every comparison, both comment timestamps are parsed again in UTC with
            // parseWithPatterns and compared through getTime(), largest first, so a sort of n
            // comments parses many more than n times.
            case 26:
                return ComparisonUtils.compareValues(DateTimeUtils.parseWithPatterns(((CommentWithReplies) b).getComment().getTimestamp(), DateTimeUtils.getUtcTimeZone()).getTime(), DateTimeUtils.parseWithPatterns(((CommentWithReplies) a).getComment().getTimestamp(), DateTimeUtils.getUtcTimeZone()).getTime());
            // Media are grouped by their isVideoResource value, compared in (a, b) order.
            case 27:
                return ComparisonUtils.compareValues(((Media) a).isVideoResource(), ((Media) b).isVideoResource());
            // Titles compare in (a, b) order, ascending.
            case 28:
                return ComparisonUtils.compareValues(((YoutubeDataItem) a).getTitle(), ((YoutubeDataItem) b).getTitle());
            default:
                return ComparisonUtils.compareValues(((Media) a).getSort(), ((Media) b).getSort());
        }
    }
}

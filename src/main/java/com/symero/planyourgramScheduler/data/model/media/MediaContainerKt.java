/*
 * Queries over MediaContainer that classify it by container type and platform origin, pick a
 * preview thumbnail, and test whether it is scheduled, auto-postable or empty. Every method except
 * isNotEmpty and getMediasCount answers false or null for a null container. The reel checks build
 * on each other: isReelsSolution combines isReelContainer with isReelsPlanning, and
 * isCarouselContainer excludes anything isReelsSolution accepts.
 */
package com.symero.planyourgramScheduler.data.model.media;

import app.survey.SurveyUtils;

import kotlin.jvm.internal.Intrinsics;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.user.OriginId;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaContainerKt {
    public static final boolean isScheduledFor(@Nullable MediaContainer mediaContainer) {
        // Only checks that a schedule is non-null, so an empty string counts as scheduled here,
        // although getHasScheduledMedia rejects it.
        return (mediaContainer != null ? mediaContainer.getScheduledFor() : null) != null;
    }

    public static final boolean isPostContainer(@Nullable MediaContainer mediaContainer) {
        return (mediaContainer != null ? mediaContainer.getContainerType() : null) == ContainerType.POST;
    }

    public static final boolean isReelContainer(@Nullable MediaContainer mediaContainer) {
        return (mediaContainer != null ? mediaContainer.getContainerType() : null) == ContainerType.REEL;
    }

    public static final boolean isReelsPlanning(@Nullable MediaContainer mediaContainer) {
        // A POST container counts as reels planning when OriginId.IgReel.match accepts its
        // platform origin. A REEL container never does, because isPostContainer fails first.
        return isPostContainer(mediaContainer) && OriginId.IgReel.match(mediaContainer != null ? mediaContainer.getPlatformOrigin() : null);
    }

    public static final boolean isReelsSolution(@Nullable MediaContainer mediaContainer) {
        return isReelContainer(mediaContainer) || isReelsPlanning(mediaContainer);
    }

    public static final boolean isCarouselContainer(@Nullable MediaContainer mediaContainer) {
        // Reel status overrides a carousel flag of true, so a REEL container or a reels-planning
        // post marked as carousel returns false.
        return Intrinsics.areEqual(mediaContainer != null ? mediaContainer.isCarousel() : null, (Object) true) && !isReelsSolution(mediaContainer);
    }

    public static final boolean getHasVideoResource(@Nullable MediaContainer mediaContainer) {
        return Intrinsics.areEqual(mediaContainer != null ? mediaContainer.getHasVideo() : null, (Object) true);
    }

    @Nullable
    public static final String getCorrectPreviewUrl(@Nullable MediaContainer mediaContainer) {
        Media media;
        String thumbUrl;
        List<Media> medias = mediaContainer != null ? mediaContainer.getPostMedias() : null;
        if (medias != null) {
            // the media with the lowest sort value (missing counts as 0) gives the preview
            Iterator it = medias.iterator();
            if (!it.hasNext()) {
                media = null;
            } else {
                Object next = it.next();
                // A single media is returned without reading its sort.
                if (it.hasNext()) {
                    Integer sort = ((Media) next).getSort();
                    int minSort = sort != null ? sort.intValue() : 0;
                    do {
                        Object candidate = it.next();
                        Integer candidateSort = ((Media) candidate).getSort();
                        int nextSort = candidateSort != null ? candidateSort.intValue() : 0;
                        // The strict comparison keeps the earliest of equal sorts. For sorts [2,
                        // null, 0] the second media wins: its null counts as 0, and the later 0
                        // does not replace it.
                        if (minSort > nextSort) {
                            next = candidate;
                            minSort = nextSort;
                        }
                    } while (it.hasNext());
                    media = (Media) next;
                } else {
                    media = (Media) next;
                }
            }
            // A null container, a null list or an empty list all end with null, and so does a
            // chosen media whose thumbUrl is null.
            if (media != null) {
                thumbUrl = media.getThumbUrl();
                return thumbUrl;
            }
        }
        thumbUrl = null;
        return thumbUrl;
    }

    public static final boolean getCanBeAutoPosted(@Nullable MediaContainer mediaContainer) {
        return Intrinsics.areEqual(mediaContainer != null ? mediaContainer.getCanAutoPost() : null, (Object) true);
    }

    public static final boolean getHasScheduledMedia(@Nullable MediaContainer mediaContainer) {
        CharSequence charSequence;
        Collection collection;
        if (mediaContainer != null) {
            charSequence = mediaContainer.getScheduledFor();
        } else {
            charSequence = null;
        }
        // A schedule counts only if it is non-null and non-empty.
        boolean hasSchedule = !(charSequence == null || charSequence.length() == 0);
        if (!hasSchedule) {
            return false;
        }
        if (mediaContainer != null) {
            collection = mediaContainer.getPostMedias();
        } else {
            collection = null;
        }
        Collection postMediaList = collection;
        // Both conditions are needed, so a scheduled container with no medias returns false.
        if (postMediaList == null || postMediaList.isEmpty()) {
            return false;
        }
        return true;
    }

    public static final boolean isNotEmpty(@NotNull MediaContainer mediaContainer) {
        Intrinsics.checkNotNullParameter(mediaContainer, "<this>");
        CharSequence caption = mediaContainer.getCaption();
        // Counts as empty only when caption and comment are null or empty, there are no medias and
        // strategy is null. Any one of these being present makes it non-empty, so a comment alone
        // returns true.
        if ((caption == null || caption.length() == 0) && getMediasCount(mediaContainer) == 0 && mediaContainer.getStrategy() == null) {
            CharSequence comment = mediaContainer.getComment();
            if (comment == null || comment.length() == 0) {
                return false;
            }
        }
        return true;
    }

    public static final int getMediasCount(@Nullable MediaContainer mediaContainer) {
        Integer mediaCount;
        List<Media> postMedias;
        // A null container or a null media list passes null to SurveyUtils.intOrZero instead of a
        // size.
        if (mediaContainer == null || (postMedias = mediaContainer.getPostMedias()) == null) {
            mediaCount = null;
        } else {
            mediaCount = Integer.valueOf(postMedias.size());
        }
        return SurveyUtils.intOrZero(mediaCount);
    }
}

/*
 * Provides getters and predicates over a PinItem that all accept null, answering false or null for
 * it. Boolean flags are compared with Boolean.TRUE, so a null flag counts as false. The reel
 * checks build on each other. isReelsSolution is true for a REEL container, or for a POST
 * container whose platform origin matches OriginId.IgReel. isCarouselContainer then rejects any
 * item that isReelsSolution accepts.
 */
package com.symero.planyourgramScheduler.data.model.pinMedia;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.user.OriginId;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;

public final class PinItemKt {
    public static final boolean getCanBeAutoPosted(PinItem pinItem) {
        return pinItem != null ? Intrinsics.areEqual(pinItem.getCanAutoPost(), Boolean.TRUE) : false;
    }

    // Thumbnail of the media with the lowest sort value (missing sort counts as 0).
    public static final String getCorrectPreviewUrl(PinItem pinItem) {
        Object lowest;
        if (pinItem == null) {
            return null;
        }
        List<Media> postMedias = pinItem.getPostMedias();
        if (postMedias == null) {
            return null;
        }
        // This is a hand-written minimum search: the current pick is replaced only by a strictly
        // lower sort, so ties go to the earliest media.
        Iterator<Media> iterator = postMedias.iterator();
        if (!iterator.hasNext()) {
            lowest = null;
        } else {
            Object next = iterator.next();
            // With a single media the loop is skipped and that media is chosen as is.
            if (iterator.hasNext()) {
                Integer sort = ((Media) next).getSort();
                int minSort = sort != null ? sort.intValue() : 0;
                do {
                    Object candidate = iterator.next();
                    Integer candidateSort = ((Media) candidate).getSort();
                    int candidateValue = candidateSort != null ? candidateSort.intValue() : 0;
                    // Example: sorts null, 2, -1 are read as 0, 2, -1; 2 is not lower than 0, but
                    // -1 is, so the third media is chosen.
                    if (minSort > candidateValue) {
                        next = candidate;
                        minSort = candidateValue;
                    }
                } while (iterator.hasNext());
            }
            lowest = next;
        }
        // An empty list leaves lowest null, so the result is null.
        Media media = (Media) lowest;
        if (media != null) {
            return media.getThumbUrl();
        }
        return null;
    }

    public static final boolean getHasVideoResource(PinItem pinItem) {
        return pinItem != null ? Intrinsics.areEqual(pinItem.getHasVideo(), Boolean.TRUE) : false;
    }

    /**
     * A carousel flag on a reel or reels-planning item does not make it a carousel container.
     */
    public static final boolean isCarouselContainer(PinItem pinItem) {
        return (pinItem != null ? Intrinsics.areEqual(pinItem.isCarousel(), Boolean.TRUE) : false) && !isReelsSolution(pinItem);
    }

    /**
     * This is an exact string comparison, so a media type in any other letter case does not match.
     */
    public static final boolean isCarouselMediaType(PinItem pinItem) {
        return Intrinsics.areEqual(pinItem != null ? pinItem.getMediaType() : null, "CAROUSEL_ALBUM");
    }

    public static final boolean isPlaceholder(PinItem pinItem) {
        if (pinItem == null) {
            return false;
        }
        Boolean isReelPlaceholder = pinItem.isReelPlaceholder();
        return isReelPlaceholder != null ? isReelPlaceholder.booleanValue() : false;
    }

    public static final boolean isPostContainer(PinItem pinItem) {
        return (pinItem != null ? pinItem.getContainerType() : null) == ContainerType.POST;
    }

    public static final boolean isReelContainer(PinItem pinItem) {
        return (pinItem != null ? pinItem.getContainerType() : null) == ContainerType.REEL;
    }

    /**
     * A POST container counts as reels planning only when its platform origin matches
     * OriginId.IgReel.
     */
    public static final boolean isReelsPlanning(PinItem pinItem) {
        return isPostContainer(pinItem) && OriginId.IgReel.match(pinItem != null ? pinItem.getPlatformOrigin() : null);
    }

    public static final boolean isReelsSolution(PinItem pinItem) {
        return isReelContainer(pinItem) || isReelsPlanning(pinItem);
    }

    public static final boolean isScheduledFor(PinItem pinItem) {
        return (pinItem != null ? pinItem.getScheduledFor() : null) != null;
    }

    public static final boolean isVideoMediaType(PinItem pinItem) {
        return Intrinsics.areEqual(pinItem != null ? pinItem.getMediaType() : null, "VIDEO");
    }
}

/*
 * Converts a NewsResponse into a local News object with the single static mapToLocal. The id, date
 * and link are copied as given, and the title and excerpt are reduced to their rendered strings.
 * The image URL is taken from the size data of the first featured media. Each nested step is
 * null-checked, so a missing level gives a null field instead of an exception.
 */
package com.symero.planyourgramScheduler.data.model.notifications;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NewsKt {

    public static final News mapToLocal(NewsResponse newsResponse) {
        NewsResponse.MediaDetails mediaDetails;
        NewsResponse.Sizes sizes;
        NewsResponse.MediaData mediaData;
        List<NewsResponse.FeaturedMedia> featuredMediaList;
        Intrinsics.checkNotNullParameter(newsResponse, "<this>");
        Integer id = newsResponse.getId();
        String date = newsResponse.getDate();
        NewsResponse.EmbeddedData embedded = newsResponse.getEmbedded();
        // Only the first featured media is used; if the list is present but empty,
        // firstOrNull gives null here, as the null check below it relies on.
        NewsResponse.FeaturedMedia featuredMedia = (embedded == null || (featuredMediaList = embedded.getFeaturedMedia()) == null) ? null : CollectionsKt.firstOrNull(featuredMediaList);
        // Follows media details, then sizes, then media data; a null at any of these levels leaves
        // url null.
        String url = (featuredMedia == null || (mediaDetails = featuredMedia.getMediaDetails()) == null || (sizes = mediaDetails.getSizes()) == null || (mediaData = sizes.getMediaData()) == null) ? null : mediaData.getUrl();
        String link = newsResponse.getLink();
        NewsResponse.Title title = newsResponse.getTitle();
        NewsResponse.Excerpt excerpt = newsResponse.getExcerpt();
        // A missing title or excerpt object passes null, not an empty string.
        return new News(id, date, url, link, title != null ? title.getRendered() : null, excerpt != null ? excerpt.getRendered() : null);
    }
}

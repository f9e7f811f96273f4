/*
 * Value object for a news entry: an int id plus date, image URL, link, title and details strings,
 * with value-based equals, hashCode and toString.
 */
package app.news;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;


public final class NewsItem {

    public final int id;

    public final String date;

    public final String imageUrl;

    public final String link;

    public final String title;

    public final String details;

    public NewsItem(int id, String date, String imageUrl, String link, String title, String details) {
        this.id = id;
        this.date = date;
        this.imageUrl = imageUrl;
        this.link = link;
        this.title = title;
        this.details = details;
    }

    /**
     * Two items are equal only when all six fields match. Strings are compared through
     * Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsItem)) {
            return false;
        }
        NewsItem other = (NewsItem) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, other.details)) {
            return false;
        }
        return true;
    }

    /**
     * Walks the fields in the order equals checks them. The id's hash times 31 is passed with
     * date, imageUrl, link and title in turn to i_2.f with 31, and details' hashCode is added at
     * the end.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        int hash = i_2.f(this.date, result, 31);

        int hash2 = i_2.f(this.imageUrl, hash, 31);

        int hash3 = i_2.f(this.link, hash2, 31);

        return this.details.hashCode() + i_2.f(this.title, hash3, 31);

    }

    /**
     * Produces text like NewsItem(id=3, date=..., details=...), with fields in constructor order.
     */
    @Override
    public final String toString() {
        StringBuilder sb =  new StringBuilder("NewsItem(id=").append(this.id);

        sb.append(", date=");
        sb.append(this.date);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", details=");
        return sb.append(this.details).append(')').toString();
    }
}

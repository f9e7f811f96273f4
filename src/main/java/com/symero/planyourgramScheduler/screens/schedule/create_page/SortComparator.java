/*
 * Packs many unrelated orderings into one Comparator, selected by the integer kind:
 * case-insensitive names, indexes, positions, timestamps, purchase times, threeten date-time
 * values and string lengths. compare casts both arguments to the type its kind expects, so an
 * instance must only sort values of that type or it throws ClassCastException. String kinds 14, 20
 * and 21 go through compareNames. Any kind without its own case, including the no-argument default
 * 13, falls to the Map.Entry key-length ordering.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import app.compat2.ComparisonUtils;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload;
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoard;
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import kotlin.jvm.internal.Intrinsics;
import messages.TagUserItem;

import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.chrono.ChronoLocalDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

public final class SortComparator implements Comparator {
    /**
     * Chooses the ordering; it is public and non-final, so changing it alters every later
     * comparison made through this instance.
     */
    public int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 13 has no case of its own in compare and so uses the default branch: string-keyed
     * Map.Entry values, longest key first.
     */
    public SortComparator() {
        this(13);
    }

    /**
     * Orders strings for kinds 14 and 20. Every other kind, 21 among them, takes the default
     * branch: longer strings first, then lexicographic, so "aa" comes before "b" because 1 - 2 is
     * negative.
     */
    public final int compareNames(String first, String second) {
        switch (this.kind) {
            case 14:
                // Compares from index 4 up to the shorter length, returning just -1 or 1 at the
                // first differing char; for example, "abcdX" against "zzzzY" gives -1 because X is
                // less than Y. Strings of four chars or fewer skip the loop and go straight to the
                // length check.
                int minLength = Math.min(first.length(), second.length());
                // Characters before index 4 are not compared
                for (int index = 4; index < minLength; index++) {
                    char firstChar = first.charAt(index);
                    char secondChar = second.charAt(index);
                    if (firstChar != secondChar) {
                        return Intrinsics.compare(firstChar, secondChar) >= 0 ? 1 : -1;
                    }
                }
                // When the compared range matches, the shorter string sorts first, and equal
                // lengths count as equal even if the first four chars differ.
                int firstLength = first.length();
                int secondLength = second.length();
                if (firstLength == secondLength) {
                    return 0;
                }
                return firstLength >= secondLength ? 1 : -1;
            case 20:
                // Kind 20 puts shorter strings first, so "b" comes before "aa", and breaks ties
                // with String.compareTo.
                if (first.length() == second.length()) {
                    return first.compareTo(second);
                }
                return first.length() - second.length();
            default:
                int lengthDifference = second.length() - first.length();
                if (lengthDifference != 0) {
                    return lengthDifference;
                }
                return first.compareTo(second);
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            // Board names are lower-cased with Locale.ROOT, so case does not affect the order
            // whatever the device locale is; a null name is passed on as null.
            case 0: {
                String firstDisplayName;
                String secondDisplayName = null;
                PinterestBoard board = (PinterestBoard) first;
                String name = board.getName();
                if (name != null) {
                    firstDisplayName = name.toLowerCase(Locale.ROOT);
                } else {
                    firstDisplayName = null;
                }
                String secondName = ((PinterestBoard) second).getName();
                if (secondName != null) {
                    secondDisplayName = secondName.toLowerCase(Locale.ROOT);
                }
                return ComparisonUtils.compareValues(firstDisplayName, secondDisplayName);
            }
            case 1:
                return ComparisonUtils.compareValues(((HashtagSetModel) first).getLocalIndex(), ((HashtagSetModel) second).getLocalIndex());
            // Uses the same lower-cased comparison for hashtag set names; here both names must be
            // non-null because toLowerCase is called on them directly.
            case 2: {
                String firstSetName = ((HashtagSetModel) first).getName().toLowerCase(Locale.ROOT);
                String secondSetName = ((HashtagSetModel) second).getName().toLowerCase(Locale.ROOT);
                return ComparisonUtils.compareValues(firstSetName, secondSetName);
            }
            case 3:
                return ComparisonUtils.compareValues(((Media) first).getSort(), ((Media) second).getSort());
            case 4:
                return ComparisonUtils.compareValues(((YoutubePresentationItem) first).getTitle(), ((YoutubePresentationItem) second).getTitle());
            // A null item or a null container yields a null position, which is handed to
            // compareValues like any other value.
            case 5: {
                MediaContainerWithMedia firstItem = (MediaContainerWithMedia) first;
                MediaContainer firstContainer;
                Integer firstPosition = (firstItem == null || (firstContainer = firstItem.getMediaContainer()) == null) ? null : firstContainer.getPosition();
                MediaContainerWithMedia secondItem = (MediaContainerWithMedia) second;
                Integer secondPosition = null;
                MediaContainer secondContainer;
                if (secondItem != null && (secondContainer = secondItem.getMediaContainer()) != null) {
                    secondPosition = secondContainer.getPosition();
                }
                return ComparisonUtils.compareValues(firstPosition, secondPosition);
            }
            case 6:
                // The arguments are swapped, so messages sort with the newest createdAt first.
                return ComparisonUtils.compareValues(((ContainerMessage) second).getCreatedAt(), ((ContainerMessage) first).getCreatedAt());
            case 7:
                return ComparisonUtils.compareValues(((MediaToUpload) first).getOrderNumber(), ((MediaToUpload) second).getOrderNumber());
            case 8:
                return ComparisonUtils.compareValues(((MediaToUpload) first).getTimeStampCreatedAt(), ((MediaToUpload) second).getTimeStampCreatedAt());
            case 9:
                // Kinds 9 and 10 are identical: purchase records sort with the latest purchase
                // time first, because second is compared against first.
                return ComparisonUtils.compareValues(Long.valueOf(((PurchaseHistoryRecord) second).getPurchaseTime()), Long.valueOf(((PurchaseHistoryRecord) first).getPurchaseTime()));
            case 10:
                return ComparisonUtils.compareValues(Long.valueOf(((PurchaseHistoryRecord) second).getPurchaseTime()), Long.valueOf(((PurchaseHistoryRecord) first).getPurchaseTime()));
            case 11:
                return ComparisonUtils.compareValues(((TagUserItem) first).fullName(), ((TagUserItem) second).fullName());
            case 12:
                // Uses natural ordering, so both values must be mutually Comparable.
                return ((Comparable) first).compareTo(second);
            // held back until io.sentry.e_2 (an obfuscated Sentry name, in no file; Sentry is no dependency) is in the build
            /*
            case 13: {
                io.sentry.e_2 firstEntry = (io.sentry.e_2) first;
                io.sentry.e_2 secondEntry = (io.sentry.e_2) second;
                // Dates are copied before comparing so the entries' own Date objects are left
                // untouched.
                return ((Date) firstEntry.b.clone()).compareTo((Date) secondEntry.b.clone());
            }
            */
            case 14:
            // These string kinds are handed to compareNames, which reads kind again to pick its
            // rule.
            case 20:
            case 21:
                return compareNames((String) first, (String) second);
            // held back until okio.internal.f_2 (an obfuscated okio name, in no file) is in the build
            /*
            case 15: {
                okio.internal.f_2 entry1 = (okio.internal.f_2) first;
                okio.internal.f_2 entry2 = (okio.internal.f_2) second;
                return ComparisonUtils.compareValues(entry1.a_3, entry2.a_3);
            }
            */
            case 16: {
                OffsetDateTime firstDateTime = (OffsetDateTime) first;
                OffsetDateTime secondDateTime = (OffsetDateTime) second;
                // Compares the instant, epoch seconds then nanos, so equal moments in different
                // offsets tie; for example, 10:00+01:00 and 09:00Z give 0.
                int result = FlowUtils.compareLongs(firstDateTime.toEpochSecond(), secondDateTime.toEpochSecond());
                return result == 0 ? FlowUtils.compareLongs(firstDateTime.getNano(), secondDateTime.getNano()) : result;
            }
            case 17: {
                ChronoLocalDate date1 = (ChronoLocalDate) first;
                ChronoLocalDate date2 = (ChronoLocalDate) second;
                // Only the epoch day is compared, so dates in different chronologies that fall on
                // the same day are equal.
                return FlowUtils.compareLongs(date1.toEpochDay(), date2.toEpochDay());
            }
            case 18: {
                ChronoLocalDateTime<?> date1 = (ChronoLocalDateTime) first;
                ChronoLocalDateTime<?> date2 = (ChronoLocalDateTime) second;
                // Compares the local date first, then the nano of day as the tiebreaker; no zone
                // or offset is involved.
                int result = FlowUtils.compareLongs(date1.toLocalDate().toEpochDay(), date2.toLocalDate().toEpochDay());
                if (result == 0) {
                    result = FlowUtils.compareLongs(date1.toLocalTime().toNanoOfDay(), date2.toLocalTime().toNanoOfDay());
                }
                return result;
            }
            // Zoned values are ordered by instant, not by local time or zone id.
            case 19: {
                ChronoZonedDateTime<?> date1 = (ChronoZonedDateTime) first;
                ChronoZonedDateTime<?> date2 = (ChronoZonedDateTime) second;
                int result = FlowUtils.compareLongs(date1.toEpochSecond(), date2.toEpochSecond());
                // Equal epoch seconds fall back to the local time's nano field.
                return result == 0 ? FlowUtils.compareLongs(date1.toLocalTime().getNano(), date2.toLocalTime().getNano()) : result;
            }
            default:
                // Puts the longest key first: for keys "abc" and "a", 1 - 3 = -2 puts "abc" ahead.
                // Equal lengths tie, and both entries must have String keys.
                return ((String) ((Map.Entry) second).getKey()).length() - ((String) ((Map.Entry) first).getKey()).length();
        }
    }
}

package com.symero.planyourgramScheduler.utils;

import android.content.Context;

import com.symero.planyourgramScheduler.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import org.ocpsoft.prettytime.PrettyTime;

import collections.CollectionUtils;

/**
 * Comprehensive utility object for date and time operations that handles parsing, formatting, and
 * timezone conversion.
 *
 * Provides centralized date/time handling with support for multiple date formats and
 * timezone-aware operations.
 */
public abstract class DateTimeUtils {

    /**
     * Date patterns tried in order by parseWithPatterns.
     */
    public static final List<String> DATE_PATTERNS = CollectionUtils.listOf(new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss"});
    /**
     * One shared instance, used by formatRelativeIso.
     */
    public static final PrettyTime prettyTime = new PrettyTime();


    /**
     * Reformats a date string from UTC to a target timezone in the specified format.
     *
     * @param createdAt The date string to reformat (in UTC)
     * @param newFormat The desired output format
     * @param localZone The target timezone for formatting
     * @return The reformatted date string
     */
    public static String reformatDate(String createdAt, String newFormat, TimeZone localZone) {
        // return to UTC first
        Date date = parseWithPatterns(createdAt, getUtcTimeZone());

        // Locale.ENGLISH keeps month and day names fixed whatever the device language.
        SimpleDateFormat oFormatter = new SimpleDateFormat(newFormat, Locale.ENGLISH);
        oFormatter.setTimeZone(localZone);
        return oFormatter.format(date);
    }

    /**
     * Reads createdAt as UTC in "yyyy-MM-dd HH:mm:ss"; a parse failure propagates to the caller.
     */
    public static Pair<Integer, Period> getTimeAgo(String createdAt) {
        String format = "yyyy-MM-dd HH:mm:ss";
        Date date = parseDate(createdAt, format, getUtcTimeZone());

        long now = System.currentTimeMillis();
        // A createdAt in the future makes this negative, and every branch then falls through to
        // (0, SECONDS).
        long difference = now - date.getTime();
        // Months are 30 days and years 365, so 400 days gives (1, YEARS) and 45 days gives (1,
        // MONTHS).
        long days = TimeUnit.MILLISECONDS.toDays(difference);
        if (days / 365 >= 1) {
            return new Pair<>((int) (days / 365), Period.YEARS);
        } else if (days / 30 >= 1) {
            return new Pair<>((int) (days / 30), Period.MONTHS);
        } else if (days / 7 >= 1) {
            return new Pair<>((int) (days / 7), Period.WEEKS);
        } else if (days >= 1) {
            return new Pair<>((int) days, Period.DAYS);
        } else {
            // Reached only when less than a day has passed, so hours is always from 0 to 23.
            long hours = TimeUnit.MILLISECONDS.toHours(difference);
            if (hours >= 1) {
                return new Pair<>((int) hours, Period.HOURS);
            } else {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(difference);
                if (minutes >= 1) {
                    return new Pair<>((int) minutes, Period.MINUTES);
                } else {
                    // The count is dropped below a minute; the text for SECONDS takes no number.
                    return new Pair<>(0, Period.SECONDS);
                }
            }
        }
    }

    /**
     * Formats a java.util.Date object to string representation.
     *
     * @param date The date to format
     * @param zone The timezone for formatting
     * @param pattern The format pattern to use
     * @return The formatted date string
     */
    public static String formatDate(Date date, TimeZone zone, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        dateFormat.setTimeZone(zone);
        return dateFormat.format(date);
    }

    /**
     * Expects a pair from getTimeAgo; the count chooses the plural form and also fills the
     * placeholder.
     */
    public static String getTimeAgoText(Context context, Pair<Integer, Period> createdAt) {
        int number = createdAt.component1();
        Period period = createdAt.component2();
        switch (period) {
        case SECONDS:
            return context.getResources().getString(R.string.team_collab_seconds_ago);
        case MINUTES:
            // One minute has its own string; other counts use the formatted string.
            if (number == 1) {
                return context.getResources().getString(R.string.team_collab_one_minute_ago);
            }
            return context.getResources().getString(R.string.team_collab_minutes_ago, number);
        case HOURS:
            return context.getResources().getQuantityString(R.plurals.team_collab_hours_ago, number, Integer.valueOf(number));
        case DAYS:
            return context.getResources().getQuantityString(R.plurals.team_collab_days_ago, number, Integer.valueOf(number));
        case WEEKS:
            return context.getResources().getQuantityString(R.plurals.team_collab_weeks_ago, number, Integer.valueOf(number));
        case MONTHS:
            return context.getResources().getQuantityString(R.plurals.team_collab_months_ago, number, Integer.valueOf(number));
        case YEARS:
            return context.getResources().getQuantityString(R.plurals.team_collab_years_ago, number, Integer.valueOf(number));
        default:
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Gets current date and time as a java.util.Date object.
     *
     * @return Current date and time
     */
    public static Date now() {
        // Same instant as new Date(); a new object is made on each call.
        return new Date(System.currentTimeMillis());
    }

    /**
     * Gets a TimeZone instance from a timezone ID string, or returns the default timezone
     * if the ID is null.
     *
     * @param timeZoneId The timezone ID string, or null for default timezone
     * @return TimeZone instance corresponding to the ID, or default timezone
     */
    public static TimeZone getTimeZoneOrDefault(String timeZoneId) {
        // An unknown ID is passed on to TimeZone.getTimeZone, which gives GMT, not the default
        // zone.
        return timeZoneId != null ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault();
    }

    /**
     * Gets the UTC (Coordinated Universal Time) timezone instance.
     *
     * @return TimeZone instance for UTC
     */
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * Parses a date string using a specific pattern and timezone.
     * Parse errors are rethrown to the caller.
     *
     * @param date The date string to parse
     * @param pattern The date format pattern
     * @param zone The timezone to use for parsing
     * @return Parsed Date object, or current date if the parser returns null
     */
    public static Date parseDate(String date, String pattern, TimeZone zone) {
        try {
            // A new formatter is made per call, so the shared state of SimpleDateFormat is never
            // touched across threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            dateFormat.setTimeZone(zone);
            Date parsed = dateFormat.parse(date);
            // Falls back to the current time when parse returns null.
            return parsed != null ? parsed : now();
        } catch (Throwable t) {
            // Rethrows the ParseException unchanged, without wrapping.
            throw sneakyThrow(t);
        }
    }

    /**
     * Formats the current moment as wall-clock time in the given zone, then reads that text back
     * as device-local time. The Date is therefore shifted by the offset between the two zones.
     */
    public static Date parseNowInZone(String timeZoneId) {
        Date date = DateTimeUtils.now();
        String localDateTime = formatDate(date, getTimeZoneOrDefault(timeZoneId), "yyyy-MM-dd HH:mm:ss");
        return parseDate(localDateTime, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
    }

    /**
     * Converts a date string to a target timezone.
     *
     * @param date The date string to convert
     * @param newTimeZoneId The target timezone ID
     * @return Converted Date object
     */
    public static Date convertTimeZone(String date, String newTimeZoneId) {
        // A null ID formats in the device zone, so the value comes back unchanged.
        TimeZone newTZ = getTimeZoneOrDefault(newTimeZoneId);
        String toPattern = "yyyy-MM-dd HH:mm:ss";
        String newDate = reformatDate(date, toPattern, newTZ);
        // Reading back in the default zone gives a Date whose local fields show the target zone's
        // wall clock.
        return parseDate(newDate, toPattern, TimeZone.getDefault());
    }

    /**
     * Parses a server timestamp, which is in UTC, with the first of {@link #DATE_PATTERNS} that fits.
     */
    public static Date parseDate(String date) {
        return parseWithPatterns(date, getUtcTimeZone());
    }

    /**
     * Attempts to parse a date string using multiple predefined patterns.
     *
     * @param date The date string to parse (null returns current date)
     * @param zone The timezone to use for parsing
     * @return Parsed Date object using the first successful pattern, or current date if all fail
     */
    public static Date parseWithPatterns(String date, TimeZone zone) {
        // Return an instance with current date when your date is null
        if (date == null) {
            return now();
        }
        // Stays as the current time if no pattern matches.
        Date parsedDate = now();

        // The order matters: the first pattern that parses wins, so a prefix match by an earlier
        // pattern can shadow a later one.
        for (String p : DATE_PATTERNS) {
            try {
                parsedDate = parseDate(date, p, zone);
            } catch (Exception e) {
                //do nothing, it is normal to fail
                continue;
            }
            break;
        }

        return parsedDate;
    }

    /**
     * Parses date using default timezone.
     *
     * A null date is parsed as an empty string.
     *
     * @param date The date string to parse
     * @return Parsed Date object
     */
    public static Date parseDefault(String date) {
        // An empty string fails to parse, so a null argument surfaces as the rethrown parse error.
        String defaultDate = date != null ? date : "";
        return parseDate(defaultDate, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
    }

    /**
     * Parses date from UTC timezone, then converts to default timezone.
     *
     * This method parses dates that are in UTC,
     * then converts them to the device's local timezone.
     *
     * @param date The date string to parse (assumed to be in UTC)
     * @return Parsed Date object in device's default timezone
     */
    public static Date parseUtcDefault(String date) {
        // Goes through parseDateSafe, so null, blank or malformed input yields the current time
        // and never throws.
        return parseDateSafe(date, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
    }

    /**
     * Formats an ISO-8601 date string as human-readable relative time.
     */
    public static String formatRelativeIso(String date) {
        try {
            // Uses the device locale and the device zone; a Z offset in the text overrides the
            // zone.
            Date dateObj = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    Locale.getDefault()
            ).parse(date);

            return prettyTime.format(dateObj);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String formatForZone(String timeZoneId, Date date) {
        // Treats the date's device-local wall clock as wall time in timeZoneId, then prints that
        // instant in UTC. A null ID skips the shift and formats directly in UTC.
        return timeZoneId == null
            ? formatUtc(date)
            : formatDate(
                parseDate(
                    formatDate(date, TimeZone.getDefault(), "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss",
                    TimeZone.getTimeZone(timeZoneId)
                ),
                getUtcTimeZone(),
                "yyyy-MM-dd HH:mm:ss"
            );
    }

    public static String formatUtc(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(getUtcTimeZone());

        // A null date returns null, not an empty string.
        return date != null ? dateFormat.format(date) : null;
    }

    public static String formatDateOnly(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateFormat.setTimeZone(getUtcTimeZone());

        // Gives the UTC calendar day, which can differ from the local day near midnight.
        return dateFormat.format(date);
    }

    public static Date parseDateSafe(String date, String pattern, TimeZone timezone) {
        try {
            // Null or blank input returns the current time before any parsing is tried.
            if (date == null || kotlin.text.StringsKt.isBlank(date)) {
                return now();
            }
            // parse date on UTC timezone
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setTimeZone(getUtcTimeZone());
            // convert received date from UTC to the given timezone
            Date parsed = format.parse(date);
            if (parsed != null) {
                format.setTimeZone(timezone);
                // Formats in the target zone and parses back with the same formatter, so the Date
                // moves by that zone's offset from UTC.
                return format.parse(format.format(parsed));
            }
            return now();
        } catch (Exception e) {
            // Every failure, parse errors included, becomes the current time.
            return now();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the declared
        // return type is never actually produced.
        throw (T) thrown;
    }
}

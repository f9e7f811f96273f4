package settings;

import com.symero.planyourgramScheduler.utils.DateTimeUtils;

/**
 * The date helpers of the results' post details (the name its callers give the class).
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** [timestamp] (as the platform reports it, in UTC) as a day and time in the brand's time zone [timeZoneId]. */
    public static String formatTimestamp(String timestamp, String timeZoneId) {
        if (timestamp == null) {
            return "";
        }
        return DateTimeUtils.formatDate(DateTimeUtils.parseWithPatterns(timestamp, DateTimeUtils.getUtcTimeZone()),
                DateTimeUtils.getTimeZoneOrDefault(timeZoneId), "d MMM yyyy, HH:mm");
    }
}

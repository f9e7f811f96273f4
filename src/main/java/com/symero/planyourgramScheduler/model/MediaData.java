/*
 * Models one media post as a Room row in table fb_media_data and builds it from a JSON object. The
 * constructor that takes a Context fills the fields from JSON and derives an engagement rate from
 * the follower count in ManageAnalyticsFragment.userDetails. It then computes the age in days and
 * inserts or updates the row through FacebookApiDatabase. The other constructor only parses. Every
 * date helper starts from timeStamp via getDate, so each one depends on that text matching the
 * pattern with a numeric zone offset.
 */
package com.symero.planyourgramScheduler.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.util.Log;

import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.views.Fragments.ManageAnalyticsFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "fb_media_data")
public class MediaData {

    @Ignore
    private String userName;

    @ColumnInfo(name = "caption")
    private String caption;

    @ColumnInfo(name = "time_stamp")
    private String timeStamp;

    @ColumnInfo(name = "media_url")
    private String mediaUrl;

    /**
     * The Context constructor chooses between update and insert by this key.
     */
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "like_count")
    private int likeCount;

    @ColumnInfo(name = "comment_count")
    private int commentCount;

    /**
     * Engagement rate as a percentage of followers. It stays 0 whenever it cannot be computed.
     */
    @ColumnInfo(name = "er")
    private float er;

    /**
     * Whole days between the timestamp and the moment the object was built. The value is stored,
     * so it does not advance over time.
     */
    @ColumnInfo(name = "days_ago")
    private int daysAgo;

    /**
     * Local-only counter. No JSON key sets it, and the Context constructor carries it over from an
     * existing row.
     */
    @ColumnInfo(name = "comments_read")
    private int readCommentCount;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDaysAgo() {
        return daysAgo;
    }

    public int getReadCommentCount() {
        return readCommentCount;
    }

    public void setDaysAgo(int daysAgo) {
        this.daysAgo = daysAgo;
    }

    public void setReadCommentCount(int readCommentCount) {
        this.readCommentCount = readCommentCount;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @NotNull
    public String getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setId(@NotNull String id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public float getEr() {
        return er;
    }

    public void setEr(float er) {
        this.er = er;
    }

    /**
     * Empty constructor that Room can use to build objects from table rows.
     */
    public MediaData() {
    }

    /**
     * Parses the JSON and then writes the result to the local database synchronously on the
     * caller's thread. A JSONException from a missing id, timestamp or URL ends the try block
     * early. In that case er, daysAgo and the database write are all skipped, and the object keeps
     * whatever fields were already set.
     */
    public MediaData(Context context, JSONObject data) {

        try {
            id = data.getString("id");
            caption = data.optString("caption");
            timeStamp = data.getString("timestamp");

            // Prefers thumbnail_url over media_url whenever that key is present.
            if (data.has("thumbnail_url")) {
                mediaUrl = data.getString("thumbnail_url");
            } else {
                mediaUrl = data.getString("media_url");
            }

            // optInt yields 0 for a missing or non-numeric count.
            likeCount = data.optInt("like_count");
            commentCount = data.optInt("comments_count");

            if (id.equalsIgnoreCase("")) {
                er = 0;
            }

            // Rate = (likes + comments) / followers × 100; for example, 30 likes and 10 comments
            // with 2000 followers give 2.0. An empty or "0" follower string skips the division.
            // Any other failure, such as a non-numeric count or a null userDetails, is caught and
            // leaves er at 0.
            try {
                if (!ManageAnalyticsFragment.userDetails.getCounts().getFollowedBy().equals("") && !ManageAnalyticsFragment.userDetails.getCounts().getFollowedBy().equals("0")) {
                    er = ((float) (likeCount + commentCount) / (float) (Integer.parseInt(ManageAnalyticsFragment.userDetails.getCounts().getFollowedBy()))) * 100;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Must come after timeStamp is assigned, because getDaysDifference parses that field.
            daysAgo = getDaysDifference();

            FacebookApiDatabase database = FacebookApiDatabase.getRoomDatabase(context);

            // Keep the locally stored read-comment count when the media is already cached
            if (database.fbMediaDataDAO().isExist(id) == 1) {
                List<MediaData> fbMediaData = database.fbMediaDataDAO().getFbMediaData(id);
                // Only the first matching row is used. An empty result leaves readCommentCount at
                // 0 before the update.
                if (fbMediaData.size() > 0)
                    readCommentCount = fbMediaData.get(0).readCommentCount;
                // The update stores the fresh JSON values together with the stored read count
                // copied just above, so the copy has to happen first.
                database.fbMediaDataDAO().update(MediaData.this);
            } else {
                // A new row starts with no comments read.
                readCommentCount = 0;
                database.fbMediaDataDAO().insert(MediaData.this);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses without touching the database or the follower data. er and readCommentCount stay 0,
     * only media_url is used for the URL, and username is also captured.
     */
    public MediaData(JSONObject data) {
        try {
            id = data.getString("id");
            caption = data.optString("caption");
            timeStamp = data.getString("timestamp");
            mediaUrl = data.getString("media_url");
            userName = data.optString("username");

            likeCount = data.optInt("like_count");
            commentCount = data.optInt("comments_count");
            daysAgo = getDaysDifference();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the text does not match the pattern, for example an offset written as
     * +0000 is required. A new formatter is built on each call and uses the default locale and
     * time zone.
     */
    public Date getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            return dateFormat.parse(timeStamp);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same parse as getDate, but returns 0 instead of null when the text does not match.
     */
    public Long getTimeMillis() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            return dateFormat.parse(timeStamp).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * The literal 00 drops the minutes, so a post at 3:47 PM on a Tuesday gives something like
     * "Tue 03:00 PM" in an English locale. Returns an empty string when the timestamp cannot be
     * parsed.
     */
    public String getBestDayTime() {
        SimpleDateFormat df = new SimpleDateFormat("EE hh:00 a", Locale.getDefault());
        Date date = getDate();
        if (date == null) {
            return "";
        }
        return df.format(date);
    }

    /**
     * Builds the day name, ordinal day and month name from Calendar fields. Each field is turned
     * into a string because the static helpers take strings. The result is also logged at error
     * level under the tag "dates".
     */
    public String getCommentsDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        int dateOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int monthOfYear = calendar.get(Calendar.MONTH);

        // For DAY_OF_WEEK 2, day 2 and MONTH 2 this yields "Monday,  2nd March"; the second space
        // comes from getDatePrefix.
        String date = getDayName("" + dayOfWeek) + ", " + getDatePrefix("" + dateOfMonth) + " " + getMonthName("" + monthOfYear);
        Log.e("dates", " dateOfMonth: " + date);
        return date;
    }

    /**
     * Turns a day-of-month string into its English ordinal, and the input must parse as an int
     * after trimming or NumberFormatException propagates. 11 to 13 get "th" with no leading space.
     * Every other value gets a leading space and a suffix chosen by its last digit, so "23" gives
     * " 23rd" and "4" gives " 4th".
     */
    public static String getDatePrefix(String date) {
        int date1 = Integer.parseInt(date.trim());
        switch (date1) {
            case 11:
            case 12:
            case 13:
                return date.trim() + "th";
            default:
                switch (date1 % 10) {
                    case 1:
                        return " " + date.trim() + "st";
                    case 2:
                        return " " + date.trim() + "nd";
                    case 3:
                        return " " + date.trim() + "rd";
                    default:
                        return " " + date.trim() + "th";
                }
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (1 = Sunday up to 7 = Saturday) to fixed English abbreviations,
     * whatever the locale.
     */
    public String getDayName3Digit() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                return "Sun";
            case 2:
                return "Mon";
            case 3:
                return "Tue";
            case 4:
                return "Wed";
            case 5:
                return "Thu";
            case 6:
                return "Fri";
            case 7:
                return "Sat";
            default:
                return "";
        }
    }

    /**
     * Uses the same 1 = Sunday numbering as Calendar.DAY_OF_WEEK. A number outside 1 to 7 returns
     * an empty string, and non-numeric input throws NumberFormatException.
     */
    public static String getDayName(String day) {
        switch (Integer.parseInt(day.trim())) {
            case 1:
                return "Sunday";
            case 2:
                return "Monday";
            case 3:
                return "Tuesday";
            case 4:
                return "Wednesday";
            case 5:
                return "Thursday";
            case 6:
                return "Friday";
            case 7:
                return "Saturday";
            default:
                return "";
        }
    }

    /**
     * Zero-based to match Calendar.MONTH, so "0" is January and "11" is December. Any other number
     * gives an empty string.
     */
    public static String getMonthName(String month) {
        switch (Integer.parseInt(month.trim())) {
            case 0:
                return "January";
            case 1:
                return "February";
            case 2:
                return "March";
            case 3:
                return "April";
            case 4:
                return "May";
            case 5:
                return "June";
            case 6:
                return "July";
            case 7:
                return "August";
            case 8:
                return "September";
            case 9:
                return "October";
            case 10:
                return "November";
            case 11:
                return "December";
            default:
                return "";
        }
    }

    /**
     * Returns 0 when the timestamp cannot be parsed. Integer division truncates toward zero, so 36
     * hours ago gives 1, and a time less than a day in the future also gives 0.
     */
    public int getDaysDifference() {
        Date dateTime = this.getDate();

        long compareTime;
        long difference;
        int daysDiff = 0;

        if (dateTime == null) {
            return daysDiff;
        }
        compareTime = dateTime.getTime();

        long nowTime = System.currentTimeMillis();

        difference = nowTime - compareTime;
        // A day is 1000 * 60 * 60 * 24 = 86,400,000 ms, which still fits in an int.
        daysDiff = (int) (difference / (1000 * 60 * 60 * 24));
        return daysDiff;
    }
}

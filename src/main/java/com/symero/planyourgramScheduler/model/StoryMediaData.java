/*
 * Models one story item parsed from a JSON object, with its metrics gathered into an inner
 * Insights object. The constructor reads the id, timestamp and media URL, then walks the insights
 * array. getDate parses timeStamp, and the label and day-count helpers build on it. Nothing here
 * touches a database, and the JSON constructor leaves er at 0.
 */
package com.symero.planyourgramScheduler.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoryMediaData {

    private String id;

    private String timeStamp;

    private String mediaUrl;

    private float er;

    /**
     * Null until the constructor reaches the insights array. Objects from the empty constructor,
     * or from JSON without an insights key, return null from getInsights.
     */
    private Insights insights;

    public Insights getInsights() {
        return insights;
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

    public void setId(@NotNull String id) {
        this.id = id;
    }

    public float getEr() {
        return er;
    }

    public void setEr(float er) {
        this.er = er;
    }

    public StoryMediaData() {
    }

    /**
     * A JSONException at any step ends parsing there. Fields already read keep their values, and
     * the ones after it stay unset.
     */
    public StoryMediaData(JSONObject data) {

        try {

            id = data.getString("id");

            timeStamp = data.getString("timestamp");

            mediaUrl = data.getString("media_url");

            JSONArray insightsArray = data.getJSONArray("insights");

            insights = new Insights();

            // Insight metrics are read by their position in the array
            for (int i = 0; i < insightsArray.length(); i++) {

                // Each entry supplies values[0].value, and entries past index 5 are ignored. A
                // malformed entry stops the loop, leaving the later metrics at 0.
                switch (i) {

                    case 0:
                        insights.exits = insightsArray.getJSONObject(i).getJSONArray("values").getJSONObject(0).getInt("value");
                        break;

                    case 1:
                        insights.impressions = insightsArray.getJSONObject(i).getJSONArray("values").getJSONObject(0).getInt("value");
                        break;

                    case 2:
                        insights.reach = insightsArray.getJSONObject(i).getJSONArray("values").getJSONObject(0).getInt("value");
                        break;

                    case 3:
                        insights.replies = insightsArray.getJSONObject(i).getJSONArray("values").getJSONObject(0).getInt("value");
                        break;

                    case 4:
                        insights.taps_forward = insightsArray.getJSONObject(i).getJSONArray("values").getJSONObject(0).getInt("value");
                        break;

                    case 5:
                        insights.taps_back = insightsArray.getJSONObject(i).getJSONArray("values").getJSONObject(0).getInt("value");
                        break;
                }
            }

            er = 0;

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike MediaData.getDate, this checks for a null timestamp first and returns null.
     */
    public Date getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        if (timeStamp == null) {
            return null;
        }
        try {
            return dateFormat.parse(timeStamp);
        } catch (ParseException e) {
            return null;
        }
    }

    public String getBestDayTime() {
        // Keeps the minutes, for example "Tue 03:47 PM" in an English locale, whereas MediaData
        // rounds down to the hour.
        SimpleDateFormat df = new SimpleDateFormat("EE hh:mm a", Locale.getDefault());
        Date date = getDate();
        if (date == null) {
            return "";
        }
        return df.format(date);
    }

    /**
     * Same day count as MediaData: 0 when the timestamp cannot be parsed, with fractions of a day
     * truncated toward zero.
     */
    public int getDaysDifference() {
        Date dateTime = getDate();

        long compareTime;
        long difference;
        int daysDiff = 0;

        if (dateTime == null) {
            return daysDiff;
        }
        compareTime = dateTime.getTime();

        long nowTime = System.currentTimeMillis();

        difference = nowTime - compareTime;
        daysDiff = (int) (difference / (1000 * 60 * 60 * 24));
        return daysDiff;
    }

    /**
     * Non-static inner class, so it can only be created with an enclosing StoryMediaData. Each
     * counter stays 0 when the array has no entry at its position.
     */
    public class Insights {
        public int exits = 0;
        public int impressions = 0;
        public int reach = 0;
        public int replies = 0;
        public int taps_forward = 0;
        public int taps_back = 0;
    }
}

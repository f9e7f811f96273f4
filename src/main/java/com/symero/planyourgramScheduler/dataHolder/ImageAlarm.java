package com.symero.planyourgramScheduler.dataHolder;

public class ImageAlarm {
    public long firstTime;
    public String image;
    public String time;
    public String id;
    public String caption;

    public String toString () {
        // Joins every field with spaces, for logs.
        return this.firstTime + " " + this.image + " " + this.id + " " + this.caption + " " + this.time;
    }

    // p05b
    /** "YES" for a story, "NO" for a feed post, as the screen's fromStoryActivity; the alarm hands it on. */
    public String isStory;
}

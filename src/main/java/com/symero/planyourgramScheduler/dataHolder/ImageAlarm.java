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
}

/*
 * Groups images under an album id and name, with a cover id.
 */
package com.symero.planyourgramScheduler.dataHolder;

import java.util.ArrayList;

public class Album {
    public String id;
    public String name;
    public long coverId;
    public ArrayList<ImageData> imagesList = new ArrayList<ImageData>();

    public boolean isVideo;



    /**
     * Name, one space, then id; e.g. name "Camera", id "12" gives "Camera 12".
     */
    public String toString () {
        return this.name + " " + this.id;
    }
}

/*
 * One gallery item: numeric id, file path, and a video flag kept as a string.
 */
package com.symero.planyourgramScheduler.dataHolder;

public class ImageData {
    public int imageId;
    public String imagePath;
    public String isVideo;
}

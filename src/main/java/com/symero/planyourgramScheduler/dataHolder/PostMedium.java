/*
 * Plain holder of one media item's ids, URLs and video flag.
 */
package com.symero.planyourgramScheduler.dataHolder;

public class PostMedium {
    public int id;
    public String thumbUrl, previewUrl, url;
    public int containerId;
    public int imageVersion;
    public boolean isVideo;
}

package com.symero.planyourgramscheduler.DataHolder;

public class HashtagItem {
    /**
     * Numeric category id, paired with its display name.
     */
    public int hashTagCatId;
    public String hashTagCategoryName;
}

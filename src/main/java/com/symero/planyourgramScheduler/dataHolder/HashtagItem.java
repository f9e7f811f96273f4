package com.symero.planyourgramScheduler.dataHolder;

public class HashtagItem {
    /**
     * Numeric category id, paired with its display name.
     */
    public int hashTagCatId;
    public String hashTagCategoryName;
}

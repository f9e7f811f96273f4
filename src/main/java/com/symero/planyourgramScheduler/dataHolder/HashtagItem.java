package com.symero.planyourgramScheduler.dataHolder;

public class HashtagItem {
    /**
     * The category id (numeric text), paired with its display name.
     */
    public String hashTagCatId;
    public String hashTagCategoryName;
    // a hashtag of the category, as the old screens and data layer keep it
    public String hashTagId;
    public String hashtagText;
    public String userInstaID;
    public String isOnServer;
}

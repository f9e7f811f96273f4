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

    /** The hashtag as the business pages' table keeps it (the five fields FbHashtagItem.ToHashtagItem copies back). */
    public com.symero.planyourgramScheduler.model.FbHashtagItem toFbHashtag() {
        com.symero.planyourgramScheduler.model.FbHashtagItem item = new com.symero.planyourgramScheduler.model.FbHashtagItem();
        item.userInstaID = userInstaID;
        item.hashTagCatId = hashTagCatId;
        item.hashTagCategoryName = hashTagCategoryName;
        item.hashTagId = hashTagId;
        item.hashtagText = hashtagText;
        return item;
    }
}

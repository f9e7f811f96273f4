package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.dataHolder.HashtagItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An account's hashtag groups as the old generation reads them from its database or the server (absent from the
 * tree; written from its callers): the groups in order, their category ids, and each id's name.
 */
public class UsersHashtagsData {
    public ArrayList<HashtagItem> hashTagItemList = new ArrayList<HashtagItem>();
    public ArrayList<String> hashTagCategoriesListData = new ArrayList<String>();
    public HashMap<String, String> hashTagCategoriesIdList = new HashMap<String, String>();
}

package com.symero.planyourgramScheduler.dataHolder;

/** One day's follower count of an account, as the old data layer reads it (absent from the tree; written from its callers). */
public class FollowersData {
    public String instagramId;
    public String folowersCount;
    public String date;
}

/*
 * Defines small holder classes, each nested in EventClass, that carry one notification's data
 * between parts of the app. Most take their values in the constructor and only expose getters.
 * Many hold no data at all, so only their type tells them apart. PostFollowersOnlineTime and
 * InsightsDataCalculated are the two with behaviour beyond storing values: the first sorts its
 * list whenever one is set, and the second writes a debug log line when built. None of the classes
 * refers to another or shares state.
 */
package com.symero.planyourgramScheduler.EventBusClasses;

import android.graphics.Bitmap;
import android.util.Log;

import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.FbPurchase;
import com.symero.planyourgramScheduler.model.PostMediumTable;
import com.symero.planyourgramScheduler.model.StoryMediaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Only a container: it has no fields or methods of its own, and every nested class is static, so
 * each can be created without an EventClass instance.
 */
public class EventClass {
    /**
     * Holds just the account id given at construction. StoryNewPostUploaded below has the same
     * shape but is a distinct type, so code that matches on the class can tell the two apart.
     */
    public static class StrategyGridAddedToStory{
        String accountID;

        public StrategyGridAddedToStory(String accountID) {
            this.accountID = accountID;
        }

        public String getAccountId() {
            return accountID;
        }
    }

    /**
     * The progress value is stored as given, with no check of its range.
     */
    public static class StoryPostAddingProgress{
        int progress;

        public StoryPostAddingProgress(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    public static class StoryNewPostUploaded{
        String accountID;

        public StoryNewPostUploaded(String accountID) {
            this.accountID = accountID;
        }

        public String getAccountId() {
            return accountID;
        }
    }

    /**
     * Like the other empty classes below, it carries no data, and its class alone is the message,
     * so merging or renaming such classes changes which receivers match it.
     */
    public static class StoryAddMoreAccount{
        public StoryAddMoreAccount() {

        }
    }
    public static class StartMigrationListner{
        public StartMigrationListner() {

        }
    }
    public static class GraphViewPostTabListner{
        /**
         * The empty default lasts only until the constructor runs. That is the only constructor,
         * so the field ends up holding whatever was passed, null included.
         */
        private String viewNumber="";

        public String getViewNumber() {
            return viewNumber;
        }

        public GraphViewPostTabListner(String viewNumber) {
            this.viewNumber = viewNumber;
        }
    }
    public static class MigrationListner{
        public MigrationListner() {

        }
    }
    public static class StrategyThemeDeleted{
        public StrategyThemeDeleted() {

        }
    }
    public static class StrategyThemeUpdated{
        public StrategyThemeUpdated() {

        }
    }
    public static class ResetStrategyTheme{
        public ResetStrategyTheme() {

        }
    }

    public static class AddStrategyCustomTheme{
        public AddStrategyCustomTheme() {

        }
    }

    public static class StrategyGridAddedToGallery{
        public StrategyGridAddedToGallery() {

        }
    }


    public static class AddingPostFinished{
        public AddingPostFinished() {

        }
    }
    public static class StrategyThemeItemAddedToGrid{
        public StrategyThemeItemAddedToGrid() {

        }
    }

    public static class StrategyGridListDownloaded{
        public StrategyGridListDownloaded() {

        }
    }

    public static class StrategyListDownloaded{
        public StrategyListDownloaded() {

        }
    }

    public static class PostColorPaletteCreated{
        public PostColorPaletteCreated() {

        }
    }

    public static class HashtagFbDeleted{
        public HashtagFbDeleted() {

        }
    }

    public static class HashtagCreateEvent{
        public String categoryId = "";
        public String userId = "";

        /**
         * The arguments come as userId then categoryId, the reverse of the field order above. Both
         * are Strings, so swapping them still compiles and silently mixes them up.
         */
        public HashtagCreateEvent(String userId,String categoryId) {
            this.categoryId = categoryId;
            this.userId = userId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class RefreshAccountSwipView{
        public RefreshAccountSwipView() {

        }
    }
    public static class AccountPagerPostUpdated{
        String user_id;

        public AccountPagerPostUpdated(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id() {
            return user_id;
        }
    }
    public static class AccountPagerUpdateSingleGrid{
        private FbPagePost fbPagePost;

        public FbPagePost getFbPagePost() {
            return fbPagePost;
        }

        public AccountPagerUpdateSingleGrid(FbPagePost fbPagePost) {
            this.fbPagePost = fbPagePost;
        }
    }

    public static class AccountSwitched{
        private boolean isBusinessPage;

        public boolean isIsBusinessPage() {
            return isBusinessPage;
        }

        public AccountSwitched(boolean isBusinessPage) {
            this.isBusinessPage = isBusinessPage;
        }
    }


    public static class AccountPagerGridRefresh{
        public String userID;

        public String getUserID() {
            return userID;
        }

        public AccountPagerGridRefresh(String userID) {
            this.userID = userID;
        }
    }
    public static class PostFollowersOnlineTime
    {
        /**
         * Public, so assigning it directly skips the sort that setFollowersOnlineTime performs.
         */
        public ArrayList<Map> followersOnlineTime;

        public ArrayList<Map> getFollowersOnlineTime() {
            return followersOnlineTime;
        }

        /**
         * Keeps the caller's list reference instead of a copy, so the sort that follows also
         * reorders the caller's list.
         */
        public void setFollowersOnlineTime(ArrayList<Map> followersOnlineTime) {
            this.followersOnlineTime = followersOnlineTime;
            sortOnlineFollowersTime();
        }

        /**
         * Sorts the list in place, largest "max" first. For example, maps with max 5, 12 and 7 end
         * up ordered 12, 7, 5. Collections.sort is stable, so maps with equal max keep their
         * relative order. If no list has been set yet, Collections.sort receives null and throws
         * NullPointerException.
         */
        public void sortOnlineFollowersTime()
        {
            Collections.sort(followersOnlineTime, new Comparator<Map>() {
                @Override
                public int compare(Map lhs, Map rhs) {

                    // Each "max" value is turned into text and parsed back into an int, so Integer
                    // or String values work. A missing key becomes "null" and a value such as 3.0
                    // becomes "3.0", and both throw NumberFormatException. Comparing rhs against
                    // lhs reverses the natural order, which gives the descending sort.
                    return Integer.valueOf(Integer.parseInt(rhs.get("max")+"")).compareTo(Integer.valueOf(Integer.parseInt(lhs.get("max")+"")));

                }
            });
        }

     }


    public static class SingleImageEdited{
        public FbPagePost pagePost;

        public FbPagePost getFbPagePost() {
            return pagePost;
        }

        public SingleImageEdited(FbPagePost pagePost) {
            this.pagePost = pagePost;
        }
    }
    public static class InsightsDataCalculated
    {

        /**
         * There are four current figures plus matching total_ figures, and one up/down flag for
         * each of the four current figures.
         */
        int  impressions, profileViews, webSiteClicks,reach,total_impressions, total_profileViews, total_webSiteClicks,total_reach;
        boolean isImpUp,isProfileUp,isWebSiteUp,isReachUp;

        public int getImpressions() {
            return impressions;
        }

        public int getProfileViews() {
            return profileViews;
        }

        public int getWebSiteClicks() {
            return webSiteClicks;
        }

        public int getReach() {
            return reach;
        }

        public int getTotal_impressions() {
            return total_impressions;
        }

        public int getTotal_profileViews() {
            return total_profileViews;
        }

        public int getTotal_webSiteClicks() {
            return total_webSiteClicks;
        }

        public int getTotal_reach() {
            return total_reach;
        }

        public boolean isIsImpUp() {
            return isImpUp;
        }

        public boolean isIsProfileUp() {
            return isProfileUp;
        }

        public boolean isIsWebSiteUp() {
            return isWebSiteUp;
        }

        public boolean isIsReachUp() {
            return isReachUp;
        }

        /**
         * Parameters arrive in this order: the four current figures, then the four flags, then the
         * four totals. This differs from the field declaration order, and adjacent parameters
         * share a type, so a misordered call still compiles.
         */
        public InsightsDataCalculated(int impressions, int profileViews, int webSiteClicks, int reach, boolean isImpUp, boolean isProfileUp, boolean isWebSiteUp, boolean isReachUp, int total_impressions, int total_profileViews, int total_webSiteClicks, int total_reach) {
            this.impressions = impressions;
            this.profileViews = profileViews;
            this.webSiteClicks = webSiteClicks;
            this.reach = reach;
            this.isImpUp = isImpUp;
            this.isProfileUp = isProfileUp;
            this.isWebSiteUp = isWebSiteUp;
            this.isReachUp = isReachUp;
            this.total_impressions = total_impressions;
            this.total_profileViews = total_profileViews;
            this.total_webSiteClicks = total_webSiteClicks;
            this.total_reach = total_reach;

            // Every construction logs all twelve values at debug level under the tag "insights".
            Log.d("insights", "InsightsDataCalculated() called with: " +
                    "impressions = [" + impressions + "], profileViews = [" + profileViews + "], webSiteClicks = [" + webSiteClicks + "], reach = [" + reach + "], isImpUp = [" + isImpUp + "], isProfileUp = [" + isProfileUp + "], isWebSiteUp = [" + isWebSiteUp + "], isReachUp = [" + isReachUp + "], total_impressions = [" + total_impressions + "], total_profileViews = [" + total_profileViews + "], total_webSiteClicks = [" + total_webSiteClicks + "], total_reach = [" + total_reach + "]");
        }
    }
    public static class InstaPlanPurchased{

        public InstaPlanPurchased() {

        }
    }
    public static class FbPurchaseRefreshed{
        public FbPurchase fbPurch;

        public FbPurchase getFbPurchase() {
            return fbPurch;
        }

        public FbPurchaseRefreshed(FbPurchase fbPurch) {
            this.fbPurch = fbPurch;
        }
    }


    public static class SingleImageActivityEvent
    {
        public PostMediumTable postMedium;
        /**
         * The Bitmap is kept by reference. Its getter is named getBitmap, not getBmp.
         */
        public Bitmap bmp;

        public PostMediumTable getPostMedium() {
            return postMedium;
        }

        public SingleImageActivityEvent(PostMediumTable postMedium, Bitmap bmp) {
            this.postMedium = postMedium;
            this.bmp = bmp;
        }

        public Bitmap getBitmap() {
            return bmp;
        }
    }


    public static class StoryDataParsed
    {
        /**
         * There is no constructor, so this stays null until setStoryMediaDataList is called. The
         * setter stores the given list without copying it.
         */
        List<StoryMediaData> storyMediaDataList;

        public List<StoryMediaData> getStoryMediaDataList() {
            return storyMediaDataList;
        }

        public void setStoryMediaDataList(List<StoryMediaData> storyMediaDataList) {
            this.storyMediaDataList = storyMediaDataList;
        }
    }
    /**
     * Has no members, so it carries nothing beyond its type.
     */
    public static class MentionMediaData
    {

    }

    public static class SplashActivityProgressBar{

        /**
         * There is no default constructor, so a value must always be supplied when the object is
         * created.
         */
        boolean progressBarVisibility;

        public SplashActivityProgressBar(boolean progressBarVisibility) {
            this.progressBarVisibility = progressBarVisibility;
        }

        public boolean isProgressBarVisibility() {
            return progressBarVisibility;
        }
    }

    public static class PostTabDataRecieved{
        public PostTabDataRecieved() {

        }
    }


}

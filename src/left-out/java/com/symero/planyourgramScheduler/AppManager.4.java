package com.symero.planyourgramScheduler;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import java.util.ArrayList;

public class AppManager extends Application {
    DataBaseOperations DBO;

    DataHandler dataHandler = DataHandler.getInstance();

    /**
     * Builds story items for one Instagram id from the updated story table and returns at most
     * storyIndex + 1 of them in story-file order. Returns an empty list when there are no rows,
     * and null if reading or ordering throws.
     */
    public ArrayList<ImageItem> getAllStoryDataOrderedAarrayListFromDB(Context context, String instagramId, final int storyIndex) {
        ArrayList<ImageItem> informationArrayList;
        Cursor allStoryMediaInfo = null;


        try {
            // Unlike getAllExcludedStoryDataFromDB, this method does not create DBO when it is
            // null, so it relies on DBO having been set before it is called; otherwise the call
            // throws and the outer catch returns null.
            allStoryMediaInfo = DBO.getAllStoryMediaInformationUserWiseFromUpdatedTable(getBaseContext(), DBO, instagramId);
            informationArrayList = new ArrayList<ImageItem>();
            ArrayList<ImageItem> slicedImageList = new ArrayList<ImageItem>();
            try {

                if (allStoryMediaInfo != null) {
                    if (allStoryMediaInfo.getCount() > 0) {

                        if (allStoryMediaInfo.getCount() != 0) {
                            // Walking from the last row back to the first reverses the cursor's
                            // order before the items are handed to orderImages.
                            if (allStoryMediaInfo.moveToLast()) {
                                do {

                                    String imageId = allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("ImageName"));

                                    ImageItem item = new ImageItem();
                                    item.imageId = imageId;
                                    item.userId = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("InstagramId")));
                                    item.imagePath = DataHandler.saveFullFileNameInJPGInServer(getBaseContext(), imageId, "jpg");
                                    item.caption = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("Caption")));
                                    item.postDate = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("NotificationTime2Fire")));
                                    item.isVideo = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsVideo")));
                                    item.isStory = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsStory")));
                                    item.reminder = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("remainder")));
                                    item.isCarousel = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsCarousel")));
                                    try {
                                        item.timeMil = Long.parseLong(DataHandler.checkNullValue(allStoryMediaInfo
                                                .getString(allStoryMediaInfo.
                                                        getColumnIndex("TimeInMiliSec"))));
                                    } catch (NumberFormatException ne) {
                                        // A missing or non-numeric TimeInMiliSec becomes 0 instead
                                        // of abandoning the whole load; only this field is
                                        // guarded, so other failures in the row still end the
                                        // method with null.
                                        item.timeMil = 0L;
                                    }

                                    item.posted = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsPosted")));
                                    item.isOnServer = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsOnServer")));
                                    item.isStrategy = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsStrategy")));

                                    String key = item.imageId+"";
                                    // Every parsed item is stored in the shared
                                    // tempStoryImageItemList keyed by its image name; a later row
                                    // with the same name replaces the earlier entry in the map,
                                    // while the list still holds both.
                                    dataHandler.tempStoryImageItemList.put(key, item);
                                    informationArrayList.add(item);

                                } while (allStoryMediaInfo.moveToPrevious());
                            }
                        }
                    }
                }

                // Items were gathered newest-row-first (cursor walked from last to first);
                // orderImages then rearranges them using the order stored in the user's story
                // file, so the final order depends on that file rather than on the database.
                ArrayList<ImageItem> orderedImages = orderImages(informationArrayList, dataHandler.readFromStoryFile(context, instagramId));


                // keep only the first storyIndex + 1 ordered items
                for (ImageItem image : orderedImages) {
                    slicedImageList.add(image);
                    // Stops once storyIndex + 1 items are kept, so storyIndex is a zero-based
                    // position: storyIndex 0 returns one item, storyIndex 2 returns three. A
                    // negative storyIndex still returns the first item, because the check runs
                    // after the add. Fewer ordered items than that returns all of them.
                    if (slicedImageList.size() >= storyIndex + 1)
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            return slicedImageList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Rebuilds the cached UserData for this Instagram id, listing story ids and their video flags
     * in story-file order while leaving out rows whose IsStrategy is "1". The same UserData object
     * stays in userStoryDataMap, so holders of an earlier reference see the refreshed lists.
     * Returns null on any exception, after the lists may already have been cleared.
     */
    public UserData getAllExcludedStoryDataFromDB(Context context, String instagramId) {
        ArrayList<ImageItem> informationArrayList;
        Cursor allStoryMediaInformation = null;

        try {
            if (DBO == null) {
                DBO = DataBaseOperations.getInstance(context);
            }
            UserData userData;

            // Reuses the cached entry when there is one, so callers and the map share one
            // instance; a new entry is put into the map before it is filled.
            if (dataHandler.userStoryDataMap.containsKey(instagramId)) {
                userData = dataHandler.userStoryDataMap.get(instagramId);
            } else {
                userData = new UserData();
                dataHandler.userStoryDataMap.put(instagramId, userData);
            }


            // Clearing before the query means that when the cursor is null or empty, the cached
            // entry ends up with empty lists instead of stale ones.
            userData.storyIds.clear();
            userData.storyIsVideoContent.clear();

            allStoryMediaInformation = DBO.getAllStoryMediaInformationUserWiseFromUpdatedTable(getBaseContext(), DBO, instagramId);
            informationArrayList = new ArrayList<ImageItem>();

            try {

                if (allStoryMediaInformation != null) {
                    if (allStoryMediaInformation.getCount() > 0) {
                        userData.storyIds.clear();
                        userData.storyIsVideoContent.clear();

                        if (allStoryMediaInformation.getCount() != 0) {
                            if (allStoryMediaInformation.moveToLast()) {
                                do {

                                    String imageId = allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("ImageName"));

                                    ImageItem item = new ImageItem();
                                    item.imageId = imageId;
                                    item.userId = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("InstagramId")));
                                    item.imagePath = dataHandler.saveFullFileNameInJPGInServer(getBaseContext(), imageId, "jpg");
                                    item.caption = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("Caption")));
                                    item.postDate = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("NotificationTime2Fire")));
                                    item.isVideo = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("IsVideo")));
                                    item.isStory = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("IsStory")));
                                    item.reminder = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("remainder")));
                                    item.isCarousel = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("IsCarousel")));
                                    try {
                                        item.timeMil = Long.parseLong(dataHandler.checkNullValue(allStoryMediaInformation
                                                .getString(allStoryMediaInformation.
                                                        getColumnIndex("TimeInMiliSec"))));
                                    } catch (NumberFormatException ne) {
                                        item.timeMil = 0L;
                                    }

                                    item.posted = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("IsPosted")));
                                    item.isOnServer = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("IsOnServer")));
                                    item.isStrategy = dataHandler.checkNullValue(allStoryMediaInformation.getString(allStoryMediaInformation
                                            .getColumnIndex("IsStrategy")));

                                    // Strategy rows are skipped both here and in
                                    // tempStoryImageItemList, so they never reach the ordering
                                    // step or the returned ids.
                                    if (!item.isStrategy.equalsIgnoreCase("1")) {

                                        String key = item.imageId + "";
                                        dataHandler.tempStoryImageItemList.put(key, item);
                                        informationArrayList.add(item);
                                    }

                                } while (allStoryMediaInformation.moveToPrevious());
                            }
                        }
                    }
                }

                ArrayList<ImageItem> orderedImages = orderImages(informationArrayList, dataHandler.readFromStoryFile(context, instagramId));

                for (ImageItem image : orderedImages) {
                    // Appending "" turns a null imageId into the text "null" instead of a null
                    // entry.
                    userData.storyIds.add(image.imageId + "");
                    userData.storyIsVideoContent.add(image.isVideo);
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            return userData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Loads the carousel entries linked to imageIt. Returns an empty list when there are no rows,
     * and null on any exception.
     */
    public ArrayList<ImageItem> getCarouselDataFromDBByImageId(Context context, ImageItem imageIt) {
        ArrayList<ImageItem> informationArrayList;
        Cursor allCarouselMediaInfo = null;


        try {

            allCarouselMediaInfo = DBO.getCarouselMediaInformationUserWiseFromCarouselTable(context, DBO, imageIt);
            informationArrayList = new ArrayList<ImageItem>();
            // This log reads getCount before the null check below, so a null cursor throws here
            // and the outer catch returns null.
            Log.d("Carousel count :", " TEST : " + allCarouselMediaInfo.getCount() + "Image item : " + imageIt.imageId);

            if (allCarouselMediaInfo != null) {
                try {

                    if (allCarouselMediaInfo.getCount() > 0) {
                        if (allCarouselMediaInfo.getCount() != 0) {
                            // Unlike the story loaders, carousel rows are read first to last, so
                            // the list keeps the cursor's order.
                            if (allCarouselMediaInfo.moveToFirst()) {
                                do {

                                    String imageId = allCarouselMediaInfo.getString(allCarouselMediaInfo
                                            .getColumnIndex("ImageName"));
                                    String carouselId = allCarouselMediaInfo.getString(allCarouselMediaInfo
                                            .getColumnIndex("CarouselId"));

                                    ImageItem item = new ImageItem();
                                    item.imageId = imageId;
                                    item.carouselId = carouselId;
                                    item.userId = DataHandler.checkNullValue(allCarouselMediaInfo.getString(allCarouselMediaInfo
                                            .getColumnIndex("InstagramId")));
                                    item.imagePath = dataHandler.saveFullFileNameInJPGInServer(getBaseContext(), imageId, "jpg");
                                    item.isVideo = DataHandler.checkNullValue(allCarouselMediaInfo.getString(allCarouselMediaInfo
                                            .getColumnIndex("IsVideo")));
                                    item.isOnServer = DataHandler.checkNullValue(allCarouselMediaInfo.getString(allCarouselMediaInfo
                                            .getColumnIndex("IsOnServer")));
                                    // Every row from the carousel table is marked as a carousel
                                    // item no matter what that column holds.
                                    item.isCarousel = "1";

                                    informationArrayList.add(item);

                                } while (allCarouselMediaInfo.moveToNext());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return informationArrayList;
    }

    /**
     * Returns a UserDetails filled from the first matching row only. When there is no row or the
     * cursor is null, it returns an empty UserDetails rather than null; null means an exception
     * was caught.
     */
    public UserDetails getUserDetailsFromDBByUserId(String instagramId) {
        UserDetails userDetails;
        Cursor cursor = null;


        try {
            userDetails = new UserDetails();
            cursor = DBO.getUserDetailByUserId(DBO, instagramId);
            if (cursor != null) {
                try {

                    if (cursor.getCount() > 0) {
                        if (cursor.getCount() != 0) {
                            if (cursor.moveToFirst()) {

                                userDetails.userName = cursor.getString(cursor.getColumnIndex("UserName"));
                                userDetails.profilePicUrl = cursor.getString(cursor.getColumnIndex("DpUrl"));
                                userDetails.accessToken = cursor.getString(cursor.getColumnIndex("Token"));
                                userDetails.userIGId = cursor.getString(cursor.getColumnIndex("InstagramId"));

                                userDetails.isBusinessPage = cursor.getString(cursor.getColumnIndex("is_bussiness_page"));
                                userDetails.followedBy = cursor.getString(cursor.getColumnIndex("Followed_By"));
                                userDetails.followings = cursor.getString(cursor.getColumnIndex("Following"));
                                userDetails.mediaCount = cursor.getString(cursor.getColumnIndex("Media_Count"));
                                userDetails.isPrivate = cursor.getString(cursor.getColumnIndex("is_private"));

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return userDetails;
    }


    /**
     * Same rules as getUserDetailsFromDBByUserId, but only the follower, following, media count
     * and id fields are filled; all other fields stay at their defaults.
     */
    public UserDetails getUserFollowersDetailsFromDBByUserId(String instagramId) {
        UserDetails userDetails;
        Cursor cursor = null;


        try {
            userDetails = new UserDetails();
            cursor = DBO.getUserFollowerDetailByUserId(DBO, instagramId);
            if (cursor != null) {
                try {

                    if (cursor.getCount() > 0) {
                        if (cursor.getCount() != 0) {
                            if (cursor.moveToFirst()) {

                                userDetails.followedBy = cursor.getString(cursor.getColumnIndex("Followed_By"));
                                userDetails.followings = cursor.getString(cursor.getColumnIndex("Following"));
                                userDetails.mediaCount = cursor.getString(cursor.getColumnIndex("Media_Count"));
                                userDetails.userIGId = cursor.getString(cursor.getColumnIndex("InstagramId"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return userDetails;
    }
}

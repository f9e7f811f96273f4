package com.symero.planyourgramScheduler;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import java.util.ArrayList;
import java.util.List;

public class AppManager extends Application {

    DataHandler dataHandler=DataHandler.getInstance();

    DataBaseOperations DBO;

    /**
     * Removes posted media older than five minutes from local storage and then from the server.
     * The cursor is not closed here.
     */
    public void deletePostedMedia(Context context,String userId){
        DataBaseOperations dataBaseOperations=DataBaseOperations.getInstance(context);
        // Despite the variable name, this cursor holds the posted media for userId; it is walked
        // from the last row back to the first.
        Cursor imagesNotDownloaded = dataBaseOperations.getAllPstedMediaInformation(dataBaseOperations,userId);
        ArrayList<String> arrayList=new ArrayList<String>();

        if(imagesNotDownloaded!=null && imagesNotDownloaded.getCount()>0&&imagesNotDownloaded.getCount()!=0 && imagesNotDownloaded.moveToLast() ) {
            try {
                do {
                    // ImageName is read with getLong here but with getString in the loaders below,
                    // so this path expects a numeric name; a non-numeric value ends the whole scan
                    // at the outer catch.
                    String imageName=""+imagesNotDownloaded.getLong(imagesNotDownloaded.getColumnIndex("ImageName"));
                    String is_video = "" + imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsVideo"));
                    String posted=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsPosted")));
                    String userID=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("InstagramId")));
                    String isCarousel=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsCarousel")));
                    ImageItem imageItem=new ImageItem();
                    imageItem.imageId=imageName;
                    imageItem.isVideo=is_video;
                    imageItem.postDate=posted;
                    imageItem.userId=userID;
                    imageItem.isCarousel=isCarousel;
                    String isStrategy=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStrategy")));
                    imageItem.isStrategy=isStrategy;
                    long difference;
                    // IsPosted holds either a flag ("0", "true", "false") or an epoch-millisecond
                    // post time; only the time form is subtracted. A non-numeric value other than
                    // those flags throws from parseLong and ends the loop through the outer catch.
                    if(posted!=null && !posted.equals("0")&&!posted.equals("true")&&!posted.equals("false")) {
                        difference = System.currentTimeMillis() - Long.parseLong(posted);
                    }
                    else
                        difference=0;

                    // media posted at least five minutes ago is removed
                    if(difference>=300000L){
                        // Carousel children are removed before their parent row, and their ids go
                        // into the same server delete list as the parent.
                        if(isCarousel.equalsIgnoreCase("1")) {
                            try {
                                // Reaches through the static appManager on PlanGridFragment3
                                // rather than this instance, and uses the application context
                                // instead of the one passed in.
                                ArrayList<ImageItem> carouselImageList = PlanGridFragment3.appManager.getCarouselDataFromDBByImageId(getBaseContext(), imageItem);
                                for (ImageItem carouselImageitem : carouselImageList) {
                                    arrayList.add(carouselImageitem.carouselId);
                                    dataHandler.deleteSingleCarouselDataByImageName(context, carouselImageitem.carouselId, is_video);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        // Every id added here is sent to the server in one batch after the scan.
                        arrayList.add(imageName);
                        dataHandler.deleteSigleDataByImageName(context, imageItem, imageName, is_video);
                    }
                } while (imagesNotDownloaded.moveToPrevious());
            }catch (Exception e){
                e.printStackTrace();
            }
            // The server delete runs only after the local scan and only when something was deleted
            // locally. An exception during the scan still lets the ids gathered so far go to the
            // server.
            try{
                if(arrayList.size()!=0) {
                    String imageNames=dataHandler.getImagesNameFromArrayInFormat(arrayList);
                    dataHandler.deleteSelectedDataFromServer(userId,imageNames);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns whatever the Room DAO yields for userId, with no filtering or copying.
     */
    public List<com.symero.planyourgramScheduler.model.UserDetails> getFbPageWithUsingUserId(Context context, String userId){
        List<com.symero.planyourgramScheduler.model.UserDetails> fbPages = FacebookApiDatabase.getRoomDatabase(context).userDetailsDAO().getFbPage(userId);

        return fbPages;
    }

    /**
     * Any null along the way (unknown user, map entry or flag) is caught and treated as not a
     * business page; only the exact string "1" counts as true.
     */
    public boolean isBusinessPage(String userId) {
        try {
            String isBusinessPage = DataHandler.userDetailsHashmap.get(userId).isBusinessPage;
            return isBusinessPage.equals("1");
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }



    /**
     * Rebuilds the cached UserData for userId in place. Callers holding the cached object see its
     * ids and isVideoContent lists cleared and refilled, and those two lists stay index-aligned.
     * Returns null on any failure, which can leave the cached lists already cleared. DBO must be
     * set before this is called.
     */
    public UserData getAllDataFromDB(Context context,String userId){
        try{
            UserData userData;
            if(dataHandler.userDataMap.containsKey(userId)){
                userData=dataHandler.userDataMap.get(userId);
            }
            else{
                userData=new UserData();
                dataHandler.userDataMap.put(userId,userData);
            }
            userData.ids.clear();
            userData.isVideoContent.clear();
            // The rows are read from the last one to the first, and orderImages then decides the
            // final order from the saved order read for this user.
            Cursor imagesNotDownloaded = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(),DBO,userId);
            ArrayList<ImageItem>arrayList=new ArrayList<>();
            if(imagesNotDownloaded!=null && imagesNotDownloaded.getCount()>0) {
                userData.ids.clear();
                userData.isVideoContent.clear();
                if(imagesNotDownloaded.getCount()!=0 && imagesNotDownloaded.moveToLast() ){
                    do {
                        String imageName=imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("ImageName"));
                        ImageItem item=new ImageItem();
                        item.imageId=imageName;
                        item.userId=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("InstagramId")));
                        // imagePath is derived from the image name with a "jpg" extension whether
                        // or not the item is a video.
                        item.imagePath=dataHandler.saveFullFileNameInJPGInServer(getBaseContext(),imageName,"jpg");
                        item.caption=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("Caption")));
                        item.isStory=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStory")));
                        item.postDate=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("NotificationTime2Fire")));
                        item.isVideo=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsVideo")));
                        item.reminder=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("remainder")));
                        item.isCarousel=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsCarousel")));
                        // A non-numeric TimeInMiliSec becomes 0 instead of failing the load.
                        try {
                            item.timeMil=Long.parseLong(dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("TimeInMiliSec"))));
                        }catch (NumberFormatException e){
                            item.timeMil=0;
                        }
                        item.posted=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsPosted")));
                        item.isOnServer=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsOnServer")));

                        item.isStrategy=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStrategy")));

                        // Fills the shared tempImageItemList keyed by image id; entries are
                        // overwritten and never removed here.
                        dataHandler.tempImageItemList.put(""+item.imageId,item);
                        arrayList.add(item);
                    } while (imagesNotDownloaded.moveToPrevious());
                }
            }

            ArrayList<ImageItem>arrSort;
            arrSort=orderImages(arrayList,dataHandler.readFromFile(context,userId));
            for (ImageItem item:arrSort
            ) {
                userData.ids.add(""+item.imageId);
                userData.isVideoContent.add(item.isVideo);
            }
            // The count is read, but the cursor is not closed.
            if(imagesNotDownloaded!=null)imagesNotDownloaded.getCount();
            return userData;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Works like getAllDataFromDB but builds a fresh UserData that is not cached, and leaves out
     * items whose IsStrategy is "1". The map key and the returned lists contain only the
     * non-strategy items.
     */
    public UserData getExcludedStrategyDataFromDB(Context context,String userId){
        try{
            UserData userData;

            userData=new UserData();

            userData.ids.clear();
            userData.isVideoContent.clear();
            Cursor imagesNotDownloaded = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(),DBO,userId);
            ArrayList<ImageItem>arrayList=new ArrayList<>();
            ArrayList<ImageItem>arrSort=new ArrayList<>();
            if(imagesNotDownloaded!=null && imagesNotDownloaded.getCount()>0) {
                userData.ids.clear();
                userData.isVideoContent.clear();
                if(imagesNotDownloaded.getCount()!=0 && imagesNotDownloaded.moveToLast() ){
                    do {
                        String imageName=imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("ImageName"));
                        ImageItem item=new ImageItem();
                        item.imageId=imageName;
                        item.userId=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("InstagramId")));
                        item.imagePath=dataHandler.saveFullFileNameInJPGInServer(getBaseContext(),imageName,"jpg");
                        item.caption=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("Caption")));
                        item.isStory=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStory")));
                        item.postDate=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("NotificationTime2Fire")));
                        item.isVideo=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsVideo")));
                        item.reminder=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("remainder")));
                        item.isCarousel=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsCarousel")));
                        try {
                            item.timeMil=Long.parseLong(dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("TimeInMiliSec"))));
                        }catch (NumberFormatException e){
                            item.timeMil=0;
                        }
                        item.posted=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsPosted")));
                        item.isOnServer=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsOnServer")));

                        item.isStrategy=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStrategy")));
                        // Strategy items are also kept out of tempImageItemList, so a stale entry
                        // for such an id can remain there from an earlier load.
                        if(!item.isStrategy.equalsIgnoreCase("1")) {
                            dataHandler.tempImageItemList.put(""+item.imageId,item);
                            arrayList.add(item);
                        }
                    } while (imagesNotDownloaded.moveToPrevious());
                }
            }

            for (ImageItem item:orderImages(arrayList,dataHandler.readFromFile(context,userId))
            ) {
                userData.ids.add(""+item.imageId);
                userData.isVideoContent.add(item.isVideo);
                // arrSort is filled but never read.
                arrSort.add(item);
            }
            if(imagesNotDownloaded!=null)imagesNotDownloaded.getCount();
            return userData;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Includes strategy items and returns a list of at most index+1 items in saved order. It
     * returns null on failure and does not touch tempImageItemList or the cached UserData.
     */
    public ArrayList<ImageItem> getArrayListWithStartegyFromDB(Context context, String userId,int index){

        try{
            Cursor imagesNotDownloaded = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(),DBO,userId);
            ArrayList<ImageItem>arrayList=new ArrayList<>();
            ArrayList<ImageItem>arrSort=new ArrayList<>();
            try{
                if(imagesNotDownloaded!=null && imagesNotDownloaded.getCount()>0&&imagesNotDownloaded.getCount()!=0){
                    if(imagesNotDownloaded.moveToLast() ){
                        do {
                            String imageName=imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("ImageName"));
                            ImageItem item=new ImageItem();
                            item.imageId=imageName;
                            item.userId=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("InstagramId")));
                            item.imagePath=dataHandler.saveFullFileNameInJPGInServer(getBaseContext(),imageName,"jpg");
                            item.caption=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("Caption")));
                            item.isStory=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStory")));
                            item.postDate=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("NotificationTime2Fire")));
                            item.isVideo=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsVideo")));
                            item.reminder=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("remainder")));
                            item.isCarousel=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsCarousel")));
                            try {
                                item.timeMil=Long.parseLong(dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("TimeInMiliSec"))));
                            }catch (NumberFormatException e){
                                item.timeMil=0;
                            }
                            item.posted=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsPosted")));
                            item.isOnServer=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsOnServer")));

                            item.isStrategy=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStrategy")));

                            arrayList.add(item);

                        } while (imagesNotDownloaded.moveToPrevious());
                    }
                }

                // ordered items up to and including the given index
                for (ImageItem item:orderImages(arrayList,dataHandler.readFromFile(context,userId))
                ) {
                    arrSort.add(item);
                    // Stops once index+1 items are collected, so index 0 yields one item; a
                    // negative index or one past the end returns every ordered item.
                    if(arrSort.size()>=index+1)
                        break;
                }
                if(imagesNotDownloaded!=null)imagesNotDownloaded.getCount();
                return arrSort;
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }




}

package com.symero.planyourgramScheduler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.DefaultStrategy;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import java.util.ArrayList;
import java.util.HashMap;

public class AppManager extends Application {

	DataBaseOperations DBO;

	DataHandler dataHandler = DataHandler.getInstance();

	/*****
	 * Reads all media of the user from the database, newest row first,
	 * and returns them in the order saved for the user.
	 * */
	public ArrayList<ImageItem> getArrayListOfAllDataFromDB(Context con, String UserId){

        Cursor imageCursor = null;
		try{
			imageCursor = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(), DBO, UserId);
			ArrayList<ImageItem> scheduleArrayList_fromAllImages =new ArrayList<ImageItem>();
			ArrayList<ImageItem> filterArrayList =new ArrayList<ImageItem>();
			
			try
			{
				if (imageCursor != null && imageCursor.getCount() > 0){
					if (imageCursor.getCount() != 0){
						// Rows are walked from the last to the first, so the list is built newest
						// row first when the query returns rows oldest first; changing to
						// moveToFirst/moveToNext reverses the list handed to orderImages.
						if (imageCursor.moveToLast()){
							// Loop through all Results
							do 
							{
								String str_imageName = imageCursor.getString(imageCursor.getColumnIndex("ImageName"));
								ImageItem imageItem = new ImageItem();
								imageItem.imageId = str_imageName;
								imageItem.userId = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("InstagramId")));
								imageItem.imagePath = DataHandler.saveFullFileNameInJPGInServer(getBaseContext(),str_imageName, "jpg");
					 			imageItem.caption = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("Caption")));
								imageItem.isStory = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsStory")));
								imageItem.postDate = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("NotificationTime2Fire")));
								imageItem.isVideo = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsVideo")));
								imageItem.reminder = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("remainder")));
								imageItem.isCarousel = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsCarousel")));
								try {
								// A missing or non-numeric TimeInMiliSec becomes 0 instead of
								// failing the whole read, so items without a time sort or compare
								// as the earliest possible time.
								imageItem.timeMil = Long.parseLong(DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("TimeInMiliSec"))));
								}catch (NumberFormatException e){ imageItem.timeMil=0;}
					            imageItem.posted = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsPosted")));
								imageItem.isOnServer = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsOnServer")));
								imageItem.isStrategy = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsStrategy")));
								scheduleArrayList_fromAllImages.add(imageItem);
							}while (imageCursor.moveToPrevious());
						}	
					}
				}

				// orderImages gets every row read above plus the order saved in the user's file;
				// only the items it returns reach the result, so its output decides both which
				// items appear and in what order.
				for(ImageItem item : orderImages(scheduleArrayList_fromAllImages, dataHandler.readFromFile(con, UserId))){
					filterArrayList.add(item);
				}
				if (imageCursor != null)
				{
					imageCursor.getCount();
				}
				return filterArrayList;
			}			
			catch (Exception e) {
				e.printStackTrace();
				// Any failure while reading rows or ordering returns null, not an empty list;
				// callers must handle null separately from "no media".
				return null;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	
	/*****
	 * Reads the user's strategies from the database, splits them into top level themes
	 * and other strategies, and returns the ids of all of them.
	 * */
	public ArrayList<String>  getUserStrategyDataFromDB(Context con, String UserId){

        Cursor imageCursor = null;
		try{
			imageCursor = DBO.getUserStrategydata(getBaseContext(), DBO, UserId);
			ArrayList<StrategyData> scheduleArrayList_fromAllImages =new ArrayList<StrategyData>();
			// StrategyData.strtegyIds is a shared static list that is cleared and refilled on
			// every call, and that same list is what gets returned; a caller holding an earlier
			// result sees it change on the next call.
			StrategyData.strtegyIds.clear();
			// Both strategy collections are emptied before reading, so after a call they hold only
			// this user's rows; with no rows they stay empty.
			dataHandler.strategyTopThemeDataHashMap.clear();
			dataHandler.strategyDataHashMap.clear();
			
			try
			{
				if (imageCursor != null && imageCursor.getCount() > 0){
					if (imageCursor.getCount() != 0){
						if (imageCursor.moveToLast()){
							// Loop through all Results
							do 
							{
								String str_instagramId = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("InstagramId")));
								String str_strategyId = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("StrategyId")));
								String str_strategyName = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("StrategyName")));
								str_strategyName = ImageItem.decodeBase(str_strategyName);
								String str_isOnServer = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsOnServer")));
								String str_color = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("StrategyColor")));
								StrategyData mStrategyData= new StrategyData(str_instagramId,str_strategyId,str_strategyName,str_color, str_isOnServer);
								
								
								//SORTING TOP LEVEL THEME
								//STRATEGY ID OF TOP LEVEL THEME IS SHORTER THAN THREE CHARACTERS
								if(str_strategyId.length()<3){
									//TOP LEVEL THEME											
									dataHandler.strategyTopThemeDataHashMap.add(mStrategyData);
								}
								else{
									dataHandler.strategyDataHashMap.add(mStrategyData);
								}							
								StrategyData.strtegyIds.add(""+mStrategyData.strategyId);
								scheduleArrayList_fromAllImages.add(mStrategyData);
							}while (imageCursor.moveToPrevious());
						}	
					}
				}				
				// An empty list here means the user has no strategies, while null means the read
				// failed; checkIfUserDefaultStrategyAdded treats both the same way.
				return StrategyData.strtegyIds;
			}			
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/*****
	 * Reads the grid photos of the user's strategies from the database and returns
	 * their grid ids in the order saved for My Feed or for Story.
	 * */
	public ArrayList<String>  getStrategyGridDataFromDB(Context con,String UserId,String isThisForStory){

        Cursor imageCursor = null;
		try{
			imageCursor = DBO.getStrategyGriddata(getBaseContext(), DBO, UserId,isThisForStory);
			ArrayList<StrategyGridData> scheduleArrayList_fromAllImages =new ArrayList<StrategyGridData>();
			//CLEAR OLD LIST

			dataHandler.strategyGridDataHashMap.clear();
			// The grid map and the static strtegyGridIds list are reset first, so the returned
			// list, which is the static list itself, holds only the grid ids for the requested
			// Feed or Story view.
			StrategyGridData.strtegyGridIds.clear();
			try
			{
				if (imageCursor != null && imageCursor.getCount() > 0){
					if (imageCursor.getCount() != 0){
						if (imageCursor.moveToLast()){
							// Loop through all Results
							do 
							{
								String str_instagramId = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("InstagramId")));
								String str_strategyId = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("StrategyId")));
								String str_strategyGridId = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("Strategy_Grid_Id")));
								String str_strategyName = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("StrategyName")));
								str_strategyName = ImageItem.decodeBase(str_strategyName);
								String str_isOnServer = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsOnServer")));
								String str_color = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("StrategyColor")));
								String str_isStory = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsStory")));
								StrategyGridData mStrategyGridData= new StrategyGridData(str_instagramId,str_strategyId,str_strategyGridId,str_strategyName,str_color, str_isOnServer,str_isStory, "0");
									 	//STRATEGY GRID DATA DO HASH MAP CREATION //
									 	Log.d("Grid data : "," TEST : instagram id : "+mStrategyGridData.instagramID + " strategy grid id : "+mStrategyGridData.strategyGridId + " is Story : "+mStrategyGridData.isStory);
								 		// Keyed by grid id, so a later row with the same grid id
								 		// replaces an earlier one in the map while both stay in
								 		// the list passed to the ordering step.
								 		dataHandler.strategyGridDataHashMap.put(""+str_strategyGridId, mStrategyGridData);
								scheduleArrayList_fromAllImages.add(mStrategyGridData);
							}while (imageCursor.moveToPrevious());
						}	
					}
				}

				ArrayList<StrategyGridData> scheduleArrayList_for_MyFeed =new ArrayList<StrategyGridData>();
				// The story flag is normalised by getIsStoryValue before comparing, and only "1"
				// selects the story order file; any other value uses the My Feed order file.
				if(DataHandler.getIsStoryValue(isThisForStory).equalsIgnoreCase("1")){
					// FOR SHOWING STORY SHCEDULE PHOTO
					scheduleArrayList_for_MyFeed = orderStrategyGridItem(scheduleArrayList_fromAllImages,dataHandler.readFromStoryStrategyFile(con, UserId));
				}
				else{
					// FOR SHOWING MY FEED SHCEDULE
					scheduleArrayList_for_MyFeed = orderStrategyGridItem(scheduleArrayList_fromAllImages,dataHandler.readFromStrategyFile(con, UserId));
				}
				for(StrategyGridData gridData : scheduleArrayList_for_MyFeed){
					StrategyGridData.strtegyGridIds.add(""+gridData.strategyGridId);
				}
				if (imageCursor != null)
				{
					imageCursor.getCount();
				}
				return StrategyGridData.strtegyGridIds;
			}			
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/*****
	 * Getting details for any grid photo by instagram id and image id.
	 * Returns an empty StrategyGridData when nothing is found.
	 * */
	public StrategyGridData  getStrategyDataById(Context con, String UserId,String strategyGridId,String isOnServer,String isThisForStory){
		Cursor dataCursor =null;
		try
		{
			dataCursor = DBO.gettingStrategydataByImageId(getBaseContext(), DBO, UserId, strategyGridId);
			// Starts as an all-empty object so that a missing row returns an empty
			// StrategyGridData instead of null; null is returned only when an exception is thrown.
			StrategyGridData mStrategyGridData=new StrategyGridData("" , "" , "", "","", "" ,"", "");

			if (dataCursor != null && dataCursor.getCount() > 0){
				if (dataCursor.getCount() != 0){
					if (dataCursor.moveToFirst()){

						String str_instagramId = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("InstagramId")));
						// The strategy id of this object is filled from the ImageName column, not
						// StrategyId, unlike the other readers in this class.
						String str_strategyId = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("ImageName")));
						String str_strategyGridId = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("Strategy_Grid_Id")));
						String str_strategyName = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("StrategyName")));
						str_strategyName = ImageItem.decodeBase(str_strategyName);
						String str_color = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("StrategyColor")));
						// isOnServer and isStory come from the caller's arguments, not from the
						// row.
						mStrategyGridData= new StrategyGridData(str_instagramId,str_strategyId,str_strategyGridId,str_strategyName,str_color,isOnServer,isThisForStory, "0");

					}
				}
			}
			return mStrategyGridData;
		}			
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	/*****
	 * Adds the default strategies for the user when none are stored in the database.
	 * */
	public void checkIfUserDefaultStrategyAdded(Activity con,Context applicati,DataHandler dataHandler,String userId){
		ArrayList<String> demoStrategyIds =  getUserStrategyDataFromDB(getBaseContext(), userId);		
		ArrayList<StrategyData> tempStrategy= new  ArrayList<StrategyData>();
		// Defaults are added only when the read gives null or no ids, so a failed database read
		// also triggers adding the default strategies.
		if(demoStrategyIds==null || demoStrategyIds.size()==0){
			for(HashMap defaultStrategy:DefaultStrategy.getDefaultStrategy()){
				tempStrategy.add(new StrategyData(userId,defaultStrategy.get("Strategy_Id").toString(), defaultStrategy.get("Strategy_Name").toString(), defaultStrategy.get("Strategy_Color").toString(), defaultStrategy.get("Is_On_Server").toString()));
			}
			// The flags "0" and "yes" are passed through as given.
			dataHandler.saveOrUpdateDBAndUploadPlannTheme(con, dataHandler, applicati, tempStrategy, "0", "yes");

		}

	}
		
	/*****
	 * Reads the user's story media from the database and fills the story ids
	 * and video flags of the user's UserData in the order saved for stories.
	 * */
	public UserData getAllStoryDataFromDB(Context con, String UserId){

		try{
			Cursor imageCursor =  null;
			UserData userData = null;
			// Unlike the other readers, this method opens the database itself when DBO is not yet
			// set, so it can run before anything else has assigned DBO.
			if(DBO==null){
				DBO = DataBaseOperations.getInstance(con);
			}
			// One UserData per user id is kept in userStoryDataMap and reused, so the same object
			// is updated in place on each call and returned again.
			if(dataHandler.userStoryDataMap.containsKey(UserId)){
				userData = dataHandler.userStoryDataMap.get(UserId);
			}
			else{
				 userData = new UserData();
				 dataHandler.userStoryDataMap.put(UserId,userData);
			}
			// Lists are cleared before the query so that a user with no story rows ends up with
			// empty lists instead of keeping stale ids.
			userData.storyIds.clear();
			userData.storyIsVideoContent.clear();
			imageCursor = DBO.getAllStoryMediaInformationUserWiseFromUpdatedTable(con, DBO, UserId);
			ArrayList<ImageItem> scheduleArrayList_fromAllImages =new ArrayList<ImageItem>();

			try
			{
				if (imageCursor != null && imageCursor.getCount() > 0){
					userData.storyIds.clear();
					userData.storyIsVideoContent.clear();
					if (imageCursor.getCount() != 0){
						if (imageCursor.moveToLast()){
							// Loop through all Results
							do 
							{
								String str_imageName = imageCursor.getString(imageCursor.getColumnIndex("ImageName"));
								ImageItem imageItem = new ImageItem();
								imageItem.imageId = str_imageName;
								imageItem.userId = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("InstagramId")));
								imageItem.imagePath = DataHandler.saveFullFileNameInJPGInServer(getBaseContext(),str_imageName, "jpg");
								imageItem.caption = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("Caption")));
								imageItem.postDate = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("NotificationTime2Fire")));
								imageItem.isVideo = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsVideo")));
								imageItem.isStory = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsStory")));
								imageItem.reminder = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("remainder")));
								imageItem.isCarousel = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsCarousel")));
								try {
									imageItem.timeMil = Long.parseLong(DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("TimeInMiliSec"))));
								}catch (NumberFormatException e){ imageItem.timeMil=0;}
								imageItem.posted = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsPosted")));
								imageItem.isOnServer = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsOnServer")));
								imageItem.isStrategy = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsStrategy")));
								// Every story item is also cached by image id in
								// tempStoryImageItemList; this map is never cleared here, so
								// entries from earlier reads remain.
								dataHandler.tempStoryImageItemList.put(""+imageItem.imageId, imageItem);
								scheduleArrayList_fromAllImages.add(imageItem);
							}while (imageCursor.moveToPrevious());
						}	
					}
				}

				ArrayList<ImageItem> scheduleArrayList_for_story = orderImages(scheduleArrayList_fromAllImages,
						dataHandler.readFromStoryFile(con, UserId));

				// storyIds and storyIsVideoContent are filled in the same loop, so index i of one
				// always matches index i of the other.
				for(ImageItem item : scheduleArrayList_for_story){
					userData.storyIds.add(""+item.imageId);
					userData.storyIsVideoContent.add(item.isVideo);
				}

				return userData;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


}

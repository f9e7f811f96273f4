package com.symero.planyourgramScheduler;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FollowersData;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import java.util.ArrayList;

/**
 * Application subclass that reads rows through DBO and copies them into lists for upload or
 * display; DBO is only created lazily in getAllHashTagsFromUpdatedDB, so the other readers need it
 * set before they are called.
 */
public class AppManager extends Application {

	DataBaseOperations DBO;
	DataHandler dataHandler = DataHandler.getInstance();

	public ArrayList<StrategyGridData> getAllStrategyGridDataFromDBToUploadOnServer(Context
																						   context) {

		try {
			Cursor d = DBO.getAllUploadableStrategyGridDataInformation(getBaseContext(),
					DBO);
			ArrayList<StrategyGridData> mainDataList = new ArrayList<StrategyGridData>();
			try {
				if (d != null && d.getCount() > 0 && d.getCount() != 0) {
					// Rows are read from last to first, so each list holds the cursor's rows in
					// reverse order.
					if (d.moveToLast()) {
						do {
							// A NULL InstagramId comes back from getLong as 0, so the id becomes
							// "0" rather than an empty string.
							String instagramId = "" + d.getLong(d.getColumnIndex("InstagramId"));
							String strategyId = "" + dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("StrategyId")));
							String strategyGridId = "" + dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("Strategy_Grid_Id")));
							String strategyName = "" + ImageItem.decodeBase(dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("StrategyName"))));
							String strategyColor = "" + dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("StrategyColor")));
							String isOnServer = "" + dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("IsOnServer")));
							String isStory = "" + dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("IsStory")));

							// The last argument is always "0" for every row read here.
							mainDataList.add(new StrategyGridData(instagramId, strategyId, strategyGridId,
									strategyName, strategyColor, isOnServer, isStory, "0"));
						} while (d.moveToPrevious());
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while reading rows drops the partial list and returns null instead
				// of an empty list; callers must handle null.
				return null;
			}
			return mainDataList;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	public ArrayList<ImageItem> getAllStoryDataFromDBToUploadOnServer(Context
																			  context) {

		try {
			Cursor d = DBO.getAllStoryUploadableMediaInformation(getBaseContext(),
					DBO);
			ArrayList<ImageItem> mainDataList = new ArrayList<ImageItem>();
			try {
				if (d != null && d.getCount() > 0 && d.getCount() != 0) {
					if (d.moveToLast()) {
						do {
							String imageId = d.getLong(d.getColumnIndex("ImageName")) +
									"";
							ImageItem imageItem = new
									ImageItem();
							imageItem.imageId = imageId;
							imageItem.userId = dataHandler.checkNullValue(d
									.getString(d.getColumnIndex("InstagramId")));
							imageItem.isVideo = dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("IsVideo")));
							// isVideo has passed through checkNullValue, so equalsIgnoreCase is
							// called on a value, and only "yes" in any case picks the mp4 path.
							if (imageItem.isVideo.equalsIgnoreCase("yes")) {
								imageItem.imagePath = dataHandler.saveFullFileNameInMp4
										(getBaseContext(), "" + imageId, "mp4");
							} else {
								imageItem.imagePath = dataHandler
										.saveFullFileNameInJPGInServer
												(getBaseContext(), "" + imageId, "jpg");
							}
							imageItem.caption = dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("Caption")));
							imageItem.isStory = dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("IsStory")));
							imageItem.isCarousel = dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("IsCarousel")));
							imageItem.postDate = dataHandler.makeNotificationTimeCompatibleWithIOS(dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("NotificationTime2Fire"))));
							imageItem.reminder = dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("remainder")));
							// An empty or non-numeric TimeInMiliSec gives 0 instead of aborting
							// the whole read.
							try {
								imageItem.timeMil = Long.parseLong(dataHandler
										.checkNullValue(d.getString
												(d.getColumnIndex("TimeInMiliSec"))));
							} catch (NumberFormatException nef) {
								imageItem.timeMil = 0L;
							}
							// An empty IsPosted is stored as "0"; any other value is kept as read.
							imageItem.posted = dataHandler.checkNullValue(d.getString
									(d.getColumnIndex("IsPosted"))).equals("") ? "0" :
									dataHandler.checkNullValue(d.getString(d.getColumnIndex
											("IsPosted")));
							imageItem.isOnServer = dataHandler.checkNullValue(d
									.getString(d.getColumnIndex("IsOnServer")));
							imageItem.isStrategy = dataHandler.checkNullValue(d
									.getString(d.getColumnIndex("IsStrategy")));

							mainDataList.add(imageItem);
						} while (d.moveToPrevious());
					}
				}
				if (d != null && d.getCount() > 0) {
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return mainDataList;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}


	/**
	 * Builds a new list in the order of the comma-separated ids, e.g. orderId "7,3" over items
	 * 3,5,7 gives [7,3]. Ids with no match are skipped, and items not named are left out of the
	 * result. Matched items are removed from mainDataList, so the caller's list shrinks, and a
	 * repeated id picks nothing the second time.
	 */
	public ArrayList<ImageItem> orderImages(ArrayList<ImageItem> mainDataList,String orderId) {
		ArrayList<ImageItem> list = new ArrayList<>();
		String [] ids2Order=orderId.split(",");
		for(int i=0;i<ids2Order.length;i++) {
			for (ImageItem item : mainDataList) {
				if (item.imageId.equals(ids2Order[i])) {
					list.add(item);
					// Removing during the for-each is followed at once by break, so the iterator
					// is never advanced again after the change to the list.
					mainDataList.remove(item);
					break;
				}
			}
		}
		return list;
	}


	/**
	 * Same ordering rule as orderImages, matched on strategyGridId; matched entries are removed
	 * from the passed list.
	 */
	public ArrayList<StrategyGridData> orderStrategyGridItem(ArrayList<StrategyGridData> mainDataList,String orderId) {
		ArrayList<StrategyGridData> list = new ArrayList<>();
		String [] ids2Order=orderId.split(",");
		for(int i=0;i<ids2Order.length;i++) {
			for (StrategyGridData data : mainDataList) {
				if (data.strategyGridId.equals(ids2Order[i])) {
					list.add(data);
					mainDataList.remove(data);
					break;
				}
			}
		}
		return list;
	}


	/**
	 * Same ordering rule, matched on the text form of hashTagCatId; items whose category is not
	 * listed in orderId are dropped.
	 */
	public ArrayList<HashtagItem> orderHashtags(ArrayList<HashtagItem> mainDataList,String orderId) {
		ArrayList<HashtagItem> list = new ArrayList<>();
		String [] hashTagCatIds=orderId.split(",");
		for(int i=0;i<hashTagCatIds.length;i++) {
			for (HashtagItem item : mainDataList) {
				if ((""+item.hashTagCatId).equals(hashTagCatIds[i])) {
					list.add(item);
					mainDataList.remove(item);
					break;
				}
			}
		}
		return list;
	}
/**
 * Clears the shared DataHandler category and item lists first, so they are empty even when this
 * returns null; the category list is then refilled in the saved order.
 */
public UsersHashtagsData getAllHashTagsFromDB(Context context, String
		currentInstaId) {

		DataHandler dataHandler = DataHandler.getInstance();
		UsersHashtagsData hashtagData = new UsersHashtagsData();

		dataHandler.hashTagCategoriesList.clear();
		dataHandler.hashTagItemList.clear();
		ArrayList<HashtagItem> tempHashtagList = new ArrayList<>();
		try {
			Cursor d = DBO.getAllHashtagInformationFromUpdatedTable(getBaseContext(),
					DBO, currentInstaId);
			ArrayList<HashtagItem> mainDataList = new ArrayList<HashtagItem>();
			try {
				if (d != null && d.getCount() > 0 && d.getCount() != 0) {

					if (d.moveToLast()) {
						do {
							HashtagItem hashtagItem = new HashtagItem();
							String categoryId = d.getLong(d.getColumnIndex
									("CategoryId")) + "";
							// A failure reading InstagramId leaves userInstaID unset but keeps the
							// row.
							try {
								hashtagItem.userInstaID = d.getString(d.getColumnIndex
										("InstagramId"));
							} catch (Exception e) {
								e.printStackTrace();
							}

							hashtagItem.hashTagCatId = categoryId;
							hashtagItem.hashTagCategoryName = dataHandler.checkNullValue(d.getString(d.getColumnIndex("CategoryName")));
							hashtagItem.isOnServer = dataHandler.checkNullValue(d.getString(d.getColumnIndex("IsOnServer")));
							tempHashtagList.add(hashtagItem);

						} while (d.moveToPrevious());
					}
				}
				// Only categories listed in the hashtag file survive; unlisted ones are neither
				// returned nor added to the shared list.
				tempHashtagList = orderHashtags(tempHashtagList,dataHandler
						.readFromHashTagFile(context, currentInstaId));
				for (HashtagItem hashTagItem : tempHashtagList) {
					dataHandler.hashTagCategoriesList.add("" + hashTagItem
							.hashTagCatId);
					hashtagData.hashTagItemList.add(hashTagItem);
					mainDataList.add(hashTagItem);
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return hashtagData;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	public UsersHashtagsData getAllHashTagsFromUpdatedDB(Context context,
														 String currentInstaId) {

		// This is the only reader that creates DBO if it is still null.
		if(DBO==null)
		{
			DBO=DataBaseOperations.getInstance(context);
		}

		DataHandler dataHandler = DataHandler.getInstance();
		UsersHashtagsData hashtagData = new UsersHashtagsData();

		dataHandler.hashTagCategoriesList.clear();
		dataHandler.hashTagItemList.clear();
		ArrayList<HashtagItem> tempHashtagList = new ArrayList<>();
		try {
			Cursor d = DBO.getAllHashtagInformationFromUpdatedTableWithInstaId
					(context, DBO, currentInstaId);
			ArrayList<HashtagItem> mainDataList = new ArrayList<HashtagItem>();
			try {
				if (d != null && d.getCount() > 0 && d.getCount() != 0) {

					if (d.moveToLast()) {
						do {
							HashtagItem hashtagItem = new HashtagItem();
							String categoryId = d.getLong(d.getColumnIndex
									("CategoryId")) + "";
							try {
								hashtagItem.userInstaID = d.getString(d.getColumnIndex
										("InstagramId"));
							} catch (Exception e) {
								e.printStackTrace();
							}

							hashtagItem.hashTagCatId = categoryId;
							hashtagItem.hashTagCategoryName = dataHandler.checkNullValue(d.getString(d.getColumnIndex("CategoryName")));
							hashtagItem.isOnServer = dataHandler.checkNullValue(d.getString(d.getColumnIndex("IsOnServer")));
							tempHashtagList.add(hashtagItem);

						} while (d.moveToPrevious());
					}
				}
				// Order comes from the updated hashtag file, unlike getAllHashTagsFromDB, which
				// reads the other file.
				tempHashtagList = orderHashtags(tempHashtagList,dataHandler
						.readFromUpdatedHashTagFile(context, currentInstaId));
				for (HashtagItem hashTagItem : tempHashtagList) {
					dataHandler.hashTagCategoriesList.add("" + hashTagItem
							.hashTagCatId);
					hashtagData.hashTagItemList.add(hashTagItem);
					hashtagData.hashTagCategoriesListData.add("" + hashTagItem
							.hashTagCatId);
					mainDataList.add(hashTagItem);
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return hashtagData;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}



	/**
	 * Returns only the category ids, in the saved file order; categories not named in the file are
	 * dropped.
	 */
	public ArrayList<String> getAllHashTagsCategoryListFromDB(Context context,
																 String currentInstaId) {


		DataHandler dataHandler = DataHandler.getInstance();


		ArrayList<String> tempHashtagList = new ArrayList<>();
		try {
			Cursor d = DBO.getAllHashtagInformationFromUpdatedTableWithInstaId
					(getBaseContext(), DBO, currentInstaId);
			ArrayList<HashtagItem> mainDataList = new ArrayList<HashtagItem>();
			try {
				if (d != null && d.getCount() > 0 && d.getCount() != 0) {

					if (d.moveToLast()) {
						do {

							String categoryId = d.getLong(d.getColumnIndex
									("CategoryId")) + "";
							HashtagItem hashTagItem = new HashtagItem();
							hashTagItem.hashTagCatId = categoryId;
							hashTagItem.hashTagCategoryName = dataHandler.checkNullValue(d.getString(d.getColumnIndex("CategoryName")));
							mainDataList.add(hashTagItem);

						} while (d.moveToPrevious());
					}
				}
				String tempHashTagCatIds=dataHandler.readFromUpdatedHashTagFile(context, currentInstaId);
				ArrayList<HashtagItem>hashTagItem2InsertLater=	orderHashtags(mainDataList,tempHashTagCatIds);
				for (HashtagItem hashTagItem : hashTagItem2InsertLater) {
					tempHashtagList.add("" + hashTagItem.hashTagCatId);
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return tempHashtagList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Keeps rows from the last one backwards until the first row whose Date is more than daysSpan
	 * away from now, then stops; this relies on the cursor being sorted by Date so that older rows
	 * come first.
	 */
	public ArrayList<FollowersData> getFollowersDataByUser(String userId,int daysSpan) {

		try {
			Cursor d = DBO.getUsersFollowedByCount(DBO,userId);
			DataHandler dataHandler=DataHandler.getInstance();
			ArrayList<FollowersData> mainDataList = new ArrayList<FollowersData>();
			try {
				// There is no null check on d here, unlike the other readers; a null cursor
				// throws, the outer catch prints it, and the method returns null.
				if (d.getCount() > 0) {
					if (d.moveToLast()) {
						do {
							FollowersData followersData = new FollowersData();
							String stringDate = d.getString(d.getColumnIndex("Date"));
							String currentDate = d.getString(d.getColumnIndex("Date"));
							// Date holds epoch milliseconds as text; a non-numeric value throws
							// and the whole result becomes null.
							long differentNumber = dataHandler.getDateDifference(System
									.currentTimeMillis(), Long.parseLong(stringDate));
							if (differentNumber>daysSpan)
							{
								break;
							}
							followersData.instagramId = d.getString(d.getColumnIndex
									("InstagramId"));//InstagramId
							followersData.date=currentDate;
							followersData.folowersCount=d.getString(d.getColumnIndex
									("Followed_By"));
							mainDataList.add(followersData);
						} while (d.moveToPrevious());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return mainDataList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


}

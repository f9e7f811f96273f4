package com.symero.planyourgramScheduler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.io.File;
import java.util.ArrayList;

public class AppManager extends Application {

	DataHandler dataHandler = DataHandler.getInstance();

	/**
	 * Several methods use this field without setting it, so they depend on an earlier call that
	 * assigns it through getInstance.
	 */
	DataBaseOperations DBO;

	String userId;

	/**
	 * Returns the Followed_By value of the last row, "" when there are no rows, and null on
	 * failure, including a null cursor or an unset DBO.
	 */
	public String getUsersFollowedByCountOfEachUser(String userId) {

		Cursor cursor = null;
		String followedByCount = "";
		try {

			cursor = DBO.getUsersFollowedByCountOfEachUserDB(DBO,userId);
			try {
				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						do {
							followedByCount = cursor.getString(cursor.getColumnIndex("Followed_By"));
						} while (cursor.moveToNext());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return followedByCount;
	}

	public void getAllDataAndSaveTimeStamp(final ArrayList<UserDetails> arrayList2, Context applicationContext, final String userID) {

		Cursor cursor = null;
		ArrayList<ImageItem> arrImage = new ArrayList<>();

		try {

			cursor = DBO.getAllImageInformation(getBaseContext(), DBO, userID);

			try {
				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.getCount() != 0) {
							if (cursor.moveToFirst()) {
								do {

									String current_image = "" + cursor.getLong(cursor.getColumnIndex("ImageName"));
									String isVideo = "" + cursor.getString(cursor.getColumnIndex("IsVideo"));

									ImageItem item = new ImageItem();

									// Each migrated item gets a fresh timestamp as its id; the old
									// numeric name is kept in oldImageId so the source file can
									// still be found and later deleted.
									item.imageId = dataHandler.getTimeStamp();
									item.oldImageId = "" + current_image;
									item.isVideo = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsVideo")));
									item.userId = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("UserName")));

									if (item.isVideo.equalsIgnoreCase("yes")) {
										item.imagePath = dataHandler.saveFullFileNameInMp4(getBaseContext(), current_image, "mp4");
									} else {
										item.imagePath = dataHandler.saveFullFileNameInJPG(getBaseContext(), current_image, "jpg");
									}

									item.caption = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("Caption")));

									item.postDate = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("NotificationTime2Fire")));
									item.reminder = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("remainder")));
									try {
										// An empty or non-numeric time value falls back to 0
										// instead of dropping the row.
										item.timeMil = Long.parseLong(dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("TimeInMiliSec"))));
									} catch (NumberFormatException e) {
										item.timeMil = 0;
									} catch (Exception e) {

									}

									item.posted = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsPosted")));
									// Migrated items always start as not on the server, whatever
									// the old row held.
									item.isOnServer = "no";
									item.isStrategy = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsStrategy")));

									arrImage.add(item);
									// Short pause per row, presumably so consecutive
									// getTimeStamp() calls differ; removing it may produce
									// duplicate ids for rows read within the same tick.
									dataHandler.holdThread(5);
								} while (cursor.moveToNext());
							}
						}
					}
				}

				// The user's temp file is emptied before items are appended to it, so a rerun does
				// not duplicate entries.
				dataHandler.writeToUserMediaFile("", getBaseContext(), userID + "_temp");

				for (ImageItem item : arrImage) {
					try {
						saveMediaToPlannFolderAndUpdatedDataBaseOnBackUpFromPreBuild(getBaseContext(), item);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				Log.d("getAllDataAndSave", "TimeStamp - Error in making arraylist from old database");
			}
		} catch (Exception e) {
			Log.d("getAllDataAndSave", "TimeStamp - Error in fetching data from old database");
		}

		// Continue with the next user; once every user is done, move the temp files in place and clear the old data.
		try {
			// This runs even when fetching or copying the current user failed, so one bad user
			// never stops the walk; the list must be mutable and non-empty on entry, else
			// remove(0) throws and only the outer log line runs.
			arrayList2.remove(0);

			if (arrayList2.size() > 0) {
				try {
					// Recursion consumes the list one user per call: index 0 is removed first, so
					// the next call's userID always comes from the new head, and the depth grows
					// with the number of users.
					getAllDataAndSaveTimeStamp(arrayList2, getBaseContext(), arrayList2.get(0).userIGId);
				} catch (Exception e) {
					Log.d("getAllDataAndSave", "TimeStamp - Error in fetching data from old database and saving time stamp");
				}

			} else {

				// Final pass, reached only after the last user has been removed: each user's real
				// media file is emptied, refilled from its "_temp" file, and the temp file is
				// deleted only when that write reports "OK".
				ArrayList <UserDetails> allSavedUserDetails = getAllUsersInApp();

				for (UserDetails user: allSavedUserDetails) {

					dataHandler.writeToUserMediaFile("", getBaseContext(), user.userIGId);
					String fileData = dataHandler.readFromFile(getBaseContext(), user.userIGId+"_temp");
					if (dataHandler.writeToUserMediaFile(fileData, getBaseContext(), user.userIGId).equalsIgnoreCase("OK")) {
						try {
							File file = new File(DataHandler.getImageData_Pref(getBaseContext(), "PlannImagePath") + "/" + user.userIGId + "_temp.txt");
							file.delete();
						} catch (Exception e) {
							Log.d("deleteDataOfAllUsers", " - Error in deleting temp text file");
						}
					}
				}

				try {
					// The old rows are cleared only after every user's temp file has been written,
					// so the old data is still readable while items are being copied.
					PlanGridFragment3.appManager = ((AppManager) getApplicationContext());

					PlanGridFragment3.appManager.deleteDataOfAllUsers();
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("getAllDataAndSave", "TimeStamp - Error in deleting data from old database");
				}

			}
		} catch (Exception e) {
			Log.d("getAllDataAndSave", "TimeStamp - Error in removing data from userlist");
		}

	}

	public void deleteDataOfAllUsers() {

		Cursor cursor = null;
		ArrayList<ImageItem> arrImage = new ArrayList<>();

		try {
			// All rows are collected before the tables are wiped, because the file deletions below
			// need the old names and media type after the rows are gone.
			cursor = DBO.getAllImageInformationOfAllUser(DBO);

			// A null cursor throws here and lands in the outer catch; the table wipe below still
			// runs.
			if (cursor.getCount() == 0)
				return;
			try {
				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.getCount() != 0) {
							if (cursor.moveToFirst()) {
								do {

									// Read with getInt, while the migration reads the same column
									// with getLong, so names beyond the int range will not match
									// the files created there.
									String current_image = "" + cursor.getInt(cursor.getColumnIndex("ImageName"));
									String isVideo = "" + cursor.getString(cursor.getColumnIndex("IsVideo"));

									ImageItem item = new ImageItem();
									item.imageId = "" + current_image;
									item.oldImageId = "" + current_image;

									item.isVideo = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsVideo")));
									item.userId = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("UserName")));

									arrImage.add(item);

									dataHandler.holdThread(5);
								} while (cursor.moveToNext());
							}
						}
					}
				}
			} catch (Exception e) {
				Log.d("deleteDataOfAllUsers", " - Error in making array list of data from old database");
			}
		} catch (Exception e) {
			Log.d("deleteDataOfAllUsers", " - Error in fetching data from old database");
		}

		try {
			// DBO is re-fetched here, so the wipe works even if the field was never set.
			DBO = DataBaseOperations.getInstance(getBaseContext());
			DBO.deleteALlRows(DBO);

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("deleteDataOfAllUsers", " - Error in deleting data from old database");
		}

		try {
			for (ImageItem item : arrImage) {

				try {

					dataHandler.deleteSigleDataByImageNameFromOldSchedule(getBaseContext(), item.oldImageId, item.isVideo);

				} catch (Exception e) {
					Log.d("deleteDataOfAllUsers", " - Error in deleting data from old database");
				}
			}
		} catch (Exception e) {
			Log.d("deleteDataOfAllUsers", " - Error in Array list of users data for deleting data from old database");
		}

	}

	/**
	 * Order matters: updated-table rows and their files are removed, then that table is cleared,
	 * and only then does the per-user migration from the old table start.
	 */
	public void updateScheduleTableWithTimeStamp() {

		try {

			try {

				DBO = DataBaseOperations.getInstance(getBaseContext());

				ArrayList<ImageItem> arrImage = getAllDataArrayListFromUpdatedScheduleTable(getBaseContext());

				for (ImageItem item : arrImage) {

					try {
						dataHandler.deleteSigleDataByImageName(getBaseContext(), item, item.imageId, item.isVideo);

					} catch (Exception e) {
						Log.d("updateScheduleTable", "WithTimeStamp - Error in deleting data from updated database");
					}

					try {
						File file = new File(DataHandler.getImageData_Pref(getBaseContext(), "PlannImagePath") + "/" + item.userId + "_temp.txt");
						// Only an existing temp file is reset, so users without one do not gain an
						// empty file.
						if(file.exists())
							dataHandler.writeToUserMediaFile("", getBaseContext(), item.userId + "_temp");
					} catch (Exception e) {
						Log.d("updateScheduleTable", "WithTimeStamp - Error in writing empty to user temp file");
					}

				}
			} catch (Exception e) {
				Log.d("updateScheduleTable", "WithTimeStamp - Error in fetching data from updated database");
			}

			try {
				DBO.deleteALlRowsOfUpdatedScheduleTable(DBO);
			} catch (Exception e) {
				Log.d("updateScheduleTable", "WithTimeStamp - Error in deleting data from updated database");
			}

			try {

				ArrayList<UserDetails> userIG_ID_List = getAllUsersInApp();

				if (userIG_ID_List.size() > 0) {

					// Starts the recursive per-user migration; an empty user list skips it, so the
					// old data is then left in place.
					getAllDataAndSaveTimeStamp(userIG_ID_List, getBaseContext(), userIG_ID_List.get(0).userIGId);
				}
			} catch (Exception e) {
				Log.d("updateScheduleTable", "WithTimeStamp - Error in fetching data from old database and saving time stamp");
			}
		} catch (Exception e) {
			Log.d("updateScheduleTable", "WithTimeStamp - Error in fetching all data from updated database");
		}

	}

	/**
	 * Every category is given a new timestamp id, one row at a time; a null list from
	 * getHashTagListFromDB throws and is only printed.
	 */
	public void updateHashTagCategoryIdToTimeStamp() {

		try {

			ArrayList<HashtagItem> hashtagItemArrayList = new ArrayList<>();

			hashtagItemArrayList = getHashTagListFromDB();

			for(HashtagItem hashtagItem : hashtagItemArrayList) {

				DBO.updateHashTagsCategoryId(getBaseContext(),DBO,hashtagItem.hashTagCatId,dataHandler.getTimeStamp());

				// Pause between updates so successive timestamps differ and two categories do not
				// share an id.
				dataHandler.holdThread(5);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void deleteSelectedUserFollowersData(Activity activity, String userId) {

		DataBaseOperations DBO = DataBaseOperations.getInstance(activity);

		DBO.deleteFollowerData(DBO, userId);
	}

	public ArrayList<HashtagItem> getHashTagListFromDB() {

		Cursor cursor = null;

		ArrayList<HashtagItem> hashTagListFromDB = new ArrayList<>();

		DataBaseOperations DBO = DataBaseOperations.getInstance(getBaseContext());

		try {
			cursor = DBO.getAllHashTagCategoryInformation(DBO);
			try {

				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.getCount() != 0) {
							// Walked from last to first, so the returned list is in reverse of the
							// cursor's order.
							if (cursor.moveToLast()) {
								do {

									String hashTagCategoryId = ""+ cursor.getLong(cursor.getColumnIndex("CategoryId"));
									String hashTagCategoryName = ""+cursor.getString(cursor.getColumnIndex("CategoryName"));

									HashtagItem hashtagItem = new HashtagItem();

									hashtagItem.hashTagCatId = hashTagCategoryId;
									hashtagItem.hashTagCategoryName = hashTagCategoryName;

									hashTagListFromDB.add(hashtagItem);

								} while (cursor.moveToPrevious());
							}
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Null, not an empty list, signals a read failure; callers must check before
				// iterating.
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return hashTagListFromDB;
	}

	public ArrayList<HashtagItem> getUploadableHashTagListFromDB() {

		Cursor cursor = null;

		ArrayList<HashtagItem> hashTagListFromDB = new ArrayList<>();

		DataBaseOperations DBO = DataBaseOperations.getInstance(getBaseContext());

		try {
			cursor = DBO.getUploadableHashtagCategoryListFromUpdatedTable(DBO);
			try {

				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.getCount() != 0) {
							// Also filled newest-first; null is returned on any read error.
							if (cursor.moveToLast()) {
								do {

									String hashTagCategoryId = ""+ cursor.getLong(cursor.getColumnIndex("CategoryId"));
									String hashTagCategoryName = ""+cursor.getString(cursor.getColumnIndex("CategoryName"));
									String userId = ""+cursor.getString(cursor.getColumnIndex("InstagramId"));

									HashtagItem hashtagItem = new HashtagItem();

									hashtagItem.userInstaID = userId;
									hashtagItem.hashTagCatId = hashTagCategoryId;
									hashtagItem.hashTagCategoryName = hashTagCategoryName;

									hashTagListFromDB.add(hashtagItem);

								} while (cursor.moveToPrevious());
							}
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return hashTagListFromDB;
	}

	public ArrayList<String> getHashTagCategoriesIdFromDB() {

		Cursor cursor = null;

		ArrayList<String> hashTagCategoryIdList = new ArrayList<>();

		DataBaseOperations DBO = DataBaseOperations.getInstance(getBaseContext());

		try {
			cursor = DBO.getAllHashTagCategoryInformation(DBO);
			try {

				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.getCount() != 0) {
							// Unlike getHashTagListFromDB, ids here keep the cursor's order.
							if (cursor.moveToFirst()) {
								do {

									String hashTagCategoryId = ""+ cursor.getLong(cursor.getColumnIndex("CategoryId"));
									hashTagCategoryIdList.add(""+hashTagCategoryId);

								} while (cursor.moveToNext());
							}
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return hashTagCategoryIdList;
	}

	public ArrayList<String> getUserNamesForSharedHashtagsFromDB(String hashTagCategoryID) {

		Cursor cursor = null;

		ArrayList<String> userNames = new ArrayList<>();

		DataBaseOperations DBO = DataBaseOperations.getInstance(getBaseContext());

		try {
			cursor = DBO.getAllSharedHashtagsCatUsersInfo(DBO, hashTagCategoryID);
			try {

				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.getCount() != 0) {
							if (cursor.moveToFirst()) {
								do {

									String userName = cursor.getString(cursor.getColumnIndex("InstagramId"));

									userNames.add(userName);

								} while (cursor.moveToNext());
							}
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return userNames;
	}

	/**
	 * Appends each previous image name, in cursor order, to the user's media file; "OK" is also
	 * returned when there are no rows, so only a failure yields "Error".
	 */
	public String getAllPreviousDataOrder(String userId) {

		Cursor cursor = null;

		try {
			cursor = DBO.getAllPreviousImageOrderInformation(getBaseContext(), DBO, userId);
			try {
				// The second count test is redundant with the first; only a non-null, non-empty
				// cursor is walked.
				if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
					if (cursor.moveToFirst()) {
						do {

							String imageId = ""+ cursor.getInt(cursor.getColumnIndex("ImageName"));

							dataHandler.appendDataUsersMediaFileOnBackUpFromOldToSchedule(getBaseContext(), userId, ""+imageId);

						} while (cursor.moveToNext());
					}
				}
				return "OK";
			} catch (Exception e) {
				e.printStackTrace();
				return "Error";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "Error";
		}
	}

	/**
	 * Returns 0 when the table is empty or the query fails, so a caller cannot tell these apart
	 * from a real maximum of 0; the context argument is not used.
	 */
	public int getMaxID(Context context) {

		Cursor cursor = null;
		int maxID = 0;
		try {
			cursor = DBO.getMaxIDFROMScheduleTable(DBO);
			try {

				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						maxID = cursor.getInt(0);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return maxID;
	}

	/**
	 * Same contract as getMaxID: 0 on empty or failure.
	 */
	public int getHashTagMaxID(Context context) {

		Cursor cursor = null;
		int maxID = 0;
		try {
			cursor = DBO.getMaxIDFROMHashTagTable(DBO);
			try {

				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						maxID = cursor.getInt(0);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return maxID;
	}

	/**
	 * Same contract: 0 on empty or failure.
	 */
	public int getHashTagMaxIDFromUpdatedTable() {

		Cursor cursor = null;
		int maxID = 0;
		try {
			cursor = DBO.getMaxIDFROMUpdatedHashTagTable(DBO);
			try {

				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						maxID = cursor.getInt(0);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return maxID;
	}

	/**
	 * Failures are only printed; the caller gets no signal that the row was not updated.
	 */
	public void updateAsingleRow(ImageItem item) {

		try {

			DBO.updateASingleRow_OfImageInformation(DBO, item);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}

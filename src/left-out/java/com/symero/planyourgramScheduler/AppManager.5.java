package com.symero.planyourgramScheduler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.views.Adapters.AccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.io.File;
import java.util.ArrayList;

/**
 * The Class AppManager supports the Application.
 */
public class AppManager extends Application {

	DataBaseOperations DBO;

	String userId;
	DataHandler dataHandler = DataHandler.getInstance();



	/**
	 * Queues the download of every media of the updated table whose thumbnail is not on disk yet.
	 *
	 * @param cntx the activity
	 * @param instaId the instagram id
	 * @return always null
	 */
	public UserData getAllDataFromDBAndServer(Activity cntx,String instaId)
	{

		Cursor cursor = null;
		try
		{
			try
			{
				cursor = DBO.getAllMediaInformationFromUpdatedTable(getBaseContext(), DBO);
				try
				{
					// Rows are walked from the last to the first, so later rows are queued before
					// earlier ones.
					if(cursor!=null&&cursor.getCount()>0&&cursor.getCount()!=0)
					{
						if (cursor.moveToLast())
						{
							do
							{
								String img_id = cursor.getString(cursor.getColumnIndex("ImageName"));
								String isVideo = cursor.getString(cursor.getColumnIndex("IsVideo"));
								String instagramId = cursor.getString(cursor.getColumnIndex("InstagramId"));
								String isCarousel = cursor.getString(cursor.getColumnIndex("IsCarousel"));
								String isStory = cursor.getString(cursor.getColumnIndex("IsStory"));


								final ImageItem imageItem = new ImageItem();
								imageItem.imageId = img_id;
								imageItem.isVideo = isVideo;
								imageItem.userId = instagramId;
								imageItem.isCarousel = isCarousel;
								imageItem.isStory = isStory;
								// A carousel parent has no media of its own here, so only its
								// child rows from the carousel table are queued. Any other value,
								// including null, takes the single-media path.
								if (imageItem.isCarousel != null && imageItem.isCarousel.equalsIgnoreCase("1")) {
									Cursor carouselcursor = DBO.getCarouselMediaInformationUserWiseFromCarouselTable(getBaseContext(), DBO, imageItem);
									try {
										Log.d("cursor count : "," TEST : "+carouselcursor.getCount());
										if(carouselcursor!=null&&carouselcursor.getCount()>0&&carouselcursor.getCount()!=0)
										{

											if (carouselcursor.moveToLast()) {
												do {
													String imageId = carouselcursor.getString(carouselcursor.getColumnIndex("ImageName"));
													String carouselIsVideo = carouselcursor.getString(carouselcursor.getColumnIndex("IsVideo"));
													String carouselInstagramId = carouselcursor.getString(carouselcursor.getColumnIndex("InstagramId"));
													String carousel_id = carouselcursor.getString(carouselcursor.getColumnIndex("CarouselId"));

													final ImageItem carouselimageItem = new ImageItem();
													carouselimageItem.imageId = carousel_id;
													carouselimageItem.isVideo = carouselIsVideo;
													carouselimageItem.userId = carouselInstagramId;
													carouselimageItem.carouselId = carousel_id;
													try {
														// The thumbnail file is the on-disk marker. If it
														// exists, the child counts as already downloaded and
														// nothing is queued.
														File fullImageFile = new File(dataHandler.saveThumbFileNameInJPGInServer(getBaseContext(), carouselimageItem.carouselId, "jpg"));
														if (!fullImageFile.exists())
														{
															// The id goes into the shared queue before the
															// background task starts, so a second pass over the
															// same child does not start a second download while
															// the first is still running. Carousel children are
															// keyed by carousel id.
															if(!dataHandler.mediaInDownlableQueue.contains(carouselimageItem.carouselId))
															{
																dataHandler.mediaInDownlableQueue.add(carouselimageItem.carouselId);
																// The download runs off the calling thread, and this
																// method returns before any file is written.
																AsyncTask.execute(new Runnable() {
																	@Override
																	public void run() {
																		dataHandler.getBitmapFromURLAndSaveFullNThumbToSD(getBaseContext(), carouselimageItem);
																	}
																});

															}
														}

													} catch (Exception e) {
														e.printStackTrace();
													}
												} while (carouselcursor.moveToPrevious());
											}
										}

									} catch (Exception e) {
										e.printStackTrace();
									}

								} else {
									try {
										// Single media is checked and queued by image id. The
										// carousel branch uses carousel id instead.
										File fullImageFile = new File(dataHandler.saveThumbFileNameInJPGInServer(getBaseContext(), imageItem.imageId, "jpg"));
										if (!fullImageFile.exists())
										{
											if(!dataHandler.mediaInDownlableQueue.contains(imageItem.imageId))
											{
												dataHandler.mediaInDownlableQueue.add(imageItem.imageId);
												AsyncTask.execute(new Runnable() {
													@Override
													public void run() {
														dataHandler.getBitmapFromURLAndSaveFullNThumbToSD(getBaseContext(), imageItem);
													}
												});

											}
										}

									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}while (cursor.moveToPrevious());
						}
					}
					if(cursor!=null)
					{
						// The result is discarded, so this call has no effect on what the method
						// returns.
						cursor.getCount();
					}

				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		// Downloads are only queued as a side effect. The method returns null on every path.
		return null;
	}

	/**
	 * Download media of a particuler image id from server.
	 *
	 */
	public void downloadMediaOfPerticulerImageId(final Activity cntx,final ImageItem item)
	{

		Cursor cursor = null;
		try
		{
			try
			{

				// An image id containing an underscore is treated as a carousel child and looked
				// up in the carousel table. Any other id is looked up as a single image.
				if(item.imageId.contains("_"))
				{
					cursor = DBO.getASingleRowOfCarouselMediaInformation(DBO, item);
					try
					{
						if(cursor!=null&&cursor.getCount()>0&&cursor.getCount()!=0)
						{
							if (cursor.moveToLast())
							{
								do
								{
									String carousel_id = cursor.getString(cursor.getColumnIndex("CarouselId"));
									final String imageId = cursor.getString(cursor.getColumnIndex("ImageName"));
									String isVideo = cursor.getString(cursor.getColumnIndex("IsVideo"));
									String instagramId = cursor.getString(cursor.getColumnIndex("InstagramId"));

									final ImageItem carouselimageItem = new ImageItem();
									carouselimageItem.imageId = carousel_id;
									carouselimageItem.carouselId = carousel_id;
									carouselimageItem.isVideo = isVideo;
									carouselimageItem.userId = instagramId;
									// The child takes the caller's update time, so the saved
									// detail row carries the same time as the item that asked for
									// it.
									carouselimageItem.updated_Time = item.updated_Time;
									try {
										// Unlike the bulk pass, no file-existence check is made
										// here. The download is skipped only while the same
										// carousel id is already queued.
										if(!dataHandler.mediaInDownlableQueue.contains(carouselimageItem.carouselId))
										{
											dataHandler.mediaInDownlableQueue.add(carouselimageItem.carouselId);

											AsyncTask.execute(new Runnable() {
												@Override
												public void run() {
													String status = dataHandler.getBitmapFromURLAndSaveFullNThumbToSD(getBaseContext(), carouselimageItem);
													// Only a status of "ok", in any case, leads to
													// saving the detail row and refreshing the view. Any
													// other status leaves both untouched.
													if(status.equalsIgnoreCase("ok"))
													{
														try {
															// The child item is saved under its carousel id,
															// since its image id still holds the carousel id at
															// this point.
															DBO.saveImageDetailInformation(DBO, carouselimageItem);
														} catch (Exception e) {
															e.printStackTrace();
														}


														Log.d("Image downloaded ", " TEST : "+carouselimageItem.imageId);
														try {


															// The grid is refreshed through the activity's UI
															// thread, because the download finished on a
															// background thread.
															cntx.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	try {
																		// When the swipe view is absent, the download is
																		// still saved but nothing is redrawn.
																		if(PlanGridFragment3.accountSwipeView!=null)
																		{
																			AccountsImageViewPagerAdapter adapter = (AccountsImageViewPagerAdapter) PlanGridFragment3.accountSwipeView.getAdapter();
																			// Only the page currently shown is refreshed. Items
																			// from other accounts appear when their page is next
																			// built.
																			AccountPagerFragment frag = (AccountPagerFragment) adapter.getItem(PlanGridFragment3.accountSwipeView.getCurrentItem());
																			Log.d("Current item page : "," TEST : "+PlanGridFragment3.accountSwipeView.getCurrentItem());
																			Log.d("Refresh start : "," TEST : "+carouselimageItem.imageId+" user id : "+carouselimageItem.userId);
																			try {
																				File file = new File(dataHandler.saveThumbFileNameInJPGInServer(getBaseContext(), carouselimageItem.imageId, "jpg"));
																				// The gallery is notified only when the thumbnail
																				// actually landed on disk.
																				if(file.exists())
																					dataHandler.sendBroadCastToGallery(cntx, file);
																			} catch (Exception e) {
																				e.printStackTrace();
																			}
																			// the view is refreshed under the image name, not the carousel id
																			carouselimageItem.imageId = imageId;
																			frag.onUpdateSingleView(PlanGridFragment3.appManager, carouselimageItem);
																		}

																	} catch (Exception e) {
																		e.printStackTrace();
																	}
																}
															});




														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											});

										}

									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								while (cursor.moveToPrevious());
							}
						}
						if(cursor!=null)
						{
							cursor.getCount();
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}

				}
				else
				{
					cursor = DBO.getASingleRowOfImageInformation(DBO, item);
					try
					{

						if(cursor!=null&&cursor.getCount()>0&&cursor.getCount()!=0)
						{
							if (cursor.moveToLast())
							{
								do
								{
									String img_id = cursor.getString(cursor.getColumnIndex("ImageName"));
									String isVideo = cursor.getString(cursor.getColumnIndex("IsVideo"));
									String instagramId = cursor.getString(cursor.getColumnIndex("InstagramId"));

									final ImageItem imageItem = new ImageItem();
									imageItem.imageId = img_id;
									imageItem.isVideo = isVideo;
									imageItem.userId = instagramId;
									try {

										// The queue is keyed by the caller's image id, which
										// matches the id on the row just read.
										if(!dataHandler.mediaInDownlableQueue.contains(item.imageId))
										{
											dataHandler.mediaInDownlableQueue.add(item.imageId);
											AsyncTask.execute(new Runnable() {
												@Override
												public void run() {
													String status = dataHandler.getBitmapFromURLAndSaveFullNThumbToSD(getBaseContext(), imageItem);
													if(status.equalsIgnoreCase("ok"))
													{
														try {
															// The caller's item is saved here, not the one built
															// from the row, so fields set by the caller are what
															// reach the table.
															DBO.saveImageDetailInformation(DBO, item);
														} catch (Exception e) {
															e.printStackTrace();
														}

														Log.d("Image downloaded ", " TEST : "+item.imageId);
														try {

															cntx.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	try {
																		if(PlanGridFragment3.accountSwipeView!=null)
																		{

																			AccountsImageViewPagerAdapter adapter = (AccountsImageViewPagerAdapter) PlanGridFragment3.accountSwipeView.getAdapter();
																			AccountPagerFragment frag = (AccountPagerFragment) adapter.getItem(PlanGridFragment3.accountSwipeView.getCurrentItem());
																			Log.d("Current item page : "," TEST : "+PlanGridFragment3.accountSwipeView.getCurrentItem());
																			Log.d("Refresh start : "," TEST : "+item.imageId+" user id : "+item.userId);
																			try {

																				File file = new File(dataHandler.saveThumbFileNameInJPGInServer(getBaseContext(), item.imageId, "jpg"));
																				if(file.exists())
																					dataHandler.sendBroadCastToGallery(cntx, file);
																			} catch (Exception e) {
																				e.printStackTrace();
																			}
																			// The caller's item is passed to the view, so the
																			// refresh uses the caller's image id and user id.
																			frag.onUpdateSingleView(PlanGridFragment3.appManager, item);


																		}

																	} catch (Exception e) {
																		e.printStackTrace();
																	}
																}
															});




														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											});
										}


									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								while (cursor.moveToPrevious());
							}
						}
						if(cursor!=null)
						{
							cursor.getCount();
						}

					}
					catch(Exception e)
					{
						e.printStackTrace();
					}

				}

			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reads the uploadable media into a list.
	 *
	 * @param cntx the context
	 * @return always null
	 */
	public ArrayList<ImageItem> getAllDataArrayListFromUpdatedScheduleTable(Context cntx)
	{

		Cursor cursor = null;
		try
		{
			try
			{
				cursor = DBO.getAllUploadableMediaInformation(getBaseContext(), DBO);
				// The list is filled in reverse row order but never returned. The method always
				// returns null.
				ArrayList<ImageItem> objectDataList = new ArrayList<ImageItem>();
				try
				{
					if(cursor!=null&&cursor.getCount()>0&&cursor.getCount()!=0)
					{
						if (cursor.moveToLast())
						{
							do
							{
								String img_id = cursor.getString(cursor.getColumnIndex("ImageName"));
								String isVideo = cursor.getString(cursor.getColumnIndex("IsVideo"));
								String instagramId = cursor.getString(cursor.getColumnIndex("InstagramId"));

								ImageItem dto = new ImageItem();
								dto.imageId = img_id;
								dto.isVideo = isVideo;
								dto.userId = instagramId;
								objectDataList.add(dto);
							}
							while (cursor.moveToPrevious());
						}
					}

				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		// Callers get null even when rows were read.
		return null;
	}

	/**
	 * Gets the image updated detail.
	 *
	 * @param imageItem the image item
	 * @return the updated time of the image, or null if not found
	 */
	public String getImageUpdatedDetail(ImageItem imageItem)
	{

		Cursor cursor = null;
		try
		{
			try
			{
				cursor = DBO.getSingleMediaDetailsInformation(DBO, imageItem);
				ArrayList<ImageItem> objectDataList = new ArrayList<ImageItem>();
				try
				{
					if(cursor!=null&&cursor.getCount()>0&&cursor.getCount()!=0)
					{
						// Only the first row is read. If more rows match, the rest are ignored.
						if (cursor.moveToFirst())
						{
							String uTime = cursor.getString(cursor.getColumnIndex("updated_time"));

							// Returns the raw stored text, which may itself be null if the column
							// is empty.
							return uTime;
						}
					}

				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gets all uploadable media from the database to upload on server.
	 *
	 *
	 * @return the list of uploadable media, or null on failure
	 */
	public ArrayList<ImageItem> getAllDataFromDBToUploadOnServer(Context dbCntx)
	{

		Cursor cursor = null;
		try
		{
			try
			{
				// This reads the same uploadable rows as the list method above, but fills every
				// field needed for upload.
				cursor = DBO.getAllUploadableMediaInformation(getBaseContext(), DBO);
				ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();
				try
				{
					if(cursor!=null&&cursor.getCount()>0&&cursor.getCount()!=0)
					{
						if (cursor.moveToLast())
						{
							do
							{
								// The image name is read as a number and turned back into text, so
								// a name stored as "00123" comes out as "123". The file paths
								// below are built from this form.
								String imageId				=""+cursor.getLong(cursor.getColumnIndex("ImageName"));
								ImageItem imageItem = new ImageItem();

								imageItem.imageId=imageId;
								imageItem.userId = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("InstagramId")));
								imageItem.isVideo = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsVideo")));
								String imgPath = "";
								// Only an exact "yes", in any case, selects the mp4 path. Any
								// other value, including the empty string from a null column, is
								// treated as a jpg.
								if (imageItem.isVideo.equalsIgnoreCase("yes")) {
									imgPath	=	dataHandler.saveFullFileNameInMp4(getBaseContext(), imageId, "mp4");
								}
								else
								{
									imgPath	=	dataHandler.saveFullFileNameInJPGInServer(getBaseContext(), imageId, "jpg");
								}
								imageItem.imagePath=imgPath;
								imageItem.caption=dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("Caption")));
								imageItem.isStory=dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsStory")));
								imageItem.isCarousel=dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsCarousel")));
								// The stored fire time is converted before sending, and an empty
								// column is converted as an empty string.
								imageItem.postDate= dataHandler.makeNotificationTimeCompatibleWithIOS(dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("NotificationTime2Fire"))));
								imageItem.reminder=dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("remainder")));
								try {
									// A missing or non-numeric time becomes 0 rather than failing
									// the whole row. For example, an empty column gives an empty
									// string, which fails to parse and yields 0.
									imageItem.timeMil=Long.parseLong(dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("TimeInMiliSec"))));
								} catch (NumberFormatException e) {
									imageItem.timeMil = 0L;
								}

								imageItem.posted = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsPosted")));
								// An empty posted flag is sent as "0", so the server always
								// receives a value for it.
								if(imageItem.posted.equals(""))
									imageItem.posted = "0";
								imageItem.isOnServer = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsOnServer")));

								imageItem.isStrategy = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsStrategy")));


								dataList.add(imageItem);
							}while (cursor.moveToPrevious());
						}
					}
					if(cursor!=null)
					{
						cursor.getCount();
					}
					// An empty table gives an empty list, not null. Null means a read failed
					// part-way, and any rows already read are dropped.
					return dataList;

				}catch(Exception e)
				{
					e.printStackTrace();
					return null;
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

}

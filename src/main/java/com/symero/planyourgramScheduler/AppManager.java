package com.symero.planyourgramScheduler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.util.DisplayMetrics;

import com.android.vending.billing.IInAppBillingService;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.instabug.bug.BugReporting;
import com.instabug.chat.Chats;
import com.instabug.chat.Replies;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.visualusersteps.State;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.KeyValueHelper;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.setting.Constant;
import com.symero.planyourgramScheduler.util.PermissionUtil;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import io.fabric.sdk.android.Fabric;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import ly.img.android.PESDK;

import ua.kulku.rs.ScriptC_rotator;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import java.util.List;
import android.util.Log;
import com.symero.planyourgramScheduler.dataHolder.DefaultStrategy;
import android.os.AsyncTask;
import com.symero.planyourgramScheduler.views.Adapters.AccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;
import java.io.File;
import com.symero.planyourgramScheduler.dataHolder.FollowersData;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Build;

public class AppManager extends Application {
	/**
	 * Timer that fires the background-flag task. startActivityTransitionTimer creates a new one on
	 * every call, because a Timer that has been cancelled cannot schedule again.
	 */
	private Timer mActivityTransitionTimer;

	/**
	 * Delay in milliseconds (2000, two seconds) before wasInBackground is set. A
	 * stopActivityTransitionTimer call inside this window cancels the task, so the flag stays
	 * false.
	 */
	private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

	/**
	 * Set to true by the timer task once the delay has passed and reset to false by
	 * stopActivityTransitionTimer. The true value is written from the Timer's own background
	 * thread, not the main thread.
	 */
	public boolean wasInBackground;
	
	/**
	 * Width in pixels of the default display, filled only by getScreenDim. It stays 0 until that
	 * method has been called with an activity.
	 */
	public static int screenWidth;
    static int maxMemory;
	/**
	 * Reads the metrics through the activity's window manager, so it needs an Activity that is
	 * attached to a window. Only the width is kept in the static field.
	 */
	public static void getScreenDim(Activity activity){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int heightPixels = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
	}

	/**
	 * Static bitmap slot shared across the app. Nothing in this class assigns or reads it.
	 */
	public static Bitmap blur_image_for_color_picker;
	
	/**
	 * Task that flips wasInBackground. It is kept in a field so stopActivityTransitionTimer can
	 * cancel it before it runs.
	 */
	private TimerTask mActivityTransitionTimerTask;

	/**
	 * Static map that onCreate replaces with an empty one on each process start. The per-user
	 * lookups in this class go through dataHandler.userDataMap instead, which is a separate field
	 * on the DataHandler singleton.
	 */
	public static HashMap<String,DataHandler> userDataMap;
	public static boolean resetListner;

	/**
	 * Database helper from DataBaseOperations.getInstance, set in onCreate. A few methods fetch it
	 * again when it is null, and most queries pass it back into its own methods as the first
	 * argument.
	 */
	DataBaseOperations DBO;
	/**
	 * Key-value store holding album flags, hashtags and the old dataholder keys. It has separate
	 * "old" getters and setters, and it is distinct from the values written through
	 * DataHandler.setImageData_Pref.
	 */
	KeyValueHelper keyValueHelper;
	
	 /**
	  * DataHandler singleton, captured when this object is built.
	  * checkDataBaseToDeletePostedImages assigns it again from the same getInstance call.
	  */
	 DataHandler dataHandler=DataHandler.getInstance();
	 IInAppBillingService mService = null;

	/**
	 * Current account id. onCreate copies it from the stored "User_UserIGId" value, but only when
	 * that value is non-empty.
	 */
	String userId;

	 static int cacheSize;
	 @Override
	public void onCreate() {
		super.onCreate();
		// If the photo editor library fails to initialise, the exception is printed and startup
		// continues without it.
		try {
			PESDK.init(this, "android_license");
		} catch (Exception e) {
			e.printStackTrace();
		}
		userDataMap = new HashMap<String, DataHandler>();

		 // Both helpers are built from the base context, so they are tied to the application and
		 // not to any single activity.
		 DBO = DataBaseOperations.getInstance(getBaseContext());
		keyValueHelper=new KeyValueHelper(getBaseContext());
		// Runs only when a current account id is stored. That id becomes DataHandler.currentUserID
		// and gets an empty UserData in dataHandler.userDataMap if it has none yet, so later
		// getAllDataFromDB and getIdsToDelete calls find an entry to refill.
		if(!DataHandler.getImageData_Pref(getBaseContext(), "User_UserIGId").equals("")){
			userId=DataHandler.currentUserID= DataHandler.getImageData_Pref(getBaseContext(), "User_UserIGId");
			if(!dataHandler.userDataMap.containsKey(userId)){
				UserData userData=new UserData();
				dataHandler.userDataMap.put(userId,userData);
			}

		}
		// Seeds the drag-and-drop counter with "0" when it was never stored (null or empty), so
		// later readers always find a value.
		if(DataHandler.getImageData_Pref(getBaseContext(), "DragAndDrpCount")==null||
				DataHandler.getImageData_Pref(getBaseContext(), "DragAndDrpCount").equalsIgnoreCase("")){
			DataHandler.setImageData_Pref(getBaseContext(), "DragAndDrpCount","0");
		}
		// Configures the reporter: shaking the device opens it, repro steps are off, bug reports
		// and replies are on, and chats are off. Two custom texts replace the success message and
		// its header. Any exception inside the block is printed so that a reporter failure does
		// not stop startup.
		try{
			new Instabug.Builder(AppManager.this, "YOUR_INSTABUG_TOKEN")
					.setInvocationEvents(InstabugInvocationEvent.SHAKE)
					.setReproStepsState(State.DISABLED)
					.build();
			BugReporting.setState(Feature.State.ENABLED);
			Chats.setState(Feature.State.DISABLED);
			Replies.setState(Feature.State.ENABLED);
			InstabugCustomTextPlaceHolder cp = new InstabugCustomTextPlaceHolder();
			cp.set(InstabugCustomTextPlaceHolder.Key.REPORT_SUCCESSFULLY_SENT, "We've received your feedback and will respond shortly. (Please allow us 24hrs to investigate.) Thanks for helping make Plann better! \ud83d\ude0d");
			cp.set(InstabugCustomTextPlaceHolder.Key.SUCCESS_DIALOG_HEADER, "Thank you!");
			Instabug.setCustomTextPlaceHolders(cp);
			Instabug.setSessionProfilerState(Feature.State.ENABLED);

		}catch (Exception e){
			e.printStackTrace();
		}

		// OnLittlePlann is set to true only when all four stored flags are false and neither the
		// new nor the old album flag reads "1". An earlier true value is never reset here.
		if(!DataHandler.getValue(getBaseContext(),"IsFirstTimeInstalledFreeTrail")&&!
				DataHandler.getValue(getBaseContext(),"IsFTMWatchNew")&&!
				DataHandler.getValue(getBaseContext(),"IsFreeTrailInstalled")&&!
				getIsAlbumCreated()&& !getIsOldAlbumCreated()&&
				!DataHandler.getValue(getBaseContext(),"IsInstagramInsalled")){
			DataHandler.setValue(true,getBaseContext(),"OnLittlePlann");
		}

		// Records the time of the first launch once. The isValueSet guard makes every later launch
		// keep the original millisecond value.
		if (!DataHandler.getValue(getBaseContext(),"isValueSet")) {
			DataHandler.setImageData_Pref(getBaseContext(),"FirstTimeInstalledTime",""+System.currentTimeMillis());
			DataHandler.setValue(true,getBaseContext(),"isValueSet");
		}


		// Both objects are built with the base context and then dropped, so whatever they do
		// happens inside their constructors.
		RoundedImageView roundedImageView=new RoundedImageView(getBaseContext());
		ProximaNovaRegular proximaNovaRegular=new ProximaNovaRegular(getBaseContext());

		PermissionUtil permissionUtil = new PermissionUtil();


		// The posted-media cleanup runs only when PlanGridFragment3 already holds a reference to
		// this object. When that static field is null, the cleanup is skipped for this start.
		if (PlanGridFragment3.appManager != null){
			checkDataBaseToDeletePostedImages(PlanGridFragment3.appManager,getBaseContext());
		}
		// Monthly reset. When the stored "TimeToSiftOnLittile" millis fall in an earlier calendar
		// month (noOfMonth returns 1 or more), the timestamp moves to now and PostedImageCount
		// goes back to "0". If the stored value is missing or not a number, parseLong throws, the
		// empty catch swallows it, and nothing is reset.
		try {
			if (noOfMonth(System.currentTimeMillis(), Long.parseLong(DataHandler.getImageData_Pref(getBaseContext(),"TimeToSiftOnLittile"))) >= 1) {
				DataHandler.setImageData_Pref(getBaseContext(), "TimeToSiftOnLittile", "" + System.currentTimeMillis());
				DataHandler.setImageData_Pref(getBaseContext(), "PostedImageCount", "0");

			}
		}catch (Exception e){

		}

		// Crashlytics is built enabled and registered with Fabric as the last step of onCreate,
		// after all other setup.
		final CrashlyticsCore core = new CrashlyticsCore.Builder()
				.disabled(false)
				.build();

// Adding the CrashlyticsCore kit to Fabric.
		Fabric.with(this, new Crashlytics.Builder().core(core).build());

	}

	/**
	 * Builds one UserDetails per row of the users table, from first to last. It returns the list
	 * (empty when there are no rows) and closes the cursor in finally. It returns null when the
	 * query or any column read throws.
	 */
	public ArrayList<UserDetails> getUsersDetailsInApp() {
		try {

			Cursor curUserName = DBO.getUsersName(DBO);
			ArrayList<UserDetails> mlist = new ArrayList<UserDetails>();
			try {
				if (curUserName.getCount() > 0) {
					if (curUserName.moveToFirst()) {
						do {
							UserDetails user = new UserDetails();
							user.userName = curUserName.getString(curUserName.getColumnIndex("UserName"));
							user.userIGId = curUserName.getString(curUserName.getColumnIndex("InstagramId"));
							user.updatedTime = curUserName.getString(curUserName.getColumnIndex("updated_time"));
							user.accessToken = curUserName.getString(curUserName.getColumnIndex("Token"));
							user.followedBy = curUserName.getString(curUserName.getColumnIndex("Followed_By"));
							user.followings = curUserName.getString(curUserName.getColumnIndex("Following"));
							user.mediaCount = curUserName.getString(curUserName.getColumnIndex("Media_Count"));
							user.profilePicUrl = curUserName.getString(curUserName.getColumnIndex("DpUrl"));
							mlist.add(user);
						} while (curUserName.moveToNext());
					}
				}
				return mlist;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (curUserName != null) curUserName.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Rotates a bitmap by a quarter turn with the ScriptC_rotator RenderScript kernel. The source
	 * is bound as inImage together with its width and height, and the kernel writes into a new
	 * bitmap whose dimensions are swapped. An angle of 90 runs the kernel named
	 * rotate_270_clockwise; any other value runs the one named rotate_90_clockwise.
	 */
	public static Bitmap rotate(
			Context context,
			Bitmap bitmap,
			int angle
	) {
		// Each call creates its own RenderScript context and destroys it before returning, so
		// calls share no script state.
		RenderScript rs = RenderScript.create(context);
		ScriptC_rotator rotate = new ScriptC_rotator(rs);
		Allocation alloc;

		rotate.set_inWidth(bitmap.getWidth());
		rotate.set_inHeight(bitmap.getHeight());
		alloc = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
		bitmap.recycle();
		rotate.set_inImage(alloc);
		int width = bitmap.getWidth();
		// The output swaps width and height and keeps the input's config. For example, a 400x300
		// input gives a 300x400 output.
		bitmap = Bitmap.createBitmap(bitmap.getHeight(), width, bitmap.getConfig());
		Allocation ret = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);

		if (angle == 90) {
			rotate.forEach_rotate_270_clockwise(ret, ret);
		} else {
			rotate.forEach_rotate_90_clockwise(ret, ret);
		}
		// The result is copied from the allocation into the new bitmap before rs.destroy tears
		// down the context that owns the allocations.
		ret.copyTo(bitmap);
		rs.destroy();
		return bitmap;
	}

	/**
	 * Starts a new two-second countdown. If no stopActivityTransitionTimer call cancels it in
	 * time, the task marks the app as having been in the background.
	 */
	public void startActivityTransitionTimer() {
		this.mActivityTransitionTimer = new Timer();
		this.mActivityTransitionTimerTask = new TimerTask() {
			@Override
			public void run() {
				AppManager.this.wasInBackground = true;
			}
		};
		
		this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,MAX_ACTIVITY_TRANSITION_TIME_MS);
	}

	/**
	 * Cancels the pending task and its timer when they exist, then clears wasInBackground. A
	 * transition that finishes within MAX_ACTIVITY_TRANSITION_TIME_MS therefore never reports
	 * background. Both null checks let this run before any start call.
	 */
	public void stopActivityTransitionTimer() {
		if (this.mActivityTransitionTimerTask != null) {
			this.mActivityTransitionTimerTask.cancel();
		}
		
		if (this.mActivityTransitionTimer != null) {
			this.mActivityTransitionTimer.cancel();
		}
		
		this.wasInBackground = false;
	}
	
	/**
	 * Sets the global picture limit to 120 whichever result the purchased-identifier check gives.
	 * If the check throws, the previous limit stays in place.
	 */
	public void checkForImageLimit(Context ctx){
		 try {
				if (DataHandler.getPurchasedIdentifier(ctx).equalsIgnoreCase("OnLittlePlann")) {
					Constant.LIMIT_PICTURES_NUMBER =120;
				} else {

					Constant.LIMIT_PICTURES_NUMBER = 120;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	

	/**
	 * Stores "1" or "0" under "IsAlbumnCreated" through DataHandler's preference helper.
	 * getIsAlbumCreated reads the key-value store instead, so this value is not what that getter
	 * returns.
	 */
	public void setIsNewAlbumCreated(Boolean isAdded) {
		
		String temp = "0";
		if(isAdded){
			temp="1";
		}
		DataHandler.setImageData_Pref(getBaseContext(),"IsAlbumnCreated",temp);

	}
	/**
	 * Writes "1" or "0" under "isAlbumCreated" in the current key-value store. getIsAlbumCreated
	 * reads it back, and onCreate uses it to decide OnLittlePlann.
	 */
	public void setIsAlbumCreated(Boolean isAdded) {
		String temp = "0";
		if(isAdded){
			temp="1";
		}

		keyValueHelper.setValueByKey("isAlbumCreated",temp);

	}

	/**
	 * Reads "hashtags" from the old key-value store. getHashtags, below, reads the same key from
	 * the current store.
	 */
	public String getOLdHashtags() {
		return keyValueHelper.getOldValueByKey("hashtags");
	}

	public String getHashtags() {
		return keyValueHelper.getValueByKey("hashtags");
	}
	/**
	 * Writes the same "isAlbumCreated" flag into the old store, where getIsOldAlbumCreated reads
	 * it.
	 */
	public void setIsOLdAlbumCreated(Boolean isAdded) {
		String temp = "0";
		if(isAdded){
			temp="1";
		}

		keyValueHelper.setOLdValueByKey("isAlbumCreated",temp);

	}
	/**
	 * Counts calendar months from time2 to time1 using only year and month, so days are ignored. A
	 * result of 1 or more means time1 lies in a later month, even if the two times are only a day
	 * apart.
	 */
	public int noOfMonth(long time1, long time2) {
		Calendar c1 = new GregorianCalendar();
		Date date2 = new Date(time2);
		c1.setTime(date2);
		Calendar c2 = new GregorianCalendar();
		Date date1 = new Date(time1);
		c2.setTime(date1);
		// Worked example: time2 in December of one year and time1 in January of the next gives 1 *
		// 12 + (0 - 11) = 1. Two times in the same month give 0, and a time1 earlier than time2
		// gives a negative count.
		int month = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12;
		return c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + month;
	}
	/**
	 * Returns true when the image table holds at least one row for the stored current account. It
	 * returns false when there are no rows or any exception is thrown.
	 */
	public boolean isAlbumnCreated() {


		try {

			Cursor cursor = DBO.getAllImageInformation(getBaseContext(), DBO,
					DataHandler.getImageData_Pref(getBaseContext(),"User_UserIGId"));

			if (cursor.getCount() > 0) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}
	
	/**
	 * Returns true only for the exact string "1"; any other stored value reads as false.
	 */
	public Boolean getIsAlbumCreated(){
		return keyValueHelper.getValueByKey("isAlbumCreated").equals("1")?true:false;
	}

	public Boolean getIsOldAlbumCreated(){
		return keyValueHelper.getOldValueByKey("isAlbumCreated").equals("1")?true:false;
	}



	/**
	 * Parses one comma-separated record by position: 0 bucket, 1 caption (decoded through
	 * setDecodeCaption), 2 path, 3 post date, 4 id, 5 posted flag, 6 millis and 7 reminder.
	 * Positions beyond 7 are ignored.
	 */
	public ImageItem getOLdImageItemFromString(String imageItem,String uid) {
		ImageItem imageItemL=new ImageItem();
		String[] data = imageItem.split(",");
		// A string with no comma splits into a single element, which takes this branch. Here every
		// field is blanked and timeMil is set to 0. With "b,c,/p", by contrast, only the bucket,
		// the decoded caption and the path are set, and later fields keep their ImageItem
		// defaults.
		if (data.length == 1) {
			imageItemL.imageBucket = "";
			imageItemL.imageId = "";
			imageItemL.imagePath = "";
			imageItemL.postDate = "";
			imageItemL.caption = "";
			imageItemL.timeMil = 0;

		} else {

			for (int i = 0; i < data.length; i++) {
				if (i == 0)
					imageItemL.imageBucket = data[0];
				if (i == 1)
					imageItemL .setDecodeCaption(data[1]);
				if (i == 2)
					imageItemL.imagePath = data[2];
				if (i == 3)
					imageItemL.postDate = data[3];
				if (i == 4)
					imageItemL.imageId = data[4];
				if (i == 5)
					imageItemL.posted = data[5];
				// A non-numeric seventh field gives timeMil 0 instead of failing the whole parse.
				if (i == 6) {
					try {
						imageItemL.timeMil = Long.parseLong(data[6]);
					} catch (NumberFormatException e) {
						imageItemL.timeMil = 0;
						e.printStackTrace();
					}
				}
				if (i == 7)
					imageItemL.reminder = data[7];
			}
		}
		// data[0] is assigned after both branches. A one-field string such as "a" therefore ends
		// with imageBucket "a", not the "" set above.
		imageItemL.imageBucket = data[0];
		return imageItemL;
	}

	/**
	 * Returns false for null or empty text. Whitespace such as " " counts as valid.
	 */
	public boolean isValidString(String mString) {
		
		if (mString == null || mString.isEmpty()
				|| mString.equalsIgnoreCase("")) {
			return false;
		}
		return true;
	}



	/**
	 * Writes the full image and thumbnail through DataHandler first. Only when that returns "OK"
	 * does it insert the row and then append the id to the user's media order file. The result is
	 * "OK" only if both later steps succeed, otherwise "Error"; a non-OK result from the file step
	 * is returned unchanged. The insert happens before the append, so a failed append leaves the
	 * row in place.
	 */
	public String saveImageToPlannFolderAndDataBase(Context ctx,ImageItem imageItem){
		String returnVal=dataHandler.getBitmapFromPathSaveFullNThumbToSD(ctx, imageItem);
		if(returnVal.equalsIgnoreCase("OK")){

			if((DBO.saveSingleImageInformation(DBO , imageItem) >=1)&&
					dataHandler.appendDataUsersMediaFile(getBaseContext(),imageItem.userId,"" +imageItem.imageId).equalsIgnoreCase("OK"))
				return "OK";
			else
				return "Error";
		}
		return returnVal ;
	}

	/**
	 * Follows the same steps as saveImageToPlannFolderAndDataBase. The only difference is that the
	 * id goes through appendDataUsersMediaFileOnBackUpFromOldToSchedule, the appender that
	 * getAllPreviousDataOrder also uses.
	 */
	public String saveImageToPlannFolderAndDataBaseOnBackUpFrom30NoBuild(Context ctx,ImageItem imageItem){
		String returnVal=dataHandler.getBitmapFromPathSaveFullNThumbToSD(ctx, imageItem);
		if(returnVal.equalsIgnoreCase("OK")){

			if((DBO.saveSingleImageInformation(DBO , imageItem) >=1)&&
					dataHandler.appendDataUsersMediaFileOnBackUpFromOldToSchedule(getBaseContext(),imageItem.userId,"" +imageItem.imageId).equalsIgnoreCase("OK"))
				return "OK";
			else
				return "Error";
		}
		return returnVal ;
	}

	/**
	 * Writes only the database row into the updated table, with no files. It returns "OK" when the
	 * insert reports at least one row.
	 */
	public String saveOnlyImageFromServerToDataBase(Context ctx,ImageItem imageItem){
		if((DBO.saveOnlyMediaFileInfoInUpdatedTable(DBO,ctx,imageItem) >=1)){
			return "OK";
		}
		else {
			return "Error";
		}

	}

	/**
	 * Writes the files under imageItem.imageId through the server-side file helper, then inserts
	 * with the PreBuild variant of the updated-table insert. getAllDataAndSaveTimeStamp calls this
	 * once for each migrated item.
	 */
	public String saveMediaToPlannFolderAndUpdatedDataBaseOnBackUpFromPreBuild(Context ctx,ImageItem imageItem){
		String returnVal=dataHandler.getBitmapFromPathSaveFullNThumbToSDInServer(ctx, imageItem,imageItem.imageId);
		if(returnVal.equalsIgnoreCase("OK")){

			if((DBO.saveMediaAndTextFileInfoInUpdatedTableOnBackUpFromPreBuild(DBO,getBaseContext(),imageItem) >=1)){

				return "OK";
			}
			else {
				return "Error";
			}
		}
		return returnVal ;
	}

	/**
	 * Story save: files first, then the updated-table insert. Unlike the feed variant below, it
	 * has no business-page check.
	 */
	public String saveStoryMediaToPlannFolderAndUpdatedDataBase(Context ctx,ImageItem imageItem){
		String returnVal=dataHandler.getBitmapFromPathSaveFullNThumbToSDInServer(ctx, imageItem,imageItem.imageId);
		if(returnVal.equalsIgnoreCase("OK")){

			if((DBO.saveMediaAndTextFileInfoInUpdatedTable(DBO,getBaseContext(),imageItem) >=1)){

				return "OK";
			}
			else {
				return "Error";
			}
		}
		return returnVal ;
	}

	/**
	 * For a business-page account the files are still written, but no row is inserted and the
	 * result is "Error". For any other account the result follows the insert.
	 */
	public String saveMediaToPlannFolderAndUpdatedDataBase(Context ctx,ImageItem imageItem){
		String returnVal=dataHandler.getBitmapFromPathSaveFullNThumbToSDInServer(ctx, imageItem,imageItem.imageId);
		if(returnVal.equalsIgnoreCase("OK")){


			if(!isBusinessPage(imageItem.userId)){
				if((DBO.saveMediaAndTextFileInfoInUpdatedTable(DBO,getBaseContext(),imageItem) >=1)){

					return "OK";
				}


			}

			return "Error";
		}
		return returnVal;
	}

	/**
	 * The files are downloaded from URLs and stored under the given imageId. Unlike the method
	 * above, a business-page account gets the download's "OK" back even though no row is inserted.
	 */
	public String saveMediaToPlannFolderAndUpdatedDataBaseWithUrls(Context ctx,ImageItem imageItem,String imageId){
		String returnVal=dataHandler.getBitmapFromURLAndSaveFullNThumbToSDRpost(ctx, imageItem,imageId);
		if(returnVal.equalsIgnoreCase("OK")){


			if(!isBusinessPage(imageItem.userId)){
				if((DBO.saveMediaAndTextFileInfoInUpdatedTable(DBO,getBaseContext(),imageItem) >=1))
					return "OK";
				else
					return "Error";
			}

		}
		return returnVal ;
	}

	/**
	 * Saves one carousel child: its files are named after carouselId and its row goes into the
	 * carousel table.
	 */
	public String saveCarouselMediaToPlannFolderAndUpdatedDataBase(Context ctx,ImageItem imageItem){
		String returnVal=dataHandler.getBitmapFromPathSaveFullNThumbToSDInServer(ctx, imageItem,imageItem.carouselId);
		if(returnVal.equalsIgnoreCase("OK")){
			if((DBO.saveDataInCarouselTable(DBO,getBaseContext(),imageItem) >=1))
				return "OK";
			else
				return "Error";
		}


		return returnVal;
	}

	/**
	 * Inserts the schedule row for a carousel's parent item and writes no files. The carousel
	 * children are saved separately through the carousel-table methods.
	 */
	public String saveMediaToPlannFolderAndUpdatedDataBaseForScheduleTableForCarousel(Context ctx,ImageItem imageItem){

		if((DBO.saveMediaAndTextFileInfoInUpdatedTable(DBO,getBaseContext(),imageItem) >=1))

			return "OK";




		return "Error";
	}

	/**
	 * Runs the same steps as saveCarouselMediaToPlannFolderAndUpdatedDataBase: files under
	 * carouselId, then the carousel-table insert.
	 */
	public String saveMediaToPlannFolderAndUpdatedDataBaseForCarousel(Context ctx,ImageItem imageItem){
		String returnVal=dataHandler.getBitmapFromPathSaveFullNThumbToSDInServer(ctx, imageItem,imageItem.carouselId);
		if(returnVal.equalsIgnoreCase("OK")){

			if((DBO.saveDataInCarouselTable(DBO,getBaseContext(),imageItem) >=1))
				return "OK";
			else
				return "Error";

		}
		return returnVal ;
	}
	/**
	 * Blanks the three old "dataholder" keys in the old key-value store. The builders are always
	 * empty, so the printed line is always "Save___" followed by nothing.
	 */
	public void clearALlShp(){
		StringBuilder Builder = new StringBuilder();
		String stringdataholderImages="";
		String stringdataholderKeys="";
		String stringdataholderItems="";
		StringBuilder Builder1 = new StringBuilder();
		StringBuilder Builder2 = new StringBuilder();

		stringdataholderImages = Builder.toString();
		stringdataholderKeys=Builder1.toString();
		stringdataholderItems=Builder2.toString();
		keyValueHelper.setOLdValueByKey("dataholderImages", "");
		keyValueHelper.setOLdValueByKey("dataholderKeys", "");
		keyValueHelper.setOLdValueByKey("dataholderItems", "");


		System.out.println("Save___" + stringdataholderItems);
	}

	/**
	 * Loads the accounts through obj.getAllUsersInApp, which also rebuilds userDetailsHashmap and
	 * the personal and business lists, then runs deletePostedMedia for each account in turn.
	 */
	public void checkDataBaseToDeletePostedImages(AppManager obj,Context context){
		dataHandler= DataHandler.getInstance();
		ArrayList<UserDetails> list= obj.getAllUsersInApp();
		for(UserDetails userDetails:list){
			deletePostedMedia(context,userDetails.userIGId);
		}
	}

	/**
	 * Returns the number of posted media rows for the user. It returns 0 when there are none, when
	 * the cursor is null, or when the query throws.
	 */
	public int getPostCountOfUser(Context context,String userId){
		try{
			DataBaseOperations dataBaseOperations=DataBaseOperations.getInstance(context);
			Cursor cursor=dataBaseOperations.getAllPstedMediaInformationOfASingleUser(dataBaseOperations,userId);
			if(cursor!=null && cursor.getCount()>0 && cursor.getCount()!=0) return cursor.getCount();
			else return 0;
		}catch (Exception e){
			e.printStackTrace();
		}
		return 0;

	}


    /**
     * Removes posted media older than five minutes from local storage and then from the server.
     * The cursor is closed before returning.
     */
    public void deletePostedMedia(Context context,String userId){
        // Rows are walked from last to first. The ids of qualifying parents and their carousel
        // children are gathered into one list, deleted locally one by one, and then sent to the
        // server in a single call for this user.
        DataBaseOperations dataBaseOperations=DataBaseOperations.getInstance(context);
        Cursor imagesNotDownloaded = dataBaseOperations.getAllPstedMediaInformation(dataBaseOperations,userId);
        ArrayList<String> arrayList=new ArrayList<String>();

        if(imagesNotDownloaded!=null && imagesNotDownloaded.getCount()>0&&imagesNotDownloaded.getCount()!=0 && imagesNotDownloaded.moveToLast() ) {
            try {
                do {
                    // ImageName is read as a long and then turned into text, so only numeric ids
                    // come out intact.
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
                    // A posted value holding a millisecond time is compared with now; "0", "true"
                    // and "false" give a difference of 0, so those rows are kept. For example, a
                    // time 400000 ms ago gives 400000, which reaches 300000, so the row goes. A
                    // time 100000 ms ago gives 100000, so the row stays.
                    if(posted!=null && !posted.equals("0")&&!posted.equals("true")&&!posted.equals("false")) {
                        // A posted value that is not numeric makes parseLong throw. The catch
                        // after the loop then ends the walk, and rows not yet visited wait for the
                        // next run.
                        difference = System.currentTimeMillis() - Long.parseLong(posted);
                    }
                    else
                        difference=0;

                    // media posted at least five minutes ago is removed
                    if(difference>=300000L){
                        // Carousel children are fetched through PlanGridFragment3.appManager, and
                        // their carouselIds enter the server list ahead of the parent's id. A
                        // failure in this step is caught here and skips only the children; the
                        // parent is still removed.
                        if(isCarousel.equalsIgnoreCase("1")) {
                            try {
                                ArrayList<ImageItem> carouselImageList = PlanGridFragment3.appManager.getCarouselDataFromDBByImageId(getBaseContext(), imageItem);
                                for (ImageItem carouselImageitem : carouselImageList) {
                                    arrayList.add(carouselImageitem.carouselId);
                                    dataHandler.deleteSingleCarouselDataByImageName(context, carouselImageitem.carouselId, is_video);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        arrayList.add(imageName);
                        dataHandler.deleteSigleDataByImageName(context, imageItem, imageName, is_video);
                    }
                } while (imagesNotDownloaded.moveToPrevious());
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                if(arrayList.size()!=0) {
                    // getImagesNameFromArrayInFormat turns the collected names into the format the
                    // server call takes, and they are removed with one request. The call is
                    // skipped when no row qualified.
                    String imageNames=dataHandler.getImagesNameFromArrayInFormat(arrayList);
                    dataHandler.deleteSelectedDataFromServer(userId,imageNames);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
        if(imagesNotDownloaded!=null)imagesNotDownloaded.close();
    }

    /**
     * Returns the Facebook pages stored for userId through the Room DAO of FacebookApiDatabase.
     * The query runs on the caller's thread.
     */
    public List<com.symero.planyourgramScheduler.model.UserDetails> getFbPageWithUsingUserId(Context context, String userId){
        List<com.symero.planyourgramScheduler.model.UserDetails> fbPages = FacebookApiDatabase.getRoomDatabase(context).userDetailsDAO().getFbPage(userId);

        return fbPages;
    }

    /**
     * Looks the account up in DataHandler.userDetailsHashmap, where the flag "1" means a business
     * page. A missing account or a null flag throws NullPointerException, which is caught and read
     * as false. Accounts not yet loaded by getUsersNameInApp or getAllUsersInApp therefore count
     * as personal.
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
     * Reuses the account's UserData from dataHandler.userDataMap, or creates and registers one, so
     * anyone already holding that object sees it refilled. ids and isVideoContent are parallel
     * lists: index i in both describes the same item.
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
            // Rows are read from last to first. Each becomes an ImageItem cached in
            // tempImageItemList by id, including items that the order file later leaves out.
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
                        item.imagePath=dataHandler.saveFullFileNameInJPGInServer(getBaseContext(),imageName,"jpg");
                        item.caption=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("Caption")));
                        item.isStory=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStory")));
                        item.postDate=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("NotificationTime2Fire")));
                        item.isVideo=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsVideo")));
                        item.reminder=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("remainder")));
                        item.isCarousel=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsCarousel")));
                        try {
                            // A missing or non-numeric TimeInMiliSec becomes 0 instead of aborting
                            // the read.
                            item.timeMil=Long.parseLong(dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("TimeInMiliSec"))));
                        }catch (NumberFormatException e){
                            item.timeMil=0;
                        }
                        item.posted=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsPosted")));
                        item.isOnServer=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsOnServer")));

                        item.isStrategy=dataHandler.checkNullValue(imagesNotDownloaded.getString(imagesNotDownloaded.getColumnIndex("IsStrategy")));

                        dataHandler.tempImageItemList.put(""+item.imageId,item);
                        arrayList.add(item);
                    } while (imagesNotDownloaded.moveToPrevious());
                }
            }

            ArrayList<ImageItem>arrSort;
            // orderImages keeps only the ids listed in the user's order file, in file order. For
            // example, rows 11, 12 and 13 with the file "13,11" give ids [13, 11]; 12 is missing
            // from ids but remains in tempImageItemList.
            arrSort=orderImages(arrayList,dataHandler.readFromFile(context,userId));
            for (ImageItem item:arrSort
            ) {
                userData.ids.add(""+item.imageId);
                userData.isVideoContent.add(item.isVideo);
            }
            // The cursor is closed once the rows have been read.
            if(imagesNotDownloaded!=null)imagesNotDownloaded.close();
            // The returned object is the map entry itself; an exception returns null instead.
            return userData;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Works like getAllDataFromDB but skips rows whose IsStrategy is "1". It builds a new UserData
     * that is never put into dataHandler.userDataMap, so the shared per-user entry is left
     * untouched.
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
                        // checkNullValue has already run on isStrategy. Rows marked "1" are
                        // neither cached in tempImageItemList nor ordered.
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
                arrSort.add(item);
            }
            if(imagesNotDownloaded!=null)imagesNotDownloaded.close();
            return userData;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the user's ordered items, strategy rows included, cut after index + 1 entries. It
     * returns null on failure.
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
                    // Example: index 2 stops after 3 items and index 0 returns only the first.
                    // When the order file lists fewer than index + 1 items, everything it lists is
                    // returned.
                    if(arrSort.size()>=index+1)
                        break;
                }
                if(imagesNotDownloaded!=null)imagesNotDownloaded.close();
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





	/*****
	 * Reads all media of the user from the database, newest row first,
	 * and returns them in the order saved for the user.
	 * */
	public ArrayList<ImageItem> getArrayListOfAllDataFromDB(Context con, String UserId){

        Cursor imageCursor = null;
		try{
			// Unlike getAllDataFromDB, this caches nothing in tempImageItemList and returns the
			// ImageItem objects themselves instead of id strings.
			imageCursor = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(), DBO, UserId);
			ArrayList<ImageItem> scheduleArrayList_fromAllImages =new ArrayList<ImageItem>();
			ArrayList<ImageItem> filterArrayList =new ArrayList<ImageItem>();
			
			try
			{
				if (imageCursor != null && imageCursor.getCount() > 0){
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
								imageItem.isStory = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsStory")));
								imageItem.postDate = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("NotificationTime2Fire")));
								imageItem.isVideo = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsVideo")));
								imageItem.reminder = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("remainder")));
								imageItem.isCarousel = DataHandler.checkNullValue(imageCursor.getString(imageCursor.getColumnIndex("IsCarousel")));
								try {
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

				// The order file again decides both which items appear and in what position; rows
				// whose id it does not list are dropped.
				for(ImageItem item : orderImages(scheduleArrayList_fromAllImages, dataHandler.readFromFile(con, UserId))){
					filterArrayList.add(item);
				}
				if (imageCursor != null)
				{
					imageCursor.close();
				}
				return filterArrayList;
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
	 * Reads the user's strategies from the database, splits them into top level themes
	 * and other strategies, and returns the ids of all of them.
	 * */
	public ArrayList<String>  getUserStrategyDataFromDB(Context con, String UserId){

        Cursor imageCursor = null;
		try{
			// The shared static StrategyData.strtegyIds and both strategy collections on
			// dataHandler are cleared before reading. The returned list is that static list, so a
			// caller that keeps it will see it cleared and refilled by the next call.
			imageCursor = DBO.getUserStrategydata(getBaseContext(), DBO, UserId);
			ArrayList<StrategyData> scheduleArrayList_fromAllImages =new ArrayList<StrategyData>();
			StrategyData.strtegyIds.clear();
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
								// Strategy names are stored encoded and decoded with
								// ImageItem.decodeBase before use.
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
									// Ids of three or more characters, such as "123", land here,
									// while "12" or "7" go to the top-theme list. An empty id has
									// length 0 and so counts as top level.
									dataHandler.strategyDataHashMap.add(mStrategyData);
								}							
								// Every row's id is added whatever its level, in last-to-first row
								// order. No order file is applied to strategies.
								StrategyData.strtegyIds.add(""+mStrategyData.strategyId);
								scheduleArrayList_fromAllImages.add(mStrategyData);
							}while (imageCursor.moveToPrevious());
						}	
					}
				}				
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
			// The query is filtered by the isThisForStory argument. strategyGridDataHashMap and
			// the static strtegyGridIds are both cleared before the rows are read.
			imageCursor = DBO.getStrategyGriddata(getBaseContext(), DBO, UserId,isThisForStory);
			ArrayList<StrategyGridData> scheduleArrayList_fromAllImages =new ArrayList<StrategyGridData>();
			//CLEAR OLD LIST

			dataHandler.strategyGridDataHashMap.clear();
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
								 		// Entries are keyed by grid id, so when a grid id repeats,
								 		// the row read last wins, which is the earlier one in
								 		// table order.
								 		dataHandler.strategyGridDataHashMap.put(""+str_strategyGridId, mStrategyGridData);
								scheduleArrayList_fromAllImages.add(mStrategyGridData);
							}while (imageCursor.moveToPrevious());
						}	
					}
				}

				ArrayList<StrategyGridData> scheduleArrayList_for_MyFeed =new ArrayList<StrategyGridData>();
				// getIsStoryValue normalises the flag. "1" selects the story strategy order file
				// and anything else selects the feed one. Only ids listed in the chosen file reach
				// the returned list, while strategyGridDataHashMap keeps every row.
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
					imageCursor.close();
				}
				// The returned list is the static StrategyGridData.strtegyGridIds, which the next
				// call to this method clears.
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
			// The ImageName column fills the strategyId slot, while isOnServer and the story flag
			// come from the arguments, not the row. Only the first matching row is read. A record
			// with all fields empty is returned when no row matches, and null on an exception.
			dataCursor = DBO.gettingStrategydataByImageId(getBaseContext(), DBO, UserId, strategyGridId);
			StrategyGridData mStrategyGridData=new StrategyGridData("" , "" , "", "","", "" ,"", "");

			if (dataCursor != null && dataCursor.getCount() > 0){
				if (dataCursor.getCount() != 0){
					if (dataCursor.moveToFirst()){

						String str_instagramId = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("InstagramId")));
						String str_strategyId = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("ImageName")));
						String str_strategyGridId = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("Strategy_Grid_Id")));
						String str_strategyName = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("StrategyName")));
						str_strategyName = ImageItem.decodeBase(str_strategyName);
						String str_color = DataHandler.checkNullValue(dataCursor.getString(dataCursor.getColumnIndex("StrategyColor")));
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
		// Reading the strategies first also clears and refills the shared strategy collections.
		// Defaults are built only when that read returns null or an empty list: each
		// DefaultStrategy entry supplies "Strategy_Id", "Strategy_Name", "Strategy_Color" and
		// "Is_On_Server", and the list goes to saveOrUpdateDBAndUploadPlannTheme with "0" and
		// "yes".
		ArrayList<String> demoStrategyIds =  getUserStrategyDataFromDB(getBaseContext(), userId);		
		ArrayList<StrategyData> tempStrategy= new  ArrayList<StrategyData>();
		if(demoStrategyIds==null || demoStrategyIds.size()==0){
			for(HashMap defaultStrategy:DefaultStrategy.getDefaultStrategy()){
				tempStrategy.add(new StrategyData(userId,defaultStrategy.get("Strategy_Id").toString(), defaultStrategy.get("Strategy_Name").toString(), defaultStrategy.get("Strategy_Color").toString(), defaultStrategy.get("Is_On_Server").toString()));
			}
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
			// The database helper is obtained from con when this object's reference is still null,
			// so the method does not depend on onCreate having set it.
			if(DBO==null){
				DBO = DataBaseOperations.getInstance(con);
			}
			// Story data uses userStoryDataMap and the storyIds and storyIsVideoContent lists.
			// These are kept apart from the feed's userDataMap, ids and isVideoContent.
			if(dataHandler.userStoryDataMap.containsKey(UserId)){
				userData = dataHandler.userStoryDataMap.get(UserId);
			}
			else{
				 userData = new UserData();
				 dataHandler.userStoryDataMap.put(UserId,userData);
			}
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
								// Every story row is cached in tempStoryImageItemList, including
								// rows the story order file later leaves out.
								dataHandler.tempStoryImageItemList.put(""+imageItem.imageId, imageItem);
								scheduleArrayList_fromAllImages.add(imageItem);
							}while (imageCursor.moveToPrevious());
						}	
					}
				}

				// Order and membership come from the story order file, not from the feed's file.
				ArrayList<ImageItem> scheduleArrayList_for_story = orderImages(scheduleArrayList_fromAllImages,
						dataHandler.readFromStoryFile(con, UserId));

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



    /**
     * Returns the account's story items, ordered by the story file and cut after storyIndex + 1
     * entries. Every row is still cached in tempStoryImageItemList, even rows beyond the cut. It
     * returns null on failure.
     */
    public ArrayList<ImageItem> getAllStoryDataOrderedAarrayListFromDB(Context context, String instagramId, final int storyIndex) {
        ArrayList<ImageItem> informationArrayList;
        Cursor allStoryMediaInfo = null;


        try {
            allStoryMediaInfo = DBO.getAllStoryMediaInformationUserWiseFromUpdatedTable(getBaseContext(), DBO, instagramId);
            informationArrayList = new ArrayList<ImageItem>();
            ArrayList<ImageItem> slicedImageList = new ArrayList<ImageItem>();
            try {

                if (allStoryMediaInfo != null) {
                    if (allStoryMediaInfo.getCount() > 0) {

                        if (allStoryMediaInfo.getCount() != 0) {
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
                                        item.timeMil = 0L;
                                    }

                                    item.posted = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsPosted")));
                                    item.isOnServer = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsOnServer")));
                                    item.isStrategy = DataHandler.checkNullValue(allStoryMediaInfo.getString(allStoryMediaInfo
                                            .getColumnIndex("IsStrategy")));

                                    String key = item.imageId+"";
                                    dataHandler.tempStoryImageItemList.put(key, item);
                                    informationArrayList.add(item);

                                } while (allStoryMediaInfo.moveToPrevious());
                            }
                        }
                    }
                }

                ArrayList<ImageItem> orderedImages = orderImages(informationArrayList, dataHandler.readFromStoryFile(context, instagramId));


                // keep only the first storyIndex + 1 ordered items
                for (ImageItem image : orderedImages) {
                    slicedImageList.add(image);
                    // Example: a storyIndex of 1 returns the first two ordered stories, or only
                    // one if the file lists just one.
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
     * Story variant that leaves out strategy rows. Unlike getExcludedStrategyDataFromDB, it
     * refills the shared UserData in userStoryDataMap, so the stored story ids lose the strategy
     * items.
     */
    public UserData getAllExcludedStoryDataFromDB(Context context, String instagramId) {
        ArrayList<ImageItem> informationArrayList;
        Cursor allStoryMediaInformation = null;

        try {
            if (DBO == null) {
                DBO = DataBaseOperations.getInstance(context);
            }
            UserData userData;

            if (dataHandler.userStoryDataMap.containsKey(instagramId)) {
                userData = dataHandler.userStoryDataMap.get(instagramId);
            } else {
                userData = new UserData();
                dataHandler.userStoryDataMap.put(instagramId, userData);
            }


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
     * Reads the carousel children of imageIt from first to last in table order, with no order file
     * applied. Each child is marked isCarousel "1" and given a server jpg path built from its
     * ImageName. It returns null when the query or a read throws.
     */
    public ArrayList<ImageItem> getCarouselDataFromDBByImageId(Context context, ImageItem imageIt) {
        ArrayList<ImageItem> informationArrayList;
        Cursor allCarouselMediaInfo = null;


        try {

            allCarouselMediaInfo = DBO.getCarouselMediaInformationUserWiseFromCarouselTable(context, DBO, imageIt);
            informationArrayList = new ArrayList<ImageItem>();
            Log.d("Carousel count :", " TEST : " + allCarouselMediaInfo.getCount() + "Image item : " + imageIt.imageId);

            if (allCarouselMediaInfo != null) {
                try {

                    if (allCarouselMediaInfo.getCount() > 0) {
                        if (allCarouselMediaInfo.getCount() != 0) {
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
     * Fills the UserDetails from the first matching row, including is_bussiness_page and
     * is_private, which getUsersDetailsInApp does not read. It returns an empty UserDetails when
     * no row matches and null on an exception.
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
     * Fills only the follower and following counts, the media count and the id; every other field
     * keeps its default. The result is empty when no row matches and null on an exception.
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
				// The query covers the updated table for every account, not only instaId.
				cursor = DBO.getAllMediaInformationFromUpdatedTable(getBaseContext(), DBO);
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
								String isCarousel = cursor.getString(cursor.getColumnIndex("IsCarousel"));
								String isStory = cursor.getString(cursor.getColumnIndex("IsStory"));


								final ImageItem imageItem = new ImageItem();
								imageItem.imageId = img_id;
								imageItem.isVideo = isVideo;
								imageItem.userId = instagramId;
								imageItem.isCarousel = isCarousel;
								imageItem.isStory = isStory;
								// A carousel parent is not downloaded itself; instead, each of its
								// children is checked and downloaded under its carouselId.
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
														// The test is whether the thumbnail file exists. If
														// the thumbnail is missing, a download is queued
														// even when the full-size file is already on disk.
														File fullImageFile = new File(dataHandler.saveThumbFileNameInJPGInServer(getBaseContext(), carouselimageItem.carouselId, "jpg"));
														if (!fullImageFile.exists())
														{
															// An id already in mediaInDownlableQueue is skipped,
															// so repeated calls do not queue a second download
															// for it. Nothing in this method removes ids from
															// the queue.
															if(!dataHandler.mediaInDownlableQueue.contains(carouselimageItem.carouselId))
															{
																dataHandler.mediaInDownlableQueue.add(carouselimageItem.carouselId);
																// AsyncTask.execute hands the download to
																// AsyncTask's serial executor, so downloads run one
																// after another off the calling thread.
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
						// The cursor is closed once the rows have been read.
						cursor.close();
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

				// An underscore in the id marks a carousel child, which is looked up in the
				// carousel table; any other id is looked up in the image table.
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
									// The caller's updated_Time is copied across, so the detail
									// row saved after the download carries it.
									carouselimageItem.updated_Time = item.updated_Time;
									try {
										if(!dataHandler.mediaInDownlableQueue.contains(carouselimageItem.carouselId))
										{
											dataHandler.mediaInDownlableQueue.add(carouselimageItem.carouselId);

											AsyncTask.execute(new Runnable() {
												@Override
												public void run() {
													// The download and the database save run on the
													// background executor. Only after an "ok" result (in
													// any letter case) is the view refresh posted to
													// cntx's UI thread, because views may only be
													// touched on that thread.
													String status = dataHandler.getBitmapFromURLAndSaveFullNThumbToSD(getBaseContext(), carouselimageItem);
													if(status.equalsIgnoreCase("ok"))
													{
														try {
															DBO.saveImageDetailInformation(DBO, carouselimageItem);
														} catch (Exception e) {
															e.printStackTrace();
														}


														Log.d("Image downloaded ", " TEST : "+carouselimageItem.imageId);
														try {


															cntx.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	try {
																		// The refresh happens only when the grid's pager
																		// exists. It goes to the fragment on the pager's
																		// current page, whichever account that page is
																		// showing.
																		if(PlanGridFragment3.accountSwipeView!=null)
																		{
																			AccountsImageViewPagerAdapter adapter = (AccountsImageViewPagerAdapter) PlanGridFragment3.accountSwipeView.getAdapter();
																			AccountPagerFragment frag = (AccountPagerFragment) adapter.getItem(PlanGridFragment3.accountSwipeView.getCurrentItem());
																			Log.d("Current item page : "," TEST : "+PlanGridFragment3.accountSwipeView.getCurrentItem());
																			Log.d("Refresh start : "," TEST : "+carouselimageItem.imageId+" user id : "+carouselimageItem.userId);
																			try {
																				File file = new File(dataHandler.saveThumbFileNameInJPGInServer(getBaseContext(), carouselimageItem.imageId, "jpg"));
																				// The gallery is told about the thumbnail only when
																				// the file is actually present.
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
							cursor.close();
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

										// The queue key and the saved and refreshed item are the
										// caller's item, while the download itself uses the values
										// read from the row.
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
							cursor.close();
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
				// Keeps only the id, the video flag and the account id of each uploadable row,
				// read from last to first.
				cursor = DBO.getAllUploadableMediaInformation(getBaseContext(), DBO);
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
					if(cursor!=null) cursor.close();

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
						if (cursor.moveToFirst())
						{
							// Only the first matching row is read; any other matches are ignored.
							String uTime = cursor.getString(cursor.getColumnIndex("updated_time"));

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
								// ImageName is read as a long, so only numeric ids survive the
								// conversion.
								String imageId				=""+cursor.getLong(cursor.getColumnIndex("ImageName"));
								ImageItem imageItem = new ImageItem();

								imageItem.imageId=imageId;
								imageItem.userId = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("InstagramId")));
								imageItem.isVideo = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsVideo")));
								String imgPath = "";
								// A video flag of "yes", in any letter case, points the path at
								// the mp4 file; any other value points it at the server jpg.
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
								// The stored notification time is converted by
								// makeNotificationTimeCompatibleWithIOS before upload.
								imageItem.postDate= dataHandler.makeNotificationTimeCompatibleWithIOS(dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("NotificationTime2Fire"))));
								imageItem.reminder=dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("remainder")));
								try {
									imageItem.timeMil=Long.parseLong(dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("TimeInMiliSec"))));
								} catch (NumberFormatException e) {
									imageItem.timeMil = 0L;
								}

								imageItem.posted = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsPosted")));
								// An empty posted flag is sent as "0".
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
						cursor.close();
					}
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


	/**
	 * Collects strategy grid rows waiting for upload, from last to first. InstagramId is read as a
	 * long and turned into text, and the strategy name is decoded. It returns null if a row read
	 * throws.
	 */
	public ArrayList<StrategyGridData> getAllStrategyGridDataFromDBToUploadOnServer(Context
																						   context) {

		try {
			Cursor d = DBO.getAllUploadableStrategyGridDataInformation(getBaseContext(),
					DBO);
			ArrayList<StrategyGridData> mainDataList = new ArrayList<StrategyGridData>();
			try {
				if (d != null && d.getCount() > 0 && d.getCount() != 0) {
					if (d.moveToLast()) {
						do {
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

							mainDataList.add(new StrategyGridData(instagramId, strategyId, strategyGridId,
									strategyName, strategyColor, isOnServer, isStory, "0"));
						} while (d.moveToPrevious());
					}
				}
				if (d != null) d.close();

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
	 * Collects story media waiting for upload, with the same conversions as
	 * getAllDataFromDBToUploadOnServer: a "yes" video flag gives an mp4 path, the post time is
	 * converted, and an empty posted flag becomes "0".
	 */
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
							try {
								imageItem.timeMil = Long.parseLong(dataHandler
										.checkNullValue(d.getString
												(d.getColumnIndex("TimeInMiliSec"))));
							} catch (NumberFormatException nef) {
								imageItem.timeMil = 0L;
							}
							// This single expression maps an empty IsPosted value to "0" and keeps
							// any other value.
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
				if (d != null) d.close();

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
	 * Builds a new list in the order of the comma-separated ids; items whose id is not listed are
	 * left out. The cost is the number of ids times the list size.
	 */
	public ArrayList<ImageItem> orderImages(ArrayList<ImageItem> mainDataList,String orderId) {
		ArrayList<ImageItem> list = new ArrayList<>();
		String [] ids2Order=orderId.split(",");
		for(int i=0;i<ids2Order.length;i++) {
			for (ImageItem item : mainDataList) {
				// Each id takes the first matching item. Matched items are removed from
				// mainDataList, so the caller's list ends up holding only unlisted items, and a
				// repeated id finds nothing the second time. The break right after remove ends the
				// for-each before its iterator advances again. Example: items 11, 12, 13 with
				// "13,11,99" return [13, 11] and leave [12].
				if (item.imageId.equals(ids2Order[i])) {
					list.add(item);
					mainDataList.remove(item);
					break;
				}
			}
		}
		return list;
	}


	/**
	 * Uses the same algorithm as orderImages, matched on strategyGridId. It also removes matched
	 * entries from the caller's list.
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
	 * Uses the same algorithm, matched on hashTagCatId turned into text, so a null category id is
	 * compared as "null".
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
 * Clears the shared hashTagCategoriesList and hashTagItemList first. It then refills the
 * categories list with category ids ordered by the hashtag order file; the item list is not
 * refilled here. CategoryId is read as a long.
 */
public UsersHashtagsData getAllHashTagsFromDB(Context context, String
		currentInstaId) {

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
				// Categories missing from the order file are dropped from both the shared list and
				// the returned data.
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

	/**
	 * Works like getAllHashTagsFromDB but uses a query filtered by the account id and the updated
	 * hashtag order file. It also fills hashTagCategoriesListData, and it obtains the helper from
	 * context if it is null.
	 */
	public UsersHashtagsData getAllHashTagsFromUpdatedDB(Context context,
														 String currentInstaId) {

		if(DBO==null)
		{
			DBO=DataBaseOperations.getInstance(context);
		}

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
	 * Returns only the ordered category ids, taken from the updated hashtag file. It touches none
	 * of the shared lists.
	 */
	public ArrayList<String> getAllHashTagsCategoryListFromDB(Context context,
																 String currentInstaId) {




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
	 * Walks the follower-count rows from last to first and stops at the first one whose difference
	 * from now exceeds daysSpan. Only the rows before that point are returned, so the result
	 * relies on the rows being stored in time order.
	 */
	public ArrayList<FollowersData> getFollowersDataByUser(String userId,int daysSpan) {

		try {
			Cursor d = DBO.getUsersFollowedByCount(DBO,userId);
			ArrayList<FollowersData> mainDataList = new ArrayList<FollowersData>();
			try {
				if (d.getCount() > 0) {
					if (d.moveToLast()) {
						do {
							FollowersData followersData = new FollowersData();
							String stringDate = d.getString(d.getColumnIndex("Date"));
							String currentDate = d.getString(d.getColumnIndex("Date"));
							long differentNumber = dataHandler.getDateDifference(System
									.currentTimeMillis(), Long.parseLong(stringDate));
							// Example: with daysSpan 7 and differences 0, 3, 8, 2 from the last
							// row back, the first two rows are returned and the loop stops at 8.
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



    public void getIdsToDelete(Context context,String iId){
        try {
            // The account's entry must already exist in userDataMap. If it is missing, the
            // NullPointerException is caught by the outer catch and nothing is filled.
            dataHandler.userDataMap.get(iId).idsToDelete.clear();
            try {
                // getAllDataFromDB returns the same UserData object that is registered in the map,
                // so idsToDelete is filled on the object that was just cleared.
                UserData userData = getAllDataFromDB(context,iId);
                // walk the stored ids from the newest to the oldest
                for (int i = 0; i < userData.ids.size(); i++) {
                    // Example: ids [11, 12, 13] produce idsToDelete 13, 12, 11, each paired with
                    // its video flag. An id that is not numeric throws, which stops the loop at
                    // that point.
                    long id = Long.parseLong(userData.ids.get(userData.ids.size()- 1 - i));
                    String isVideo = userData.isVideoContent.get(userData.isVideoContent.size() - 1 - i);
                    ImageItem imageItem = new ImageItem();
                    imageItem.imageId = id + "";
                    imageItem.isVideo = isVideo + "";
                    userData.idsToDelete.add(imageItem);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Story counterpart of getIdsToDelete. It needs an existing userStoryDataMap entry and fills
     * storyIdsToDelete in reverse storyIds order.
     */
    public void getIdsToDeleteStories(Context context,String iId){
        try {
            dataHandler.userStoryDataMap.get(iId).storyIdsToDelete.clear();
            try {
                UserData userData = getAllStoryDataFromDB(context,iId);
                for (int i = 0; i < userData.storyIds.size(); i++) {
                    long id = Long.parseLong(userData.storyIds.get(userData.storyIds.size()- 1 - i));
                    String isVideo = userData.storyIsVideoContent.get(userData.storyIsVideoContent.size() - 1 - i);
                    ImageItem imageItem = new ImageItem();
                    imageItem.imageId = id + "";
                    imageItem.isVideo = isVideo + "";
                    userData.storyIdsToDelete.add(imageItem);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public ArrayList<HashtagItem> getHashTagsFromHashTagTable(String id,String instaUserId) {

        // The shared hashTagList is cleared and refilled, then returned itself, so a later call
        // changes any list a caller still holds. Rows are read first to last, and userInstaID
        // comes from the argument.
        dataHandler.hashTagList.clear();
        try {
            Cursor cursor = DBO.getHashTagsFromHashTagTable(DBO, id,instaUserId);
            try {
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String hashTagId = "" + cursor.getLong(cursor.getColumnIndex("HashTagId"));
                            String hashTagText = cursor.getString(cursor.getColumnIndex("HashTagText"));
                            String instaUserID = instaUserId;
                            HashtagItem hashtagItem = new HashtagItem();
                            hashtagItem.hashTagId = hashTagId;
                            hashtagItem.hashtagText = hashTagText;
                            hashtagItem.userInstaID = instaUserID;
                            dataHandler.hashTagList.add(hashtagItem);

                        } while (cursor.moveToNext());
                    }

                }
                return dataHandler.hashTagList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a fresh list for backups that includes each tag's category id, leaving all shared
     * lists untouched.
     */
    public ArrayList<HashtagItem> getHashTagsFromHashTagTableOnBackUp(String id,String instaID) {
        ArrayList<HashtagItem> hashTagArrayListForBackUp=new ArrayList<>();
        try {
            Cursor cursor = DBO.getHashTagsFromHashTagTableOnBackUp(DBO, id,instaID);
            try {
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String hashTagText = cursor.getString(cursor.getColumnIndex("HashTagText"));
                            long hashTagId =  cursor.getLong(cursor.getColumnIndex("HashTagId"));
                            long hashTagCategoryId = cursor.getLong(cursor.getColumnIndex("CategoryId"));
                            HashtagItem hashtagItem = new HashtagItem();
                            hashtagItem.hashTagCatId = hashTagCategoryId + "";
                            hashtagItem.hashTagId = hashTagId + "";
                            hashtagItem.hashtagText = hashTagText + "";
                            hashTagArrayListForBackUp.add(hashtagItem);

                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return hashTagArrayListForBackUp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public ArrayList<HashtagItem> getHashTagsAllInfoFromHashTagTable(String id,String userInstaID) {

        // The shared hashTagAllParameterList is cleared, refilled and returned. InstagramId is
        // taken from each row here, not from the argument.
        dataHandler.hashTagAllParameterList.clear();
        try {
            Cursor cursor = DBO.getHashTagsFromHashTagTable(DBO, id,userInstaID);
            try {
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            HashtagItem hashtagItem = new HashtagItem();
                            hashtagItem.hashtagText = cursor.getString(cursor.getColumnIndex("HashTagText"));
                            hashtagItem.hashTagId = "" + cursor.getLong(cursor.getColumnIndex("HashTagId"));
                            hashtagItem.hashTagCatId = "" + cursor.getLong(cursor.getColumnIndex("CategoryId"));
                            hashtagItem.userInstaID = ""+cursor.getString(cursor.getColumnIndex("InstagramId"));
                            dataHandler.hashTagAllParameterList.add(hashtagItem);

                        } while (cursor.moveToNext());
                    }

                }
                return dataHandler.hashTagAllParameterList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * A local helper from the base context shadows the field. When several rows match, the last
     * row's name wins. It returns "" when no row matches and null on an exception.
     */
    public String getHashTagCategoryNameById(String instaUserID,String hashTagCategoryId){
        String hashTagCategoryName="";
        try{
            Context context = getBaseContext();
            DataBaseOperations DBO = DataBaseOperations.getInstance(context);
            Cursor cursor = DBO.getHashTagCategoryNameByIdFromHashtagCategoryTable(DBO,instaUserID,hashTagCategoryId);

            try {
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            hashTagCategoryName = cursor.getString(cursor.getColumnIndex("CategoryName"));
                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return hashTagCategoryName;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns the first column of the first row, or 0 when there are no rows or the query fails.
     */
    public int getMaxHashtagCategoryID(Context context){
        int maxId=0;
        try{
            Cursor cursor = DBO.getMaxIDFromCategoryTable(DBO);
            try {
                if(cursor.getCount()>0){
                    cursor.moveToFirst();
                    maxId = cursor.getInt(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return maxId;
    }

    /**
     * Returns the number of updated-table media rows for the stored current account, or 0 when
     * there are none or the query fails.
     */
    public int getMaxCountOfUpdateScheduleTable(Context context){
        int maxId=0;
        try{
            Cursor cursor = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(),DBO, DataHandler.getImageData_Pref(getBaseContext(),"User_UserIGId"));
            try {
                if(cursor.getCount()>0){
                    cursor.moveToFirst();
                    maxId = cursor.getCount();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return maxId;
    }
    /**
     * Runs the same query as getMaxCountOfUpdateScheduleTable and returns the same row count.
     */
    public int getMaxCountOfScheduleTable(Context context){
        int maxId=0;
        try{
            Cursor cursor = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(),DBO, DataHandler.getImageData_Pref(getBaseContext(), "User_UserIGId"));
            try {
                if(cursor.getCount()>0){
                    cursor.moveToFirst();
                    maxId = cursor.getCount();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return maxId;
    }
    public boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Above API 20 it looks through the running processes for a foreground one that lists this
        // package. On older releases it checks whether the top activity of the most recent task
        // belongs to this package. Anything else leaves the result true.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for(ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if(processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for(String activeProcess : processInfo.pkgList) {
                        if(activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if(componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }
   /**
    * Returns the first column of the first row as text, or "" when there are no rows, the value is
    * empty, or reading it throws.
    */
   public String getUsersCountInApp(){
        String usersCount="";
        Cursor cursor = DBO.getUsersCount(DBO);
        try {
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                usersCount=cursor.getString(0);
                if (!usersCount.equals(""))
                   return usersCount;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Rebuilds the shared usersLogedInn, personalInstaAccounts and fbBusinessPages lists, adds an
     * empty UserData for each account not yet in userDataMap, and updates userDetailsHashmap
     * without clearing it. The returned list is the shared usersLogedInn itself.
     */
    public  ArrayList<UserDetails> getUsersNameInApp(){

        try{
            Context context =getBaseContext();
            DataBaseOperations DBO = DataBaseOperations.getInstance(context);
            Cursor cursor = DBO.getUsersName(DBO);
            dataHandler.personalInstaAccounts.clear();
            dataHandler.fbBusinessPages.clear();
            dataHandler.usersLogedInn.clear();
            try{
                if(cursor.getCount()>0) {

                    if(cursor.moveToFirst()) {
                        do {
                            String userName = cursor.getString(cursor.getColumnIndex("UserName"));
                            String token = cursor.getString(cursor.getColumnIndex("Token"));
                            String instaID = cursor.getString(cursor.getColumnIndex("InstagramId"));
                            String updatedTime = cursor.getString(cursor.getColumnIndex("updated_time"));
                            String followedBy = cursor.getString(cursor.getColumnIndex("Followed_By"));
                            String following = cursor.getString(cursor.getColumnIndex("Following"));
                            String mediaCount = cursor.getString(cursor.getColumnIndex("Media_Count"));
                            String fbPageID = cursor.getString(cursor.getColumnIndex("facebook_page_id"));
                            String isBusinessPage = cursor.getString(cursor.getColumnIndex("is_bussiness_page"));

                            UserDetails userDetail = new UserDetails();
                            userDetail.userName  = userName;
                            userDetail.userIGId = instaID;
                            userDetail.updatedTime = updatedTime;
                            userDetail.accessToken = token;
                            userDetail.followedBy = followedBy;
                            userDetail.followings = following;
                            userDetail.mediaCount = mediaCount;
                            userDetail.pageId= fbPageID;
                            userDetail.isBusinessPage = isBusinessPage;
                            if(!dataHandler.userDataMap.containsKey(userDetail.userIGId)){
                                UserData userData = new UserData();
                                dataHandler.userDataMap.put(userDetail.userIGId,userData);
                            }
                            String profileUrl=cursor.getString(cursor.getColumnIndex("DpUrl"));
                            userDetail.profilePicUrl=profileUrl;
                            dataHandler.usersLogedInn.add(userDetail);
                            DataHandler.userDetailsHashmap.put(userDetail.userIGId, userDetail);
                            // "0" files the account as personal and any other value as a business
                            // page. A null flag throws; the catch below prints it, finally closes
                            // the cursor, and the method returns null.
                            if(userDetail.isBusinessPage.equals("0")){
                                dataHandler.personalInstaAccounts.add(userDetail);
                            }else{
                                dataHandler.fbBusinessPages.add(userDetail);
                            }

                        } while (cursor.moveToNext());
                    }
                }
                return dataHandler.usersLogedInn;

            }catch(Exception e){
                e.printStackTrace();
            }finally{
                cursor.close();
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public  ArrayList<UserDetails> getAllUsersInApp(){
        ArrayList<UserDetails> allUsersLogedInn=new ArrayList<>();
        try{
            Context context =getBaseContext();
            DataBaseOperations DBO = DataBaseOperations.getInstance(context);
            Cursor cursor = DBO.getUsersName(DBO);
            dataHandler.personalInstaAccounts.clear();
            dataHandler.fbBusinessPages.clear();
            // userDetailsHashmap is cleared before refilling, so removed accounts drop out of it.
            // Unlike getUsersNameInApp, this leaves usersLogedInn and userDataMap alone and
            // returns a fresh list.
            DataHandler.userDetailsHashmap.clear();
            try{
                if(cursor.getCount()>0) {

                    if(cursor.moveToFirst()) {
                        do {
                            String userName = cursor.getString(cursor.getColumnIndex("UserName"));
                            String token = cursor.getString(cursor.getColumnIndex("Token"));
                            String instaID = cursor.getString(cursor.getColumnIndex("InstagramId"));
                            String updatedTime = cursor.getString(cursor.getColumnIndex("updated_time"));
                            String followedBy = cursor.getString(cursor.getColumnIndex("Followed_By"));
                            String following = cursor.getString(cursor.getColumnIndex("Following"));
                            String mediaCount = cursor.getString(cursor.getColumnIndex("Media_Count"));
                            String fbPageID = cursor.getString(cursor.getColumnIndex("facebook_page_id"));
                            String isBusinessPage = cursor.getString(cursor.getColumnIndex("is_bussiness_page"));

                            UserDetails userDetail = new UserDetails();
                            userDetail.userName  = userName;
                            userDetail.userIGId = instaID;
                            userDetail.updatedTime = updatedTime;
                            userDetail.accessToken = token;
                            userDetail.followedBy = followedBy;
                            userDetail.followings = following;
                            userDetail.mediaCount = mediaCount;
                            userDetail.pageId= fbPageID;
                            userDetail.isBusinessPage = isBusinessPage;
                            String profileUrl=cursor.getString(cursor.getColumnIndex("DpUrl"));
                            userDetail.profilePicUrl=profileUrl;
                            allUsersLogedInn.add(userDetail);
                            DataHandler.userDetailsHashmap.put(userDetail.userIGId, userDetail);
                            if(userDetail.isBusinessPage.equals("0")){
                                dataHandler.personalInstaAccounts.add(userDetail);
                            }else{
                                dataHandler.fbBusinessPages.add(userDetail);
                            }


                        } while (cursor.moveToNext());
                    }
                }

            }catch(Exception e){
                e.printStackTrace();
                return null;
            }finally{
                cursor.close();
            }
            return allUsersLogedInn;

        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns false only when the last matching row's IsOnServer is "no" (in any letter case).
     * When there is no row, the value is empty, or an error occurs, it returns true.
     */
    public boolean getDataUploadedOnServerOrNot(String dateInMillSec){
        String isDataOnServerCheckStatus="";

        Cursor cursor = DBO.getSinglePstedMediaInformation(DBO,dateInMillSec);
        try{
            if(cursor!= null && cursor.getCount()>0 && cursor.getCount()!=0) {
                if(cursor.moveToFirst()) {
                    do {
                        isDataOnServerCheckStatus = cursor.getString(cursor.getColumnIndex("IsOnServer"));
                    } while (cursor.moveToNext());
                }
            }
            // Example: rows reading "yes" then "no" end with "no", so the result is false; rows
            // reading "no" then "yes" end with "yes", so the result is true.
            if(!isDataOnServerCheckStatus.equalsIgnoreCase("")){
                if (isDataOnServerCheckStatus.equalsIgnoreCase("no")) {
                    return false;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Returns the row's instagram id, image name, grid id, decoded name and color, with the
     * remaining fields set to "", "" and "0". When there is no cursor or no row, the default
     * record built first is returned.
     */
    public StrategyGridData getStrategyDataByUserId(String imageName,String userId){
        StrategyGridData strategyGridData=new StrategyGridData("","","",",","","","","");
        Cursor cursor =DBO.getStrategyDataByImageNameAndUserId(DBO,imageName,userId);
        if(cursor!= null) {
            try {
                if (cursor.getCount()>0 && cursor.getCount()!=0 && cursor.moveToFirst()) {
                    strategyGridData = new StrategyGridData(""+DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("InstagramId"))),
                            ""+DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("ImageName"))),
                            ""+DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("Strategy_Grid_Id"))),
                            ""+ImageItem.decodeBase(DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("StrategyName")))),
                            ""+DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("StrategyColor"))),
                            "", "", "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return strategyGridData;
    }
    /**
     * Uses the same rule as getDataUploadedOnServerOrNot, applied to the strategy grid row: false
     * only when the last matching row reads "no".
     */
    public boolean getStrategyGridDataUploadedOnServerOrNot(String strategyId,String userIGID){

        String isDataOnServerCheckStatus="";

        Cursor cursor = DBO.getSingleStrategyGridInformation(DBO,strategyId,userIGID);
        try{
            if(cursor!= null && cursor.getCount()>0 && cursor.getCount()!=0) {
                if(cursor.moveToFirst()) {
                    do {
                        isDataOnServerCheckStatus = cursor.getString(cursor.getColumnIndex("IsOnServer"));
                    } while (cursor.moveToNext());
                }
            }
            if(!isDataOnServerCheckStatus.equalsIgnoreCase("")){
                if (isDataOnServerCheckStatus.equalsIgnoreCase("no")) {
                    return false;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns the Date value of the last follower row for the account, "" when there are no rows,
     * and null on an exception.
     */
    public String getLastDateInDataBase(String userIGID){
        String dateString="";
        try{
            Cursor cursor =DBO.getUsersFollowedByCount(DBO,userIGID);
            try{
                if(cursor.getCount()>0){
                    if(cursor.moveToLast()) {
                        String date = cursor.getString(cursor.getColumnIndex("Date"));
                        dateString = date;
                        cursor.getString(cursor.getColumnIndex("InstagramId"));

                    }
                }
                return dateString;
            }catch(Exception e){
                e.printStackTrace();
                return null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }



	/**
	 * When several rows match, the last row's Followed_By wins. It returns "" when there are no
	 * rows and null on an exception.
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

	/**
	 * Migrates one account from the old image table: every row gets a new id from getTimeStamp,
	 * and its files and row are saved through
	 * saveMediaToPlannFolderAndUpdatedDataBaseOnBackUpFromPreBuild. The method then recurses for
	 * the next account in arrayList2. After the last account it moves the temp order files into
	 * place and clears the old data.
	 */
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

									// The new id comes from getTimeStamp and the old id is kept in
									// oldImageId. imagePath points at the old file named by
									// current_image, and the save step receives both.
									item.imageId = dataHandler.getTimeStamp();
									item.oldImageId = "" + current_image;
									item.isVideo = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsVideo")));
									// userId is filled from the UserName column of the old table.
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
										item.timeMil = Long.parseLong(dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("TimeInMiliSec"))));
									} catch (NumberFormatException e) {
										item.timeMil = 0;
									} catch (Exception e) {

									}

									item.posted = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsPosted")));
									// Migrated rows are marked "no", so
									// getDataUploadedOnServerOrNot reports them as not uploaded.
									item.isOnServer = "no";
									item.isStrategy = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsStrategy")));

									arrImage.add(item);
									// holdThread(5) is called after each row, before the next
									// getTimeStamp.
									dataHandler.holdThread(5);
								} while (cursor.moveToNext());
							}
						}
					}
				}

				// The account's "_temp" order file is blanked before the saves, so this run builds
				// its order from empty.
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
			// Removes the processed account from arrayList2, which consumes the caller's list. The
			// recursion goes one level deeper per account, so its depth equals the number of
			// accounts.
			arrayList2.remove(0);

			if (arrayList2.size() > 0) {
				try {
					getAllDataAndSaveTimeStamp(arrayList2, getBaseContext(), arrayList2.get(0).userIGId);
				} catch (Exception e) {
					Log.d("getAllDataAndSave", "TimeStamp - Error in fetching data from old database and saving time stamp");
				}

			} else {

				// Runs once, after the last account. For every account it blanks the real order
				// file, copies the temp file's contents into it, and deletes the temp file only
				// when that write returned "OK".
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
					// The static appManager is pointed at the application object before the old
					// data is deleted through it.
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
			cursor = DBO.getAllImageInformationOfAllUser(DBO);

			// With zero rows the method returns before deleting anything. A null cursor instead
			// throws into the outer catch, after which the table rows are still deleted.
			if (cursor.getCount() == 0)
				return;
			try {
				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.getCount() != 0) {
							if (cursor.moveToFirst()) {
								do {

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

		// The table rows go first. The files are removed afterwards through
		// deleteSigleDataByImageNameFromOldSchedule, using the ids collected before the rows
		// disappeared.
		try {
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

	public void updateScheduleTableWithTimeStamp() {

		try {

			try {

				// Entry point of the migration. Each updated-table item is deleted locally and its
				// temp order file is blanked; then the whole updated table is cleared; then
				// getAllDataAndSaveTimeStamp starts with the first account.
				DBO = DataBaseOperations.getInstance(getBaseContext());

				ArrayList<ImageItem> arrImage = getAllDataArrayListFromUpdatedScheduleTable(getBaseContext());

				for (ImageItem item : arrImage) {

					try {
						dataHandler.deleteSigleDataByImageName(getBaseContext(), item, item.imageId, item.isVideo);

					} catch (Exception e) {
						Log.d("updateScheduleTable", "WithTimeStamp - Error in deleting data from updated database");
					}

					try {
						// The temp order file is blanked only if it already exists.
						File file = new File(DataHandler.getImageData_Pref(getBaseContext(), "PlannImagePath") + "/" + item.userId + "_temp.txt");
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
				// All rows of the updated table are deleted whether or not the per-item deletes
				// above succeeded.
				DBO.deleteALlRowsOfUpdatedScheduleTable(DBO);
			} catch (Exception e) {
				Log.d("updateScheduleTable", "WithTimeStamp - Error in deleting data from updated database");
			}

			try {

				ArrayList<UserDetails> userIG_ID_List = getAllUsersInApp();

				// With no accounts, the migration stops after the clean-up.
				if (userIG_ID_List.size() > 0) {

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
	 * Gives every hashtag category a new id from getTimeStamp, calling holdThread(5) between
	 * updates. If the category list is null or an update throws, the catch ends the loop.
	 */
	public void updateHashTagCategoryIdToTimeStamp() {

		try {

			ArrayList<HashtagItem> hashtagItemArrayList = new ArrayList<>();

			hashtagItemArrayList = getHashTagListFromDB();

			for(HashtagItem hashtagItem : hashtagItemArrayList) {

				DBO.updateHashTagsCategoryId(getBaseContext(),DBO,hashtagItem.hashTagCatId,dataHandler.getTimeStamp());

				dataHandler.holdThread(5);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Deletes the follower-count rows of the account. The activity is used only to get the
	 * database helper.
	 */
	public void deleteSelectedUserFollowersData(Activity activity, String userId) {

		DataBaseOperations DBO = DataBaseOperations.getInstance(activity);

		DBO.deleteFollowerData(DBO, userId);
	}

	/**
	 * Returns every hashtag category from last to first. Names are built with ""+, so a null name
	 * becomes "null". It returns null on an exception.
	 */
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
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return hashTagListFromDB;
	}

	/**
	 * Returns categories waiting for upload from the updated table, last to first, each with its
	 * account id. Null values are turned into "null" text.
	 */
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

	/**
	 * Returns all category ids in first-to-last order, or null on an exception.
	 */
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

	/**
	 * Despite the variable name, it collects the InstagramId of each account that shares the
	 * category.
	 */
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
	 * Appends every old image id, read as an int, to the user's order file through the
	 * OldToSchedule appender, in first-to-last row order. It returns "OK" unless the query or a
	 * read throws.
	 */
	public String getAllPreviousDataOrder(String userId) {

		Cursor cursor = null;

		try {
			cursor = DBO.getAllPreviousImageOrderInformation(getBaseContext(), DBO, userId);
			try {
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
	 * Returns the first column of the first row from the schedule-table max query, or 0 when the
	 * query is empty or fails.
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
	 * Returns the first column of the hashtag-table max query, or 0 when it is empty or fails.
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
	 * Returns the first column of the updated hashtag-table max query, or 0 when it is empty or
	 * fails.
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
	 * Passes the item to the single-row update; any exception is printed and swallowed.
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

	// p05b
	/** The hashtags' texts of a group (the hashtag screen's copy button). */
	public ArrayList<String> getHashTagsFromHashTagTable(String categoryId) {
		// Unlike the two-argument version, this filters only by category, touches no shared list
		// and returns a fresh list of texts. The id is bound as a query parameter. The list is
		// empty when nothing matches, and the cursor is closed in finally even if a read throws.
		ArrayList<String> texts = new ArrayList<String>();
		Cursor cursor = DBO.getReadableDatabase().rawQuery("SELECT HashTagText FROM Updated_Hash_Tags_Table WHERE CategoryId = ?", new String[]{categoryId});
		try {
			while (cursor.moveToNext()) {
				texts.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return texts;
	}
}

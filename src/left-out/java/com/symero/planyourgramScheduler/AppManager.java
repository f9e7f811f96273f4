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

public class AppManager extends Application {
	private Timer mActivityTransitionTimer;

	private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

	public boolean wasInBackground;
	
	public static int screenWidth;
    static int maxMemory;
	/**
	 * Only the screen width is kept. The height is read but not stored.
	 */
	public static void getScreenDim(Activity activity){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int heightPixels = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
	}

	public static Bitmap blur_image_for_color_picker;
	
	private TimerTask mActivityTransitionTimerTask;

	public static HashMap<String,DataHandler> userDataMap;
	public static boolean resetListner;

	DataBaseOperations DBO;
	KeyValueHelper keyValueHelper;
	
	 DataHandler dataHandler=DataHandler.getInstance();
	 IInAppBillingService mService = null;

	String userId;

	 static int cacheSize;
	 @Override
	public void onCreate() {
		super.onCreate();
		// A licence failure is only logged, so app startup continues without the editor SDK.
		try {
			PESDK.init(this, "android_license");
		} catch (Exception e) {
			e.printStackTrace();
		}
		userDataMap = new HashMap<String, DataHandler>();

		 DBO = DataBaseOperations.getInstance(getBaseContext());
		keyValueHelper=new KeyValueHelper(getBaseContext());
		// A non-empty stored user id becomes the current user, and that user gets an empty
		// UserData entry if the map has none yet.
		if(!DataHandler.getImageData_Pref(getBaseContext(), "User_UserIGId").equals("")){
			userId=DataHandler.currentUserID= DataHandler.getImageData_Pref(getBaseContext(), "User_UserIGId");
			if(!dataHandler.userDataMap.containsKey(userId)){
				UserData userData=new UserData();
				dataHandler.userDataMap.put(userId,userData);
			}

		}
		// Seeds the drag-and-drop counter with "0" so later reads always find a number.
		if(DataHandler.getImageData_Pref(getBaseContext(), "DragAndDrpCount")==null||
				DataHandler.getImageData_Pref(getBaseContext(), "DragAndDrpCount").equalsIgnoreCase("")){
			DataHandler.setImageData_Pref(getBaseContext(), "DragAndDrpCount","0");
		}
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

		// OnLittlePlann is switched on only when none of the trial, install or album flags have
		// been set.
		if(!DataHandler.getValue(getBaseContext(),"IsFirstTimeInstalledFreeTrail")&&!
				DataHandler.getValue(getBaseContext(),"IsFTMWatchNew")&&!
				DataHandler.getValue(getBaseContext(),"IsFreeTrailInstalled")&&!
				getIsAlbumCreated()&& !getIsOldAlbumCreated()&&
				!DataHandler.getValue(getBaseContext(),"IsInstagramInsalled")){
			DataHandler.setValue(true,getBaseContext(),"OnLittlePlann");
		}

		// The first-install time is written once. The isValueSet flag then keeps later launches
		// from overwriting it.
		if (!DataHandler.getValue(getBaseContext(),"isValueSet")) {
			DataHandler.setImageData_Pref(getBaseContext(),"FirstTimeInstalledTime",""+System.currentTimeMillis());
			DataHandler.setValue(true,getBaseContext(),"isValueSet");
		}


		RoundedImageView roundedImageView=new RoundedImageView(getBaseContext());
		ProximaNovaRegular proximaNovaRegular=new ProximaNovaRegular(getBaseContext());

		PermissionUtil permissionUtil = new PermissionUtil();


		// Posted media is cleaned up only when the grid fragment has already published an
		// AppManager instance.
		if (PlanGridFragment3.appManager != null){
			checkDataBaseToDeletePostedImages(PlanGridFragment3.appManager,getBaseContext());
		}
		try {
			// Resets the monthly posted-image counter once a new calendar month has begun since
			// the stored time. An empty or non-numeric stored value makes parseLong throw, and the
			// exception is silently ignored, so the counter is not reset in that case.
			if (noOfMonth(System.currentTimeMillis(), Long.parseLong(DataHandler.getImageData_Pref(getBaseContext(),"TimeToSiftOnLittile"))) >= 1) {
				DataHandler.setImageData_Pref(getBaseContext(), "TimeToSiftOnLittile", "" + System.currentTimeMillis());
				DataHandler.setImageData_Pref(getBaseContext(), "PostedImageCount", "0");

			}
		}catch (Exception e){

		}

		final CrashlyticsCore core = new CrashlyticsCore.Builder()
				.disabled(false)
				.build();

// Adding the CrashlyticsCore kit to Fabric.
		Fabric.with(this, new Crashlytics.Builder().core(core).build());

	}

	/**
	 * Returns an empty list when no user rows exist, and null if the query or a column read
	 * throws.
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
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Rotates the bitmap by a quarter turn using a RenderScript kernel and returns a new bitmap
	 * whose width and height are swapped. The passed bitmap is recycled here, so callers must not
	 * use it afterwards.
	 */
	public static Bitmap rotate(
			Context context,
			Bitmap bitmap,
			int angle
	) {
		RenderScript rs = RenderScript.create(context);
		ScriptC_rotator rotate = new ScriptC_rotator(rs);
		Allocation alloc;

		rotate.set_inWidth(bitmap.getWidth());
		rotate.set_inHeight(bitmap.getHeight());
		// The input pixels are copied into an allocation before the source is recycled, so the
		// kernel reads from this allocation rather than from the bitmap.
		alloc = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
		bitmap.recycle();
		rotate.set_inImage(alloc);
		int width = bitmap.getWidth();
		// The output is height by width, so a 400x300 input gives a 300x400 result.
		bitmap = Bitmap.createBitmap(bitmap.getHeight(), width, bitmap.getConfig());
		Allocation ret = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);

		// Only an angle of exactly 90 selects the 270-clockwise kernel. Every other value,
		// including 270, 180 and 0, runs the 90-clockwise kernel.
		if (angle == 90) {
			rotate.forEach_rotate_270_clockwise(ret, ret);
		} else {
			rotate.forEach_rotate_90_clockwise(ret, ret);
		}
		ret.copyTo(bitmap);
		// RenderScript is created and destroyed on every call, so no context outlives the
		// rotation.
		rs.destroy();
		return bitmap;
	}

	/**
	 * If stopActivityTransitionTimer is not called within 2000 ms, wasInBackground becomes true.
	 * An activity switch that finishes within that time is therefore not treated as going to the
	 * background.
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
	 * Cancels both the task and the timer thread, then clears the background flag. This is safe to
	 * call before any start, because null fields are skipped.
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
	
	

	public void setIsNewAlbumCreated(Boolean isAdded) {
		
		String temp = "0";
		if(isAdded){
			temp="1";
		}
		DataHandler.setImageData_Pref(getBaseContext(),"IsAlbumnCreated",temp);

	}
	public void setIsAlbumCreated(Boolean isAdded) {
		String temp = "0";
		if(isAdded){
			temp="1";
		}

		keyValueHelper.setValueByKey("isAlbumCreated",temp);

	}

	public String getOLdHashtags() {
		return keyValueHelper.getOldValueByKey("hashtags");
	}

	public String getHashtags() {
		return keyValueHelper.getValueByKey("hashtags");
	}
	public void setIsOLdAlbumCreated(Boolean isAdded) {
		String temp = "0";
		if(isAdded){
			temp="1";
		}

		keyValueHelper.setOLdValueByKey("isAlbumCreated",temp);

	}
	/**
	 * Counts calendar-month boundaries from time2 to time1 and ignores the day of the month. For
	 * example, 31 January to 1 February gives 1, and 1 January to 31 January gives 0. The result
	 * is negative when time2 is later than time1.
	 */
	public int noOfMonth(long time1, long time2) {
		Calendar c1 = new GregorianCalendar();
		Date date2 = new Date(time2);
		c1.setTime(date2);
		Calendar c2 = new GregorianCalendar();
		Date date1 = new Date(time1);
		c2.setTime(date1);
		// Years are converted to months so the difference works across a year change. For example,
		// December 2020 to January 2021 gives 12 + (0 - 11) = 1.
		int month = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12;
		int ret = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + month;
		return ret;
	}
	/**
	 * Reports whether any image rows exist for the stored current user. Any failure returns false.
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
	
	public Boolean getIsAlbumCreated(){
		return keyValueHelper.getValueByKey("isAlbumCreated").equals("1")?true:false;
	}

	public Boolean getIsOldAlbumCreated(){
		return keyValueHelper.getOldValueByKey("isAlbumCreated").equals("1")?true:false;
	}



	/**
	 * Parses a comma-separated record in the order bucket, caption, path, post date, id, posted,
	 * time in milliseconds, and reminder. Fields missing from a short record keep the ImageItem
	 * defaults, and any extra fields are ignored.
	 */
	public ImageItem getOLdImageItemFromString(String imageItem,String uid) {
		ImageItem imageItemL=new ImageItem();
		String[] data = imageItem.split(",");
		// A record with no comma yields blank text fields and a time of 0, but it still keeps its
		// single value as the bucket.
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
				if (i == 6) {
					try {
						imageItemL.timeMil = Long.parseLong(data[6]);
					} catch (NumberFormatException e) {
						// A time that cannot be parsed falls back to 0 instead of failing the
						// whole record.
						imageItemL.timeMil = 0;
						e.printStackTrace();
					}
				}
				if (i == 7)
					imageItemL.reminder = data[7];
			}
		}
		imageItemL.imageBucket = data[0];
		return imageItemL;
	}

	/**
	 * Returns false for null or empty input. A string of only spaces still counts as valid.
	 */
	public boolean isValidString(String mString) {
		
		if (mString == null || mString.isEmpty()
				|| mString.equalsIgnoreCase("")) {
			return false;
		}
		return true;
	}



	/**
	 * Files are written first, and the database row and user media list are updated only if that
	 * write returns "OK". A file-step failure returns its own message unchanged.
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
	 * This works like saveImageToPlannFolderAndDataBase, but the id is appended to the user's list
	 * through the backup-migration path.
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
	 * Only writes the database row. No file is saved here.
	 */
	public String saveOnlyImageFromServerToDataBase(Context ctx,ImageItem imageItem){
		if((DBO.saveOnlyMediaFileInfoInUpdatedTable(DBO,ctx,imageItem) >=1)){
			return "OK";
		}
		else {
			return "Error";
		}

	}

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
	 * Business-page users get "Error" even after the files were saved, because no row is written
	 * for them.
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

	public String saveCarouselMediaToPlannFolderAndUpdatedDataBase(Context ctx,ImageItem imageItem){
		String returnVal=dataHandler.getBitmapFromPathSaveFullNThumbToSDInServer(ctx, imageItem,imageItem.carouselId);
		if(returnVal.equalsIgnoreCase("OK")){
			return "Error";
		}


		return returnVal;
	}

	public String saveMediaToPlannFolderAndUpdatedDataBaseForScheduleTableForCarousel(Context ctx,ImageItem imageItem){

		if((DBO.saveMediaAndTextFileInfoInUpdatedTable(DBO,getBaseContext(),imageItem) >=1))

			return "OK";




		return "Error";
	}

	/**
	 * Media is keyed by carouselId rather than imageId, and the row goes to the carousel table.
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
	 * Blanks the three legacy data-holder keys in the old key-value store.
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
	 * Deletes posted media for every user returned by the given instance.
	 */
	public void checkDataBaseToDeletePostedImages(AppManager obj,Context context){
		dataHandler= DataHandler.getInstance();
		ArrayList<UserDetails> list= obj.getAllUsersInApp();
		for(UserDetails userDetails:list){
			deletePostedMedia(context,userDetails.userIGId);
		}
	}

	/**
	 * Returns 0 when the cursor is null, empty, or the query throws.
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

}

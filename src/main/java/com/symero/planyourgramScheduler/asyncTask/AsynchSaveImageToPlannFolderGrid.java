/*
 * Imports one picked media path into the plan grid on a background thread. onPreExecute fetches
 * the shared DataHandler singleton and the application's AppManager, then shows
 * PlanGridFragment3's static progress views. doInBackground clears pending deletions first. It
 * then either sends the media to a page container or carousel for a business page, or copies it
 * into the plan folder and database. onPostExecute hides the progress views and either shows a
 * memory warning or refreshes the view pager and starts the server upload. Because the later steps
 * read the fields set in onPreExecute, the task has to run through execute.
 */
package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.symero.planyourgramScheduler.AWSMobileClientForUpload;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.util.ArrayList;

public class AsynchSaveImageToPlannFolderGrid extends AsyncTask<String, Integer, String> {

    private Activity activity;
    private Context context;
	/**
	 * Passed on unchanged to DataHandler, which uses it to pick the view pager to refresh and the
	 * upload to run.
	 */
	private String fromStoryActivity;

    private DataHandler dataHandler;
    private AppManager appManager;
    /**
     * Never changed here, so the single progress report always carries 0.
     */
    private int index = 0;
    /**
     * Written on the background thread when the save reports a full disk, and read on the UI
     * thread in onPostExecute.
     */
    private boolean memoryWarning = false;

    public AsynchSaveImageToPlannFolderGrid(String fromStoryActivity, Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
		this.fromStoryActivity = fromStoryActivity;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dataHandler = DataHandler.getInstance();
        appManager = (AppManager) activity.getApplication();

        // These progress views are static fields of the fragment, so they are touched only from
        // the UI-thread callbacks.
        PlanGridFragment3.mProgress.setVisibility(View.VISIBLE);
        PlanGridFragment3.mProgress.startAnimation(AnimationUtils.loadAnimation(context,R.anim.progressbar));
        PlanGridFragment3.progressbar.setVisibility(View.VISIBLE);
        

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... strings) {
        // Pending deletions for the current user are flushed before the new item is added, and the
        // counter is then reset to 0 in every case.
        if (dataHandler.itemsToDelete > 0){
            dataHandler.deletePreviousData(activity,DataHandler.currentUserID);
        }

        dataHandler.itemsToDelete = 0;

        publishProgress(index);
       
        // Only the first argument is read, so execute must be given at least one path or this
        // throws.
        String path = strings[0];

        // The same timestamp becomes the local image id and the page post id, which links the two
        // records.
        String timeStamp = dataHandler.getTimeStamp();
      
        ImageItem newImportedImage = new ImageItem();

        newImportedImage.imageId = timeStamp;
        Log.d("impoorted image id "," TEST : "+timeStamp);
        newImportedImage.imagePath = path;
        newImportedImage.caption = "";
        newImportedImage.postDate = "";
        newImportedImage.posted = "0";
        newImportedImage.timeMil = 0L;
        newImportedImage.reminder ="";
        newImportedImage.isVideo ="no";
        newImportedImage.isOnServer = "no";
        newImportedImage.userId = DataHandler.getImageData_Pref(context,"User_UserIGId");

        if (appManager.isBusinessPage(DataHandler.currentUserID)) {
            FbPagePostNotUploaded fbPagePost = new FbPagePostNotUploaded();
            // Takes the first page linked to the current user; an empty list throws here.
            UserDetails details = appManager.getFbPageWithUsingUserId(context, DataHandler.currentUserID).get(0);
            fbPagePost.accountId = details.getFbPageServerId();
            fbPagePost.userId = details.getUserIdOnServer();
            fbPagePost.id = timeStamp;
            fbPagePost.caption = "";
            fbPagePost.thumbUrl  = path;
            fbPagePost.previewUrl = path;
            fbPagePost.isCarousel = false;
            fbPagePost.hasVideo = false;
            fbPagePost.fromStrategy = false;


            //from strategy
            if (!DataHandler.strategyImageName.equals("")) {
                FbPagePost fromStrategyPost = DataHandler.strategyFbPagePost;
                FbPagePostNotUploaded insertFbPagePost = new FbPagePostNotUploaded();
                insertFbPagePost.containerId = DataHandler.strategyImageName+"";
                insertFbPagePost.previewUrl = "" + fromStrategyPost.previewUrl;
                insertFbPagePost.thumbUrl = "" + fromStrategyPost.thumbUrl;
                insertFbPagePost.accountId = "" + fromStrategyPost.accountId;
                insertFbPagePost.fromStrategy = fromStrategyPost.fromStrategy;
                insertFbPagePost.isCarousel = fromStrategyPost.isCarousel;
                insertFbPagePost.caption = fromStrategyPost.caption;
                insertFbPagePost.url_of_next_media = fromStrategyPost.urlOfNextMedia;
                insertFbPagePost.hasVideo = false;
                ArrayList<String> children = new ArrayList<>();
                children.add(path);
                AWSMobileClientForUpload clientForUpload =
                        new AWSMobileClientForUpload(activity, insertFbPagePost.accountId);

                clientForUpload.uploadCarousel(activity,insertFbPagePost.url_of_next_media,insertFbPagePost.accountId, insertFbPagePost.containerId, children);

            } else {
                //for normal strategy
                ApiCalls.PostRequests.requestCreateContainer(details.getAccessToken(), path, details.getFbPageServerId(), new ApiCalls.CreateContainerListner() {
                    @Override
                    public void onContainerCreated(FbPagePostNotUploaded fbPagePostNotUploaded) {
                        fbPagePost.containerId = fbPagePostNotUploaded.containerId;
                        fbPagePostNotUploaded.previewUrl = fbPagePostNotUploaded.thumbUrl = path;
                        Log.e("AsyncSaveImageTPF", "onContainer path: " +path);
                        fbPagePostNotUploaded.userId = fbPagePost.userId;
                        fbPagePostNotUploaded.id = fbPagePost.id;
                        FacebookApiDatabase.getRoomDatabase(context).fbPagePostNotUploadedDAO().insertAll(fbPagePostNotUploaded);
                        GlobalBus.getBus().post(new EventClass.StrategyGridAddedToGallery());
                    }
                });
            }

        }


        // Only non-business accounts save the media locally, and only a result containing the
        // no-space message turns on the memory warning.
        if(!appManager.isBusinessPage(DataHandler.currentUserID)) {
            String saveResult = appManager.saveMediaToPlannFolderAndUpdatedDataBase(context, newImportedImage);
            if (saveResult.contains("No space left on device")){
                memoryWarning = true;
            }else {
                saveResult.equalsIgnoreCase("OK");
            }
        }
        // The result is always null, so onPostExecute cannot branch on its argument.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The camera-loading flag is cleared on both the warning and the success path.
        dataHandler.isDataLoadingFromCamera = false;

        // On the memory warning path the progress indicators are hidden before the dialog shows.
        if (memoryWarning){
            PlanGridFragment3.mProgress.clearAnimation();
            PlanGridFragment3.mProgress.setVisibility(View.GONE);
            PlanGridFragment3.progressbar.setVisibility(View.GONE);
            new MemoryWarningAlertDialog().showDialog(activity, memoryWarning, "Memory Warning", "You might need to free up some space.");
        }else {

            //calculate data and update server

            if (dataHandler.getDesiredViewPager(fromStoryActivity) != null) {
                //update all fragments recycler view
				dataHandler.refreshAccountSwipeViewAdapter(fromStoryActivity, dataHandler.getDesiredViewPager(fromStoryActivity));
            }

            PlanGridFragment3.mProgress.clearAnimation();
            PlanGridFragment3.mProgress.setVisibility(View.GONE);
            PlanGridFragment3.progressbar.setVisibility(View.GONE);

            // Business pages skip this upload because their record was already written by the
            // container callback.
            if (!appManager.isBusinessPage(DataHandler.currentUserID))
				dataHandler.getDataAndUploadDataRetrofit(fromStoryActivity, activity, context);


        }


    }
}

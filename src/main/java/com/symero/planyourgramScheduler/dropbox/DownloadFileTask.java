/*
 * Downloads one Dropbox file into a local folder on a background thread, then passes it on to be
 * stored as app media. doInBackground writes the file and posts a Runnable to the UI thread that
 * starts the nested task with the local path and the file's extension. It then returns the File,
 * which onPostExecute passes to the Callback unless an exception was stored in mException. The
 * nested task sorts the file as image or video and clears earlier draft data. It then either sends
 * the media toward a Facebook page upload or saves it into the app folder and database and deletes
 * the downloaded copy. Both tasks read and reset fields on the shared DataHandler singleton, such
 * as the delete counters and strategyImageName.
 */
package com.symero.planyourgramScheduler.dropbox;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.symero.planyourgramScheduler.AWSMobileClientForUpload;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.Dropbox_Utils;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.UserDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class DownloadFileTask extends AsyncTask<FileMetadata, Void, File> {

    private final Activity mContext;
    private final DbxClientV2 mDbxClient;
    private final Callback mCallback;
    /**
     * Set by doInBackground when a step fails; a non-null value makes onPostExecute call onError
     * instead of onDownloadComplete.
     */
    private Exception mException;
    /**
     * Assigned in the nested task's onPreExecute from the activity's Application, so it stays null
     * until that task has started.
     */
    private AppManager appManager;
    private DataHandler dataHandler;
    /**
     * Compared case-insensitively with "YES" to choose the story path; null or any other value
     * takes the regular grid path.
     */
    private String fromStoryActivity="";
    private String fromStrategy;

    public interface Callback {
        void onDownloadComplete(File result);
        void onError(Exception e);
    }

    /**
     * The context must be an Activity because the task calls runOnUiThread and getApplication on
     * it.
     */
    public DownloadFileTask(String fromStory, String fromStrategy, Activity context, DbxClientV2 dbxClient, Callback callback) {
        mContext = context;
        mDbxClient = dbxClient;
        mCallback = callback;
        dataHandler = DataHandler.getInstance();
        fromStoryActivity = fromStory;
        this.fromStrategy = fromStrategy;
    }

    /**
     * Runs on the main thread after doInBackground; a stored exception takes precedence over the
     * returned file.
     */
    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);
        if (mException != null) {
            mCallback.onError(mException);
        } else {
            mCallback.onDownloadComplete(result);
        }
    }

    @Override
    protected File doInBackground(FileMetadata... params) {
        // Only the first FileMetadata is downloaded; any further arguments are ignored.
        FileMetadata metadata = params[0];
        try {
            File path = new File(Dropbox_Utils.getPath(mContext, dataHandler));
            // The local file keeps the Dropbox name, so a FileOutputStream on an existing file of
            // that name truncates and overwrites it.
            File file = new File(path, metadata.getName());

            // Make sure the Downloads directory exists.
            if (!path.exists()) {
                if (!path.mkdirs()) {
                    mException = new RuntimeException("Unable to create directory: " + path);
                }
            } else if (!path.isDirectory()) {
                mException = new IllegalStateException("Download path is not a directory: " + path);
                // Returning null with mException set makes onPostExecute report onError.
                return null;
            }
            // Download the file.
            try (OutputStream outputStream = new FileOutputStream(file)) {
                // Passing the revision together with the lowercase path downloads exactly the
                // version described by the metadata.
                mDbxClient.files().download(metadata.getPathLower(), metadata.getRev())
                        .download(outputStream);
            }
            // Copy the downloaded file into the app's folder
            final String pathUrl = Dropbox_Utils.getPath(mContext, dataHandler) + "/" + file.getName();
            // executeOnExecutor must be invoked on the UI thread, so the nested task is started
            // from a posted Runnable rather than from this worker thread.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {

                        AsynchSaveImageToPlannFolder asynchSaveImageToPlannFolder = new
                                AsynchSaveImageToPlannFolder();
                        // The thread pool executor lets the save run in parallel with other tasks.
                        // The extension is the text after the last dot, e.g. "photo.JPG" gives
                        // "JPG"; a name without a dot gives the whole name because lastIndexOf
                        // returns -1.
                        asynchSaveImageToPlannFolder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                pathUrl, (file.getName().substring(file.getName()
                                        .lastIndexOf(".") + 1)).toString());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Returns while the nested save task may still be running, so the Callback can fire
            // before the media is stored.
            return file;
        } catch (DbxException | IOException e) {
            mException = e;
        } catch (Exception e) {
            mException = e;
        }

        return null;
    }

    /**
     * Inner class so it can read the outer task's mContext, dataHandler and fromStoryActivity and
     * assign appManager.
     */
    class AsynchSaveImageToPlannFolder extends AsyncTask<String, Integer, String> {

        int index = 0;
        int max;
        /**
         * Set in doInBackground when the save reports no free space and read in onPostExecute to
         * show the warning dialog.
         */
        boolean memoryWarning = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dataHandler.isDataLoadingFromCamera = true;
            appManager = (AppManager) mContext.getApplication();

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... values) {

            // Story and regular drafts have separate pending-delete counters. The matching one
            // triggers deletion of earlier data for the current user and is then reset to 0, so a
            // later download does not delete again.
            if (fromStoryActivity != null && fromStoryActivity.equalsIgnoreCase("YES")) {

                if (dataHandler.storyItemsToDelete > 0) {
                    dataHandler.deletePreviousStoryData(mContext,
                            dataHandler.currentUserID);
                }
                dataHandler.storyItemsToDelete = 0;

            } else {

                if (dataHandler.itemsToDelete > 0) {
                    dataHandler.deletePreviousData(mContext,
                            dataHandler.currentUserID);
                }
                dataHandler.itemsToDelete = 0;

            }


            // values[0] is the local file path and values[1] the extension passed by
            // doInBackground.
            String selectedImagesPath = values[0];
            //If video then set value of videoStr to "yes"
            String videoStr = "";
            // Matching is by substring, e.g. "jpeg" gives "no" and "MOV" gives "yes". Something
            // like "gif" returns null, so no item is created and the downloaded file is left in
            // place.
            if (values[1].contains("image/") || values[1].contains("jpg") || values[1].contains("png") || values[1].contains("jpeg") || values[1].contains("JPG") ||
                    values[1].contains("PNG") || values[1].contains("JPEG")) {
                videoStr = "no";
            } else if (values[1].contains("video/") || values[1].contains("mp4") || values[1].contains("MP4") || values[1].contains("mov") || values[1].contains("MOV")) {
                videoStr = "yes";
            } else {
                // do nothing
                return null;
            }
            // The same timestamp id is used for the ImageItem and for the Facebook post record.
            String imageId = dataHandler.getTimeStamp();

            ImageItem item = new ImageItem();
            item.imageId = imageId;
            item.imagePath = selectedImagesPath;
            item.caption = "";
            item.postDate = "";
            item.posted = "0";
            item.timeMil = 0;
            item.reminder = "";
            item.isVideo = videoStr;
            item.isOnServer = "no";  // Setting this value because it is saved new picture
            item.isStrategy="0";
            item.userId = dataHandler.getImageData_Pref(mContext, "User_UserIGId");

            if (fromStoryActivity != null && fromStoryActivity.equalsIgnoreCase("YES")) {

                item.isStory = "1";
            }

            // For a business page the media goes to the Facebook upload flow, and the ImageItem is
            // not passed to the local save.
            if(appManager.isBusinessPage(dataHandler.currentUserID)) {

                FbPagePostNotUploaded fbPostNotUploaded = new FbPagePostNotUploaded();
                // Requires at least one page for the current user; get(0) on an empty list throws
                // IndexOutOfBoundsException, which is not caught here.
                UserDetails fbPage = appManager.getFbPageWithUsingUserId(mContext, dataHandler.currentUserID).get(0);
                fbPostNotUploaded.accountId = fbPage.getFbPageServerId();
                fbPostNotUploaded.userId = fbPage.getUserIdOnServer();
                fbPostNotUploaded.id = imageId;
                fbPostNotUploaded.caption = "";
                fbPostNotUploaded.thumbUrl = selectedImagesPath;
                fbPostNotUploaded.previewUrl = selectedImagesPath;
                fbPostNotUploaded.isCarousel = false;
                fbPostNotUploaded.hasVideo = videoStr.equals("yes")? true: false;
                fbPostNotUploaded.fromStrategy = false;

                if (fromStoryActivity != null && fromStoryActivity.equalsIgnoreCase("YES")) {

                    uploadImagesToFbServerForStory(fbPage.getAccessToken(), fbPage.getFbPageServerId(), selectedImagesPath);

                } else {
                        // A non-empty strategyImageName means the media is added to an existing
                        // strategy container. Its fields are copied from
                        // dataHandler.strategyFbPagePost and sent through uploadCarousel.
                        if(!dataHandler.strategyImageName.equals("")) {

                            FbPagePost post = dataHandler.strategyFbPagePost;
                            FbPagePostNotUploaded fbPagePostNotUploaded = new FbPagePostNotUploaded();
                            fbPagePostNotUploaded.containerId = dataHandler.strategyImageName + "";
                            fbPagePostNotUploaded.previewUrl = post.previewUrl + "";
                            fbPagePostNotUploaded.thumbUrl = post.thumbUrl + "";
                            fbPagePostNotUploaded.accountId = post.accountId + "";
                            fbPagePostNotUploaded.fromStrategy = post.fromStrategy;
                            fbPagePostNotUploaded.isCarousel = post.isCarousel;
                            fbPagePostNotUploaded.caption = post.caption;
                            fbPagePostNotUploaded.url_of_next_media = post.urlOfNextMedia;
                            fbPagePostNotUploaded.hasVideo = videoStr.equals("yes")? true: false;
                            ArrayList<String> list = new ArrayList<String>();
                            list.add(selectedImagesPath);
                            AWSMobileClientForUpload awsUploader = new AWSMobileClientForUpload(mContext, fbPagePostNotUploaded.accountId);
                            awsUploader.uploadCarousel(mContext, fbPagePostNotUploaded.url_of_next_media,
                                    fbPagePostNotUploaded.accountId,
                                    fbPagePostNotUploaded.containerId,
                                    list);

                        }else{

                            // Otherwise a new container is requested. On success its record, with
                            // preview and thumb set to the local path, is inserted into the Room
                            // database and a StrategyGridAddedToGallery event is posted on the
                            // GlobalBus.
                            ApiCalls.PostRequests.requestCreateContainer(fbPage.getAccessToken(), selectedImagesPath,
                                    fbPage.getFbPageServerId(), new ApiCalls.CreateContainerListner() {
                                        @Override
                                        public void onContainerCreated(FbPagePostNotUploaded fbPagePostNotUploaded) {

                                            fbPostNotUploaded.containerId = fbPagePostNotUploaded.containerId;
                                            fbPagePostNotUploaded.previewUrl = fbPagePostNotUploaded.thumbUrl = selectedImagesPath;
                                            Log.e("DownloadFileTask", "onContainer path: " + selectedImagesPath);
                                            FacebookApiDatabase.getRoomDatabase(mContext).fbPagePostNotUploadedDAO().insertAll(fbPagePostNotUploaded);
                                            GlobalBus.getBus().post(new EventClass.StrategyGridAddedToGallery());
                                        }
                                    });
                        }
                    }
            }else{

                String saveStatus = "";
                saveStatus = appManager.saveMediaToPlannFolderAndUpdatedDataBase(mContext, item);
                // The save returns a status string; one containing the no-space message raises
                // memoryWarning for onPostExecute.
                if (saveStatus.contains("No space left on device")) {
                    memoryWarning = true;
                } else if (saveStatus.equalsIgnoreCase("OK")) {
                }

                //To load data from database and upload it to view in grid view if its not already visible
                //in grid view
                if (fromStoryActivity != null && fromStoryActivity.equalsIgnoreCase("YES")) {
                    // Reloads the story or grid data so the newly saved item is picked up.
                    dataHandler.getStoryDataAndUploadData(fromStoryActivity, mContext, mContext);
                } else {
                    dataHandler.getDataAndUploadDataRetrofit(fromStoryActivity, mContext, mContext);
                }

                //To delete the images after copied to app.
                try {
                    // The downloaded copy is deleted only on this local-save path; the Facebook
                    // path keeps it because uploads read from selectedImagesPath. A failed delete
                    // is ignored.
                    File fdelete = new File(selectedImagesPath);
                    fdelete.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Clearing strategyImageName makes later downloads take the default container path
            // unless it is set again.
            dataHandler.strategyImageName = "";
            if (memoryWarning) {
                // Runs on the main thread, where showing a dialog is allowed.
                MemoryWarningAlertDialog memoryWarningAlertDialog = new MemoryWarningAlertDialog();
                memoryWarningAlertDialog.showDialog(mContext, memoryWarning, "Memory Warning",
                        "You might need to free up some space.");
            }
        }
    }

    /**
     * Wraps the single path in a list. With no strategyImageName it creates a story container and
     * uploads through createStoryContainerAndUploadImages. Otherwise it builds a record from
     * dataHandler.strategyFbPagePost, marked fromStrategy, and uploads into that existing
     * container.
     */
    public void uploadImagesToFbServerForStory(String token, String accountId, String image) {

        ArrayList<String> selectedImagesPath = new ArrayList<String>();
        selectedImagesPath.add(image);
        if(selectedImagesPath.size() == 0)
            return;

        if(dataHandler.strategyImageName.equals("")) {

            ArrayList<String> previewUrls = new ArrayList<>();
            previewUrls.addAll(selectedImagesPath);
            AWSMobileClientForUpload awsUploader = new AWSMobileClientForUpload(mContext, accountId);
            awsUploader.createStoryContainerAndUploadImages(mContext, token, accountId, selectedImagesPath);
            return;
        }else{

            FbPagePost post = dataHandler.strategyFbPagePost;
            FbPagePostNotUploaded fbPagePostNotUploaded = new FbPagePostNotUploaded();
            fbPagePostNotUploaded.containerId = dataHandler.strategyImageName + "";
            fbPagePostNotUploaded.previewUrl = post.previewUrl + "";
            fbPagePostNotUploaded.thumbUrl = post.thumbUrl + "";
            fbPagePostNotUploaded.accountId = post.accountId + "";
            fbPagePostNotUploaded.fromStrategy = true;
            fbPagePostNotUploaded.caption = post.caption;
            fbPagePostNotUploaded.url_of_next_media = post.urlOfNextMedia;

            AWSMobileClientForUpload awsUploader = new AWSMobileClientForUpload(mContext, accountId);
            awsUploader.uploadSingleStoryPosts(mContext, fbPagePostNotUploaded.url_of_next_media, accountId, fbPagePostNotUploaded.containerId, selectedImagesPath);
        }
    }
}

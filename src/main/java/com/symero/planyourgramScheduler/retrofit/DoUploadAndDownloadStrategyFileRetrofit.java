/*
 * Synchronises strategy grid rows between the local database, the per-account sequence text files
 * and the server, as a background task whose first string parameter is the account id to download
 * for. Pending rows are uploaded one at a time. For the row at the head of the list, the server's
 * current sequence is fetched and merged into the local text file, then the sequence and the grid
 * data are sent, and the row is marked as on the server and removed. These steps repeat until the
 * list is empty. After that, or when nothing was pending, the server's grid data is downloaded,
 * written into the database and both sequence files, and the StrategyActivity grid is refreshed.
 * Each stage is started from the callback of the one before, and one HashMap carrying the list and
 * keys such as sequenceArray, storySequenceArray and userToDownloadData is passed along the chain;
 * failed calls and non-200 statuses hide the progress bar through DataHandler.
 */
package com.symero.planyourgramScheduler.retrofit;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.StrategyGridData;
import com.symero.planyourgramScheduler.activities.StrategyActivity;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.interfaces.SaveStrategyGridDataListener;
import com.symero.planyourgramScheduler.interfaces.SaveStrategyGridSequencedataListener;
import com.symero.planyourgramScheduler.interfaces.StrategyGridSequenceResponseListener;
import com.symero.planyourgramScheduler.model.SaveSequenceResponseData;
import com.symero.planyourgramScheduler.model.SaveStrategyDataResponse;
import com.symero.planyourgramScheduler.model.StrategyGridDataItem;
import com.symero.planyourgramScheduler.model.StrategyGridSequenceResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker.
 * doInBackground only starts the chain; the remaining steps run in RetrofitMethodCall listener
 * callbacks and in the four nested file tasks.
 */
public class DoUploadAndDownloadStrategyFileRetrofit extends AsyncTask<String, String, String> {
    /**
     * Application object cast to AppManager; it answers the database queries for rows to upload
     * and for whether a grid is already on the server.
     */
    private AppManager appManager;
    private Context context;
    private Activity activity;
    /**
     * Shared singleton used for sequence file paths, for reading and merging those files, and for
     * joining the server's sequence lists into one string.
     */
    private DataHandler dataHandler;
    /**
     * Pixel size of the default display, filled in onPreExecute.
     */
    private int height, width;
    private String instagramId;
    /**
     * Compared with "NO" to choose the save route, mapped through DataHandler.getIsStoryValue to
     * choose which sequence list is merged on upload, and passed to the grid refresh after a
     * download.
     */
    private String fromStoryActivity;
    private ArrayList<String> strategyGridIds;
    /**
     * Each of these four fields holds the last task of its kind that was started; a new instance
     * is made on every use because an AsyncTask can be executed only once.
     */
    private UpdateTextFileOnUpload updateTextFileOnUpload;
    private UpdateStorySequenceTextFileOnUpload updateStorySequenceTextFileOnUpload;
    private UpdateStrategyTextFileOnDownload updateStrategyTextFileOnDownload;
    private UpdateStoryStrategyTextFileOnDownload updateStoryStrategyTextFileOnDownload;

    /**
     * Only stores references; the DataHandler and AppManager are fetched later in onPreExecute, on
     * the UI thread, before doInBackground needs them.
     */
    public DoUploadAndDownloadStrategyFileRetrofit(String fromStoryActivity, String instagramId, Activity activity, Context context) {
        height = 0;
        width = 0;
        this.activity = activity;
        this.context = context;
        this.context = context;
        this.instagramId = instagramId;
        this.instagramId = null;
        this.fromStoryActivity = fromStoryActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Fetched on the UI thread before doInBackground starts, so every later step can use these
        // without looking them up again.
        dataHandler = DataHandler.getInstance();
        // The activity's Application must be an AppManager, otherwise this cast throws before the
        // task starts its work.
        appManager = (AppManager) activity.getApplication();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
    }

    @Override
    protected String doInBackground(String... params) {
        // Only the first parameter is read, as the account id for the download branch; executing
        // with no arguments throws ArrayIndexOutOfBoundsException here.
        startDownDataAndUploadingData(params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Logs only; the upload or download chain started from doInBackground may still be running
        // in callbacks at this point.
        Log.d("TEST : ", "uploaded and download finish");
    }

    /**
     * Picks the branch once per task run: the upload loop if anything is pending, otherwise the
     * download straight away.
     */
    private void startDownDataAndUploadingData(String instagram_Id) {

        // Rows waiting for upload are read first, because the download is only started once none
        // remain.
        ArrayList<StrategyGridData> arrayListOfUploadableStrategyGridData = appManager.getAllStrategyGridDataFromDBToUploadOnServer(context);
        if (arrayListOfUploadableStrategyGridData.size() > 0) {
            uploadStrategyGridDataOnServer(arrayListOfUploadableStrategyGridData);
        } else {
            // With nothing to upload, the download uses the id passed to execute.
            downloadStrategyDataFromServer(instagram_Id);
        }
    }

    /**
     * Handles one round for the head of the list; later rounds are started from the save
     * callbacks, not by a loop here.
     */
    private void uploadStrategyGridDataOnServer(ArrayList<StrategyGridData> arrayListOfUploadableStrategyGridData) {
        try {
            if (arrayListOfUploadableStrategyGridData.size() > 0) {
                // Checks the database flag for the head row's grid and account, so a row already
                // on the server is skipped instead of being sent again.
                boolean isStrategyGridUploadedOnServer = appManager.getStrategyGridDataUploadedOnServerOrNot(arrayListOfUploadableStrategyGridData.get(0).strategyGridId, arrayListOfUploadableStrategyGridData.get(0).instagramID);
                if (!isStrategyGridUploadedOnServer) {
                    // A new map each round, but it holds the same list object, so rows removed
                    // later in the chain are gone from this list too.
                    HashMap<String, Object> resultHashmap = new HashMap<String, Object>();
                    resultHashmap.put("arrayListOfUploadableStrategyGridData", arrayListOfUploadableStrategyGridData);
                    Log.d("if Uploading data ", "on server TEST ");
                    // The server's sequence is fetched for the head row's account, not for the id
                    // given to doInBackground; "NA" is passed as the isStory argument.
                    getStrategySequenceDataFromServerOnUpload(arrayListOfUploadableStrategyGridData.get(0).instagramID, "NA", resultHashmap);
                } else {
                    // Removes the skipped head row and keeps its account id; the next row, if any,
                    // goes straight to the sequence fetch without repeating the on-server check.
                    String loginInstagramIdfromArrayList = arrayListOfUploadableStrategyGridData.remove(0).instagramID;
                    // If the skipped row was the last one, the download is started with that
                    // row's account.
                    if (arrayListOfUploadableStrategyGridData.size() > 0) {
                        HashMap<String, Object> resultHashmap = new HashMap<String, Object>();
                        resultHashmap.put("arrayListOfUploadableStrategyGridData", arrayListOfUploadableStrategyGridData);
                        Log.d("else Uploading data ", "on server TEST ");
                        getStrategySequenceDataFromServerOnUpload(arrayListOfUploadableStrategyGridData.get(0).instagramID, "NA", resultHashmap);
                    } else {
                        downloadStrategyDataFromServer(loginInstagramIdfromArrayList);
                    }
                }

            }
        } catch (Exception e) {
            // An exception here is only printed; no later step of the chain is started.
            e.printStackTrace();
        }
    }

    /**
     * Entered after the last upload round, after skipping the last pending row, or directly when
     * nothing was pending.
     */
    public void downloadStrategyDataFromServer(String loginInstagramID) {
        try {
            // Pending user uploads must finish before strategy data is downloaded
            if (appManager.getAllDataFromDBToUploadOnServer(context).size() != 0) {
                return;
            }
            String url;
            // A null or empty id cannot be downloaded, so the progress bar is hidden and the chain
            // stops here.
            if (loginInstagramID != null && !loginInstagramID.equalsIgnoreCase("")) {
                url = "https://api.example/api-v3/StrategyGrid/GetStrategyGrid";
                // userToDownloadData names the account that both download file tasks read back as
                // a string; url is removed from the map again once a 200 reply with data arrives.
                HashMap<String, Object> resultHashmap = new HashMap<String, Object>();
                resultHashmap.put("userToDownloadData", loginInstagramID);
                resultHashmap.put("url", url);
                // The download always asks with "NA" as the isStory argument; the strategy and
                // story sequences come back together in one packet.
                saveStrategyDataFromServerOnDownload(loginInstagramID, "NA", resultHashmap);
            } else {
                DataHandler.hideStartegyProgressBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of each upload round: fetches the account's current sequences from the server so
     * the local file is merged with them before anything is sent.
     */
    public void getStrategySequenceDataFromServerOnUpload(final String instagramID, String isStory, final HashMap<String, Object> resultHashmap) {
        RetrofitMethodCall.getStrategyGridSequencedataFromServer(instagramID, isStory, resultHashmap, new StrategyGridSequenceResponseListener() {

            @Override
            public void successStrategyGridSequenceResponse(Response<StrategyGridSequenceResponse> response, HashMap<String, Object> resultHashmap) {
                // Only a body with status "200" continues; a null body or another status hides the
                // progress bar, and a null data packet stops the chain without hiding it.
                if (response.body() != null && response.body().getStatusCode().equalsIgnoreCase("200")) {
                    try {
                        DataBaseOperations dbo = DataBaseOperations.getInstance(context);
                        com.symero.planyourgramScheduler.model.StrategyGridData strategyGridDataPacket = response.body().getDataPacket();
                        if (strategyGridDataPacket != null) {
                            List<String> strategyGridSequenceArray = strategyGridDataPacket.getStrategyGridSequenceArray();
                            List<String> storiesGridSequenceArray = strategyGridDataPacket.getStoriesGridSequenceArray();
                            String strategySequence;
                            // A mapped value of "1" picks the stories list and any other value the
                            // strategy list, so one task run only ever merges one of the two
                            // files.
                            if (DataHandler.getIsStoryValue(fromStoryActivity).equalsIgnoreCase("1")) {
                                strategySequence = dataHandler.getCommonSeperatedString(storiesGridSequenceArray);
                            } else {
                                strategySequence = dataHandler.getCommonSeperatedString(strategyGridSequenceArray);
                            }
                            Log.d("Sequence Array : ", " TEST : " + strategySequence);
                            // Drops any raw response text stored under responseString before the
                            // map is handed on to the file and save steps.
                            resultHashmap.remove("responseString");
                            // Concatenating with "" turns a null joined string into the four
                            // letters "null", so the file task's toString call on this key never
                            // meets a null.
                            resultHashmap.put("sequenceArray", "" + strategySequence);

                            if (DataHandler.getIsStoryValue(fromStoryActivity).equalsIgnoreCase("1")) {
                                updateStorySequenceTextFileOnUpload = new UpdateStorySequenceTextFileOnUpload();
                                // The file is merged on the thread pool; that task's onPostExecute
                                // then calls saveStrategySequenceAndGridDataToServer, so the
                                // sequence is sent only after the local file has been updated.
                                updateStorySequenceTextFileOnUpload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultHashmap);//Update file
                            } else {
                                updateTextFileOnUpload = new UpdateTextFileOnUpload();
                                updateTextFileOnUpload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultHashmap);//Update file
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    DataHandler.hideStartegyProgressBar();
                }
            }

            @Override
            public void failedStrategyGridSequenceResponse(String message, HashMap<String, Object> resultHashmap) {
                DataHandler.hideStartegyProgressBar();
            }
        });
    }

    /**
     * Second and third upload steps: saves the sequence, then the grid data, then marks and
     * removes the head row and starts either the next round or the download.
     */
    public void saveStrategySequenceAndGridDataToServer(String fromStoryActivity, HashMap<String, Object> resultHashmap) {

        // A value equal to "NO", ignoring case, saves through the strategy sequence call; every
        // other value uses the story sequence call, which also takes the activity.
        if (fromStoryActivity.equalsIgnoreCase("NO")) {
            try {
                RetrofitMethodCall.saveStrategyGridSequencedataToServer(context, resultHashmap, new SaveStrategyGridSequencedataListener() {
                    @Override
                    public void successSaveStrategyGridSequencedata(Response<SaveSequenceResponseData> response, HashMap<String, Object> resultHashmap) {
                        SaveSequenceResponseData saveSequenceResponseData = response.body();
                        Log.d("TEST response code 1 : ", " TEST : " + (saveSequenceResponseData != null ? saveSequenceResponseData.getStatusCode() : null));
                        // A null body ends the chain without touching the progress bar; a body
                        // with a non-200 status hides it.
                        if (saveSequenceResponseData != null) {
                            if (saveSequenceResponseData.getStatusCode().equalsIgnoreCase("200")) {
                                // Grid data is uploaded only after the sequence save returned 200,
                                // with the same map passed on.
                                RetrofitMethodCall.uploadStrategyDataToServer(resultHashmap, new SaveStrategyGridDataListener() {
                                    @Override
                                    public void successSaveStrategyGridData(Response<SaveStrategyDataResponse> response, HashMap<String, Object> resultHashmap) {
                                        SaveStrategyDataResponse saveStrategyDataResponse = response.body();
                                        Log.d("TEST response code 2 : ", " TEST : " + (saveStrategyDataResponse != null ? saveStrategyDataResponse.getStatusCode() : null));
                                        if (saveStrategyDataResponse != null && saveStrategyDataResponse.getStatusCode().equalsIgnoreCase("200")) {
                                            // Unchecked cast; the list is the one stored under
                                            // this key by uploadStrategyGridDataOnServer, shared
                                            // by every round.
                                            ArrayList<StrategyGridData> arrayListOfUploadableStrategyGridData = (ArrayList<StrategyGridData>) resultHashmap.get("arrayListOfUploadableStrategyGridData");
                                            if (arrayListOfUploadableStrategyGridData.size() > 0) {

                                                try {
                                                    DataBaseOperations dbo = DataBaseOperations.getInstance(context);
                                                    StrategyGridData strategyGridData = arrayListOfUploadableStrategyGridData.get(0);
                                                    // The in-memory row is marked before it is written
                                                    // back, so the database copy reports it as on the
                                                    // server and the check in
                                                    // uploadStrategyGridDataOnServer will skip it.
                                                    strategyGridData.isOnServer = "yes";
                                                    Log.d("update query : ", " TEST : " + strategyGridData.strategyName);
                                                    // A failed database write is only printed; the row
                                                    // is still removed below and the chain goes on.
                                                    dbo.updateASingleRow_OfStrategyGridInformation(dbo, strategyGridData);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // The account is read before the head row is
                                                // removed, because the download after the last row
                                                // needs it. Example: with pending rows for accounts
                                                // a, a and b, three rounds upload them and the
                                                // download then runs for b.
                                                String loginInstagramIdfromArrayList = arrayListOfUploadableStrategyGridData.get(0).instagramID;
                                                arrayListOfUploadableStrategyGridData.remove(0);
                                                if (arrayListOfUploadableStrategyGridData.size() == 0) {
                                                    arrayListOfUploadableStrategyGridData.clear();
                                                    Log.d("Download : ", "Called");
                                                    // The download runs right after the last row is
                                                    // saved, with that row's account rather than the id
                                                    // passed to execute.
                                                    downloadStrategyDataFromServer(loginInstagramIdfromArrayList);
                                                } else {
                                                    Log.d("Again upload : ", "Called");
                                                    // Next round: the shortened list goes back through
                                                    // the on-server check and a new sequence fetch for
                                                    // its new head row.
                                                    uploadStrategyGridDataOnServer(arrayListOfUploadableStrategyGridData);
                                                }
                                            }

                                        } else {
                                            // A null body or a non-200 status on the grid upload
                                            // hides the progress bar and leaves the head row
                                            // unmarked in the database.
                                            DataHandler.hideStartegyProgressBar();
                                        }
                                    }

                                    @Override
                                    public void failedSaveStrategyGridData(String message, HashMap<String, Object> resultHashmap) {
                                        DataHandler.hideStartegyProgressBar();
                                    }
                                });


                            } else {
                                DataHandler.hideStartegyProgressBar();
                            }
                        }
                    }

                    @Override
                    public void failedSaveStrategyGridSequencedata(String message, HashMap<String, Object> resultHashmap) {
                        DataHandler.hideStartegyProgressBar();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Story route: the same sequence-then-grid order as above, with an extra refresh
                // of the StrategyActivity grid after each row is marked.
                RetrofitMethodCall.saveStoryStrategyGridSequencedataToServer(activity, context, resultHashmap, new SaveStrategyGridSequencedataListener() {
                    @Override
                    public void successSaveStrategyGridSequencedata(Response<SaveSequenceResponseData> response, HashMap<String, Object> resultHashmap) {
                        SaveSequenceResponseData saveSequenceResponseData = response.body();
                        Log.d("TEST response code 1 : ", " TEST : " + (saveSequenceResponseData != null ? saveSequenceResponseData.getStatusCode() : null));
                        if (saveSequenceResponseData != null) {
                            if (saveSequenceResponseData.getStatusCode().equalsIgnoreCase("200")) {
                                RetrofitMethodCall.uploadStrategyDataToServer(resultHashmap, new SaveStrategyGridDataListener() {
                                    @Override
                                    public void successSaveStrategyGridData(Response<SaveStrategyDataResponse> response, HashMap<String, Object> resultHashmap) {
                                        SaveStrategyDataResponse saveStrategyDataResponse = response.body();
                                        // Placeholder with empty fields, replaced by the head row
                                        // below; if that lookup throws, the refresh call receives
                                        // these empty values.
                                        StrategyGridData strategyGridData = new StrategyGridData("", "", "", "", "", "", "", "");
                                        Log.d("TEST response code 2 : ", " TEST : " + (saveStrategyDataResponse != null ? saveStrategyDataResponse.getStatusCode() : null));
                                        if (saveStrategyDataResponse != null && saveStrategyDataResponse.getStatusCode().equalsIgnoreCase("200")) {
                                            ArrayList<StrategyGridData> arrayListOfUploadableStrategyGridData = (ArrayList<StrategyGridData>) resultHashmap.get("arrayListOfUploadableStrategyGridData");
                                            if (arrayListOfUploadableStrategyGridData.size() > 0) {

                                                try {
                                                    DataBaseOperations dbo = DataBaseOperations.getInstance(context);
                                                    strategyGridData = arrayListOfUploadableStrategyGridData.get(0);
                                                    strategyGridData.isOnServer = "yes";
                                                    Log.d("update query : ", " TEST : " + strategyGridData.strategyName);
                                                    dbo.updateASingleRow_OfStrategyGridInformation(dbo, strategyGridData);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // The cast requires the task to have been built with
                                                // a StrategyActivity; any other activity throws
                                                // ClassCastException, which is caught and only
                                                // printed, so the chain still continues.
                                                try {
                                                    ((StrategyActivity) activity).reFreshGridData(context, strategyGridData.instagramID, strategyGridData.isStory);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                String loginInstagramIdfromArrayList = arrayListOfUploadableStrategyGridData.get(0).instagramID;
                                                arrayListOfUploadableStrategyGridData.remove(0);
                                                if (arrayListOfUploadableStrategyGridData.size() == 0) {
                                                    arrayListOfUploadableStrategyGridData.clear();
                                                    Log.d("Download : ", "Called");
                                                    downloadStrategyDataFromServer(loginInstagramIdfromArrayList);
                                                } else {
                                                    Log.d("Again upload : ", "Called");
                                                    uploadStrategyGridDataOnServer(arrayListOfUploadableStrategyGridData);
                                                }
                                            }

                                        } else {
                                            DataHandler.hideStartegyProgressBar();
                                        }
                                    }

                                    @Override
                                    public void failedSaveStrategyGridData(String message, HashMap<String, Object> resultHashmap) {
                                        DataHandler.hideStartegyProgressBar();
                                    }
                                });


                            } else {
                                DataHandler.hideStartegyProgressBar();
                            }
                        }
                    }

                    @Override
                    public void failedSaveStrategyGridSequencedata(String message, HashMap<String, Object> resultHashmap) {
                        DataHandler.hideStartegyProgressBar();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the server's grid data and both sequences for one account, merges each sequence into
     * its local text file on the thread pool, applies every grid item to the database, then
     * refreshes the activity and hides the progress bar on the UI thread.
     */
    public void saveStrategyDataFromServerOnDownload(final String loginInstagramID, String isStory, final HashMap<String, Object> resultHashmap) {
        RetrofitMethodCall.getStrategyGridSequencedataFromServer(loginInstagramID, isStory, resultHashmap, new StrategyGridSequenceResponseListener() {

            @Override
            public void successStrategyGridSequenceResponse(Response<StrategyGridSequenceResponse> response, HashMap<String, Object> resultHashmap) {
                // A null body or a status other than "200" only hides the progress bar.
                if (response.body() != null && response.body().getStatusCode().equalsIgnoreCase("200")) {
                    try {
                        DataBaseOperations dbo = DataBaseOperations.getInstance(context);
                        com.symero.planyourgramScheduler.model.StrategyGridData strategyGridDataPacket = response.body().getDataPacket();
                        if (strategyGridDataPacket != null) {
                            // Both keys are removed before either file task receives the map, so
                            // the tasks only see the account id and the sequences.
                            resultHashmap.remove("responseString");
                            resultHashmap.remove("url");
                            try {
                                List<String> strategyGridSequenceArray = strategyGridDataPacket.getStrategyGridSequenceArray();
                                // Joined by DataHandler into one string; a null result is stored
                                // as "null" by the concatenation below.
                                String strategySequence = dataHandler.getCommonSeperatedString(strategyGridSequenceArray);
                                resultHashmap.put("sequenceArray", "" + strategySequence);
                                // A new task object each time, since an AsyncTask instance can
                                // only be executed once.
                                updateStrategyTextFileOnDownload = new UpdateStrategyTextFileOnDownload();
                                updateStrategyTextFileOnDownload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultHashmap);//Update file
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                List<String> storiesGridSequenceArray = strategyGridDataPacket.getStoriesGridSequenceArray();
                                String storyStrategySequence = dataHandler.getCommonSeperatedString(storiesGridSequenceArray);
                                // Put into the map before the story task starts, so its
                                // doInBackground finds the key; the strategy task, already queued,
                                // reads only sequenceArray.
                                resultHashmap.put("storySequenceArray", "" + storyStrategySequence);
                                updateStoryStrategyTextFileOnDownload = new UpdateStoryStrategyTextFileOnDownload();
                                // Each sequence sits in its own try, so a failure in one still
                                // lets the other file and the database steps run.
                                updateStoryStrategyTextFileOnDownload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultHashmap);//Update file
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // executeOnExecutor returns at once, so the file tasks may still be
                            // running while this loop writes the database; the loop does not wait
                            // for them.
                            List<StrategyGridDataItem> strategyGridDataItems = strategyGridDataPacket.getGridData();
                            for (StrategyGridDataItem strategyGridDataItem : strategyGridDataItems) {

                                String instagramID = strategyGridDataItem.getLinkedInstagramId();
                                String strategyID = strategyGridDataItem.getStrategyId();
                                String strategyGridId = strategyGridDataItem.getGridId();
                                String strategyName = strategyGridDataItem.getStrategyName();
                                // Stored names are the result of ImageItem.decodeBase on the
                                // server value, not the raw value itself.
                                strategyName = ImageItem.decodeBase(strategyName);
                                String representativeColor = strategyGridDataItem.getStrategyColor();
                                String isDeleted = strategyGridDataItem.getIsDeleted();
                                String isStory = strategyGridDataItem.getIsStory();
                                StrategyGridData strategyGridData = new StrategyGridData(instagramID, strategyID, strategyGridId, strategyName, representativeColor, "yes", isStory, isDeleted);
                                // Only isDeleted equal to "0" adds the row; any other value, such
                                // as "1", deletes the local grid with that id and story flag. A
                                // null isDeleted throws, which skips the remaining items and the
                                // refresh but still hides the progress bar in the catch below.
                                if (isDeleted.equalsIgnoreCase("0")) {
                                    dbo.addInUserStrategyGridTable(dbo, context, strategyGridData);
                                } else {
                                    dbo.deleteSingleUserStrategyGridFromDB(dbo, strategyGridId, isStory);
                                }
                            }
                            // The grid refresh and the progress bar touch views, so they are
                            // posted to the UI thread from the callback.
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    // Refreshes with the login account and the task's
                                    // fromStoryActivity flag, not with the story flag of each
                                    // downloaded item.
                                    try {
                                        ((StrategyActivity) activity).reFreshGridData(context, loginInstagramID, fromStoryActivity);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    DataHandler.hideStartegyProgressBar();
                                }
                            });
                        } else {
                            DataHandler.hideStartegyProgressBar();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in the database loop or before it, such as a null grid
                        // list, ends up here and still hides the bar.
                        DataHandler.hideStartegyProgressBar();
                    }
                } else {
                    DataHandler.hideStartegyProgressBar();
                }
            }

            @Override
            public void failedStrategyGridSequenceResponse(String message, HashMap<String, Object> resultHashmap) {
                DataHandler.hideStartegyProgressBar();
            }
        });
    }

    /**
     * Same download work as saveStrategyDataFromServerOnDownload, except the database is written
     * before the sequence files are queued. A non-"200" status, an exception or a failed call
     * hides the progress bar.
     */
    public void saveStrategySequenceAndDataFromServerOnDownload(final String instagramID, String isStory, final HashMap<String, Object> resultHashmap) {
        RetrofitMethodCall.getStrategyGridSequencedataFromServer(instagramID, isStory, resultHashmap, new StrategyGridSequenceResponseListener() {

            @Override
            public void successStrategyGridSequenceResponse(Response<StrategyGridSequenceResponse> response, HashMap<String, Object> resultHashmap) {
                // Body and status are checked in two steps; a null body and a non-200 status both
                // hide the progress bar.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equalsIgnoreCase("200")) {
                        try {
                            DataBaseOperations dbo = DataBaseOperations.getInstance(context);
                            com.symero.planyourgramScheduler.model.StrategyGridData strategyGridDataPacket = response.body().getDataPacket();
                            if (strategyGridDataPacket != null) {
                                List<StrategyGridDataItem> strategyGridDataItems = strategyGridDataPacket.getGridData();
                                for (StrategyGridDataItem strategyGridDataItem : strategyGridDataItems) {

                                    // These locals, like isStory below, shadow the enclosing
                                    // method's parameters only inside the loop body.
                                    String instagramID = strategyGridDataItem.getLinkedInstagramId();
                                    String strategyID = strategyGridDataItem.getStrategyId();
                                    String strategyGridId = strategyGridDataItem.getGridId();
                                    String strategyName = strategyGridDataItem.getStrategyName();
                                    strategyName = ImageItem.decodeBase(strategyName);
                                    Log.d("Startegy name", " ON download : " + strategyName);
                                    String representativeColor = strategyGridDataItem.getStrategyColor();
                                    String isDeleted = strategyGridDataItem.getIsDeleted();
                                    String isStory = strategyGridDataItem.getIsStory();
                                    StrategyGridData strategyGridData = new StrategyGridData(instagramID, strategyID, strategyGridId, strategyName, representativeColor, "yes", isStory, isDeleted);
                                    if (isDeleted.equalsIgnoreCase("0")) {
                                        dbo.addInUserStrategyGridTable(dbo, context, strategyGridData);
                                    } else {
                                        dbo.deleteSingleUserStrategyGridFromDB(dbo, strategyGridId, isStory);
                                    }
                                }
                                List<String> strategyGridSequenceArray = strategyGridDataPacket.getStrategyGridSequenceArray();
                                List<String> storiesGridSequenceArray = strategyGridDataPacket.getStoriesGridSequenceArray();
                                String strategySequence = dataHandler.getCommonSeperatedString(strategyGridSequenceArray);
                                // Both lists are joined before either file task is queued, so a
                                // failure in either join skips both file tasks and the refresh,
                                // and the catch hides the progress bar.
                                String storyStrategySequence = dataHandler.getCommonSeperatedString(storiesGridSequenceArray);
                                resultHashmap.remove("responseString");
                                resultHashmap.remove("url");
                                resultHashmap.put("sequenceArray", "" + strategySequence);
                                updateStrategyTextFileOnDownload = new UpdateStrategyTextFileOnDownload();
                                updateStrategyTextFileOnDownload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultHashmap);//Update file
                                resultHashmap.put("storySequenceArray", "" + storyStrategySequence);
                                updateStoryStrategyTextFileOnDownload = new UpdateStoryStrategyTextFileOnDownload();
                                updateStoryStrategyTextFileOnDownload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultHashmap);//Update file


                                // The instagramID used in this Runnable is the method parameter,
                                // because the loop's own variable is out of scope here.
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            ((StrategyActivity) activity).reFreshGridData(context, instagramID, fromStoryActivity);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        DataHandler.hideStartegyProgressBar();
                                    }
                                });
                            } else {
                                DataHandler.hideStartegyProgressBar();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DataHandler.hideStartegyProgressBar();
                        }
                    } else {
                        DataHandler.hideStartegyProgressBar();
                    }
                } else {
                    DataHandler.hideStartegyProgressBar();
                }
            }

            @Override
            public void failedStrategyGridSequenceResponse(String message, HashMap<String, Object> resultHashmap) {
                DataHandler.hideStartegyProgressBar();
            }
        });
    }

    /**
     * Merges the server's strategy sequence into the local strategy text file of the head row's
     * account, then hands the same map to saveStrategySequenceAndGridDataToServer.
     */
    private class UpdateTextFileOnUpload extends AsyncTask<HashMap<String, Object>, String, HashMap<String, Object>> {

        @Override
        protected HashMap<String, Object> doInBackground(HashMap<String, Object>... params) {

            try {
                String instagramId;
                ArrayList<StrategyGridData> arrayListOfUploadableStrategyGridData = (ArrayList<StrategyGridData>) params[0].get("arrayListOfUploadableStrategyGridData");
                // The account comes from the head row of the shared list, which is the row this
                // upload round is for; an empty list throws and skips the merge.
                instagramId = arrayListOfUploadableStrategyGridData.get(0).instagramID;
                File oldTextFile = null;
                String oldTextFileContent = "";
                try {
                    // new File throws only on a null path; then oldTextFile stays null and the
                    // merge starts from empty old content.
                    oldTextFile = new File(dataHandler.getStrategyLocalTextFilePath(context, instagramId));
                } catch (Exception e) {
                }
                // The File object is not checked for existence; reading the file is left to
                // DataHandler.readFromStrategyFile.
                if (oldTextFile != null) {
                    oldTextFileContent = dataHandler.readFromStrategyFile(context, instagramId);
                    Log.d("oldTextFileContent ", " TEST : " + oldTextFileContent);
                }
                String strategySequenceArray = params[0].get("sequenceArray").toString();
                // Merges the old file content with the server sequence through DataHandler's
                // reverse-checking append; how entries are combined is decided there.
                dataHandler.appendStrategyGridIdForSequenceAfterCheckingInReverse(context, instagramId, oldTextFileContent, strategySequenceArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The map is returned even when the merge threw, so the upload continues in
            // onPostExecute either way.
            return params[0];
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> resultHashmap) {
            super.onPostExecute(resultHashmap);
            Log.d("TEST : ", "file updated");
            // Runs on the UI thread once the file step is done and moves the upload chain on to
            // the save calls.
            saveStrategySequenceAndGridDataToServer(fromStoryActivity, resultHashmap);
        }
    }

    /**
     * Story counterpart of UpdateTextFileOnUpload: the same steps against the story strategy file
     * and its reverse-checking append method.
     */
    private class UpdateStorySequenceTextFileOnUpload extends AsyncTask<HashMap<String, Object>, String, HashMap<String, Object>> {

        @Override
        protected HashMap<String, Object> doInBackground(HashMap<String, Object>... params) {

            try {
                String instagramID;
                ArrayList<StrategyGridData> arrayListOfUploadableStrategyGridData = (ArrayList<StrategyGridData>) params[0].get("arrayListOfUploadableStrategyGridData");
                instagramID = arrayListOfUploadableStrategyGridData.get(0).instagramID;
                File oldTextFile = null;
                String oldTextFileContent = "";
                try {
                    oldTextFile = new File(dataHandler.getStoryStrategyLocalTextFilePath(context, instagramID));
                } catch (Exception e) {
                }
                if (oldTextFile != null) {
                    oldTextFileContent = dataHandler.readFromStoryStrategyFile(context, instagramID);
                }
                String strategySequenceArray = params[0].get("sequenceArray").toString();
                dataHandler.appendStoryStrategyGridIdForSequenceAfterCheckingInReverse(context, instagramID, oldTextFileContent, strategySequenceArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> resultHashmap) {
            super.onPostExecute(resultHashmap);
            Log.d("TEST : ", "file updated");
            saveStrategySequenceAndGridDataToServer(fromStoryActivity, resultHashmap);
        }
    }

    /**
     * Merges the downloaded strategy sequence into the account's local strategy file; this branch
     * ends with the file and starts no further network step.
     */
    private class UpdateStrategyTextFileOnDownload extends AsyncTask<HashMap<String, Object>, String, HashMap<String, Object>> {

        @Override
        protected HashMap<String, Object> doInBackground(HashMap<String, Object>... params) {

            try {
                String instagramId;
                // The account is the one stored by downloadStrategyDataFromServer, since downloads
                // carry no list of rows.
                instagramId = params[0].get("userToDownloadData").toString();
                File oldTextFile = null;
                String oldTextFileContent = "";
                try {
                    oldTextFile = new File(dataHandler.getStrategyLocalTextFilePath(context, instagramId));
                } catch (Exception e) {
                }
                if (oldTextFile != null) {
                    oldTextFileContent = dataHandler.readFromStrategyFile(context, instagramId);
                }
                String strategySequenceArray = params[0].get("sequenceArray").toString();
                // Uses the plain after-check append rather than the reverse-checking one used on
                // upload.
                dataHandler.appendStrategyGridIdForSequenceAfterCheck(context, instagramId, oldTextFileContent, strategySequenceArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> resultHashmap) {
            super.onPostExecute(resultHashmap);
            Log.d("TEST : ", "file updated");
            // Removing the key after the write keeps the shared map from carrying a stale
            // sequence; the story task reads storySequenceArray, so it is not affected.
            resultHashmap.remove("sequenceArray");
        }
    }

    /**
     * Story counterpart of UpdateStrategyTextFileOnDownload, reading storySequenceArray and
     * writing the story strategy file.
     */
    private class UpdateStoryStrategyTextFileOnDownload extends AsyncTask<HashMap<String, Object>, String, HashMap<String, Object>> {

        @Override
        protected HashMap<String, Object> doInBackground(HashMap<String, Object>... params) {

            try {
                String instagramId;
                instagramId = params[0].get("userToDownloadData").toString();
                File oldTextFile = null;
                String oldTextFileContent = "";
                try {
                    oldTextFile = new File(dataHandler.getStoryStrategyLocalTextFilePath(context, instagramId));
                } catch (Exception e) {
                }
                if (oldTextFile != null) {
                    oldTextFileContent = dataHandler.readFromStoryStrategyFile(context, instagramId);
                }
                // Both download methods put this key into the map before executing this task, so
                // it is present when doInBackground runs.
                String strategySequenceArray = params[0].get("storySequenceArray").toString();
                // Uses the story after-check append, the download counterpart of the
                // reverse-checking story append used on upload.
                dataHandler.appendStrategyStoryGridIdForSequenceAfterCheck(context, instagramId, oldTextFileContent, strategySequenceArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> resultHashmap) {
            super.onPostExecute(resultHashmap);
            Log.d("TEST : ", "file updated");
            // Removes the story sequence from the shared map once the file is written. The
            // strategy task reads a different key.
            resultHashmap.remove("storySequenceArray");
        }
    }

}

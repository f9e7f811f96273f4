/*
 * Base activity that records the newest instance in a static field and, on resume, may start a
 * full data refresh. The refresh runs only when the application reports it was in the background,
 * an API call is due, the schedule table exists, nothing is waiting to upload, and no camera load
 * is running. Each pause starts the application's transition timer and each resume stops it, so
 * the background flag is read before this resume stops the timer.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.asyncTask.DoDownloadAllData;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

public class BaseActivity extends AppCompatActivity {
    private DataHandler dataHandler;
    private DoDownloadAllData doDownloadAllData;

    /**
     * Static and overwritten by each onCreate, so it points to whichever subclass instance was
     * created last, even after that activity is destroyed.
     */
    public static Activity baseActiviyInstance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // This overload is called by the platform only for activities that use persistable state,
        // so the plain overload below sets the same field for all other cases.
        baseActiviyInstance = BaseActivity.this;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActiviyInstance = BaseActivity.this;
    }

    @Override
    public void onResume() {
        super.onResume();
        dataHandler = DataHandler.getInstance();

        // The checks are nested so that each costlier step, such as querying the database for
        // pending uploads, runs only after the cheaper conditions pass.
        if (((AppManager) getApplication()).wasInBackground) {
            if (dataHandler.shoulAPICall(getApplicationContext(), BaseActivity.this)) {
                if (dataHandler.checkIfScheduleTableExistsOrNot(getApplicationContext())) {
                    // only refresh when nothing is still waiting to be uploaded
                    if (((AppManager) getApplication()).getAllDataFromDBToUploadOnServer(getApplicationContext()).size() == 0) {

                        // A static flag on DataHandler that skips the refresh while camera data is
                        // still loading.
                        if(!DataHandler.isDataLoadingFromCamera) {
                            Log.d("Download act ", " downloading start TEST :");
                            try {
                                // Any exception from the refresh is caught and discarded, so
                                // onResume still reaches the timer stop below.
                                dataHandler.getDataAndUploadDataAndHashtagsRetrofit("NO", BaseActivity.this, getApplicationContext(), ((AppManager) getApplication()).getAllUsersInApp());
                            }
                            catch (Exception e){

                            }

                        }

                    }

                }

            }
        }

        ((AppManager) getApplication()).stopActivityTransitionTimer();


    }

    @Override
    public void onPause() {
        // Starts the application's timer on every pause. The next onResume stops it, but only
        // after reading wasInBackground.
        super.onPause();
        ((AppManager) getApplication()).startActivityTransitionTimer();

    }
}

/*
 * Runs a Dropbox search off the main thread and reports on the main thread. It calls onError if a
 * DbxException was stored, otherwise onDataLoaded with the SearchResult.
 */
package com.symero.planyourgramScheduler.dropbox;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.SearchResult;

public class SearchFileTask  extends AsyncTask<String, Void, SearchResult> {

    private final DbxClientV2 mDbxClient;
    private final Callback mCallback;
    private Exception mException;

    public interface Callback {
        void onDataLoaded(SearchResult result);
        void onError(Exception e);
    }

    public SearchFileTask(DbxClientV2 dbxClient, Callback callback) {
        mDbxClient = dbxClient;
        mCallback = callback;
    }

    @Override
    protected void onPostExecute(SearchResult result) {
        super.onPostExecute(result);

        if (mException != null) {
            mCallback.onError(mException);
        } else {
            mCallback.onDataLoaded(result);
        }
    }

    @Override
    protected SearchResult doInBackground(String... params) {
        try {
            // Needs two arguments: params[0] is the folder path to search in and params[1] the
            // query. Only DbxException is caught and stored.
            return mDbxClient.files().search(params[0], params[1]);
        } catch (DbxException e) {
            mException = e;
        }

        return null;
    }
}

package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.symero.planyourgramScheduler.data.source.ServerSetting;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * The check of the two media-existence tasks: GETs the map's "url" (the server's {@code check_file/user/name.ext})
 * and, when the server answers, marks the map's "imageItem" as on the server ("yes") or not ("no", so that the
 * pending uploads take it), in the item and in its table (the schedule's, or the carousel's).
 */
abstract class CheckMediaExistenceTask extends AsyncTask<HashMap<String, Object>, Void, Boolean> {
    protected final Activity activity;
    protected final Context context;
    private ImageItem item;

    CheckMediaExistenceTask(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(HashMap<String, Object>... maps) {
        item = (ImageItem) maps[0].get("imageItem");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ServerSetting.url((String) maps[0].get("url"))).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            String body = DataHandler.getInstance().convertInputStreamToString(connection.getInputStream());
            return body.trim().isEmpty() || "200".equals(new JSONObject(body).optString("statusCode", "200"));
        } catch (Exception e) {
            Log.e("CheckMediaExistence", "" + e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Boolean exists) {
        if (exists == null || item == null) return;
        item.isOnServer = exists ? "yes" : "no";
        keep(DataBaseOperations.getInstance(context), item);
    }

    protected void keep(DataBaseOperations dbo, ImageItem item) {
        dbo.saveMediaAndTextFileInfoInUpdatedTable(dbo, context, item);
    }
}

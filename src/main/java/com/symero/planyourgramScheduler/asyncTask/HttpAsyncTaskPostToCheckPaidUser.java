package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the scheduler server whether the signed-in account is a paid user (absent from the tree; written from its
 * callers, which run it with the {@code plan_user_details} URL after a login): posts the account's id and device,
 * and sets the "IsPremiumForeverUser" flag when the answer's {@code IsPaidUser} is yes, as the device-details call
 * of RetrofitMethodCall does.
 */
public class HttpAsyncTaskPostToCheckPaidUser extends AsyncTask<String, Void, String> {
    private final Activity activity;
    private final Context context;

    public HttpAsyncTaskPostToCheckPaidUser(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("instagram_id", DataHandler.getImageData_Pref(context, "User_UserIGId"));
            body.put("device_id", DataHandler.getAndroidId(context));
            connection = (HttpURLConnection) new URL(com.symero.planyourgramScheduler.data.source.ServerSetting.url(urls[0])).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            return DataHandler.getInstance().convertInputStreamToString(in);
        } catch (Exception e) {
            Log.e("CheckPaidUser", "" + e);
            return "";
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            JSONObject answer = new JSONObject(result);
            JSONArray data = answer.optJSONArray("data");
            JSONObject info = data != null && data.length() > 0 ? data.getJSONObject(0) : answer;
            if ("yes".equalsIgnoreCase(info.optString("IsPaidUser"))) {
                DataHandler.setValue(true, context, "IsPremiumForeverUser");
                DataHandler.setValue(true, context, "IsFreeTrialOver");
            }
        } catch (Exception e) {
            Log.e("CheckPaidUser", "no answer: " + e);
        }
    }
}

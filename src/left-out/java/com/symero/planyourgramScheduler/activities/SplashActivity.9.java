package com.symero.planyourgramScheduler.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.setting.Constant;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut1;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut2;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut3;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut4;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut5;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut6;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut7;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.cookie.Cookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
	private Intent intent;
	private AppManager appManager;
	private DataHandler dataHandler;
	public RelativeLayout progressbar;
	public ImageView mProgress;

	private Uri imageUri;
	private ArrayList<Uri> imageUris;
	private boolean isDataLoading = false;
	private TextView loaderLabel;

	private ImageView add;

	class AsynchSaveImageFromOtherAppsToPlannFolder extends AsyncTask<String, Integer, String> {

		boolean memoryWarning = false;
		int max;
		int index = 0;

		protected void onPreExecute() {
			super.onPreExecute();
			isDataLoading = true;
			dataHandler.isDataLoadingFromCamera = true;
			if (imageUri != null) {
				max = 1;
			} else if (imageUris != null) {
				max = imageUris.size();
			}
			loaderLabel.setText("0%");
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Progress is the count of items saved with "OK" so far, scaled to a percentage; e.g.
			// 3 saved of max 4 gives 75. If neither imageUri nor imageUris was set, max stays 0
			// and this divides by zero.
			int progress = (values[0] * 100) / max;
			loaderLabel.setText(progress + "%");
		}

		@Override
		protected String doInBackground(String... paths) {

			dataHandler.noOfImagesSelected = 0;
			dataHandler.itemsToDelete = 0;

			// When the new items would reach the picture limit, delete old
			// images from the table to make room

			dataHandler.dataBaseMaxCount = appManager.getMaxCountOfUpdateScheduleTable(getApplicationContext());
			// Overflow is the stored count plus the shared items minus the limit; e.g. with a
			// limit of 100, 95 stored and 10 shared gives 5 items to delete. Reaching the limit
			// exactly gives 0, so nothing is deleted.
			if ((dataHandler.dataBaseMaxCount + dataHandler.sharedItemList.size()) >= Constant.LIMIT_PICTURES_NUMBER) {
				dataHandler.itemsToDelete = (dataHandler.dataBaseMaxCount + dataHandler.sharedItemList.size())
						- Constant.LIMIT_PICTURES_NUMBER;
			}

				if (dataHandler.itemsToDelete > 0) {

					// Runs before deletePreviousData so the ids to delete are gathered for the
					// current user first.
					appManager.getIdsToDelete(getApplicationContext(),
							dataHandler.currentUserID);

					dataHandler.deletePreviousData(getApplicationContext(),
							dataHandler.userDataMap
									.get(dataHandler.currentUserID));
				}

			// Walks the shared list from its last item to its first, so items are saved in reverse
			// list order.
			for (int i = (dataHandler.sharedItemList.size() - 1); i >= 0; i--) {

				// Published before the save, so the label shows the count completed before this
				// item and never reaches 100% inside the loop.
				publishProgress(index);

				ImageItem imageItem = new ImageItem();
				imageItem = dataHandler.sharedItemList.get(i);
				// Each item gets a fresh timestamp as its id and is marked as not on the server,
				// without a reminder and not posted.
				imageItem.imageId = dataHandler.getTimeStamp();
				imageItem.userId = DataHandler.getImageData_Pref(
						getApplicationContext(), "User_UserIGId");
				imageItem.isOnServer = "no";
				imageItem.reminder = "false";
				imageItem.posted = "0";

				String imagePath = appManager.saveMediaToPlannFolderAndUpdatedDataBase(getApplicationContext(),
						imageItem);
				// A full disk stops the loop at once; the items already saved stay saved and a
				// warning dialog follows in onPostExecute.
				if (imagePath.contains("No space left on device")) {
					memoryWarning = true;
					break;
				}
				// Only results equal to "OK" advance the progress count; any other result leaves
				// it unchanged and the loop continues.
				if (imagePath.equalsIgnoreCase("OK")) {
					index++;
				}
			}

			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// The temp folder is removed whether or not every item was saved.
			dataHandler.deleteUnUsedFolder(DataHandler
					.getImageData_Pref(getApplicationContext(),
							"PlannTempImagePath"));

			if (getApplicationContext() != null) {
				loaderLabel.setText("100%");
				mProgress.clearAnimation();
				mProgress.setVisibility(View.GONE);
				loaderLabel.setVisibility(View.GONE);
				progressbar.setVisibility(View.GONE);
				isDataLoading = false;
				if (memoryWarning) {
					MemoryWarningAlertDialog memoryWarningDialog = new MemoryWarningAlertDialog();
					memoryWarningDialog.showDialog(SplashActivity.this,
							memoryWarning, "Memory Warning",
							"You might need to free up some space.");
				}
			}
			// Any open grid activity is finished first so that only the new instance, which shows
			// the newly saved items, stays on the stack.
			if (PlanGridActivity.gactivity != null) {
				PlanGridActivity.gactivity.finish();
			}
			Intent intent = new Intent(getApplicationContext(),
					PlanGridActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * Pager for the tutorial: seven fixed pages, and any position out of range falls back to the
	 * first page.
	 */
	public class TutPagerAdapter extends FragmentPagerAdapter {

		public TutPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment;
			switch (i) {

			case 0:
				fragment = new SplashTut1();
				break;

			case 1:
				fragment = new SplashTut2();
				break;

			case 2:
				fragment = new SplashTut3();
				break;

			case 3:
				fragment = new SplashTut4();
				break;

			case 4:
				fragment = new SplashTut5();
				break;

			case 5:
				fragment = new SplashTut6();
				break;

			case 6:
				fragment = new SplashTut7();
				break;
			default:
				fragment = new SplashTut1();
			}

			return fragment;
		}

		@Override
		public int getCount() {
			// Must match the number of cases in getItem.
			return 7;
		}
	}

	/**
	 * To Do Low Priority Tasks
	 * */
	public class DoLowPriorityTasks extends AsyncTask<String, String, String> {

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... paths) {

			doPendingTasks();

			return null;
		}

		protected void onPostExecute(String result) {

			super.onPostExecute(result);

		}

	}

	/**
	 * Class to fetch bucket name
	 * */
	private class AsyncTaskForGettingBucketName extends
			AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... paramVarArgs) {
			// Returns an empty string on a non-200 code or any failure, which onPostExecute then
			// fails to parse as JSON.
			String result = "";

			HttpURLConnection httpCon = null;
			try {
				URL url = new URL(paramVarArgs[0]);
				httpCon = (HttpURLConnection) url.openConnection();

				int code = httpCon.getResponseCode();
				if (code == 200) {
					result = readStream(httpCon.getInputStream());
					Log.v("CatalogClient", result);
				} else {
					Log.v("CatalogClient", "Response code:" + code);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (httpCon != null) {
					httpCon.disconnect();
				}
			}
			return result;
		}

		private String readStream(InputStream is) {
			StringBuffer data = new StringBuffer();
			BufferedReader reader = null;
			try {
				// Lines are joined without separators, which suits a single JSON body.
				reader = new BufferedReader(new InputStreamReader(is));
				String line = null;
				while ((line = reader.readLine()) != null) {
					data.append(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (reader != null){
						reader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return data.toString();
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			Log.d("response", "" + response);

			try {
				JSONObject mainObject = new JSONObject(response);
				String statusCode = mainObject.getString("statusCode");

				// Checks the status code in the body, not the HTTP code, which was already
				// required to be 200 above.
				if (statusCode.equalsIgnoreCase("200")) {

					JSONObject objectData = mainObject.getJSONObject("data");
					String bucketName = objectData.getString("bucket");
					String cloudFrontURL = objectData.getString("cloudfront");
					String queryHash = objectData.getString("query_hash");
					String queryId = objectData.getString("query_id");
					JSONArray cookies = null;
					// A missing or malformed cookies array is ignored, and the remaining fields
					// are still applied.
					try {
						cookies = objectData.getJSONArray("cookies");
						CookieManager cookieManager = CookieManager.getInstance();
						cookieManager.setAcceptCookie(true);
						for (int i = 0; i < cookies.length(); i++) {
							final JSONObject object = cookies.getJSONObject(i);

							// Each getter reads its field from the JSON object on every call and
							// returns null if that field is absent. Ports are empty, and the
							// cookie is never secure, never persistent and never expired.
							Cookie cookie = new Cookie() {

								@Override
								public int getVersion() {
									return 0;
								}

								@Override
								public String getValue() {
									try {
										return object.getString("Value");
									} catch (Exception e) {
										return null;
									}

								}

								@Override
								public String getName() {
									try {
										return object.getString("Name");
									} catch (Exception e) {
										return null;
									}
								}

								@Override
								public String getDomain() {
									try {
										return object.getString("Domain");
									} catch (Exception e) {
										return null;
									}
								}

								@Override
								public String getComment() {
									return null;
								}

								@Override
								public String getCommentURL() {
									return null;
								}

								@Override
								public Date getExpiryDate() {
									return null;
								}

								@Override
								public boolean isPersistent() {
									return false;
								}

								@Override
								public String getPath() {
									try {
										return object.getString("Path");
									} catch (Exception e) {
										return null;
									}

								}

								@Override
								public int[] getPorts() {
									return new int[] {};
								}

								@Override
								public boolean isSecure() {
									return false;
								}

								@Override
								public boolean isExpired(Date arg0) {
									return false;
								}
							};

							Log.d("Cookie name", " TESt : " + cookie.getName());

							// Added to a static list, so the cookies persist for the whole process
							// and accumulate if this task runs more than once.
							DataHandler.cookieArrayList.add(cookie);
						}
					} catch (Exception e) {

					}
					try {
						
						// The stored live version is set to an empty string just before it is read
						// back, so the update popup always gets an empty current version.
						dataHandler.setImageData_Pref(getApplicationContext(),
								"current_live_version", "");
						String currentLive_version = DataHandler
								.getImageData_Pref(getApplicationContext(),
										"current_live_version");
						String app_version = DataHandler.getImageData_Pref(
								getApplicationContext(), "plann_app_version");
						showPopupForAppUpdate(currentLive_version, app_version);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					DataHandler.QUERY_HASH = queryHash;
					DataHandler.QUERY_ID = queryId;

					// Bucket, cloudfront and the server flags are only rewritten when the
					// CloudFront URL differs from the stored one, or when none is stored yet.
					if (DataHandler.getImageData_Pref(getApplicationContext(),
							"cloudfront") != null
							&& DataHandler.getImageData_Pref(
									getApplicationContext(), "cloudfront")
									.equalsIgnoreCase(cloudFrontURL)) {

					} else {
						// The bucket is stored as a path under the S3 host, not as a bare name.
						dataHandler.bucketName = "s3.amazonaws.com/"
								+ bucketName;
						dataHandler.cloudFront = cloudFrontURL;

						Log.d("bucket ", " : " + dataHandler.bucketName);

						dataHandler.setImageData_Pref(
								getApplicationContext(), "bucket",
						        dataHandler.bucketName);
						dataHandler.setImageData_Pref(
								getApplicationContext(), "cloudfront",
								cloudFrontURL);
						// Mark all previously stored images as not on the server
						try {
							DataBaseOperations dataBaseOperations = DataBaseOperations
									.getInstance(getApplicationContext());
							// A new bucket or CDN means earlier uploads no longer count as being
							// on the server, so every row is reset to "no". Any failure here is
							// ignored.
							dataBaseOperations
									.updateIsServerValueForAllPreviousData(
											dataBaseOperations, "no");
						} catch (Exception e) {

						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Bridge for JavaScript in a WebView. sendData only keeps the last value it was passed.
	 */
	public class WebAppInterface {
		Context mContext;
		String data;

		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void sendData(String data) {
			this.data = data;

		}
	}
}

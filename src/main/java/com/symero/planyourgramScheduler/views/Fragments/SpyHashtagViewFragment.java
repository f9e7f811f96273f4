/*
 * Shows up to three sets of hashtags taken from a user's most engaged posts, and lets each set be
 * passed to the hosting activity for saving. onCreateView reads a serialized map of posts and a
 * user ID from the arguments and collects each post's non-empty comma-separated hashtag string
 * into hashTagsArrayList. setHashtagAllView then renders list positions 0 to 2: it splits one
 * string, fills one flow container and wires that set's copy button. gethashtagsFromComments
 * offers a second path: it fetches one post's comments on a background task, appends the owner's
 * tags to the same list, and calls itself on the remaining posts until three sets exist or the
 * posts run out. The save helpers write a category row first and then its hashtags through
 * DataBaseOperations.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.SpyActivity;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FlowLayout;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.views.Adapters.HashtagsViewAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpyHashtagViewFragment extends Fragment {
    private RelativeLayout upgradePopupInHashtagsSection;
    private RelativeLayout noDataInHashTagSection;
    private LinearLayout upgradeNowHashtagView;
    private FlowLayout hashtagSetContainer1, hashtagSetContainer2, hashtagSetContainer3;
    private CustomFontTextView copyBtnAnalytics1, copyBtnAnalytics2, copyBtnAnalytics3;
    private LinearLayout set1_Container, set2_Container, set3_Container;
    private Typeface proximaNovaLight;
    private LayoutInflater layoutInflater;
    private RecyclerView recyclerView;
    private HashtagsViewAdapter hashtagsViewAdapter;
    private CustomFontTextView setNo1, setNo2, setNo3;
    private String userIdd;
    private Bundle bundle;
    /**
     * Hold the tags currently shown in sets 1 to 3. The copy listeners read these fields at click
     * time, so they pass whatever the latest render stored. They start empty, so a read before any
     * render sees zero tags.
     */
    private String[] stringArray1 = new String[0];
    private String[] stringArray2 = new String[0];
    private String[] stringArray3 = new String[0];

    private ArrayList<PostDetails> userMostEngagedPostDetails;
    /**
     * One comma-separated hashtag string per contributing post, in post order. The index decides
     * which of the three slots a string fills. onCreateView and the async task's onPostExecute
     * both append to this list.
     */
    private ArrayList<String> hashTagsArrayList;
    private ClipboardManager mClipBoradManager;
    /**
     * Singleton that supplies timestamp ids, the current user id and the helper that joins tags
     * into a comma-separated string.
     */
    private DataHandler dataHandler;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spy_hashtag_view, container, false);
        dataHandler = DataHandler.getInstance();
        // Loaded once per view creation and reused for every tag TextView built in setHashTags.
        proximaNovaLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Light.otf");
        // Must run before the branches below, which toggle noDataInHashTagSection and fill the set
        // containers.
        initView(view);
        hashTagsArrayList = new ArrayList<>();
        userMostEngagedPostDetails = new ArrayList<>();
        Bundle bundle1 = getArguments();
        // Empty default, so the two gets below return null instead of throwing when the arguments
        // carry no "hashmap" entry.
        HashMap<String, Object> hashMap = new HashMap<>();


        if (bundle1.getSerializable("hashmap") != null) {
            hashMap = (HashMap<String, Object>) bundle1.getSerializable("hashmap");
        }

        userMostEngagedPostDetails = (ArrayList<PostDetails>) hashMap.get("ArrayList");
        userIdd = (String) hashMap.get("UserID");
        // The map is removed after it is read. If onCreateView runs again with the same arguments,
        // it finds no map, the list comes out null, and the no-data panel is shown.
        getArguments().remove("hashmap");

        try {
            // All three else branches end in the same empty state: a null or empty list, and a
            // list whose posts carry no hashtags.
            if (userMostEngagedPostDetails != null && userMostEngagedPostDetails.size()!=0) {
                if (userMostEngagedPostDetails.size() > 0) {
                    for (PostDetails postDetails : userMostEngagedPostDetails) {
                        // Posts with a null or empty hashtagsList are skipped, so list positions
                        // need not match post positions. For posts A("") and B("x,y"), B fills
                        // slot 0.
                        if(postDetails.hashtagsList!=null && !postDetails.hashtagsList.equalsIgnoreCase("")){
                            hashTagsArrayList.add(postDetails.hashtagsList);

                        }
                    }
                    if(hashTagsArrayList.size()>0){
                        for(int i = 0;i<hashTagsArrayList.size();i++){
                            // setHashtagAllView draws only positions 0, 1 and 2. With five tagged
                            // posts, the fourth and fifth strings are kept in the list but never
                            // shown.
                            setHashtagAllView(hashTagsArrayList,i);
                        }

                    }else{
                        // Empty state: stop and hide the loader shared with
                        // SpyFeaturePerformanceAnalyticsFragment, then show the no-data panel.
                        SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.clearAnimation();
                        SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.setVisibility(View.GONE);
                        noDataInHashTagSection.setVisibility(View.VISIBLE);
                    }

                } else {
                    SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.clearAnimation();
                    SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.setVisibility(View.GONE);
                    noDataInHashTagSection.setVisibility(View.VISIBLE);
                }

            } else {
                SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.clearAnimation();
                SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.setVisibility(View.GONE);
                noDataInHashTagSection.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // An exception here is only logged. The upgrade listener below is still wired and the
            // view is still returned.
            e.printStackTrace();
        }

        upgradeNowHashtagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // executePendingTransactions flushes queued commits first, so a fast second tap
                // finds the Store added by the first tap.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // A new Store fragment is added only when none is already in the container.
                fm.executePendingTransactions();
                if (fm.findFragmentByTag("Store") != null) {
                    return;
                }
                FragmentTransaction ft = fm.beginTransaction();
                Store store = new Store();
                // commitAllowingStateLoss lets the commit go ahead even after the activity has
                // saved its state, at the cost that the transaction may not survive a restore.
                ft.add(R.id.bestFragmentMediaCatStoreFragmentContainer, store, "Store")
                        .show(store).commitAllowingStateLoss();
            }
        });

        return view;
    }

    /**
     * on initialization View
     */
    public void initView(View view) {

        // Every view is looked up in the layout inflated by onCreateView. This must finish before
        // any set is rendered or toggled.
        upgradeNowHashtagView = (LinearLayout) view.findViewById(R.id.upgradeNowHashtagView);
        upgradePopupInHashtagsSection = (RelativeLayout) view.findViewById(R.id.upgradePopupInHashtagsSection);
        noDataInHashTagSection = (RelativeLayout) view.findViewById(R.id.noDataInHashTagSection);

        set1_Container = (LinearLayout) view.findViewById(R.id.set1Container);
        set2_Container = (LinearLayout) view.findViewById(R.id.set2Container);
        set3_Container = (LinearLayout) view.findViewById(R.id.set3Container);

        hashtagSetContainer1 = (FlowLayout) view.findViewById(R.id.hashTagsSetsContainer1);
        copyBtnAnalytics1 = (CustomFontTextView) view.findViewById(R.id.copyBtnAnalytics1);

        hashtagSetContainer2 = (FlowLayout) view.findViewById(R.id.hashTagsSetsContainer2);
        copyBtnAnalytics2 = (CustomFontTextView) view.findViewById(R.id.copyBtnAnalytics2);

        hashtagSetContainer3 = (FlowLayout) view.findViewById(R.id.hashTagsSetsContainer3);
        copyBtnAnalytics3 = (CustomFontTextView) view.findViewById(R.id.copyBtnAnalytics3);

    }

    /**
     * Each call hides the shared loader first, so the first rendered set ends the loading state.
     * The position picks the slot. Any value other than 0, 1 or 2 only hides the loader.
     */
    private void setHashtagAllView(ArrayList<String> stringArrayList,int position){
        SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.clearAnimation();
        SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.setVisibility(View.GONE);
        if(position ==0){
            String hastagStringWithComma = stringArrayList.get(position);
            // Splits the string on commas, and a string with no comma becomes a one-element array.
            // For example, "travel,food" gives ["travel","food"] and "travel" gives ["travel"].
            if(hastagStringWithComma.contains(",") ){
                String[] arr = hastagStringWithComma.split(",");
                stringArray1= new String[arr.toString().length()];
                stringArray1 = hastagStringWithComma.split(",");
            }else{
                stringArray1= new String[1];
                stringArray1[0] = hastagStringWithComma;
            }
            setHashTags(stringArray1, hashtagSetContainer1);

            set1_Container.setVisibility(View.VISIBLE);

            // Builds a category item named "SNEAKY PEEK 1", with an id taken from the current
            // timestamp and the current user's id, and hands it with this set's tags to
            // SpyActivity. If the host is another activity, the cast throws, the exception is
            // caught and logged, and the tap does nothing.
            copyBtnAnalytics1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sessionId = dataHandler.getTimeStamp();

                    HashtagItem hashtagItem = new HashtagItem();
                    hashtagItem.hashTagCategoryName ="SNEAKY PEEK 1";
                    hashtagItem.hashTagCatId = sessionId;
                    hashtagItem.userInstaID = dataHandler.currentUserID;
                    hashtagItem.isOnServer ="no";

                    try {
                        ((SpyActivity) getActivity()).setUserNametoChoose(hashtagItem, stringArray1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else if(position ==1){

            // Same steps as slot 0, but fills stringArray2 and container 2, and names the category
            // "SNEAKY PEEK 2".
            String hastagStringWithComma = stringArrayList.get(position);
            if(hastagStringWithComma.contains(",") ){
                String[] arr = hastagStringWithComma.split(",");
                stringArray2= new String[arr.toString().length()];
                stringArray2 = hastagStringWithComma.split(",");
            }else{
                stringArray2= new String[1];
                stringArray2[0] = hastagStringWithComma;
            }
            setHashTags(stringArray2, hashtagSetContainer2);
            set2_Container.setVisibility(View.VISIBLE);
            copyBtnAnalytics2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sessionId = dataHandler.getTimeStamp();
                    HashtagItem hashtagItem = new HashtagItem();
                    hashtagItem.hashTagCategoryName ="SNEAKY PEEK 2";
                    hashtagItem.hashTagCatId = sessionId;
                    hashtagItem.userInstaID = dataHandler.currentUserID;
                    hashtagItem.isOnServer ="no";
                    try {
                        ((SpyActivity) getActivity()).setUserNametoChoose(hashtagItem, stringArray2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else if(position ==2){
            // Same steps as slot 0, but fills stringArray3 and container 3, and names the category
            // "SNEAKY PEEK 3".
            String hastagStringWithComma = stringArrayList.get(position);
            if(hastagStringWithComma.contains(",") ){
                String[] arr = hastagStringWithComma.split(",");
                stringArray3= new String[arr.toString().length()];
                stringArray3 = hastagStringWithComma.split(",");
            }else{
                stringArray3= new String[1];
                stringArray3[0] = hastagStringWithComma;
            }
            setHashTags(stringArray3, hashtagSetContainer3);
            set3_Container.setVisibility(View.VISIBLE);
            copyBtnAnalytics3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sessionId = dataHandler.getTimeStamp();

                    HashtagItem hashtagItem = new HashtagItem();
                    hashtagItem.hashTagCategoryName ="SNEAKY PEEK 3";
                    hashtagItem.hashTagCatId = sessionId;
                    hashtagItem.userInstaID = dataHandler.currentUserID;
                    hashtagItem.isOnServer ="no";
                    try {
                        ((SpyActivity) getActivity()).setUserNametoChoose(hashtagItem, stringArray3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    /**
     * save All HashTag And Category On Save Set Click
     */
    public void saveAllHashTagAndCategoryOnSaveSet(String catId, String catName, String[] selectedHashtagArray, String instaId) {
        // The category row is saved first, and the hashtags are then linked to it through catId.
        // Any exception is logged and stops the rest, so a failed category save also skips the
        // hashtags.
        try {
            DataBaseOperations dataBaseOperations = DataBaseOperations.getInstance(getActivity());
            HashtagItem hashtagItem = new HashtagItem();
            hashtagItem.hashTagCategoryName = catName;
            hashtagItem.hashTagCatId = catId;
            hashtagItem.userInstaID = instaId;
            hashtagItem.isOnServer ="no";
            dataBaseOperations.saveSingleHashTagCategoryInformation(getContext(), dataBaseOperations, hashtagItem);
            addHashTagInDataBase(dataBaseOperations,catId, selectedHashtagArray, instaId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * add hashtags in database
     */
    public void addHashTagInDataBase(DataBaseOperations dataBaseOperations,String catId, String [] selectedHashtagArray, String instaId) {

        // Joins the tags as "#a #b ", then removes spaces and newlines and splits on '#'. For
        // example, ["a b","c"] gives "#a b #c ", then "#ab#c", then ["", "ab", "c"]. The empty
        // first piece is skipped below, and words inside a tag are merged.
        StringBuilder selectedHashtag = new StringBuilder();
        for (int i = 0; i < selectedHashtagArray.length; i++) {
            selectedHashtag.append("#" + selectedHashtagArray[i] + " ");
        }
        // AppManager supplies the current highest hashtag id that is used below.
        AppManager appManager = (AppManager)getActivity().getApplication();
        int hashtagCounter = 0;
        String[] editTextStringArray = selectedHashtag.toString().replaceAll(" ", "").replaceAll("\n", "").split("#");
        for (String eachHashtag : editTextStringArray) {
            // The counter counts only the non-empty hashtags that are saved, and the check runs
            // before each one, so at most max_hashtag_count hashtags are saved.
            if (hashtagCounter >= getResources().getInteger(R.integer.max_hashtag_count)) {
                break;
            }
            eachHashtag = eachHashtag.replaceAll("#", "");
            if (!eachHashtag.trim().equalsIgnoreCase("")) {
                hashtagCounter++;
                // The id is read again for each tag and set one above whatever getHashTagMaxID
                // reports at that moment. For example, a maximum of 41 gives the id "42".
                Integer maxId = new Integer(appManager.getHashTagMaxID(getContext()));
                HashtagItem hashtagItem = new HashtagItem();
                int nextId = maxId+1;
                hashtagItem.hashTagId = nextId+"" ;
                hashtagItem.hashTagCatId = catId;
                hashtagItem.userInstaID = instaId;
                hashtagItem.hashtagText = eachHashtag.trim();
                dataBaseOperations.saveHashTagInHashTagTAble(dataBaseOperations, hashtagItem);
            }
        }
    }

    /**
     * set Hash Tags On Individual Layout
     */
    public void setHashTags(String[] hashTagsToBeSet, FlowLayout hashTagsSetsContainer) {
        // The container is cleared first, so rendering again replaces the old chips instead of
        // adding to them. Each tag inflates R.layout.hashtags and adds the view whose id is
        // hashTagll.
        layoutInflater =   LayoutInflater.from(getActivity());
        hashTagsSetsContainer.removeAllViews();
        try {
            if(hashTagsToBeSet.length!=0) {
                for (int i = 0; i < hashTagsToBeSet.length; i++) {
                    final View childView = layoutInflater.inflate(R.layout.hashtags, null);
                    final LinearLayout linearL = (LinearLayout) childView.findViewById(R.id.hashTagll);
                    final TextView hashTags = (TextView) childView.findViewById(R.id.hashTags);

                    // Padding comes from dimension resources, and the cast to int drops any
                    // fraction.
                    hashTags.setPadding((int) getActivity().getResources().getDimension(R.dimen.hashtag_text_left_padd),
                            (int) getActivity().getResources().getDimension(R.dimen.hashtag_text_top_padd),
                            (int) getActivity().getResources().getDimension(R.dimen.hashtag_text_right_padd),
                            (int) getActivity().getResources().getDimension(R.dimen.hashtag_text_bottom_padd));

                    hashTags.setGravity(Gravity.CENTER);
                    // setGravity replaces the whole value, so the text keeps CENTER_VERTICAL.
                    hashTags.setGravity(Gravity.CENTER_VERTICAL);
                    hashTags.setTypeface(proximaNovaLight);
                    // Empty pieces are inflated but never added, so no bare "#" chip appears. For
                    // example, "a,,b" splits into ["a","","b"] and shows only two chips.
                    if (!hashTagsToBeSet[i].equalsIgnoreCase("")) {
                        hashTags.setText("#" + hashTagsToBeSet[i]);
                        hashTagsSetsContainer.addView(linearL);
                    }

                }
            }
        } catch (Exception e) {
            // An exception stops the loop, and the chips added before it stay in the container.
            e.printStackTrace();
        }
    }



    /**
     * Starts one task, which fetches only the first post in the list. An empty list starts
     * nothing, and the loader is left as it is. The task's onPostExecute removes that post and
     * calls this method again, so the posts are fetched one after another.
     */
    public void gethashtagsFromComments(ArrayList<PostDetails> allMostEngagedPosts) {
        if(allMostEngagedPosts.size()>0)
            new HttpAsyncTaskPostToGetHashtags().execute(allMostEngagedPosts);
    }


    /**
     * Takes the list of posts and returns a map holding the same list under "ArrayList" and the
     * response body under "responseString".
     */
    public class HttpAsyncTaskPostToGetHashtags extends AsyncTask<ArrayList<PostDetails>, Void, HashMap<String, Object>> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected HashMap<String, Object> doInBackground(ArrayList<PostDetails>... params) {
            // Raises the worker thread's priority for the duration of this request.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            HashMap<String, Object> responseObject = new HashMap<>();
            HttpURLConnection urlConnection = null;
            try {
                // The same list object is stored, so onPostExecute can remove the post just
                // handled and pass on the rest.
                responseObject.put("ArrayList", params[0]);
                // The comments endpoint of the Instagram API is called with the first post's
                // postId and accessToken.
                String urlString = String.format("https://api.instagram.com/v1/media/%1$s/comments?access_token=%2$s", params[0].get(0).postId, params[0].get(0).accessToken);
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                int responseCode = urlConnection.getResponseCode();
                // On any status other than 200, the literal "Did not work!" is stored. JSONObject
                // cannot parse it, so onPostExecute falls to its catch branch. On a network
                // exception no "responseString" is stored at all, and the null toString call leads
                // to the same branch.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String responseString;
                    responseString = readStream(urlConnection.getInputStream());
                    responseObject.put("responseString", responseString + "");
                } else {
                    responseObject.put("responseString", "" + "Did not work!");
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return responseObject;
        }

        /**
         * Joins the lines without separators, which leaves the JSON unchanged. On an IOException
         * it returns whatever was read before the failure.
         */
        private String readStream(InputStream is) {
            StringBuffer b = new StringBuffer();
            BufferedReader in = null;
            try {
                in = new BufferedReader(new InputStreamReader(is));
                String inputLine = "";
                while ((inputLine = in.readLine()) != null) {
                    b.append(inputLine);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return b.toString();
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> responseObject) {
            // Runs on the main thread, so it may touch the views and hashTagsArrayList directly.
            super.onPostExecute(responseObject);
            try {
                ArrayList<PostDetails> allPosts = new ArrayList<>();
                PostDetails postDetails1 = new PostDetails();
                JSONObject jsonAll = new JSONObject(responseObject.get("responseString").toString());
                ArrayList<PostDetails> passedPostArray = (ArrayList<PostDetails>) responseObject.get("ArrayList");
                // An empty list means there is nothing to fetch, so the empty state is shown.
                int mostengaged = passedPostArray.size();
                if (mostengaged == 0) {
                    SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.clearAnimation();
                    SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.setVisibility(View.GONE);
                    noDataInHashTagSection.setVisibility(View.VISIBLE);

                } else {
                    PostDetails posts = passedPostArray.get(0);
                    // Starts from the post's existing caption hashtags, and tags found in its
                    // comments are appended to them.
                    String hashTagsList = posts.hashtagsList;
                    String user_id = posts.userId;

                    if (jsonAll.has("data")) {
                        JSONArray array = jsonAll.getJSONArray("data");
                        for (int a = 0; a < array.length(); a++) {
                            JSONObject field = array.getJSONObject(a);
                            // getJSONObject and getString throw if a comment lacks "from", "id" or
                            // "text". That sends control to the catch branch and ends the chain
                            // for the remaining posts.
                            JSONObject jFrom = field.getJSONObject("from");
                            String from_user_id = jFrom.getString("id");
                            String comment_text = field.getString("text");

                            // only the post owner's first comment containing hashtags is used
                            if(from_user_id.equalsIgnoreCase(user_id)) {
                                if (comment_text != null && comment_text.contains("#")) {
                                    // Piece 0 is the text before the first '#' and is skipped.
                                    // Each later piece is cut at its first newline and then at its
                                    // first space. For example, "nice #sun #beach day\n#sea" gives
                                    // "sun", "beach" and "sea".
                                    String[] splittedTags = comment_text.split("#");
                                    for (int allTag = 1; allTag < splittedTags.length; allTag++) {
                                        String tag = splittedTags[allTag];
                                        if (tag.contains("\n")) {
                                            int last = tag.indexOf("\n");
                                            tag = tag.substring(0, last);
                                        }

                                        if (tag.contains(" ")) {
                                            int last = tag.indexOf(" ");
                                            tag = tag.substring(0, last);
                                        }
                                        if (!tag.equalsIgnoreCase("")) {
                                            // Passes the current string and one tag to DataHandler
                                            // and keeps the string it returns.
                                            hashTagsList = dataHandler.saveHashtagsInCommaSepValue(hashTagsList, tag);
                                        }
                                    }
                                    break;
                                }
                            }


                        }
                    }
                    // Each post adds at most one entry, so the list grows by zero or one per
                    // fetch.
                    if (hashTagsList!=null && !hashTagsList.equalsIgnoreCase("")) {
                        hashTagsArrayList.add(hashTagsList);
                    }


                    // Drops the post just handled, so the next call fetches the following one.
                    passedPostArray.remove(0);
                    if (passedPostArray.size() > 0 ){
                        // Stops early once three sets exist. With five posts where the first three
                        // are tagged, the remaining two are cleared and never fetched.
                        if(hashTagsArrayList.size() == 3){
                            passedPostArray.clear();
                            for(int i = 0;i<hashTagsArrayList.size();i++){
                                setHashtagAllView(hashTagsArrayList, i);
                            }
                        }else{
                            // Fewer than three sets and posts still left, so fetch the next post.
                            gethashtagsFromComments(passedPostArray);
                        }
                    } else if (hashTagsArrayList.size()>0){
                        // No posts are left, so render whatever was collected, up to three sets.
                        for (int i = 0; i < hashTagsArrayList.size(); i++) {
                            setHashtagAllView(hashTagsArrayList, i);
                        }
                    } else {
                        SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.clearAnimation();
                        SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.setVisibility(View.GONE);
                        noDataInHashTagSection.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Once the page is left, the view and the shared loader are gone; nothing is shown.
                if (getView() == null || SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader == null) {
                    return;
                }
                // Any failure ends the chain with no further fetch, and the sets collected so far
                // are shown, or else the empty state.
                if (hashTagsArrayList.size() > 0) {
                    for (int i = 0; i < hashTagsArrayList.size(); i++) {
                        setHashtagAllView(hashTagsArrayList, i);
                    }
                } else {
                    SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.clearAnimation();
                    SpyFeaturePerformanceAnalyticsFragment._spy_hashtag_view_imageloader.setVisibility(View.GONE);
                    noDataInHashTagSection.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Left empty, so cancelling the task neither hides the loader nor shows the empty state.
         */
        @Override
        protected void onCancelled() {
        }


    }

}

/*
 * Shows up to three hashtag sets drawn from a user's most engaged posts, and lets the user save
 * any set as a new hashtag category before opening AddHashTags on it. onCreateView reads the post
 * list and user id from the "hashmap" argument, checks analytics access, and starts
 * HttpAsyncTaskPostToGetHashtags, which fetches the comments of the first post in the list. Each
 * finished task merges that post's caption hashtags with those from the owner's first hashtag
 * comment and removes the post. It then either starts another task for the next post or renders
 * the collected sets through setHashtagAllView. The task chain and the copy buttons share the
 * hashTagsArrayList and userIdd fields, and each path that ends loading hides the loader view held
 * statically by PerformanceAnalyticsFragment.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FlowLayout;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;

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

public class HashtagViewFragment extends Fragment {
    /**
     * Panels shown in place of the sets: one when no hashtags can be shown, one when the user
     * lacks analytics access.
     */
    private RelativeLayout noDataInHashTagSection,upgradePopupInHashtagsSection;

    private Typeface proximaNovaLight;
    private DataHandler dataHandler ;

    // hashtag view section
    private LinearLayout set1_Container,set2_Container,set3_Container;
    /**
     * FlowLayouts holding the hashtag chips for sets 1 to 3; a set appears when its container is
     * made visible, and its copy button saves that set.
     */
    private FlowLayout hashtagSetContainer1,hashtagSetContainer2,hashtagSetContainer3;
    private CustomFontTextView copyBtnAnalytics1,copyBtnAnalytics2,copyBtnAnalytics3;
    private LayoutInflater layoutInflater;

    // hashtags from user recent posts
    private ArrayList<String> hashTagsArrayList;
    /**
     * Queue of posts still to scan. The first task receives this same list object, so each task's
     * remove(0) shrinks it in place.
     */
    private ArrayList<PostDetails> userMostEngagedPostDetails;

    /**
     * Reused by goToNextFragment for the AddHashTags arguments; each call replaces it with a new
     * Bundle.
     */
    private Bundle bundle ;
    /**
     * User id read from the arguments and passed with every saved category, saved hashtag and
     * AddHashTags bundle.
     */
    private String userIdd ;
    private LinearLayout upgradeNowHashtagView;

    public HashtagViewFragment() {
        // Required empty public constructor
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hashtag_view, container, false);
        dataHandler = DataHandler.getInstance();
        // Font applied to each hashtag chip in setHashTags.
        proximaNovaLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Light.otf");
        // initView must run before the visibility calls below, which use the panels it looks up.
        initView(rootView);

        hashTagsArrayList = new ArrayList<>();
        userMostEngagedPostDetails = new ArrayList<>();

        HashMap<String,Object> hashMap = new HashMap<>();
        Bundle bundle = getArguments();
        // The arguments must hold "hashmap". When it is absent, the empty map gives a null post
        // list, and size() below throws into the catch, which shows the no-data panel.
        if(bundle.getSerializable("hashmap")!=null) {
            hashMap = (HashMap<String, Object>) bundle.getSerializable("hashmap");
        }
        // "ArrayList" holds the posts to scan and "UserID" the user id; both come back null when
        // the map is empty.
        userMostEngagedPostDetails = (ArrayList<PostDetails>) hashMap.get("ArrayList");
        userIdd = (String) hashMap.get("UserID");
        // Once removed, a later onCreateView on this same instance finds no "hashmap" and so takes
        // the no-data path.
        getArguments().remove("hashmap");

        // Without analytics access no request is made and only the upgrade panel is shown.
        if(dataHandler.shouldUserCanViewAnalytics(getActivity())) {
            try {
                // An empty list shows the no-data panel at once; otherwise loading continues
                // asynchronously and the loader stays visible until a task ends it.
                if (userMostEngagedPostDetails.size() == 0) {
                    PerformanceAnalyticsFragment._hashtag_view_imageloader.clearAnimation();
                    PerformanceAnalyticsFragment._hashtag_view_imageloader.setVisibility(View.GONE);
                    noDataInHashTagSection.setVisibility(View.VISIBLE);
                } else {
                    // get hashtags from comments:
                    gethashtagsFromComments(userMostEngagedPostDetails);
                }
            } catch (Exception e) {
                PerformanceAnalyticsFragment._hashtag_view_imageloader.clearAnimation();
                PerformanceAnalyticsFragment._hashtag_view_imageloader.setVisibility(View.GONE);
                noDataInHashTagSection.setVisibility(View.VISIBLE);
            }
        }else{
            PerformanceAnalyticsFragment._hashtag_view_imageloader.clearAnimation();
            PerformanceAnalyticsFragment._hashtag_view_imageloader.setVisibility(View.GONE);
            upgradePopupInHashtagsSection.setVisibility(View.VISIBLE);
        }
        upgradeNowHashtagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // A new Store fragment is added only when none is already in the container.
                fm.executePendingTransactions();
                if (fm.findFragmentByTag("Store") != null) {
                    return;
                }
                FragmentTransaction ft = fm.beginTransaction();
                Store fragment2 = new Store();
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, in which case the transaction is not kept on restore.
                ft.add(R.id.bestFragmentMediaCatStoreFragmentContainer,fragment2,"Store").show(fragment2).commitAllowingStateLoss();

            }
        });

        return rootView;
    }

    /**
     * Caches the views that the rest of the fragment toggles or fills; it has to run before any of
     * them is used.
     */
    public void initView(View rootView) {

        upgradeNowHashtagView    = (LinearLayout) rootView.findViewById(R.id.upgradeNowHashtagView);
        upgradePopupInHashtagsSection     = (RelativeLayout) rootView.findViewById(R.id.upgradePopupInHashtagsSection);
        noDataInHashTagSection     = (RelativeLayout) rootView.findViewById(R.id.noDataInHashTagSection);

        set1_Container = (LinearLayout)rootView.findViewById(R.id.set1Container);
        set2_Container = (LinearLayout)rootView.findViewById(R.id.set2Container);
        set3_Container = (LinearLayout)rootView.findViewById(R.id.set3Container);

        hashtagSetContainer1    = (FlowLayout) rootView.findViewById(R.id.hashTagsSetsContainer1);
        copyBtnAnalytics1       = (CustomFontTextView) rootView.findViewById(R.id.copyBtnAnalytics1);
        hashtagSetContainer2    = (FlowLayout) rootView.findViewById(R.id.hashTagsSetsContainer2);
        copyBtnAnalytics2       = (CustomFontTextView) rootView.findViewById(R.id.copyBtnAnalytics2);
        hashtagSetContainer3    = (FlowLayout) rootView.findViewById(R.id.hashTagsSetsContainer3);
        copyBtnAnalytics3       = (CustomFontTextView) rootView.findViewById(R.id.copyBtnAnalytics3);

    }
    /**
     * Renders set i (0, 1 or 2) from the comma-separated string at index i and wires its copy
     * button; any other index matches no case and does nothing. The list never holds more than
     * three sets, because onPostExecute stops collecting once the third is added.
     */
    private void setHashtagAllView(ArrayList<String> arraylist,int i) {
        PerformanceAnalyticsFragment._hashtag_view_imageloader.clearAnimation();
        PerformanceAnalyticsFragment._hashtag_view_imageloader.setVisibility(View.GONE);

        switch (i){
            case 0:
                // Example: "sun,sea" gives {"sun","sea"}. The listener keeps this array, so the
                // button saves this set's tags.
                final String[] stringar1 =  arraylist.get(i).split(",");
                setHashTags(stringar1,hashtagSetContainer1);
                set1_Container.setVisibility(View.VISIBLE);

                copyBtnAnalytics1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A new category id is taken from getTimeStamp on each tap, and that one
                        // id is used for the saved category, its hashtags and the AddHashTags
                        // arguments.
                        String mCatId = dataHandler.getTimeStamp();
                        String mCategoryToSelect = "BEST PERFORMING 1";
                        // The category and its tags are written before AddHashTags is opened with
                        // the category's id.
                        saveAllHashTagAndCategoryOnSaveSet(mCatId,mCategoryToSelect,stringar1,userIdd);

                        goToNextFragment(mCatId,mCategoryToSelect,userIdd);

                    }
                });
                break;
            case 1:
                final String[] stringar2 =  arraylist.get(i).split(",");
                setHashTags(stringar2,hashtagSetContainer2);
                set2_Container.setVisibility(View.VISIBLE);

                copyBtnAnalytics2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String mCatId = dataHandler.getTimeStamp();
                        String mCategoryToSelect = "BEST PERFORMING 2";
                        saveAllHashTagAndCategoryOnSaveSet(mCatId,mCategoryToSelect,stringar2,userIdd);

                        goToNextFragment(mCatId,mCategoryToSelect,userIdd);

                    }
                });

                break;
            case 2:

                final String[] stringar3 =  arraylist.get(i).split(",");
                setHashTags(stringar3,hashtagSetContainer3);
                set3_Container.setVisibility(View.VISIBLE);

                copyBtnAnalytics3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String mCatId = dataHandler.getTimeStamp();
                        String mCategoryToSelect = "BEST PERFORMING 3";
                        saveAllHashTagAndCategoryOnSaveSet(mCatId,mCategoryToSelect,stringar3,userIdd);

                        goToNextFragment(mCatId,mCategoryToSelect,userIdd);

                    }
                });

                break;
        }
    }
    /**
     * Opens AddHashTags over the same container used for Store and adds it to the back stack, so
     * back returns here. value is the user id; string concatenation turns a null value into the
     * text "null".
     */
    public void goToNextFragment(String catId, String mCategoryToSelect, String value) {
        bundle = new Bundle();
        bundle.putString("CategoryID",catId);
        bundle.putString("CategoryName",""+mCategoryToSelect);
        bundle.putString("UserInstaId",""+value);
        bundle.putString("PerformanceSection","yes");

        AddHashTags addHashTags = new AddHashTags();
        addHashTags.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.bestFragmentMediaCatStoreFragmentContainer,addHashTags,"AddHashTags").show(addHashTags).commitAllowingStateLoss();
    }
    /****
     *
     * @param mCatId
     * @param mCategoryToSelect
     * @param stringar combined hashtags which need to be saved first on database locally;
     */
    public void saveAllHashTagAndCategoryOnSaveSet(String mCatId, String mCategoryToSelect, String[] stringar, String value) {
        DataBaseOperations dataBaseOperations;
        try {
            // Any failure while getting the database or saving is printed and swallowed, so the
            // tap still goes on to open AddHashTags.
            dataBaseOperations = DataBaseOperations.getInstance(getActivity());

            HashtagItem hashtagItem = new HashtagItem();
            hashtagItem.hashTagCategoryName = mCategoryToSelect;
            hashtagItem.hashTagCatId        = mCatId;
            hashtagItem.userInstaID         = value;
            // New categories are marked as not yet on the server.
            hashtagItem.isOnServer          = "no";

            dataBaseOperations.saveSingleHashTagCategoryInformation(getContext(), dataBaseOperations, hashtagItem);

            // The category row is saved before its hashtags, which are linked to it through
            // mCatId.
            addHashTagInDataBase(dataBaseOperations , mCatId , stringar , value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *
     * @param dataBaseOperations database database object
     * @param mCatId catid to match category id which will be associated with hashtag
     * @param stringar array hashtags which need to save on database table category respect
     */
    public void addHashTagInDataBase(DataBaseOperations dataBaseOperations, String mCatId, String[] stringar, String value) {
        // Joining with "#" and splitting again normalises the tags. Example: {"travel","sun set"}
        // becomes "#travel #sun set ", then "#travel#sunset" once spaces and newlines are removed,
        // and split("#") gives {"", "travel", "sunset"}; the leading empty piece is skipped below.
        StringBuilder stringBuilderFinalCaption = new StringBuilder();

        for (int i = 0; i < stringar.length; i++) {
            stringBuilderFinalCaption.append(("#") + stringar[i]+" ");
        }

        // count counts only the non-empty tags that are saved, so at most max_hashtag_count tags
        // are saved.
        int count = 0;
        AppManager myApplication = (AppManager)getActivity().getApplication();

        String[] hashtags = stringBuilderFinalCaption.toString().replaceAll(" ", "").replaceAll("\n", "").split("#");
        for (String tempHashtag:hashtags) {
            // The limit comes from the max_hashtag_count integer resource and is checked before
            // each piece.
            if (count >= getResources().getInteger(R.integer.max_hashtag_count)) {
                break;
            }
            tempHashtag = tempHashtag.replaceAll("#", "");
            if (!tempHashtag.trim().equalsIgnoreCase("")) {
                count++;
                // Each tag's id is one more than what getHashTagMaxID returns just before that tag
                // is saved.
                int hashId = new Integer(myApplication.getHashTagMaxID(getContext()));

                hashId = hashId +1;

                HashtagItem hashtagItem = new HashtagItem();
                hashtagItem.hashTagId       = ""+hashId;
                hashtagItem.hashTagCatId    = mCatId;
                hashtagItem.userInstaID     = value;
                hashtagItem.hashtagText     = tempHashtag.trim();

                dataBaseOperations.saveHashTagInHashTagTAble(dataBaseOperations, hashtagItem);
            }
        }
    }
    // hashtag view display
    public void setHashTags(String[] hashTagsArray, FlowLayout hashtagContainer) {
        // Does nothing once the fragment is detached, because getActivity() returns null then.
        if(getActivity() != null) {
            layoutInflater = LayoutInflater.from(getActivity());
            // Clearing first makes each call replace the chips rather than add to them.
            hashtagContainer.removeAllViews();
            try {
                if(hashTagsArray.length != 0){
                    for(int i = 0; i<hashTagsArray.length;i++){
                        // Each chip gets a freshly inflated layout, with padding read from
                        // dimension resources and truncated to int.
                        View inflatedLayout = layoutInflater.inflate(R.layout.hashtags, null);
                        LinearLayout all_hashtags = (LinearLayout) inflatedLayout.findViewById(R.id.hashTagll);
                        TextView hashTagTextView = (TextView) inflatedLayout.findViewById(R.id.hashTags);

                        Resources r = getActivity().getResources();
                        float hashtagViewLeftPadding    = r.getDimension(R.dimen.hashtag_text_left_padd);
                        float hashtagViewTopaPadding    = r.getDimension(R.dimen.hashtag_text_top_padd);
                        float hashtagViewRightPadding   = r.getDimension(R.dimen.hashtag_text_right_padd);
                        float hashtagViewBottomPadding  = r.getDimension(R.dimen.hashtag_text_bottom_padd);

                        hashTagTextView.setPadding((int)hashtagViewLeftPadding,(int)hashtagViewTopaPadding,(int)hashtagViewRightPadding,(int)hashtagViewBottomPadding);

                        hashTagTextView.setGravity(Gravity.CENTER);
                        hashTagTextView.setGravity(Gravity.CENTER_VERTICAL);
                        hashTagTextView.setTypeface(proximaNovaLight);
                        // Empty pieces, such as the middle of "a,,b" split on commas, get no chip
                        // and their inflated view is dropped.
                        if (!hashTagsArray[i].equalsIgnoreCase("")) {
                            hashTagTextView.setText("#" + hashTagsArray[i]);
                            hashtagContainer.addView(all_hashtags);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     *
     * @param userMostEngagedPostDetails most engaged post details from which hashtags need to be fetch
     */
    public void gethashtagsFromComments(ArrayList<PostDetails> userMostEngagedPostDetails) {
        // Each call starts one task for the first post in the list; an empty list starts nothing.
        if(userMostEngagedPostDetails.size()>0) {
            new HttpAsyncTaskPostToGetHashtags().execute(userMostEngagedPostDetails);
        }
    }

    /**
     * Fetches the comments of the first post in the given list off the main thread. Back on the
     * main thread it turns them into one hashtag set and decides whether to fetch the next post or
     * show the results.
     */
    public class HttpAsyncTaskPostToGetHashtags extends AsyncTask<ArrayList<PostDetails>, Void, HashMap<String,Object>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onCancelled() {}
        @Override
        protected HashMap<String,Object> doInBackground(ArrayList<PostDetails> ... params) {

            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            // Always holds "ArrayList"; "responseString" is set only when the request completes,
            // holding the body on HTTP 200 or the text "Did not work!" otherwise.
            HashMap<String, Object> results = new HashMap<>();

            HttpURLConnection httpurlconnection = null;
            try {
                results.put("ArrayList", params[0]);

                // Only the first post of the list is requested; the format fills in its post id
                // and access token.
                String url = String.format("https://api.instagram.com/v1/media/%1$s/comments?access_token=%2$s", params[0].get(0).postId,params[0].get(0).accessToken);
                // the access token is kept out of the log
                Log.d("Url : "," TEST : media "+params[0].get(0).postId);

                httpurlconnection = (HttpURLConnection) new URL(url).openConnection();
                int statusCode = httpurlconnection.getResponseCode();
                // 200 represents HTTP OK
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    results.put("responseString", ""+readStream(httpurlconnection.getInputStream()));
                } else {
                    results.put("responseString",""+"" + "Did not work!");
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }  finally {
                if (httpurlconnection != null) {
                    httpurlconnection.disconnect();
                }
            }

            return results;

        }

        /**
         * Reads the stream line by line and joins the lines with no separator; read errors are
         * printed and whatever was read so far is returned.
         */
        private String readStream(InputStream iStream) {

            BufferedReader rd = null;
            StringBuffer buffer = new StringBuffer();
            String line;
            try {
                rd = new BufferedReader(
                        new InputStreamReader(iStream));

                while ((line = rd.readLine()) != null) {
                    buffer.append(line);
                }
            }catch (IOException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (rd != null) {
                    try {
                        rd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return buffer.toString();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(HashMap<String,Object> results) {
            super.onPostExecute(results);

            try {
                ArrayList<String> hashtagsList = new ArrayList<String>();
                PostDetails postDetails = new PostDetails();

                // A missing "responseString" or a body that is not a JSON object, such as "Did not
                // work!", throws here and ends in the catch, which shows the no-data panel.
                JSONObject jBase = new JSONObject(results.get("responseString").toString());
                ArrayList<PostDetails> listPostDetails = (ArrayList<PostDetails>) results.get("ArrayList");

                if(jBase.equals("")){
                    PerformanceAnalyticsFragment._hashtag_view_imageloader.clearAnimation();
                    PerformanceAnalyticsFragment._hashtag_view_imageloader.setVisibility(View.GONE);
                    noDataInHashTagSection.setVisibility(View.VISIBLE);
                }else{
                    if(listPostDetails.size() == 0){
                        PerformanceAnalyticsFragment._hashtag_view_imageloader.clearAnimation();
                        PerformanceAnalyticsFragment._hashtag_view_imageloader.setVisibility(View.GONE);
                        noDataInHashTagSection.setVisibility(View.VISIBLE);
                    }else{
                        postDetails = listPostDetails.get(0);
                        // The post's caption hashtags, a comma-separated string, seed the set, and
                        // hashtags from the comment are merged into it.
                        String hashtags_from_caption = postDetails.hashtagsList;
                        if (jBase.has("data")) {

                            JSONArray data = jBase.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);
                                JSONObject fromObj = object.getJSONObject("from");
                                String userNameCap = fromObj.getString("username");
                                String mTempString = object.getString("text");

                                // Only comments written by the post's own user and containing '#'
                                // count, and the break below stops at the first such comment.
                                if(userNameCap.equalsIgnoreCase(postDetails.userName) && mTempString.contains("#") ){
                                    String[] userHashtags = mTempString.split("#");

                                    // Index 0 is the text before the first '#', so it is skipped.
                                    // Example: "nice #sun #sea\nok" splits into {"nice ", "sun ",
                                    // "sea\nok"}, and cutting at the first newline, then at the
                                    // first space, yields "sun" and "sea".
                                    for (int m = 1; m < userHashtags.length; m++) {
                                        String tempHashtag = userHashtags[m];
                                        if (tempHashtag.contains("\n")) {
                                            int aa = tempHashtag.indexOf("\n");
                                            tempHashtag = tempHashtag.substring(0, aa);
                                        }
                                        if (tempHashtag.contains(" ")) {
                                            int aa = tempHashtag.indexOf(" ");
                                            tempHashtag = tempHashtag.substring(0, aa);
                                        }
                                        if(!tempHashtag.equalsIgnoreCase("")){
                                            hashtags_from_caption = dataHandler.saveHashtagsInCommaSepValue(hashtags_from_caption,tempHashtag);
                                        }

                                    }
                                    break;
                                }
                            }
                        }

                        // A post with no hashtags adds nothing, so a set's index counts the posts
                        // that gave hashtags, not list positions.
                        if(hashtags_from_caption!=null && !hashtags_from_caption.equalsIgnoreCase("")) {
                            hashTagsArrayList.add(hashtags_from_caption);
                        }
                        // The scanned post is removed from the shared list, so the next task's
                        // get(0) is the following post.
                        listPostDetails.remove(0);

                        if(listPostDetails.size()>0) {
                            // Three sets fill every slot setHashtagAllView handles, so the
                            // remaining posts are dropped and no more requests are made.
                            if(hashTagsArrayList.size()==3){
                                listPostDetails.clear();

                                for(int i=0;i < hashTagsArrayList.size();i++){
                                    setHashtagAllView(hashTagsArrayList,i);
                                }

                            }else {
                                // Otherwise a new task fetches the next post, so requests run one
                                // after another, one per post.
                                gethashtagsFromComments(listPostDetails);
                            }
                        }else{
                            // With the list exhausted, the one to three sets found are shown;
                            // finding none shows the no-data panel.
                            if(hashTagsArrayList.size()>0) {
                                for(int i=0;i < hashTagsArrayList.size();i++){
                                    setHashtagAllView(hashTagsArrayList,i);
                                }
                            }else{
                                PerformanceAnalyticsFragment._hashtag_view_imageloader.clearAnimation();
                                PerformanceAnalyticsFragment._hashtag_view_imageloader.setVisibility(View.GONE);
                                noDataInHashTagSection.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parsing error ends the whole chain: sets collected so far are not shown, and
                // the no-data panel appears instead.
                e.printStackTrace();
                PerformanceAnalyticsFragment._hashtag_view_imageloader.clearAnimation();
                PerformanceAnalyticsFragment._hashtag_view_imageloader.setVisibility(View.GONE);
                noDataInHashTagSection.setVisibility(View.VISIBLE);
            }
        }

    }
}

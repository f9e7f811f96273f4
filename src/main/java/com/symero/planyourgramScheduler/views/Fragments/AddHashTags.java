/*
 * Edits one hashtag group: its name field and its tags, which are drawn as removable chips in a
 * FlowLayout. onCreateView reads the group id, name and account id from the arguments. It loads
 * the tags into the shared DataHandler.hashTagList, from Room for business pages or from
 * AppManager for other accounts, and wires all listeners. Every add or remove path changes the
 * local store and that shared list first, then rebuilds or trims the chips from the list. Typing
 * asks a remote service for suggestions, shown sorted by post count. Done saves the name and any
 * pending text, uploads through the host activity and the page API, then removes the fragment.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.HashTagActivity;
import com.symero.planyourgramScheduler.activities.PerformanceActivity;
import com.symero.planyourgramScheduler.activities.SpyActivity;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FlowLayout;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.interfaces.HashtagSuggestionListener;
import com.symero.planyourgramScheduler.model.FbHashtagItem;
import com.symero.planyourgramScheduler.model.HashtagSuggestionAPIResponse;
import com.symero.planyourgramScheduler.model.HashtagSuggestionItem;
import com.symero.planyourgramScheduler.model.HashtagSuggestionList;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AddHashTags extends Fragment {
    /**
     * Static so the suggestion adapter and other screens can reach the input field; it points at
     * the views of the most recently created instance while those views exist.
     */
    public static EditText _inputHashTags;
    /**
     * Static like _inputHashTags; onDestroyView clears it only while it still points at this
     * fragment's own view.
     */
    public static EditText _setHashTagEditText;
    private FlowLayout root;
    private RelativeLayout _addHashTagsRoot;
    private LinearLayout _backBtn;
    private ScrollView sv;
    /**
     * Argument values. categoryId can later be replaced by a HashtagCreateEvent, and every later
     * save, delete or upload uses the current value.
     */
    private String categoryName;
    private String categoryId;
    private String userInstaId;
    private LinearLayout _deleteBtn;
    private LinearLayout _doneBtn;
    private LinearLayout _deleteBtnConatiner;
    private LinearLayout _shareBtn;
    private RelativeLayout hashtagPredictionTooltips;
    private LinearLayout hashtagSuggestionsViewContainer;
    private RecyclerView hashtagSuggestionsRecyclerView;
    private HashtagSuggestionAdapter hashtagSuggestionAdapter;
    private Typeface proximaNovaLight;
    private Typeface proximaNovaBold;
    private InputMethodManager imm;
    /**
     * Local tag and group store for accounts that are not business pages; business pages use the
     * Room tables reached through fbdb instead.
     */
    private DataBaseOperations DBO;
    private DataHandler dataHandler;
    private AppManager appManager;
    /**
     * Set to the newest instance in onCreateView. Every close path removes this reference rather
     * than this, so with two live instances the newer one is removed.
     */
    public static AddHashTags addHashTags;
    private TextView hashTagCountTV;
    /**
     * The group record, not a tag. Its isOnServer starts at "yes" and is set to "no" whenever the
     * name or tags change, and it is what the save and rename calls receive.
     */
    private HashtagItem hashtagItem;
    private Activity activity;
    /**
     * Set true when the user confirms a group delete and reset to false in onCreateView.
     */
    private boolean performingDeletion = false;
    /**
     * Holds the PerformanceSection argument when one is given, otherwise "no".
     */
    private String fromPerformanceSection = "no";
    /**
     * Chosen in onCreateView from the account id. It decides whether tags go to the Room page
     * table with the page API or to DBO.
     */
    public boolean isBussinessPage = false;

    /**
     * An empty Bundle is attached so getArguments() is never null in onCreateView; callers must
     * put their keys into it before the fragment is added.
     */
    public AddHashTags() {
        Bundle args = new Bundle();
        setArguments(args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only the static fields that still refer to this view are nulled, so tearing down an
        // older instance leaves a newer instance's fields intact.
        View view = getView();
        if (view != null && _inputHashTags == view.findViewById(R.id.inputHashTags))
            _inputHashTags = null;
        if (view != null && _setHashTagEditText == view.findViewById(R.id.setHashTagEditText))
            _setHashTagEditText = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashtagItem = new HashtagItem();
        hashtagItem.isOnServer = "yes";

        appManager = (AppManager) getActivity().getApplication();
    }


    @Override
    public void setMenuVisibility(boolean visibility) {
        super.setMenuVisibility(visibility);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches the DataHandler singleton again on each resume; it is the same object
        // onCreateView uses.
        dataHandler = DataHandler.getInstance();
    }


    /**
     * Filled only for business pages. The delete button reads its access token, so it must be set
     * before that button is tapped.
     */
    UserDetails userDetails;
    FacebookApiDatabase fbdb;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_hash_tags, null);

        fbdb = FacebookApiDatabase.getRoomDatabase(getActivity());

        dataHandler = DataHandler.getInstance();
        addHashTags = AddHashTags.this;

        Bundle bundle = this.getArguments();
        // Both branches read the same three keys; only the first also copies PerformanceSection.
        // Either way, the shared category-id list ends up holding just this group's id.
        if (bundle.containsKey("PerformanceSection")) {
            categoryName = bundle.getString("CategoryName");
            categoryId = bundle.getString("CategoryID");
            userInstaId = bundle.getString("UserInstaId");

            if (bundle.containsKey("PerformanceSection")) {
                fromPerformanceSection = bundle.getString("PerformanceSection");
            }

            dataHandler.sharedHashTagCategoryID.clear();
            dataHandler.sharedHashTagCategoryID.add(categoryId);

            Log.d("Cat id : ", "TEST : " + categoryId);
            Log.d("Cat Name : ", "TEST : " + categoryName);
            Log.d("User id : ", "TEST : " + userInstaId);
        } else {

            categoryName = bundle.getString("CategoryName");
            categoryId = bundle.getString("CategoryID");
            userInstaId = bundle.getString("UserInstaId");

            dataHandler.sharedHashTagCategoryID.clear();
            dataHandler.sharedHashTagCategoryID.add(categoryId);

            Log.d("else Cat id : ", "TEST : " + categoryId);
            Log.d("else User id : ", "TEST : " + userInstaId);
        }
        DBO = DataBaseOperations.getInstance(getContext());


        // A business page is detected from the account id alone; that one flag then picks the
        // storage and the delete path for the whole screen.
        if (appManager.isBusinessPage(userInstaId)) {
            isBussinessPage = true;
        }

        dataHandler = DataHandler.getInstance();
        // Emptied first so tags from a previously opened group never show. On the non-business
        // path the list reference is then replaced outright.
        dataHandler.hashTagList.clear();

        //getting data base
        if (isBussinessPage) {

            //get userDetails
            userDetails = fbdb.userDetailsDAO().getFbPage(userInstaId).get(0);

            fbdb = FacebookApiDatabase.getRoomDatabase(getContext());
            List<FbHashtagItem> hashtagItemsList = fbdb.fbPageHashTagDAO().getFbHashtagsList(categoryId);
            // Room rows are converted to HashtagItem so chips, the duplicate check and the
            // max-count check all work on one list type for both stores.
            for (FbHashtagItem obj : hashtagItemsList)
                dataHandler.hashTagList.add(obj.ToHashtagItem());

        } else
            dataHandler.hashTagList = appManager.getHashTagsFromHashTagTable(categoryId, userInstaId);

        performingDeletion = false;

        proximaNovaLight = Typeface.createFromAsset(getContext().getAssets(), "fonts/ProximaNova-Light.otf");
        proximaNovaBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Proxima Nova Bold.otf");

        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        sv = (ScrollView) rootView.findViewById(R.id.hashTagConatinerSV);
        _backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        hashtagSuggestionsViewContainer = (LinearLayout) rootView.findViewById(R.id.hashtagSuggestionsViewContainer);
        hashtagSuggestionsRecyclerView = (RecyclerView) rootView.findViewById(R.id.hashtagSuggestionsRecyclerView);
        _doneBtn = (LinearLayout) rootView.findViewById(R.id.doneBtn);
        _addHashTagsRoot = (RelativeLayout) rootView.findViewById(R.id.addHashTagsRoot);
        hashTagCountTV = (TextView) rootView.findViewById(R.id.hashTagCountTV);
        root = (FlowLayout) rootView.findViewById(R.id.hashTagsContainer);
        // Written before any chip exists, so it shows 0/max; setHashTags then rewrites it after
        // each chip is added.
        hashTagCountTV.setText("" + root.getChildCount() + "/" + getResources().getInteger(R.integer.max_hashtag_count));
        _deleteBtn = (LinearLayout) rootView.findViewById(R.id.cancelBtn);
        _shareBtn = (LinearLayout) rootView.findViewById(R.id.shareBtn);
        // The share button stays hidden whichever screen opened this one; its click handler
        // matches saveHashtagToServer.
        if (fromPerformanceSection.equalsIgnoreCase("yes")) {
            _shareBtn.setVisibility(View.INVISIBLE);
        } else {
            _shareBtn.setVisibility(View.INVISIBLE);
        }

        _deleteBtnConatiner = (LinearLayout) rootView.findViewById(R.id.cancelBtnConatiner);

        _setHashTagEditText = (EditText) rootView.findViewById(R.id.setHashTagEditText);
        _setHashTagEditText.setTypeface(proximaNovaBold);
        // The name is shown in upper case. A null or empty name leaves the field blank, so Done
        // later stores the default name resource.
        if (categoryName != null && !categoryName.equalsIgnoreCase(""))
            _setHashTagEditText.setText(categoryName.toUpperCase());
        // Passes the shared list itself, so the chips are drawn from exactly what was just loaded.
        addHashTagsFromDatabase(dataHandler.hashTagList, inflater);

        // On the IME done key the typed name is saved at once, instead of waiting for Done.
        // Returning false leaves the default action handling in place.
        _setHashTagEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        // A local named appManager that is a DataBaseOperations and hides the
                        // AppManager field inside this block.
                        DataBaseOperations appManager = DataBaseOperations.getInstance(getContext());

                        hashtagItem.hashTagCatId = categoryId;
                        hashtagItem.hashTagCategoryName = _setHashTagEditText.getText().toString().trim().toUpperCase();
                        hashtagItem.userInstaID = userInstaId;
                        hashtagItem.isOnServer = "no";
                        long insertedValue = appManager.saveSingleHashTagCategoryInformation(getContext(), appManager, hashtagItem);
                        // An insert result other than 1 is treated as "row already exists", so the
                        // group is renamed instead. Example: a new group inserts and returns 1;
                        // reopening it returns another value and the name is updated.
                        if (insertedValue != 1) {
                            appManager.updateHashTagsCategoryName(appManager, hashtagItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    removeKeyBoard();
                }
                return false;
            }
        });
        _inputHashTags = (EditText) rootView.findViewById(R.id.inputHashTags);
        _inputHashTags.setTypeface(proximaNovaLight);

        // Back closes the screen without saving the name or the pending input text.
        _backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(addHashTags).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        _deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBussinessPage) {
                    // For business pages the group is deleted through the page API with no
                    // confirmation dialog; once it answers, the group's Room rows go and this
                    // screen closes.
                    ApiCalls.HashTagRequests.deleteHashtagCategory(userDetails.getAccessToken(), categoryId, new ApiCalls.HTDelListner() {
                        @Override
                        public void onHashTagDeleteofFbPage() {
                            // Each Room tag row of the group is deleted one by one before the
                            // screen closes; other screens reading that table then see no tags for
                            // it.
                            for (FbHashtagItem tag : fbdb.fbPageHashTagDAO().getFbHashtagsList(categoryId)) fbdb.fbPageHashTagDAO().delete(tag);
                            try {
                                getActivity().getSupportFragmentManager().beginTransaction().remove(addHashTags).commitAllowingStateLoss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Non-business groups get a confirmation first; the delete itself runs in
                    // DeletHashtagGroup.
                    DeletHashtagGroup deletHashtagGroup = new DeletHashtagGroup();
                    deletHashtagGroup.showDialog(getActivity(), "Are you sure", "You want to delete this hashtag group?");
                }
            }
        });
        _shareBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sharing requires shoulAPICall to pass and at least one tag; otherwise the user
                // gets a toast or the paid-user check in the host activity.
                if (dataHandler.shoulAPICall(getContext(), getActivity())) {
                    if (dataHandler.hashTagList.size() > 0) {
                        try {
                            ((HashTagActivity) getContext()).setShareScreen("" + categoryId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.enter_hashtag_alert), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((HashTagActivity) getContext()).checkForPaidUserToShareHashtag(getContext());
                }
            }
        });
        // Order matters: the keyboard goes first, then the local save and the host upload, then
        // the page push, then the close. The close sits after the saves so they run while
        // getActivity() and the views still exist.
        _doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addHashTags != null) {
                    try {
                        removeKeyBoard();
                    } catch (Exception e) {
                    }


                    try {
                        saveAllHashTagAndCategoryOnDone();
                        // Sends the group to the page API only when a page row exists for
                        // userInstaId; for other accounts the lookup is empty and nothing is sent.
                        updateHashtag(categoryId);
                        getActivity().getSupportFragmentManager().beginTransaction().remove(addHashTags).commitAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Refreshes the group pager in HashTagActivity; when another activity
                        // hosts this screen, the exception is ignored.
                        HashTagActivity.usersHashtagViewPagerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            }
        });

        // The IME done key commits whatever is typed as tags, redraws the chips and returns true
        // so the key is consumed.
        _inputHashTags.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String hashTagText = _inputHashTags.getText().toString();
                    addHashTagInDataBase(userInstaId, hashTagText);
                    setHashTags(inflater);
                    removeKeyBoard();
                    return true;
                }
                return false;
            }
        });

        // Detects the soft keyboard from layout changes. If the hidden strip below the visible
        // frame exceeds 15% of the root height, the keyboard counts as open. Example: root 2000 px
        // and r.bottom 1200 give 800 > 300, so delete hides; r.bottom 1950 gives 50, so delete
        // shows and suggestions close.
        _addHashTagsRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                _addHashTagsRoot.getWindowVisibleDisplayFrame(r);

                int screenHeight = _addHashTagsRoot.getRootView().getHeight();


                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) {
                    _deleteBtn.setVisibility(View.GONE);
                    _deleteBtnConatiner.setVisibility(View.GONE);
                } else {
                    _deleteBtn.setVisibility(View.VISIBLE);
                    _deleteBtnConatiner.setVisibility(View.VISIBLE);
                    try {
                        hideHashtagSuggestionsViewContainer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        _inputHashTags.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Posted so the scroll runs after the new text has been laid out and the view
                // reaches the real bottom.
                sv.post(new Runnable() {
                    @Override
                    public void run() {
                        sv.fullScroll(View.FOCUS_DOWN);
                    }

                });

                int len = _inputHashTags.getText().toString().length();
                // An empty field closes the suggestions. This also runs when addHashTagInDataBase
                // clears the field, because setText("") calls this watcher again.
                if (len == 0) {
                    hideHashtagSuggestionsViewContainer();


                } else {
                    final String hashtagText = _inputHashTags.getText().toString();
                    // A suggestion request is sent on every change with no cancel or debounce, so
                    // replies can arrive out of order; a reply is used only if the field still
                    // holds the text it was sent for.
                    RetrofitMethodCall.getHashtagSuggestionList(hashtagText, new HashtagSuggestionListener() {
                        @Override
                        public void successHashtagSuggestion(Response<HashtagSuggestionAPIResponse> response) {
                            if (getView() == null || !hashtagText.equals(_inputHashTags.getText().toString()))
                                return;
                            if (response.isSuccessful()) {
                                Log.d("Response : ", " success TEST : " + response.code());
                                List<HashtagSuggestionList> hashtagSuggestionList = response.body().getHashtags();
                                if (hashtagSuggestionList.size() > 0) {
                                    showHashtagSuggestionsViewContainer();
                                    // getContext() is read when the reply arrives; replies after
                                    // the view is gone are skipped above.
                                    setHashtagSuggestions(getContext(), hashtagSuggestionsViewContainer, hashtagSuggestionsRecyclerView, hashtagSuggestionList, inflater);
                                } else {
                                    hideHashtagSuggestionsViewContainer();
                                }
                            } else {
                                Log.d("Response : ", " fail TEST : " + response.code());
                                hideHashtagSuggestionsViewContainer();
                            }
                        }

                        @Override
                        public void failedHashtagSuggestion(String error) {
                            hideHashtagSuggestionsViewContainer();
                        }
                    });

                    Character last;
                    // A trailing space commits the text typed so far. Example: "#travel " stores
                    // "travel", and the cleared field then drops the reply for "#travel " through
                    // the text check above.
                    last = hashtagText.charAt(len-1);

                    if (last.equals(' ')) {
                        hideHashtagSuggestionsViewContainer();
                        addHashTagInDataBase(userInstaId, hashtagText);
                        setHashTags(inflater);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return rootView;
    }

    /**
     * Hides the list and both tooltip stages shown by HashTagActivity. When another activity hosts
     * the screen, the casts throw and are ignored, so only the list hides.
     */
    public void hideHashtagSuggestionsViewContainer() {
        if (hashtagSuggestionsViewContainer != null)
            hashtagSuggestionsViewContainer.setVisibility(View.GONE);

        try {
            ((HashTagActivity) getActivity()).hidefirstPredictiveHashtagTooltips(getContext());
        } catch (Exception e) {
        }

        try {
            ((HashTagActivity) getActivity()).hideSecondPredictiveHashtagTooltips(getContext());
        } catch (Exception e) {
        }
    }

    /**
     * Shows the list and asks HashTagActivity for its first tooltip; with any other host, only the
     * list is shown.
     */
    public void showHashtagSuggestionsViewContainer() {
        if (hashtagSuggestionsViewContainer != null)
            hashtagSuggestionsViewContainer.setVisibility(View.VISIBLE);

        try {
            ((HashTagActivity) getActivity()).showPredictiveHashtagTooltips(getContext());
        } catch (Exception e) {
        }
    }

    /**
     * Sorts the given list in place by post count, highest first, then attaches a new adapter.
     * Example: counts 300, 1200 and 50 become 1200, 300, 50. Each reply gets its own adapter, pool
     * and layout manager.
     */
    public void setHashtagSuggestions(Context context, LinearLayout hashtagSuggestionsViewContainer, RecyclerView hashtagSuggestionsRecyclerView, List<HashtagSuggestionList> hashtagSuggestionItemList, final LayoutInflater inflater) {
        Collections.sort(hashtagSuggestionItemList, new Comparator<HashtagSuggestionList>() {
            @Override
            public int compare(HashtagSuggestionList o1, HashtagSuggestionList o2) {
                // o2 is compared to o1 to reverse the natural order; equal counts return 0, so
                // their order depends on the sort.
                return (Double.valueOf(o2.getHashtag().getMedia_count()).compareTo(Double.valueOf(o1.getHashtag().getMedia_count())));
            }
        });

        hashtagSuggestionAdapter = new HashtagSuggestionAdapter(getActivity(), hashtagSuggestionsViewContainer, hashtagSuggestionItemList, inflater);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        hashtagSuggestionsRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        hashtagSuggestionsRecyclerView.setLayoutManager(mLayoutManager);
        hashtagSuggestionsRecyclerView.setHasFixedSize(true);
        hashtagSuggestionsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        hashtagSuggestionsRecyclerView.setAdapter(hashtagSuggestionAdapter);
    }

    /**
     * Shows a short toast with centred text. Any exception, such as the toast having no view, is
     * printed and no toast appears.
     */
    public void display(String text) {

        try {
            Toast toast = Toast.makeText(getContext(), text + "", Toast.LENGTH_SHORT);

            TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
            if (v != null) v.setGravity(Gravity.CENTER);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips spaces and newlines, then splits on '#', so one call can store several tags. Example:
     * "#sun #sea" becomes "#sun#sea" and splits into "", "sun", "sea"; the empty piece is skipped.
     * Once the list reaches the max count, a toast shows and the remaining pieces are dropped. The
     * field is cleared in every case.
     */
    public void addHashTagInDataBase(String userId, String text) {
        String updateedHashText = text
                .replaceAll(" ", "")
                .replaceAll("\n", "");


        String[] sep = updateedHashText.split("#");

        for (String s : sep) {
            if ((dataHandler.hashTagList.size() >= getResources().getInteger(R.integer.max_hashtag_count))) {
                Toast.makeText(getContext(), getResources().getString(R.string.max_hashtag_alert), Toast.LENGTH_SHORT).show();
                removeKeyBoard();
                break;
            } else {
                // Non-business ids are the table's current max id plus one, read again for each
                // piece; business-page ids come from the current time in milliseconds.
                int id = appManager.getHashTagMaxIDFromUpdatedTable();
                int rowId = new Integer(id + 1);

                String replacedHash = s.replaceAll("#", "");
                HashtagItem hashtagItem = new HashtagItem();
                hashtagItem.hashTagCatId = categoryId;
                if (isBussinessPage) {
                    hashtagItem.hashTagId = "" + System.currentTimeMillis();
                } else
                    hashtagItem.hashTagId = "" + rowId;
                hashtagItem.hashtagText = replacedHash.trim();
                hashtagItem.userInstaID = userId;
                long savedIndex = 0;


                // The duplicate check and chip removal both match case-sensitively (equals).
                if (!replacedHash.trim().equalsIgnoreCase("") && !isListContainString(dataHandler.hashTagList, hashtagItem.hashtagText)) {
                    // Flags the group record, not this tag, as changed, so later saves know the
                    // group needs uploading.
                    this.hashtagItem.isOnServer = "no";
                    //fbpage
                    if (isBussinessPage) {

                        // For business pages, the Room insert result is not checked, and the tag
                        // joins the shared list right away.
                        FacebookApiDatabase.getRoomDatabase(getActivity()).fbPageHashTagDAO().insert(hashtagItem.toFbHashtag());
                        dataHandler.hashTagList.add(hashtagItem);
                    }
                    else{
                        savedIndex = DBO.saveHashTagInHashTagTAble(DBO, hashtagItem);
                        // For other accounts, the tag joins the list only when the store reports a
                        // positive row index, so the chips match what was saved.
                        if (savedIndex > 0) {
                            dataHandler.hashTagList.add(hashtagItem);
                        }
                    }


                }
            }
        }
        _inputHashTags.setText("");
    }


    /**
     * Scans the whole list and reports whether any entry's text equals value; an empty list gives
     * false.
     */
    public boolean isListContainString(List<HashtagItem> list, String value) {
        boolean isExit = false;

        for (HashtagItem obj : list) {
            if (obj.hashtagText.equals(value)) {
                isExit = true;
            }
        }
        return isExit;
    }

    /**
     * Rebuilds every chip from dataHandler.hashTagList, with one inflated view per entry, in list
     * order. With an empty list the container is cleared but the counter text is left as it was.
     */
    public void setHashTags(final LayoutInflater inflater) {
        root.removeAllViews();
        try {
            if (dataHandler.hashTagList.size() != 0) {
                int i = 0;
                while (i < dataHandler.hashTagList.size()) {
                    final View view = inflater.inflate(R.layout.hashtags, null);
                    HashtagItem hashtagItem = new HashtagItem();


                    hashtagItem = dataHandler.hashTagList.get(i);


                    final LinearLayout hashTagContainer = (LinearLayout) view.findViewById(R.id.hashTagll);

                    final TextView tv = (TextView) view.findViewById(R.id.hashTags);
                    tv.setPadding(
                            (int) getContext().getResources().getDimension(R.dimen.hashtag_text_left_padd),
                            (int) getContext().getResources().getDimension(R.dimen.hashtag_text_top_padd),
                            (int) getContext().getResources().getDimension(R.dimen.hashtag_text_right_padd),
                            (int) getContext().getResources().getDimension(R.dimen.hashtag_text_bottom_padd));
                    tv.setGravity(Gravity.CENTER);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    tv.setTypeface(proximaNovaLight);
                    Log.d("hashtags : ", "TEST : " + hashtagItem.hashtagText);
                    // The chip label is "#" + tag + two spaces + "x". The click handler below
                    // strips those marks again to recover the tag text, so the format must stay in
                    // step with it. Example: "#sun  x" maps back to "sun".
                    tv.setText("#" + hashtagItem.hashtagText + "  x");

                    final String hashtagId = hashtagItem.hashTagId;
                    // Copied to finals so each click deletes the row this chip was built for, even
                    // after the list changes.
                    final HashtagItem chipItem = hashtagItem;
                    hashTagContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String hashTagText = tv.getText().toString()
                                    .replaceAll("#", "")
                                    .replaceAll("  x", "")
                                    .replaceAll("\n", "")
                                    ;

                            // Any chip removal marks the group record as changed before the row is
                            // deleted from the account's store.
                            AddHashTags.this.hashtagItem.isOnServer = "no";
                            // Business pages keep their tags in the Room table, the others in DBO.
                            if (isBussinessPage) fbdb.fbPageHashTagDAO().delete(chipItem.toFbHashtag());
                            else DBO.deleteSingleHashTag(DBO, hashtagId, categoryId);
                            // The chip view goes first, so the counter reflects the new child
                            // count at once.
                            root.removeView(hashTagContainer);
                            hashTagCountTV.setText(root.getChildCount() + "/" + getResources().getInteger(R.integer.max_hashtag_count));

                            for (HashtagItem obj : dataHandler.hashTagList) {
                                if (obj.hashtagText.equals(hashTagText)) {
                                    dataHandler.hashTagList.remove(obj);
                                    // Stops at the first match. Removing inside a for-each and
                                    // then advancing the iterator would throw
                                    // ConcurrentModificationException, and only one entry per text
                                    // exists anyway.
                                    break;
                                }
                            }


                        }
                    });

                    root.addView(hashTagContainer);
                    hashTagCountTV.setText(root.getChildCount() + "/" + getResources().getInteger(R.integer.max_hashtag_count));
                    i++;
                }
                return;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the name, the chips and the input are all empty. With a blank name, the
     * group is inserted under the default name resource, pending text is added and the group is
     * uploaded. With a name, the group is marked changed where needed and inserted or renamed,
     * then uploaded through whichever activity hosts it.
     */
    public void saveAllHashTagAndCategoryOnDone() {
        try {
            removeKeyBoard();
        } catch (Exception e) {
        }
        try {
            if (!_setHashTagEditText.getText().toString().trim().equals("") || root.getChildCount() != 0 || !_inputHashTags.getText().toString().trim().equals("")) {
                if (_setHashTagEditText.getText().toString().trim().equals("")) {


                    try {
                        hashtagItem.hashTagCatId = categoryId;
                        hashtagItem.hashTagCategoryName = getResources().getString(R.string.set_hashtag_name);
                        hashtagItem.userInstaID = userInstaId;
                        hashtagItem.isOnServer = "no";
                        // This branch only inserts. An existing row keeps its old name here,
                        // unlike the rename fallback in the named branch below.
                        DBO.saveSingleHashTagCategoryInformation(getContext(), DBO, hashtagItem);


                        if (!_inputHashTags.getText().toString().trim().equals("")) {
                            String hashTagText = _inputHashTags.getText().toString();
                            addHashTagInDataBase(userInstaId, hashTagText);
                        }
                        try {
                            HashTagActivity.usersHashtagViewPagerAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ((HashTagActivity) getContext()).uploadSingleHashTagCategory(userInstaId, categoryId);

                    } catch (Exception e) {
                        e.printStackTrace();
                        //when called from performance
                        ((PerformanceActivity) getContext()).uploadSingleHashTagCategory(userInstaId, categoryId);
                    }

                } else {

                    try {
                        hashtagItem.hashTagCatId = categoryId;
                        hashtagItem.hashTagCategoryName = _setHashTagEditText.getText().toString().trim().toUpperCase();
                        hashtagItem.userInstaID = userInstaId;

                        Log.d("Cat name : ", "Test : " + categoryName + " tetView text : " + _setHashTagEditText.getText().toString().trim().toUpperCase());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Marks the group changed when the typed name differs from the opening
                        // name, ignoring case. A null categoryName throws here and is ignored; the
                        // next block covers that case.
                        if (!categoryName.equalsIgnoreCase(_setHashTagEditText.getText().toString().trim().toUpperCase())) {
                            hashtagItem.isOnServer = "no";
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (categoryName == null && !_setHashTagEditText.getText().toString().trim().toUpperCase().equalsIgnoreCase("")) {
                            hashtagItem.isOnServer = "no";
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // Pending text in the input is committed as tags before the group row is
                        // saved, so one Done press keeps what was typed.
                        if (!_inputHashTags.getText().toString().trim().equals("")) {
                            hashtagItem.isOnServer = "no";
                            String hashTagText = _inputHashTags.getText().toString();
                            addHashTagInDataBase(userInstaId, hashTagText);
                        }
                    } catch (Exception e) {

                    }
                    try {
                        // Same insert-or-rename rule as the name field's done key: an insert
                        // result other than 1 leads to a rename of the existing row.
                        long insertedValue = DBO.saveSingleHashTagCategoryInformation(getContext(), DBO, hashtagItem);
                        if (insertedValue != 1) {

                            DBO.updateHashTagsCategoryName(DBO, hashtagItem);

                        }
                    } catch (Exception e) {

                    }

                    try {
                        HashTagActivity.usersHashtagViewPagerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                    try {
                        // The upload goes to whichever of the three host activity types holds this
                        // screen; any other host skips the upload.
                        if (getContext() instanceof HashTagActivity) {
                            Log.e("HashTagActivity", "instance detected");
                            ((HashTagActivity) getContext()).uploadSingleHashTagCategory(userInstaId, categoryId);

                        } else if (getContext() instanceof PerformanceActivity) {
                            Log.e("PerformanceActivity", "instance detected");
                            ((PerformanceActivity) getContext()).uploadSingleHashTagCategory(userInstaId, categoryId);
                        } else if (getContext() instanceof SpyActivity) {
                            Log.e("SpyActivity", "instance detected");
                            ((SpyActivity) getContext()).uploadSingleHashTagCategory(userInstaId, categoryId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            // Any exception escaping the save closes the screen with commit(), which throws if
            // state was already saved; that throw is caught and printed.
            removeKeyBoard();
            try {
                getActivity().getSupportFragmentManager().beginTransaction().remove(addHashTags).commit();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Same rules as the share button: an API-allowed account with at least one tag opens the share
     * screen, an empty list shows a toast, and otherwise the paid-user check runs.
     */
    public void saveHashtagToServer() {
        if (dataHandler.shoulAPICall(getContext(), getActivity())) {
            if (dataHandler.hashTagList.size() > 0) {
                try {
                    ((HashTagActivity) getContext()).setShareScreen("" + categoryId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.enter_hashtag_alert), Toast.LENGTH_SHORT).show();
            }
        } else {
            ((HashTagActivity) getContext()).checkForPaidUserToShareHashtag(getContext());
        }
    }

    public void removeKeyBoard() {
        try {
            // Uses the root layout's window token, so it only works while the view is attached;
            // otherwise the error is printed.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(_addHashTagsRoot.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addHashTagsFromDatabase(ArrayList<HashtagItem> hashtagItemArrayList, LayoutInflater inflater) {

        // Replaces the shared list reference before drawing, so chips and later edits both use the
        // passed list.
        dataHandler.hashTagList = hashtagItemArrayList;
        setHashTags(inflater);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on start but unregisters only on detach, so events also reach the fragment
        // while it is stopped. The isRegistered check stops a second start from registering twice.
        if (!GlobalBus.getBus().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (GlobalBus.getBus().isRegistered(this))
            GlobalBus.getBus().unregister(this);
    }

    public String fbAccountUserId = "";

    @Subscribe
    public void onEventCreated(EventClass.HashtagCreateEvent event) {
        categoryId = event.getCategoryId();
        fbAccountUserId = event.getUserId();
        Log.e("Event", "CategoryId updated :" + event.getCategoryId());

    }

    /**
     * Reads the group's tags from the Room table and wraps each in a "content" object. Example:
     * sun and sea become [{"content":"sun"},{"content":"sea"}]. Sends id, user, account, name and
     * tags only when a page row exists for userInstaId. No reply is handled here.
     */
    public void updateHashtag(String catID) {


        FacebookApiDatabase fbdb = FacebookApiDatabase.getRoomDatabase(getActivity());

        List<FbHashtagItem> hashtagItemsList = fbdb.fbPageHashTagDAO().getFbHashtagsList(catID);

        JSONArray jsonArray = new JSONArray();
        for (FbHashtagItem obj : hashtagItemsList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("content", obj.hashtagText);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        Map<String, Object> data = new HashMap<>();


        List<UserDetails> userDetails = fbdb.userDetailsDAO().getFbPage(userInstaId);
        if (userDetails.size() > 0) {

            UserDetails userDetail = userDetails.get(0);

            data.put("id", catID);
            data.put("user_id", userDetail.getUserIdOnServer());
            data.put("account_id", userDetail.getFbPageServerId());
            // An empty name field, or one holding the literal text "null", is sent as "NAME YOUR SET".
            data.put("name", "" + (_setHashTagEditText.getText().toString().trim().equals("null") || _setHashTagEditText.getText().toString().trim().equals("") ? "NAME YOUR SET" : _setHashTagEditText.getText().toString().trim()));
            data.put("tags", jsonArray);

            Log.e("updateTag", "data sent: " + data.toString());

            ApiCalls.HashTagRequests.updateHashTagCategory(userDetail.getAccessToken(), catID, data);

        }

    }

    /**
     * Lists one row per suggestion with its post count colour-coded. Tapping a row stores that tag
     * through the fragment's own add and redraw methods.
     */
    public class HashtagSuggestionAdapter extends RecyclerView.Adapter<HashtagSuggestionAdapter.MyViewHolder> {

        private List<HashtagSuggestionList> hashtagSuggestionItemArrayList = new ArrayList<>();
        private Activity activity;
        private HashtagSuggestionAdapter hashtagSuggestionAdapter;
        private LinearLayout hashtagSuggestionsViewContainer;
        private LayoutInflater inflater;
        private AppManager appManager;
        private DataHandler dataHandler;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout hashtagSuggetionRow;
            TextView hashtagItemMediaCount, hashtagItemName;

            public MyViewHolder(View view) {
                super(view);
                hashtagSuggetionRow = (LinearLayout) view.findViewById(R.id.hashtagSuggetionRow);
                hashtagItemMediaCount = (TextView) view.findViewById(R.id.hashtagItemMediaCount);
                hashtagItemName = (TextView) view.findViewById(R.id.hashtagItemName);
            }
        }

        public HashtagSuggestionAdapter(Activity activity, LinearLayout hashtagSuggestionsViewContainer, List<HashtagSuggestionList> hashtagSuggestionItemArrayList, LayoutInflater inflater) {
            this.hashtagSuggestionItemArrayList = hashtagSuggestionItemArrayList;
            this.activity = activity;
            this.inflater = inflater;
            this.hashtagSuggestionAdapter = hashtagSuggestionAdapter;
            this.hashtagSuggestionsViewContainer = hashtagSuggestionsViewContainer;
            // Falls back to the fragment's activity when none is passed; the AppManager is then
            // read from that activity's application.
            appManager = (AppManager) (activity != null ? activity.getApplication() : getActivity().getApplication());
            dataHandler = DataHandler.getInstance();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hashtag_suggestion_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Rows are not recycled, so each row keeps the click listener bound to its own
            // position.
            holder.setIsRecyclable(false);
            HashtagSuggestionItem hashtagSuggestionItem = new HashtagSuggestionItem();
            hashtagSuggestionItem = hashtagSuggestionItemArrayList.get(position).getHashtag();
            holder.hashtagItemName.setText("#" + hashtagSuggestionItem.getName());
            // US grouping is used whatever the device locale. Example: 1234567 shows as "1,234,567
            // posts".
            holder.hashtagItemMediaCount.setText(NumberFormat.getNumberInstance(Locale.US).format(hashtagSuggestionItem.getMedia_count()) + " posts");
            double hashtagSuggestionItemMediaCount = hashtagSuggestionItem.getMedia_count();
            // Colour bands use strict comparisons: above 1,000,000, above 500,000, above 250,000,
            // otherwise standard blue. Example: exactly 1,000,000 falls in the dark-blue band.
            if (hashtagSuggestionItemMediaCount > 1000000) {
                // The result is read as red, green and blue, in that order.
                int rgb[] = dataHandler.getRGBColor("155,73,36");
                holder.hashtagItemMediaCount.setTextColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                holder.hashtagItemMediaCount.setAlpha(1.0f);
            } else if (hashtagSuggestionItemMediaCount > 500000) {
                holder.hashtagItemMediaCount.setTextColor(activity.getResources().getColor(R.color.dark_blue));
            } else if (hashtagSuggestionItemMediaCount > 250000) {
                int rgb[] = dataHandler.getRGBColor("110,144,51");
                holder.hashtagItemMediaCount.setTextColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                holder.hashtagItemMediaCount.setAlpha(1.0f);
            } else {
                holder.hashtagItemMediaCount.setTextColor(activity.getResources().getColor(R.color.standard_blue));
            }

            holder.hashtagSuggetionRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // A tapped suggestion goes through the same add path as typed text, so the max
                    // count and duplicate rules apply to it.
                    hideHashtagSuggestionsViewContainer();
                    String hashtagSuggestionText = hashtagSuggestionItemArrayList.get(position).getHashtag().getName();
                    addHashTagInDataBase(userInstaId, hashtagSuggestionText);
                    setHashTags(inflater);
                    try{
                        _inputHashTags.setText("");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return hashtagSuggestionItemArrayList.size();
        }
    }

    /**
     * Shows the two-button confirmation for deleting a non-business group. Confirming deletes the
     * group on the server or in the local store, then closes the screen.
     */
    public class DeletHashtagGroup {
        public void showDialog(Activity activity, String title, String msg) {
            final Dialog dialog = new Dialog(activity);
            // Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons
            // can.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.two_btn_popus);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ProximaNovaBold text = (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView message = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular button1 = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
            ProximaNovaRegular button2 = (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);

            text.setText(title);
            message.setText(msg);

            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performingDeletion = true;
                    // Both the server and the local path close the screen and refresh the
                    // HashTagActivity pager afterwards; failures there are printed.
                    try {
                        // The server path tries HashTagActivity first; if the cast throws, the
                        // outer catch repeats it for PerformanceActivity. The local path deletes
                        // through the shared table handle, whichever activity holds this screen.
                        if (dataHandler.shoulAPICall(getContext(), getActivity())) {
                            ((HashTagActivity) getContext()).deleteHashtagFromServer(categoryId, userInstaId);
                        } else {
                            try {
                                // categoryId must parse as an int. A non-numeric id throws, is
                                // printed, and the screen still closes without deleting the group.
                                DBO.deleteHashtagCategory(DBO, Integer.parseInt(categoryId));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            getActivity().getSupportFragmentManager().beginTransaction().remove(addHashTags).commit();
                            HashTagActivity.usersHashtagViewPagerAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        //used from the performance section
                        try {

                            // Reached when the HashTagActivity path threw. It repeats the same
                            // decision for a PerformanceActivity host.
                            if (dataHandler.shoulAPICall(getContext(), getActivity())) {
                                ((PerformanceActivity) getContext()).deleteHashtagFromServer(categoryId, userInstaId);
                            } else {
                                try {
                                    DBO.deleteHashtagCategory(DBO, Integer.parseInt(categoryId));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            try {
                                getActivity().getSupportFragmentManager().beginTransaction().remove(addHashTags).commit();
                                HashTagActivity.usersHashtagViewPagerAdapter.notifyDataSetChanged();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    // Dismissed on every path, including after exceptions, so the dialog never
                    // stays open after confirming.
                    dialog.dismiss();
                }
            });
            // Cancel only closes the dialog and leaves the group and screen as they were.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            // Skipped while the activity is finishing, because showing a dialog on a closing
            // window can throw.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }


}

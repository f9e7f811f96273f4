/*
 * Shows a user's best-performing posts for one time period, ranked by likes, comments or
 * engagement ratio, inside a fragment that it rebuilds on every change. onCreate reads the user id
 * and the source flag from the launching intent, starts on the weekly list from the DataHandler
 * singleton, and wires up the category dropdown and the four period switchers. Each category
 * choice, and each newly selected period, sorts currentArrayList in place in descending order and
 * passes it to goToBestPerformingMediaFragmentCategoryWise, which replaces the fragment. The
 * category label's text also acts as state: getSortedArrayCatWise reads it to re-apply the chosen
 * ordering when the period changes.
 */
package com.symero.planyourgramScheduler.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.views.Fragments.BestPerformingMediaFragmentCategoryWise;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class BestPerformingMediaCategory extends AppCompatActivity {

    private CustomFontTextView categoryLabel;
    private Bundle bundle;
    private LinearLayout dropdownView_BestPerformMedia;
    private LinearLayout mostLiked_Media;
    private LinearLayout mostCommented_Media;
    private LinearLayout mostEngaged_Media;
    /**
     * Public static, so these fields are reachable without a reference to the activity; initViews
     * assigns them again each time an instance is created.
     */
    public static ImageView multi_image_pallete_view__cat_wise_imageLoader;
    public static LinearLayout palleteViewInCategoryWise;
    private AppManager appManager;
    private DataHandler dataHandler;
    private Intent intent;
    private ImageView backPerformanceCatWise;
    /**
     * In the four period switchers, child 0 means unselected and child 1 means selected. In the
     * dropdown button switcher, child 1 means the dropdown is open.
     */
    private ViewSwitcher bestPerformimngNextBtnSwitcher,weeklyViewSwitcher,monthlyViewSwitcher,_3MonthlyViewSwitcher,lifeTimeViewSwitcher;
    public static ImageView bestPerformingMediaCategoryWiseContainerLoader;
    private String userId;
    /**
     * When true, every period switch reads the userFbPost lists from DataHandler instead of the
     * userPost lists.
     */
    boolean isFromFbPerformance = false;
    /**
     * Holds a direct reference to one of DataHandler's lists, so each in-place sort here also
     * reorders that shared list.
     */
    private ArrayList<PostDetails> currentArrayList;
    /**
     * The instance built in onCreate, which onDestroy shuts down.
     */
    private Picasso mPicasso;
    private ImageView currentUserPic;



    @Override
    protected void onDestroy() {
        // onDestroy can run without mPicasso ever being assigned, so the null check guards the
        // shutdown call.
        if (mPicasso != null) {
            mPicasso.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_performing_media_category);
        intent = getIntent();
        userId = intent.getStringExtra("UserId");
        // Only the exact string "yes" selects the Fb lists. The extra must be present, because
        // equals is called on the value the intent returns.
        isFromFbPerformance = intent.getStringExtra("fromFbPerformance").equals("yes")?true:false;
        dataHandler = DataHandler.getInstance();
        appManager = (AppManager) getApplication();
        initViews();
        bestPerformingMediaCategoryWiseContainerLoader.setVisibility(View.VISIBLE);
        bestPerformingMediaCategoryWiseContainerLoader.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
        currentArrayList = new ArrayList<>();
        if (isFromFbPerformance) {
            currentArrayList = dataHandler.userFbPostPerformanceDetailsWeekly;
        }
        else {

            currentArrayList = dataHandler.userPostPerformanceDetailsWeekly;
        }
        // Marks weekly as selected so the switcher matches the list just loaded; tapping weekly
        // afterwards toggles it back off.
        weeklyViewSwitcher.showNext();
        // The first display uses the list's stored order, because getSortedArrayCatWise is not
        // applied here.
        goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
        backPerformanceCatWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bestPerformimngNextBtnSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the dropdown: child 0 opens it and shows the category rows, child 1
                // closes it and hides them.
                if(bestPerformimngNextBtnSwitcher.getDisplayedChild() == 0) {
                    bestPerformimngNextBtnSwitcher.showNext();
                    dropdownView_BestPerformMedia.setVisibility(View.VISIBLE);
                }
                else {
                    bestPerformimngNextBtnSwitcher.showPrevious();
                    dropdownView_BestPerformMedia.setVisibility(View.GONE);
                }
            }
        });
        mostLiked_Media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryLabel.setText("MOST LIKED MEDIA");
                // The category rows are only visible while the button switcher is at child 1, so
                // showPrevious returns it to the closed state.
                bestPerformimngNextBtnSwitcher.showPrevious();
                dropdownView_BestPerformMedia.setVisibility(View.GONE);
                // Sorts in descending order by swapping the operands: posts with 5 and 12 likes
                // end up in the order 12, 5.
                Collections.sort(currentArrayList, new Comparator<PostDetails>() {
                    @Override
                    public int compare(PostDetails o1, PostDetails o2) {
                        return Integer.valueOf(o2.likesCount).compareTo(Integer.valueOf(o1.likesCount));
                    }
                });
                goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
            }
        });
        mostCommented_Media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryLabel.setText("MOST COMMENTED");
                bestPerformimngNextBtnSwitcher.showPrevious();
                dropdownView_BestPerformMedia.setVisibility(View.GONE);
                Collections.sort(currentArrayList, new Comparator<PostDetails>() {
                    @Override
                    public int compare(PostDetails o1, PostDetails o2) {
                        return Integer.valueOf(o2.commentsCount).compareTo(Integer.valueOf(o1.commentsCount));
                    }
                });
                goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
            }
        });
        mostEngaged_Media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text must stay identical to the string tested in getSortedArrayCatWise;
                // otherwise later period switches would leave the list unsorted.
                categoryLabel.setText("% MOST ENGAGED MEDIA");
                bestPerformimngNextBtnSwitcher.showPrevious();
                dropdownView_BestPerformMedia.setVisibility(View.GONE);
                Collections.sort(currentArrayList, new Comparator<PostDetails>() {
                   @Override
                   public int compare(PostDetails o1, PostDetails o2) {
                       // Float.compareTo treats NaN as greater than every value, so in this
                       // descending order posts with a NaN ratio come first.
                       return Float.valueOf(o2.engagementRatio).compareTo(o1.engagementRatio);
                   }
               });
               goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
            }
        });
        weeklyViewSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any period tap first closes an open dropdown, so the dropdown never stays open
                // over a new list.
                if(bestPerformimngNextBtnSwitcher.getDisplayedChild() == 1) {
                    bestPerformimngNextBtnSwitcher.showPrevious();
                    dropdownView_BestPerformMedia.setVisibility(View.GONE);
                }
                // Example: weekly is selected and the user taps monthly. Monthly goes to child 1,
                // the monthly list is loaded and sorted by the current label, and then weekly is
                // reset to child 0.
                if(weeklyViewSwitcher.getDisplayedChild() == 0) {
                    weeklyViewSwitcher.showNext();
                    if(isFromFbPerformance) {
                        currentArrayList = dataHandler.userFbPostPerformanceDetailsWeekly;
                    }
                    else {
                        currentArrayList = dataHandler.userPostPerformanceDetailsWeekly;
                    }
                    // Re-applies the ordering named by the category label, so a period switch
                    // keeps the chosen ranking.
                    currentArrayList = getSortedArrayCatWise(currentArrayList);
                    goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
                    // Resets the other three switchers so that only one period shows as selected.
                    if(monthlyViewSwitcher.getDisplayedChild() == 1)
                        monthlyViewSwitcher.showPrevious();
                    if(_3MonthlyViewSwitcher.getDisplayedChild() == 1)
                        _3MonthlyViewSwitcher.showPrevious();
                    if(lifeTimeViewSwitcher.getDisplayedChild() == 1)
                        lifeTimeViewSwitcher.showPrevious();
                }
                else {
                    // Deselecting only flips the switcher; currentArrayList and the fragment keep
                    // showing the weekly data.
                    weeklyViewSwitcher.showPrevious();
                }
            }
        });
        monthlyViewSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bestPerformimngNextBtnSwitcher.getDisplayedChild() == 1) {
                    bestPerformimngNextBtnSwitcher.showPrevious();
                    dropdownView_BestPerformMedia.setVisibility(View.GONE);
                }
                // Same select-or-deselect pattern as weekly, using the monthly lists.
                if(monthlyViewSwitcher.getDisplayedChild() == 0) {
                    monthlyViewSwitcher.showNext();
                    if(isFromFbPerformance) {
                        currentArrayList = dataHandler.userFbPostPerformanceDetailsMonthly;
                    }
                    else {
                        currentArrayList = dataHandler.userPostPerformanceDetailsMonthly;
                    }

                    currentArrayList = getSortedArrayCatWise(currentArrayList);
                    goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
                    if(weeklyViewSwitcher.getDisplayedChild() == 1)
                        weeklyViewSwitcher.showPrevious();
                    if(_3MonthlyViewSwitcher.getDisplayedChild() == 1)
                        _3MonthlyViewSwitcher.showPrevious();
                    if(lifeTimeViewSwitcher.getDisplayedChild() == 1)
                        lifeTimeViewSwitcher.showPrevious();
                }
                else {
                    monthlyViewSwitcher.showPrevious();
                }
            }
        });
        _3MonthlyViewSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bestPerformimngNextBtnSwitcher.getDisplayedChild() == 1) {
                    bestPerformimngNextBtnSwitcher.showPrevious();
                    dropdownView_BestPerformMedia.setVisibility(View.GONE);
                }
                // Same pattern, using the 3-month lists.
                if(_3MonthlyViewSwitcher.getDisplayedChild() == 0) {
                    _3MonthlyViewSwitcher.showNext();
                    if(isFromFbPerformance) {
                        currentArrayList = dataHandler.userFbPostPerformanceDetails3Monthly;
                    }
                    else {
                        currentArrayList = dataHandler.userPostPerformanceDetails3Monthly;
                    }

                    currentArrayList = getSortedArrayCatWise(currentArrayList);
                    goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
                    if(weeklyViewSwitcher.getDisplayedChild() == 1)
                        weeklyViewSwitcher.showPrevious();
                    if(monthlyViewSwitcher.getDisplayedChild() == 1)
                        monthlyViewSwitcher.showPrevious();
                    if(lifeTimeViewSwitcher.getDisplayedChild() == 1)
                        lifeTimeViewSwitcher.showPrevious();
                }
                else {
                    _3MonthlyViewSwitcher.showPrevious();
                }
            }
        });
        lifeTimeViewSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bestPerformimngNextBtnSwitcher.getDisplayedChild() == 1) {
                    bestPerformimngNextBtnSwitcher.showPrevious();
                    dropdownView_BestPerformMedia.setVisibility(View.GONE);
                }
                // Same pattern, using the lifetime lists.
                if(lifeTimeViewSwitcher.getDisplayedChild() == 0) {
                    lifeTimeViewSwitcher.showNext();
                    if(isFromFbPerformance) {
                        currentArrayList = dataHandler.userFbPostPerformanceDetailsLifeTime;
                    }
                    else {
                        currentArrayList = dataHandler.userPostPerformanceDetailsLifeTime;
                    }

                    currentArrayList = getSortedArrayCatWise(currentArrayList);
                    goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
                    if(weeklyViewSwitcher.getDisplayedChild() == 1)
                        weeklyViewSwitcher.showPrevious();
                    if(_3MonthlyViewSwitcher.getDisplayedChild() == 1)
                        _3MonthlyViewSwitcher.showPrevious();
                    if(monthlyViewSwitcher.getDisplayedChild() == 1)
                        monthlyViewSwitcher.showPrevious();
                }
                else {
                    lifeTimeViewSwitcher.showPrevious();
                }
            }
        });
        mPicasso = Picasso.get();
        mPicasso = new Picasso.Builder(getApplicationContext()).build();
        // The profile picture is read from Android/data/<package>/.Plann_That/users_dp/<userId>
        // under external storage.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + getPackageName() + "/.Plann_That/users_dp";
        File userDpFile = new File(dirPath + "/" + userId);
        // When the file is missing, nothing is loaded and currentUserPic keeps whatever the layout
        // gives it.
        if(userDpFile.exists()) {
            // The "file:" prefix makes Picasso read a local path. Both callbacks are empty, so a
            // failed load leaves the view unchanged.
            mPicasso.load("file:" + userDpFile).into(currentUserPic, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    /**
     * Sorts the given list in place, in descending order, by the metric named in categoryLabel,
     * comparing the text case-insensitively, and returns the same list object.
     */
    public ArrayList<PostDetails> getSortedArrayCatWise(ArrayList<PostDetails> arrayList) {
        if(categoryLabel.getText().toString().equalsIgnoreCase("% MOST ENGAGED MEDIA")) {
            Collections.sort(arrayList, new Comparator<PostDetails>() {
                @Override
                public int compare(PostDetails o1, PostDetails o2) {
                    return Float.valueOf(o2.engagementRatio).compareTo(o1.engagementRatio);
                }
            });
            return arrayList;
        }
        if(categoryLabel.getText().toString().equalsIgnoreCase("MOST COMMENTED")) {
            Collections.sort(arrayList, new Comparator<PostDetails>() {
                @Override
                public int compare(PostDetails o1, PostDetails o2) {
                    return Integer.valueOf(o2.commentsCount).compareTo(o1.commentsCount);
                }
            });
            return arrayList;
        }
        if(categoryLabel.getText().toString().equalsIgnoreCase("MOST LIKED MEDIA")) {
            Collections.sort(arrayList, new Comparator<PostDetails>() {
                @Override
                public int compare(PostDetails o1, PostDetails o2) {
                    return Integer.valueOf(o2.likesCount).compareTo(o1.likesCount);
                }
            });
            return arrayList;
        }
        // When the label holds none of the three strings, the list is returned in its current
        // order.
        return arrayList;
    }
    /**
     * Wraps the user id and the list in a serializable HashMap under the argument key "hashmap",
     * then swaps a new fragment into the container.
     */
    public void goToBestPerformingMediaFragmentCategoryWise(ArrayList<PostDetails> arrayList) {
        try {
            FragmentManager fm = getSupportFragmentManager();
           BestPerformingMediaFragmentCategoryWise fragment = new BestPerformingMediaFragmentCategoryWise();
            Bundle bundle = new Bundle();
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("UserId", userId);
            hashMap.put("ArrayList", arrayList);
            // The receiving fragment has to unpack the map using the keys "UserId" and
            // "ArrayList".
            bundle.putSerializable("hashmap", (HashMap<String, ?>) hashMap);
            fragment.setArguments(bundle);
            // replace removes the previous fragment. commitAllowingStateLoss still commits after
            // the activity has saved its state, but the transaction may then be lost if that state
            // is restored.
            fm.beginTransaction().replace(R.id.bestPerformingMediaCategoryWiseContainer, fragment, "BestPerformingMediaFragmentCategoryWise").commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Must run before the listeners are attached in onCreate, because they dereference these
     * fields.
     */
    private void initViews() {
        categoryLabel = (CustomFontTextView)findViewById(R.id.categoryLabel);
        dropdownView_BestPerformMedia = (LinearLayout)findViewById(R.id.dropdownViewBestPerformMedia);
        mostLiked_Media = (LinearLayout)findViewById(R.id.mostLikedMedia);
        mostCommented_Media = (LinearLayout)findViewById(R.id.mostCommentedMedia);
        mostEngaged_Media = (LinearLayout)findViewById(R.id.mostEngagedMedia);

        multi_image_pallete_view__cat_wise_imageLoader = (ImageView)findViewById(R.id.multi_image_pallete_view__cat_wise_imageLoader);
        currentUserPic = (ImageView)findViewById(R.id.currentUserPic);
        backPerformanceCatWise = (ImageView)findViewById(R.id.back_performanceCatWise);
        bestPerformingMediaCategoryWiseContainerLoader = (ImageView)findViewById(R.id.bestPerformingMediaCategoryWiseContainerLoader);
        bestPerformimngNextBtnSwitcher = (ViewSwitcher)findViewById(R.id.bestPerformimngNextBtnSwitcher);
        weeklyViewSwitcher = (ViewSwitcher)findViewById(R.id.weekSwitcher);
        monthlyViewSwitcher = (ViewSwitcher)findViewById(R.id.monthSwitcher);
        _3MonthlyViewSwitcher = (ViewSwitcher)findViewById(R.id._3monthSwitcher);
        lifeTimeViewSwitcher = (ViewSwitcher)findViewById(R.id.lifeTimeSwitcher);
    }
}

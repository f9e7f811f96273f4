/*
 * Shows up to three top posts from a list passed in the fragment arguments. onCreateView reads a
 * serialized HashMap stored under "hashmap", takes the list under "ArrayList", and binds the views
 * through initView. It then fills one ranked slot per post with its day, like and comment counts,
 * engagement ratio and the post image loaded by Picasso. Rank comes from list order, and nothing
 * is sorted here. Both paths hide a static loader view held by
 * SpyFeaturePerformanceAnalyticsFragment, and a missing or empty list shows the no-data panel
 * instead of the slots.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class SpyBestPerformingMediaFragment extends Fragment {

    /**
     * Shared DataHandler instance; in this class it only turns like and comment counts into text
     * through withSuffix.
     */
    private DataHandler dataHandler;

    /**
     * Picasso singleton from Picasso.get(), used to load the three ranked post images.
     */
    private Picasso mPicasso;

    private LinearLayout firstImageViewContainer, secondImageViewContainer, thirdImageViewContainer, firstImageView, firstMarginView, secondMarginView;
    private RelativeLayout secondImageView, thirdImageView;
    private RelativeLayout noDataInBestPerformingMedia;

    private ImageView firstRankedImage, secondRankedImage, thirdRankedImage;
    private CustomFontTextView firstRankedImageLikes, firstRankedImageComments, firstRankedImageDay, firstRankedImageEngagementRacio;
    private CustomFontTextView secondRankedImageLikes, secondRankedImageComments, secondRankedImageDay, secondRankedImageEngagementRacio;
    private CustomFontTextView thirdRankedImageLikes, thirdRankedImageComments, thirdRankedImageDay, thirdRankedImageEngagementRacio;
    private CustomFontTextView fourthRankedImageLikes, fourthRankedImageComments, fourthRankedImageDay, fourthRankedImageEngagementRacio;
    private CustomFontTextView fifthRankedImageLikes, fifthRankedImageComments, fifthRankedImageDay, fifthRankedImageEngagementRacio;


    /**
     * Posts taken from the arguments in rank order; it is null when the map has no "ArrayList"
     * entry, which the check before the loop handles.
     */
    private ArrayList<PostDetails> postDetailsArrayListMonthly;

    /**
     * Android re-creates fragments through this no-argument constructor, so all input here is read
     * from the arguments Bundle.
     */
    public SpyBestPerformingMediaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_spy_best_performing_media, container, false);

        dataHandler = DataHandler.getInstance();
        mPicasso = Picasso.get();
        postDetailsArrayListMonthly = new ArrayList<>();

        HashMap<String, ArrayList<PostDetails>> hashMap = new HashMap<>();
        // Arguments must be set before the view is created, because a null Bundle makes the next
        // line throw NullPointerException.
        Bundle args = getArguments();
        // When the entry is missing, the empty map is kept, so get below returns null and the
        // no-data branch runs.
        if (args.getSerializable("hashmap") != null)
            hashMap = (HashMap<String, ArrayList<PostDetails>>) args.getSerializable("hashmap");
        else
            hashMap = hashMap;

        postDetailsArrayListMonthly = hashMap.get("ArrayList");

        // The "hashmap" entry is kept after it is read, so a later onCreateView on the same
        // instance can show the posts again.

        initView(view);

        // A null list and an empty list both take the else branch. The loop bound is the smaller
        // of the size and 3: a list of 5 gives indexes 0 to 2, and a list of 2 gives 0 and 1,
        // leaving the third slot as laid out.
        if (postDetailsArrayListMonthly != null && postDetailsArrayListMonthly.size() != 0) {
            // Only the top three posts are shown
            for (int i = 0; i < (postDetailsArrayListMonthly.size() > 3 ? 3 : postDetailsArrayListMonthly.size()); i++) {

                PostDetails postDetails = new PostDetails();

                postDetails = postDetailsArrayListMonthly.get(i);

                // The loader is stopped and hidden on every pass, so one post is enough to remove
                // it.
                SpyFeaturePerformanceAnalyticsFragment._spy_best_performing_media_imageLoader.clearAnimation();
                SpyFeaturePerformanceAnalyticsFragment._spy_best_performing_media_imageLoader.setVisibility(View.GONE);

                // Index 0 maps to rank 1, so list position alone decides which slot a post fills.
                switch (i + 1) {
                    case 1:
                        firstImageView.setVisibility(View.VISIBLE);
                        // Concatenating with the empty string turns createdTime into text whatever
                        // its type; a null reference would print as "null".
                        firstRankedImageDay.setText("" + postDetails.createdTime);
                        firstRankedImageLikes.setText("" + dataHandler.withSuffix(postDetails.likesCount));
                        firstRankedImageComments.setText("" + dataHandler.withSuffix(postDetails.commentsCount));
                        // The %.01f pattern rounds to one decimal in the default locale, so a
                        // ratio of 4.567 shows as "4.6%". The stored value is printed as is, not
                        // multiplied by 100.
                        firstRankedImageEngagementRacio.setText(String.format("%.01f", postDetails.engagementRatio) + "%");
                        // The progress_hud drawable shows while the image loads, noFade drops
                        // Picasso's fade-in, and the callback does nothing on success or on error.
                        mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(firstRankedImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                        break;

                    case 2:
                        // Only the second rank reveals firstMarginView and
                        // secondImageViewContainer, besides its own secondImageView.
                        firstMarginView.setVisibility(View.VISIBLE);
                        secondImageViewContainer.setVisibility(View.VISIBLE);
                        secondImageView.setVisibility(View.VISIBLE);
                        secondRankedImageDay.setText("" + postDetails.createdTime);
                        secondRankedImageLikes.setText("" + dataHandler.withSuffix(postDetails.likesCount));
                        secondRankedImageComments.setText("" + dataHandler.withSuffix(postDetails.commentsCount));
                        secondRankedImageEngagementRacio.setText(String.format("%.01f", postDetails.engagementRatio) + "%");
                        mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(secondRankedImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                        break;

                    case 3:
                        // The third rank reveals only thirdImageView; thirdImageViewContainer and
                        // secondMarginView are not changed by this method.
                        thirdImageView.setVisibility(View.VISIBLE);
                        thirdRankedImageDay.setText("" + postDetails.createdTime);
                        thirdRankedImageLikes.setText("" + dataHandler.withSuffix(postDetails.likesCount));
                        thirdRankedImageComments.setText("" + dataHandler.withSuffix(postDetails.commentsCount));
                        thirdRankedImageEngagementRacio.setText(String.format("%.01f", postDetails.engagementRatio) + "%");
                        mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(thirdRankedImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                        break;
                }
            }
        } else {
            // With no posts, the loader is hidden the same way as in the loop, and the no-data
            // panel replaces the ranked slots.
            SpyFeaturePerformanceAnalyticsFragment._spy_best_performing_media_imageLoader.clearAnimation();
            SpyFeaturePerformanceAnalyticsFragment._spy_best_performing_media_imageLoader.setVisibility(View.GONE);
            noDataInBestPerformingMedia.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Binds each field to its view by id. Each cast must match the view type in
     * fragment_spy_best_performing_media, or a ClassCastException is thrown. onCreateView calls
     * this before any slot is filled.
     */
    public void initView(View view) {
        firstMarginView = (LinearLayout) view.findViewById(R.id.firstMarginView);
        secondMarginView = (LinearLayout) view.findViewById(R.id.secondMarginView);
        secondImageViewContainer = (LinearLayout) view.findViewById(R.id.secondImageViewContainer);
        thirdImageViewContainer = (LinearLayout) view.findViewById(R.id.thirdImageViewContainer);
        firstImageView = (LinearLayout) view.findViewById(R.id.firstImageView);
        secondImageView = (RelativeLayout) view.findViewById(R.id.secondImageView);
        thirdImageView = (RelativeLayout) view.findViewById(R.id.thirdImageView);
        noDataInBestPerformingMedia = (RelativeLayout) view.findViewById(R.id.noDataInBestPerformingMedia);
        firstRankedImage = (ImageView) view.findViewById(R.id.firstRankedImage);
        firstRankedImageLikes = (CustomFontTextView) view.findViewById(R.id.firstRankedImageLikes);
        firstRankedImageComments = (CustomFontTextView) view.findViewById(R.id.firstRankedImageComments);
        firstRankedImageDay = (CustomFontTextView) view.findViewById(R.id.firstRankedImageDay);
        firstRankedImageEngagementRacio = (CustomFontTextView) view.findViewById(R.id.firstRankedImageEngagementRacio);
        secondRankedImage = (ImageView) view.findViewById(R.id.secondRankedImage);
        secondRankedImageLikes = (CustomFontTextView) view.findViewById(R.id.secondRankedImageLikes);
        secondRankedImageComments = (CustomFontTextView) view.findViewById(R.id.secondRankedImageComments);
        secondRankedImageDay = (CustomFontTextView) view.findViewById(R.id.secondRankedImageDay);
        secondRankedImageEngagementRacio = (CustomFontTextView) view.findViewById(R.id.secondRankedImageEngagementRacio);
        thirdRankedImage = (ImageView) view.findViewById(R.id.thirdRankedImage);
        thirdRankedImageLikes = (CustomFontTextView) view.findViewById(R.id.thirdRankedImageLikes);
        thirdRankedImageComments = (CustomFontTextView) view.findViewById(R.id.thirdRankedImageComments);
        thirdRankedImageDay = (CustomFontTextView) view.findViewById(R.id.thirdRankedImageDay);
        thirdRankedImageEngagementRacio = (CustomFontTextView) view.findViewById(R.id.thirdRankedImageEngagementRacio);
    }

}

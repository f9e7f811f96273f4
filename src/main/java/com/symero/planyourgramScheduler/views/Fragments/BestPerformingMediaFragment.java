/*
 * Shows up to three posts from a list passed in the fragment arguments, in list order, as ranked
 * slots with likes, comments, creation time, engagement ratio and an image loaded through Picasso.
 * onCreateView reads the list from a serialized map, calls initView to bind every view field, and
 * then either shows the empty-state layout or reveals one slot per available entry. It also hides
 * a loader view held statically by PerformanceAnalyticsFragment, so that fragment's field must
 * already be set before this view is created.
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

public class BestPerformingMediaFragment extends Fragment {

    /**
     * Container views for the three ranked slots and the spacers between them. They are all bound
     * in initView and only toggled visible in onCreateView, so their starting visibility comes
     * from the layout.
     */
    private LinearLayout firstImageView, firstMarginView, secondImageViewContainer, thirdImageViewContainer, secondMarginView;
    private RelativeLayout noDataInBestPerformingMedia, secondImageView, thirdImageView;
    private ImageView firstRankedImage, secondRankedImage, thirdRankedImage;
    /**
     * Text fields of slot one. Slots two and three follow the same pattern, and each set is filled
     * from one PostDetails entry.
     */
    private CustomFontTextView firstRankedImageLikes, firstRankedImageComments, firstRankedImageDay, firstRankedImageEngagementRacio;
    private CustomFontTextView secondRankedImageLikes, secondRankedImageComments, secondRankedImageDay, secondRankedImageEngagementRacio;
    private CustomFontTextView thirdRankedImageLikes, thirdRankedImageComments, thirdRankedImageDay, thirdRankedImageEngagementRacio;
    private Picasso mPicasso;
    /**
     * List whose order decides rank: index 0 fills slot one, index 1 slot two, index 2 slot three.
     */
    private ArrayList<PostDetails> postDetailsArrayListMonthly;
    /**
     * Shared DataHandler instance, used here only to format like and comment counts through
     * withSuffix.
     */
    private DataHandler dataHandler;

    public BestPerformingMediaFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the view, reads the post list and fills the slots. It always returns the inflated
     * root, even when filling fails partway.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_best_performing_media, container, false);
        dataHandler = DataHandler.getInstance();
        mPicasso = Picasso.get();
        postDetailsArrayListMonthly = new ArrayList<>();
        PostDetails postDetails;
        HashMap<String, ArrayList<PostDetails>> bundle;
        HashMap<String, ArrayList<PostDetails>> hashMap = new HashMap<String, ArrayList<PostDetails>>();
        // getArguments() must be non-null here. When the "hashmap" key is absent, the empty local
        // map is used instead, so the lookup below yields null and the empty-state path runs.
        bundle = (getArguments().getSerializable("hashmap") != null ? (HashMap<String, ArrayList<PostDetails>>) getArguments().getSerializable("hashmap") : hashMap);
        // Expects the list under the key "ArrayList". This local shadows the field, and the next
        // line copies it across.
        ArrayList<PostDetails> postDetailsArrayListMonthly = bundle.get("ArrayList");
        this.postDetailsArrayListMonthly = postDetailsArrayListMonthly;
        // Once the key is removed, a later onCreateView on the same arguments finds no map and
        // falls into the empty-state branch.
        getArguments().remove("hashmap");
        // Binding has to happen before any view field below is touched, or those calls would hit
        // null fields.
        initView(rootView);
        try {
            // A null or empty list hides the shared loader and shows the no-data layout, leaving
            // every slot in its layout default.
            if (postDetailsArrayListMonthly == null || postDetailsArrayListMonthly.size() == 0) {
                PerformanceAnalyticsFragment._best_performing_media_imageLoader.clearAnimation();
                PerformanceAnalyticsFragment._best_performing_media_imageLoader.setVisibility(View.GONE);
                noDataInBestPerformingMedia.setVisibility(View.VISIBLE);
            } else {
                // Caps the slot count at three. For example, a size of 5 gives length 3, while a
                // size of 2 gives length 2 and leaves slot three untouched.
                int length = (postDetailsArrayListMonthly.size() > 3 ? 3 : postDetailsArrayListMonthly.size());
                int i = 0;
                while (i < length) {
                    postDetails = new PostDetails();
                    // Takes entries in list order, so the caller must sort the list by rank
                    // beforehand.
                    postDetails = postDetailsArrayListMonthly.get(i);
                    PerformanceAnalyticsFragment._best_performing_media_imageLoader.clearAnimation();
                    PerformanceAnalyticsFragment._best_performing_media_imageLoader.setVisibility(View.GONE);
                    // The pre-increment both advances the loop and picks the slot: when i is 0 it
                    // becomes 1, so the first entry goes to case 1.
                    switch (++i) {
                        case 1:
                            firstImageView.setVisibility(View.VISIBLE);
                            // createdTime is shown exactly as its string form, with no date
                            // formatting applied here.
                            firstRankedImageDay.setText("" + postDetails.createdTime);
                            firstRankedImageLikes.setText("" + dataHandler.withSuffix(postDetails.likesCount));
                            firstRankedImageComments.setText("" + dataHandler.withSuffix(postDetails.commentsCount));
                            // Formats the ratio with one decimal and appends a percent sign, so
                            // 4.56 shows as "4.6%". String.format uses the default locale, so the
                            // decimal separator can be a comma.
                            firstRankedImageEngagementRacio.setText(String.format("%.01f",Float.valueOf(postDetails.engagementRatio)) + "%");
                            // The placeholder drawable shows until the image arrives, and noFade
                            // skips Picasso's fade-in. The callback does nothing on success or
                            // error, so a failed load leaves the placeholder in place.
                            mPicasso
                                    .load(postDetails.postUrl)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade()
                                    .into(firstRankedImage, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });
                            break;
                        case 2:
                            // Slot two also reveals the spacer after slot one, so that spacer only
                            // appears when at least two entries exist.
                            firstMarginView.setVisibility(View.VISIBLE);
                            secondImageViewContainer.setVisibility(View.VISIBLE);
                            secondImageView.setVisibility(View.VISIBLE);
                            secondRankedImageDay.setText("" + postDetails.createdTime);
                            secondRankedImageLikes.setText("" + dataHandler.withSuffix(postDetails.likesCount));
                            secondRankedImageComments.setText("" + dataHandler.withSuffix(postDetails.commentsCount));
                            secondRankedImageEngagementRacio.setText(String.format("%.01f",Float.valueOf(postDetails.engagementRatio)) + "%");
                            mPicasso
                                    .load(postDetails.postUrl)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade()
                                    .into(secondRankedImage, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });
                            break;
                        case 3:
                            // Only the inner third view is made visible here. Its container and
                            // the second spacer keep whatever visibility the layout gives them.
                            thirdImageView.setVisibility(View.VISIBLE);
                            thirdRankedImageDay.setText("" + postDetails.createdTime);
                            thirdRankedImageLikes.setText("" + dataHandler.withSuffix(postDetails.likesCount));
                            thirdRankedImageComments.setText("" + dataHandler.withSuffix(postDetails.commentsCount));
                            thirdRankedImageEngagementRacio.setText(String.format("%.01f",Float.valueOf(postDetails.engagementRatio)) + "%");
                            mPicasso
                                    .load(postDetails.postUrl)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade()
                                    .into(thirdRankedImage, new Callback() {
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


            }
        } catch (Exception e) {
            // Any exception while filling slots is only printed. Slots already filled stay
            // visible, and the rest keep their layout state.
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Binds every view field from the inflated root by id. Each cast must match the element type
     * in fragment_best_performing_media, or a ClassCastException is thrown. It must be called
     * before the fields are used.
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

/*
 * Shows up to five ranked posts, each with its date, like and comment counts, engagement ratio and
 * picture, read from a serialized map in the fragment arguments, then passes the image URLs on to
 * a palette fragment. onCreateView reads the arguments, calls initView to bind the views, fills
 * one fixed slot per rank, and switches loaders and containers held as static fields on
 * SpyBestPerformingMediaCategory. When the list is missing or empty, it shows an empty-state
 * layout and hides the palette container instead of opening the palette. The list and user id live
 * in fields, so they outlast a rebuild of the view on the same instance.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.SpyBestPerformingMediaCategory;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class SpyBestPerformingMediaCategoryWiseFragment extends Fragment {

    /**
     * Outer slot for rank one; ranks two to five use RelativeLayout slots instead, matching the
     * casts in initView.
     */
    private LinearLayout firstImageView;

    private RelativeLayout secondImageView,thirdImageView,fourthImageView,fifthImageView;

    private Picasso mPicasso;

    /**
     * Posts in display order, where index 0 fills rank one; created empty in onCreateView only
     * while still null, then replaced by the list taken from the arguments.
     */
    private ArrayList<PostDetails> postDetailsArrayList;

    private DataHandler dataHandler;

    private ImageView firstRankedImage, secondRankedImage, thirdRankedImage, fourthRankedImage, fifthRankedImage;

    private CustomFontTextView firstRankedImageLikes, secondRankedImageLikes, thirdRankedImageLikes, fourthRankedImageLikes, fifthRankedImageLikes,
            firstRankedImageComments, secondRankedImageComments, thirdRankedImageComments, fourthRankedImageComments, fifthRankedImageComments,
            firstRankedImageDay, secondRankedImageDay, thirdRankedImageDay, fourthRankedImageDay, fifthRankedImageDay,
            firstRankedImageEngagementRacio, secondRankedImageEngagementRacio, thirdRankedImageEngagementRacio, fourthRankedImageEngagementRacio, fifthRankedImageEngagementRacio;

    private RelativeLayout noDataInBestPerformingMedia;

    /**
     * Row containers and spacers: rank two reveals the second row and first spacer, rank four the
     * third row and second spacer, so a row appears only once a post lands in it.
     */
    private LinearLayout secondImageViewContainer, thirdImageViewContainer, firstMarginView, secondMarginView;

    /**
     * userId comes from the argument map and is handed to the palette fragment; it stays empty
     * when no map was given.
     */
    private String userId = "",userFollowerCount = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_spy_best_performing_media_category_wise, container, false);

        dataHandler = DataHandler.getInstance();

        // Picasso.get returns the shared default instance, and every rank's image load goes
        // through it.
        mPicasso = Picasso.get();

        if (postDetailsArrayList == null) {
            postDetailsArrayList = new ArrayList<>();
        }

        // The palette loader starts spinning before the arguments are read; nothing in this class
        // stops it on either branch.
        SpyBestPerformingMediaCategory.spy_multi_image_pallete_view__cat_wise_imageLoader.setVisibility(View.VISIBLE);
        Animation animationRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar);
        SpyBestPerformingMediaCategory.spy_multi_image_pallete_view__cat_wise_imageLoader.startAnimation(animationRotate);

        // If getArguments returns null, the first getSerializable throws, the catch logs it, and
        // the list stays the empty one created above, so the empty-state branch runs.
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            Bundle bundle = getArguments();
            if (bundle.getSerializable("hashmap") != null){
                // Unchecked casts: if the map or its "ArrayList" value has another type, a
                // ClassCastException is thrown here and caught below, leaving the earlier list in
                // place.
                map = (HashMap<String, Object>) bundle.getSerializable("hashmap");
                postDetailsArrayList = (ArrayList<PostDetails>) map.get("ArrayList");

                userId = (String) map.get("UserId");
            }

            // The arguments are cleared after the first read. A later onCreateView on the same
            // instance finds no "hashmap" and keeps the list and user id read before.
            getArguments().remove("hashmap");
            getArguments().remove("UserId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView(view);

        // Runs only after the argument block. If the bundle had no "ArrayList" entry, the list is
        // null here, and the empty-state branch covers it as well as an empty list.
        if(postDetailsArrayList == null || postDetailsArrayList.size() == 0){
            noDataInBestPerformingMedia.setVisibility(View.VISIBLE);
            SpyBestPerformingMediaCategory.spyBestPerformingMediaCategoryWiseContainerLoader.clearAnimation();
            SpyBestPerformingMediaCategory.spyBestPerformingMediaCategoryWiseContainerLoader.setVisibility(View.GONE);
            SpyBestPerformingMediaCategory.spyPalleteViewInCategoryWise.setVisibility(View.GONE);
        } else {

            try{

                // Only the top five posts are shown
                int from = 0, to = (postDetailsArrayList.size() > 5 ? 5 : postDetailsArrayList.size());

                // Example: with 8 posts, to is 5 and ranks one to five fill; with 3 posts, to is 3
                // and the switch reaches only cases 1 to 3, leaving the other slots as the layout
                // defines them.
                for (int i = from; i < to ; i++){

                    PostDetails postDetail1 = new PostDetails();
                    postDetail1 = postDetailsArrayList.get(i);
                    // Cleared on every pass, but the first pass already hides the container
                    // loader, so with one or more posts it is gone before any image loads.
                    SpyBestPerformingMediaCategory.spyBestPerformingMediaCategoryWiseContainerLoader.clearAnimation();
                    SpyBestPerformingMediaCategory.spyBestPerformingMediaCategoryWiseContainerLoader.setVisibility(View.GONE);

                    // i + 1 turns the zero-based index into a rank; each case fills its own fixed
                    // set of views, so list order alone decides which post gets which slot.
                    switch (i +1){

                        case 1:
                            firstImageView.setVisibility(View.VISIBLE);

                            // The creation time is shown exactly as stored; the empty-string
                            // prefix only turns it into text.
                            firstRankedImageDay.setText("" + postDetail1.createdTime);

                            // Like and comment counts go through dataHandler.withSuffix before
                            // display, and the empty-string prefix makes its result a String.
                            firstRankedImageLikes.setText("" + dataHandler.withSuffix(postDetail1.likesCount));

                            firstRankedImageComments.setText("" + dataHandler.withSuffix(postDetail1.commentsCount));

                            // "%.01f" rounds to one decimal, e.g. 4.26 gives "4.3", shown as
                            // "4.3%"; the default locale decides the decimal mark.
                            String formattedFirstRatio = String.format("%.01f", postDetail1.engagementRatio);

                            firstRankedImageEngagementRacio.setText(formattedFirstRatio+"%");

                            // Loads into the rank's ImageView, showing the placeholder while
                            // fetching; noFade skips the fade-in, and both callbacks are empty, so
                            // success or failure triggers no extra handling.
                            mPicasso.load(postDetail1.postUrl)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade().into(firstRankedImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                }
                            });

                            break;

                        case 2:
                            // Rank two is the first post to need the second row, so it reveals
                            // that row's container and the spacer above it as well as its own
                            // slot.
                            firstMarginView.setVisibility(View.VISIBLE);
                            secondImageViewContainer.setVisibility(View.VISIBLE);
                            secondImageView.setVisibility(View.VISIBLE);

                            secondRankedImageDay.setText("" + postDetail1.createdTime);

                            secondRankedImageLikes.setText("" + dataHandler.withSuffix(postDetail1.likesCount));

                            secondRankedImageComments.setText("" + dataHandler.withSuffix(postDetail1.commentsCount));

                            String formattedSecondRatio = String.format("%.01f", postDetail1.engagementRatio);

                            secondRankedImageEngagementRacio.setText(formattedSecondRatio+"%");

                            mPicasso.load(postDetail1.postUrl)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade().into(secondRankedImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                }
                            });

                            break;

                        case 3:
                            // Rank three shows only its own slot; unlike ranks two and four it
                            // reveals no container or spacer.
                            thirdImageView.setVisibility(View.VISIBLE);

                            thirdRankedImageDay.setText("" + postDetail1.createdTime);

                            thirdRankedImageLikes.setText("" + dataHandler.withSuffix(postDetail1.likesCount));

                            thirdRankedImageComments.setText("" + dataHandler.withSuffix(postDetail1.commentsCount));

                            String formattedThirdRatio = String.format("%.01f", postDetail1.engagementRatio);

                            thirdRankedImageEngagementRacio.setText(formattedThirdRatio+"%");

                            mPicasso.load(postDetail1.postUrl)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade().into(thirdRankedImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                }
                            });

                            break;

                        case 4:
                            fourthImageView.setVisibility(View.VISIBLE);
                            // Rank four opens the third row, revealing its container and the
                            // second spacer alongside its own slot.
                            secondMarginView.setVisibility(View.VISIBLE);
                            thirdImageViewContainer.setVisibility(View.VISIBLE);

                            fourthRankedImageDay.setText("" + postDetail1.createdTime);

                            fourthRankedImageLikes.setText("" + dataHandler.withSuffix(postDetail1.likesCount));

                            fourthRankedImageComments.setText("" + dataHandler.withSuffix(postDetail1.commentsCount));

                            String formattedFourthRatio = String.format("%.01f", postDetail1.engagementRatio);

                            fourthRankedImageEngagementRacio.setText(formattedFourthRatio+"%");

                            mPicasso.load(postDetail1.postUrl)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade().into(fourthRankedImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                }
                            });

                            break;

                        case 5:
                            // No Picasso is taken here, so the fifth image reuses the instance
                            // used for the fourth.
                            fifthImageView.setVisibility(View.VISIBLE);

                            fifthRankedImageDay.setText("" + postDetail1.createdTime);

                            fifthRankedImageLikes.setText("" + dataHandler.withSuffix(postDetail1.likesCount));

                            fifthRankedImageComments.setText("" + dataHandler.withSuffix(postDetail1.commentsCount));

                            String formattedFifthRatio = String.format("%.01f", postDetail1.engagementRatio);

                            fifthRankedImageEngagementRacio.setText(formattedFifthRatio+"%");

                            // Same load as the other ranks; after this case the loop ends, since
                            // to is at most 5.
                            mPicasso.load(postDetail1.postUrl)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade().into(fifthRankedImage, new Callback() {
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
            }catch (Exception e){
                e.printStackTrace();
            }

            // Shown only on the non-empty branch; the empty branch hides this same view.
            SpyBestPerformingMediaCategory.spyPalleteViewInCategoryWise.setVisibility(View.VISIBLE);

            // getImageUrlString receives the whole list, not only the five shown, along with the
            // user id from the arguments.
            goToPalleteFragmentCategoryWise(dataHandler.getImageUrlString(postDetailsArrayList), userId);
        }

        return view;
    }

    /**
     * Builds a map with keys "ImageUrlString" and "UserId", wraps it under "hashmap", the same key
     * this fragment reads its own data from, and puts a new SpyPaletteViewFragment in the palette
     * container. The fragment must be attached, since getActivity() is dereferenced at once.
     */
    public void goToPalleteFragmentCategoryWise(String String, String UserID) {

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SpyPaletteViewFragment nextFragment = new SpyPaletteViewFragment();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ImageUrlString", String);
        map.put("UserId", UserID);

        Bundle bundle = new Bundle();
        bundle.putSerializable("hashmap", map);
        nextFragment.setArguments(bundle);
        // commit schedules the transaction rather than running it at once; replace removes any
        // earlier fragment in that container, so repeated calls leave just one palette fragment
        // there.
        fragmentManager.beginTransaction().replace(R.id.spy_multi_image_pallete_view_cat_wise_container, nextFragment, "PalleteViewFragment").commit();
    }

    /**
     * Binds every view field from the inflated layout; onCreateView calls it after reading the
     * arguments and before any field is used, and an id missing from the layout leaves a null
     * field that fails at first use.
     */
    public void initView(View view){

        noDataInBestPerformingMedia = (RelativeLayout) view.findViewById(R.id.noDataInBestPerformingMedia);

        firstMarginView = (LinearLayout) view.findViewById(R.id.firstMarginView);
        secondMarginView = (LinearLayout) view.findViewById(R.id.secondMarginView);

        secondImageViewContainer = (LinearLayout) view.findViewById(R.id.secondImageViewContainer);
        thirdImageViewContainer = (LinearLayout) view.findViewById(R.id.thirdImageViewContainer);

        // Casts must match the layout: rank one's slot is a LinearLayout, the other four are
        // RelativeLayouts.
        firstImageView = (LinearLayout) view.findViewById(R.id.firstImageView);
        secondImageView = (RelativeLayout) view.findViewById(R.id.secondImageView);
        thirdImageView = (RelativeLayout) view.findViewById(R.id.thirdImageView);
        fourthImageView = (RelativeLayout) view.findViewById(R.id.fourthImageView);
        fifthImageView = (RelativeLayout) view.findViewById(R.id.fifthImageView);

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

        fourthRankedImage = (ImageView) view.findViewById(R.id.fourthRankedImage);
        fourthRankedImageLikes = (CustomFontTextView) view.findViewById(R.id.fourthRankedImageLikes);
        fourthRankedImageComments = (CustomFontTextView) view.findViewById(R.id.fourthRankedImageComments);
        fourthRankedImageDay = (CustomFontTextView) view.findViewById(R.id.fourthRankedImageDay);
        fourthRankedImageEngagementRacio = (CustomFontTextView) view.findViewById(R.id.fourthRankedImageEngagementRacio);

        fifthRankedImage = (ImageView) view.findViewById(R.id.fifthRankedImage);
        fifthRankedImageLikes = (CustomFontTextView) view.findViewById(R.id.fifthRankedImageLikes);
        fifthRankedImageComments = (CustomFontTextView) view.findViewById(R.id.fifthRankedImageComments);
        fifthRankedImageDay = (CustomFontTextView) view.findViewById(R.id.fifthRankedImageDay);
        fifthRankedImageEngagementRacio = (CustomFontTextView) view.findViewById(R.id.fifthRankedImageEngagementRacio);
    }
}

/*
 * Shows up to the five top-ranked posts of one category on the best-performing-media screen, then
 * hands their image URLs to a palette fragment. onCreateView reads a post list and a user id from
 * the "hashmap" argument, binds the layout through initView, and fills one slot per post in list
 * order. Each slot gets a day label from getCommentsDate, formatted like and comment counts, a
 * one-decimal engagement percentage, and an image loaded by Picasso. With an empty list it shows a
 * no-data panel and hides the activity's palette area. Otherwise it shows that area and calls
 * goToPalleteFragmentCategoryWise, which replaces a container with a PalleteViewFragment. Several
 * loaders and panels are static views on BestPerformingMediaCategory, shared with that activity.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.BestPerformingMediaCategory;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.model.MediaData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Expects arguments holding a Serializable HashMap under "hashmap", with an ArrayList of
 * PostDetails under "ArrayList" and a String under "UserId".
 */
public class BestPerformingMediaFragmentCategoryWise extends Fragment
{

    /**
     * Set from DataHandler.getInstance() on each onCreateView and used to format counts and build
     * the URL string for the palette.
     */
    private DataHandler dataHandler;

    private RelativeLayout secondImageView;
    private RelativeLayout thirdImageView;
    private RelativeLayout fourthImageView;
    private RelativeLayout fifthImageView;
    private RelativeLayout noDataInBestPerformingMedia;
    private LinearLayout firstImageView;
    private LinearLayout firstMarginView;
    private LinearLayout secondMarginView;
    private LinearLayout secondImageViewContainer;
    private LinearLayout thirdImageViewContainer;

    private ImageView firstRankedImage; 
    private CustomFontTextView firstRankedImageLikes; 
    private CustomFontTextView firstRankedImageComments; 
    private CustomFontTextView firstRankedImageDay; 
    private CustomFontTextView firstRankedImageEngagementRacio; 

    private ImageView secondRankedImage; 
    private CustomFontTextView secondRankedImageLikes; 
    private CustomFontTextView secondRankedImageComments; 
    private CustomFontTextView secondRankedImageDay; 
    private CustomFontTextView secondRankedImageEngagementRacio; 

    private ImageView thirdRankedImage; 
    private CustomFontTextView thirdRankedImageLikes; 
    private CustomFontTextView thirdRankedImageComments; 
    private CustomFontTextView thirdRankedImageDay; 
    private CustomFontTextView thirdRankedImageEngagementRacio; 

    private ImageView fourthRankedImage; 
    private CustomFontTextView fourthRankedImageLikes; 
    private CustomFontTextView fourthRankedImageComments; 
    private CustomFontTextView fourthRankedImageDay; 
    private CustomFontTextView fourthRankedImageEngagementRacio; 

    private ImageView fifthRankedImage; 
    private CustomFontTextView fifthRankedImageLikes; 
    private CustomFontTextView fifthRankedImageComments; 
    private CustomFontTextView fifthRankedImageDay; 
    private CustomFontTextView fifthRankedImageEngagementRacio;

    private Picasso mPicasso;

    /**
     * Kept on the instance rather than rebuilt per view, so a later onCreateView on the same
     * fragment reuses the list it already read once the argument entry is gone.
     */
    private ArrayList<PostDetails> postDetailsArrayList;

    /**
     * Starts empty and is replaced from the arguments; getCommentsDate reads it to choose the
     * label format, and it is also passed on to the palette fragment.
     */
    private String userId="";

    AppManager appManager;


    /**
     * Order matters: shared objects are fetched first, arguments are read next, and initView runs
     * before any slot is touched, because all slot fields are null until then.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.best_performing_media_cat_wise, container, false);

        dataHandler=dataHandler.getInstance();
        appManager=(AppManager)getActivity().getApplication();
        mPicasso=Picasso.get();
        // Creating an empty list here keeps the size check below from failing when no arguments
        // were ever supplied.
        if(postDetailsArrayList==null)
        {
            postDetailsArrayList=new ArrayList<PostDetails>();
        }

        try
        {
            // These loader views are static fields of the activity; if they are not set, the
            // exception is caught and printed and view creation carries on.
            BestPerformingMediaCategory.multi_image_pallete_view__cat_wise_imageLoader.setVisibility(View.VISIBLE);
            BestPerformingMediaCategory.multi_image_pallete_view__cat_wise_imageLoader.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.progressbar));
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            HashMap hashMap=new HashMap();
            Bundle bundle = this.getArguments();
            // When the arguments hold no "hashmap" entry, the list and user id keep the values
            // already in the fields. A missing bundle throws here and is caught, and the list
            // then keeps its earlier or empty value.
            if(bundle.getSerializable("hashmap")!=null){

                hashMap=(HashMap) bundle.getSerializable("hashmap");
                this.postDetailsArrayList=(ArrayList<PostDetails>) hashMap.get("ArrayList");
                this.userId=(String)hashMap.get("UserId");
            }

            // Removing the entry makes it a one-time hand-off, so later view creations on this
            // instance rely on the fields instead.
            getArguments().remove("hashmap");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        initView(view);

        // With no posts, the no-data panel is shown, the container loader is stopped and hidden,
        // and the palette area is hidden, so no palette fragment is created.
        if(postDetailsArrayList.size()==0)
        {
            try
            {
                noDataInBestPerformingMedia.setVisibility(View.VISIBLE);

                BestPerformingMediaCategory.bestPerformingMediaCategoryWiseContainerLoader.clearAnimation();
                BestPerformingMediaCategory.bestPerformingMediaCategoryWiseContainerLoader.setVisibility(View.GONE);

                BestPerformingMediaCategory.palleteViewInCategoryWise.setVisibility(View.GONE);

            } catch (Exception e)
            {
                e.printStackTrace();
            }


        }


        else
        {
            try
            {
                // Caps the slots at five: a list of 8 posts fills ranks 1 to 5, while a list of 3
                // fills ranks 1 to 3 and leaves slots 4 and 5 as the layout defines them.
                int maxIteration=5;
                if(postDetailsArrayList.size()<=5)
                {
                    maxIteration=postDetailsArrayList.size();
                }
                // The list is used in its given order, so index 0 fills the first-ranked slot; any
                // ranking must already be applied by whoever built the list.
                for(int i=0; i<maxIteration; i++)
                {
                    PostDetails postDetails=new PostDetails();
                    postDetails=postDetailsArrayList.get(i);

                    try
                    {
                        // Runs on every iteration, so the container loader is stopped and hidden
                        // as soon as the first slot is filled.
                        BestPerformingMediaCategory.bestPerformingMediaCategoryWiseContainerLoader.clearAnimation();
                        BestPerformingMediaCategory.bestPerformingMediaCategoryWiseContainerLoader.setVisibility(View.GONE);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // Ranks 2 and 4 also reveal a margin and a row container, while ranks 3 and 5
                    // show only their own view; because i always runs upward, the container for
                    // rank 3 is already visible from rank 2, and the one for rank 5 from rank 4.
                    switch (i+1)
                    {
                        case 1:
                            firstImageView.setVisibility(View.VISIBLE);

                            // A createdTime that is not a number makes getCommentsDate throw on
                            // business pages; the loop's catch then takes it, leaving this slot
                            // and all later ones unfilled, but the palette step still runs.
                            firstRankedImageDay.setText(getCommentsDate(postDetails.createdTime));
                            firstRankedImageLikes.setText(""+dataHandler.withSuffix(postDetails.likesCount));
                            firstRankedImageComments.setText(""+dataHandler.withSuffix(postDetails.commentsCount));
                            // Rounds to one decimal in the default locale, so 4.56 shows as
                            // "4.6%", and in a comma-decimal locale as "4,6%".
                            firstRankedImageEngagementRacio.setText(String.format("%.01f", postDetails.engagementRatio)+"%");

                            // The progress drawable is shown until the image arrives, and noFade
                            // swaps it in without a fade; the empty callbacks leave both success
                            // and failure to Picasso's own handling.
                            mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(firstRankedImage,new Callback()
                            {
                                @Override
                                public void onSuccess() {

                                }
                                @Override
                                public void onError(Exception e) {

                                }
                            });

                            break;

                        case 2:
                            firstMarginView.setVisibility(View.VISIBLE);
                            secondImageViewContainer.setVisibility(View.VISIBLE);
                            secondImageView.setVisibility(View.VISIBLE);

                            // Same binding as rank 1, aimed at the second slot's views; the other
                            // ranks repeat it with their own fields.
                            secondRankedImageDay.setText(getCommentsDate(postDetails.createdTime));
                            secondRankedImageLikes.setText(""+dataHandler.withSuffix(postDetails.likesCount));
                            secondRankedImageComments.setText(""+dataHandler.withSuffix(postDetails.commentsCount));
                            secondRankedImageEngagementRacio.setText(String.format("%.01f", postDetails.engagementRatio)+"%");

                            mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(secondRankedImage,new Callback()
                            {
                                @Override
                                public void onSuccess() {

                                }
                                @Override
                                public void onError(Exception e) {

                                }
                            });

                            break;

                        case 3:
                            thirdImageView.setVisibility(View.VISIBLE);

                            thirdRankedImageDay.setText(getCommentsDate(postDetails.createdTime));
                            thirdRankedImageLikes.setText(""+dataHandler.withSuffix(postDetails.likesCount));
                            thirdRankedImageComments.setText(""+dataHandler.withSuffix(postDetails.commentsCount));
                            thirdRankedImageEngagementRacio.setText(String.format("%.01f", postDetails.engagementRatio)+"%");

                            mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(thirdRankedImage,new Callback()
                            {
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
                            secondMarginView.setVisibility(View.VISIBLE);
                            thirdImageViewContainer.setVisibility(View.VISIBLE);

                            fourthRankedImageDay.setText(getCommentsDate(postDetails.createdTime));
                            fourthRankedImageLikes.setText(""+dataHandler.withSuffix(postDetails.likesCount));
                            fourthRankedImageComments.setText(""+dataHandler.withSuffix(postDetails.commentsCount));
                            fourthRankedImageEngagementRacio.setText(String.format("%.01f", postDetails.engagementRatio)+"%");

                            mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(fourthRankedImage,new Callback()
                            {
                                @Override
                                public void onSuccess() {

                                }
                                @Override
                                public void onError(Exception e) {

                                }
                            });

                            break;

                        case 5:
                            fifthImageView.setVisibility(View.VISIBLE);

                            fifthRankedImageDay.setText(getCommentsDate(postDetails.createdTime));
                            fifthRankedImageLikes.setText(""+dataHandler.withSuffix(postDetails.likesCount));
                            fifthRankedImageComments.setText(""+dataHandler.withSuffix(postDetails.commentsCount));
                            fifthRankedImageEngagementRacio.setText(String.format("%.01f", postDetails.engagementRatio)+"%");

                            mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(fifthRankedImage,new Callback()
                            {
                                @Override
                                public void onSuccess() {

                                }
                                @Override
                                public void onError(Exception e) {

                                }
                            });

                            break;
                        default:
                            break;
                    }
                }

            } catch (Exception e)
            {
                e.printStackTrace();
            }


            // Only this check guards the static palette view; if it is null, the palette fragment
            // is still created below.
            if(BestPerformingMediaCategory.palleteViewInCategoryWise!=null)
            {
                BestPerformingMediaCategory.palleteViewInCategoryWise.setVisibility(View.VISIBLE);
            }


            // send image urls to the pallete view
            goToPalleteFragmentCategoryWise(dataHandler.getImageUrlString(postDetailsArrayList),userId);
        }



        return view;
    }


    /**
     * Returns the day label for a post. When appManager reports userId as a business page, the
     * value is parsed as epoch milliseconds, turned into a Calendar in the default time zone, and
     * DAY_OF_WEEK (1 for Sunday up to 7 for Saturday) is passed as text to MediaData.getDayName,
     * keeping its first three characters. For any other account, the input string is returned
     * unchanged.
     */
    public String getCommentsDate(String commentDate)
    {
        if(appManager.isBusinessPage(userId))
        {
            Calendar cal=Calendar.getInstance();
            // Long.parseLong throws NumberFormatException on a null or non-numeric value; that
            // case is not handled here and is left to the caller.
            cal.setTimeInMillis(Long.parseLong(commentDate));
            int date=cal.get(Calendar.DATE);
            int dayOfWeek=cal.get(Calendar.DAY_OF_WEEK);
            int month=cal.get(Calendar.MONTH);
            // substring(0,3) requires the returned day name to have at least three characters, or
            // it throws StringIndexOutOfBoundsException.
            commentDate=MediaData.getDayName(dayOfWeek+"").substring(0,3);
        }
        return commentDate;
    }

    /**
     * Wraps the URL string and user id in a HashMap under the same "hashmap" argument key this
     * fragment reads, using the keys "ImageUrlString" and "UserId", and places a new
     * PalleteViewFragment in the activity's palette container.
     */
    public void goToPalleteFragmentCategoryWise(String imageUrlString, String userId)
    {
        // Uses the activity's fragment manager, not a child manager, so the palette fragment is
        // attached to the activity and replaces whatever the activity holds in that container.
        FragmentManager manager =getActivity().getSupportFragmentManager();

        Fragment bestPerformingMediaCategoryWise = new PalleteViewFragment();//fragment which has reference of PalleteViewFragment Fragment

        HashMap hashMap=new HashMap();
        hashMap.put("ImageUrlString",imageUrlString);
        hashMap.put("UserId",userId);

        Bundle bundle=new Bundle();
        bundle.putSerializable("hashmap",hashMap);
        bestPerformingMediaCategoryWise.setArguments(bundle);

        // commit only schedules the transaction, so the palette fragment is attached after
        // onCreateView returns; the "PalleteViewFragment" tag lets other code find it with
        // findFragmentByTag.
        manager.beginTransaction().replace(R.id.multi_image_pallete_view_cat_wise_container, bestPerformingMediaCategoryWise, "PalleteViewFragment").commit();

    }

    /**
     * Looks up every slot view in the best_performing_media_cat_wise layout; each cast must match
     * the view type declared there, or a ClassCastException is thrown.
     */
    public void initView(View view)
    {
        // This panel stays hidden or shown as the layout sets it; onCreateView only ever switches
        // it to visible.
        noDataInBestPerformingMedia=(RelativeLayout)view.findViewById(R.id.noDataInBestPerformingMedia);

        firstMarginView=(LinearLayout) view.findViewById(R.id.firstMarginView);
        secondMarginView=(LinearLayout) view.findViewById(R.id.secondMarginView);
        secondImageViewContainer=(LinearLayout) view.findViewById(R.id.secondImageViewContainer);
        thirdImageViewContainer=(LinearLayout) view.findViewById(R.id.thirdImageViewContainer);

        // The first slot is a LinearLayout while slots two to five are RelativeLayouts, matching
        // the field types above.
        firstImageView=(LinearLayout) view.findViewById(R.id.firstImageView);
        secondImageView=(RelativeLayout) view.findViewById(R.id.secondImageView);
        thirdImageView=(RelativeLayout) view.findViewById(R.id.thirdImageView);
        fourthImageView=(RelativeLayout) view.findViewById(R.id.fourthImageView);
        fifthImageView=(RelativeLayout) view.findViewById(R.id.fifthImageView);


        firstRankedImage=(ImageView) view.findViewById(R.id.firstRankedImage);
        firstRankedImageLikes=(CustomFontTextView) view.findViewById(R.id.firstRankedImageLikes);
        firstRankedImageComments=(CustomFontTextView) view.findViewById(R.id.firstRankedImageComments);
        firstRankedImageDay=(CustomFontTextView) view.findViewById(R.id.firstRankedImageDay);
        firstRankedImageEngagementRacio=(CustomFontTextView) view.findViewById(R.id.firstRankedImageEngagementRacio);

        secondRankedImage=(ImageView) view.findViewById(R.id.secondRankedImage);
        secondRankedImageLikes=(CustomFontTextView) view.findViewById(R.id.secondRankedImageLikes);
        secondRankedImageComments=(CustomFontTextView) view.findViewById(R.id.secondRankedImageComments);
        secondRankedImageDay=(CustomFontTextView) view.findViewById(R.id.secondRankedImageDay);
        secondRankedImageEngagementRacio=(CustomFontTextView) view.findViewById(R.id.secondRankedImageEngagementRacio);

        thirdRankedImage=(ImageView) view.findViewById(R.id.thirdRankedImage);
        thirdRankedImageLikes=(CustomFontTextView) view.findViewById(R.id.thirdRankedImageLikes);
        thirdRankedImageComments=(CustomFontTextView) view.findViewById(R.id.thirdRankedImageComments);
        thirdRankedImageDay=(CustomFontTextView) view.findViewById(R.id.thirdRankedImageDay);
        thirdRankedImageEngagementRacio=(CustomFontTextView) view.findViewById(R.id.thirdRankedImageEngagementRacio);

        fourthRankedImage=(ImageView) view.findViewById(R.id.fourthRankedImage);
        fourthRankedImageLikes=(CustomFontTextView) view.findViewById(R.id.fourthRankedImageLikes);
        fourthRankedImageComments=(CustomFontTextView) view.findViewById(R.id.fourthRankedImageComments);
        fourthRankedImageDay=(CustomFontTextView) view.findViewById(R.id.fourthRankedImageDay);
        fourthRankedImageEngagementRacio=(CustomFontTextView) view.findViewById(R.id.fourthRankedImageEngagementRacio);

        fifthRankedImage=(ImageView) view.findViewById(R.id.fifthRankedImage);
        fifthRankedImageLikes=(CustomFontTextView) view.findViewById(R.id.fifthRankedImageLikes);
        fifthRankedImageComments=(CustomFontTextView) view.findViewById(R.id.fifthRankedImageComments);
        fifthRankedImageDay=(CustomFontTextView) view.findViewById(R.id.fifthRankedImageDay);
        fifthRankedImageEngagementRacio=(CustomFontTextView) view.findViewById(R.id.fifthRankedImageEngagementRacio);

    }
}

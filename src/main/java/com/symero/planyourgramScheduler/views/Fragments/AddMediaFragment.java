/*
 * A pop-up of media sources is inflated, and one click listener is wired to each option: repost,
 * multi/carousel, gallery, Google Drive, UserActivity, camera and cancel. Each option either hands
 * off to the host activity (permission check or permission request) or starts the target activity
 * itself, forwarding the StoryActivity and FromStrategy argument values as extras. When the
 * fragment is no longer attached, the repost, carousel and gallery options fall back to static
 * activity references held by StoriesActivity and PlanGridActivity. State is shared through the
 * DataHandler singleton (pictureImagePath, repost list, static isDataLoadingFromCamera) and
 * PlanGridFragment3.backFromCGA. Every listener finishes by calling removeMediaFragment to close
 * the pop-up.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.CustomGalleryActivity;
import com.symero.planyourgramScheduler.activities.DriveRESTAPIActivity;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.Repost;
import com.symero.planyourgramScheduler.activities.StoriesActivity;
import com.symero.planyourgramScheduler.activities.UserActivity;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

import java.io.File;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static com.symero.planyourgramScheduler.dataHolder.DataHandler.isDataLoadingFromCamera;

/**
 * Class for showing the add media fragment pop up to add photos and videos
 */
public class AddMediaFragment extends Fragment {

    // Declare instance variables
    private DataHandler dataHandler;
    private Activity activity;
    /**
     * Both values come from the fragment arguments. An isFromStory of "YES" (compared ignoring
     * case) selects the StoriesActivity paths and camera request code 22222; any other value
     * selects the PlanGridActivity paths. Both are passed unchanged to checkForPermission and as
     * extras to the started activities.
     */
    private String isFromStory, isFromStrategy;

    /**
     * Default constructor
     */
    public AddMediaFragment() {

    }

    /**
     * On create view to inflate the add media fragment and initialize views
     * @param inflater inflator to set view
     * @param container container to set view
     * @param savedInstanceState saved instance state
     * @return returns the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the returned view itself.
        View view =inflater.inflate(R.layout.fragment_add_media,container,false);
        // Set the instance of data handler to access data
        dataHandler = DataHandler.getInstance();
        // Read the source flags from the arguments
        if(getArguments()!=null && !getArguments().toString().equalsIgnoreCase("")){
            isFromStory=getArguments().getString("StoryActivity","");
            isFromStrategy=getArguments().getString("FromStrategy","");
        }
        // Check for carousel option
        if (isFromStory.equalsIgnoreCase("YES")){
            ProximaNovaRegular carouselTextView = view.findViewById(R.id.carouselButton);
            carouselTextView.setText("UPLOAD MULTI");
        }
        LinearLayout cameraLayout = view.findViewById(R.id.openCamera);
        LinearLayout carouselLayout = view.findViewById(R.id.addCarousel);
        LinearLayout galleryLayout = view.findViewById(R.id.openGallery);
        LinearLayout googleDriveLayout = view.findViewById(R.id.openGoogleDrive);
        LinearLayout dropBoxLayout = view.findViewById(R.id.openDropBox);
        LinearLayout rePostLayout = view.findViewById(R.id.rePost);
        LinearLayout cancelButton = view.findViewById(R.id.cancelButton);
        // Set repost button clickListener
        rePostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The static DataHandler flag is set before the hand-off, so it is already true
                // whichever branch runs.
                isDataLoadingFromCamera=true;
                if (isFromStory.equalsIgnoreCase("YES")){
                    // getActivity returns null once the fragment is detached. In that case the
                    // static storyActivity reference is used to start Repost directly, and nothing
                    // happens if it is also null.
                    StoriesActivity activity = (StoriesActivity)AddMediaFragment.this.getActivity();
                    if (activity != null) {
                        try{
                            // The fourth argument "YES" marks the repost path, while gallery and
                            // carousel pass "NO". Any exception thrown by the host call is
                            // swallowed, so the pop-up still closes below.
                            activity.checkForPermission(false,isFromStory,isFromStrategy,"YES");
                        }catch (Exception e){}
                    } else if (StoriesActivity.storyActivity!=null) {
                        // The shared repost list is emptied before Repost starts, so that screen
                        // begins with no carried-over selections.
                        dataHandler.repostArrayListToAddPosts.clear();
                        Intent intent = new Intent(StoriesActivity.storyActivity, Repost.class);
                        intent.putExtra("GridActivity",true);
                        intent.putExtra("StoryActivity",isFromStory);
                        intent.putExtra("FromStrategy",isFromStrategy);
                        StoriesActivity.storyActivity.startActivity(intent);
                    }
                }else{
                    PlanGridActivity activity = (PlanGridActivity)AddMediaFragment.this.getActivity();
                    if (activity != null) {
                        try{
                            activity.checkForPermission(false,isFromStory,isFromStrategy,"YES");
                        }catch (Exception e){}
                    } else {
                        dataHandler.repostArrayListToAddPosts.clear();
                        // The grid branch has no null check on the static gactivity reference,
                        // unlike the stories branch.
                        Intent intent = new Intent(PlanGridActivity.gactivity, Repost.class);
                        intent.putExtra("GridActivity",true);
                        intent.putExtra("StoryActivity",isFromStory);
                        intent.putExtra("FromStrategy",isFromStrategy);
                        PlanGridActivity.gactivity.startActivity(intent);
                    }
                }
                // The pop-up is removed whichever branch ran, including when the host call threw.
                dataHandler.removeMediaFragment(getActivity(),false);
            }
        });
        // Set carousel button clickListener
        carouselLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Check for stories
                if (isFromStory.equalsIgnoreCase("YES")){
                    StoriesActivity activity = (StoriesActivity)AddMediaFragment.this.getActivity();
                    if (activity != null) {
                        try{
                            activity.checkForPermission(false,isFromStory,isFromStrategy,"NO");
                        }catch (Exception e){}
                    } else if (StoriesActivity.storyActivity!=null) {
                        Intent intent = new Intent(StoriesActivity.storyActivity, CustomGalleryActivity.class);
                        intent.putExtra("GridActivity", false);
                        intent.putExtra("StoryActivity", isFromStory);
                        intent.putExtra("FromStrategy", isFromStrategy);
                        // This static flag on PlanGridFragment3 is set to true every time this
                        // fragment itself starts CustomGalleryActivity.
                        PlanGridFragment3.backFromCGA = true;
                        StoriesActivity.storyActivity.startActivity(intent);
                    }
                }else{
                    PlanGridActivity activity = (PlanGridActivity)AddMediaFragment.this.getActivity();
                    if (activity != null) {
                        try{
                            // Only the grid carousel passes true as the first argument; the story
                            // carousel, repost and gallery pass false.
                            activity.checkForPermission(true,isFromStory,isFromStrategy,"NO");
                        }catch (Exception e){}
                    } else {
                        Intent intent = new Intent(PlanGridActivity.gactivity, CustomGalleryActivity.class);
                        intent.putExtra("GridActivity", true);
                        // IsCarousel is added only in this grid fallback; the story fallback
                        // starts the same gallery without it.
                        intent.putExtra("IsCarousel", true);
                        intent.putExtra("StoryActivity",isFromStory);
                        intent.putExtra("FromStrategy",isFromStrategy);
                        PlanGridFragment3.backFromCGA = true;
                        PlanGridActivity.gactivity.startActivity(intent);
                    }
                }
                dataHandler.removeMediaFragment(getActivity(),false);
            }
        });
        googleDriveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    /*
                    Here Request permission for GoogleDrive.
                     */
                    if (isFromStory.equalsIgnoreCase("YES")) {
                        // If GET_ACCOUNTS is already granted, the Drive activity starts directly
                        // from the fragment; otherwise the host activity is asked to request the
                        // permission.
                        if (ActivityCompat.checkSelfPermission(getActivity(), GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                            isDataLoadingFromCamera = true;
                            Intent intent = new Intent(AddMediaFragment.this.getActivity(), DriveRESTAPIActivity.class);
                            intent.putExtra("SplashActivity", false);
                            intent.putExtra("StoryActivity", isFromStory);
                            intent.putExtra("FromStrategy", isFromStrategy);
                            startActivity(intent);
                        } else {
                            try {

                            /*
                            Call StoriesActivity to get permission
                            */
                                StoriesActivity activity = (StoriesActivity) AddMediaFragment.this.getActivity();
                                // The cast assumes the host is a StoriesActivity; a
                                // ClassCastException or null host is caught by the empty catch.
                                activity.requestGetAccountsPermissionInApp();

                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        if (ActivityCompat.checkSelfPermission(getActivity(), GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                            isDataLoadingFromCamera = true;
                            Intent intent = new Intent(AddMediaFragment.this.getActivity(), DriveRESTAPIActivity.class);
                            intent.putExtra("SplashActivity", false);
                            intent.putExtra("StoryActivity", isFromStory);
                            intent.putExtra("FromStrategy", isFromStrategy);
                            startActivity(intent);
                        } else {
                            try {

                            /*
                            Call PlanGridActivity to get permission
                            */
                                PlanGridActivity activity = (PlanGridActivity) AddMediaFragment.this.getActivity();
                                activity.requestGetAccountsPermissionInApp();

                            } catch (Exception ex) {
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The pop-up closes even when only a permission request was made, so the user must
                // reopen it after granting.
                dataHandler.removeMediaFragment(getActivity(),false);
            }
        });
        dropBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Open drop box activity
                isDataLoadingFromCamera=true;
                // This option runs no permission check and always starts UserActivity with
                // SplashActivity set to false.
                Intent intent=new Intent(getActivity(), UserActivity.class);
                intent.putExtra("SplashActivity",false);
                intent.putExtra("StoryActivity",isFromStory);
                intent.putExtra("FromStrategy",isFromStrategy);
                startActivity(intent);
                dataHandler.removeMediaFragment(getActivity(),false);
            }
        });
        // Set camera clickListener
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Open camera activity

                /*
                Here Request permission for Camera to take picture.
                 */
                try {
                /*
                Take pictures using camera or not depends on permission.
                 */
                    if (ActivityCompat.checkSelfPermission(getActivity(), CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        // The photo path is built from the DataHandler timestamp inside the public
                        // Pictures directory. For a timestamp T it becomes ".../Pictures/T.jpg".
                        // The path is stored in dataHandler.pictureImagePath so that later code
                        // can locate the file the camera writes.
                        String imageFileName = dataHandler.getTimeStamp() + ".jpg";
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        dataHandler.pictureImagePath = path.getAbsolutePath() + "/" + imageFileName;
                        File file = new File(dataHandler.pictureImagePath);
                        // EXTRA_OUTPUT makes the camera app write the full image to this Uri
                        // instead of returning only a thumbnail in the result.
                        Uri outputFileUri = dataHandler.getFileUri(getContext(), file);

                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                        // Starting from the host activity rather than the fragment sends the
                        // result to the activity's onActivityResult. Request code 22222 marks a
                        // story capture, and AccountPagerFragment.CAMERA_REQUEST marks any other
                        // capture.
                        if (isFromStory.equalsIgnoreCase("YES"))
                            AddMediaFragment.this.getActivity().startActivityForResult(cameraIntent, 22222);
                        else
                            AddMediaFragment.this.getActivity().startActivityForResult(cameraIntent, AccountPagerFragment.CAMERA_REQUEST);
                    }else{
                        try {
                            // Without CAMERA permission, the host activity type chosen by
                            // isFromStory is asked to request it; a failed cast or null host is
                            // swallowed.
                            if (isFromStory.equalsIgnoreCase("YES")){
                                    StoriesActivity activity = (StoriesActivity)AddMediaFragment.this.getActivity();
                                    activity.requestCameraPermissionInApp();
                            }else {
                                PlanGridActivity activity = (PlanGridActivity)AddMediaFragment.this.getActivity();
                                activity.requestCameraPermissionInApp();
                            }
                        }catch (Exception e){}
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The pop-up is removed immediately after the camera or the permission request
                // starts, before any result returns.
                dataHandler.removeMediaFragment(getActivity(),false);
            }
        });
        // Set gallery clickListener
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromStory.equalsIgnoreCase("YES")){
                    StoriesActivity activity = (StoriesActivity)AddMediaFragment.this.getActivity();
                    if (activity != null) {
                        try{
                            activity.checkForPermission(false,isFromStory,isFromStrategy,"NO");
                        }catch (Exception e){}
                    } else if (StoriesActivity.storyActivity!=null) {
                        // This fallback runs only when the fragment is detached and a static story
                        // activity exists; GridActivity is false so the gallery sees a story
                        // caller.
                        Intent openGallery = new Intent(StoriesActivity.storyActivity, CustomGalleryActivity.class);
                        openGallery.putExtra("GridActivity",false);
                        openGallery.putExtra("StoryActivity",isFromStory);
                        openGallery.putExtra("FromStrategy",isFromStrategy);
                        PlanGridFragment3.backFromCGA=true;
                        StoriesActivity.storyActivity.startActivity(openGallery);
                        // Only the stories fallback finishes the stored activity after opening the
                        // gallery; the grid fallback leaves its activity running.
                        if (StoriesActivity.storyActivity!=null)
                            StoriesActivity.storyActivity.finish();
                    }
                }else{
                    PlanGridActivity activity = (PlanGridActivity)AddMediaFragment.this.getActivity();
                    if (activity != null) {
                        try{
                            activity.checkForPermission(false,isFromStory,isFromStrategy,"NO");
                        }catch (Exception e){
                            // Only this branch logs the exception from checkForPermission; the
                            // other option listeners discard it silently.
                            e.printStackTrace();
                        }
                    } else {
                        Intent openGallery;
                        openGallery = new Intent(PlanGridActivity.gactivity, CustomGalleryActivity.class);
                        openGallery.putExtra("GridActivity",true);
                        openGallery.putExtra("StoryActivity",isFromStory);
                        openGallery.putExtra("FromStrategy",isFromStrategy);
                        PlanGridFragment3.backFromCGA=true;
                        // As in the carousel fallback, the static gactivity reference is used
                        // without a null check.
                        PlanGridActivity.gactivity.startActivity(openGallery);
                    }
                }
                dataHandler.removeMediaFragment(getActivity(),false);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Cancel does nothing except remove the pop-up; no flags or shared state are
                // changed.
                dataHandler.removeMediaFragment(getActivity(),false);
            }
        });
        return view;
    }

}

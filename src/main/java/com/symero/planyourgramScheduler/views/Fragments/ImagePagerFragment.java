/*
 * Shows one gallery page: onCreate reads the post's arguments and, for a business page, replaces
 * the path, video flag and local file path with values from the first stored post row matching the
 * post id. onCreateView binds the views, the carousel and video buttons and a touch listener that
 * turns pager paging off while the image is zoomed. onActivityCreated runs after the views exist
 * and starts the load, which uses a local file when filePath exists and otherwise downloads and
 * saves the bitmap. Fields such as filePath, image_path and is_video are set in onCreate and read
 * by the later lifecycle methods and listeners.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.polites.android.GestureImageView;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.GlideImageLoader;
import com.symero.planyourgramScheduler.PlayerActivity;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.activities.CarouselImageActivity;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageGalleryResponder;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ImagePostListener;
import com.symero.planyourgramScheduler.model.PostMediumTable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * One page of the image gallery pager: shows a single post's image or video preview and reports
 * zoom state so paging can be turned off while zoomed. Registers itself on GlobalBus in onCreate
 * and unregisters in onDestroy.
 */
public class ImagePagerFragment extends Fragment implements Serializable {
    private int width;
    private int height;
    private GestureImageView im;
    private ProgressBar mProgressbar;
    private TextView mProgressTextView;
    private Picasso mPicasso;
    /**
     * One shared DataHandler instance, used for file naming, saving, video playback and the user
     * data map.
     */
    private DataHandler dataHandler = DataHandler.getInstance();
    private String image_id;
    private String image_path;
    private String is_carousel;
    private String is_video;
    /**
     * fromStory keeps "no" unless a business page supplies a "from_story" argument; caption starts
     * null.
     */
    private String caption,fromStory = "no";
    private UserData ud;
    private ImageGalleryResponder mImageGalleryResponderSingle;
    private ImagePostListener mListener;
    private ImageItem imageItem;
    private ImageView carouselIconPager;
    private String userId;
    private Activity mActivity;
    private ImageView videoIcon;
    private String imageUrl = "";
    private AppManager appManager;
    GlideImageLoader glideImageLoader;

    /**
     * Stays empty on non-business pages and is copied into imageItem.imageBucketId either way.
     */
    private String fbPostContainerId = "";

    /**
     * Local file to load first, or for business videos the remote video URL; when onCreate chooses
     * nothing it falls back to image_path.
     */
    String filePath;
    /**
     * Chosen once per fragment from the page's user id and switches both the loading path and the
     * video click handling.
     */
    public boolean isBussinessPage = false;
    RequestOptions options;
    private PostMediumTable postMediumTable;

    List<PostMediumTable> postList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager = ((AppManager) getActivity().getApplication());
        // The check keeps the fragment from being registered on the bus a second time, which
        // greenrobot EventBus rejects with an exception.
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }

        // The arguments bundle must be present; any missing key leaves its field null.
        Bundle bundle = this.getArguments();
        image_path = bundle.getString("image");
        image_id = bundle.getString("id");
        is_carousel = bundle.getString("is_carousel");
        is_video = bundle.getString("is_video");
        userId = bundle.getString("user");
        caption = bundle.getString("caption");

        // High priority is used only for network loads through GlideImageLoader.
        options = new RequestOptions()
                .priority(Priority.HIGH);

        isBussinessPage = appManager.isBusinessPage(userId);

        imageItem = new ImageItem();
        imageItem.imagePath = image_path;

        if (isBussinessPage){
            fromStory = bundle.getString("from_story");
            fbPostContainerId = bundle.getString("image_bucket_id");
            FacebookApiDatabase videoService = FacebookApiDatabase.getRoomDatabase(getActivity());

            // Rows are looked up by post id and only the first match is used; with no match the
            // bundle values stay in place.
            postList.addAll(videoService.postMediumTableDAO().getFbPagePostsUsingPostId(image_id));

            if (postList.size()>0){
                postMediumTable = postList.get(0);
                    imageUrl = postList.get(0).url;
                    image_path = postList.get(0).url;
                    // The boolean is turned into the "yes"/"no" strings that every later is_video
                    // check compares against.
                    is_video = postList.get(0).isVideo ? "yes" : "no";

                // For a video row with url v.mp4 and previewUrl p.jpg, the page shows p.jpg while
                // filePath keeps v.mp4; a photo row with postId 42 gets filePath
                // PlannImagePath/42.jpg.
                if (is_video.equals("yes")){
                    image_path = postList.get(0).previewUrl;
                    imageUrl = postList.get(0).previewUrl;
                    filePath = postList.get(0).url;
                } else {
                    filePath = DataHandler.getImageData_Pref(getActivity(),"PlannImagePath") + "/" + postList.get(0).postId + ".jpg";
                }

                    Log.e("ImagePager", "imageUrl:" + image_path + " filePath: " + filePath);
            }
        }

        // imageItem is the object handed to CarouselImageActivity when the carousel icon is
        // tapped.
        imageItem.imageId = image_id;
        imageItem.isCarousel = is_carousel;
        imageItem.isVideo = is_video;
        imageItem.userId = userId;
        imageItem.caption = caption;
        imageItem.imageBucketId = fbPostContainerId;

       // When no filePath was chosen above, image_path is used, so showImageUsingGlide checks for
       // a local file at the image path or URL itself.
       if (filePath == null) {
           filePath = image_path;
       }

        // imageUrl always ends up equal to the final image_path, whichever branch ran above.
        imageUrl = image_path;

        // A failed lookup is swallowed and leaves ud null.
        try {ud = dataHandler.userDataMap.get(userId);}catch (Exception e){};

        // The host activity must implement both ImagePostListener and ImageGalleryResponder, or
        // these casts throw ClassCastException.
        mListener = (ImagePostListener) getActivity();


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Screen size in pixels of the default display.
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        mListener.currentPos();

        mImageGalleryResponderSingle = (ImageGalleryResponder) getActivity();

    }

    @Override
    public void onResume() {
        super.onResume();


        if (!isBussinessPage) {
            if (mListener != null) {
                mListener.currentPos();

            } else {
                mListener = (ImagePostListener) getActivity();
                mListener.currentPos();

            }
        }

    }

    /**
     * Replaces the shown image with the event's bitmap only on business pages and only when the
     * event's post id matches this page; im is bound in onCreateView.
     */
    @Subscribe
    public void onMediaUpdated(EventClass.SingleImageActivityEvent singleImageActivityEvent) {

        if (isBussinessPage) {
            if (singleImageActivityEvent.getPostMedium().getPostId().equals(image_id)) {
                im.setImageBitmap(singleImageActivityEvent.getBitmap());
            }
        }
    }


    @Subscribe
    public void onInstaAccountMediaUpdated(){

    }

    /**
     * Builds the URL to load: an empty path is turned into a remote URL of the form
     * userId/imageId_userId.jpg, and any other path is used unchanged.
     */
    public void showImageUsingGlide(String image_path, String image_userId, String image_id) {
        String imgUrl;

        if (image_path.equals("")){
            imgUrl = "http://s3.amazonaws.com/example-media-bucket/mobile_uploads/"
                    + image_userId + "/" + image_id + "_" + image_userId + ".jpg";
        } else {
            imgUrl = image_path;
        }


        Log.e("imagePager", " showImageUsingGlide : imgUrl: " + image_path + " :filepath: " + filePath);

        // The loader writes into the image view and updates the progress bar and percentage text
        // while downloading.
        glideImageLoader = new GlideImageLoader(im, mProgressbar, mProgressTextView);

        // filePath is an existing file only for a local path or a business image saved before;
        // for a URL this is false and the network branch runs.
        File imageFile = new File(filePath);


        // A local file is loaded with no disk or memory caching, so a file rewritten under the
        // same name is read again.
        if (imageFile.exists()) {
            Glide.with(im.getContext())
                    .load(imageFile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (is_video.equals("yes")) {
                                videoIcon.setVisibility(View.VISIBLE);
                            } else {
                                videoIcon.setVisibility(View.GONE);
                            }                               // false lets Glide put the image into the target
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's default
                            // behaviour.
                            return false;
                        }
                    })
                    .into(im);
        } else {

            // Every "mp4" in the URL becomes "jpg", so a URL ending clip.mp4 loads clip.jpg as the
            // video's still image.
            if (is_video.equals("yes")) {
                imgUrl = imgUrl.replace("mp4", "jpg");
            }

            glideImageLoader.load(imgUrl, options, new GlideImageLoader.ImageLoadingListner() {

                @Override
                public void onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // The downloaded bitmap is saved under a name built from the image id; an
                    // existing file of that name is left untouched.
                    String currentFilePath = dataHandler.saveFullFileNameInJPG(getActivity(),imageItem.imageId,"jpg");
                    if (!new File(currentFilePath).exists()) {

                       dataHandler.saveFileToPlannFolderWithoutRotation(dataHandler.saveFullFileNameInJPG(getActivity(),imageItem.imageId,"jpg"), resource);
                    }

                    if (is_video.equals("yes")) {
                        videoIcon.setVisibility(View.VISIBLE);

                    } else {
                        videoIcon.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Runs after onCreateView, so im and videoIcon are bound before loading starts.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (isBussinessPage) {
            // For a business page whose path is already a key in imagePagerCache, no load is
            // started here.
            if (DataHandler.imagePagerCache.snapshot().containsKey(image_path)) {
                Log.e("FromCAche", "path: " + image_path);

            } else {
                Log.e("FromGlide", "path: " + image_path);

                showImageUsingGlide(image_path, userId, image_id);
            }

            // Business pages set the video icon here, because the cached path skips the load
            // callbacks that set it otherwise.
            if (is_video.equals("yes")) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
            new File(filePath);

        } else {

            showImageUsingGlide(image_path, userId, image_id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the layout's root layout parameters are not applied from the
        // container.
        View view = inflater.inflate(R.layout.image_gallery_layout, null);

        mProgressbar = view.findViewById(R.id.singleImageProgressBar);
        mProgressTextView = view.findViewById(R.id.progressPercentage);
        im = view.findViewById(R.id.gallery_image);
        videoIcon = view.findViewById(R.id.videoIcon);
        carouselIconPager = view.findViewById(R.id.carouselIconPager);

        // Only the value "1", in any letter case, shows the carousel icon; a null value skips the
        // check.
        if (is_carousel != null && is_carousel.equalsIgnoreCase("1")) {
            carouselIconPager.setVisibility(View.VISIBLE);
        }

        carouselIconPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent carouselImageActivityIntent = new Intent(getActivity(), CarouselImageActivity.class);
                carouselImageActivityIntent.putExtra("ImageItem", imageItem);
                startActivity(carouselImageActivityIntent);
            }
        });
        videoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Local mp4 path derived from the image id, used only by the non-business
                    // branch.
                    String videoFilePath = dataHandler.saveFullFileNameInMp4(getContext(), image_id, "mp4");

                    // postMediumTable is set only when onCreate found a matching row for this
                    // business post.
                    if (isBussinessPage) {

                        Log.e("videoUrl", "url: " + postMediumTable.url);
                        filePath = postMediumTable.url;
                        String videoUrl;

                        // The query string is cut off, so a URL a.mp4?sig=x is played as a.mp4.
                        if (filePath.contains("?")){
                            videoUrl = filePath.substring(0,filePath.indexOf("?"));
                        } else {

                            videoUrl = filePath;
                        }

                        // PlayerActivity is started with the URL.
                        Intent playerActivity = new Intent(getActivity(), PlayerActivity.class);
                        playerActivity.putExtra("url", videoUrl);
                        getActivity().startActivity(playerActivity);

                    } else {

                        // Non-business pages play the locally saved mp4 file through DataHandler.
                        dataHandler.playVideo(getContext(), "0", videoFilePath);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        im.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View gestureImageView,
                                   MotionEvent motionEvent) {
                // Runs on every touch event: paging is on only while the image is not zoomed.
                mImageGalleryResponderSingle.setGalleryPageChangeEnabled(!im.isZoomed());

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // check the zoom state again shortly after the finger is lifted
                    final Handler handler = new Handler();

                    // The zoom state is read again 500 ms after the finger is lifted, because the
                    // zoom can still be changing when ACTION_UP arrives.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean bScrollEnable = !im.isZoomed();
                            mImageGalleryResponderSingle.setGalleryPageChangeEnabled(bScrollEnable);
                        }
                    }, 500);
                }
                // Returning false leaves the event to GestureImageView so it can still zoom and
                // pan.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // This mirrors the registration in onCreate, so bus events stop reaching a destroyed
        // fragment.
        if (GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }
        super.onDestroy();
    }
}

/*
 * Shows one image of a carousel post inside a pager, with pinch zoom and a play button for videos.
 * onCreate copies the arguments into an ImageItem and binds the hosting activity as both
 * ImagePostListener and ImageGalleryResponder, so the activity must implement both or the casts
 * throw ClassCastException. onCreateView builds the zoomable image and the video icon.
 * onActivityCreated, which runs after it, fills the image: business pages load image_path through
 * Glide with an in-memory cache in DataHandler, and others decode a local JPEG named from the id
 * and index. Touching the image tells the gallery whether paging is allowed, depending on zoom.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.polites.android.GestureImageView;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageGalleryResponder;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ImagePostListener;
import com.symero.planyourgramScheduler.utils.AppUtils;

import java.io.File;

public class CarouselPagerFragment extends Fragment {

    /**
     * Copied from the arguments in onCreate; is_video is compared against "yes" to decide whether
     * the video icon shows.
     */
    private String image_path, is_carousel, is_video;
    private String userName;
    AppManager appManager;
    ImageItem imageItem;
    UserData ud;
    private GestureImageView im;
    private int width, height;
    private Activity mActivity;
    /**
     * Hosting activity, told to turn pager swiping off while the image is zoomed.
     */
    private ImageGalleryResponder mImageGalleryResponderSingle;

    private ImagePostListener mListener;
    private ImageView carouselIconPager, videoIcon;
    DataHandler dataHandler = DataHandler.getInstance();
    String userId, carouselId;
    private String image_id;
    /**
     * Carousel position from the "index" argument; it forms part of the local file name image_id +
     * "_" + index.
     */
    String index = "";
    /**
     * Picks the image source in onActivityCreated: the remote path through Glide when true, the
     * local file otherwise.
     */
    boolean isBussinessPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager = (AppManager) getActivity().getApplication();
        // Read once here for the user ID that DataHandler holds at creation time.
        isBussinessPage = appManager.isBusinessPage(DataHandler.currentUserID);
        Bundle bundle = this.getArguments();
        imageItem = new ImageItem();
        image_path = bundle.getString("image");
        imageItem.imagePath = image_path;
        image_id = bundle.getString("id");
        imageItem.imageId = image_id;
        index = bundle.getString("index");
        imageItem.carouselIndex = index;
        carouselId = bundle.getString("carousel_id");
        imageItem.carouselId = carouselId;
        is_video = bundle.getString("is_video");
        imageItem.isVideo = is_video;
        userId = bundle.getString("user");
        imageItem.userId = userId;
        // Any exception from the lookup leaves ud null; the deleted-image path below checks ud
        // before using it.
        try {
            ud = dataHandler.userDataMap.get(userName);
        } catch (Exception e) {

        }
        mListener = (ImagePostListener) getActivity();
        // Screen size in pixels, stored in width and height.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        mListener.currentPos();
        mImageGalleryResponderSingle = (ImageGalleryResponder) getActivity();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Notifies the listener each time this page resumes, taking it from the activity again if
        // the field is null.
        if (mListener != null) {
            mListener.currentPos();
        } else {
            mListener = (ImagePostListener) getActivity();
            mListener.currentPos();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // im and videoIcon are already set here, because onCreateView runs before this callback.
        if (isBussinessPage) {
            if (is_video.equals("yes")) {
                videoIcon.setVisibility(View.VISIBLE);

            } else {
                videoIcon.setVisibility(View.GONE);

            }

            // If the cache snapshot has the path, the stored bitmap is shown with no request;
            // otherwise Glide fetches it.
            if (dataHandler.imagePagerCache.snapshot().containsKey(image_path)) {
                im.setImageBitmap(dataHandler.imagePagerCache.get(image_path));
            } else {
                // Disk caching is off, so dataHandler.imagePagerCache is the only reuse between
                // pages. onResourceReady stores the bitmap under image_path, and both callbacks
                // return false so Glide still handles the result for im itself.
                Glide.with(getActivity()).asBitmap().load(image_path).apply(new RequestOptions().diskCacheStrategyOf(DiskCacheStrategy.NONE)).addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        dataHandler.imagePagerCache.put(image_path, resource);
                        return false;
                    }
                }).into(im);
            }
        } else {
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inJustDecodeBounds = true;
            // A Handler built on this thread, the main thread in this callback, posts the decode
            // to run after the current message, still on the same thread.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public void run() {
                    try {
                        // The local path comes from saveFullFileNameInJPGInServer with the name
                        // image_id + "_" + index and the extension jpg; id 42 with index 1 gives
                        // the name 42_1.
                        Bitmap imageBitmap = dataHandler.decodeFile(new File(dataHandler.saveFullFileNameInJPGInServer(getContext(), image_id + "_" + index, "jpg")));
                        if (imageBitmap != null) {
                            try {
                                // Rotates by the angle read from that same file; if rotating
                                // fails, the unrotated bitmap is shown.
                                imageBitmap = dataHandler.rotateImage(imageBitmap, dataHandler.getRotationAngleOfImages(dataHandler.saveFullFileNameInJPGInServer(getContext(), image_id + "_" + index, "jpg")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            im.setImageBitmap(imageBitmap);

                            // The video icon is updated only when the decode returned a bitmap.
                            if (is_video.equals("yes")) {
                                videoIcon.setVisibility(View.VISIBLE);

                            } else {
                                videoIcon.setVisibility(View.GONE);

                            }
                        }
                    } catch (NullPointerException e) {
                        try {
                            // A NullPointerException from the decode block counts as the image
                            // being gone: its id goes into ud.noItemsList, the activity goes back,
                            // and a toast says so. Errors during this cleanup are ignored.
                            if (ud != null)
                                ud.noItemsList.add(image_id);
                            if (getActivity() != null)
                                getActivity().onBackPressed();
                            Toast.makeText(getActivity(), "Image has been deleted!", Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {

                        }
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the layout's root are not applied.
        View view = inflater.inflate(R.layout.fragment_carousel_pager, null);
        im = (GestureImageView) view.findViewById(R.id.carousel_image);
        videoIcon = (ImageView) view.findViewById(R.id.carouselVideoIcon);
        videoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The video file is found by image_id alone, without the index; the URI from
                    // AppUtils gets a read grant so the external viewer can open it.
                    String mediaPath = dataHandler.saveFullFileNameInMp4(getContext(), image_id, "mp4");

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(AppUtils.INSTANCE.getFileUri(getContext(), mediaPath), "video/mp4");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        im.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                        /*
                         * Indicate that the ViewPager should not intercept
                         * touch events when we are zoomed. The "false" value
                         * restores the ability to change pages.
                         */
                mImageGalleryResponderSingle.setGalleryPageChangeEnabled(!im.isZoomed());

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        /*
                         * When all fingers are lifted, wait half a second and
                         * then re-enable paging.
                         */
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mImageGalleryResponderSingle.setGalleryPageChangeEnabled(!im.isZoomed());
                            }
                        }, 500);
                        break;
                }
                // Returning false lets GestureImageView handle the event itself, so zooming and
                // panning keep working.
                return false;
            }
        });


        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime to run finalizers and collect garbage when the page is destroyed; the
        // VM may ignore these requests.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

}

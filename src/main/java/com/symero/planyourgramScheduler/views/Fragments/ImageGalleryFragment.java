/*
 * Shows one gallery item, image or video, in a zoomable GestureImageView. newInstance stores the
 * file path in the arguments, and onCreate takes the host activity as an ImageGalleryResponder.
 * onCreateView wires the video play icon and a touch listener. onActivityCreated reads the path
 * and decodes a bitmap; when the file does not decode as an image, it shows a video frame instead
 * and reveals the play icon. While the image is zoomed, the touch listener tells the responder to
 * disable page changes.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.polites.android.GestureImageView;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageGalleryResponder;
import com.symero.planyourgramScheduler.utils.AppUtils;

import java.io.Serializable;

public class ImageGalleryFragment extends Fragment implements Serializable {

    private String image_path;
    private GestureImageView gestureImageView;
    private ImageGalleryResponder mImageGalleryResponder;
    DataHandler dataHandler;
    private View view;
    private ImageView videoIcon;

    public static ImageGalleryFragment newInstance(String path) {

        ImageGalleryFragment fragment = new ImageGalleryFragment();
        Bundle bundle = new Bundle();
        // Stored under the gallery key, which onActivityCreated reads back. Keeping it in the
        // arguments lets it survive fragment recreation.
        bundle.putString("gallery", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // ImageGalleryResponder.
        mImageGalleryResponder = (ImageGalleryResponder) getActivity();
        dataHandler = DataHandler.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.image_gallery_layout, container, false);
        gestureImageView = (GestureImageView) view.findViewById(R.id.gallery_image);
        videoIcon = (ImageView) view.findViewById(R.id.videoIcon);
        videoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                    // image_path is assigned in onActivityCreated, before the icon can be tapped.
                    // The read-permission flag lets the receiving player read the URI returned by
                    // getFileUri.
                    videoIntent.setDataAndType(AppUtils.INSTANCE.getFileUri(getContext(), image_path), "video/*");
                    videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(videoIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        gestureImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event. Returning false leaves the event to
                // GestureImageView's own zoom and pan handling.
                mImageGalleryResponder.setGalleryPageChangeEnabled(!gestureImageView.isZoomed());
                if(event.getAction() == MotionEvent.ACTION_UP){
                    // Checks again 500 ms after the finger lifts, so the responder gets the zoom
                    // state as it stands half a second later, not at the moment of release. The
                    // Handler is created on the UI thread, so the Runnable runs there.
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            mImageGalleryResponder.setGalleryPageChangeEnabled(!gestureImageView.isZoomed());
                        }
                    }, 500);
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        image_path = (String) getArguments().get("gallery");

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int heightDisplay = displaymetrics.heightPixels;
        int widthDisplay = displaymetrics.widthPixels;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            // A full decode decides the branch: a non-null bitmap means the path is an image, and
            // null sends it to the video branch.
            Bitmap bitmap = BitmapFactory.decodeFile(image_path);
            if (bitmap != null) {

                if (widthDisplay < bitmap.getWidth()) {
                    // bitmap.getWidth() / widthDisplay is int division. For example, a 3000 px
                    // image on a 1080 px display gives 2, so the second decode is half width and
                    // half height. Images no wider than the display keep the default sample size
                    // of 1.
                    options.inSampleSize = Math.round(bitmap.getWidth() / widthDisplay);
                }

                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(image_path,options);
                videoIcon.setVisibility(View.GONE);
            }else{
                // Not decodable as an image: treat it as a video and show a frame at 5 s
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(image_path);
                    bitmap = media.getFrameAtTime(5000000);
                } finally {
                    media.release();
                }
                videoIcon.setVisibility(View.VISIBLE);
            }

            gestureImageView.setImageBitmap(bitmap);

        } catch (NullPointerException e) {
            Log.d("Null image file",e.toString());
            e.printStackTrace();
        }
        catch (OutOfMemoryError e){
            Log.d("OutOfMemoryError",e.toString());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}

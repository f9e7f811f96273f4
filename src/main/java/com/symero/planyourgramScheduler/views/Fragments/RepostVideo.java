/*
 * A fragment that takes the HTML text of a shared post page and pulls the og:video and og:image
 * meta values out of it. If a video value is found, it shows the thumbnail with Picasso and adds
 * one PostDetails to the host Repost activity's videoPostList; otherwise it shows an alert. When
 * its view is created, it wires controls owned by the Repost activity: cancel, open app, help and
 * the search box hint. Every call casts getActivity() to Repost, so the host must be that
 * activity. dataRecieved relies on onCreateView and onViewCreated having already set mPicasso,
 * dataHandler and videoThumb.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.Repost;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dialogs.ViewSearchResponseDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RepostVideo extends Fragment {
    /**
     * Filled by dataRecieved from the og:video and og:image tags; getUrl yields an empty string
     * rather than null when a tag is absent.
     */
    String videoUrl,thumbUrl;
    ImageView videoThumb;
    private Picasso mPicasso;
    private DataHandler dataHandler;
    /**
     * Hands back one shared instance, created lazily and reset when it is destroyed, so every
     * caller gets the same fragment object meanwhile. Not synchronized; meant to be called from
     * the UI thread.
     */
    public static RepostVideo getInstance(){
        if(rv==null){
            rv = new RepostVideo();
        }
        return rv;
    }
    /**
     * Backing field for getInstance; onDestroy clears it.
     */
    private static RepostVideo rv = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when the destroyed fragment is that shared instance, so
        // destroying a separately constructed RepostVideo leaves it alone.
        if(rv == this){
            rv = null;
        }
    }

    public interface RepostVideoInterface {
        void needsVideoFragmentHide();
        void needsVideoFragmentShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        mPicasso = Picasso.get();
        // Set here rather than in the constructor, so dataRecieved works only after the view has
        // been created.
        dataHandler = DataHandler.getInstance();

        View searchView = inflater.inflate(R.layout.fragment_repost_video,container, false);



        return searchView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoThumb  =view.findViewById(R.id.repost_video_thumb);

        // Each activity-owned control is null-checked, so a host layout without that view just
        // skips its wiring.
        if (((Repost)getActivity()).repostCancelbtn!=null){
            ((Repost)getActivity()).repostCancelbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Repost)getActivity()).hideRepostVideoTutorial();
                }
            });
        }


        if (((Repost)getActivity()).openInstagramButton!=null)
        ((Repost)getActivity()).openInstagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, and the click then does nothing.
                Intent intent = getActivity()
                        .getPackageManager()
                        .getLaunchIntentForPackage("com.instagram.android");
                // Instagram is not installed
                if (intent == null) {
                    return;
                }
                // The launch intent's action is swapped for SEND, and the package is pinned so
                // only that app receives it.
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.instagram.android");
                startActivity(intent);

            }
        });

        if (((Repost)getActivity()).videoHelpBtn!=null){
            ((Repost)getActivity()).videoHelpBtn.setVisibility(View.VISIBLE);
            ((Repost)getActivity()).videoHelpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Repost)getActivity()).showRepostVideoTutorial();
                }
            });
        }

        // Empties the shared search box and sets a small italic hint that asks for a share URL.
        if(((Repost)getActivity()).searchTextBox!=null){
            ((Repost)getActivity()).searchTextBox.setText("");
            ((Repost)getActivity()).searchTextBox.setHint(
                    Html.fromHtml("<small><i>paste Instagram share URL here</i></small>"));
        }
    }

    /**
     * The argument is page text, not a link. The list is cleared first, so after each call it
     * holds at most the one entry added below.
     */
    public void dataRecieved(String url) {
        ((Repost)getActivity()).videoPostList.clear();
            videoUrl = getUrl(url,"video");
            thumbUrl = getUrl(url,"image");
        // The keyboard and progress indicators are hidden before either branch runs, so they go
        // away whether or not the link parses.
        dataHandler.removeKeyBoard(getActivity(), ((Repost)getActivity()).repostRootView);
        if (((Repost)getActivity()).mProgress!=null){
            ((Repost)getActivity()).mProgress.clearAnimation();
            ((Repost)getActivity()).mProgress.setVisibility(View.GONE);
            ((Repost)getActivity()).progressbar.setVisibility(View.GONE);
        }

            // The branch depends only on the video value; thumbUrl is used as it was parsed.
            if (videoUrl!=null&&!videoUrl.equalsIgnoreCase("")){
                // While loading, the placeholder drawable is shown and noFade skips the fade-in;
                // both callbacks are empty, so a failed load leaves the placeholder in place.
                mPicasso.load(thumbUrl).placeholder(R.drawable.progress_hud).noFade().into(videoThumb, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                // isVideo is the string "yes", and the caption starts empty.
                PostDetails videoDetails = new PostDetails();
                videoDetails.isVideo = "yes";
                videoDetails.thumbUrl = thumbUrl;
                videoDetails.postUrl = videoUrl;
                videoDetails.caption = "";
                ((Repost)getActivity()).videoPostList.add(videoDetails);
            }
            else {
                // Reached when the page text has no og:video tag, so nothing is added to the list.
                new ViewSearchResponseDialog().showDialog(getActivity(),"Alert!","Link invalid.");
            }

    }

    /**
     * Blocking network read, so it must run off the main thread, as DownloadImage does. Any
     * exception is printed and turned into a null return, and decodeStream also gives null for
     * undecodable data; the finally block closes the stream after decoding.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) throws IOException {
        try {
            URL url = new URL(imageUrl);
            InputStream in = url.openConnection().getInputStream();
            try {
                Bitmap image = BitmapFactory.decodeStream(in);

                return image;
            } finally {
                in.close();
            }
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses only params[0]: it fetches the bitmap in the background, then sets it on the target
     * ImageView through runOnUiThread. The empty string it returns carries no result.
     */
    public class DownloadImage extends AsyncTask<ImageData, String, String> {

        @Override
        protected String doInBackground(ImageData... params) {
            try {
                final ImageData imgdata = params[0];
                 final Bitmap bmp = getBitmapFromUrl(imgdata.url);
                getActivity().runOnUiThread(new Runnable() {


                    @Override
                    public void run() {
                        imgdata.image.setImageBitmap(bmp);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }

    // Returns the content of the page's og:<type> meta tag, or "" if it is missing
    public String getUrl(String text,String type){
        try{
            // lastIndexOf makes the last matching tag win. For example, for text ending in meta
            // property="og:video" content="V" />, this slice starts at "meta", the next line cuts
            // it before the closing quote, and the replace strips the prefix with its quote,
            // leaving V. A missing tag or missing " /> makes substring throw, and that maps to "".
            String url = text.substring(text.lastIndexOf("meta property=\"og:"+type+"\" content="));
            url = url.substring(0,url.indexOf("\" />"));
            Log.d("Video", "dataRecieved: " + url.replace("meta property=\"og:"+type+"\" content=\"",""));
            return url.replace("meta property=\"og:"+type+"\" content=\"","");
        }catch(Exception e){
            return "";
        }

    }

    /**
     * Pairs the target view with the image address for DownloadImage.
     */
    public class ImageData{
        ImageView image;
        String url;
    }


}

/*
 * Shows one row per post, pairing the post's image with a web page loaded for that post's URL.
 * onBindViewHolder reads the post at the row's position and loads its image through Picasso, from
 * a local file if one exists and from the post URL otherwise. It then calls gotoPage, which points
 * the row's WebView at a page whose query carries the encoded post URL. Each holder starts a
 * progress animation when it is created, and the WebView client stops and hides it once the page
 * finishes. The static clearCookies removes WebView cookies with the API that suits the device's
 * SDK level.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PaletteViewAdapter extends RecyclerView.Adapter<PaletteViewAdapter.MyViewHolder> {

    private PaletteViewAdapter paletteViewAdapter;
    private Activity activity;
    private String user_Id;
    private DataHandler dataHandler;
    private Picasso mPicasso;
    private AppManager appManager;
    private ArrayList<ArrayList> colorsArrayList;
    private ArrayList<PostDetails> userPostDetailsList;
    private ArrayList<String> colorsList;
    /**
     * Shared by every bind and overwritten each time, so it only ever holds the post bound most
     * recently.
     */
    private PostDetails postDetails;
    private Bitmap bitmap;

    public PaletteViewAdapter(Activity activity, String id, ArrayList<PostDetails> userPostDetailsList) {

        this.userPostDetailsList = userPostDetailsList;
        this.activity = activity;
        this.user_Id = id;
        this.colorsArrayList = colorsArrayList;
        mPicasso = Picasso.get();
        appManager = ((AppManager) activity.getApplication());
        this.dataHandler = DataHandler.getInstance();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.palette_view_adapter, parent, false);

        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The fresh object is replaced at once by the list entry at position, which must be below
        // the size getItemCount reports.
        postDetails = new PostDetails();
        postDetails = userPostDetailsList.get(position);

        try {

            // DataHandler builds the path from the activity, user id, post id and the "hash"
            // argument; the file branch runs only when something exists at that path.
            File localFile = new File(dataHandler.getLocalPostedFileInJPGInServerAnaly(activity, user_Id, postDetails.postId, "hash"));
            if (localFile.exists()) {
                // Both callbacks are empty, so a failed load is not reported anywhere.
                mPicasso.load("file:" + localFile).placeholder(R.drawable.progress_hud).noFade().into(holder.paletteImageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            } else {
                // Used when no local file exists: the image is fetched from the post's own URL.
                mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).noFade().into(holder.paletteImageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }

            // Runs after either image branch, so every bound row also loads its web page.
            gotoPage(holder, postDetails.postUrl);

        } catch (Exception e) {

            // Any exception during binding is only logged with the position; the holder keeps
            // whatever it showed from an earlier bind.
            Log.d("Jordan", "Adapter error occured:" + position);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // The list passed to the constructor is held by reference, so its current size is the row
        // count.
        return userPostDetailsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView single_image_pallete_view_imageLoader;
        LinearLayout palleteViewContainer;
        LinearLayout vibrantView, vibrantLightView, vibrantDarkView, mutedView, mutedLightView, vibrantLightView1, mutedDarkView;
        List<LinearLayout> views = new ArrayList<LinearLayout>();
        WebView webViewForPallete;
        ImageView paletteImageView;

        public MyViewHolder(View v) {

            super(v);

            single_image_pallete_view_imageLoader = (ImageView) v.findViewById(R.id.single_image_pallete_view_imageLoader);
            palleteViewContainer = (LinearLayout) v.findViewById(R.id.palleteViewContainer);
            webViewForPallete = (WebView) v.findViewById(R.id.palleteViewInAdapter);
            paletteImageView = v.findViewById(R.id.paletteImage);

            // The loader starts only when the holder is created, and only onPageFinished hides it.
            // A recycled holder whose page already finished therefore shows no loader when it is
            // bound again.
            single_image_pallete_view_imageLoader.setVisibility(View.VISIBLE);
            single_image_pallete_view_imageLoader.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.progressbar));

            views.add(vibrantView);
            views.add(vibrantLightView);
            views.add(vibrantDarkView);
            views.add(mutedView);
            views.add(mutedLightView);
        }
    }

    public static void clearCookies(Context context) {

        // API 22 and later remove cookies directly and flush them to storage. The null argument
        // means no callback is told when removal ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Log.d("ContentValues", "Using clearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            Log.d("ContentValues", "Using clearCookies code for API <" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            // Older devices need CookieSyncManager created and synced around the removal so that
            // the cleared state is written out.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Builds the page URL from the post URL, configures the holder's WebView and loads the page.
     * Its client hides the holder's loader when loading ends.
     */
    private void gotoPage(MyViewHolder holder, String postUrl) {


        // postUrl is encoded so that any & or # in it stays part of the url parameter.
        String url = String.format("https://api-prod.palette.example/imageColor/color.php?url=%1$s", Uri.encode(postUrl));

        holder.palleteViewContainer.invalidate();
        holder.webViewForPallete.getSettings().setBuiltInZoomControls(true);

        // Setting required and basic information
        holder.webViewForPallete.getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport below, the page is laid out at its full width and then
        // zoomed out to fit the view.
        holder.webViewForPallete.getSettings().setLoadWithOverviewMode(true);
        holder.webViewForPallete.getSettings().setUseWideViewPort(true);
        holder.webViewForPallete.getSettings().setBuiltInZoomControls(true);
        holder.webViewForPallete.getSettings().setPluginState(WebSettings.PluginState.ON);

        holder.webViewForPallete.loadUrl(url);
        holder.webViewForPallete.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false;

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Calls callJS(), a function the loaded page itself must define, after each
                // finished load.
                view.loadUrl("javascript:callJS()");

                // The loader's animation is stopped before hiding it, so it does not keep running
                // while invisible.
                holder.single_image_pallete_view_imageLoader.clearAnimation();
                holder.single_image_pallete_view_imageLoader.setVisibility(View.GONE);

            }

        });
    }

    /**
     * Color.parseColor accepts 6 or 8 hex digits after the "#", so "ff0000" gives red. Any other
     * form of rgb throws IllegalArgumentException.
     */
    private void paintTextBackground(View v, String rgb) {

        v.setBackgroundColor(Color.parseColor("#" + rgb));
    }
}

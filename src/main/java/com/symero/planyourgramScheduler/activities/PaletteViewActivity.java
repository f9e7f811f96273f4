/*
 * Lists at most the first 12 posts from the shared DataHandler's unsorted performance list in a
 * vertical RecyclerView backed by PaletteViewAdapter. It also shows the user's cached profile
 * picture, found in app storage under the "UserId" extra. The loader image is shown and animated,
 * then hidden again within the same onCreate once the adapter is attached. A Picasso instance
 * built for this activity loads the picture and is shut down in onDestroy.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.views.Adapters.PaletteViewAdapter;

import java.io.File;
import java.util.ArrayList;

public class PaletteViewActivity extends AppCompatActivity {

    private DataHandler dataHandler;
    private Activity activity;
    private ImageView backPerformance, currentUserPic;
    private String userIdd;
    private ArrayList<PostDetails> currentArrayList;
    private ArrayList<ArrayList> arrayLists;
    private PaletteViewAdapter paletteViewAdapter;
    private RecyclerView paletteRecyclerView;
    private ImageView image_pallete_view_imageLoader;
    private Picasso mPicasso;
    private AppManager appManager;
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palette_view);

        dataHandler = DataHandler.getInstance();
        appManager = (AppManager) getApplication();
        activity = this;


        currentArrayList = new ArrayList<>();
        arrayLists = new ArrayList<>();

        intent = getIntent();
        // This id names the cached picture file and is also handed to the adapter.
        userIdd = intent.getStringExtra("UserId");
        ArrayList<PostDetails> currPstDtls = new ArrayList<>();

        // Take at most the first 12 posts
        for (int i = 0; i < (dataHandler.userPostPerformanceDetailsInFirstTimeNotSorted.size() > 12 ?
                12 : dataHandler.userPostPerformanceDetailsInFirstTimeNotSorted.size()); i++) {
            // The loop bound is the smaller of the list size and 12. With 20 stored posts, indices
            // 0 to 11 are copied; with 5, all 5 are. The fresh PostDetails is replaced at once, so
            // the lists hold references to the DataHandler's own objects.
            PostDetails postDetails = new PostDetails();
            postDetails = dataHandler.userPostPerformanceDetailsInFirstTimeNotSorted.get(i);
            currentArrayList.add(postDetails);

            currPstDtls.add(postDetails);
        }


        currentUserPic = (ImageView) findViewById(R.id.currentUserPic);
        image_pallete_view_imageLoader = findViewById(R.id.image_pallete_view_imageLoader);

        // The loader is started and, further down, cleared in the same synchronous onCreate.
        image_pallete_view_imageLoader.setVisibility(View.VISIBLE);
        image_pallete_view_imageLoader.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.progressbar));

        mPicasso = Picasso.get();
        // A separate instance from the application context replaces the singleton from the line
        // above. Only a non-singleton Picasso may be shut down, which onDestroy does.
        mPicasso = new Picasso.Builder(this.getApplicationContext()).build();
        // Resolves to <external storage>/Android/data/<package>/.Plann_That/users_dp/<UserId>.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "Android/data/" + this.getPackageName() + "/" + ".Plann_That/" + "users_dp");
        String folder = mediaStorageDir.getAbsolutePath();
        File file = new File(folder + "/" + userIdd);
        // If no cached file exists, the picture view keeps whatever the layout gives it. The
        // callbacks are empty, so load failures are ignored.
        if (file.exists()) {
            mPicasso.load("file:" + file).into(currentUserPic, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                }
            });
         }
        backPerformance = findViewById(R.id.back_performance);
        backPerformance.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        paletteRecyclerView = findViewById(R.id.paletteRecyclerView);
        // The adapter receives the capped list of at most 12 posts.
        paletteViewAdapter = new PaletteViewAdapter(activity,userIdd,currentArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);


        // A fresh view pool belongs to this list alone. Fixed size and disabled nested scrolling
        // let the RecyclerView skip re-measuring itself and scroll inside its parent.
        paletteRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        paletteRecyclerView.setLayoutManager(linearLayoutManager);
        paletteRecyclerView.setHasFixedSize(true);
        paletteRecyclerView.setItemAnimator(new DefaultItemAnimator());
        paletteRecyclerView.setNestedScrollingEnabled(false);
        paletteRecyclerView.setAdapter(paletteViewAdapter);
        image_pallete_view_imageLoader.clearAnimation();

        image_pallete_view_imageLoader.setVisibility((ImageView.GONE));
    }

    @Override
    protected void onDestroy()
    {
        // Stops this activity's Picasso instance; the null check covers an onCreate that ended
        // before it was built.
        if (mPicasso != null) {
            mPicasso.shutdown();
        }
        super.onDestroy();
    }
}

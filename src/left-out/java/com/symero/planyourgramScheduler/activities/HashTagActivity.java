package com.symero.planyourgramscheduler.Activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.symero.planyourgramscheduler.DataBase.DataBaseOperations;
import com.symero.planyourgramscheduler.DataHolder.CustomFontTextView;
import com.symero.planyourgramscheduler.DataHolder.DataHandler;
import com.symero.planyourgramscheduler.DataHolder.HashtagItem;
import com.symero.planyourgramscheduler.DataHolder.RefreshAdapter;
import com.symero.planyourgramscheduler.R;
import com.symero.planyourgramscheduler.Views.Adapters.HashTagAdapter;

import java.util.ArrayList;

/**
 * Lists hashtag categories from the database. It implements RefreshAdapter so the list can be
 * rebuilt after a change.
 */
public class HashTagActivity extends AppCompatActivity implements RefreshAdapter{

    RecyclerView recyclerView;
    HashTagAdapter mAdapter;
    CustomFontTextView backBtn,doneBtn;
    LinearLayout addHashTag;
    DataHandler dataHandler;
    Bundle bundle;
    RefreshAdapter listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag);
        // This local DataHandler hides the field, so the field stays null until refrsHashAdapter
        // assigns it.
        DataHandler dataHandler=new DataHandler();
        backBtn=(CustomFontTextView)findViewById(R.id.backHash);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneBtn=(CustomFontTextView)findViewById(R.id.doneHash);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // getHashTagListFromDB returns null on a null cursor or any error. The adapter then
        // receives null instead of an empty list.
        dataHandler.hashTagItemList=getHashTagListFromDB();
        recyclerView=(RecyclerView)findViewById(R.id.recycler_view);
        mAdapter = new HashTagAdapter(this,dataHandler.hashTagItemList,mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns the categories in cursor order: an empty list when there are no rows, null on
     * failure. The cursor is closed in the inner finally and the database helper in the outer one,
     * so both are released on every path, including early returns.
     */
    public ArrayList<HashtagItem> getHashTagListFromDB() {
        ArrayList<HashtagItem> hashTagItemList = new ArrayList<HashtagItem>();
        DataBaseOperations DBO = new DataBaseOperations(this.getBaseContext());
        try {
            Cursor cursor = DBO.getAllHashTagCategoryInformation(DBO);
            if(cursor==null) {
                return null;
            }
            try {
                if (cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            int hashTagCatId = cursor.getInt(cursor.getColumnIndex("CategoryId"));
                            // Concatenating with "" turns a null category name into the text
                            // "null" instead of a null reference.
                            String HashTagCatName = ""+cursor.getString(cursor.getColumnIndex("CategoryName"));
                            HashtagItem hashtagItem = new HashtagItem();
                            hashtagItem.hashTagCatId = hashTagCatId;
                            hashtagItem.hashTagCategoryName = HashTagCatName;
                            hashTagItemList.add(hashtagItem);
                            Log.e("HashTag category -", hashTagCatId+" HashTag name :"+HashTagCatName);

                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                cursor.close();
            }
            return hashTagItemList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally
        {
            DBO.close();
        }
    }

    @Override
    public void refrsHashAdapter() {
        dataHandler = new DataHandler();
        dataHandler.hashTagItemList = getHashTagListFromDB();
        mAdapter = new HashTagAdapter(this,dataHandler.hashTagItemList,mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.scrollToPosition(dataHandler.hashTagItemList.size());
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }
}

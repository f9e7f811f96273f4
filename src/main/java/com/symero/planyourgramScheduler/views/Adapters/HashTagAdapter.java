/*
 * Lists hashtag categories in a RecyclerView, followed by one extra last row holding a plus button
 * that opens an empty AddHashTags screen. Each category row can copy that category's tags to the
 * clipboard as one "#tag" string, or open AddHashTags with the category id and name as arguments.
 * Both screens are added over the activity_hash_tag container and put on the back stack of the
 * hosting activity's support fragment manager. The row views are held in adapter fields, which the
 * holder constructor and onBindViewHolder overwrite in turn.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.views.Fragments.AddHashTags;

import java.util.ArrayList;
import java.util.List;

public class HashTagAdapter extends RecyclerView.Adapter<HashTagAdapter.MyViewHolder> {
    AppManager appManager;
    private List<HashtagItem> hashtagItemList;
    HashTagAdapter adapter;
    Bundle bundle;
    Activity activity;
    DataHandler dataHandler;

    HashtagItem hashtagItem;
    /**
     * These views live on the adapter, not on the holder, so they point to the views of whichever
     * holder was built or bound most recently.
     */
    public TextView title;
    public LinearLayout copy, edit, edit1;
    ImageView addMore;
    ClipboardManager mClipBoradManager;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hashtag_row_list, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * The activity must be a FragmentActivity, since both navigation methods cast it to one, and
     * its Application must be an AppManager for the cast here. The adapter argument is only
     * stored.
     */
    public HashTagAdapter(Activity activity, List<HashtagItem> hashtagItemList, HashTagAdapter adapter) {
        this.hashtagItemList = hashtagItemList;
        this.activity = activity;
        this.adapter = adapter;
        appManager = (AppManager) activity.getApplication();
        mClipBoradManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        dataHandler = DataHandler.getInstance();

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        title = (TextView) holder.itemView.findViewById(R.id.titleHashTag);
        copy = (LinearLayout) holder.itemView.findViewById(R.id.copyBtnHash);
        edit = (LinearLayout) holder.itemView.findViewById(R.id.editBtnHash);
        edit1 = (LinearLayout) holder.itemView.findViewById(R.id.editBtnHash1);
        addMore = (ImageView) holder.itemView.findViewById(R.id.addMore);

        // The last position equals the list size and has no backing item. For example, with 3
        // categories, positions 0 to 2 are categories and position 3 is the add row, which hides
        // every category view and shows only the plus button.
        if (getItemCount() - 1 == position) {
            addMore.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            edit1.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);
            addMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToNextFragmentPlusBtn();
                }
            });
        } else {

            // The new HashtagItem is replaced at once by the list entry, so the field ends up
            // holding the most recently bound category.
            hashtagItem = new HashtagItem();
            hashtagItem = hashtagItemList.get(position);
            title.setText(hashtagItem.hashTagCategoryName);

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToNextFragment(position);
                }
            });
            edit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToNextFragment(position);
                }
            });

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lookup reads the list at the position captured when this row was bound,
                    // not at the holder's current position.
                    ArrayList<String> tempCaption = appManager.getHashTagsFromHashTagTable(hashtagItemList.get(position).hashTagCatId);
                    Log.e("Hash tag id", hashtagItemList.get(position) + "");
                    StringBuilder str = new StringBuilder();

                    // For tags "a" and "b" this builds "#a #b ", and trim then drops the trailing
                    // space.
                    for (int i = 0; i < tempCaption.size(); i++) {
                        str.append("#" + tempCaption.get(i) + " ");

                    }

                    // When the category has no tags, nothing is copied and no toast is shown.
                    if (str.length() != 0) {
                        ClipData clip = ClipData.newPlainText("PYGImageCaption", str.toString().trim());
                        mClipBoradManager.setPrimaryClip(clip);
                        Toast.makeText(activity, "Got it!", Toast.LENGTH_LONG).show();

                    }

                }

            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused at its
     * own position. A row hidden for the add button is therefore never rebound as a category row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra count is the trailing add row, so an empty list still shows the plus button.
        return hashtagItemList.size() + 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * Sets the category-row defaults: title and buttons visible, plus button hidden.
         * onBindViewHolder then reverses these for the add row.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.titleHashTag);
            title.setVisibility(View.VISIBLE);
            copy = (LinearLayout) view.findViewById(R.id.copyBtnHash);
            copy.setVisibility(View.VISIBLE);
            edit = (LinearLayout) view.findViewById(R.id.editBtnHash);
            edit.setVisibility(View.VISIBLE);
            edit1 = (LinearLayout) view.findViewById(R.id.editBtnHash1);
            edit1.setVisibility(View.VISIBLE);
            addMore = (ImageView) view.findViewById(R.id.addMore);
            addMore.setVisibility(View.GONE);

        }
    }

    /**
     * Passes the category id and name under "CategoryID" and "CategoryName". Appending "" turns a
     * null name into the text "null".
     */
    public void goToNextFragment(int position) {

        bundle = new Bundle();
        bundle.putString("CategoryID", hashtagItemList.get(position).hashTagCatId);
        bundle.putString("CategoryName", hashtagItemList.get(position).hashTagCategoryName + "");
        Fragment fm = new AddHashTags();
        fm.setArguments(bundle);
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // add, rather than replace, places the screen on top of what the container already shows,
        // and pressing back pops it off.
        manager.beginTransaction()
                .addToBackStack(null)
                .add(R.id.activity_hash_tag, fm)
                .show(fm)
                .commit();
    }

    /**
     * Opens AddHashTags with no arguments set, unlike the edit path.
     */
    public void goToNextFragmentPlusBtn() {

        Fragment fm = new AddHashTags();
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        manager.beginTransaction()
                .addToBackStack(null)
                .add(R.id.activity_hash_tag, fm)
                .show(fm)
                .commit();
    }
}

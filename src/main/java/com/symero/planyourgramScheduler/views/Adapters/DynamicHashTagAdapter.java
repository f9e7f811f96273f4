/*
 * Shows hashtag categories as rows in a reorderable grid built on BaseDynamicGridAdapter, one row
 * per HashtagItem in the list given to the constructor. Each row's copy button gathers the
 * category's hashtags from one of two stores and puts them on the clipboard as space-separated
 * "#tag" words. The delete handler removes a category through a server request when the user id is
 * a business page, and otherwise through the hosting HashTagActivity. The activity must be a
 * HashTagActivity for the delete and tooltip calls, and a FragmentActivity for goToNextFragment.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.HashTagActivity;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.model.FbHashtagItem;
import com.symero.planyourgramScheduler.views.Fragments.AddHashTags;

import java.util.ArrayList;
import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class DynamicHashTagAdapter extends BaseDynamicGridAdapter {
    private ImageItem item;
    private Activity activity;
    /**
     * Reassigned on every getView call, so it holds whichever row was bound last, not any
     * particular row.
     */
    private HashtagItem hashtagItem ;
    private Bundle bundle;
    /**
     * Holds the caller's list reference, and getCount, isEnabled and canReorder all read its size,
     * so the caller's changes to this list change what the grid reports.
     */
    private List<HashtagItem> hashtagItemList = new ArrayList<HashtagItem>();
    private DataHandler dataHandler = DataHandler.getInstance();
    private String userIdd;
    private int width, height,startPosition;
    boolean isBussinessPage = false;
    private DynamicHashTagAdapter adapter;
    private AppManager appManager;
    private ClipboardManager mClipBoradManager;

    /**
     * isBussinessPage is read only here, when the adapter is built. The click handlers ask
     * appManager.isBusinessPage again on each click, so they follow the state at click time.
     */
    public DynamicHashTagAdapter(Activity activity,  String userid, ArrayList<HashtagItem> hashtagItems, int columnCount, int width, int height) {
        super(activity, hashtagItems, columnCount);
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.userIdd = userid;
        appManager=(AppManager) activity.getApplication();
        if (appManager != null){
            isBussinessPage = appManager.isBusinessPage(userIdd);
        }
        mClipBoradManager=(ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        this.hashtagItemList=hashtagItems;
    }

    public class ViewHolder {
        RelativeLayout hashtagBoxContainer,hashtagCrossButtonContainer;
        ImageView addMore;
        ImageView copy, edit, edit1, edit2, hashtagCrossButton,editButtonImage,copyButtonImage;
        TextView title;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each row is the given width minus the hashtag_row_width dimension, and a sixth of the
        // given height minus the hashtag_row_height dimension. For example, a height of 1200 with
        // a 20px row-height dimension gives rows 180px tall.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width - (int) activity.getResources().getDimension(R.dimen.hashtag_row_width),
                height / 6 - (int) activity.getResources().getDimension(R.dimen.hashtag_row_height));
        final ViewHolder holder = new ViewHolder();
        // convertView is ignored, so every call inflates a fresh row and builds a new holder
        // instead of reusing one.
        convertView =  LayoutInflater.from(activity).inflate(R.layout.hashtag_row_list, null);
        holder.hashtagBoxContainer = (RelativeLayout) convertView.findViewById(R.id.HashtagBoxContainer);
        holder.hashtagBoxContainer.setLayoutParams(layoutParams);
        holder.title = (TextView) convertView.findViewById(R.id.titleHashTag);
        holder.title.setVisibility(View.VISIBLE);
        holder.editButtonImage=(ImageView)convertView.findViewById(R.id.editBtnHashImage);
        holder.editButtonImage.setVisibility(View.VISIBLE);
        holder.copyButtonImage=(ImageView)convertView.findViewById(R.id.copyBtnHashImage);
        holder.copyButtonImage.setVisibility(View.VISIBLE);
        holder.copy = (ImageView) convertView.findViewById(R.id.copyBtnHash);
        holder.copy.setVisibility(View.VISIBLE);
        holder.edit = (ImageView) convertView.findViewById(R.id.editBtnHash);
        holder.edit.setVisibility(View.VISIBLE);
        holder.edit1 = (ImageView) convertView.findViewById(R.id.editBtnHash1);
        holder.edit1.setVisibility(View.VISIBLE);
        holder.edit2 = (ImageView) convertView.findViewById(R.id.editBtnHash2);
        holder.edit2.setVisibility(View.VISIBLE);
        holder.hashtagCrossButton = (ImageView) convertView.findViewById(R.id.hashtagCrossButton);
        holder.hashtagCrossButtonContainer=(RelativeLayout)convertView.findViewById(R.id.hashtagCrossButtonContainer);
        // The delete button and its container start INVISIBLE, and nothing in this adapter makes
        // them visible.
        holder.hashtagCrossButton.setVisibility(View.INVISIBLE);
        holder.hashtagCrossButtonContainer.setVisibility(View.INVISIBLE);

        // With an empty list the row is returned with no title and no listeners.
        if (hashtagItemList.size() > 0) {
           hashtagItem=new HashtagItem();
            hashtagItem = hashtagItemList.get(position);
            // rowItem is captured final so that the server callback removes this exact object,
            // even after the list has changed.
            final HashtagItem rowItem = hashtagItem;
            holder.title.setText(hashtagItem.hashTagCategoryName);
            // The delete handler reads its index back from this tag, using parseInt on the tag's
            // string form.
            holder.hashtagCrossButton.setTag(position);


            holder.hashtagCrossButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // On the business-page path the delete uses the access token stored under
                    // "User_AccessToken" and the category id. The other path passes the category
                    // id together with rowItem's userInstaID to the activity.
                    if(appManager.isBusinessPage(userIdd)){
                        ApiCalls.HashTagRequests.deleteHashtagCategory(dataHandler.getImageData_Pref(activity,"User_AccessToken"),
                                hashtagItemList.get(Integer.parseInt(holder.hashtagCrossButton.getTag().toString())).hashTagCatId,new ApiCalls.HTDelListner(){

                                    @Override
                                    public void onHashTagDeleteofFbPage() {

                                        // The removal runs only after the server reports that the
                                        // delete succeeded, and it removes this row's item wherever
                                        // it now is in the list.
                                        hashtagItemList.remove(rowItem);
                                        notifyDataSetChanged();

                                    }
                                });
                    }else{
                    ((HashTagActivity) activity).deleteSingleHashtag(getContext(),activity,hashtagItemList.get(Integer.parseInt(holder.hashtagCrossButton.getTag().toString())).hashTagCatId,
                            rowItem.userInstaID);
                }
                }
            });
            holder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The grid is redrawn before the copy. The tooltip is hidden only while the
                    // "HashtagSecondToolTip" flag reads false.
                    notifyDataSetChanged();
                    if (!dataHandler.getValue(getContext(),"HashtagSecondToolTip")) {
                        ((HashTagActivity) activity).hideSecondTooltip(getContext());
                    }

                    List<HashtagItem> hashTagList;

                    if(appManager.isBusinessPage(userIdd)){
                        // The hashtags for this category id are loaded from the page database's
                        // DAO, and each one is converted with ToHashtagItem so that both branches
                        // build the same List<HashtagItem>.
                        List<FbHashtagItem> fbHashtagItemList = FacebookApiDatabase.getRoomDatabase(activity).fbPageHashTagDAO().getFbHashtagsList(hashtagItemList.get(position).hashTagCatId);
                        hashTagList = new ArrayList<>();
                        for (FbHashtagItem fbHashtagItem : fbHashtagItemList){
                            hashTagList.add(fbHashtagItem.ToHashtagItem());
                        }
                    }else{
                        // This store needs the owner's userInstaID as well as the category id.
                        hashTagList =appManager.getHashTagsFromHashTagTable(hashtagItemList.get(position).hashTagCatId, hashtagItemList.get(position).userInstaID);
                    }

                    Log.d("Hash tag id", hashtagItemList.get(position).hashTagId + "");
                    StringBuilder captionHashtagData = new StringBuilder();
                    // Tags "sun" and "sea" build "#sun #sea ", and trim removes the trailing space
                    // before the copy.
                    for (int i=0;i < hashTagList.size();i++){
                        captionHashtagData.append("#" + hashTagList.get(i).hashtagText + " ");
                    }
                    // If no hashtags are found the builder stays empty, so the clipboard is left
                    // unchanged and no toast is shown.
                    if(captionHashtagData.length()!=0){
                        ClipData clip = ClipData.newPlainText("PYGImageCaption",captionHashtagData.toString().trim());
                        mClipBoradManager.setPrimaryClip(clip);
                        Toast.makeText(activity,"Got it!",Toast.LENGTH_LONG).show();
                    }

                }
            });
            holder.hashtagCrossButton.setTag(position);
        }
        return convertView;
    }
  /**
   * Positions at or past the end of the list report false. With three items, position 3 can't be
   * selected; canReorder below applies the same rule to dragging.
   */
  @Override
    public boolean isEnabled(int position) {
        return position < this.hashtagItemList.size();
    }

    @Override
    public boolean canReorder(int position) {
        return position < this.hashtagItemList.size();
    }

    @Override
    public int getCount() {
        return this.hashtagItemList.size();
    }

    /**
     * Opens AddHashTags for the category at position, which must be inside the list. Concatenating
     * with "" turns a null name into the text "null". The fragment is added into activity_hash_tag
     * and pushed on the back stack, and commitAllowingStateLoss lets the commit go through even
     * after the activity's state has been saved.
     */
    public void goToNextFragment(int position) {
        bundle = new Bundle();
        Log.d("Cat id adpter :", "TEST : " + hashtagItemList.get(position).hashTagCatId);
        Log.d("Cat name adpter :", "TEST : " + hashtagItemList.get(position).hashTagCategoryName);
        bundle.putString("CategoryID", hashtagItemList.get(position).hashTagCatId);
        bundle.putString("CategoryName", "" + hashtagItemList.get(position).hashTagCategoryName);
        AddHashTags addHashTags = new AddHashTags();
        addHashTags.setArguments(bundle);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .addToBackStack(null).add(R.id.activity_hash_tag, addHashTags, "AddHashTags")
                .show(addHashTags).commitAllowingStateLoss();
    }
}

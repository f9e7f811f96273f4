/*
 * Shows hashtag sets in a RecyclerView, where each entry of hashtagList is one comma-separated
 * string. Binding splits that string, labels the row "SET n" and adds one "#tag" chip per piece
 * into the row's FlowLayout.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HashtagsViewAdapter extends RecyclerView.Adapter<HashtagsViewAdapter.MyViewHolder> {


    private List<String> hashtagList;
    private Activity activity;
    private TextView userName;
    private HashtagsViewAdapter hashtagsViewAdapter;
    private AppManager appManager;
    private DataHandler dataHandler;
    private LayoutInflater layoutInflater;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The FlowLayout that receives the chips; it is cleared and refilled on each bind.
         */
        FlowLayout hashtagSetContainer;
        CustomFontTextView copyBtnAnalytics;
        CustomFontTextView setNo;
        public MyViewHolder(View view) {
            super(view);

            hashtagSetContainer = (FlowLayout) view.findViewById(R.id.hashTagsSetsContainer);
            copyBtnAnalytics = (CustomFontTextView) view.findViewById(R.id.copyBtnAnalytics);
            setNo = (CustomFontTextView) view.findViewById(R.id.setNo);
        }
    }


    public HashtagsViewAdapter(Activity activity, ArrayList<String> hashtagList, HashtagsViewAdapter hashtagsViewAdapter) {
        this.hashtagList = hashtagList;
        this.activity = activity;
        this.hashtagsViewAdapter=hashtagsViewAdapter;
        appManager = (AppManager) activity.getApplication();
        dataHandler = DataHandler.getInstance();
    }

    @Override
    public HashtagsViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hashtag_set_adapter_view, parent, false);
        return new HashtagsViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For example, "sun,sea,sky" gives three chips: "#sun", "#sea" and "#sky". An empty string
        // splits to one empty piece and so shows a single "#".
        String[] strings = hashtagList.get(position).split(",");
        layoutInflater = LayoutInflater.from(activity);
        setHashTags(strings, holder.hashtagSetContainer, layoutInflater);
        // Positions start at zero, so the first row reads "SET 0".
        holder.setNo.setText("SET "+position);
    }

    @Override
    public int getItemCount() {
        return hashtagList.size();
    }

    public void setHashTags(String[] hashtagStrings, FlowLayout flowLayout, LayoutInflater layoutInflater) {

        // Clearing first stops a recycled row from keeping the chips of the set it showed before.
        flowLayout.removeAllViews();
        try {
            // A string made only of commas, such as ",,", splits to zero pieces, so no chips are
            // added.
            if (hashtagStrings.length != 0) {
                for (int i = 0; i < hashtagStrings.length; i++) {
                    // Inflated with no parent, so the row's layout params come from the FlowLayout
                    // when the chip is added.
                    View v = layoutInflater.inflate(R.layout.hashtags,
                            null);
                    LinearLayout mHorizontalViewLayout = (LinearLayout) v.findViewById(R.id.hashTagll);
                    TextView hashTagTextView = (TextView) v.findViewById(R.id.hashTags);
                    // All four padding values come from dimension resources, so they scale with
                    // screen density.
                    hashTagTextView.setPadding((int) activity.getResources().getDimension(R.dimen.hashtag_text_left_padd), (int) activity.getResources().getDimension(R.dimen.hashtag_text_top_padd),
                            (int) activity.getResources().getDimension(R.dimen.hashtag_text_right_padd), (int) activity.getResources().getDimension(R.dimen.hashtag_text_bottom_padd));
                    hashTagTextView.setGravity(Gravity.CENTER);
                    // This call replaces the gravity set just above, so the text ends up with
                    // CENTER_VERTICAL gravity.
                    hashTagTextView.setGravity(Gravity.CENTER_VERTICAL);
                    Log.d("hashtags : ", "TEST : " + hashtagStrings[i]);
                    hashTagTextView.setText("#" + hashtagStrings[i]);


                    // The chip is the layout's root LinearLayout, which holds the tag's text.
                    flowLayout.addView(mHorizontalViewLayout);
                }

            }

        }
        catch (Exception ex){
            // An exception stops the loop early, and the chips already added stay in place.
            ex.printStackTrace();
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change when rows shift.
        return position;
    }

    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }



}

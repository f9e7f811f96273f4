/*
 * Builds one user-name tab in a row of hashtag users. Each instance reads its index, name, id and
 * token from its arguments and sizes itself from a width stored for its index. It also registers
 * its name view and circle image in DataHandler's static lists, which every instance shares.
 * refreshView walks those lists: it turns the entry at the given position dark blue with its
 * circle visible, greys all the others, and moves HashTagActivity's usersHashtagView pager to that
 * position. Because the lists are shared, a tap on any tab updates every tab.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.HashTagActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import java.io.Serializable;

public class HashtagsUsersNameFragment extends Fragment implements Serializable {

    private FrameLayout switcherParent;
    private DataHandler dataHandler;
    private CustomFontTextView userNameOnSelection, userName;
    private int index = 0;
    private ImageView circleImage;
    private String user_name, user_id, access_token;
    private ViewSwitcher hashtag_user_name_switcher;

    /**
     * Sets an empty bundle so callers can fill it through getArguments() before onCreateView reads
     * index, user_name, user_id and access_token. index must be a decimal string, or parseInt
     * throws NumberFormatException.
     */
    public HashtagsUsersNameFragment() {
        Bundle bundle = new Bundle();
        setArguments(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_hashtags_users_name, container, false);
        dataHandler = DataHandler.getInstance();
        switcherParent = (FrameLayout) rootView.findViewById(R.id.switcherParent);
        userNameOnSelection =  (CustomFontTextView) rootView.findViewById(R.id.selectedUserNameTextViewHashtags);
        circleImage = (ImageView) rootView.findViewById(R.id.circleImage);

        // Both lists are appended together, so position i in each list belongs to the same tab,
        // and refreshView depends on that pairing. A recreated view appends again rather than
        // replacing its earlier entries.
        DataHandler.usersNameCircleViewsArray.add(circleImage);
        DataHandler.usersNameTextViewsArray.add(userNameOnSelection);
        index = Integer.parseInt(getArguments().getString("index"));
        user_name = getArguments().getString("user_name");
        user_id = getArguments().getString("user_id");
        access_token = getArguments().getString("access_token");

        userNameOnSelection.setText("" + user_name.toUpperCase());
        // Highlights position 0. Each new tab therefore re-selects the first tab across every view
        // registered so far.
        refreshView(0);
        userNameOnSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView(index);
            }
        });

        int userNameWidth = 0;

        // Adds 30 to the stored width, so a stored 120 becomes 150.
        userNameWidth = Integer.parseInt(DataHandler.usersNameWidthArray.get(index) + "") + 30;

        // The width is in pixels for this tab's index; get throws if usersNameWidthArray has no
        // entry at that index. The height wraps the content.
        switcherParent.setLayoutParams(new LinearLayout.LayoutParams(userNameWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        return rootView;

    }

    public void refreshView(int position) {
        // Any exception in the loop is caught and printed, so entries handled before the failure
        // keep their new colours.
        try {
            for (int count = 0; count < DataHandler.usersNameTextViewsArray.size(); count++) {
                TextView nameTextView = DataHandler.usersNameTextViewsArray.get(count);
                ImageView CircleViewHashtag = DataHandler.usersNameCircleViewsArray.get(count);
                if (count == position) {
                    nameTextView.setTextColor(getResources().getColor(R.color.dark_blue));
                    CircleViewHashtag.setVisibility(View.VISIBLE);
                    // The pager moves only when an entry matches, with smooth scrolling. A
                    // position outside the lists greys every tab and leaves the pager where it is.
                    HashTagActivity.usersHashtagView.setCurrentItem(position,true);
                } else {
                    nameTextView.setTextColor(getResources().getColor(R.color.hashtag_username_border_grey));
                    CircleViewHashtag.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

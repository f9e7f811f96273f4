/*
 * Pages a strip of user-name tabs, one view per logged-in user read from
 * DataHandler.usersLogedInn. instantiateItem stores each page's name text and circle image in two
 * shared DataHandler lists at the page's position. refreshView walks those lists, colours and
 * marks the selected entry, greys the rest, and scrolls HashTagActivity.usersHashtagView to the
 * selection. selectedPosition carries the highlight so pages created later match it. Page widths
 * come from the width strings in usersNameWidthArray, taken relative to AppManager.screenWidth.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.HashTagActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserNameHashtagAdapter2 extends PagerAdapter implements Serializable {

    /**
     * index holds the position of the page instantiated most recently and picks its width entry.
     */
    private int mPageCount, index;
    private int selectedPosition = 0;
    private Activity mActivity;
    private String user_name, user_id, access_token;
    private DataHandler dataHandler;
    private FrameLayout switcherParent;
    private FragmentManager fragmentManager;
    private ImageView circleImage;
    private ArrayList<Fragment> data;

    public UserNameHashtagAdapter2(Activity mActivity, int mPageCount, ArrayList<Fragment> data) {

        this.index = 0;
        this.mActivity = mActivity;
        this.mPageCount = mPageCount;
        this.data = data;
        this.dataHandler = DataHandler.getInstance();
    }

    @Override
    public int getCount() {

        // A count of 2 is reported as 3 pages, while every other count is passed through
        // unchanged. For the third page, the user lookup at index 2 runs inside the try block
        // below.
        if (mPageCount == 2) {

            return mPageCount + 1;

        } else {

            return mPageCount;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Pages are the inflated root views themselves, so a page matches its object by identity.
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final View root = mActivity.getLayoutInflater().inflate(R.layout.fragment_hashtags_users_name, container, false);
        dataHandler = DataHandler.getInstance();

        switcherParent = (FrameLayout) root.findViewById(R.id.switcherParent);
        TextView userNameTv = (TextView) root.findViewById(R.id.selectedUserNameTextViewHashtags);
        circleImage = (ImageView) root.findViewById(R.id.circleImage);

        // Stored before the try block at the page's position, replacing views from an earlier
        // instantiation of the same page.
        putAt(dataHandler.usersNameCircleViewsArray, position, circleImage);
        putAt(dataHandler.usersNameTextViewsArray, position, userNameTv);

        index = position;

        try {

            // Any failure from here on skips the remaining steps, including addView, but the
            // page's views stay registered in the shared lists. Causes include a missing user, a
            // null name or an unparsable width.
            UserDetails currentUser = dataHandler.usersLogedInn.get(position);
            user_name = currentUser.userName;
            user_id = currentUser.userIGId;
            access_token = currentUser.accessToken;

            // toUpperCase uses the device's default locale.
            userNameTv.setText("" + user_name.toUpperCase());

            // Each new page reapplies the current highlight.
            refreshView(selectedPosition);

            // Tapping a page selects its position, which recolours all registered tabs and scrolls
            // the users pager to it.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    refreshView(position);

                }
            });

            // Adds 30 to the stored width: a width of "120" gives 150.
            int switchWidth = Integer.parseInt(dataHandler.usersNameWidthArray.get(index)) + 30;
            // The width is given in pixels, and the height wraps the content.
            switcherParent.setLayoutParams(new LinearLayout.LayoutParams(switchWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((ViewPager) container).addView(root);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Logs how many children the container holds before this page is removed.
        Log.d("Tag", "" + container.getChildCount());
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {

        // 0.6 of the pager width is the fallback when the width entry is missing or not a number.
        float pageWidth = 0.6f;

        try {

            // A stored width of 200 on a screen 1000 wide gives 0.3 + 0.2 = 0.5 of the pager's
            // width.
            pageWidth = 0.3f + (Float.parseFloat(dataHandler.usersNameWidthArray.get(position)) / AppManager.screenWidth);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return pageWidth;
    }

    private <T> void putAt(List<T> list, int position, T value) {

        // Pads with nulls up to position before setting it. An empty list with position 2 becomes
        // [null, null, value], and refreshView skips the null slots.
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, value);
    }

    /**
     * position indexes both the shared view lists and the pager's pages; that entry is coloured
     * and marked, all others greyed.
     */
    public void refreshView(int position) {

        selectedPosition = position;

        // Both lists are padded and filled together by putAt, so they grow to the same length
        // here.
        for (int i = 0; i < dataHandler.usersNameTextViewsArray.size(); i++) {

            TextView userNameTv = dataHandler.usersNameTextViewsArray.get(i);
            ImageView circleImage = dataHandler.usersNameCircleViewsArray.get(i);

            if (userNameTv == null || circleImage == null) {
                continue;
            }

            if (i == position) {

                userNameTv.setTextColor(mActivity.getResources().getColor(R.color.dark_blue));
                circleImage.setVisibility(View.VISIBLE);

                // Runs only for the matching entry and smooth-scrolls the activity's static users
                // pager to that position.
                HashTagActivity.usersHashtagView.setCurrentItem(position, true);

            } else {

                userNameTv.setTextColor(mActivity.getResources().getColor(R.color.hashtag_username_border_grey));
                circleImage.setVisibility(View.INVISIBLE);
            }

        }

    }
}

/*
 * Sets up the bottom bar of the strategy screen. The menu button opens the right-hand drawer, and
 * the more button starts a new StrategyActivity with the stored user id and name. The back button
 * finishes the strategy activity, and the performance button hands off to DataHandler. The
 * optional "FromStories" argument picks which of the ViewSwitcher's two children is shown.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.StrategyActivity;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

public class StrategyBottomBarFragment extends Fragment{

    private LinearLayout menuSection;
    private LinearLayout moreSection;
    private LinearLayout backSection;
    private LinearLayout storiesSection;
    private LinearLayout performenceSection;
    private ViewSwitcher viewSwitcher;
    private DataHandler dataHandler;
    private String fromStories;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View mainView = inflater.inflate(R.layout.strategy_bottom_view, container, false);

        dataHandler = DataHandler.getInstance();
        viewSwitcher = (ViewSwitcher) mainView.findViewById(R.id.plannAndStoriesSwitcher);

        // Arguments are optional; without them fromStories stays null and the switcher keeps its
        // first child.
        if(getArguments() != null){
            fromStories = getArguments().getString("FromStories");
        }
        if(fromStories != null && !fromStories.equalsIgnoreCase("")) {
            // Only a case-insensitive "YES" (for example "yes") moves the switcher to its second
            // child. Any other text leaves the first child visible.
            if (fromStories.equalsIgnoreCase("YES"))
                viewSwitcher.showNext();
        }
        menuSection = (LinearLayout) mainView.findViewById(R.id.menuSection);
        menuSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded because the static drawer field can be null; in that case the tap does
                // nothing.
                if (StrategyActivity.strategyDrawerLayout != null) {
                    StrategyActivity.strategyDrawerLayout.invalidate();
                    StrategyActivity.strategyDrawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        moreSection = (LinearLayout) mainView.findViewById(R.id.moreSection);
        moreSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StrategyActivity.class);
                // Prefixing with an empty string turns whatever the preference lookup returns into
                // a String, so a null result arrives as the text "null".
                intent.putExtra("CurrentUserID", ""+DataHandler.getImageData_Pref(getActivity(), "User_UserIGId"));
                intent.putExtra("CurrentUserName", ""+DataHandler.getImageData_Pref(getActivity(), "User_UserName"));
                startActivity(intent);
            }
        });
        backSection = (LinearLayout) mainView.findViewById(R.id.backSection);
        backSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes two separate attempts. First the static activity reference is finished,
                // with any error silently dropped. Then the host is cast to StrategyActivity; if
                // the host is some other activity the cast throws and only the stack trace is
                // printed.
                try {
                    if(StrategyActivity.strategyActivity != null)
                        StrategyActivity.strategyActivity.finish();
                } catch (Exception e) {
                }
                try {
                    ((StrategyActivity)getActivity()).finishStrategyActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        performenceSection = (LinearLayout) mainView.findViewById(R.id.performenceSection);
        performenceSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the shared singleton before the call, so it is already in
                // place when goToPerformanceActivity runs.
                dataHandler.isDataLoadingFromCamera = true;
                dataHandler.goToPerformanceActivity(getActivity(), getContext());
            }
        });
        return mainView;
    }

}

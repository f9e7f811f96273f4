/*
 * Shows a days-left label and an upgrade button, and opens the Store fragment when the button is
 * tapped. The fragment registers on the shared event bus in onCreate and unregisters in onDestroy.
 * Between those calls, an InstaPlanPurchased event makes it pass the label back to
 * DataHandler.checkForUserStatus, the same call onCreateView makes when the view is first built.
 * The "FromStories" argument is read once in onCreate and decides which container the Store
 * fragment is added to.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import org.greenrobot.eventbus.Subscribe;

public class UpgradeNowFragment extends Fragment {

    private LinearLayout upgradeNow;
    /**
     * Static, so the label is shared by every instance and reachable without a reference to the
     * fragment; each onCreateView replaces it with the newly inflated view.
     */
    public static CustomFontTextView daysLeft;
    private DataHandler dataHandler;
    private AppManager appManager;
    /**
     * Holds the "FromStories" argument, or null when the fragment has no arguments or no such key.
     */
    private String  fromStories;

    public UpgradeNowFragment() {

    }

    @Subscribe
    public void onUserPlanChanged(EventClass.InstaPlanPurchased event){
        // Repeats the status call from onCreateView on the current label, so the text follows a
        // purchase without rebuilding the view.
        dataHandler.checkForUserStatus(getActivity(),getContext(),daysLeft);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is only called when this instance is actually on
        // the bus.
        if(GlobalBus.getBus().isRegistered(this)){
            GlobalBus.getBus().unregister(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromStories=  getArguments().getString("FromStories");
        }
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when it is not already present.
        if(!GlobalBus.getBus().isRegistered(this)){
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_upgrade_now, container, false);
        dataHandler= DataHandler.getInstance();
        appManager = (AppManager) getActivity().getApplication();
        daysLeft =(CustomFontTextView)rootView.findViewById(R.id.daysLeft);
        upgradeNow= (LinearLayout)rootView.findViewById(R.id.upgradeNow);
        dataHandler.checkForUserStatus(getActivity(),getContext(),daysLeft);

        upgradeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Store opens only when checkForTutorialScreenEnd returns true; otherwise the
                // tap does nothing here.
                if(DataHandler.checkForTutorialScreenEnd(getContext(),appManager,dataHandler,getActivity())){
                    // The match ignores case, so "yes" or "Yes" also choose the story container;
                    // null or any other value falls through to mainContainer.
                    if(fromStories!=null && fromStories.equalsIgnoreCase("YES")){
                        Store storeFragment = new Store();
                        dataHandler.addFragment(getActivity(), R.id.storyMainContainer,storeFragment,"Store");
                    }else{
                        Store storeFragment = new Store();
                        dataHandler.addFragment(getActivity(), R.id.mainContainer,storeFragment,"Store");
                    }

                }
            }
        });
        return rootView;
    }

}

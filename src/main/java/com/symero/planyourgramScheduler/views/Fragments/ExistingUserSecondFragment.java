/*
 * Shows the existing-user step of the free trial flow inside SplashActivity. Tapping the continue
 * button removes this fragment and writes a group of preference flags as true. It then marks
 * earlier data as backed up when AppManager knows any user names. Finally it hands control back to
 * SplashActivity to choose between login and adding media. Both the host activity and its
 * Application are cast without checks, so they must be SplashActivity and AppManager.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.SplashActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;

public class ExistingUserSecondFragment extends Fragment {

    private DataHandler dataHandler;
    private Typeface proximaNovaLightItalic;
    private int width;
    private int height;
    private int density;
    private int count=0;
    private CustomFontTextView sneakyPeekExisting;
    private Fragment fragment;
    private AppManager appManager;


    /**
     * Reads the screen height, width and density once per creation into fields that last for the
     * fragment's life.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler = DataHandler.getInstance();
        appManager = ((AppManager) (getActivity().getApplication()));
        WindowManager mWindowManager = getActivity().getWindowManager();

        DisplayMetrics displaymetrics = new DisplayMetrics();

        mWindowManager.getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        density = displaymetrics.densityDpi;
        // Keeps a reference to this fragment so the click listener can remove it through the
        // activity's fragment manager.
        fragment = ExistingUserSecondFragment.this;
        new CustomFontTextView(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.free_trial_existing_user_second_popup, container, false);

        ProximaNovaBold letsgoSecond = rootView.findViewById(R.id.letsgoSecond);
        letsgoSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Remove the Current Frag
                if (fragment != null)
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                // Writes true under seven keys with DataHandler.setValue, one call per key, before
                // the backup check below.
                DataHandler.setValue(true, getContext(), "IsFreeTrailInstalled");
                DataHandler.setValue(true, getContext(), "IsServerBuildInstalled");
                DataHandler.setValue(true, getContext(), "IsServerWithAnalyticsBuildInstalled");
                DataHandler.setValue(true, getContext(), "IsServerWithImageEditingBuildInstalled");
                DataHandler.setValue(true, getContext(), "IsServerWithDropBoxAndGoogleDriveInstalled");
                DataHandler.setValue(true, getContext(), "IsSpyBuildInstalled");
                DataHandler.setValue(true, getContext(), "IsStoiresBuildInstalled");

                // Earlier data is flagged as backed up only when at least one user name exists;
                // with no users this step is skipped.
                if (appManager.getUsersNameInApp().size()>0) {
                    dataHandler.setPreviousDataBackedUp(getActivity());
                }
                // The cast throws ClassCastException if the host is any other activity.
                SplashActivity activity = (SplashActivity) getActivity();
                activity.showLoginOrAddMedia();


            }
        });
        return rootView;
    }

}

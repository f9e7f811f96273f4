/*
 * Shows a one-off hashtag welcome screen. onCreate reads the display width, height and density and
 * keeps a reference to this fragment. onCreateView inflates the layout and wires the "let's go"
 * button. Tapping the button removes this fragment through the activity's support fragment manager
 * and then records true under the IsServerWithNewHashtagsBuildInstalled key through DataHandler.
 * showHideFragment separately toggles the visibility of whatever fragment it is given.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

public class HashtagWelcomeScreen extends Fragment {

    private int count = 0;
    private int width;
    private int height;
    private int density;
    private Fragment fragment;
    private DataHandler dataHandler;
    private AppManager appManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler = DataHandler.getInstance();
        appManager = (AppManager) getActivity().getApplication();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        density = displaymetrics.densityDpi;
        // Kept so the anonymous click listener in onCreateView can pass this fragment to remove();
        // onCreate runs before onCreateView, so the field is set by the time the listener exists.
        fragment =  this;
        CustomFontTextView customFontTextView = new CustomFontTextView(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hashtags_welcome_screen, container, false);
        TextView letsgoBtn = (TextView) rootView.findViewById(R.id.letsgo);
        RelativeLayout rootViewWhatsNew = (RelativeLayout) rootView.findViewById(R.id.rootViewWhatsNew);
        letsgoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where commit() would throw IllegalStateException; in
                    // that case the removal may not survive a restore.
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                // The flag is written on every tap, so a second tap before the removal takes
                // effect just writes true again.
                DataHandler.setValue(true,getContext(),"IsServerWithNewHashtagsBuildInstalled");

            }
        });
        return rootView;
    }

    /**
     * Flips the given fragment: a hidden one is shown and a shown one is hidden, in one
     * transaction. It uses this fragment's getFragmentManager(), so the target must belong to that
     * manager.
     */
    public void showHideFragment(final Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (fragment.isHidden()) {
            ft.show(fragment);
            Log.d("hidden","Show");
        } else {
            ft.hide(fragment);
            Log.d("Shown","Hide");
        }
        ft.commitAllowingStateLoss();
    }
}

/*
 * A tooltip fragment with two controls: a back button that removes this fragment through
 * DataHandler, and a walkthrough button that passes a walkthrough address to
 * DataHandler.goToNextFragment. Both handlers use static DataHandler methods and the current
 * activity, so they act only while the fragment is attached.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

public class SingleImageTooltipFragment extends Fragment {

    private LinearLayout backBtn;
    private LinearLayout watchWalkThroughSingleImage;
    /**
     * Set in onCreate so the back listener can pass the fragment, since this inside the listener
     * refers to the listener itself.
     */
    private SingleImageTooltipFragment singleImageTooltipFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        singleImageTooltipFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View singleImageTooltip = inflater.inflate(R.layout.fragment_single_image_tooltip, container, false);

        backBtn = (LinearLayout) singleImageTooltip.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored fragment reference so DataHandler removes this exact instance
                // from the activity.
                DataHandler.removeFragment(getActivity(), singleImageTooltipFragment);
            }
        });
        watchWalkThroughSingleImage = (LinearLayout) singleImageTooltip.findViewById(R.id.watchWalkThroughSingleImage);
        watchWalkThroughSingleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address string is passed as is; how goToNextFragment uses it is up to
                // DataHandler.
                DataHandler.goToNextFragment(getActivity(), "https://planner.example/walkthrough/");
            }
        });

        return singleImageTooltip;
    }
}

package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;

/**
 * A "what's new" page shown over the old splash or grid screen (absent from the tree; written from SplashActivity and
 * PlanGridActivity, which add it to their root): its layout, shown once (it marks itself shown) and taken away by a tap.
 */
public class WhatsNew4Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.whats_new4, container, false);
        DataHandler.setValue(true, getContext(), "WhatsNewShown");
        view.setOnClickListener(v -> getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss());
        return view;
    }
}

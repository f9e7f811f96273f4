package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

/**
 * A "what's new" page shown over the old splash or grid screen (absent from the tree; written from SplashActivity and
 * PlanGridActivity, which add it to their root): its layout, taken away by a tap.
 */
public class WhatsNew2Fragment extends Fragment {
    /** The page while it is shown, so that the screens below can take it away. */
    public static WhatsNew2Fragment seconFragmentNonExist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seconFragmentNonExist = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (seconFragmentNonExist == this) seconFragmentNonExist = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.whats_new2, container, false);
        view.setOnClickListener(v -> getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss());
        return view;
    }
}

/*
 * Inflates the tutorial layout and removes this fragment from its manager when the layout is
 * tapped.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

/** The plan grid's first-run tutorial, laid over the grid; a tap closes it. */
public class PlannTutorialFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plann_tutorial, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state, where commit would throw; if that state is later restored, the
                // removal may be lost.
                getFragmentManager().beginTransaction().remove(PlannTutorialFragment.this).commitAllowingStateLoss();
            }
        });
        return view;
    }
}

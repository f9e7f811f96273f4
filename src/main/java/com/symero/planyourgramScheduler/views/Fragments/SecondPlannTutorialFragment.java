/*
 * A fragment that only inflates its tutorial layout and has no behaviour of its own; with
 * attachToRoot false, the fragment manager adds the view to the container.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

public class SecondPlannTutorialFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View secondPlann = inflater.inflate(R.layout.fragment_second_plann_tutorial, container, false);




        return secondPlann;
    }
}

/*
 * Displays the first tutorial page by inflating its layout; it holds no state and sets no
 * listeners.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

public class FirstTutorialFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes container without attaching, which fragments require since the manager adds the
        // view itself.
        View fragmentView = inflater.inflate(R.layout.fragment_first_tutorial, container, false);



        return fragmentView;
    }

}

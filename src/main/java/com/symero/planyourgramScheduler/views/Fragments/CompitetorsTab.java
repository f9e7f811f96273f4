/*
 * Shows the competitors tab by inflating fragment_compitetors_tab with no further setup;
 * attachToRoot is false, so the fragment manager adds the view to the container.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

public class CompitetorsTab extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compitetors_tab, container, false);


        return view;
    }
}

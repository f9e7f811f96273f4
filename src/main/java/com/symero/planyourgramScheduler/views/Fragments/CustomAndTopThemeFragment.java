/*
 * Shows the custom and top theme screen: onCreateView only inflates fragment_custom_and_top_theme
 * and leaves attaching it to the fragment manager.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

public class CustomAndTopThemeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_and_top_theme, container, false);
    }
}

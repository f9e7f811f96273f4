/*
 * Inflates the fragment_user_name layout and returns it, with no state or listeners of its own.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

public class UserNameFragment extends Fragment {




    /**
     * Empty public constructor that the framework calls when it recreates the fragment.
     */
    public UserNameFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_name, container, false);
    }
}

/*
 * Shows the basic card layout and, when its card is tapped, layers a new BasicFragmentOnClick over
 * the activity's basicMainLayout container; each instance also publishes itself through
 * Store.basic.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.symero.planyourgramScheduler.R;

public class BasicFragment extends Fragment {
    LinearLayout scrollViewContiner;
    ScrollView basicSVOnClick;

    CardView basicCardView,basicOnClickCardView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set on each creation, so Store.basic holds the most recently created instance.
        Store.basic = this;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // attachToRoot is false because the fragment manager attaches the returned view itself.
         View view = inflater.inflate(R.layout.fragment_basic,container,false);

        basicCardView = (CardView)view.findViewById(R.id.basic);


        basicCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm =getActivity().getSupportFragmentManager();

                FragmentTransaction ft = fm.beginTransaction();

                BasicFragmentOnClick fragOne = new BasicFragmentOnClick();

                // add keeps what the container already holds, so every tap stacks another
                // instance, and without addToBackStack the Back button does not undo it.
                ft.add(R.id.basicMainLayout, fragOne);
                ft.commit();

            }
        });




        return view;

    }

}

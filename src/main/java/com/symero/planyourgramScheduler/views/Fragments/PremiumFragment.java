/*
 * Shows the premium plan card. Tapping it adds a new PremiumOnClickFragment into the activity's
 * premiumMainLayout container. onCreate publishes this instance through Store.prenium.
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

import com.symero.planyourgramScheduler.R;

public class PremiumFragment extends Fragment {
    CardView premiumCardView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field is reassigned on every creation, so it refers to the most recently
        // created instance.
        Store.prenium=this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_premium,container,false);
        premiumCardView=(CardView)view.findViewById(R.id.premium);

        premiumCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap commits a fresh add rather than a replace, so repeated taps stack
                // further PremiumOnClickFragment instances in the same container.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                PremiumOnClickFragment fragOne = new PremiumOnClickFragment();
                ft.add(R.id.premiumMainLayout,fragOne);
                ft.commit();
            }
        });
        return view;
    }
}

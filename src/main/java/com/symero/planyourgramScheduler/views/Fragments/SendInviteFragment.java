/*
 * A fragment that just inflates the invite layout; attachToRoot is false, so the fragment manager
 * attaches the view to the container.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

public class SendInviteFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View sendInvite = inflater.inflate(R.layout.fragment_send_invite, container, false);





        return sendInvite;
    }
}
